package com.selnelor.dtv.play;

/**
 * A CI+ operator profile.
 */
public abstract class OpInfo {
    /** Gets the network type of the profile. */
    public abstract int getNetType();

    /** Gets the row id of the profile (see Channel.getOpRowId). */
    public abstract int getRowId();

    /** Gets the profile name. */
    public abstract String getProfileName();
}
