package com.selnelor.dtv.network.service;

/**
 * Digital (EIA-708) caption service.
 * Values equal positions, so the getters can index values() with the value.
 */
public enum EnCCDigitalSelector {
    SERVICE1(0), SERVICE2(1), SERVICE3(2), SERVICE4(3),
    SERVICE5(4), SERVICE6(5);

    private int mIndex;

    EnCCDigitalSelector(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
