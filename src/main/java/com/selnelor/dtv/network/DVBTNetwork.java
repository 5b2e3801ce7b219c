package com.selnelor.dtv.network;

/**
 * A terrestrial network.
 */
public abstract class DVBTNetwork extends Network {
    /**
     * Get the country of the network.
     *
     * @return country name.
     */
    public abstract String getCountry();
}
