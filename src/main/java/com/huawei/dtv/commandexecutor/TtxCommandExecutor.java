/*
 * Sends teletext commands to the DTV service by command id and reads the replies. Plain set and
 * get calls go through the inherited excuteCommand and excuteCommandGetII. The list and language
 * calls build their own Parcel with the service interface token and call invokeex. They read the
 * reply in the order the service writes it, then recycle both parcels. The list and current-entry
 * calls share one AV command and parse the entries in getTtxListFromReply.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.network.service.TeletextComponent;
import com.selnelor.dtv.play.EnCMDCode;
import com.selnelor.dtv.play.EnTTXRegion;
import com.huawei.dtv.network.service.LocalTeletextComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Digital teletext commands. Like the subtitle commands, each reply starts with a status int and
 * values follow only when it is 0.
 */
public class TtxCommandExecutor extends CommandExecutor {
    /**
     * Ids the service switches on, one per teletext operation; the teletext list comes from an AV
     * command instead.
     */
    private static final int CMD_TTX_SET_MODE = 0xD01;

    private static final int CMD_TTX_GET_MODE = 0xD02;

    private static final int CMD_TTX_IS_AVAILABLE = 0xD03;

    private static final int CMD_TTX_SET_COMMAND = 0xD04;

    private static final int CMD_TTX_GET_LANG = 0xD05;

    private static final int CMD_TTX_SET_LANG = 0xD06;

    private static final int CMD_TTX_SET_REGION = 0xD07;

    private static final int CMD_TTX_GET_REGION = 0xD08;

    private static final int CMD_TTX_SET_HBBTV_APP_MODE = 0xD09;

    private static final int CMD_TTX_GET_HBBTV_APP_MODE = 0xD0A;

    private static final int CMD_TTX_IS_HBBTV_APP_AVAILABLE = 0xD0B;

    private static final int CMD_TTX_SHOW_SUBTITLE = 0xD0C;

    /**
     * Returns null when the call fails or the channel has no teletext.
     */
    public List<TeletextComponent> ttxGetComponents() {
        Log.d("HiDtvMediaPlayer", "ttxGetComponents()");
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // The teletext list is fetched with the AV executor's command, not with one of the ids
        // above.
        request.writeInt(AVCommandExecutor.CMD_AV_GET_TELETEXT_LIST);
        invokeex(request, reply);
        List<TeletextComponent> list = null;
        // The reply holds a status, an entry count, the current index, then the entries.
        if (0 == reply.readInt()) {
            int listcnt = reply.readInt();
            // Reads past the current index so that the read position reaches the first entry.
            reply.readInt();
            list = getTtxListFromReply(listcnt, reply);
        }
        // Both parcels are recycled whatever the status, after the entries have been read into new
        // objects.
        request.recycle();
        reply.recycle();
        return list;
    }

    /**
     * Returns null when the call fails or the current index is not in the list.
     */
    public TeletextComponent ttxGetCurrentTeletext() {
        Log.d("HiDtvMediaPlayer", "ttxGetCurrentTeletext()");
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(AVCommandExecutor.CMD_AV_GET_TELETEXT_LIST);
        invokeex(request, reply);
        TeletextComponent teletext = null;
        if (0 == reply.readInt()) {
            int listcnt = reply.readInt();
            int curr = reply.readInt();
            List<TeletextComponent> list = getTtxListFromReply(listcnt, reply);
            // An index of -1 or one past the end gives null. So does an empty list, because
            // getTtxListFromReply returns null for a count of 0.
            if (null != list && curr >= 0 && curr < list.size()) {
                teletext = list.get(curr);
            }
        }
        request.recycle();
        reply.recycle();
        return teletext;
    }

    public int ttxSetCommand(EnCMDCode enCmd) {
        Log.d("HiDtvMediaPlayer", "ttxSetCommand(" + enCmd + ")");
        // Sends the enum's getValue number as the command argument.
        return excuteCommand(CMD_TTX_SET_COMMAND, enCmd.getValue());
    }

    public int ttxShow(boolean visible) {
        Log.d("HiDtvMediaPlayer", "ttxShow(" + visible + ")");
        // The service takes 1 for shown and 0 for hidden, and ttxIsVisible reads the same flag
        // back.
        return excuteCommand(CMD_TTX_SET_MODE, visible ? 1 : 0);
    }

    public boolean ttxIsVisible() {
        // Any value other than 1 reads as false.
        return excuteCommandGetII(CMD_TTX_GET_MODE) == 1;
    }

    public boolean ttxIsAvailable() {
        return excuteCommandGetII(CMD_TTX_IS_AVAILABLE) == 1;
    }

    public int ttxSetLang(String language) {
        Log.d("HiDtvMediaPlayer", "ttxSetLang(" + language + ")");
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TTX_SET_LANG);
        // The language goes as a string after the command id. The reply's first int, the status,
        // is returned as is.
        request.writeString(language);
        invokeex(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Returns "" rather than null when the call fails.
     */
    public String ttxGetLang() {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TTX_GET_LANG);
        invokeex(request, reply);
        String lang = "";
        if (0 == reply.readInt()) {
            // The string follows the status only on success, so it is read only when the status is
            // 0.
            lang = reply.readString();
        }
        request.recycle();
        reply.recycle();
        return lang;
    }

    public int setTTXRegion(EnTTXRegion enTTXRegion) {
        return excuteCommand(CMD_TTX_SET_REGION, enTTXRegion.getValue());
    }

    /**
     * A failed call gives TTX_REGION_BUTT.
     */
    public EnTTXRegion getTTXRegion() {
        return EnTTXRegion.valueOf(excuteCommandGetII(CMD_TTX_GET_REGION));
    }

    public int ttxHbbtvAppShow(boolean visible) {
        return excuteCommand(CMD_TTX_SET_HBBTV_APP_MODE, visible ? 1 : 0);
    }

    public boolean ttxHbbtvAppIsVisible() {
        return excuteCommandGetII(CMD_TTX_GET_HBBTV_APP_MODE) == 1;
    }

    public boolean ttxHbbtvAppIsAvailable() {
        return excuteCommandGetII(CMD_TTX_IS_HBBTV_APP_AVAILABLE) == 1;
    }

    public int ttxShowSubtitle() {
        return excuteCommand(CMD_TTX_SHOW_SUBTITLE);
    }

    /**
     * Each entry is the language code, the magazine number and the page number. Returns null when
     * listcnt is 0 or less.
     */
    private List<TeletextComponent> getTtxListFromReply(int listcnt, Parcel reply) {
        List<TeletextComponent> list = null;
        // Reads exactly listcnt entries, each a string then two ints. With listcnt 2, the reply is
        // read as string, int, int, string, int, int. If the count disagrees with what the service
        // wrote, every later read shifts.
        if (listcnt > 0) {
            list = new ArrayList<TeletextComponent>();
            for (int i = 0; i < listcnt; i++) {
                LocalTeletextComponent ttx = new LocalTeletextComponent();
                // The read order must match the service's write order: language, then magazine,
                // then page.
                ttx.setLanguageCode(reply.readString());
                ttx.setMagazineNum(reply.readInt());
                ttx.setPageNum(reply.readInt());
                list.add(ttx);
            }
        }
        return list;
    }
}
