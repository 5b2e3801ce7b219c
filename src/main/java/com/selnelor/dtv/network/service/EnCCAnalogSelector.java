package com.selnelor.dtv.network.service;

/**
 * Analog (EIA-608) caption channel.
 * Values equal positions, so the getters can index values() with the value.
 */
public enum EnCCAnalogSelector {
    CC1(0), CC2(1), CC3(2), CC4(3),
    TEXT1(4), TEXT2(5), TEXT3(6), TEXT4(7);

    private int mIndex;

    EnCCAnalogSelector(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
