/*
 * Holds one cable frequency point (a multiplex of a cable network) and pushes each parameter
 * change through the program-management command executor. Every setter follows the same sequence.
 * It returns 0 when the value is unchanged. When the subclass's isIdAuthorized() returns true, it
 * changes only the local field. Otherwise it sends editCableTP a complete TP record built from the
 * stored values plus the one new value, and keeps that value locally only when the call returns 0.
 * Subclasses supply the name, the network type, the symbol-rate check and the authorization test.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

/**
 * A CChannelDotImpl is used to get the Frequency Point's parameter of Regional
 * Network.
 */
public abstract class DVBCChannelDotImpl extends DVBCChannelDot {

    protected static String TAG = "LocalATSCCChannelDot";

    protected DVBCNetwork mLocalParentNetwork = null;

    /**
     * Defaults to 16, the same ID the one-argument constructor passes.
     */
    protected int mLocalID = 16;

    /**
     * Frequency and symbol rate start at -1. setFrequency refuses values not above MIN_DATE_VALUE,
     * so -1 can only come from a constructor.
     */
    protected int mLocalFrequency = -1;

    protected int mLocalSymbolRate = -1;

    protected EnModulation mLocalMod = EnModulation.QAM64;

    protected Multiplex.EnVersionType mLocalVersion = Multiplex.EnVersionType.Version_1;

    /**
     * Exclusive lower bound for setFrequency: with 0, a frequency must be at least 1.
     */
    protected int MIN_DATE_VALUE = 0;

    protected PMCommandExecutor mPMCommandExecutor = null;

    /**
     * Constructor of Frequency Channel Point Component
     */
    public DVBCChannelDotImpl(DVBCNetwork theNetwork, int nID, int nFrequency, int nSymbRateNum,
            EnModulation eModulate, Multiplex.EnVersionType version) {
        mLocalParentNetwork = theNetwork;
        mLocalID = nID;
        mLocalFrequency = nFrequency;
        mLocalSymbolRate = nSymbRateNum;
        mLocalMod = eModulate;
        mLocalVersion = version;
        // Each instance builds its own executor, used by every setter call that is not
        // short-circuited.
        mPMCommandExecutor = new PMCommandExecutor();
    }

    /**
     * Constructor of Frequency Channel Point Component
     */
    public DVBCChannelDotImpl(DVBCNetwork theNetwork) {
        // Defaults: ID 16, frequency and symbol rate -1, QAM64, Version_1.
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
    public int getSymbolRate() {
        return mLocalSymbolRate;
    }

    @Override
    public int setModulation(EnModulation eModulation) {
        if (eModulation == null) {
            Log.e(TAG, "error : set Modulation the input param is null");
            return -1;
        }
        int nRet = 0;
        // An unchanged value reports success without touching the executor.
        if (eModulation == mLocalMod) {
            return nRet;
        }
        // When isIdAuthorized() is true the change stays local and 0 is returned with no executor
        // call.
        if (isIdAuthorized()) {
            mLocalMod = eModulation;
            return nRet;
        }
        // The record carries the parent network ID, this ID, the current frequency and symbol
        // rate, the new modulation's getValue() and the version's ordinal.
        nRet = mPMCommandExecutor.editCableTP(new PMCommandExecutor.DVBCTpInfo(mLocalParentNetwork
                .getID(), mLocalID, mLocalFrequency, mLocalSymbolRate, eModulation.getValue(),
                mLocalVersion.ordinal()));
        // The field changes only on a 0 result, so after a failure getModulation() still returns
        // the old value.
        if (nRet == 0) {
            mLocalMod = eModulation;
        }

        return nRet;
    }

    @Override
    public int setSymbolRate(int nSymbRate) {
        int nRet = 0;
        if (mLocalSymbolRate == nSymbRate) {
            return nRet;
        }
        // Range checking is left to the subclass; a rejected rate is logged and returns -1 without
        // any executor call.
        if (isSymbRateCanChange(nSymbRate)) {
            if (isIdAuthorized()) {
                mLocalSymbolRate = nSymbRate;
                return nRet;
            }
            nRet = mPMCommandExecutor.editCableTP(new PMCommandExecutor.DVBCTpInfo(
                    mLocalParentNetwork.getID(), mLocalID, mLocalFrequency, nSymbRate,
                    mLocalMod.getValue(), mLocalVersion.ordinal()));
            if (nRet == 0) {
                mLocalSymbolRate = nSymbRate;
            }
        } else {
            Log.e(TAG, "error : set symbolRate is small than 0, nSymbRate = " + nSymbRate);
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
        if (nFrequency == mLocalFrequency) {
            return nRet;
        }
        if (nFrequency > MIN_DATE_VALUE) {
            if (isIdAuthorized()) {
                mLocalFrequency = nFrequency;
                return nRet;
            }
            // Example: changing 474000 to 482000 sends the new frequency with the stored symbol
            // rate, modulation and version, and only a 0 result stores 482000.
            nRet = mPMCommandExecutor.editCableTP(new PMCommandExecutor.DVBCTpInfo(
                    mLocalParentNetwork.getID(), mLocalID, nFrequency, mLocalSymbolRate,
                    mLocalMod.getValue(), mLocalVersion.ordinal()));
            if (nRet == 0) {
                mLocalFrequency = nFrequency;
            }
        } else {
            Log.e(TAG, "error : set frequency is small than 0, nFreq = " + nFrequency);
            nRet = -1;
        }

        return nRet;
    }

    @Override
    public int setVersion(Multiplex.EnVersionType eVersion) {
        if (eVersion == null) {
            return -1;
        }

        int nRet = 0;
        if (mLocalVersion == eVersion) {
            return nRet;
        }

        if (isIdAuthorized()) {
            mLocalVersion = eVersion;
            return nRet;
        }
        // The version is sent as the enum ordinal, so reordering the EnVersionType constants
        // changes the value sent.
        nRet = mPMCommandExecutor.editCableTP(new PMCommandExecutor.DVBCTpInfo(mLocalParentNetwork
                .getID(), mLocalID, mLocalFrequency, mLocalSymbolRate, mLocalMod.getValue(),
                eVersion.ordinal()));
        if (nRet == 0) {
            mLocalVersion = eVersion;
        }

        return nRet;
    }

    protected abstract boolean isSymbRateCanChange(int nSymbRate);

    protected abstract boolean isIdAuthorized();
}
