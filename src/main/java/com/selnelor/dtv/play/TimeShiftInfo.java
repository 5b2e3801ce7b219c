package com.selnelor.dtv.play;

import java.util.Date;

/**
 * Times of the current time-shift.
 */
public abstract class TimeShiftInfo {
    /**
     * Get the start time of the time-shift.
     *
     * @return start time, or null on failure.
     */
    public abstract Date getBeginTime();

    /**
     * Get the time being played.
     *
     * @return play time, or null on failure.
     */
    public abstract Date getPlayTime();

    /**
     * Get the length recorded.
     *
     * @return recorded length in seconds.
     */
    public abstract int getRecordTime();

    /**
     * Get the start time of the time-shift in seconds.
     *
     * @return start time in seconds, 0 on failure.
     */
    public abstract int getBeginTimeSecond();

    /**
     * Get the time being played in seconds.
     *
     * @return play time in seconds, 0 on failure.
     */
    public abstract int getPlayTimeSecond();
}
