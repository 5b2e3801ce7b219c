package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;

/**
 * A cable multiplex.
 */
public abstract class DVBCChannelDot extends Multiplex {
    /** Gets the modulation. */
    public abstract EnModulation getModulation();

    /** Gets the symbol rate. */
    public abstract int getSymbolRate();

    /** Sets the modulation. */
    public abstract int setModulation(EnModulation eModulation);

    /** Sets the symbol rate. */
    public abstract int setSymbolRate(int nSymbRate);
}
