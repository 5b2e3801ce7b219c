package com.selnelor.dtv.pvrfileplay;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;

import java.util.List;

/**
 * Information of a recorded file.
 */
public abstract class PVRFileInfo {
    /** Gets the full path. */
    public abstract String getFullPath();

    /** Gets the file size in bytes. */
    public abstract long getSize();

    /** Gets the duration in seconds. */
    public abstract int getDuration();

    /** Gets the video resolution. */
    public abstract Resolution getVideoResolution();

    /** Gets the audio components. */
    public abstract List<AudioComponent> getAudioComponents();

    /** Gets the subtitle components. */
    public abstract List<SubtitleComponent> getSubtitleComponents();

    /** Whether the recording is radio. */
    public abstract boolean isRadio();
}
