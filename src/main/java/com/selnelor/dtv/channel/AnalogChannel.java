package com.selnelor.dtv.channel;

/**
 * An analog (ATV) channel, with its tuning and colour, audio and MTS systems.
 */
public abstract class AnalogChannel extends Channel {
    /** Enables automatic fine tuning. */
    public abstract int enableAFT(boolean vIsEnable);

    /** Whether automatic fine tuning is on. */
    public abstract boolean isAFTEnable();

    /** Sets the color system. */
    public abstract int setColorSystem(int iIndex);

    /** Gets the color system. */
    public abstract int getColorSystem();

    /** Gets the original color system. */
    public abstract int getOriginalColorSystem();

    /** Sets the audio system. */
    public abstract int setAudioSystem(int vAudioSys);

    /** Gets the audio system. */
    public abstract int getAudioSystem();

    /** Sets the MTS mode. */
    public abstract int setMtsMode(int vMtsMode);

    /** Gets the MTS mode. */
    public abstract int getMtsMode();
}
