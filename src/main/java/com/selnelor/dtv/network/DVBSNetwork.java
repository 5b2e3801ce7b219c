package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.Antenna;

/**
 * A satellite network, with its antenna.
 */
public abstract class DVBSNetwork extends Network {
    /**
     * Get the satellite longitude.
     *
     * @return longitude in tenths of a degree.
     */
    public abstract int getLongitude();

    /**
     * Get the satellite name.
     *
     * @return satellite name.
     */
    public abstract String getName();

    /**
     * Set the satellite name.
     *
     * @param name satellite name, at most 31 bytes in UTF-8.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setName(String name);

    /**
     * Get the antenna of the satellite.
     *
     * @return {@link Antenna}.
     */
    public abstract Antenna getAntenna();

    /**
     * Set the satellite longitude.
     *
     * @param longitude longitude in tenths of a degree, 0 to 3599.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setLongitude(int longitude);
}
