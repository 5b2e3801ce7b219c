/*
 * Turns player calls into command requests for a native DTV service. Each method writes an
 * interface token and a command code, plus any arguments, into a request Parcel. It sends the
 * request through the inherited invokeex, excuteCommand or excuteCommandGetII helpers and reads
 * the reply Parcel, whose first int is a status where 0 means success, followed by fields in a
 * fixed order. The audio-description setters fetch the current three-field attribute set, then
 * resend it with one position replaced. The class has no fields of its own: every call obtains and
 * recycles its own Parcels, so no call order is required between methods.
 */
package com.huawei.dtv.commandexecutor;

import android.graphics.Rect;
import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnPlayStatus;
import com.selnelor.dtv.play.EnStopType;
import com.selnelor.dtv.play.EnZOrder;
import com.huawei.dtv.network.service.LocalAudioComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Each CMD_ value is the int written right after the interface token, and the service dispatches
 * on it. Most codes sit in the 0x201 range, while the timeshift query and the stop-by-type code
 * lie outside it.
 */
public class AVCommandExecutor extends CommandExecutor {
    private static final int CMD_AV_OPEN = 0x201;
    private static final int CMD_AV_CLOSE = 0x202;
    private static final int CMD_AV_START = 0x203;
    private static final int CMD_AV_STOP = 0x204;
    private static final int CMD_AV_GET_AUDIO_LANGUAGE = 0x206;
    private static final int CMD_AV_GET_MUTI_AUDIO_INFO = 0x207;
    private static final int CMD_AV_CHANGE_AUDIO_TRACK = 0x208;
    private static final int CMD_AV_SET_AUDIO_TRACK_MODE = 0x209;
    private static final int CMD_AV_GET_AUDIO_TRACK_MODE = 0x20A;
    private static final int CMD_AV_SET_WINDOW_SIZE = 0x20B;
    private static final int CMD_AV_SHOW_VIDEO = 0x20C;
    private static final int CMD_AV_FREEZE_VIDEO = 0x20D;
    private static final int CMD_AV_SET_MUTE = 0x20E;
    private static final int CMD_AV_GET_MUTE = 0x20F;
    private static final int CMD_AV_SET_STOP_MODE = 0x210;
    private static final int CMD_AV_GET_STOP_MODE = 0x211;
    private static final int CMD_AV_GET_AV_STATUS = 0x214;
    /**
     * Sent only by avGetPlayStatus, as a second query once the live player reports STOP.
     */
    private static final int CMD_PVR_TIMESHIFT_GET_INFO = 0x033A;
    private static final int CMD_AV_SET_AD_ATTR = 0x213;
    private static final int CMD_AV_GET_AD_ATTR = 0x212;
    private static final int CMD_AV_SET_AUDIO_LANGUAGE = 0x205;
    private static final int TAG_AV_GET_AUDIO = 0x0000;
    private static final int CMD_AV_EWS_ACTION_CONTROL = 0x215;
    private static final int CMD_AV_GET_DRA_RAW_CHANNEL = 0x216;
    private static final int CMD_AV_GET_WINDOW_SIZE = 0x217;
    private static final int CMD_AV_GET_MUTI_VIDEO_INFO = 0x218;
    private static final int CMD_AV_CHANGE_VIDEO_TRACK = 0x219;
    private static final int CMD_AV_SET_VOLUME = 0x21A;
    private static final int CMD_AV_GET_VOLUME = 0x21B;
    private static final int CMD_AV_GET_VID_RESOLUTION_SUPPORTED = 0x21C;
    private static final int CMD_AV_SWITCH_TO_BARKER_CHANNEL_FRE = 0x21D;
    private static final int CMD_AV_IS_BARKER_CHANNEL = 0x21E;
    private static final int CMD_AV_SET_AUDIO_TYPE = 0x21F;
    private static final int CMD_AV_GET_AUDIO_TYPE = 0x220;
    private static final int CMD_AV_START_PHY_CHAN = 0x221;
    private static final int CMD_AV_STOP_PHY_CHAN = 0x222;
    private static final int CMD_AV_STOP_BY_TYPE = 0x10201;
    static final int CMD_AV_GET_TELETEXT_LIST = 0x10D01;

    /**
     * Only instance 0 is supported; any other ID sends nothing and returns 0, the same value as a
     * successful call.
     */
    public int avResumePlayResource(int instanceID) {
        Log.d("HiDtvMediaPlayer", "resumePlayResource()");

        int result = 0;
        if (instanceID == 0) {
            result = excuteCommand(CMD_AV_OPEN);
        } else {
            Log.d("HiDtvMediaPlayer", "resumePlayResource() only support one instance.");
        }

        return result;
    }

