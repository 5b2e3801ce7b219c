package com.selnelor.dtv.channel;

/**
 * A channel region of the target region descriptor.
 */
public abstract class ChannelRegion {
    /** Gets the name. */
    public abstract String getName();

    /** Gets the country code. */
    public abstract String getCountryCode();

    /** Gets the region depth. */
    public abstract int getRegionDepth();

    /** Gets the primary region code. */
    public abstract int getPrc();

    /** Gets the secondary region code. */
    public abstract int getSrc();

    /** Gets the tertiary region code. */
    public abstract int getTrc();
}
