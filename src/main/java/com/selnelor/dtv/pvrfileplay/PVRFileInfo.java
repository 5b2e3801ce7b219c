package com.selnelor.dtv.pvrfileplay;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;

import java.util.List;

/**
 * Information of a recorded file.
 */
public abstract class PVRFileInfo {
    /**
     * Get the full path of the file.
     *
     * @return full path.
     */
    public abstract String getFullPath();

    /**
     * Get the size of the file.
     *
     * @return size in bytes.
     */
    public abstract long getSize();

    /**
     * Get the duration of the recording.
     *
     * @return duration in seconds.
     */
    public abstract int getDuration();

    /**
     * Get the video resolution of the recording.
     *
     * @return {@link Resolution}.
     */
    public abstract Resolution getVideoResolution();

    /**
     * Get the audio components of the recording.
     *
     * @return list of {@link AudioComponent}.
     */
    public abstract List<AudioComponent> getAudioComponents();

    /**
     * Get the subtitle components of the recording.
     *
     * @return list of {@link SubtitleComponent}.
     */
    public abstract List<SubtitleComponent> getSubtitleComponents();

    /**
     * Get whether the recording is of a radio channel.
     *
     * @return true if radio, false otherwise.
     */
    public abstract boolean isRadio();
}
