/*
 * Holds one terrestrial-type frequency point of a network and writes each parameter change through
 * the program-management executor. The modulation, bandwidth, frequency and version setters share
 * one sequence. They return 0 on an unchanged value and change only the field when a local-only
 * condition holds. Otherwise they choose the edit command by getNetworkType(), send a full TP
 * record with the one new value, and commit it locally only on a 0 result. Subclasses supply the
 * name, the network type and isIdAuthorized().
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

/**
 * A CChannelDotImpl is used to get the Frequency Point's parameter of Regional
 * Network.
 */
public abstract class DVBTChannelDotImpl extends DVBTChannelDot {

    protected static String TAG = "LocalATSCTChannelDot";

    /**
     * Parent network whose ID leads every TP record; it is dereferenced on every command path.
     */
    protected DVBTNetwork mLocalParentNetwork = null;

    /**
     * Default 16; setVersion treats this exact ID as local-only.
     */
    protected int mLocalID = 16;

    protected int mLocalFrequency = -1;

    /**
     * Bandwidth and frequency start at -1. Their setters refuse values not above MIN_DATE_VALUE,
     * so -1 only comes from a constructor.
     */
    protected int mLocalBandWidth = -1;

    protected EnModulation mLocalMod = EnModulation.QAM64;

    protected Multiplex.EnVersionType mLocalVersion = Multiplex.EnVersionType.Version_1;

    /**
     * Exclusive lower bound shared by setFrequency and setBandWidth.
     */
    protected int MIN_DATE_VALUE = 0;

    protected PMCommandExecutor mPMCommandExecutor = null;

    /**
     * Constructor of Frequency Channel Point Component
     */
    public DVBTChannelDotImpl(DVBTNetwork theNetwork, int nID, int nFrequency, int nBandWidth,
            EnModulation eModulate, Multiplex.EnVersionType version) {
        mLocalParentNetwork = theNetwork;
        mLocalID = nID;
        mLocalFrequency = nFrequency;
        mLocalBandWidth = nBandWidth;
        mLocalMod = eModulate;
        mLocalVersion = version;
        // Each instance creates its own executor for its setters.
        mPMCommandExecutor = new PMCommandExecutor();
    }

    /**
     * Constructor of Frequency Channel Point Component
     */
    public DVBTChannelDotImpl(DVBTNetwork theNetwork) {
        // Defaults: ID 16, frequency and bandwidth -1, QAM64, Version_1.
        this(theNetwork, 16, -1, -1, EnModulation.QAM64, Multiplex.EnVersionType.Version_1);
    }

    @Override
    public abstract String getName();

    @Override
    public abstract EnNetworkType getNetworkType();

    @Override
    public EnModulation getModulation() {
        return mLocalMod;
    }

    @Override
    public int setModulation(EnModulation eModulation) {
        // Null is rejected with -1 before any comparison or executor call.
        if (eModulation == null) {
            Log.e(TAG, "error : set Modulation the input param is null");
            return -1;
        }

        // nRet starts at 0, so the unchanged and local-only paths report success.
        int nRet = 0;
        if (eModulation == mLocalMod) {
            return nRet;
        }

        // When isIdAuthorized() is true the new modulation is stored with no executor call and 0
        // is returned.
        if (isIdAuthorized()) {
            mLocalMod = eModulation;
            return nRet;
        }

        // DTMB uses editDTMBTP, TERRESTRIAL and ATSC_T both use editTerrestrialTP, and ISDB_TER
        // uses editISDBTTP. Any other network type returns -1 and leaves the modulation unchanged.
        switch(this.getNetworkType()){
            case DTMB:
                // Record order is parent network ID, this ID, frequency, bandwidth, modulation
                // getValue(), version ordinal; only the modulation slot carries the new value.
                nRet = mPMCommandExecutor.editDTMBTP(new PMCommandExecutor.DVBTTpInfo(
                        mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, mLocalBandWidth,
                        eModulation.getValue(), mLocalVersion.ordinal()));
                if (nRet == 0) {
                    mLocalMod = eModulation;
                }
                break;

            case TERRESTRIAL:
                nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                        mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, mLocalBandWidth,
                        eModulation.getValue(), mLocalVersion.ordinal()));
                if (nRet == 0) {
                    mLocalMod = eModulation;
                }
                break;

