package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;

/**
 * A terrestrial multiplex.
 */
public abstract class DVBTChannelDot extends Multiplex {
    /** Gets the modulation. */
    public abstract EnModulation getModulation();

    /** Sets the modulation. */
    public abstract int setModulation(EnModulation eModulation);

    /** Gets the bandwidth. */
    public abstract int getBandWidth();

    /** Sets the bandwidth. */
    public abstract int setBandWidth(int nBandWidth);
}
