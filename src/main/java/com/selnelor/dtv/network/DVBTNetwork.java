package com.selnelor.dtv.network;

/**
 * A terrestrial network.
 */
public abstract class DVBTNetwork extends Network {
    /** Gets the country. */
    public abstract String getCountry();
}
