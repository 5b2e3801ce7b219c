package com.selnelor.dtv.network.service;

/**
 * Caption font style. Values equal positions, so the getters can index values() with the value.
 */
public enum EnFontStyle {
    DEFAULT(0), MONO_SERIF(1), PROP_SERIF(2),
    MONO_SANS(3), PROP_SANS(4), CASUAL(5),
    CURSIVE(6), SMALL_CAPITALS(7);

    private int mIndex;

    EnFontStyle(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
