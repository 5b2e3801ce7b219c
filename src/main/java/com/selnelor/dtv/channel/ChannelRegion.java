package com.selnelor.dtv.channel;

/**
 * A channel region of the target region descriptor.
 */
public abstract class ChannelRegion {
    /**
     * Get the region name.
     *
     * @return region name.
     */
    public abstract String getName();

    /**
     * Get the country code of the region.
     *
     * @return country code.
     */
    public abstract String getCountryCode();

    /**
     * Get the region depth.
     *
     * @return region depth.
     */
    public abstract int getRegionDepth();

    /**
     * Get the primary region code.
     *
     * @return primary region code.
     */
    public abstract int getPrc();

    /**
     * Get the secondary region code.
     *
     * @return secondary region code.
     */
    public abstract int getSrc();

    /**
     * Get the tertiary region code.
     *
     * @return tertiary region code.
     */
    public abstract int getTrc();
}
