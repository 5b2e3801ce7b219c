/*
 * Declares the abstract playback control surface that a concrete subclass implements: play and
 * stop, volume and mute, trick play, channel changes, window and clip rectangles, audio and
 * subtitle selection, time shift, and access to related controllers. It holds no state and no
 * method bodies. The enums EnStopType, EnZOrder and EnAudioTrackMode from this package serve as
 * argument and return types of several members. getGinga, getTuner, getAdControl and
 * getTeletextControl return the companion objects.
 */
package com.selnelor.dtv.play;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.record.PVREncryption;

import java.util.List;

/**
 * 播放控制。
 */
public abstract class Player {

    public abstract int play();

    /**
     * Takes an EnStopType, the same type setStopMode accepts and getStopMode returns. An argument
     * built with EnStopType.valueOf from an unknown code arrives as STOP_TYPE_BUTT.
     */
    public abstract int stop(EnStopType enStop);

    public abstract int pause();

    /**
     * Overloaded with the SurfaceHolder form below. The argument type is the only difference
     * visible between the two.
     */
    public abstract int setSurface(Surface surface);

    public abstract int setSurface(SurfaceHolder holder);

    public abstract int getVolume();

    public abstract int setVolume(int volume);

    public abstract int setMute(boolean nmute);

    public abstract boolean getMuteStatus();

    public abstract EnTrickMode getTrickMode();

    public abstract int trickPlay(EnTrickMode enMode);

    public abstract Channel getCurrentChannel();

    public abstract Channel getReplaceChannel();

    public abstract Channel getPreviousChannel(EnTVRadioFilter sourceType);

    public abstract int getVideoResolutionHeight();

    public abstract int getVideoResolutionWidth();

    public abstract int getFPS();

    public abstract int setClipRect(Rect clipRect);

    public abstract Rect getClipRect();

    public abstract int setWindowRect(Rect windowRect);

    public abstract Rect getWindowRect();

    public abstract int changeChannel(Channel channel);

    public abstract boolean isBarkerChannel(Channel channel);

    /**
     * An EnZOrder made by EnZOrder.valueOf from an out-of-range code arrives here as INVALIDTYPE.
     */
    public abstract int setZOrder(EnZOrder enMode);

    public abstract int setDisplay(Surface surface);

    public abstract int clearDisplay(Surface surface);

    public abstract boolean isVideoFreezed();

    public abstract boolean getAvFramePlaying();

    public abstract int setStopMode(EnStopType enStopMode);

    public abstract EnStopType getStopMode();

    public abstract boolean getSupportStatus();

    public abstract int freezeVideo(boolean isFreeze);

    public abstract int showVideo(boolean isShow);

    public abstract EnAudioType avGetAudioType();

    public abstract int avSetAudioType(EnAudioType streamType);

    /**
     * Exchanges EnAudioTrackMode values with setAudioTrackMode. Codes outside 0 to 7 that are
     * converted with EnAudioTrackMode.valueOf become AUDIO_TRACK_BUTT before reaching the setter.
     */
    public abstract EnAudioTrackMode getAudioTrackMode();

    public abstract int setAudioTrackMode(EnAudioTrackMode enDoubleChannelMode);

    public abstract int setDolbyRange(int range);

    public abstract int startPhyChn(int phyChn);

    public abstract int stopPhyChn();

    public abstract int getDRARawChannel();

    public abstract int startAudioStreamOutput();

    public abstract int stopAudioStreamOutput();

    public abstract int getDolbyInfoAcmod();

    public abstract int getDolbyInfoStreamType();

    public abstract int snapshot(String FilePath);

    public abstract Ginga getGinga();

    public abstract boolean getSubtitleHiStatus();

    /**
     * Time-shift audio has its own list, current-track getter and selector, kept apart from
     * getCurrentAudioComponents, getCurrentAudio and selectAudio.
     */
    public abstract List<AudioComponent> getTimeshiftAudioComponents();

    public abstract AudioComponent getTimeshiftCurrentAudio();

    public abstract int selectTimeshiftAudio(AudioComponent audioComponent);

    /* subtitle */
    public abstract List<String> getSubtFirSecLang();

    /**
     * Takes a first and a second language, as SetAudioLanguage does for audio. getSubtFirSecLang
     * returns the subtitle pair as a List of strings.
     */
    public abstract int SetSubtitleLanguage(String firstLang, String secondLang);

    public abstract List<String> getAudioFirSecLang();

    public abstract int SetAudioLanguage(String firstLang, String secondLang);

    public abstract int selectSubtitle(SubtitleComponent component);

    public abstract int pauseSubtitle();

    public abstract int resumeSubtitle();

    public abstract List<AudioComponent> getCurrentAudioComponents();

    public abstract int selectAudio(AudioComponent component);

    public abstract AudioComponent getCurrentAudio();

    public abstract SubtitleComponent getCurrentSubtitle();

    public abstract Tuner getTuner();

    /**
     * Takes an int record ID, whereas its counterpart resumeResource takes no argument.
     */
    public abstract int releaseResource(int recordID);

    public abstract int resumeResource();

    public abstract int showSubtitle(boolean isShow);

    public abstract boolean isSubtitleVisible();

    public abstract int setSubtitleHiStatus(boolean isShow);

    public abstract int setSubtitleHiAvailable(boolean isAvailable);

    public abstract TimeShiftInfo getTimeShiftInfo();

    public abstract int startTimeShift();

    public abstract int stopTimeShift();

    public abstract int seek(long time_ms);

    public abstract EnPlayStatus getStatus();

    public abstract AdControl getAdControl();

    public abstract TeletextControl getTeletextControl();

    public abstract int setTimeShiftEncryption(PVREncryption enc);
    public abstract int ewsActionControl(boolean isMute);
    public abstract int switchToBarkerChannelFre(Channel barkerChannel);
}
