package com.selnelor.dtv.channel;

/**
 * program type.
 */
public enum EnTVRadioFilter {
    /**
     * BUTT is the last constant, value 4.
     */
    ALL(0), TV(1), RADIO(2), DATA(3), BUTT(4);

    private int mIndex;

    EnTVRadioFilter(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * @param index index value
     * @return the matching constant, or RADIO for any other value
     */
    public static EnTVRadioFilter valueOf(int index) {
        if (index == ALL.getValue()) {
            return ALL;
        } else if (index == TV.getValue()) {
            return TV;
        } else if (index == RADIO.getValue()) {
            return RADIO;
        } else if (index == DATA.getValue()) {
            return DATA;
        } else if (index == BUTT.getValue()) {
            return BUTT;
        } else {
            // Every value not matched above yields RADIO.
            return RADIO;
        }
    }

    @Override
    public  String toString() {
        // Produces a space plus the number. For example, TV prints as " 1".
        return " " + mIndex;
    }

}
