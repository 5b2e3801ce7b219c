package com.selnelor.dtv.network.service;

/**
 * Caption font size. Values equal positions, so the getters can index values() with the value.
 */
public enum EnFontSize {
    DEFAULT(0), SMALL(1), STANDARD(2), LARGE(3);

    private int mIndex;

    EnFontSize(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
