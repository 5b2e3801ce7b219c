/*
 * Represents one RF multiplex as a frequency tied to its parent RF network, keeping the frequency
 * locally and asking PMCommandExecutor for its name whenever it is read.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.RFChannelDot;
import com.selnelor.dtv.network.RFNetwork;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

/**
 *
 *  RF Multiplex .
 *
 */

public class LocalRFChannelDot extends RFChannelDot {
    private static final String TAG = "LocalRFChannelDot";
    /**
     * Only set at declaration, so getID returns 0 for every instance.
     */
    private int mLocalID = 0;
    private RFNetwork mLocalParentNetwork = null;
    /**
     * Holds -1 until a frequency is given; the one-argument constructor passes -1 explicitly.
     */
    private int mLocalFrequency = -1;
    //the const value, you can change the value according to your own condition
    private int MIN_DATE_VALUE = 0;

    private PMCommandExecutor mPMCommandExecutor = null;

    public LocalRFChannelDot(RFNetwork rFNetwork, int frequency) {
        this.mLocalParentNetwork = rFNetwork;
        this.mLocalFrequency = frequency;
        mPMCommandExecutor = new PMCommandExecutor();
    }

    /**
     *    default construct function
     */
    public LocalRFChannelDot(RFNetwork rFNetwork) {
        this(rFNetwork, -1);
    }

    @Override
    public Network getBelongNetwork() {
        return mLocalParentNetwork;
    }

    @Override
    public int getID() {
        return mLocalID;
    }

    @Override
    public int getFrequency() {
        return mLocalFrequency;
    }

    @Override
    public int setFrequency(int frequency) {
        // Only the local field changes; nothing is sent to the executor and 0 is always returned.
        this.mLocalFrequency = frequency;
        return 0;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.RF;
    }

    @Override
    public String getName() {
        // The name is looked up on every call from the RF type and the current frequency, so it
        // follows any setFrequency change.
        return mPMCommandExecutor.getTpName(EnNetworkType.RF, mLocalFrequency);
    }

    @Override
    public Multiplex.EnVersionType getVersion() {
        // Versions are not kept: getVersion gives null and setVersion returns -2 without storing
        // anything.
        return null;
    }

    @Override
    public int setVersion(Multiplex.EnVersionType enVersionType) {
        return -2;
    }
}
