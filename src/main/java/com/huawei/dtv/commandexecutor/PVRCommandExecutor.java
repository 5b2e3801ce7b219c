/*
 * Turns PVR recording, file playback, time-shift and file-management requests into request parcels
 * for a DTV service and decodes the reply parcels. Methods that build parcels write the interface
 * token, a command index and arguments in a fixed order, then call the inherited invokeex. They
 * read a leading status int and then any payload fields in exactly the order the service wrote
 * them, and finally recycle both parcels. Simpler commands go through the inherited excuteCommand
 * and excuteCommandGetII helpers. Encrypted record, play and time-shift requests share one tail
 * layout: a flag, the type, a key length capped at 128, and one int per key character. Time-shift
 * pause and play first query the service state and pick the command from the returned status, and
 * time-shift clock values are shifted using DTV time zone and daylight values from a
 * TimeCommandExecutor.
 */
package com.huawei.dtv.commandexecutor;

import android.graphics.Rect;
import android.os.Parcel;
import android.util.Log;
import android.view.Surface;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnTrickMode;
import com.selnelor.dtv.pvrfileplay.Resolution;
import com.selnelor.dtv.record.PVREncryption;
import com.huawei.dtv.network.service.LocalAudioComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Keeps no per-call state beyond the two helper executors, and each method that builds parcels
 * obtains and recycles its own pair. Call order therefore matters only where the service's own
 * playback or time-shift state decides the outcome, as in the time-shift pause and play methods.
 */
public class PVRCommandExecutor extends CommandExecutor {
    /**
     * PVR CMD_INDEX which use in DTV service side
     */
    // RECORD cmdIndex
    static private final int CMD_PVR_RECORD_START = 0x301;

    /**
     * The int written right after the interface token selects the operation, so each command index
     * here must stay unique across the record, play, time-shift and file groups.
     */
    static private final int CMD_PVR_RECORD_STOP = 0x302;

    static private final int CMD_PVR_RECORD_PAUSE = 0x303;

    static private final int CMD_PVR_RECORD_RESUME = 0x304;

    static private final int CMD_PVR_RECORD_GET_REC_TIME = 0x305;

    /**
     * Sent with sub-selector 0 by pvrRecordGetStatus; the reply carries a status followed by the
     * record state.
     */
    static private final int CMD_PVR_RECORD_GET_INFO = 0x306;

    // PLAY cmdIndex
    static private final int CMD_PVR_PLAY_START = 0x310;

    static private final int CMD_PVR_PLAY_STOP = 0x311;

    static private final int CMD_PVR_PLAY_PAUSE = 0x312;

    static private final int CMD_PVR_PLAY_RESUME = 0x313;

    static private final int CMD_PVR_PLAY_TRICK = 0x314;

    static private final int CMD_PVR_PLAY_SEEK = 0x315;

    static private final int CMD_PVR_PLAY_GET_PLAY_TIME = 0x316;

    /**
     * Shared by several getters that differ only in the sub-selector int written after it: 0 for
     * the length, size and service-type layout, 1 for trick mode, 3 for resolution and 4 for
     * channel id.
     */
    static private final int CMD_PVR_PLAY_GET_INFO = 0x317;

    /**
     * Used both to list the audio tracks and to find a track's list position before
     * CHANGE_AUDIO_TRACK is sent.
     */
    static private final int CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO = 0x318;

    static private final int CMD_PVR_PLAY_CHANGE_AUDIO_TRACK = 0x319;

    static private final int CMD_PVR_PLAY_SET_WINDOW_SIZE = 0x31a;

    static private final int CMD_PVR_PLAY_SET_AUDIO_TRACK_MODE = 0x31b;

    static private final int CMD_PVR_PLAY_GET_AUDIO_TRACK_MODE = 0x31c;

    // TS cmdIndex
    static private final int CMD_PVR_TIMESHIFT_START = 0x330;

    static private final int CMD_PVR_TIMESHIFT_STOP = 0x331;

    static private final int CMD_PVR_TIMESHIFT_PLAY = 0x332;

    static private final int CMD_PVR_TIMESHIFT_PAUSE = 0x333;

    static private final int CMD_PVR_TIMESHIFT_RESUME = 0x334;

    static private final int CMD_PVR_TIMESHIFT_TRICK = 0x335;

    static private final int CMD_PVR_TIMESHIFT_SEEK = 0x336;

    static private final int CMD_PVR_TIMESHIFT_GET_PLAY_TIME = 0x337;

    static private final int CMD_PVR_TIMESHIFT_GET_START_TIME = 0x338;

    static private final int CMD_PVR_TIMESHIFT_GET_REC_TIME = 0x339;

    /**
     * Queried with sub-selector 0; the returned status int is what pvrTimeShiftPause and
     * pvrTimeShiftPlay branch on.
     */
    static private final int CMD_PVR_TIMESHIFT_GET_INFO = 0x33a;

    // File Manager cmdIndex
    static private final int CMD_PVR_FILE_REMOVE = 0x320;

    static private final int CMD_PVR_FILE_RENAME = 0x321;

    static private final int CMD_PVR_FILE_GET_INFO = 0x322;

    static private final int CMD_PVR_FILE_SET_USER_DATA = 0x323;

    static private final int CMD_PVR_FILE_GET_USER_DATA = 0x324;