    /**
     * The type argument only appears in the log and is not sent. As with resume, a nonzero
     * instance ID sends nothing and returns 0.
     */
    public int avReleasePlayResource(int instanceID, int type) {
        Log.d("HiDtvMediaPlayer", "releasePlayResource(" + instanceID + ")" + ",type(" + type + ")");

        int result = 0;
        if (instanceID == 0) {
            result = excuteCommand(CMD_AV_CLOSE);
        } else {
            Log.d("HiDtvMediaPlayer", "resumePlayResource() only support one instance.");
        }

        return result;
    }

    /**
     * Sends the channel ID followed by the constant 1. The instance ID is not sent.
     */
    public int avPlayById(int instanceID, int id) {
        Log.d("HiDtvMediaPlayer", "playById(" + id + ")");

        return excuteCommand(CMD_AV_START, id, 1);
    }

    /**
     * Stops playback through the stop-by-type command with the given ID as its only argument. The
     * instance ID is not sent.
     */
    public int avStopLivePlay(int instanceID, int id) {
        Log.d("HiDtvMediaPlayer", "stopLivePlay(" + id + ")");

        return excuteCommand(CMD_AV_STOP_BY_TYPE, id);
    }

    /**
     * The two strings are written in order, language code first and then the description, and the
     * service reads them positionally. A nonzero status is logged and returned unchanged.
     */
    public int avSetAudioLanguage(String languageCode, String audioLanguageTextDescription) {
        Log.d("HiDtvMediaPlayer", "SetAudioLanguage()");
        Log.d("HiDtvMediaPlayer", "AudioLanguage(" + languageCode + " : " + audioLanguageTextDescription
                + ")");

        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        int result = 0;

        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_SET_AUDIO_LANGUAGE);
        reqParcel.writeString(languageCode);
        reqParcel.writeString(audioLanguageTextDescription);

        invokeex(reqParcel, ackParcel);

        result = ackParcel.readInt();

        if (result != 0) {
            Log.e("HiDtvMediaPlayer", "SetAudioLanguage fail, ret = " + result);
        }

        reqParcel.recycle();
        ackParcel.recycle();

