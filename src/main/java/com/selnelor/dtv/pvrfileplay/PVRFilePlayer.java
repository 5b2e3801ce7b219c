package com.selnelor.dtv.pvrfileplay;

import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnTrickMode;
import com.selnelor.dtv.play.TeletextControl;
import com.selnelor.dtv.record.PVREncryption;

import java.util.List;

/**
 * Plays a recorded file.
 */
public abstract class PVRFilePlayer {
    /** Start PVR file play. */
    public abstract int start(String fullPath);

    /** Start PVR file play by encryption. */
    public abstract int start(String fullPath, PVREncryption pvrEncryption);

    /** Stop play. */
    public abstract int stop();

    /** Pause play. */
    public abstract int pause();

    /** Resume current play. */
    public abstract int resume();

    /** Starts trick play. */
    public abstract int trickPlay(EnTrickMode enTrickMode);

    /** Get current trick play mode. */
    public abstract EnTrickMode getCurrentTrickMode();

    /** Seeks to a position in seconds. */
    public abstract int seekTo(int playPos);

    /** Get current audio component. */
    public abstract AudioComponent getCurrentAudio();

    /** Select audio component while play pvr file. */
    public abstract int selectAudio(AudioComponent audioComponent);

    /** Gets the current subtitle. */
    public abstract SubtitleComponent getCurrentSubtitle();

    /** Gets the subtitle components. */
    public abstract List<SubtitleComponent> getSubtitleComponents();

    /** Selects a subtitle. */
    public abstract int selectSubtitle(SubtitleComponent subtitleComponent);

    /** Shows or hides subtitles. */
    public abstract int showSubtitle(boolean mode);

    /** Whether subtitles are shown. */
    public abstract boolean isSubtitleVisible();

    /** Pauses subtitle. */
    public abstract int pauseSubtitle();

    /** Resumes subtitle. */
    public abstract int resumeSubtitle();

    /** Gets the teletext control. */
    public abstract TeletextControl getTeletextControl();

    /** Gets the play position in seconds. */
    public abstract int getCurrentPosition();

    /** Sets the display surface. */
    public abstract int setSurface(SurfaceHolder surfaceHolder);

    /** Sets the display window. */
    public abstract int setWindowRect(Rect windowRect);

    /** Get pvr file info while play. */
    public abstract PVRFileInfo getPVRFileInfo();

    /** Get display window. */
    public abstract Rect getWindowRect();

    /** Open the PVR file play. */
    public abstract int open();

    /** Close the PVR file play. */
    public abstract int close();

    /** Set audio channel mode. */
    public abstract int setAudioTrackMode(EnAudioTrackMode enAudioTrackMode);

    /** Get audio channel mode. */
    public abstract EnAudioTrackMode getAudioTrackMode();

    /** Gets the current channel. */
    public abstract Channel getCurrentChannel();
}
