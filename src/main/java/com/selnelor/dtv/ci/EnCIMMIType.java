/*
 * Enumerates CI MMI message kinds with int codes that equal each constant's position, except
 * UNKNOW, whose code is -1.
 */
package com.selnelor.dtv.ci;

public enum EnCIMMIType {

    MESSAGE(0), MENU(1), LIST(2), ENQ(3), CLOSE(4), UNKNOW(-1);

    private int mIndex;
    EnCIMMIType(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Matches the input against ordinals 0 to 4, so getValue round-trips for the first five
     * constants and everything else gives UNKNOW.
     */
    public static EnCIMMIType valueOf(int ordinal) {

        if (ordinal == MESSAGE.ordinal()) {
            return MESSAGE;
        } else if (ordinal == MENU.ordinal()) {
            return MENU;
        } else if (ordinal == LIST.ordinal()) {
            return LIST;
        } else if (ordinal == ENQ.ordinal()) {
            return ENQ;
        } else if (ordinal == CLOSE.ordinal()) {
            return CLOSE;
        }

        return UNKNOW;
    }
}
