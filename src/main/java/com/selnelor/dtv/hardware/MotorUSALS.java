package com.selnelor.dtv.hardware;

/**
 * USALS motor driven by the local position and satellite angle.
 */
public abstract class MotorUSALS extends Motor {
    /**
     * Get the local latitude.
     *
     * @return latitude in tenths of a degree.
     */
    public abstract int getLocalLatitude();

    /**
     * Get the local longitude.
     *
     * @return longitude in tenths of a degree.
     */
    public abstract int getLocalLongitude();

    /**
     * Set the local latitude.
     *
     * @param latitude latitude in tenths of a degree, 0 to 1799.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setLocalLatitude(int latitude);

    /**
     * Set the local longitude.
     *
     * @param longitude longitude in tenths of a degree, 0 to 3599.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setLocalLongitude(int longitude);

    /**
     * Calculate the dish angle of a satellite.
     *
     * @param longitude satellite longitude in tenths of a degree, 0 to 3599.
     * @return the angle, or -1 on failure.
     */
    public abstract int calcAngle(int longitude);

    /**
     * Move the dish to an angle.
     *
     * @param angle the angle, greater than 0.
     * @return 0 on success, -1 on failure.
     */
    public abstract int gotoAngle(int angle);
}
