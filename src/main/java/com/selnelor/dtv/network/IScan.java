package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.Tuner;

/**
 * Scan of a network.
 */
public interface IScan {
    /** Gets the scan status. */
    ScanStatus getScanStatues();

    /** Gets the tuner of the scan. */
    Tuner getTuner();

    /** Starts a scan. */
    int startScan(ScanType scanType);

    /** Pauses scan. */
    int pauseScan();

    /** Resumes scan. */
    int resumeScan();

    /** Stops scan. */
    int stopScan(boolean saveService);

    /** Saves scan result. */
    int saveScanResult();

    /** Restores the state before the scan. */
    int recoveryScanResult();
}
