package com.selnelor.dtv.channel;

/**
 * transmission type filter.
*/
public enum EnTransmissionTypeFilter {
    /**
     * The values work as bit flags: FIX=1, MOBILE=2, ONESEG=4. Each combination is their sum:
     * FIX_MOBILE 1+2=3, FIX_ONSEG 1+4=5, MOBILE_ONESEG 2+4=6, and ALL 1+2+4=7.
     */
    FIX(1), MOBILE(2), ONESEG(4), FIX_MOBILE(3), FIX_ONSEG(5), MOBILE_ONESEG(6), ALL(7);

    /**
     * Store index value.
     */
    private int mIndex;

    /**
     * Constructor method.
     * @param index int value
     */
    EnTransmissionTypeFilter(int index) {
        this.mIndex = index;
    }

    /**
     * Get int value whose valueOf is index.
     * @return int
     */
    public int getValue() {
        return mIndex;
    }

    /**
     * @param index index value
     * @return EnTransmissionTypeFilter constant value field
     */
    public static EnTransmissionTypeFilter valueOf(int index) {
        // Only 1 to 7 are accepted, and each one maps to exactly one constant.
        if (index == FIX.getValue()) {
            return FIX;
        } else if (index == MOBILE.getValue()) {
            return MOBILE;
        } else if (index == ONESEG.getValue()) {
            return ONESEG;
        } else if (index == FIX_MOBILE.getValue()) {
            return FIX_MOBILE;
        } else if (index == FIX_ONSEG.getValue()) {
            return FIX_ONSEG;
        } else if (index == MOBILE_ONESEG.getValue()) {
            return MOBILE_ONESEG;
        } else if (index == ALL.getValue()) {
            return ALL;
        } else {
            // Values outside 1 to 7, such as 0 or 8, throw instead of falling back to a default.
            // Callers passing stack values must handle the exception.
            throw new IndexOutOfBoundsException("EnNetworkType Invalid value=" + index);
        }
    }

}
