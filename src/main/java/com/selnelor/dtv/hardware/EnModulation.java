package com.selnelor.dtv.hardware;

/**
 * Modulation of a cable or terrestrial multiplex. Values equal positions; QAM64 is the default.
 */
public enum EnModulation {
    AUTO(0), QAM16(1), QAM32(2), QAM64(3),
    QAM128(4), QAM256(5), QPSK(6), VSB8(7);

    private int mIndex;

    EnModulation(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Lookup by position: 0 to 7; anything else throws IndexOutOfBoundsException.
     *
     * @param ordinal position of the modulation.
     * @return the modulation.
     */
    public static EnModulation valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnModulation Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
