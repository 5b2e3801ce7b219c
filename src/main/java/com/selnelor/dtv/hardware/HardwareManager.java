package com.selnelor.dtv.hardware;

import java.util.List;

/**
 * Tuners and motors of the device.
 */
public abstract class HardwareManager {
    /**
     * Get all tuners.
     *
     * @return list of {@link Tuner}.
     */
    public abstract List<Tuner> getAllTuners();

    /**
     * Get the motor of a type.
     *
     * @param type {@link Motor.EnMotorType} motor type.
     * @return the motor, or null for a type without motor.
     */
    public abstract Motor getMotor(Motor.EnMotorType type);

    /**
     * Get a tuner by id.
     *
     * @param id tuner id.
     * @return the tuner, or null if not found.
     */
    public abstract Tuner getTunerByID(int id);

    /**
     * Get the tuners in a status.
     *
     * @param status {@link EnTunerStatus} tuner status.
     * @return list of {@link Tuner}, empty if there are none.
     */
    public abstract List<Tuner> getTunersByStatus(EnTunerStatus status);

    /**
     * Get the number of tuners.
     *
     * @return number of tuners.
     */
    public abstract int getTunerNum();
}
