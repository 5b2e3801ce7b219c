package com.selnelor.dtv.book;

/**
 * Task cycle.
 */
public enum EnTaskCycle {
    /** constant value :0. */
    ONETIME(0),
    /** constant value :1. */
    DAILY(1),
    /** constant value :2. */
    WEEKLY(2),
    /** constant value :3. */
    MONTHLY(3),
    /** constant value :4. */
    SERIES(4),
    /** constant value :-1. */
    UNKNOW(-1);

    /**
     * Store constant value.
     */
    private int mIndex;

    /**
     * Constructor method.
     * @param index int value
     */
    EnTaskCycle(int index) {
        // The stored value is what getValue reports. valueOf below does not read it.
        this.mIndex = index;
    }

    /**
     * @return int : constant value
     */
    public int getValue() {
        return mIndex;
    }

    /**
     * @param index index value
     * @return EnTaskCycle constant value field
     */
    public static EnTaskCycle valueOf(int index) {
        // Matching is by declaration position (ordinal), not by the stored value. The two agree
        // for ONETIME to SERIES, 0 to 4. Reordering or inserting constants changes which input
        // maps to which cycle.
        if (index == ONETIME.ordinal()) {
            return ONETIME;
        } else if (index == DAILY.ordinal()) {
            return DAILY;
        } else if (index == WEEKLY.ordinal()) {
            return WEEKLY;
        } else if (index == MONTHLY.ordinal()) {
            return MONTHLY;
        } else if (index == SERIES.ordinal()) {
            return SERIES;
        } else {
            // Reached for -1, for any value outside 0 to 4, and also for 5, which is the ordinal
            // of UNKNOW.
            return UNKNOW;
        }
    }
}
