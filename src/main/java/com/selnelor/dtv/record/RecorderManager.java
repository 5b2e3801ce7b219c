package com.selnelor.dtv.record;

/**
 * Records a channel to a file.
 */
public abstract class RecorderManager {
    /** Starts recording the channel on the frequency to the file, for the duration in seconds. */
    public abstract int startRecord(int channelId, int frequency, String path, int duration);

    /** Starts an encrypted recording. */
    public abstract int startRecord(int channelId, int frequency, String path, int duration,
            PVREncryption pvrEncryption);

    /** Stops the recording. */
    public abstract int stopRecord(int recHandle);

    /** Gets the time already recorded, in seconds. */
    public abstract int getAlreadyRecTime(int recHandle);

    /** Gets the tuner of the recording. */
    public abstract int getRecordTuner(int recHandle);

    /** Gets the record status, -1 on failure. */
    public abstract int getRecordStatus(int recHandle);
}
