package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;

/**
 * A terrestrial multiplex.
 */
public abstract class DVBTChannelDot extends Multiplex {
    /**
     * Get the modulation of the multiplex.
     *
     * @return {@link EnModulation}.
     */
    public abstract EnModulation getModulation();

    /**
     * Set the modulation of the multiplex.
     *
     * @param eModulation {@link EnModulation} modulation.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setModulation(EnModulation eModulation);

    /**
     * Get the bandwidth of the multiplex.
     *
     * @return bandwidth.
     */
    public abstract int getBandWidth();

    /**
     * Set the bandwidth of the multiplex.
     *
     * @param nBandWidth bandwidth, greater than 0.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setBandWidth(int nBandWidth);
}
