package com.selnelor.dtv.hardware;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

import java.util.ArrayList;

/**
 * Abstract tuner. Most operations report an int result code whose meaning the implementation
 * defines.
 */
public abstract class Tuner {

    public enum EnTerAntennaPower {
        OFF(0),
        ON(1),
        /**
         * INVALID is a third state beside OFF and ON, so a caller cannot treat the result as a
         * boolean.
         */
        INVALID(2);

        private int mIndex;

        EnTerAntennaPower(int value) {
            this.mIndex = value;
        }

        public int getValue() {
            return this.mIndex;
        }

        /**
         * Lookup by declaration position. 0 to 2 are accepted and anything else throws
         * IndexOutOfBoundsException.
         */
        public static EnTerAntennaPower valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException(
                        "TERANTENNAPOWER Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    /**
     * Tuner tune using the tp and network.
     *
     * @param tp          Multiplex
     * @param program_num int
     * @param nitNetwork  whether to use the nit network
     * @return result code
     */
    public abstract int connect(Multiplex tp, int program_num,
                                boolean nitNetwork);

    /**
     * Tuner tune using the tp.
     * @param tp          Multiplex
     * @return result code
     */
    public abstract int connect(Multiplex tp);

    /**
     * Disconnect or stop the tuner.
     *
     * @return result code
     */
    public abstract int disconnect();

    public abstract int getSignalStrength();

    public abstract int getSignalQuality();

    public abstract int getSNR();

    /**
     * Returns an ArrayList of Integer values rather than a single int like the other signal
     * getters.
     */
    public abstract ArrayList<Integer> getBER();

    public abstract int getTunerID();

    public abstract EnNetworkType getSignalType();

    /**
     * Retrieves the current tuning multiplex.
     *
     * @return the tuning multiplex
     */
    public abstract Multiplex getTuningMultiplexe();

    /**
     * get terrestrial antenna power.
     *
     * @return the antenna power state
     */
    public abstract EnTerAntennaPower getTerAntennaPower();

    /**
     * set terrestrial antenna power.
     *
     * @param status ON or OFF
     * @return result code
     */
    public abstract int setTerAntennaPower(EnTerAntennaPower status);

    public abstract EnModulation getModulation();

    public abstract EnCodeRate getCodeRate();

    public abstract EnTunerStatus getTunerStatus();

    public abstract int getSignalVersion();
}
