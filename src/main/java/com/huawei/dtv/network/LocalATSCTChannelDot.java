/*
 * Terrestrial multiplex for ATSC that reports the ATSC_T network type and gets its display name
 * from the executor by that type and its current frequency.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

public class LocalATSCTChannelDot extends DVBTChannelDotImpl {

    public LocalATSCTChannelDot(DVBTNetwork parent) {
        super(parent);
        TAG = "LocalATSCTChannelDot";
    }

    public LocalATSCTChannelDot(DVBTNetwork parent, int id, int frequency, int bandWidth,
            EnModulation modulation, Multiplex.EnVersionType version) {
        super(parent, id, frequency, bandWidth, modulation, version);
        TAG = "LocalATSCTChannelDot";
    }

    public EnNetworkType getNetworkType() {
        return EnNetworkType.ATSC_T;
    }

    public String getName() {
        return mPMCommandExecutor.getTpName(EnNetworkType.ATSC_T, mLocalFrequency);
    }

    /**
     * True only when the ID equals 16, while the other terrestrial variants accept any ID up to
     * 16.
     */
    protected boolean isIdAuthorized() {
        return (mLocalID == 16);
    }

}
