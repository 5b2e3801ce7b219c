package com.selnelor.dtv.network;

/**
 * Network (signal) type. Values are single bits; NONE is 0. RF and J83B are played as analog.
 */
public enum EnNetworkType {
    NONE(0), SATELLITE(1), CABLE(2), TERRESTRIAL(4), DTMB(8),
    ISDB_TER(16), ATSC_T(32), ATSC_CAB(64), RF(128), J83B(256);

    private int mIndex;

    EnNetworkType(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Matches by value, 0 giving NONE. Any other value throws IndexOutOfBoundsException.
     *
     * @param index value of the network type.
     * @return the network type.
     */
    public static EnNetworkType valueOf(int index) {
        for (EnNetworkType type : values()) {
            if (type.mIndex == index) {
                return type;
            }
        }
        throw new IndexOutOfBoundsException("EnNetworkType Invalid value=" + index);
    }
}
