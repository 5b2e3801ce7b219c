/*
 * Satellite transponder that holds frequency, symbol rate, polarity and version locally and writes
 * each change through the executor as a full record. Every setter builds one SatelliteTpInfo from
 * the parent network's ID, this transponder's ID, the new value and the current values of the
 * other fields. It copies the new value into its field only when the executor returns 0, so local
 * fields follow only accepted edits. Setters read the parent's ID, so they need a non-null parent.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.DVBSTransponder;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

public class LocalDVBSTransponder extends DVBSTransponder {
    private final static String TAG = "TP";
    private static final int MIN_DATE_VALUE = 0;
    /**
     * 16 is also the ID the one-argument constructor passes.
     */
    private int mLocalID = 16;
    private int mFrequency = MIN_DATE_VALUE;
    private int mSymbolRate = MIN_DATE_VALUE;
    private EnPolarity mPolarity = EnPolarity.HORIZONTAL;
    private Multiplex.EnVersionType mVersion = Multiplex.EnVersionType.Version_1;
    private PMCommandExecutor mPMCommandExecutor = null;
    private DVBSNetwork mParentNetwork = null;

    public LocalDVBSTransponder(DVBSNetwork parent, int id, int frequency, int symbolRate,
            EnPolarity polarity, Multiplex.EnVersionType version) {
        mPMCommandExecutor = null;
        mParentNetwork = parent;
        mLocalID = id;
        mFrequency = frequency;
        mSymbolRate = symbolRate;
        mPolarity = polarity;
        mVersion = version;
        mPMCommandExecutor = new PMCommandExecutor();
    }

    /**
     * Starts with ID 16, frequency and symbol rate 0, horizontal polarity and Version_1.
     */
    public LocalDVBSTransponder(DVBSNetwork parent) {
        this(parent, 16, MIN_DATE_VALUE, MIN_DATE_VALUE,
                EnPolarity.HORIZONTAL, Multiplex.EnVersionType.Version_1);
    }

    public int getID() {
        return mLocalID;
    }

    /**
     * Changes only the local ID and sends nothing to the executor, but later setters put the new
     * ID in their records.
     */
    public void setID(int id) {
        mLocalID = id;
    }

    public int getFrequency() {
        return mFrequency;
    }

    /**
     * Returns 0 without a command when the value is unchanged, and -1 for zero or below. For
     * example, with 11000 stored and a rate of 27500, setFrequency(12000) sends (parent ID, ID,
     * 12000, 27500, polarity ordinal, version ordinal) and stores 12000 only if that call returns
     * 0.
     */
    public int setFrequency(int frequency) {
        int retval = 0;

        if (frequency == mFrequency) {
            return retval;
        } else if (frequency > MIN_DATE_VALUE) {
            PMCommandExecutor.SatelliteTpInfo tpInfo = new PMCommandExecutor.SatelliteTpInfo(
                    mParentNetwork.getID(), getID(),
                    frequency, getSymbolRate(), getPolarity().ordinal(), getVersion().ordinal());
            retval = mPMCommandExecutor.editSatelliteTP(tpInfo);
            if (retval == 0) {
                mFrequency = frequency;
            }
        } else {
            Log.e(TAG, "error : set frequency is small than 0,and not set,frequency=" + frequency);
            retval = -1;
        }

        return retval;
    }

    public int getSymbolRate() {
        return mSymbolRate;
    }

    /**
     * Follows the same rules as setFrequency: an unchanged value gives 0, zero or below gives -1,
     * and any other value is stored only on a 0 result.
     */
    public int setSymbolRate(int symbolRate) {
        int retval = 0;

        if (symbolRate == mSymbolRate) {
            retval = 0;
        } else if (symbolRate > MIN_DATE_VALUE) {
            PMCommandExecutor.SatelliteTpInfo tpInfo = new PMCommandExecutor.SatelliteTpInfo(
                    mParentNetwork.getID(), getID(),
                    getFrequency(), symbolRate, getPolarity().ordinal(), getVersion().ordinal());
            retval = mPMCommandExecutor.editSatelliteTP(tpInfo);
            if (retval == 0) {
                mSymbolRate = symbolRate;
            }
        } else {
            Log.e(TAG, "error : set symbolRate is small than 0,and not set,frequency="
                    + symbolRate);
            retval = -1;
        }

        return retval;
    }

    /**
     * Null gives -1, and the current polarity gives 0 without a command; the record carries the
     * enum's ordinal.
     */
    public int setPolarity(EnPolarity polarity) {
        int retval = 0;

        if (polarity != null) {
            if (polarity == mPolarity) {
                return 0;
            }
            PMCommandExecutor.SatelliteTpInfo tpInfo = new PMCommandExecutor.SatelliteTpInfo(
                    mParentNetwork.getID(), getID(),
                    getFrequency(), getSymbolRate(), polarity.ordinal(), getVersion().ordinal());
            retval = mPMCommandExecutor.editSatelliteTP(tpInfo);
            if (retval == 0) {
                mPolarity = polarity;
            }
        } else {
            retval = -1;
        }

        return retval;
    }

    public EnPolarity getPolarity() {
        return mPolarity;
    }

    public Multiplex.EnVersionType getVersion() {
        return mVersion;
    }

    /**
     * Null gives -1 before any comparison, and the version is sent as its ordinal.
     */
    public int setVersion(Multiplex.EnVersionType version) {
        int retval = 0;

        if (version == null) {
            retval = -1;
        } else if (mVersion == version) {
            retval = 0;
        } else {
            PMCommandExecutor.SatelliteTpInfo tpInfo = new PMCommandExecutor.SatelliteTpInfo(
                    mParentNetwork.getID(), getID(),
                    getFrequency(), getSymbolRate(), getPolarity().ordinal(), version.ordinal());
            retval = mPMCommandExecutor.editSatelliteTP(tpInfo);
            if (retval == 0) {
                mVersion = version;
            }
        }

        return retval;
    }

    public Network getBelongNetwork() {
        return mParentNetwork;
    }

    public EnNetworkType getNetworkType() {
        return EnNetworkType.SATELLITE;
    }

    /**
     * Looks the name up by the stored frequency, so a failed setFrequency leaves the name
     * unchanged.
     */
    public String getName() {
        return mPMCommandExecutor.getTpName(EnNetworkType.SATELLITE, mFrequency);
    }

}
