package com.selnelor.dtv.play;

/**
 * A CI+ operator profile.
 */
public abstract class OpInfo {
    /**
     * Get the network type of the profile.
     *
     * @return network type.
     */
    public abstract int getNetType();

    /**
     * Get the row id of the profile, as given by Channel.getOpRowId.
     *
     * @return row id.
     */
    public abstract int getRowId();

    /**
     * Get the name of the profile.
     *
     * @return profile name.
     */
    public abstract String getProfileName();
}
