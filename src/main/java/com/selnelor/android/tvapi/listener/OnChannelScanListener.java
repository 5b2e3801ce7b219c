/*
 * Turns scan events from the TV layer into abstract callbacks, chosen by the event code in param1.
 * Progress and program-found events carry their data in the Parcel, and the fields are read in a
 * fixed order. That order must match the layout the sender wrote. Any other event code is logged
 * as an error and gets no callback.
 */
package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.ChannelScanInfo;
import com.selnelor.android.tvapi.vo.TvChannelAttr;
import com.selnelor.android.tvapi.vo.TvProgram;

import java.io.UnsupportedEncodingException;

/**
 *     This abstract class is the TV scan listener class.
 */
public abstract class OnChannelScanListener implements ITVListener {
    private static final String TAG = "HiMW_OnChannelScanListener";

    /**
     * When scanning is started, this interface is invoked.
     *
     */
    public abstract void onChannelScanStart();

    /**
     * When scanning progress is changed, this interface is invoked.
     *
     * @param channelScanInfo    Property data of the current scanned channel
     */
    public abstract void onChannelScanProgress(ChannelScanInfo channelScanInfo);

    /**
     * When a program is found, this interface is invoked.
     *
     * @param tvProgram    Found program
     */
    public abstract void onChannelScanLock(TvProgram tvProgram);

    /**
     * When scanning is completed, this interface is invoked.
     */
    public abstract void onChannelScanFinish();

    /**
     * report TV event.
     *
     * @param param1    parameter
     * @param param2    parameter
     * @param param3    parameter
     * @param parcel    parameter
     */
    public void notifyMessage(int param1, int param2, int param3, Parcel parcel) {
        // Only param1 picks the event here; param2 and param3 are not used.
        switch (param1) {
        case TVMessage.HI_TV_EVT_SCAN_BEGIN:
            onChannelScanStart();
            break;
        case TVMessage.HI_TV_EVT_SCAN_PROGRESS:
            ChannelScanInfo channelScanInfo = new ChannelScanInfo();

            // Five ints are read in sequence, so the order of these calls must match the sender's
            // layout.
            channelScanInfo.setCurrFreq(parcel.readInt());
            channelScanInfo.setEnBand(parcel.readInt());
            channelScanInfo.setProgramCount(parcel.readInt());
            channelScanInfo.setPercent(parcel.readInt());
            channelScanInfo.setProgId(parcel.readInt());
            onChannelScanProgress(channelScanInfo);
            break;
        case TVMessage.HI_TV_EVT_SCAN_LOCK:
            handleMessageForScanLock(parcel);
            break;
        case TVMessage.HI_TV_EVT_SCAN_FINISH:
            onChannelScanFinish();
            break;
        default:
            // Codes with no case here, such as HI_TV_EVT_SCAN_TIMEOUT, reach this branch.
            HiMwLogTool.error(TAG, "register post event callback error");
            break;
        }
    }

    private void handleMessageForScanLock(Parcel parcel) {
        TvProgram tvProgram = new TvProgram();

        // Three ints come first, then the channel attributes packed as single bytes.
        tvProgram.setiId(parcel.readInt());
        tvProgram.setlFreq(parcel.readInt());
        tvProgram.setlFreqOffset(parcel.readInt());

        TvChannelAttr tvChannelAttr = new TvChannelAttr();
        // Parcel.readByte consumes a full int slot, so the position is reset after each read to
        // step exactly one byte through the packed fields.
        int sourceOffset = parcel.dataPosition();
        tvChannelAttr.setiVolComp(parcel.readByte());
        parcel.setDataPosition(sourceOffset + 1);
        tvChannelAttr.setiAudioSys(parcel.readByte());
        parcel.setDataPosition(sourceOffset + 2);
        tvChannelAttr.setiColorSys(parcel.readByte());
        parcel.setDataPosition(sourceOffset + 3);
        tvChannelAttr.setiColorSysOriginal(parcel.readByte());
        parcel.setDataPosition(sourceOffset + 4);

        // This byte packs flag bits: bit 0 aft, 1 skip, 2 hide, 3 lock, 4 favorite; 0x12 sets skip
        // and favorite.
        byte reservedByte = parcel.readByte();
        tvChannelAttr.setbAft((reservedByte & 0x01) != 0);
        tvChannelAttr.setbSkip(((reservedByte >>> 1) & 0x01) != 0);
        tvChannelAttr.setbHide(((reservedByte >>> 2) & 0x01) != 0);
        tvChannelAttr.setbLock(((reservedByte >>> 3) & 0x01) != 0);
        tvChannelAttr.setbFavorite(((reservedByte >>> 4) & 0x01) != 0);
        parcel.setDataPosition(sourceOffset + 5);

        tvProgram.setStChannelAttr(tvChannelAttr);

        // The name is a fixed 10-byte field, read one byte at a time with the same position reset.
        byte[] bt = new byte[10];

        int offset = parcel.dataPosition();
        for (int index = 0; index < bt.length; index++) {
            bt[index] = parcel.readByte();
            offset = offset + 1;
            parcel.setDataPosition(offset);
        }
        try {
            // The bytes are decoded as GB2312, and trim drops the trailing spaces and NUL padding
            // that fill the fixed-width field.
            tvProgram.setStrName((new String(bt, "GB2312")).trim());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The callback still fires if decoding threw, with the program name left unset.
        onChannelScanLock(tvProgram);
    }
}
