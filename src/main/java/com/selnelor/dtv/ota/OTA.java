package com.selnelor.dtv.ota;

/**
 * Over-the-air software update.
 */
public abstract class OTA {
    /**
     * Start the SSU state machine, which looks for a software update.
     *
     * @param dwBaseOUI base OUI.
     * @param hwModel hardware model.
     * @param swModel software model.
     * @param dwHWVersion hardware version.
     * @param dwSWVersion software version.
     * @return 0 on success, -1 on failure.
     */
    public abstract int startOta(int dwBaseOUI, int hwModel, int swModel, int dwHWVersion,
            int dwSWVersion);

    /**
     * Stop the SSU state machine.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int stopOta();

    /**
     * Start downloading the new OTA file.
     *
     * @param path path to download to.
     * @return 0 on success, -1 on failure.
     */
    public abstract int startDownloadFile(String path);

    /**
     * Stop downloading the OTA file.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int stopDownloadFile();
}
