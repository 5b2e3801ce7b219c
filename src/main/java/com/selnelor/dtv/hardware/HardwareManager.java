package com.selnelor.dtv.hardware;

import java.util.List;

/**
 * Tuners and motors of the device.
 */
public abstract class HardwareManager {
    /** Gets all tuners. */
    public abstract List<Tuner> getAllTuners();

    /** Gets the motor of a type. */
    public abstract Motor getMotor(Motor.EnMotorType type);

    /** Gets the tuner by id. */
    public abstract Tuner getTunerByID(int id);

    /** Gets the tuners in a status. */
    public abstract List<Tuner> getTunersByStatus(EnTunerStatus status);

    /** Gets the number of tuners. */
    public abstract int getTunerNum();
}