    /**
     * Upper bound on the key characters sent. Longer keys are cut, so a 200-character key sends a
     * length of 128 and only its first 128 characters.
     */
    static private final int HI_SVR_PVR_MAX_CIPHER_KEY_LEN = 128;

    // common
    private CommonCommandExecutor mCommonCommandExecutor = null;

    /**
     * Supplies the DTV time zone in minutes and the daylight value in hours used to convert
     * time-shift timestamps into Dates.
     */
    private TimeCommandExecutor mTimeCommandExecutor = null;

    /**
     * Default constructor
     */
    public PVRCommandExecutor() {
        super();
        // Both helpers are built once here: the common one serves pvrPlaySetSurface, and the time
        // one feeds the time-shift Date conversions.
        mCommonCommandExecutor = new CommonCommandExecutor();
        mTimeCommandExecutor = new TimeCommandExecutor();
    }

    /**
     * The record start.
     * 
     * @param pathname The recorded file stored in the memory path
     * @param durationTime The recording duration time
     * @return 0 on success
     */
    public int pvrRecordStart(int channelId, int frequency, String pathname, int durationTime) {
        Log.d("HiDtvMediaPlayer", "recordStart(" + frequency + "," + pathname + ","
                + durationTime + ",)");
        // Request layout: token, command, frequency, duration, a zero, path, then a zero in the
        // slot where the encrypted overload writes its encryption flag.
        Parcel requestParcel = Parcel.obtain();
        requestParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        requestParcel.writeInt(CMD_PVR_RECORD_START);
        requestParcel.writeInt(frequency);
        requestParcel.writeInt(durationTime);
        requestParcel.writeInt(0);
        requestParcel.writeString(pathname);
        requestParcel.writeInt(0);
        Parcel replyParcel = Parcel.obtain();
        // invokeex fills replyParcel, and its first int is the service result; it must be read
        // before both parcels are returned to the pool by recycle.
        this.invokeex(requestParcel, replyParcel);
        int result = replyParcel.readInt();
        requestParcel.recycle();
        replyParcel.recycle();
        return result;
    }

    /**
     * The record start with Encryption
     */
    public int pvrRecordStart(int channelId, int frequency, String pathname, int durationTime,
            PVREncryption pvrEncryption) {
        Log.d("HiDtvMediaPlayer", "recordStart Encryption(" + frequency + "," + pathname + ","
                + durationTime + ",)");
        // A null encryption object returns -1 before any parcel is obtained, so nothing needs
        // recycling on this path.
        if (pvrEncryption == null) {
            return -1;
        }
        Parcel requestParcel = Parcel.obtain();
        // getPvrKey must return non-null, because its length() is read below to size the key tail.
        String keyString = pvrEncryption.getPvrKey();
        requestParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        requestParcel.writeInt(CMD_PVR_RECORD_START);
        requestParcel.writeInt(frequency);
        requestParcel.writeInt(durationTime);
        requestParcel.writeInt(0);
        requestParcel.writeString(pathname);
        // Encryption type 8 sends flag 0 and any other type sends flag 1; the type itself is
        // written either way.
        if (pvrEncryption.getPvrEncryptionType() == 8) {
            requestParcel.writeInt(0);
        } else {
            requestParcel.writeInt(1);
        }
        requestParcel.writeInt(pvrEncryption.getPvrEncryptionType());
        // The capped count is written ahead of the characters so the service knows how many ints
        // follow.
        int keyLength = pvrEncryption.getPvrKey().length();
        if (keyLength > HI_SVR_PVR_MAX_CIPHER_KEY_LEN) {
            keyLength = HI_SVR_PVR_MAX_CIPHER_KEY_LEN;
        }
        requestParcel.writeInt(keyLength);
        // Each char is widened to an int and written on its own; a key of "abc" sends 3 followed
        // by 97, 98, 99.
        for (int i = 0; i < keyLength; i++) {
            requestParcel.writeInt(keyString.charAt(i));
        }
        Parcel replyParcel = Parcel.obtain();
        this.invokeex(requestParcel, replyParcel);
        int result = replyParcel.readInt();
        requestParcel.recycle();
        replyParcel.recycle();
        return result;
    }

    /**
     * Stop recording
     * 
     * @return 0 on success
     */
    public int pvrRecordStop(int recHandle) {
        Log.d("HiDtvMediaPlayer", "stopRecord()");
        // Only the stop index is sent; the helper's int result is returned as is.
        return this.excuteCommand(CMD_PVR_RECORD_STOP);
    }

    /**
     * Get the already recorded time.
     * 
     * @return The recorded time in seconds
     */
    public int pvrRecordGetAlreadyRecTime(int recHandle) {
        Log.d("HiDtvMediaPlayer", "getAlreadyRecTime()");
        // The helper's int is divided by 1000 with integer division, so the remainder is dropped:
        // 65999 gives 65.
        return excuteCommandGetII(CMD_PVR_RECORD_GET_REC_TIME) / 1000;
    }

    /**
     * Get the record tuner, always 0.
     */
    public int pvrRecordGetTuner(int recHandle) {
        // Answers locally without any service call.
        Log.d("HiDtvMediaPlayer", "getRecordTuner()");
        return 0;
    }

