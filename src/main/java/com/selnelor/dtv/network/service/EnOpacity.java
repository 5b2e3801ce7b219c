package com.selnelor.dtv.network.service;

/**
 * Caption opacity. Values equal positions, so the getters can index values() with the value.
 */
public enum EnOpacity {
    DEFAULT(0), SOLID(1), FLASHING(2),
    TRANSLUCENT(3), TRANSPARENT(4);

    private int mIndex;

    EnOpacity(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
