package com.selnelor.dtv.play;

/**
 * Play status of a player. TIMESHIFTPLAY is told apart from STOP by the time-shift state.
 */
public enum EnPlayStatus {
    IDLE(0), PLAY(1), STOP(2), PAUSE(3), TIMESHIFTPLAY(4);

    private int mIndex;

    EnPlayStatus(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Lookup by position: 0 to 4; anything else throws IndexOutOfBoundsException.
     *
     * @param ordinal position of the status.
     * @return the play status.
     */
    public static EnPlayStatus valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnPlayStatus Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
