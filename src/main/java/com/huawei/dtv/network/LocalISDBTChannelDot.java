/*
 * ISDB terrestrial multiplex, the type that ISDBT creates and removes. It reports ISDB_TER and
 * gets its name from the executor by that type and its current frequency.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

public class LocalISDBTChannelDot extends DVBTChannelDotImpl {

    public LocalISDBTChannelDot(DVBTNetwork parent) {
        super(parent);
        TAG = "LocalISDBTChannelDot";
    }

    public LocalISDBTChannelDot(DVBTNetwork parent, int id, int frequency, int bandWidth,
            EnModulation modulation, Multiplex.EnVersionType version) {
        super(parent, id, frequency, bandWidth, modulation, version);
        TAG = "LocalISDBTChannelDot";
    }

    public EnNetworkType getNetworkType() {
        return EnNetworkType.ISDB_TER;
    }

    public String getName() {
        return mPMCommandExecutor.getTpName(EnNetworkType.ISDB_TER, mLocalFrequency);
    }

    /**
     * Uses the same rule as the DVB-T and DTMB variants: any ID up to 16 is authorized.
     */
    protected boolean isIdAuthorized() {
        return (mLocalID <= 16);
    }

}
