/*
 * Holds the properties of one audio track as plain fields that other code fills in through the
 * setters and reads through the overridden getters of AudioComponent. The constructor gives
 * default stream type, description type and track mode, while the language, description text and
 * PID stay unset until a setter is called. No setter checks its argument, so a getter returns
 * whatever was last stored, null included.
 */
package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;

public class LocalAudioComponent extends AudioComponent {
    private String mLanguageCode = null;
    private String mAudioTextChar = null;
    /**
     * A PID of -1 marks a track whose PID has not been set yet.
     */
    private int mAudioPid = -1;
    /**
     * Set only by this initializer and the setter; the constructor leaves it as -1.
     */
    private int mAudioComponentTag = -1;
    private EnStreamType enAudioStreamType = null;
    private EnAudioType enAudioDescriptionType = null;
    private EnAudioTrackMode enAudioTrackMode = null;

    /**
     * Stream type, description type and track mode get real defaults, so their getters return
     * non-null values unless a setter later stores null.
     */
    public LocalAudioComponent() {
        this.mLanguageCode = null;
        this.mAudioTextChar = null;
        this.mAudioPid = -1;
        this.enAudioStreamType = EnStreamType.HI_PSISI_STREAM_AUDIO_MPEG2;
        this.enAudioDescriptionType = EnAudioType.HI_DESC_AUDIO_UNDEFINED;
        this.enAudioTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
    }

    @Override
    public String getLanguageCode() {
        return this.mLanguageCode;
    }

    public void setLanguageCode(String languagecode) {
        this.mLanguageCode = languagecode;
    }

    @Override
    public String getAudioTextDescription() {
        return this.mAudioTextChar;
    }

    public void setAudioTextDescription(String descr) {
        this.mAudioTextChar = descr;
    }

    @Override
    public int getPID() {
        return this.mAudioPid;
    }

    public void setPID(int pid) {
        this.mAudioPid = pid;
    }

    @Override
    public EnStreamType getType() {
        return this.enAudioStreamType;
    }

    public void setType(EnStreamType type) {
        this.enAudioStreamType = type;
    }

    /**
     * The stored value is read back through getAudioDescriptionType.
     */
    public void setADType(EnAudioType adType) {
        this.enAudioDescriptionType = adType;
    }

    /**
     * Labels and values are joined with no separators; language "eng" with PID 256 gives
     * "mLanguageCodeengmAudioPid256enAudioStreamType" followed by the stream type's string form.
     * Description text, description type, track mode and component tag are left out.
     */
    public String toString() {
        String temp = "mLanguageCode";
        temp += this.mLanguageCode;
        temp += "mAudioPid";
        temp += this.mAudioPid;
        temp += "enAudioStreamType";
        temp += this.enAudioStreamType;
        return temp;
    }

    @Override
    public com.selnelor.dtv.network.service.EnAudioType getAudioDescriptionType() {
        return this.enAudioDescriptionType;
    }

    public void setAudioTrackMode(EnAudioTrackMode trackMode) {
        this.enAudioTrackMode = trackMode;
    }

    @Override
    public EnAudioTrackMode getAudioTrackMode() {
        return this.enAudioTrackMode;
    }

    /**
     * The tag is stored as given; -1 stays the value until this is called.
     */
    public void setAudioComponentTag(int compTag) {
        this.mAudioComponentTag = compTag;
    }

    @Override
    public int getAudioComponentTag() {
        return this.mAudioComponentTag;
    }
}
