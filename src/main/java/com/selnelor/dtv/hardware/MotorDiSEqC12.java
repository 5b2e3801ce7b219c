package com.selnelor.dtv.hardware;

/**
 * DiSEqC 1.2 motor with stored positions.
 */
public abstract class MotorDiSEqC12 extends Motor {
    /** Moves to a stored position. */
    public abstract int gotoPos(int indexPos);

    /** Recalculates the stored positions. */
    public abstract int recalculate(int degree, int longitude, int latitude, int steps);

    /** Resets the motor. */
    public abstract int reset();

    /** Stores the current position. */
    public abstract int storePos(int indexPos);

    /** Moves to the reference position. */
    public abstract int gotoZero();
}
