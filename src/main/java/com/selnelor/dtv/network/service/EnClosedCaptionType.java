package com.selnelor.dtv.network.service;

/**
 * Closed caption standard. Values are the bits of the service's caption type mask;
 * CCBUTT is none of them.
 */
public enum EnClosedCaptionType {
    CC608(1), CC708(2), CCARIB(4), CCBUTT(8);

    private int mIndex;

    EnClosedCaptionType(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
