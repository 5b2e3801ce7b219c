package com.selnelor.dtv.hardware;

/**
 * In each nested enum getValue() equals the declaration position, so valueOf(int) indexing
 * values() returns the constant with that value. Inserting or reordering constants breaks this.
 */
public abstract class Antenna {

    /**
     * Values run 0 to 5 in declaration order. DISEQC1011 and DISEQC1110 are settings separate from
     * DISEQC10 and DISEQC11.
     */
    public enum EnDiSEqCType {
        NONE(0), DISEQC10(1), DISEQC11(2), DISEQC1011(3), DISEQC1110(4), DISEQC20(5);

        private int mIndex;

        EnDiSEqCType(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        public static EnDiSEqCType valueOf(int ordinal) {
            // values() returns a fresh array on each call. Out-of-range input throws instead of
            // falling back, unlike EnFilterPolarity.
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("DiSEqCType Invalid ordinal ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    public enum EnLNBPowerSwitch {
        OFF(0), ON(1), ENHANCED(2);

        private int mIndex;

        EnLNBPowerSwitch(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        public static EnLNBPowerSwitch valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("LNBPOWERSWITCH Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    /**
     * @brief Switch type of LNB power.<br>
     * This provides the switch setting to control LNB power.
     */
    public enum EnLNBVoltageSwitch {
        /**
         * The power switch is disabled.
         */
        OFF(0),
        /**
         * The power switch is enabled and the LNB power supplies automatically
         * with the remote control value.
         */
        AUTO(1),
        /**
         * The power switch is enabled and the LNB power supplies 13V voltage
         * for the Horizontal polarization frequency spectrum.
         */
        VOLTAGE_13(2),
        /**
         * The power switch is enabled and the LNB power supplies 18V voltage
         * for the Vertical polarization frequency spectrum.
         */
        VOLTAGE_18(3),
        /**
         * The power switch is enabled and the LNB power can be automatically
         * enhanced according to the remote control value.
         */
        ENHANCE_AUTO(4),
        /**
         * The power switch is enabled and the LNB power supplies 14V voltage
         * for the Horizontal polarization frequency spectrum.
         */
        VOLTAGE_14(5),
        /**
         * The power switch is enabled and the LNB power supplies 19V voltage
         * for the Vertical polarization frequency spectrum.
         */
        VOLTAGE_19(6);

        private int mIndex;

        EnLNBVoltageSwitch(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Input is the stored value 0 to 6, not a voltage: VOLTAGE_13 is 2 and VOLTAGE_18 is 3.
         */
        public static EnLNBVoltageSwitch valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("LNBVoltageSwitch Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }


    }

    /**
     * The stored value is not the port number: AUTO is 0, PORT_0 is 1 and PORT_1 is 2.
     */
    public enum EnToneBurstSwitchType {
        /**
         * @brief Auto switch
         *
         */
        AUTO(0), PORT_0(1), PORT_1(2);

        private int mIndex;

        EnToneBurstSwitchType(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        public static EnToneBurstSwitchType valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnToneBurstSwitchType Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];

        }
    }

    public enum EnDiSEqC11Port {
        /**
         * NONE is 0 and PORT_n is n, so valid input is 0 to 16.
         */
        NONE(0), PORT_1(1), PORT_2(2), PORT_3(3), PORT_4(4), PORT_5(5), PORT_6(6), PORT_7(7), PORT_8(8), PORT_9(9), PORT_10(10), PORT_11(11), PORT_12(12), PORT_13(13), PORT_14(14), PORT_15(
                15), PORT_16(16);
        private int mIndex;

        EnDiSEqC11Port(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        public static EnDiSEqC11Port valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnDiSEqC11Port Invalid ordinal ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    /**
     * NONE (0) and OFF (1) are distinct values, so code that treats 0 as off will misread NONE.
     */
    public enum EnSwitchType {
        NONE(0), OFF(1), ON(2);

        private int mIndex;

        EnSwitchType(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        public static EnSwitchType valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnSwitchType Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    /**
     * @brief Polarity of satellite signal.
     */
    public enum EnFilterPolarity {
        /**
         * @brief Horizontal polarity.
         */
        H(0),
        /**
         * @brief Vertical polarity.
         */
        V(1),
        /**
         * @brief Automatic choice of polarity.
         */
        AUTO(2);

        private int mIndex;

        EnFilterPolarity(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Unlike the other enums here, out-of-range input returns AUTO instead of throwing.
         */
        public static EnFilterPolarity valueOf(int ordinal) {
            if (ordinal >= 0 && ordinal < values().length) {
                return values()[ordinal];
            } else {
                return AUTO;
            }
        }
    }

    /**
     * Values 0 to 4. This type is also used for DiSEqC 2.0 ports.
     */
    public enum EnDiSEqC10Port {
        NONE(0), PORT_1(1), PORT_2(2), PORT_3(3), PORT_4(4);

        private int mIndex;

        EnDiSEqC10Port(int index) {
            this.mIndex = index;
        }


        public int getValue() {
            return mIndex;
        }

        public static EnDiSEqC10Port valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnDiSEqC10Port Invalid ordinal ordinal=" + ordinal);
            }
            return values()[ordinal];
        }

    }

    /**
     * @brief Get the DiSEqC Type
     * @retval DiSEqC Type
     */
    public abstract EnDiSEqCType getDiSEqCType();

    /**
     * @brief Set the DiSEqC type
     * @param enTypes The type of DiSEqC
     */
    public abstract int setDiSEqCType(EnDiSEqCType enTypes);

    public abstract EnLNBVoltageSwitch getLNBVoltage();

    /**
     * Setters return an int status whose meaning is defined by the implementing class.
     */
    public abstract int setLNBVoltage(EnLNBVoltageSwitch lnbVoltageSwitch);

    public abstract EnToneBurstSwitchType getToneBurstSwtich();

    public abstract int setToneBurstSwtich(EnToneBurstSwitchType enToneBurstSwitchType);

    public abstract int setDiSEqC10Port(EnDiSEqC10Port enDiSEqC10Port);

    public abstract int setDiSEqC11Port(EnDiSEqC11Port enDiSEqC11Port);

    public abstract EnDiSEqC10Port getDiSEqC10Port();

    public abstract EnDiSEqC11Port getDiSEqC11Port();

    /**
     * DiSEqC 2.0 ports reuse the EnDiSEqC10Port type, so only NONE and PORT_1 to PORT_4 can be
     * expressed.
     */
    public abstract int setDiSEqC20Port(EnDiSEqC10Port enDiSEqC10Port);

    public abstract EnDiSEqC10Port getDiSEqC20Port();

    public abstract EnSwitchType get22KSwitch();

    public abstract int set22KSwitch(EnSwitchType enSwitchType);

    public abstract EnFilterPolarity getPolarity();

    public abstract int setPolarity(EnFilterPolarity enFilterPolarity);

    public abstract int gotoMotorPositionID(int PositionID);

    public abstract int save();

    public abstract int recover();

    public abstract LNBData.EnLNBType getLnbType();

    public abstract int setLnbType(LNBData.EnLNBType enLnbType);

    @Deprecated
    public abstract int setLNBPower(EnLNBPowerSwitch enLNBPowerSwitch);

    @Deprecated
    public abstract EnLNBPowerSwitch getLNBPower();

    public abstract int setMotorPositionID(int PositionID);

    public abstract int getMotorPositionID();

    public abstract int setLongitude(int Longitude);

    public abstract int getLongitude();

    public abstract int getSatelliteID();

    public abstract Motor.EnMotorType getMotorType();

    public abstract int setMotorType(Motor.EnMotorType enMotorType);


    /*******************************Uni-Cable settings begin*****************************************************/
    public abstract int setUnicableScrFreq(int value);

    public abstract int getUnicableScrFreq();

    public abstract int setUnicableScrNo(LNBData.EnUNISCRNO enUNISCRNO);

    public abstract LNBData.EnUNISCRNO getUnicableScrNo();

    public abstract int setUnicableSatId(LNBData.EnUNISatID enUNISatID);

    public abstract LNBData.EnUNISatID getUnicableSatId();
    /*******************************Uni-Cable settings end*****************************************************/


    /*******************************LNB setting begins********************************************/

    public abstract int setLNBData(LNBData stLNBData);
    public abstract LNBData getLNBData();
    /*******************************LNB setting End.********************************************/
}