        return result;
    }

    /**
     * On success, returns a two-element list holding the two reply strings in reply order. On any
     * nonzero status it returns null rather than an empty list.
     */
    public List<String> avGetAudioLanguage() {
        Log.d("HiDtvMediaPlayer", "GetAudioLanguage()");

        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        List<String> audioLanguage = null;
        int result = 0;
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AUDIO_LANGUAGE);

        invokeex(reqParcel, ackParcel);

        result = ackParcel.readInt();

        if (result == 0) {
            audioLanguage = new ArrayList<String>();
            audioLanguage.add(ackParcel.readString());
            audioLanguage.add(ackParcel.readString());
        } else {
            Log.e("HiDtvMediaPlayer", "GetAudioLanguage fail, ret = " + result);
        }
        reqParcel.recycle();
        ackParcel.recycle();
        return audioLanguage;
    }

    /**
     * Reply layout: status, track count, one skipped int, then per track eight ints and two
     * strings. The ints are PID, stream type, AD type, component tag, two skipped, track mode and
     * one skipped, followed by the language code and text description. Parcel reads are
     * sequential, so every field must be consumed even when ignored, or the next track's fields
     * shift. A count of 0 gives an empty list, and a failed status gives null.
     */
    public List<AudioComponent> avGetAudioList(int instanceID) {

        Log.d("HiDtvMediaPlayer", "avGetAudioList()");
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        List<AudioComponent> audioList = null;
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_MUTI_AUDIO_INFO);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();

        if (result == 0) {
            int audioNum = ackParcel.readInt();
            // This int follows the count and is skipped so that the per-track records start where
            // the loop expects.
            ackParcel.readInt();
            audioList = new ArrayList<AudioComponent>();
            for (int i = 0; i < audioNum; i++) {
                LocalAudioComponent audioComponent = new LocalAudioComponent();
                int pid = ackParcel.readInt();
                audioComponent.setPID(pid);
                int audioType = ackParcel.readInt();
                audioComponent.setType(EnStreamType.valueOf(audioType));
                audioComponent.setADType(EnAudioType.valueOf(ackParcel.readInt()));
                audioComponent.setAudioComponentTag(ackParcel.readInt());
                // These two ints are read only to move the read position past them.
                ackParcel.readInt();
                ackParcel.readInt();
                // baseConverToJavaTrack is inherited; it turns the service's numeric mode into the
                // enum that avSelectAudio later compares against.
                audioComponent.setAudioTrackMode(baseConverToJavaTrack(ackParcel.readInt()));
                ackParcel.readInt();
                String languageCode = ackParcel.readString();
                audioComponent.setLanguageCode(languageCode);
                audioComponent.setAudioTextDescription(ackParcel.readString());

                Log.d("HiDtvMediaPlayer", "get cur audio:languageCode = " + languageCode + ",pid = "
                        + pid + ",audioType = " + audioType);
                audioList.add(audioComponent);
            }
        }
        reqParcel.recycle();
        ackParcel.recycle();
        return audioList;
    }

    /**
     * Uses the same multi-audio command as avGetAudioList, but getAudioComponentFromReply decides
     * which entry of the reply is returned.
     */
    public AudioComponent avGetCurrentAudio(int instanceID) {

        Log.d("HiDtvMediaPlayer", "getCurrentAudio()");
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        LocalAudioComponent audioComponent = null;
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_MUTI_AUDIO_INFO);
        invokeex(reqParcel, ackParcel);
        audioComponent = getAudioComponentFromReply(ackParcel);
        reqParcel.recycle();
        ackParcel.recycle();
        return audioComponent;
    }

    /**
     * The index is the track's position in the multi-audio reply, so it must come from a fresh
     * query, as avSelectAudio does. Returns the service's status.
     */
    private int avChangeAudioTrack(int index) {
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_CHANGE_AUDIO_TRACK);
        reqParcel.writeInt(index);

        invokeex(reqParcel, ackParcel);

        int ret = ackParcel.readInt();

        reqParcel.recycle();
        ackParcel.recycle();
        Log.d("HiDtvMediaPlayer", "avChangeAudioTrack index = " + index + " ret = " + ret);
        return ret;
    }

    /**
     * Re-queries the track list and looks for the entry whose PID and language code match the
     * caller's component, then sends that entry's position as the track index. For example, with
     * entries (PID 101, "eng") and (PID 102, "fra"), selecting (102, "fra") stops the loop at i =
     * 1. A null component, a failed query or no match returns -1 without sending a change.
     */
    public int avSelectAudio(int instanceID, AudioComponent audioComponent) {
        if (audioComponent == null) {
            return -1;
        }
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_MUTI_AUDIO_INFO);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();
        boolean find = false;
        int i = 0;
        if (result == 0) {
            int audioNum = ackParcel.readInt();
            // Skips the same int after the count that avGetAudioList skips, so both parsers walk
            // the identical record layout.
            ackParcel.readInt();

            for (i = 0; i < audioNum; i++) {

                int pid = ackParcel.readInt();
                ackParcel.readInt();
                ackParcel.readInt();
                ackParcel.readInt();
                ackParcel.readInt();
                ackParcel.readInt();
                // The seventh int of each record, the same slot avGetAudioList reads as the track
                // mode.
                int audioMode = ackParcel.readInt();
                ackParcel.readInt();
                String languageCode = ackParcel.readString();
                ackParcel.readString();

                // Both PID and language code must match. A break leaves i at the matching
                // position, which is the value later sent as the track index.
                if ((pid == audioComponent.getPID())
                        && (audioComponent.getLanguageCode().equals(languageCode))) {
                    // Dual-channel modes must also match the requested track mode
                    if ((audioMode == 5) || (audioMode == 6)) {
                        // The service's numeric mode is converted before comparing, so both sides
                        // are enums. With two records sharing PID and language but modes 5 and 6,
                        // only the one whose converted mode equals the caller's track mode is
                        // chosen.
                        if (audioComponent.getAudioTrackMode() == baseConverToJavaTrack(audioMode)) {
                            find = true;
                            break;
                        }
                    } else {
                        find = true;
                        break;
                    }
                }
            }
        }
        reqParcel.recycle();
        ackParcel.recycle();
        // find also stays false when the list query itself failed, since the loop never runs.
        if (!find) {
            Log.e("HiDtvMediaPlayer",
                    "not find this audio track(languageCode = " + audioComponent.getLanguageCode()
                            + ",pid =" + audioComponent.getPID() + ",type ="
                            + audioComponent.getType() + ")");
            return -1;
        }
        Log.d("HiDtvMediaPlayer",
                "selectAudio(languageCode = " + audioComponent.getLanguageCode() + ",pid ="
                        + audioComponent.getPID() + ",type =" + audioComponent.getType() + ")");

        return avChangeAudioTrack(i);
    }

    /**
     * Maps the service's numeric track mode to the enum. 0 and 2 give STEREO, 1 and 3 give
     * DOUBLE_MONO, 4 gives DOUBLE_LEFT and 5 gives DOUBLE_RIGHT. Any other value keeps the STEREO
     * default.
     */
    private EnAudioTrackMode converToJavaTrack(int trackMode) {
        EnAudioTrackMode enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
        switch (trackMode) {
            case 0:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;
            case 2:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;
            case 1:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO;
                break;
            case 5:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT;
                break;
            case 4:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT;
                break;
            case 3:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO;
        }

        return enTrackMode;
    }

    /**
     * converToStackTrack is inherited and produces the int sent to the service. The instance ID is
     * not sent.
     */
    public int avSetTrackMode(int instanceID, EnAudioTrackMode enTrackMode) {
        Log.d("HiDtvMediaPlayer", "setTrackMode = " + enTrackMode + ")");

        return excuteCommand(CMD_AV_SET_AUDIO_TRACK_MODE, converToStackTrack(enTrackMode));
    }

    /**
     * Returns AUDIO_TRACK_BUTT when the query fails. Otherwise it returns the converted mode; for
     * example, a reply of status 0 and mode 4 yields AUDIO_TRACK_DOUBLE_LEFT.
     */
    public EnAudioTrackMode avGetTrackMode(int instanceID) {
        Log.d("HiDtvMediaPlayer", "getTrackMode()");

        EnAudioTrackMode enTrackMode = EnAudioTrackMode.AUDIO_TRACK_BUTT;

        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AUDIO_TRACK_MODE);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();

        if (result == 0) {
            int trackMode = ackParcel.readInt();
            enTrackMode = converToJavaTrack(trackMode);
        }

        reqParcel.recycle();
        ackParcel.recycle();
        Log.d("HiDtvMediaPlayer", "getTrackMode(),enTrackMode = " + enTrackMode);

        return enTrackMode;

    }

    /**
     * rect must be non-null. The service receives left, top, width and height, not right and
     * bottom; for example, Rect(100, 50, 740, 410) is sent as 100, 50, 640, 360.
     */
    public int avSetWindowRect(int instanceID, Rect rect) {
        Log.d("HiDtvMediaPlayer", "setWindowRect(" + rect.left + "," + rect.top + "," + rect.right
                + "," + rect.bottom + ")");
        int ret = -1;
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_SET_WINDOW_SIZE);
        reqParcel.writeInt(rect.left);
        reqParcel.writeInt(rect.top);
        reqParcel.writeInt(rect.width());
        reqParcel.writeInt(rect.height());

        invokeex(reqParcel, ackParcel);

        ret = ackParcel.readInt();

        reqParcel.recycle();
        ackParcel.recycle();

        return ret;
    }

    /**
     * Unlike the setter, this request carries the instance ID. On failure it returns null.
     */
    public Rect avGetWindowRect(int instanceID) {
        Log.e("HiDtvMediaPlayer", "avGetWindowRect()");
        Rect rect = null;

        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_WINDOW_SIZE);
        reqParcel.writeInt(instanceID);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();

        if (result == 0) {
            int left = ackParcel.readInt();
            int top = ackParcel.readInt();

            int width = ackParcel.readInt();
            int height = ackParcel.readInt();

            // The reply holds width and height, so right and bottom are rebuilt by adding them to
            // left and top, reversing what avSetWindowRect sends.
            rect = new Rect(left, top, left + width, top + height);
        }
        reqParcel.recycle();
        ackParcel.recycle();

        return rect;
    }

    public int avShowVideo(int instanceID, boolean bShow) {
        Log.d("HiDtvMediaPlayer", "showVideo(" + bShow + ")");
        int ret = -1;

        // The flag is sent as 1 or 0, and the helper's status is returned.
        ret = excuteCommand(CMD_AV_SHOW_VIDEO, (bShow) ? 1 : 0);

        return ret;
    }

    public int avFreezeVideo(int instanceID, boolean bFreeze) {
        Log.d("HiDtvMediaPlayer", "freezeVideo(" + bFreeze + ")");
        int ret = -1;
        // The flag is sent as 1 or 0, and the helper's status is returned.
        ret = excuteCommand(CMD_AV_FREEZE_VIDEO, (bFreeze) ? 1 : 0);
        return ret;
    }

    public int avSetMuteStatus(int instanceID, boolean isMute) {
        Log.d("HiDtvMediaPlayer", "setMuteStatus(" + isMute + ")" + ",(id=" + instanceID + ")");

        // The mute flag is sent as 1 or 0, and the instance ID is only logged.
        return excuteCommand(CMD_AV_SET_MUTE, (isMute) ? 1 : 0);
    }

    public boolean avGetMuteStatus(int instanceID) {
        Log.d("HiDtvMediaPlayer", "getMuteStatus");

        // True only when the helper returns exactly 1; every other value reads as not muted.
        return excuteCommandGetII(CMD_AV_GET_MUTE) == 1;
    }

    public boolean avGetSupportStatus(int instanceID) {
        Log.d("HiDtvMediaPlayer", "avGetSupportStatus");
        // True only when the helper returns exactly 1.
        return excuteCommandGetII(CMD_AV_GET_VID_RESOLUTION_SUPPORTED) == 1;
    }

    public int avSetVolume(int volume) {
        Log.d("HiDtvMediaPlayer", "avSetVolume(" + volume + ")");
        return excuteCommand(CMD_AV_SET_VOLUME, volume);
    }

    public int avGetVolume() {
        Log.e("HiDtvMediaPlayer", "avGetVolume");
        return excuteCommandGetII(CMD_AV_GET_VOLUME);

    }

    /**
     * A null stop type returns -1 without sending anything. Otherwise the enum's getValue() is the
     * int sent.
     */
    public int avSetStopMode(int instanceID, EnStopType stopStatus) {
        if (stopStatus == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "setStopMode(" + stopStatus + ")");
        return excuteCommand(CMD_AV_SET_STOP_MODE, stopStatus.getValue());
    }

    /**
     * Falls back to FREEZE when the query fails; on success the reply int is converted with
     * EnStopType.valueOf.
     */
    public EnStopType avGetStopMode(int instanceID) {
        Log.d("HiDtvMediaPlayer", "getStopMode()");
        EnStopType enStopType = EnStopType.FREEZE;

        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_STOP_MODE);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();

        if (result == 0) {
            int ret = ackParcel.readInt();
            enStopType = EnStopType.valueOf(ret);
        } else {
            enStopType = EnStopType.FREEZE;
        }

        reqParcel.recycle();
        ackParcel.recycle();

        Log.d("HiDtvMediaPlayer", "getStopMode(),getStopMode = " + enStopType);
        return enStopType;
    }

    /**
     * Read-modify-write on the three-field AD attribute set. The current values are fetched and
     * the first field is replaced with the enable flag, while the second and third are echoed
     * unchanged. If the fetch fails, the fetch status is returned and no set request is sent, so
     * the defaults here are never written.
     */
    public int avSetAdEnable(int instanceID, boolean enable) {
        int ret = -1;
        Log.d("HiDtvMediaPlayer", "setAdEnable(" + enable + ")");
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AD_ATTR);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();
        int nLayer = 0;
        int ePortSel = 15;
        if (result == 0) {
            ackParcel.readInt();
            nLayer = ackParcel.readInt();
            ePortSel = ackParcel.readInt();
        }

        reqParcel.recycle();
        ackParcel.recycle();
        // The first Parcels were already recycled, so new ones are obtained for the set request.
        // Reusing a recycled Parcel is not allowed.
        if (result == 0) {
            reqParcel = Parcel.obtain();
            reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
            reqParcel.writeInt(CMD_AV_SET_AD_ATTR);
            // Field order in the set request matches the reply order of the get, so each position
            // written back lands in the slot it was read from.
            reqParcel.writeInt((enable) ? 1 : 0);
            reqParcel.writeInt(nLayer);
            reqParcel.writeInt(ePortSel);
            ackParcel = Parcel.obtain();
            invokeex(reqParcel, ackParcel);

            ret = ackParcel.readInt();

            reqParcel.recycle();
            ackParcel.recycle();
        } else {
            ret = result;
            Log.e("HiDtvMediaPlayer", "can not get ad attr");
        }

        return ret;
    }

    /**
     * Reads the first attribute field. The result is true only when the query succeeds and that
     * field is 1, so a failed query reads as disabled.
     */
    public boolean avIsAdEnable(int instanceID) {
        boolean enable = false;
        int bEnable = 0;
        Log.d("HiDtvMediaPlayer", "avIsAdEnable");
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AD_ATTR);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();
        if (result == 0) {
            bEnable = ackParcel.readInt();
            ackParcel.readInt();
            ackParcel.readInt();
        }
        reqParcel.recycle();
        ackParcel.recycle();

        if (bEnable == 1) {
            enable = true;
        } else {
            enable = false;
        }

        return enable;
    }

    /**
     * Same read-modify-write as avSetAdEnable, but this one replaces the third field with nLevel
     * and echoes the first two. A failed fetch returns its status and sends no set.
     */
    public int avSetAdBalance(int instanceID, int nLevel) {
        int ret = -1;
        Log.d("HiDtvMediaPlayer", "avSetAdBalance(" + nLevel + ")");
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AD_ATTR);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();
        int bEnable = 0;
        int ePortSel = 0;
        if (result == 0) {
            bEnable = ackParcel.readInt();
            ePortSel = ackParcel.readInt();
            ackParcel.readInt();
        }
        reqParcel.recycle();
        ackParcel.recycle();
        if (result == 0) {
            reqParcel = Parcel.obtain();
            reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
            reqParcel.writeInt(CMD_AV_SET_AD_ATTR);
            reqParcel.writeInt(bEnable);
            reqParcel.writeInt(ePortSel);
            reqParcel.writeInt(nLevel);

            ackParcel = Parcel.obtain();
            invokeex(reqParcel, ackParcel);

            ret = ackParcel.readInt();

            reqParcel.recycle();
            ackParcel.recycle();
        } else {
            ret = result;
            Log.e("HiDtvMediaPlayer", "can not get ad attr");
        }

        return ret;

    }

    /**
     * The level is the third attribute field, the slot avSetAdBalance writes. Returns -1 when the
     * query fails.
     */
    public int avGetAdBalance(int instanceID) {
        int nLevel = -1;
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AD_ATTR);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();
        if (result == 0) {
            ackParcel.readInt();
            ackParcel.readInt();
            nLevel = ackParcel.readInt();
        }
        reqParcel.recycle();
        ackParcel.recycle();
        return nLevel;
    }

    /**
     * Replaces the second attribute field with 1 or 0 and echoes the first and third. A failed
     * fetch returns its status and sends no set.
     */
    public int avSetAdToSomePort(int instanceID, boolean toPort) {
        int ret = -1;
        Log.d("HiDtvMediaPlayer", "avSetAdToSomePort(" + toPort + ")");
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AD_ATTR);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();
        int bEnable = 0;
        int ePortSel = 15;
        if (result == 0) {
            bEnable = ackParcel.readInt();
            ackParcel.readInt();
            ePortSel = ackParcel.readInt();
        }

        reqParcel.recycle();
        ackParcel.recycle();
        if (result == 0) {
            reqParcel = Parcel.obtain();
            reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
            reqParcel.writeInt(CMD_AV_SET_AD_ATTR);
            reqParcel.writeInt(bEnable);
            reqParcel.writeInt((toPort) ? 1 : 0);
            reqParcel.writeInt(ePortSel);
            ackParcel = Parcel.obtain();
            invokeex(reqParcel, ackParcel);

            ret = ackParcel.readInt();

            reqParcel.recycle();
            ackParcel.recycle();
        } else {
            ret = result;
            Log.e("HiDtvMediaPlayer", "can not get ad attr");
        }

        return ret;
    }

    /**
     * Reads the second attribute field, the slot avSetAdToSomePort writes. The result is true only
     * when the query succeeds and the field is 1.
     */
    public boolean avIsAdToSomePort(int instanceID) {
        boolean toPort = false;
        int eAdSoundPort = 0;

        Log.d("HiDtvMediaPlayer", "avIsAdToSomePort");
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AD_ATTR);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();
        if (result == 0) {
            ackParcel.readInt();
            eAdSoundPort = ackParcel.readInt();
            ackParcel.readInt();
        }
        reqParcel.recycle();
        ackParcel.recycle();
        if (eAdSoundPort == 1) {
            toPort = true;
        } else {
            toPort = false;
        }
        return toPort;
    }

    /**
     * Asks the shared status command with selector 2. On failure the nonzero status itself is
     * returned in place of a channel ID.
     */
    public int avGetCurChannelID(int instanceID) {
        Log.d("HiDtvMediaPlayer", "getCurrentChannelID(" + instanceID + ")");
        int channelID = -1;
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AV_STATUS);
        reqParcel.writeInt(2);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();
        if (result == 0) {
            channelID = ackParcel.readInt();
        } else {
            channelID = result;
        }

        reqParcel.recycle();
        ackParcel.recycle();

        return channelID;
    }

    /**
     * Asks the shared status command with selector 0, and a failed query leaves the result at
     * IDLE. Only a STOP result triggers the second query below.
     */
    public EnPlayStatus avGetPlayStatus(int instanceID) {
        Log.d("HiDtvMediaPlayer", "GetPlayStatus()");

        EnPlayStatus playStatus = EnPlayStatus.IDLE;

        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AV_STATUS);
        reqParcel.writeInt(0);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();
        if (result == 0) {
            playStatus = EnPlayStatus.valueOf(ackParcel.readInt());
        }

        reqParcel.recycle();
        ackParcel.recycle();
        // A stopped live player may still be in timeshift; ask the PVR for its state
        if (playStatus == EnPlayStatus.STOP) {
            reqParcel = Parcel.obtain();
            ackParcel = Parcel.obtain();
            reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
            reqParcel.writeInt(CMD_PVR_TIMESHIFT_GET_INFO);
            reqParcel.writeInt(0);
            invokeex(reqParcel, ackParcel);
            result = ackParcel.readInt();
            // The timeshift reply's second int decides the result: 0 and 2 give PAUSE, while 1, 3
            // and 4 give TIMESHIFTPLAY. Any other value is logged and the result stays STOP, as it
            // does if this query fails.
            if (result == 0) {
                result = ackParcel.readInt();
                Log.d("HiDtvMediaPlayer", "GetPlayStatus(), status = " + result);
                if (result == 0) {
                    playStatus = EnPlayStatus.PAUSE;
                } else if (result == 1) {
                    playStatus = EnPlayStatus.TIMESHIFTPLAY;
                } else if (result == 2) {
                    playStatus = EnPlayStatus.PAUSE;
                } else if (result == 3) {
                    playStatus = EnPlayStatus.TIMESHIFTPLAY;
                } else if (result == 4) {
                    playStatus = EnPlayStatus.TIMESHIFTPLAY;
                } else {
                    Log.e("HiDtvMediaPlayer", "unkown status : " + result);
                }
            }
            reqParcel.recycle();
            ackParcel.recycle();
        }

        return playStatus;
    }

    /**
     * Always returns null without contacting the service.
     */
    public Rect avGetClipRect(int instanceID) {
        Log.e("HiDtvMediaPlayer", "avGetClipRect() not support");
        Rect clipRect = null;

        return clipRect;
    }

    /**
     * Always returns the inherited failure value without contacting the service.
     */
    public int avSetClipRect(int instanceID, Rect clipRect) {
        Log.e("HiDtvMediaPlayer", "avSetClipRect() not support");
        return CMD_RETURN_VALUE_FAILURE;
    }

    /**
     * Selector 1 returns a reply of frame rate, width and then height. Height is the third field,
     * so two ints are skipped first. Returns 0 on failure.
     */
    public int avGetVideoResolutionHeight(int instanceID) {
        Log.d("HiDtvMediaPlayer", "getVideoResolutionHeight(" + instanceID + ")");
        int height = 0;
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AV_STATUS);
        reqParcel.writeInt(1);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();

        Log.d("HiDtvMediaPlayer", "getVideoResolutionHeightret" + result);

        if (result == 0) {
            ackParcel.readInt();
            ackParcel.readInt();
            height = ackParcel.readInt();
        }

        reqParcel.recycle();
        ackParcel.recycle();

        return height;
    }

    /**
     * Width is the second field of the selector 1 reply, so one int is skipped first. Returns 0 on
     * failure.
     */
    public int avGetVideoResolutionWidth(int instanceID) {
        Log.d("HiDtvMediaPlayer", "getVideoResolutionWidth(" + instanceID + ")");
        int width = 0;

        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AV_STATUS);
        reqParcel.writeInt(1);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();

        if (result == 0) {
            ackParcel.readInt();
            width = ackParcel.readInt();
        }
        reqParcel.recycle();
        ackParcel.recycle();

        return width;
    }

    /**
     * The frame rate is the first field after the status in the selector 1 reply. Each of these
     * three getters sends its own request rather than sharing one reply.
     */
    public int avGetFPS(int instanceID) {
        Log.d("HiDtvMediaPlayer", "getFPS(" + instanceID + ")");
        int fps = 0;
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AV_STATUS);
        reqParcel.writeInt(1);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();
        if (result == 0) {
            fps = ackParcel.readInt();
        }

        reqParcel.recycle();
        ackParcel.recycle();

        return fps;

    }

    /**
     * Selector 3 replies with stream type first and acmod second. Returns 0 on failure.
     */
    public int avGetDolbyInfoStreamType(int instanceID) {
        Log.d("HiDtvMediaPlayer", "getDolbyInfoStreamType(" + instanceID + ")");
        int streamType = 0;

        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AV_STATUS);
        reqParcel.writeInt(3);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();
        if (result == 0) {
            streamType = ackParcel.readInt();
        }
        reqParcel.recycle();
        ackParcel.recycle();

        return streamType;

    }

    /**
     * Skips the stream type to reach the second field of the selector 3 reply.
     */
    public int avGetDolbyInfoAcmod(int instanceID) {
        Log.d("HiDtvMediaPlayer", "getDolbyInfoAcmod(" + instanceID + ")");

        int acmode = 0;
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AV_STATUS);
        reqParcel.writeInt(3);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();

        if (result == 0) {
            ackParcel.readInt();
            acmode = ackParcel.readInt();
        }
        reqParcel.recycle();
        ackParcel.recycle();

        return acmode;

    }

    /**
     * Always returns -1 and sends nothing.
     */
    public int avSetDolbyRange(int instanceID, int range) {
        Log.e("HiDtvMediaPlayer", "avSetDolbyRange() not support");
        int ret = -1;

        return ret;
    }

    /**
     * Returns 0 without contacting the service, the same value as a success elsewhere in this
     * class.
     */
    public int avStopAudioStreamOutput(int instanceID) {
        Log.e("HiDtvMediaPlayer", "stopAudioStreamOutput() not support");
        return 0;
    }

    /**
     * Returns 0 without contacting the service.
     */
    public int avStartAudioStreamOutput(int instanceID) {
        Log.e("HiDtvMediaPlayer", "startAudioStreamOutput() not support");
        return 0;
    }

    /**
     * This method and avGetWindowRect are the only ones here that forward the instance ID to the
     * service.
     */
    public int avGetDRARawChannel(int instanceID) {
        Log.e("HiDtvMediaPlayer", "getDRARawChannel(" + instanceID + ")");
        return excuteCommandGetII(CMD_AV_GET_DRA_RAW_CHANNEL, instanceID);
    }

    public int ewsActionControl(int instanceID, boolean playEmerg) {
        Log.d("HiDtvMediaPlayer", "ewsActionControl(" + instanceID + "," + playEmerg + ")");
        // The flag is sent as 1 or 0.
        return excuteCommand(CMD_AV_EWS_ACTION_CONTROL, (playEmerg) ? 1 : 0);

    }

    public int avSwitchToBarkerChannelFre(int freq) {
        Log.d("HiDtvMediaPlayer", "avSwitchToBarkerChannelFre(" + freq + ")");
        return excuteCommand(CMD_AV_SWITCH_TO_BARKER_CHANNEL_FRE, freq);

    }

    public boolean avIsBarkerChannel(int freq) {
        Log.d("HiDtvMediaPlayer", "avIsBarkerChannel(" + freq + ")");
        // The helper's return value is compared with 1, so any other value, including an error
        // status, reads as false.
        return excuteCommand(CMD_AV_IS_BARKER_CHANNEL, freq) == 1 ? true : false;
    }

    public int avStartPhyChn(int phychn) {
        Log.d("HiDtvMediaPlayer", "avStartPhyChn(" + phychn + ")");
        // Passes the physical channel number as the only argument.
        return excuteCommand(CMD_AV_START_PHY_CHAN, phychn);
    }

    public int avStopPhyChn() {
        Log.d("HiDtvMediaPlayer", "avStopPhyChn(");
        return excuteCommand(CMD_AV_STOP_PHY_CHAN);
    }

    /**
     * Selector 4 of the shared status command. The result is true only when the query succeeds and
     * the next int is 1, and the id argument is not sent.
     */
    public boolean avGetPlaying(int id) {
        Log.d("HiDtvMediaPlayer", "avGetPlaying");
        boolean enable = false;

        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();
        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AV_STATUS);
        reqParcel.writeInt(0x4);

        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();

        if (result == 0) {
            if (ackParcel.readInt() == 1) {
                enable = true;
            }
        }
        reqParcel.recycle();
        ackParcel.recycle();
        return enable;
    }

    /**
     * Only logs; no request is sent and -1 is returned.
     */
    public int setLayerOrder(int instanceID, EnZOrder hideFirst) {
        int ret = -1;
        Log.d("HiDtvMediaPlayer", "setLayerOrder(" + hideFirst + ")," + "(id=" + instanceID + ")");
        Log.e("HiDtvMediaPlayer", "setLayerOrder() not support");

        return ret;
    }

    /**
     * A null type returns -1 without sending. Otherwise the enum's getValue() is sent.
     */
    public int avSetAudioType(EnAudioType type) {
        if (type == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "avSetAudioType(" + type.getValue() + ")");
        return excuteCommand(CMD_AV_SET_AUDIO_TYPE, type.getValue());
    }

    /**
     * Starts from HI_DESC_AUDIO_UNDEFINED, which is returned when the query fails. On success the
     * reply int is mapped back with EnAudioType.valueOf.
     */
    public EnAudioType avGetAudioType() {
        Log.d("HiDtvMediaPlayer", "avGetAudioType()");

        EnAudioType retAudioType = EnAudioType.HI_DESC_AUDIO_UNDEFINED;
        int audioTypeValue = retAudioType.getValue();
        Parcel reqParcel = Parcel.obtain();
        Parcel ackParcel = Parcel.obtain();

        reqParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        reqParcel.writeInt(CMD_AV_GET_AUDIO_TYPE);
        invokeex(reqParcel, ackParcel);

        int result = ackParcel.readInt();
        if (result == 0) {
            audioTypeValue = ackParcel.readInt();
            Log.d("HiDtvMediaPlayer", "avGetAudioType(),get AudioType = " + audioTypeValue);
            retAudioType = EnAudioType.valueOf(audioTypeValue);
        }

        reqParcel.recycle();
        ackParcel.recycle();

        return retAudioType;
    }
}
