/*
 * Maps channel sort orders to integer codes; valueOf(int) turns a code back into a constant, and
 * toString prints the code rather than the name.
 */
package com.selnelor.dtv.channel;

/**
 * Channel sort type.
 */
public enum EnSortType {
    DEFAULT(0),
    SERVICE_NAME(1),
    FTA(2),
    SRVCIDTSID(3),
    LCN(4),
    TPID(5),
    LOCK(6),
    SATNAME(7),
    SATTYPENAME(8);

    private int mIndex;

    EnSortType(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * @param index index value
     * @return matching sort type, LOCK for unknown values
     */
    public static EnSortType valueOf(int index) {
        // Matches on getValue codes, not ordinals. LOCK (6) has no branch of its own, so
        // valueOf(6) and valueOf(42) both reach the else and return LOCK.
        if (index == DEFAULT.getValue()) {
            return DEFAULT;
        } else if (index == SERVICE_NAME.getValue()) {
            return SERVICE_NAME;
        } else if (index == FTA.getValue()) {
            return FTA;
        } else if (index == SRVCIDTSID.getValue()) {
            return SRVCIDTSID;
        } else if (index == LCN.getValue()) {
            return LCN;
        } else if (index == TPID.getValue()) {
            return TPID;
        } else if (index == SATNAME.getValue()) {
            return SATNAME;
        } else if (index == SATTYPENAME.getValue()) {
            return SATTYPENAME;
        } else {
            return LOCK;
        }
    }

    @Override
    public String toString() {
        // LCN prints " 4" with a leading space; use name() to get the constant name.
        return " " + mIndex;
    }

}
