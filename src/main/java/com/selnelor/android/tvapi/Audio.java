/*
 * Declares an abstract audio control interface with no state or logic of its own. Each setting is
 * exposed as a get/set or enable/is pair, and subclasses supply the behaviour behind every method.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.AVCInfo;
import com.selnelor.android.tvapi.vo.AudioPreScalerInfo;
import com.selnelor.android.tvapi.vo.AudioStreamInfo;

public abstract class Audio {

    public abstract int setUsrAudioMute(int mute, boolean on);

    public abstract int setAudioDev(int audioDev);

    public abstract int getAudioDev();

    /**
     * Volume takes the same int first argument that setMute and getMute take, so the getter must
     * be called with that argument too.
     */
    public abstract int setVolume(int mute, int volume);

    public abstract int getVolume(int mute);

    public abstract int setMute(int mute, boolean on);

    /**
     * This overload adds a where argument; the two-argument form has no way to pass one.
     */
    public abstract int setMute(int mute, boolean on, int where);

    public abstract boolean getMute(int mute);

    public abstract int setInputVolume(int inputVolume);

    public abstract int getInputVolume();

    /**
     * The index picks which parameter is written, and getEffectParameter takes the same index to
     * read it back.
     */
    public abstract int setEffectParameter(int index,int value);

    public abstract int getEffectParameter(int index);

    public abstract int setDolbyMode(int dolbyMode);

    public abstract int getDolbyMode();

    public abstract int setStereoMode(int mode);

    public abstract int getStereoMode();

    public abstract int setAVsync(int sync);

    public abstract int getAVsync();

    public abstract int setARCMode(int mode);

    public abstract int getARCMode();

    public abstract int enableARC(boolean enable);

    public abstract boolean isARCEnable();

    /**
     * Unlike the other setters here, it takes a boolean rather than an int value.
     */
    public abstract int setArcVolume(boolean enable);

    public abstract boolean isArcSupported();

    public abstract int setSoundMode(int mode);

    public abstract int getSoundMode();

    public abstract int setSpeakerOutput(int output);

    public abstract int getSpeakerOutput();

    /**
     * Advanced parameters are addressed by addrMode rather than by the index used by
     * setEffectParameter.
     */
    public abstract int setAdvancedEffectParameter(int addrMode, int value);

    public abstract int getAdvancedEffectParameter(int addrMode);

    public abstract int setSubWooferVolume(int volume);

    public abstract int getSubWooferVolume();

    public abstract int enableSubWoofer(boolean enable);

    public abstract boolean isSubWooferEnable();

    public abstract int setSpdifMode(int mode);

    public abstract int getSpdifMode();

    public abstract int enableSpdif(boolean enable);

    public abstract boolean isSpdifEnable();

    /**
     * Pre-scaler values travel as an AudioPreScalerInfo object keyed by where, and setPreScaler
     * takes the same where together with the object to apply.
     */
    public abstract AudioPreScalerInfo getPreScaler(int where);

    public abstract int setPreScaler(int where, AudioPreScalerInfo info);

    public abstract int setHangMode(int mode);

    public abstract int getHangMode();

    public abstract int enableAmplifierMute(boolean enable);

    public abstract boolean isAmplifierMute();

    /**
     * AVC attributes take no selector, so there is one AVCInfo for the whole device.
     */
    public abstract int setAvcAttr(AVCInfo info);

    public abstract AVCInfo getAvcAttr();

    /**
     * This is read-only, with no matching setter.
     */
    public abstract AudioStreamInfo getAudioStreamInfo();
}
