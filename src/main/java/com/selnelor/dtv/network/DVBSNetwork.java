package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.Antenna;

/**
 * A satellite network, with its antenna.
 */
public abstract class DVBSNetwork extends Network {
    /** Get satellite longitude. */
    public abstract int getLongitude();

    /** Get satellite name. */
    public abstract String getName();

    /** Set Satellite name. */
    public abstract int setName(String name);

    /** Get antenna object. */
    public abstract Antenna getAntenna();

    /** Set satellite longitude. */
    public abstract int setLongitude(int longitude);
}
