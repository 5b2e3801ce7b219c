package com.selnelor.dtv.network.service;

/**
 * Caption colour. Values equal positions, so the getters can index values() with the value.
 */
public enum EnColor {
    DEFAULT(0), BLACK(1), WHITE(2), RED(3),
    GREEN(4), BLUE(5), YELLOW(6), MAGENTA(7),
    CYAN(8);

    private int mIndex;

    EnColor(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
