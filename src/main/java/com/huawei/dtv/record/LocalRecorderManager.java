/*
 * Implements RecorderManager by forwarding each call to one PVRCommandExecutor created with the
 * manager. The two startRecord overloads differ only in passing an encryption setting, and both
 * check the path first. The other methods take a recording handle and return the executor's result
 * as is.
 */
package com.huawei.dtv.record;

import com.selnelor.dtv.record.PVREncryption;
import com.selnelor.dtv.record.RecorderManager;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;

/**
 * Recording through the PVR executor. A null path is rejected with -1; otherwise the executor's
 * result is returned unchanged.
 */
public class LocalRecorderManager extends RecorderManager {
    private PVRCommandExecutor mPVRCommandExecutor = null;

    public LocalRecorderManager() {
        mPVRCommandExecutor = new PVRCommandExecutor();
    }

    @Override
    public int startRecord(int channelId, int frequency, String path, int duration) {
        // A null path stops here, so pvrRecordStart never sees one. This -1 is the only code the
        // class makes itself.
        if (path == null) {
            return -1;
        }
        return mPVRCommandExecutor.pvrRecordStart(channelId, frequency, path, duration);
    }

    @Override
    public int startRecord(int channelId, int frequency, String path, int duration,
            PVREncryption pvrEncryption) {
        // The guard is the same as in the plain overload, and pvrEncryption is passed on without a
        // null check.
        if (path == null) {
            return -1;
        }
        return mPVRCommandExecutor.pvrRecordStart(channelId, frequency, path, duration,
                pvrEncryption);
    }

    @Override
    public int stopRecord(int recHandle) {
        return mPVRCommandExecutor.pvrRecordStop(recHandle);
    }

    @Override
    public int getAlreadyRecTime(int recHandle) {
        return mPVRCommandExecutor.pvrRecordGetAlreadyRecTime(recHandle);
    }

    @Override
    public int getRecordTuner(int recHandle) {
        return mPVRCommandExecutor.pvrRecordGetTuner(recHandle);
    }

    @Override
    public int getRecordStatus(int recHandle) {
        return mPVRCommandExecutor.pvrRecordGetStatus(recHandle);
    }
}
