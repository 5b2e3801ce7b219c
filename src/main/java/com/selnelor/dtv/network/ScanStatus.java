package com.selnelor.dtv.network;

/**
 * Progress and counts of a running scan.
 */
public abstract class ScanStatus {
    /**
     * Get the number of multiplexes scanned so far.
     *
     * @return number of multiplexes, or -1 on failure.
     */
    public abstract int getAlreadyScanMultiplexesNum();

    /**
     * Get the number of new services found on the current frequency.
     *
     * @return number of services.
     */
    public abstract int getCurrentFrequencyNewServiceNum();

    /**
     * Get the number of services dropped by the scan.
     *
     * @return number of services.
     */
    public abstract int getDropServiceNum();

    /**
     * Get the number of scanned multiplexes that carry services.
     *
     * @return number of multiplexes.
     */
    public abstract int getHaveServiceMultiplexesNum();

    /**
     * Get the progress of the scan.
     *
     * @return scan progress.
     */
    public abstract int getProgress();

    /**
     * Get the number of services found by the scan.
     *
     * @return number of services.
     */
    public abstract int getTotalServiceNum();
}
