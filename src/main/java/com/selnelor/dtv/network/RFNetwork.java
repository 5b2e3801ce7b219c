package com.selnelor.dtv.network;

/**
 * An analog (RF) network.
 */
public abstract class RFNetwork extends Network {
    /** Gets the country. */
    public abstract String getCountry();

    /** Gets the min tune freq. */
    public abstract int getMinTuneFreq();

    /** Gets the max tune freq. */
    public abstract int getMaxTuneFreq();
}
