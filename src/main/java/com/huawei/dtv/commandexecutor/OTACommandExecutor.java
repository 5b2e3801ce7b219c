/*
 * Sends over-the-air update commands to the DTV service through the inherited mHiDtvMediaPlayer.
 * Starting the monitor and starting a download carry arguments, so they build a Parcel by hand and
 * return the first int of the reply. The two stop commands carry no arguments and go through
 * excuteCommand with only the command code.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

public class OTACommandExecutor extends CommandExecutor {

    private static final String TAG = "HiDtvMediaPlayer";

    private static final String DTV_INTERFACE_NAME = "hisi.dtv.IDTVService";

    private static final int CMD_SSU_START_OTA_MONITOR = 0xb01;

    private static final int CMD_SSU_STOP_OTA_MONITOR = 0xb02;

    private static final int CMD_SSU_START_DOWNLOAD_OTA_FILE = 0xb03;

    private static final int CMD_SSU_STOP_DOWNLOAD_OTA_FILE = 0xb04;


    public int ssuStartOta(int freqKhz, int symbolRateKhz, int plpId, int streamId,
                           int satelliteId) {
        // The request holds the token, the command code, then the five tuning ints. The service
        // reads them by position, so reordering these writes changes their meaning.
        Log.d(TAG, "startOta cmd : " + CMD_SSU_START_OTA_MONITOR);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_SSU_START_OTA_MONITOR);
        request.writeInt(freqKhz);
        request.writeInt(symbolRateKhz);
        request.writeInt(plpId);
        request.writeInt(streamId);
        request.writeInt(satelliteId);
        Parcel reply = Parcel.obtain();
        mHiDtvMediaPlayer.invokeex(request, reply);
        int ret = reply.readInt();
        // Both parcels are recycled only after the status has been read from the reply.
        request.recycle();
        reply.recycle();
        return ret;
    }

    public int ssuStopOta() {
        return mHiDtvMediaPlayer.excuteCommand(CMD_SSU_STOP_OTA_MONITOR);
    }

    public int ssuStartDownloadOtaFile(String path) {
        Log.d(TAG, "ssuStartDownloadOtaFile cmd : " + path);
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_SSU_START_DOWNLOAD_OTA_FILE);
        request.writeString(path);
        mHiDtvMediaPlayer.invokeex(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }

    public int ssuStopDownloadOtaFile() {
        return mHiDtvMediaPlayer.excuteCommand(CMD_SSU_STOP_DOWNLOAD_OTA_FILE);
    }
}
