package com.selnelor.dtv.hardware;

/**
 * USALS motor driven by the local position and satellite angle.
 */
public abstract class MotorUSALS extends Motor {
    /** Gets the local latitude. */
    public abstract int getLocalLatitude();

    /** Gets the local longitude. */
    public abstract int getLocalLongitude();

    /** Sets the local latitude. */
    public abstract int setLocalLatitude(int latitude);

    /** Sets the local longitude. */
    public abstract int setLocalLongitude(int longitude);

    /** Calculates the angle of a satellite longitude. */
    public abstract int calcAngle(int longitude);

    /** Moves to an angle. */
    public abstract int gotoAngle(int angle);
}
