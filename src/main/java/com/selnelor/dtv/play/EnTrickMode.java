package com.selnelor.dtv.play;

/**
 * Fast forward and fast backward speeds. INVALID_TRICK_MODE is the failure value.
 */
public enum EnTrickMode {
    FAST_FORWARD_2X(2), FAST_FORWARD_4X(4), FAST_FORWARD_8X(8),
    FAST_FORWARD_16X(16), FAST_FORWARD_32X(32),
    FAST_BACKWARD_2X(-2), FAST_BACKWARD_4X(-4), FAST_BACKWARD_8X(-8),
    FAST_BACKWARD_16X(-16), FAST_BACKWARD_32X(-32),
    INVALID_TRICK_MODE(0);

    private int mIndex;

    EnTrickMode(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Matches by value; an unknown value, 0 included, gives INVALID_TRICK_MODE.
     *
     * @param index speed value.
     * @return the trick mode.
     */
    public static EnTrickMode valueOf(int index) {
        for (EnTrickMode type : values()) {
            if (type.mIndex == index) {
                return type;
            }
        }
        return INVALID_TRICK_MODE;
    }
}
