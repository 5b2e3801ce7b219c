package com.selnelor.dtv.ota;

/**
 * Over-the-air software update.
 */
public abstract class OTA {
    /** Starts the SSU state machine. */
    public abstract int startOta(int dwBaseOUI, int hwModel, int swModel, int dwHWVersion,
            int dwSWVersion);

    /** Stop DTV SSU stateMachine. */
    public abstract int stopOta();

    /** Download New Otafile. */
    public abstract int startDownloadFile(String path);

    /** Stop Download Otafile. */
    public abstract int stopDownloadFile();
}
