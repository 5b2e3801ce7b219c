package com.selnelor.dtv.network.si;

import java.util.Calendar;
import java.util.Date;

/**
 * DTV clock, time zone, daylight saving and wake-up time.
 */
public abstract class TimeManager {
    /**
     * Get the DTV time as a calendar.
     *
     * @return the time, or null if it is not available.
     */
    public abstract Calendar getCalendarTime();

    /**
     * Set the DTV time from a calendar.
     *
     * @param calendar the time to set.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setCalendarTime(Calendar calendar);

    /**
     * Get the DTV time as a date.
     *
     * @return the time.
     */
    public abstract Date getTime();

    /**
     * Set the DTV time from a date.
     *
     * @param date the time to set.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setTime(Date date);

    /**
     * Get whether the TOT is valid, so that it sets the system time.
     *
     * @return 1 if the TOT is valid, 0 if not.
     */
    public abstract int getSettingTOTStatus();

    /**
     * Get whether the TDT is valid, so that it sets the system time.
     *
     * @return 1 if the TDT is valid, 0 if not.
     */
    public abstract int getSettingTDTStatus();

    /**
     * Get the time zone.
     *
     * @return time zone offset in seconds.
     */
    public abstract int getTimeZone();

    /**
     * Convert seconds since January 1, 1970 into a date.
     *
     * @param time seconds since January 1, 1970.
     * @return the date.
     */
    public abstract Date secondToDate(int time);

    /**
     * Convert a date into seconds since January 1, 1970.
     *
     * @param date the date.
     * @return seconds since January 1, 1970.
     */
    public abstract int dateToSecond(Date date);

    /**
     * Set the time zone.
     *
     * @param timeZone time zone offset in seconds, kept in whole minutes.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setTimeZone(int timeZone);

    /**
     * Set whether the time is updated from the TOT of the SI.
     *
     * @param bTot true to update the time from the TOT.
     * @return 0 on success, -1 on failure.
     */
    public abstract int syncTime(boolean bTot);

    /**
     * Get whether the time is updated from the TOT.
     *
     * @return true if updated from the TOT, false otherwise.
     */
    public abstract boolean getSyncTimeFlag();

    /**
     * Set whether the time zone is updated from the TOT of the SI.
     *
     * @param bSync true to update the time zone from the TOT.
     * @return 0 on success, -1 on failure.
     */
    public abstract int syncTimeZone(boolean bSync);

    /**
     * Get whether the time zone is updated from the TOT.
     *
     * @return true if updated from the TOT, false otherwise.
     */
    public abstract boolean getSyncTimeZoneFlag();

    /**
     * Get the time left before the sleeping TV wakes up.
     *
     * @return time left in seconds.
     */
    public abstract int getSleepTime();

    /**
     * Set the interval after which the sleeping TV wakes up.
     *
     * @param second interval in seconds, greater than 0.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setWakeupInternal(int second);

    /**
     * Set whether the time of the transponder is used as the system time.
     *
     * @param set true to use the transponder time, false to use the time set by the user.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setTimeToSystem(boolean set);

    /**
     * Set whether daylight saving time is set from the SI.
     *
     * @param bSync true to set daylight saving time from the SI.
     * @return 0 on success, -1 on failure.
     */
    public abstract int syncDaylight(boolean bSync);

    /**
     * Get whether daylight saving time is set from the SI.
     *
     * @return true if set from the SI, false otherwise.
     */
    public abstract boolean getSyncDaylightFlag();

    /**
     * Set daylight saving time.
     *
     * @param bSummerTime true for summer time, false for winter time.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setDaylight(boolean bSummerTime);

    /**
     * Get whether daylight saving time is on.
     *
     * @return true for summer time, false for winter time.
     */
    public abstract boolean getDaylight();
}
