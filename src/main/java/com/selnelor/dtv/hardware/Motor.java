/*
 * Declares the abstract contract for a dish motor: moving by direction or to a position, setting
 * east or west limits, switching auto rotation and stopping. The nested enums give the int codes
 * for motor type, move type and limit type. Every operation returns an int result code whose
 * meaning is left to the subclasses.
 */
package com.selnelor.dtv.hardware;

public abstract class Motor {
    public enum EnMotorType {
        NONE(0),
        DISEQC12(1),
        USALS(2);
        private int mIndex;

        EnMotorType(int value) {
            mIndex = value;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Looks up by ordinal, which matches getValue because NONE, DISEQC12 and USALS are
         * numbered 0 to 2; out-of-range codes throw.
         */
        public static EnMotorType valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("MotorType Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    public enum EnMotorMoveType {
        CONTINUE(0),
        SLOW(1),
        FAST(5);
        private int mIndex;

        EnMotorMoveType(int value) {
            mIndex = value;
        }

        public int getValue() {
            return mIndex;
        }

        // Unknown values fall back to CONTINUE.
        public static EnMotorMoveType valueOf(int ordinal) {
            // Matches on getValue because the codes 0, 1 and 5 aren't contiguous; indexing
            // values() with 5 would throw, and code 2 matches nothing and returns CONTINUE.
            if (ordinal == EnMotorMoveType.CONTINUE.getValue()) {
                return EnMotorMoveType.CONTINUE;
            }
            if (ordinal == EnMotorMoveType.SLOW.getValue()) {
                return EnMotorMoveType.SLOW;
            }
            if (ordinal == EnMotorMoveType.FAST.getValue()) {
                return EnMotorMoveType.FAST;
            }
            return EnMotorMoveType.CONTINUE;
        }
    }

    public enum EnLimitType {
        DISABLE(0),
        EAST(1),
        WEST(2);
        private int mIndex;

        EnLimitType(int value) {
            mIndex = value;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * DISABLE, EAST and WEST are coded 0 to 2 in order, so the ordinal lookup is exact.
         */
        public static EnLimitType valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("LimitType Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }

    }
    /**
     * Rotating the motor.
     *
     * @param direction EnMotorMoveType
     * @param step      value
     * @return result code
     */
    public abstract int move(EnMotorMoveType direction, boolean step);

    /**
     * Takes an int position and a flag in place of a move type, unlike the overload above.
     */
    public abstract int move(int position, boolean isDiseqc12);

    public abstract int setLimit(EnLimitType elimit);

    /**
     * Switches the auto rotation on or off.
     *
     * @param recalculate true:switch on/false:switch off
     * @return result code
     */
    public abstract int setAutoRolationSwitch(boolean recalculate);

    /**
     * Declared with no parameters, so a caller can stop a move without repeating the arguments
     * that started it.
     */
    public abstract int stopMove();
}
