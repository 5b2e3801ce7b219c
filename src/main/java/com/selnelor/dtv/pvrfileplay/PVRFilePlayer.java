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
    /**
     * Start playing a recorded file.
     *
     * @param fullPath full path of the file.
     * @return 0 on success, -1 on failure.
     */
    public abstract int start(String fullPath);

    /**
     * Start playing an encrypted recorded file.
     *
     * @param fullPath full path of the file.
     * @param pvrEncryption {@link PVREncryption} of the file.
     * @return 0 on success, -1 on failure.
     */
    public abstract int start(String fullPath, PVREncryption pvrEncryption);

    /**
     * Stop playing.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int stop();

    /**
     * Pause playing.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int pause();

    /**
     * Resume playing.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int resume();

    /**
     * Start fast forward or fast backward.
     *
     * @param enTrickMode {@link EnTrickMode} speed.
     * @return 0 on success, -1 on failure.
     */
    public abstract int trickPlay(EnTrickMode enTrickMode);

    /**
     * Get the current trick mode.
     *
     * @return {@link EnTrickMode}.
     */
    public abstract EnTrickMode getCurrentTrickMode();

    /**
     * Seek to a position.
     *
     * @param playPos position in seconds, not negative.
     * @return 0 on success, -1 on failure.
     */
    public abstract int seekTo(int playPos);

    /**
     * Get the current audio component.
     *
     * @return {@link AudioComponent}.
     */
    public abstract AudioComponent getCurrentAudio();

    /**
     * Select the audio component to play.
     *
     * @param audioComponent the audio component.
     * @return 0 on success, -1 on failure.
     */
    public abstract int selectAudio(AudioComponent audioComponent);

    /**
     * Get the current subtitle.
     *
     * @return {@link SubtitleComponent}.
     */
    public abstract SubtitleComponent getCurrentSubtitle();

    /**
     * Get the subtitle components.
     *
     * @return list of {@link SubtitleComponent}.
     */
    public abstract List<SubtitleComponent> getSubtitleComponents();

    /**
     * Select the subtitle to show.
     *
     * @param subtitleComponent the subtitle component.
     * @return 0 on success, -1 on failure.
     */
    public abstract int selectSubtitle(SubtitleComponent subtitleComponent);

    /**
     * Show or hide subtitles.
     *
     * @param mode true to show, false to hide.
     * @return 0 on success, -1 on failure.
     */
    public abstract int showSubtitle(boolean mode);

    /**
     * Get whether subtitles are shown.
     *
     * @return true if shown, false otherwise.
     */
    public abstract boolean isSubtitleVisible();

    /**
     * Pause subtitles.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int pauseSubtitle();

    /**
     * Resume subtitles.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int resumeSubtitle();

    /**
     * Get the teletext control of the player.
     *
     * @return {@link TeletextControl}.
     */
    public abstract TeletextControl getTeletextControl();

    /**
     * Get the play position.
     *
     * @return position in seconds.
     */
    public abstract int getCurrentPosition();

    /**
     * Set the surface to play on.
     *
     * @param surfaceHolder holder of the surface.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setSurface(SurfaceHolder surfaceHolder);

    /**
     * Set the video window.
     *
     * @param windowRect window rectangle.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setWindowRect(Rect windowRect);

    /**
     * Get the information of the file being played.
     *
     * @return {@link PVRFileInfo}, or null if no file was started.
     */
    public abstract PVRFileInfo getPVRFileInfo();

    /**
     * Get the video window.
     *
     * @return window rectangle.
     */
    public abstract Rect getWindowRect();

    /**
     * Open the file player.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int open();

    /**
     * Close the file player.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int close();

    /**
     * Set the audio track mode.
     *
     * @param enAudioTrackMode {@link EnAudioTrackMode} mode, not AUDIO_TRACK_BUTT.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setAudioTrackMode(EnAudioTrackMode enAudioTrackMode);

    /**
     * Get the audio track mode.
     *
     * @return {@link EnAudioTrackMode}.
     */
    public abstract EnAudioTrackMode getAudioTrackMode();

    /**
     * Get the channel of the file being played.
     *
     * @return the channel, or null if not found.
     */
    public abstract Channel getCurrentChannel();
}
