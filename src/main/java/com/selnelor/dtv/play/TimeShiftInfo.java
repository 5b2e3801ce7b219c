package com.selnelor.dtv.play;

import java.util.Date;

/**
 * Times of the current time-shift.
 */
public abstract class TimeShiftInfo {
    /** Gets the start of the time-shift. */
    public abstract Date getBeginTime();

    /** Gets the time being played. */
    public abstract Date getPlayTime();

    /** Gets the recorded length in seconds. */
    public abstract int getRecordTime();

    /** Gets the start of the time-shift in seconds. */
    public abstract int getBeginTimeSecond();

    /** Gets the time being played in seconds. */
    public abstract int getPlayTimeSecond();
}
