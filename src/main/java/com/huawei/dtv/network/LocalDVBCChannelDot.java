/*
 * DVB-C cable multiplex that reports the CABLE network type and gets its name from the executor by
 * that type and its current frequency.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

public class LocalDVBCChannelDot extends DVBCChannelDotImpl {
    public LocalDVBCChannelDot(DVBCNetwork parent) {
        super(parent);
        TAG = "LocalDVBCChannelDot";
    }

    public LocalDVBCChannelDot(DVBCNetwork parent, int id, int frequency, int symbolRate,
            EnModulation modulation, Multiplex.EnVersionType version) {
        super(parent, id, frequency, symbolRate, modulation, version);
        TAG = "LocalDVBCChannelDot";
    }

    public EnNetworkType getNetworkType() {
        return EnNetworkType.CABLE;
    }

    public String getName() {
        return mPMCommandExecutor.getTpName(EnNetworkType.CABLE, mLocalFrequency);
    }

    /**
     * Accepts every ID up to and including 16, negative ones included.
     */
    public boolean isIdAuthorized() {
        return (mLocalID <= 16);
    }

    /**
     * Accepts MIN_DATE_VALUE itself, while the ATSC cable variant needs a rate strictly above it.
     */
    public boolean isSymbRateCanChange(int symbRate) {
        return (symbRate >= MIN_DATE_VALUE);
    }
}
