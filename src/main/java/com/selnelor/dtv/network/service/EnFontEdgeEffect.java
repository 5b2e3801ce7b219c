package com.selnelor.dtv.network.service;

/**
 * Caption font edge. Values equal positions, so the getters can index values() with the value.
 */
public enum EnFontEdgeEffect {
    DEFAULT(0), NONE(1), RAISED(2),
    DEPRESSED(3), UNIFORM(4), LEFT_DROP_SHADOW(5),
    RIGHT_DROP_SHADOW(6);

    private int mIndex;

    EnFontEdgeEffect(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
