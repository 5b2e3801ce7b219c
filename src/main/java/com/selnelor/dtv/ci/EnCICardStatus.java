/*
 * Enumerates CI card states with int codes; valueOf matches positions 0 to 2 by ordinal.
 */
package com.selnelor.dtv.ci;

public enum EnCICardStatus {

    NOTINSERT(0), READY(1), BUSY(2), UNKNOW(-1);


    private int mIndex;

    EnCICardStatus(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnCICardStatus valueOf(int ordinal) {

        if (ordinal == NOTINSERT.ordinal()) {
            return NOTINSERT;
        } else if (ordinal == READY.ordinal()) {
            return READY;
        } else if (ordinal == BUSY.ordinal()) {
            return BUSY;
        }
        // Any other input, including UNKNOW's own code -1, lands here.
        return UNKNOW;
    }
}
