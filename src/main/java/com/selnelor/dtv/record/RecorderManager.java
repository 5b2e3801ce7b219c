package com.selnelor.dtv.record;

/**
 * Records a channel to a file.
 */
public abstract class RecorderManager {
    /**
     * Start recording a channel to a file.
     *
     * @param channelId id of the channel.
     * @param frequency frequency of the channel.
     * @param path path of the file.
     * @param duration duration in seconds.
     * @return 0 on success, -1 on failure.
     */
    public abstract int startRecord(int channelId, int frequency, String path, int duration);

    /**
     * Start an encrypted recording of a channel to a file.
     *
     * @param channelId id of the channel.
     * @param frequency frequency of the channel.
     * @param path path of the file.
     * @param duration duration in seconds.
     * @param pvrEncryption {@link PVREncryption} of the recording.
     * @return 0 on success, -1 on failure.
     */
    public abstract int startRecord(int channelId, int frequency, String path, int duration,
            PVREncryption pvrEncryption);

    /**
     * Stop a recording.
     *
     * @param recHandle handle of the recording.
     * @return 0 on success, -1 on failure.
     */
    public abstract int stopRecord(int recHandle);

    /**
     * Get the time already recorded.
     *
     * @param recHandle handle of the recording.
     * @return recorded time in seconds.
     */
    public abstract int getAlreadyRecTime(int recHandle);

    /**
     * Get the tuner used by a recording.
     *
     * @param recHandle handle of the recording.
     * @return tuner id.
     */
    public abstract int getRecordTuner(int recHandle);

    /**
     * Get the status of a recording.
     *
     * @param recHandle handle of the recording.
     * @return record status, or -1 on failure.
     */
    public abstract int getRecordStatus(int recHandle);
}
