package com.selnelor.dtv.book;

/**
 * Task type.
 */
public enum EnTaskType {
    /** constant value :0. */
    RECORD(0),
    /** constant value :1. */
    PLAY(1),
    /** constant value :2. */
    HINT(2),
    /** constant value :3. */
    STANDBY(3),
    /** constant value :4. */
    POWERON(4),
    /** unknown :-1. */
    UNKNOW(-1);

    /**
     * Store constant value.
     */
    private int mIndex;

    /**
     * Constructor method.
     * @param index int value
     */
    EnTaskType(int index) {
        // The stored value is what getValue reports. valueOf below does not read it.
        this.mIndex = index;
    }

    /** @return int : constant value. */
    public int getValue() {
        return mIndex;
    }

    /**
     * @param index index value
     * @return EnTaskType constant value field
     */
    public static EnTaskType valueOf(int index) {
        // Matching is by declaration position (ordinal), which equals the stored value for RECORD
        // to POWERON, 0 to 4. Moving a constant changes the mapping.
        if (index == RECORD.ordinal()) {
            return RECORD;
        } else if (index == PLAY.ordinal()) {
            return PLAY;
        } else if (index == HINT.ordinal()) {
            return HINT;
        } else if (index == STANDBY.ordinal()) {
            return STANDBY;
        } else if (index == POWERON.ordinal()) {
            return POWERON;
        } else {
            // Any value other than 0 to 4 lands here, including -1 and 5.
            return UNKNOW;
        }
    }
}
