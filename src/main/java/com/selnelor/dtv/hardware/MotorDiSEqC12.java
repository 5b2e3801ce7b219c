package com.selnelor.dtv.hardware;

/**
 * DiSEqC 1.2 motor with stored positions.
 */
public abstract class MotorDiSEqC12 extends Motor {
    /**
     * Move the dish to a stored position.
     *
     * @param indexPos index of the position.
     * @return 0 on success, -1 on failure.
     */
    public abstract int gotoPos(int indexPos);

    /**
     * Recalculate the stored positions.
     *
     * @param degree position index, 0 to 63.
     * @param longitude longitude in tenths of a degree, 0 to 3599.
     * @param latitude latitude in tenths of a degree, 0 to 1799.
     * @param steps standard steps.
     * @return 0 on success, -1 on failure.
     */
    public abstract int recalculate(int degree, int longitude, int latitude, int steps);

    /**
     * Reset the motor.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int reset();

    /**
     * Store the current position of the dish.
     *
     * @param indexPos index of the position, 1 to 63.
     * @return 0 on success, -1 on failure.
     */
    public abstract int storePos(int indexPos);

    /**
     * Move the dish to the reference position.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int gotoZero();
}
