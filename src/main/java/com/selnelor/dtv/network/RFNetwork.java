package com.selnelor.dtv.network;

/**
 * An analog (RF) network.
 */
public abstract class RFNetwork extends Network {
    /**
     * Get the country of the network.
     *
     * @return country name.
     */
    public abstract String getCountry();

    /**
     * Get the lowest frequency the analog tuner can tune.
     *
     * @return minimum tune frequency.
     */
    public abstract int getMinTuneFreq();

    /**
     * Get the highest frequency the analog tuner can tune.
     *
     * @return maximum tune frequency.
     */
    public abstract int getMaxTuneFreq();
}