    /**
     * @return the record stat, -1 on failure
     */
    public int pvrRecordGetStatus(int recHandle) {
        Log.d("HiDtvMediaPlayer", "getRecordTuner()");
        // Stays -1 unless the reply status is 0.
        int recordStat = -1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_RECORD_GET_INFO);
        _data.writeInt(0);
        invokeex(_data, _reply);

        // The record state follows the status and is read only when the status is 0.
        if (_reply.readInt() == 0) {
            recordStat = _reply.readInt();
        }

        _data.recycle();
        _reply.recycle();
        return recordStat;
    }

    /**
     * Open the handle of the file to be play
     * 
     * @return 0 on success
     */
    public int pvrPlayOpen() {
        Log.d("HiDtvMediaPlayer", "pvrPlayOpen");
        return 0;
    }

    /**
     * To close a file handle
     * 
     * @return 0 on success
     */
    public int pvrPlayClose() {
        Log.d("HiDtvMediaPlayer", "pvrPlayClose");
        return 0;
    }

    /**
     * The media player to start playing the file
     * 
     * @param pathname The file name
     * @return 0 on success
     */
    public int pvrPlayStart(String pathname) {
        Log.d("HiDtvMediaPlayer", "pvrPlayStart");
        // The unencrypted layout ends with the flag; no type, key length or key characters follow
        // it.
        Parcel requestParcel = Parcel.obtain();
        requestParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        requestParcel.writeInt(CMD_PVR_PLAY_START);
        requestParcel.writeString(pathname);
        requestParcel.writeInt(0); // mEncryptionflag
        Parcel replyParcel = Parcel.obtain();
        this.invokeex(requestParcel, replyParcel);
        int result = replyParcel.readInt();
        requestParcel.recycle();
        replyParcel.recycle();
        return result;
    }

    /**
     * File playing with Encryption
     */
    public int pvrPlayStart(String pathname, PVREncryption pvrEncryption) {
        Log.d("HiDtvMediaPlayer", "pvrPlayStart: Encryption");
        if (pvrEncryption == null) {
            return -1;
        }
        // Same encryption tail as the encrypted record start: flag, type, capped length, then one
        // int per key character.
        Parcel requestParcel = Parcel.obtain();
        requestParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        requestParcel.writeInt(CMD_PVR_PLAY_START);
        Log.i("HiDtvMediaPlayer", "the filepath is:" + pathname);
        requestParcel.writeString(pathname);
        if (pvrEncryption.getPvrEncryptionType() == 8) { // mEncryptionflag
            requestParcel.writeInt(0);
        } else {
            requestParcel.writeInt(1);
        }
        requestParcel.writeInt(pvrEncryption.getPvrEncryptionType());
        int keyLength = pvrEncryption.getPvrKey().length();
        if (keyLength > HI_SVR_PVR_MAX_CIPHER_KEY_LEN) {
            keyLength = HI_SVR_PVR_MAX_CIPHER_KEY_LEN;
        }
        requestParcel.writeInt(keyLength);
        for (int i = 0; i < keyLength; i++) {
            // getPvrKey() is called again on each pass, so it has to keep returning the same
            // string for the length read above to stay valid.
            requestParcel.writeInt(pvrEncryption.getPvrKey().charAt(i));
        }
        Parcel replyParcel = Parcel.obtain();
        this.invokeex(requestParcel, replyParcel);
        int result = replyParcel.readInt();
        requestParcel.recycle();
        replyParcel.recycle();
        return result;
    }

    /**
     * Stop playing the media file
     * 
     * @return 0 on success
     */
    public int pvrPlayStop() {
        Log.d("HiDtvMediaPlayer", "pvrPlayStop");
        // Play control calls pass only the command index through the inherited excuteCommand and
        // return its int unchanged.
        return this.excuteCommand(CMD_PVR_PLAY_STOP);
    }

    /**
     * To pause the playing media file
     * 
     * @return 0 on success
     */
    public int pvrPlayPause() {
        Log.d("HiDtvMediaPlayer", "pvrPlayPause");
        return this.excuteCommand(CMD_PVR_PLAY_PAUSE);
    }

    /**
     * Continue playing the media file
     * 
     * @return 0 on success
     */
    public int pvrPlayResume() {
        Log.d("HiDtvMediaPlayer", "pvrPlayResume");
        return this.excuteCommand(CMD_PVR_PLAY_RESUME);
    }

    /**
     * Trick play
     * 
     * @param trickMode Trick Mode
     * @return 0 on success
     */
    public int pvrPlayTrickPlay(EnTrickMode trickMode) {
        Log.d("HiDtvMediaPlayer", "pvrPlayTrickPlay");
        // A null mode returns -1 without contacting the service.
        if (trickMode == null) {
            return -1;
        }

        // The int from the enum's getValue() is what crosses to the service.
        return this.excuteCommand(CMD_PVR_PLAY_TRICK, trickMode.getValue());
    }

    /**
     * Get current trick mode
     * 
     * @return current trick mode
     */
    public EnTrickMode pvrPlayGetCurrentTrickMode() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetCurrentTrickMode");
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_PLAY_GET_INFO);
        // Sub-selector 1 asks for the trick-mode layout of the info reply.
        _data.writeInt(1);
        invokeex(_data, _reply);
        EnTrickMode enTrickMode;
        // Reply layout: status, stream type (skipped), then the trick-mode value. Any non-zero
        // status yields INVALID_TRICK_MODE instead.
        if (_reply.readInt() == 0) {
            _reply.readInt(); // StreamType
            enTrickMode = EnTrickMode.valueOf(_reply.readInt());
        } else {
            enTrickMode = EnTrickMode.INVALID_TRICK_MODE;
        }
        _data.recycle();
        _reply.recycle();
        return enTrickMode;
    }

    /**
     * Jump to the corresponding position of a file
     * 
     * @param posMillis Jump to the corresponding position, in milliseconds
     * @return 0 on success
     */

    public int pvrPlaySeekTo(int posMillis) {
        Log.d("HiDtvMediaPlayer", "pvrPlaySeekTo");
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_PLAY_SEEK);
        _data.writeInt(0);
        // A zero int precedes the position, which is widened from int to long; for example, 90000
        // ms is sent as the long 90000.
        _data.writeLong(posMillis);
        invokeex(_data, _reply);
        int result = _reply.readInt();
        _data.recycle();
        _reply.recycle();
        return result;
    }

    /**
     * Get the current audio component of the playing file
     */
    public AudioComponent pvrPlayGetCurrentAudio() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetCurrentAudio");
        LocalAudioComponent localAudioComponent = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO);
        invokeex(_data, _reply);
        // Decoding of the multi-audio reply is handed to the inherited getAudioComponentFromReply,
        // and the parcels are recycled only after it returns.
        localAudioComponent = getAudioComponentFromReply(_reply);
        _data.recycle();
        _reply.recycle();
        return localAudioComponent;
    }

    /**
     * Returns null, not an empty list, when the status is non-zero or the reported track count is
     * 0 or less.
     */
    public List<AudioComponent> pvrPlayGetAudioComponents() {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        List<AudioComponent> r_list = null;
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO);
        invokeex(_data, _reply);
        // Reply layout: status, track count, one extra header int, then eight ints and two strings
        // per track.
        if (_reply.readInt() == 0) {
            int size = _reply.readInt();
            // The skipped header int must still be read so that the per-track fields line up.
            _reply.readInt();
            if (size > 0) {
                List<AudioComponent> list = new ArrayList<AudioComponent>();
                for (int i = 0; i < size; i++) {
                    LocalAudioComponent localAudioComponent = new LocalAudioComponent();
                    int pid = _reply.readInt();
                    localAudioComponent.setPID(pid);

                    int audioType = _reply.readInt();
                    localAudioComponent.setType(EnStreamType.valueOf(audioType));

                    localAudioComponent.setADType(EnAudioType.valueOf(_reply.readInt()));

                    // Three per-track ints go unused here but must be consumed to keep the read
                    // cursor on the track-mode field.
                    _reply.readInt();
                    _reply.readInt();
                    _reply.readInt();

                    int audioTrackMode = _reply.readInt();
                    // The service's track-mode int is mapped to the Java enum by the inherited
                    // baseConverToJavaTrack.
                    localAudioComponent.setAudioTrackMode(baseConverToJavaTrack(audioTrackMode));
                    _reply.readInt();
                    String strName = _reply.readString();
                    localAudioComponent.setLanguageCode(strName);

                    // The second per-track string is read only to advance the cursor to the next
                    // track.
                    _reply.readString();

                    list.add(localAudioComponent);

                    Log.d("HiDtvMediaPlayer", "getAudioComponents:languageCode = " + strName + "pid = "
                            + pid + "audioType = " + audioType);

                }

                r_list = list;
            }
        }

        _data.recycle();
        _reply.recycle();
        return r_list;
    }

    /**
     * Select the audio track with the PID of the given component
     */
    public int pvrPlaySelectAudio(AudioComponent audio) {

        // A null component returns -1 before any parcel is obtained.
        if (null == audio) {
            Log.e("HiDtvMediaPlayer", "the param of audio is null");
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "languageCode:" + audio.getLanguageCode() + ",pid:"
                + audio.getPID() + ",type:" + audio.getType());
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        // This first round trip only locates the track, because the change command below takes a
        // position in this list, not a PID.
        _data.writeInt(CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO);
        invokeex(_data, _reply);
        int result = _reply.readInt();
        int index = 0;
        boolean isAudioFlag = false;
        if (result == 0) {
            int size = _reply.readInt();
            // The per-track layout must match pvrPlayGetAudioComponents: a PID, seven more ints
            // and two strings, so eight ints in total.
            _reply.readInt();

            for (int i = 0; i < size; i++) {
                int pid = _reply.readInt();
                for (int j = 0; j < 7; j++) { // skip the remaining int fields of this track
                    _reply.readInt();
                }
                _reply.readString();
                _reply.readString();
                // The first PID match wins, so duplicate PIDs resolve to the lower index. With
                // PIDs 0x101 and 0x102 and a requested 0x102, the index sent is 1.
                if (pid == audio.getPID()) {
                    index = i;
                    isAudioFlag = true;
                    break;
                }

            }
        }

        _data.recycle();
        _reply.recycle();
        // No match, or a non-zero status from the list query, returns -1 and sends no change
        // command.
        if (!isAudioFlag) {
            Log.e("HiDtvMediaPlayer", "not find this audio track");
            return -1;
        }

        // The switch needs a fresh parcel pair because the first pair was already recycled.
        Parcel _data1 = Parcel.obtain();
        Parcel _reply1 = Parcel.obtain();
        _data1.writeInterfaceToken("hisi.dtv.IDTVService");
        _data1.writeInt(CMD_PVR_PLAY_CHANGE_AUDIO_TRACK);
        _data1.writeInt(index);
        this.invokeex(_data1, _reply1);
        result = _reply1.readInt();
        _data1.recycle();
        _reply1.recycle();
        return result;
    }

    /**
     * Set the play window rectangle
     */
    public int pvrPlaySetWindowRect(Rect rect) {
        if (null == rect) {
            Log.e("HiDtvMediaPlayer", "the param of rect is null");
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "setWindowRect(" + rect.left + "," + rect.top + ","
                + rect.right + "," + rect.bottom + ")");

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_PLAY_SET_WINDOW_SIZE);
        _data.writeInt(rect.left);
        _data.writeInt(rect.top);
        // The service takes an origin plus a size, so right and bottom become width and height:
        // the rectangle (100,50,740,410) sends 100, 50, 640, 360.
        _data.writeInt(rect.width());
        _data.writeInt(rect.height());
        invokeex(_data, _reply);
        int result = _reply.readInt();
        _data.recycle();
        _reply.recycle();
        return result;
    }

    /**
     * Not supported, always returns null
     */
    public Rect pvrPlayGetWindowRect() {
        Log.e("HiDtvMediaPlayer", "pvrPlayGetWindowRect not support");
        return null;
    }

    /**
     * Gets the file length
     * 
     * @return The method returns the file length, -1 on failure
     */

    public long pvrPlayGetSize() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetSize");
        // Stays -1 unless the reply status is 0.
        long fileSize = -1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_PLAY_GET_INFO);
        _data.writeInt(0);
        invokeex(_data, _reply);

        // The selector-0 reply holds status, two ints, stream length in seconds, then the file
        // size as a long, so three ints must be read before readLong.
        if (_reply.readInt() == 0) {
            _reply.readInt();
            _reply.readInt();
            _reply.readInt(); // StreamLenInSec
            fileSize = _reply.readLong();
        }
        _data.recycle();
        _reply.recycle();
        return fileSize;
    }

    /**
     * Duration time
     * 
     * @return In seconds
     */
    public int pvrPlayGetDuration() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetDuration");
        // Returns 0 when the status is non-zero.
        int totalSec = 0;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_PLAY_GET_INFO);
        _data.writeInt(0);
        invokeex(_data, _reply);

        // The length is the third int after the status.
        if (_reply.readInt() == 0) {
            _reply.readInt();
            _reply.readInt();
            totalSec = _reply.readInt(); // StreamLenInSec
        }

        _data.recycle();
        _reply.recycle();
        return totalSec;
    }

    /**
     * Get media file resolution, that is, width and height of media files
     * 
     * @return The method returns the media type of media files resolution
     */
    public Resolution pvrPlayGetVideoResolution() {
        Resolution resolution = null;
        Log.d("HiDtvMediaPlayer", "pvrPlayGetVideoResolution");

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_PLAY_GET_INFO);
        // Sub-selector 3: after the status come one skipped int, then width and height.
        _data.writeInt(3);
        invokeex(_data, _reply);
        int result = _reply.readInt();
        // A new Resolution is returned even on failure, so callers always get an object; its
        // fields keep their defaults unless the status is 0.
        resolution = new Resolution();
        if (result == 0) {
            _reply.readInt();
            resolution.width = _reply.readInt();
            resolution.height = _reply.readInt();
        }

        _data.recycle();
        _reply.recycle();
        return resolution;
    }

    /**
     * Get the channel ID of the playing file, 0 on failure
     */
    public int pvrPlayGetCurChnId() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetCurChnId");

        int chnId = 0;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_PLAY_GET_INFO);
        // Sub-selector 4: the reply is a status followed by the channel id, and 0 is returned on
        // failure.
        _data.writeInt(4);
        invokeex(_data, _reply);

        if (_reply.readInt() == 0) {
            chnId = _reply.readInt();
        }

        _data.recycle();
        _reply.recycle();
        return chnId;
    }

    /**
     * @return execute result
     */
    public int pvrPlaySetTrackMode(EnAudioTrackMode enTrackMode) {
        Log.d("HiDtvMediaPlayer", "pvrplay setTrackMode(" + enTrackMode + ")");
        // The Java enum goes through the inherited converToStackTrack before it is sent as the
        // single argument.
        return excuteCommand(CMD_PVR_PLAY_SET_AUDIO_TRACK_MODE,
                converToStackTrack(enTrackMode));
    }

    /**
     * @return the audio track mode, AUDIO_TRACK_BUTT if unknown
     */
    public EnAudioTrackMode pvrPlayGetTrackMode() {
        Log.d("HiDtvMediaPlayer", "getTrackMode()");
        EnAudioTrackMode enTrackMode = EnAudioTrackMode.AUDIO_TRACK_BUTT;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_PLAY_GET_AUDIO_TRACK_MODE);
        invokeex(_data, _reply);
        // Mapping: 0, 2 and 3 give STEREO, 1 gives DOUBLE_MONO, 4 gives DOUBLE_LEFT and 5 gives
        // DOUBLE_RIGHT. Any other value, or a non-zero status, leaves AUDIO_TRACK_BUTT.
        if (_reply.readInt() == 0) {
            int ret = _reply.readInt();
            switch (ret) {
            case 0:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;

            case 1:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO;
                break;

            case 2:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;

            case 3:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;

            case 4:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT;
                break;

            case 5:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT;
                break;

            default:
                break;
            }
        }

        _data.recycle();
        _reply.recycle();
        Log.d("HiDtvMediaPlayer", "getTrackMode(),enTrackMode = " + enTrackMode);
        return enTrackMode;

    }

    /**
     * True for the play stream RADIO.
     * 
     * @return True for the play file RADIO
     */

    public boolean pvrPlayIsRadio() {
        Log.d("HiDtvMediaPlayer", "pvrPlayIsRadio");

        Log.d("HiDtvMediaPlayer", "pvrPlayGetVideoResolution");
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_PLAY_GET_INFO);
        _data.writeInt(0);
        invokeex(_data, _reply);
        // Keeps 0 if the query fails, and EnServiceType.valueOf(0) is still evaluated, so the
        // result then depends on what 0 maps to.
        int temp = 0;
        int result = _reply.readInt();
        if (result == 0) {
            _reply.readInt();
            _reply.readInt();
            _reply.readInt(); // StreamLenInSec
            _reply.readLong(); // file size
            // The service type comes after the same selector-0 fields read by pvrPlayGetSize: two
            // ints, the length, the size long, then this int.
            temp = _reply.readInt();
        }
        EnServiceType serviceType = EnServiceType.valueOf(temp);
        boolean bRet = false;
        // Only these three radio service types count as radio; every other type gives false.
        if (serviceType == EnServiceType.RADIO
                || serviceType == EnServiceType.FM_RADIO
                || serviceType == EnServiceType.ADVANCED_CODEC_RADIO) {
            bRet = true;
        } else {
            bRet = false;
        }
        _data.recycle();
        _reply.recycle();
        return bRet;
    }

    /**
     * Obtain the current position of the media file
     * 
     * @return The current position of the media file
     */
    public int pvrPlayGetCurrentPosition() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetCurrentPosition");
        // The helper's value is returned unchanged, without the /1000 scaling applied to the
        // record and time-shift times.
        return excuteCommandGetII(CMD_PVR_PLAY_GET_PLAY_TIME);
    }

    public int pvrPlaySetSurface(Surface surface, int screenWidth, int screenHeight) {
        // Delegates to the common executor created in the constructor.
        return mCommonCommandExecutor.commSetSurface(surface, screenWidth, screenHeight);
    }

    /**
     * Time shift pause
     * 
     * @param tsHandle TS Handle
     * @return 0 on success
     */
    public int pvrTimeShiftPause(int tsHandle) {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftPause");
        int result = 0;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        // The time-shift state is read first because the command sent depends on it.
        _data.writeInt(CMD_PVR_TIMESHIFT_GET_INFO);
        _data.writeInt(0);
        invokeex(_data, _reply);
        result = _reply.readInt();
        // A non-zero query status is returned as is and nothing else is sent.
        if (result == 0) {
            int temp = _reply.readInt();
            int status = temp;
            Log.d("HiDtvMediaPlayer", "GetPlayStatus(), status = " + status);
            // Statuses 1 to 4 send a pause with argument 0, and status 5 sends a time-shift start
            // with arguments 900, 0, 0 instead. Any other status sends nothing and returns the 0
            // from the successful query.
            switch (status) {
            case 1:
            case 2:
            case 3:
            case 4:
                result = excuteCommand(CMD_PVR_TIMESHIFT_PAUSE, 0);

                break;
            case 5:
                result = excuteCommand(CMD_PVR_TIMESHIFT_START, 900, 0, 0);
                break;

            default:
                break;
            }
        }

        _data.recycle();
        _reply.recycle();
        return result;
    }

    /**
     * Start time shift with Encryption
     */
    public int pvrTimeShiftStart(int tsHandle, int recTimeSceond, int fileSize,
            PVREncryption pvrEncryption) {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftStart Encryption time = " + recTimeSceond
                + " filesize = " + fileSize);
        if (pvrEncryption == null) {
            return -1;
        }
        Parcel requestParcel = Parcel.obtain();
        requestParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        requestParcel.writeInt(CMD_PVR_TIMESHIFT_START);
        requestParcel.writeInt(recTimeSceond);
        requestParcel.writeInt(fileSize);
        // Same encryption tail as the other encrypted requests, placed here after the record time
        // and file size.
        if (pvrEncryption.getPvrEncryptionType() == 8) {
            requestParcel.writeInt(0); // mEncryptionflag
        } else {
            requestParcel.writeInt(1); // mEncryptionflag
        }
        requestParcel.writeInt(pvrEncryption.getPvrEncryptionType());
        int keyLength = pvrEncryption.getPvrKey().length();
        if (keyLength > HI_SVR_PVR_MAX_CIPHER_KEY_LEN) {
            keyLength = HI_SVR_PVR_MAX_CIPHER_KEY_LEN;
        }
        requestParcel.writeInt(keyLength);
        for (int i = 0; i < keyLength; i++) {
            requestParcel.writeInt(pvrEncryption.getPvrKey().charAt(i));
        }
        Parcel replyParcel = Parcel.obtain();
        this.invokeex(requestParcel, replyParcel);
        int result = replyParcel.readInt();
        requestParcel.recycle();
        replyParcel.recycle();
        return result;
    }

    // Stop time shift
    public int pvrTimeShiftStop(int tsHandle) {
        Log.d("HiDtvMediaPlayer", "stopTimeShift");
        // Stop carries a single argument of 1.
        return excuteCommand(CMD_PVR_TIMESHIFT_STOP, 1);
    }

    public int pvrEncryptionTimeShiftPlay(PVREncryption pvrEncryption) {
        Log.d("HiDtvMediaPlayer", "pvrEncryptionTimeShiftPlay");
        if (pvrEncryption == null) {
            return -1;
        }
        Parcel requestParcel = Parcel.obtain();
        requestParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        requestParcel.writeInt(CMD_PVR_TIMESHIFT_PLAY);

        // Same encryption tail as the other encrypted requests, written directly after the command
        // index.
        if (pvrEncryption.getPvrEncryptionType() == 8) {
            requestParcel.writeInt(0); // mEncryptionflag
        } else {
            requestParcel.writeInt(1); // mEncryptionflag
        }
        requestParcel.writeInt(pvrEncryption.getPvrEncryptionType());
        int keyLength = pvrEncryption.getPvrKey().length();
        if (keyLength > HI_SVR_PVR_MAX_CIPHER_KEY_LEN) {
            keyLength = HI_SVR_PVR_MAX_CIPHER_KEY_LEN;
        }
        requestParcel.writeInt(keyLength);
        for (int i = 0; i < keyLength; i++) {
            requestParcel.writeInt(pvrEncryption.getPvrKey().charAt(i));
        }
        Parcel replyParcel = Parcel.obtain();
        this.invokeex(requestParcel, replyParcel);
        int result = replyParcel.readInt();
        requestParcel.recycle();
        replyParcel.recycle();
        return result;

    }

    // Play time shift
    public int pvrTimeShiftPlay(int tsHandle, PVREncryption pvrEncryption) {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftPlay");

        int result = 0;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_TIMESHIFT_GET_INFO);
        _data.writeInt(0);
        invokeex(_data, _reply);
        result = _reply.readInt();
        // Status 0 starts encrypted play through pvrEncryptionTimeShiftPlay, which returns -1 for
        // a null pvrEncryption. Any other status resumes with argument 0 and does not use the
        // encryption object.
        if (result == 0) {
            int temp = _reply.readInt();
            int status = temp;
            Log.d("HiDtvMediaPlayer", "GetPlayStatus(), status = " + status);
            switch (status) {
            case 0:
                result = pvrEncryptionTimeShiftPlay(pvrEncryption);
                break;

            default:
                result = excuteCommand(CMD_PVR_TIMESHIFT_RESUME, 0);
                break;
            }
        }

        _data.recycle();
        _reply.recycle();
        return result;

    }

    // Get current trick mode
    public EnTrickMode pvrTimeShiftGetCurrentTrickMode(int tsHandle) {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftGetCurrentTrickMode");
        // Reuses the playback info query with sub-selector 1, so time-shift and file playback read
        // the trick mode the same way.
        return pvrPlayGetCurrentTrickMode();
    }

    /**
     * Trick play
     * 
     * @param trickMode Trick Mode
     * @return 0 on success
     */
    public int pvrTimeShiftTrickPlay(int tsHandle, EnTrickMode trickMode) {
        if (trickMode == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "startTrickPlay(" + trickMode + ") value = "
                + trickMode.getValue());
        // Uses the time-shift trick index with the same enum value that pvrPlayTrickPlay sends.
        return excuteCommand(CMD_PVR_TIMESHIFT_TRICK, trickMode.getValue());
    }

    /**
     * Jump to the corresponding position of a file
     * 
     * @param offsetSeconds Jump to the corresponding position of the second counter
     * @return 0 on success
     */
    public int pvrTimeShiftSeekPlay(int tsHandle, long offsetSeconds) {
        Log.d("HiDtvMediaPlayer", "seekPlay(" + offsetSeconds + ")");
        // The narrowing cast wraps offsets outside the int range; for example, 4294967396 is sent
        // as 100.
        return excuteCommand(CMD_PVR_TIMESHIFT_SEEK, (int) offsetSeconds);
    }

    /**
     * Get the begin time
     * 
     * @return Begin time
     */
    public Date pvrTimeShiftGetBeginTime(int tsHandle) {
        Log.d("HiDtvMediaPlayer", "getTimeShitBeginTime()");
        Parcel _data = Parcel.obtain();
        Parcel _replay = Parcel.obtain();
        Date result = null;
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_TIMESHIFT_GET_START_TIME);
        // Unlike the excuteCommand-based time-shift calls, the handle itself is written as the
        // argument.
        _data.writeInt(tsHandle);
        invokeex(_data, _replay);
        if (_replay.readInt() == 0) {
            int cost = _replay.readInt();
            Calendar c = Calendar.getInstance();
            int zoneOffset = c.get(Calendar.ZONE_OFFSET);
            int dstOffset = c.get(Calendar.DST_OFFSET);
            int timezoneMinutes = mTimeCommandExecutor.timeGetDtvTimeZone();
            int tmpAdd = timezoneMinutes * 60;
            int daylightHours = mTimeCommandExecutor.timeGetDtvDaylight();
            tmpAdd += daylightHours * 3600;
            // Treats the reply value as seconds, removes the device's zone and DST offsets
            // (milliseconds divided to seconds), adds DTV zone minutes times 60 plus daylight
            // hours times 3600, then scales to milliseconds. Example: 1000000 with a device offset
            // of 3600000 ms, a DTV zone of 60 and daylight 0 gives 1000000 - 3600 + 3600, so
            // Date(1000000000).
            long time = ((long) cost - (zoneOffset + dstOffset) / 1000 + tmpAdd) * 1000L;
            result = new Date(time);
        }

        _data.recycle();
        _replay.recycle();

        return result;
    }

    /**
     * Get the played time
     */
    public Date pvrTimeShiftGetPlayedTime(int tsHandle) {
        Log.d("HiDtvMediaPlayer", "getTimeShitBeginTime()");
        Parcel _data = Parcel.obtain();
        Parcel _replay = Parcel.obtain();
        Date result = null;
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_TIMESHIFT_GET_PLAY_TIME);
        _data.writeInt(tsHandle);
        invokeex(_data, _replay);
        // Applies the same conversion as pvrTimeShiftGetBeginTime to the play-time reply, and
        // returns null on a non-zero status.
        if (_replay.readInt() == 0) {
            int cost = _replay.readInt();
            Calendar c = Calendar.getInstance();
            int zoneOffset = c.get(Calendar.ZONE_OFFSET);
            int dstOffset = c.get(Calendar.DST_OFFSET);
            int timezoneMinutes = mTimeCommandExecutor.timeGetDtvTimeZone();
            int tmpAdd = timezoneMinutes * 60;
            int daylightHours = mTimeCommandExecutor.timeGetDtvDaylight();
            tmpAdd += daylightHours * 3600;
            long time = ((long) cost - (zoneOffset + dstOffset) / 1000 + tmpAdd) * 1000L;
            result = new Date(time);
        }

        _data.recycle();
        _replay.recycle();

        return result;
    }

    /**
     * Get the begin time(seconds)
     * 
     * @return Begin time(seconds)
     */
    public int pvrTimeShiftGetBeginSecond(int tsHandle) {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftGetBeginSecond()");
        int result = 0;
        Parcel _data = Parcel.obtain();
        Parcel _replay = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_TIMESHIFT_GET_START_TIME);
        _data.writeInt(tsHandle);
        invokeex(_data, _replay);
        if (_replay.readInt() == 0) {
            // Same start-time command as pvrTimeShiftGetBeginTime, but here the raw value is
            // divided by 1000 with truncation: 125400 gives 125.
            result = _replay.readInt() / 1000;// seconds
        }

        _data.recycle();
        _replay.recycle();

        return result;
    }

    /**
     * Get the played time(seconds)
     */
    public int pvrTimeShiftGetPlaySecond(int tsHandle) {
        Log.d("HiDtvMediaPlayer", "getTimeShitBeginTime()");
        Parcel _data = Parcel.obtain();
        Parcel _replay = Parcel.obtain();
        int result = 0;
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_TIMESHIFT_GET_PLAY_TIME);
        _data.writeInt(tsHandle);
        invokeex(_data, _replay);
        if (_replay.readInt() == 0) {
            // Integer division by 1000; 0 is returned on a non-zero status.
            result = _replay.readInt() / 1000;// seconds
        }

        _data.recycle();
        _replay.recycle();
        return result;
    }

    /**
     * Get the current tsFile length
     * 
     * @return In seconds
     */
    public int pvrTimeShiftGetRecordTime(int tsHandle) {
        Log.d("HiDtvMediaPlayer", "getTimeShiftRecordTime()");
        // Same /1000 truncation as pvrRecordGetAlreadyRecTime.
        return excuteCommandGetII(CMD_PVR_TIMESHIFT_GET_REC_TIME) / 1000;
    }

    /**
     * Remove a PVR file
     */
    public int pvrDeleteFile(String pathName) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_FILE_REMOVE);
        // The path is the only argument, and the reply int is returned unchanged.
        _data.writeString(pathName);
        invokeex(_data, _reply);
        int result = _reply.readInt();
        _data.recycle();
        _reply.recycle();
        return result;
    }

    /**
     * Rename a PVR file
     */
    public int pvrRenameFile(String pathNameOld, String pathNameNew) {

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_FILE_RENAME);
        // The old path is written first, then the new one; swapping them would rename in the
        // opposite direction.
        _data.writeString(pathNameOld);
        _data.writeString(pathNameNew);
        invokeex(_data, _reply);
        int result = _reply.readInt();
        _data.recycle();
        _reply.recycle();
        return result;
    }

    public int pvrSetUserdata(String fileName, String data) {
        Log.e("HiDtvMediaPlayer", "pvrSetUserdata " + fileName + " Data: " + data);

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_FILE_SET_USER_DATA);
        _data.writeString(fileName);
        // File name first, then the data string.
        _data.writeString(data);
        invokeex(_data, _reply);
        int result = _reply.readInt();
        _data.recycle();
        _reply.recycle();
        return result;
    }

    public String pvrGetUserdata(String fileName) {

        String userData = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(CMD_PVR_FILE_GET_USER_DATA);
        _data.writeString(fileName);
        invokeex(_data, _reply);
        // Returns null when the status is non-zero.
        if (_reply.readInt() == 0) {
            userData = _reply.readString();
        }
        _data.recycle();
        _reply.recycle();
        return userData;
    }
}
