/*
 * Cable multiplex for ATSC that reports the ATSC_CAB network type and asks the executor for its
 * name by that type and its current frequency.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

public class LocalATSCCChannelDot extends DVBCChannelDotImpl {

    public LocalATSCCChannelDot(DVBCNetwork parent) {
        super(parent);
        TAG = "LocalATSCCChannelDot";
    }

    public LocalATSCCChannelDot(DVBCNetwork parent, int id, int frequency, int symbolRate,
            EnModulation modulation, Multiplex.EnVersionType version) {
        super(parent, id, frequency, symbolRate, modulation, version);
        TAG = "LocalATSCCChannelDot";
    }

    public EnNetworkType getNetworkType() {
        return EnNetworkType.ATSC_CAB;
    }

    public String getName() {
        return mPMCommandExecutor.getTpName(EnNetworkType.ATSC_CAB, mLocalFrequency);
    }

    /**
     * True only when the ID is exactly 16, while the DVB-C variant accepts any ID up to 16.
     */
    public boolean isIdAuthorized() {
        return (mLocalID == 16);
    }

    /**
     * Accepts only rates strictly above MIN_DATE_VALUE, so that value itself is rejected.
     */
    public boolean isSymbRateCanChange(int symbRate) {
        return (symbRate > MIN_DATE_VALUE);
    }

}
