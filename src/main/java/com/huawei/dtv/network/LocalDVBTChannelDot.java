/*
 * DVB-T terrestrial multiplex that reports the TERRESTRIAL network type and gets its name from the
 * executor by that type and its current frequency.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

public class LocalDVBTChannelDot extends DVBTChannelDotImpl {
    public LocalDVBTChannelDot(DVBTNetwork parent) {
        super(parent);
        TAG = "LocalDVBTChannelDot";
    }

    public LocalDVBTChannelDot(DVBTNetwork parent, int id, int frequency, int bandWidth,
            EnModulation modulation, Multiplex.EnVersionType version) {
        super(parent, id, frequency, bandWidth, modulation, version);
        TAG = "LocalDVBTChannelDot";
    }

    public EnNetworkType getNetworkType() {
        return EnNetworkType.TERRESTRIAL;
    }

    public String getName() {
        return mPMCommandExecutor.getTpName(EnNetworkType.TERRESTRIAL, mLocalFrequency);
    }

    /**
     * Any ID of 16 or below counts as authorized, negative ones included.
     */
    protected boolean isIdAuthorized() {
        return (mLocalID <= 16);
    }

}
