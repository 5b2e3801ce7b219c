package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;

/**
 * A cable multiplex.
 */
public abstract class DVBCChannelDot extends Multiplex {
    /**
     * Get the modulation of the multiplex.
     *
     * @return {@link EnModulation}.
     */
    public abstract EnModulation getModulation();

    /**
     * Get the symbol rate of the multiplex.
     *
     * @return symbol rate.
     */
    public abstract int getSymbolRate();

    /**
     * Set the modulation of the multiplex.
     *
     * @param eModulation {@link EnModulation} modulation.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setModulation(EnModulation eModulation);

    /**
     * Set the symbol rate of the multiplex.
     *
     * @param nSymbRate symbol rate.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setSymbolRate(int nSymbRate);
}
