/*
 * Sends subtitle commands to the DTV service as Parcel transactions and turns the replies into
 * SubtitleComponent objects. Each request starts with the interface token and a command code, and
 * each reply starts with a status int where 0 means success. The subtitle list always puts a
 * synthetic "off" entry at position 0, and the service tracks follow at positions 1 to n.
 * subtSelectSubtitle maps a position back to the service's zero-based index (pos - 1), and
 * position 0 instead turns subtitle display off through the set-mode command.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.network.service.EnSubtComponentType;
import com.selnelor.dtv.network.service.EnSubtitleType;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.huawei.dtv.network.service.LocalSubtitleComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SubtCommandExecutor extends CommandExecutor {
    private static final String ON_STATUS = "on";

    private static final String OFF_STATUS = "off";

    /**
     * Command codes written after the interface token in the requests built here; the service
     * selects the operation by this value.
     */
    private static final int CMD_SUBT_SET_MODE = 0xC01;

    private static final int CMD_SUBT_GET_MODE = 0xC02;

    private static final int CMD_SUBT_GET_LIST = 0xC03;

    private static final int CMD_SUBT_SWITCH = 0xC04;

    private static final int CMD_SUBT_SET_LANG = 0xC06;

    private static final int CMD_SUBT_GET_LANG = 0xC05;

    private static final int CMD_SUBT_SET_HOH_PREFERRED = 0xC07;

    private static final int CMD_SUBT_GET_HOH_PREFERRED = 0xC08;

    /**
     * Position 0 is the value subtSelectSubtitle reads as "turn subtitles off", so this entry must
     * keep pos 0; the language code "off" is what a list shows for it, and a new instance is built
     * on every call.
     */
    public SubtitleComponent subtGetOffItem() {
        LocalSubtitleComponent off = new LocalSubtitleComponent();
        off.setLanguageCode(OFF_STATUS);
        off.setPID(0);
        off.setSubtitleType(EnSubtitleType.SUBTITLE);
        off.setSubtComponentType(EnSubtComponentType.NORMAL);
        off.setPos(0);
        off.setHdSubtitleFlag(false);
        return off;
    }

    /**
     * Reply layout is status, track count, current index, then seven ints per track; returns null
     * when the status is non-zero or the count is 0 or less.
     */
    public List<SubtitleComponent> subtGetList() {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_SUBT_GET_LIST);
        invokeex(request, reply);
        int listcnt = 0;
        List<SubtitleComponent> list = null;
        if (0 == reply.readInt()) {
            listcnt = reply.readInt();
            // The current-track index is read only to move past it, because the track records
            // follow it.
            reply.readInt();
            list = getSubtListFromReply(listcnt, reply);
        }

        request.recycle();
        reply.recycle();
        return list;
    }

    public SubtitleComponent subtGetCurrentSubtitle(int playid) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_SUBT_GET_LIST);
        // Returned as an empty component when the call fails or the index is out of range, so
        // callers get a non-null value.
        SubtitleComponent subtitle = new LocalSubtitleComponent();
        invokeex(request, reply);
        if (0 == reply.readInt()) {
            int listcnt = reply.readInt();
            int curr = reply.readInt();
            List<SubtitleComponent> list = getSubtListFromReply(listcnt, reply);
            if (null != list) {
                // The service index counts from 0 without the off entry, so it is shifted by one:
                // -1 becomes 0 (the off item), and 2 becomes 3, the third service track; the list
                // size is count + 1.
                curr++;
                if (curr >= 0 && curr < list.size()) {
                    subtitle = list.get(curr);
                }
            }
        }
        request.recycle();
        reply.recycle();
        return subtitle;
    }

    public int subtSetHohAvailable(int playid, boolean capability) {
        return -1;
    }

    public int subtSelectSubtitle(int playid, SubtitleComponent sc) {
        if (sc == null) {
            Log.e("HiDtvMediaPlayer", "the param of subitleComponent is null");
            return -1;
        }
        // Position 0 is the off entry, so instead of switching tracks this sends set-mode 0.
        if (sc.getPos() == 0) {
            return subtShow(playid, false);
        } else {
            Log.d("HiDtvMediaPlayer", "selectSubtitle(position = " + sc.getPos() + ")");
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            request.writeInterfaceToken("hisi.dtv.IDTVService");
            request.writeInt(CMD_SUBT_SWITCH);
            // Converts the list position back to the service index, e.g. position 3 is sent as 2.
            request.writeInt(sc.getPos() - 1);
            invokeex(request, reply);
            int ret = reply.readInt();
            request.recycle();
            reply.recycle();
            Log.d("HiDtvMediaPlayer", "ret = " + ret);
            return ret;
        }
    }

    public int subtShow(int playid, boolean enable) {
        Log.d("HiDtvMediaPlayer", "showSubtitle(" + enable + ")");
        return excuteCommand(CMD_SUBT_SET_MODE, enable ? 1 : 0);
    }

    public boolean subtIsVisible(int playid) {
        Log.d("HiDtvMediaPlayer", "isSubtitleVisible()");
        return excuteCommandGetII(CMD_SUBT_GET_MODE) == 1;
    }

    /**
     * Sends the same set-mode command with the same value as subtShow(false); subtResume matches
     * subtShow(true).
     */
    public int subtPause(int playid) {
        Log.d("HiDtvMediaPlayer", "pauseSubtitle()");
        return excuteCommand(CMD_SUBT_SET_MODE, 0);
    }

    public int subtResume(int playid) {
        Log.d("HiDtvMediaPlayer", "resumeSubtitle()");
        return excuteCommand(CMD_SUBT_SET_MODE, 1);
    }

    /**
     * Sends two separate transactions, slot 0 with the first language and then slot 1 with the
     * second. The return value is the second call's status, so a failure of the first is only
     * logged.
     */
    public int subtSetLanguage(String firstlanguage, String seclanguage) {
        Log.d("HiDtvMediaPlayer", "setSubtitleLanguage()");
        Log.d("HiDtvMediaPlayer", "setSubtLang(" + firstlanguage + " : " + seclanguage + ")");

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = -1;
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_SUBT_SET_LANG);
        request.writeInt(0);
        request.writeString(firstlanguage);
        invokeex(request, reply);
        ret = reply.readInt();
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "setSubtitleLanguage fail, ret = " + ret);
        }
        request.recycle();
        reply.recycle();

        // Fresh Parcels are needed here because the first pair was recycled just above.
        request = Parcel.obtain();
        reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_SUBT_SET_LANG);
        request.writeInt(1);
        request.writeString(seclanguage);
        invokeex(request, reply);
        ret = reply.readInt();
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "setSubtitleLanguage fail, ret = " + ret);
        }
        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * On success returns exactly two strings, the first language and then the second, in the order
     * the reply holds them; otherwise returns null.
     */
    public List<String> subtGetLanguage() {
        Log.d("HiDtvMediaPlayer", "GetSubtitleLanguage()");

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        List<String> lang = null;
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_SUBT_GET_LANG);
        invokeex(request, reply);
        int ret = reply.readInt();
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "GetSubtitleLanguage fail, ret = " + ret);
        } else {
            lang = new ArrayList<String>();
            lang.add(reply.readString());
            lang.add(reply.readString());
        }
        request.recycle();
        reply.recycle();

        return lang;
    }

    public int subtSetHohStatus(int playid, boolean hohStatus) {
        Log.d("HiDtvMediaPlayer", "subtSetHohStatus()");
        return excuteCommand(CMD_SUBT_SET_HOH_PREFERRED, hohStatus ? 1 : 0);
    }

    public boolean subtGetHohStatus(int playid) {
        Log.d("HiDtvMediaPlayer", "subtGetHohStatus()");
        return excuteCommandGetII(CMD_SUBT_GET_HOH_PREFERRED) == 1;
    }

    /**
     * Consumes seven ints per track in a fixed order, so a skipped read would shift every later
     * field; for example, a count of 2 gives a list of three: off, then positions 1 and 2.
     */
    private List<SubtitleComponent> getSubtListFromReply(int listcnt, Parcel reply) {
        List<SubtitleComponent> list = null;
        if (listcnt > 0) {
            list = new ArrayList<SubtitleComponent>();
            SubtitleComponent offItem = subtGetOffItem();
            list.add(offItem);

            int i = 0;
            while (i < listcnt) {
                LocalSubtitleComponent subt = new LocalSubtitleComponent();
                subt.setPos(++i);
                int type = reply.readInt();
                // Type 0 is a normal subtitle, 1 a hard-of-hearing subtitle, 2 normal teletext and
                // 3 hard-of-hearing teletext; any other value falls back to a normal subtitle.
                if ((type == 2) || (type == 3)) {
                    subt.setSubtitleType(EnSubtitleType.TELETEXT);
                } else {
                    subt.setSubtitleType(EnSubtitleType.SUBTITLE);
                }
                if ((type == 1) || (type == 3)) {
                    subt.setSubtComponentType(EnSubtComponentType.HOH);
                } else {
                    subt.setSubtComponentType(EnSubtComponentType.NORMAL);
                }
                int ch1 = reply.readInt();
                int ch2 = reply.readInt();
                int ch3 = reply.readInt();
                // Each int is formatted as one character, so ints 101, 110 and 103 become "eng".
                String languageCode = String.format(Locale.ROOT, "%c%c%c", ch1, ch2, ch3);
                subt.setLanguageCode(languageCode);
                // This int is read only to reach the component tag that follows it.
                reply.readInt();
                subt.setSubtComponentTag(reply.readInt());
                int hdSubtitleFlag = reply.readInt();
                subt.setHdSubtitleFlag(hdSubtitleFlag == 1);
                list.add(subt);
                Log.d("HiDtvMediaPlayer", "getSubtitleComponents:"
                        + "languageCode = " + languageCode
                        + " type = " + type
                        + " hdSubtitleFlag = " + hdSubtitleFlag);
            }
        }

        return list;
    }
}
