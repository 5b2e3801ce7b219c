package com.selnelor.dtv.network;

/**
 * A cable network.
 */
public abstract class DVBCNetwork extends Network {
    /**
     * Get the country of the network.
     *
     * @return country name.
     */
    public abstract String getCountry();
}
