/*
 * Terrestrial multiplex for DTMB that reports the DTMB network type and gets its name from the
 * executor by that type and its current frequency.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

public class LocalDTMBChannelDot extends DVBTChannelDotImpl {

    public LocalDTMBChannelDot(DVBTNetwork parent) {
        super(parent);
        TAG = "LocalDTMBChannelDot";
    }

    public LocalDTMBChannelDot(DVBTNetwork parent, int id, int frequency, int bandWidth,
            EnModulation modulation, Multiplex.EnVersionType version) {
        super(parent, id, frequency, bandWidth, modulation, version);
        TAG = "LocalDTMBChannelDot";
    }

    public EnNetworkType getNetworkType() {
        return EnNetworkType.DTMB;
    }

    public String getName() {
        return mPMCommandExecutor.getTpName(EnNetworkType.DTMB, mLocalFrequency);
    }

    /**
     * Any ID of 16 or less passes, negative ones included.
     */
    protected boolean isIdAuthorized() {
        return (mLocalID <= 16);
    }
}
