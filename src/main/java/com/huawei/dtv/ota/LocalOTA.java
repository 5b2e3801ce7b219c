package com.huawei.dtv.ota;

import android.util.Log;

import com.selnelor.dtv.ota.OTA;
import com.huawei.dtv.commandexecutor.OTACommandExecutor;

/**
 * OTA (SSU) control backed by OTACommandExecutor. Each call is forwarded as is and returns the
 * executor's result.
 */
public class LocalOTA extends OTA {

    private static final String TAG = "LocalEPG";
    private OTACommandExecutor mOTACommandExecutor = null;

    public LocalOTA() {
        Log.d("LocalEPG", "public LocalEPG(LocalDTV localDTV)");
        mOTACommandExecutor = new OTACommandExecutor();
    }

    /**
     * DTV SSU stateMachine start..
     *
     * @param dwBaseOUI Base OUI.
     * @param hwModel Hardware model.
     * @param swModel Software model.
     * @param dwHWVersion Hardware version.
     * @param dwSWVersion Software version.
     * @return 0 :success : others failure.
     */
    @Override
    public int startOta(int dwBaseOUI, int hwModel,
                        int swModel, int dwHWVersion,
                        int dwSWVersion) {
        // The five values are passed in the order received, with no range checks here.
        return mOTACommandExecutor.ssuStartOta(dwBaseOUI, hwModel, swModel,
                dwHWVersion, dwSWVersion);
    }

    /**
     * Stop DTV SSU stateMachine.
     *
     * @return 0 :success : others failure.
     */
    @Override
    public int stopOta() {
        return mOTACommandExecutor.ssuStopOta();
    }

    /**
     * Download New Otafile.
     *
     * @param path Download path.
     * @return 0 :success : others failure.
     */
    @Override
    public int startDownloadFile(String path) {
        return mOTACommandExecutor.ssuStartDownloadOtaFile(path);
    }

    /**
     * Stop Download Otafile.
     *
     * @return 0 :success : others failure.
     */
    @Override
    public int stopDownloadFile() {
        return mOTACommandExecutor.ssuStopDownloadOtaFile();
    }
}
