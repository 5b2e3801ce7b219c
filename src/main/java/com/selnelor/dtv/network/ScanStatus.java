package com.selnelor.dtv.network;

/**
 * Progress and counts of a running scan.
 */
public abstract class ScanStatus {
    /** Gets the number of multiplexes scanned. */
    public abstract int getAlreadyScanMultiplexesNum();

    /** Gets the number of new services on the current frequency. */
    public abstract int getCurrentFrequencyNewServiceNum();

    /** Gets the number of dropped services. */
    public abstract int getDropServiceNum();

    /** Gets the number of multiplexes with services. */
    public abstract int getHaveServiceMultiplexesNum();

    /** Gets the progress. */
    public abstract int getProgress();

    /** Gets the number of services found. */
    public abstract int getTotalServiceNum();
}