            case ISDB_TER:
                nRet = mPMCommandExecutor.editISDBTTP(new PMCommandExecutor.DVBTTpInfo(
                        mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, mLocalBandWidth,
                        eModulation.getValue(), mLocalVersion.ordinal()));
                if (nRet == 0) {
                    mLocalMod = eModulation;
                }
                break;
            case ATSC_T:
                // ATSC_T shares the terrestrial edit command and the same record layout as
                // TERRESTRIAL.
                nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                        mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, mLocalBandWidth,
                        eModulation.getValue(), mLocalVersion.ordinal()));
                if (nRet == 0) {
                    mLocalMod = eModulation;
                }
                break;
            default :
                nRet = -1;
                break;
        }
        
        return nRet;
    }

    @Override
    public int getBandWidth() {
        return mLocalBandWidth;
    }

    @Override
    public int setBandWidth(int nBandWidth) {
        int nRet = 0;
        // An equal bandwidth returns 0 at once, so even a non-positive value equal to the stored
        // -1 succeeds without logging.
        if (mLocalBandWidth == nBandWidth) {
            return nRet;
        }
        // Example: with MIN_DATE_VALUE 0, a bandwidth of 8 passes, while 0 or -5 is logged and
        // returns -1.
        if (nBandWidth > MIN_DATE_VALUE) {
            if (isIdAuthorized()) {
                mLocalBandWidth = nBandWidth;
                return nRet;
            }
            // Same type-to-command mapping as setModulation, with the new bandwidth in the fourth
            // slot of the record.
            switch(this.getNetworkType()){
                case DTMB:
                    nRet = mPMCommandExecutor.editDTMBTP(new PMCommandExecutor.DVBTTpInfo(
                            mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, nBandWidth,
                            mLocalMod.getValue(), mLocalVersion.ordinal()));
                    // The field changes only on success, so a failed edit keeps getBandWidth() on
                    // the old value.
                    if (nRet == 0) {
                        mLocalBandWidth = nBandWidth;
                    }
                    break;

                case TERRESTRIAL:
                    nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                            mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, nBandWidth,
                            mLocalMod.getValue(), mLocalVersion.ordinal()));
                    if (nRet == 0) {
                        mLocalBandWidth = nBandWidth;
                    }
                    break;

                case ISDB_TER:
                    nRet = mPMCommandExecutor.editISDBTTP(new PMCommandExecutor.DVBTTpInfo(
                            mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, nBandWidth,
                            mLocalMod.getValue(), mLocalVersion.ordinal()));
                    if (nRet == 0) {
                        mLocalBandWidth = nBandWidth;
                    }
                    break;
                case ATSC_T:
                    nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                            mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, nBandWidth,
                            mLocalMod.getValue(), mLocalVersion.ordinal()));
                    if (nRet == 0) {
                        mLocalBandWidth = nBandWidth;
                    }
                    break;
                    
                // Network types outside the four handled ones fail with -1 and no executor call.
                default :
                    nRet = -1;
                    break;
            }
        } else {
            Log.e(TAG, "error : set setBandWidth is small than 0, nBandWidth = " + nBandWidth);
            nRet = -1;
        }

        return nRet;
    }

    @Override
    public Network getBelongNetwork() {
        return mLocalParentNetwork;
    }

    @Override
    public int getFrequency() {
        return mLocalFrequency;
    }

    public void setID(int nID) {
        mLocalID = nID;
    }

    @Override
    public int getID() {
        return mLocalID;
    }

    @Override
    public Multiplex.EnVersionType getVersion() {
        return mLocalVersion;
    }

    @Override
    public int setFrequency(int nFrequency) {
        int nRet = 0;
        // This is checked before the range test, so repeating the current frequency always returns
        // 0.
        if (nFrequency == mLocalFrequency) {
            return nRet;
        }
        if (nFrequency > MIN_DATE_VALUE) {
            // Local-only path when isIdAuthorized() is true: the field changes and 0 is returned
            // without a command.
            if (isIdAuthorized()) {
                mLocalFrequency = nFrequency;
                return nRet;
            }
            switch(this.getNetworkType()){
                case DTMB:
                    // Example: changing 474000 to 482000 on a DTMB network sends 482000 with the
                    // stored bandwidth, modulation and version, and stores it only if editDTMBTP
                    // returns 0.
                    nRet = mPMCommandExecutor.editDTMBTP(new PMCommandExecutor.DVBTTpInfo(
                            mLocalParentNetwork.getID(), mLocalID, nFrequency, mLocalBandWidth,
                            mLocalMod.getValue(), mLocalVersion.ordinal()));
                    if (nRet == 0) {
                        mLocalFrequency = nFrequency;
                    }
                    break;

                case TERRESTRIAL:
                    nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                            mLocalParentNetwork.getID(), mLocalID, nFrequency, mLocalBandWidth,
                            mLocalMod.getValue(), mLocalVersion.ordinal()));
                    if (nRet == 0) {
                        mLocalFrequency = nFrequency;
                    }
                    break;

                case ISDB_TER:
                    nRet = mPMCommandExecutor.editISDBTTP(new PMCommandExecutor.DVBTTpInfo(
                            mLocalParentNetwork.getID(), mLocalID, nFrequency, mLocalBandWidth,
                            mLocalMod.getValue(), mLocalVersion.ordinal()));
                    if (nRet == 0) {
                        mLocalFrequency = nFrequency;
                    }
                    break;
                case ATSC_T:
                    // ATSC_T is again routed to editTerrestrialTP.
                    nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                            mLocalParentNetwork.getID(), mLocalID, nFrequency, mLocalBandWidth,
                            mLocalMod.getValue(), mLocalVersion.ordinal()));
                    if (nRet == 0) {
                        mLocalFrequency = nFrequency;
                    }
                    break;
                default :
                    nRet = -1;
                    break;
            }           
        } else {
            Log.e(TAG, "error : set frequency is small than 0 nFreq = " + nFrequency);
            // Non-positive frequencies are logged and return -1 with no command and no field
            // change.
            nRet = -1;
        }

        return nRet;
    }

    @Override
    public int setVersion(Multiplex.EnVersionType eVersion) {
        // Null is rejected with -1 and nothing is logged, unlike the null case in setModulation.
        if (eVersion == null) {
            return -1;
        }

        int nRet = 0;
        if (mLocalVersion == eVersion) {
            return nRet;
        }

        // The local-only case here is the ID 16 check itself, not isIdAuthorized(). An object
        // built by the one-argument constructor keeps version changes local until setID gives it
        // another ID.
        if (mLocalID == 16) {
            mLocalVersion = eVersion;
            return nRet;
        }
        switch(this.getNetworkType()){
            case DTMB:
                // The version travels as its ordinal, so the position of the constant in
                // EnVersionType is what the executor receives.
                nRet = mPMCommandExecutor.editDTMBTP(new PMCommandExecutor.DVBTTpInfo(
                        mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, mLocalBandWidth,
                        mLocalMod.getValue(), eVersion.ordinal()));
                if (nRet == 0) {
                    mLocalVersion = eVersion;
                }
                break;

            case TERRESTRIAL:
                nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                        mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, mLocalBandWidth,
                        mLocalMod.getValue(), eVersion.ordinal()));
                if (nRet == 0) {
                    mLocalVersion = eVersion;
                }
                break;

            case ISDB_TER:
                nRet = mPMCommandExecutor.editISDBTTP(new PMCommandExecutor.DVBTTpInfo(
                        mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, mLocalBandWidth,
                        mLocalMod.getValue(), eVersion.ordinal()));
                if (nRet == 0) {
                    mLocalVersion = eVersion;
                }
                break;

            case ATSC_T:
                nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                        mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, mLocalBandWidth,
                        mLocalMod.getValue(), eVersion.ordinal()));
                if (nRet == 0) {
                    mLocalVersion = eVersion;
                }
                break;

            // Other network types return -1 and the version stays as it was.
            default :
                nRet = -1;
                break;
        }
        
        return nRet;
    }

    /**
     * Decides, for the modulation, bandwidth and frequency setters, whether a change is kept in
     * memory only instead of being sent to the executor.
     */
    protected abstract boolean isIdAuthorized();
}
