package com.selnelor.dtv.channel;

/**
 * An analog (ATV) channel, with its tuning and colour, audio and MTS systems.
 */
public abstract class AnalogChannel extends Channel {
    /**
     * Enable or disable automatic fine tuning.
     *
     * @param vIsEnable true to enable, false to disable.
     * @return 0 on success, -1 on failure.
     */
    public abstract int enableAFT(boolean vIsEnable);

    /**
     * Get whether automatic fine tuning is enabled.
     *
     * @return true if enabled, false otherwise.
     */
    public abstract boolean isAFTEnable();

    /**
     * Set the colour system.
     *
     * @param iIndex colour system.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setColorSystem(int iIndex);

    /**
     * Get the colour system.
     *
     * @return colour system.
     */
    public abstract int getColorSystem();

    /**
     * Get the colour system found by the scan.
     *
     * @return original colour system.
     */
    public abstract int getOriginalColorSystem();

    /**
     * Set the audio system.
     *
     * @param vAudioSys audio system.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setAudioSystem(int vAudioSys);

    /**
     * Get the audio system.
     *
     * @return audio system.
     */
    public abstract int getAudioSystem();

    /**
     * Set the MTS (multichannel sound) mode.
     *
     * @param vMtsMode MTS mode.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setMtsMode(int vMtsMode);

    /**
     * Get the MTS (multichannel sound) mode.
     *
     * @return MTS mode.
     */
    public abstract int getMtsMode();
}
