package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.Tuner;

/**
 * Scan of a network.
 */
public interface IScan {
    /**
     * Get the status of the scan.
     *
     * @return {@link ScanStatus}, or null if the network has no tuner.
     */
    ScanStatus getScanStatues();

    /**
     * Get the tuner used by the scan.
     *
     * @return {@link Tuner}, or null if there is none.
     */
    Tuner getTuner();

    /**
     * Start a scan of the network.
     *
     * @param scanType {@link ScanType} how to scan.
     * @return 0 on success, -1 on failure.
     */
    int startScan(ScanType scanType);

    /**
     * Pause the scan.
     *
     * @return 0 on success, -1 on failure.
     */
    int pauseScan();

    /**
     * Resume the paused scan.
     *
     * @return 0 on success, -1 on failure.
     */
    int resumeScan();

    /**
     * Stop the scan.
     *
     * @param saveService true to keep the services found.
     * @return 0 on success, -1 on failure.
     */
    int stopScan(boolean saveService);

    /**
     * Save the scan result to the channel database.
     *
     * @return 0 on success, -1 on failure.
     */
    int saveScanResult();

    /**
     * Restore the channel database saved before the scan.
     *
     * @return 0 on success, -1 on failure.
     */
    int recoveryScanResult();
}
