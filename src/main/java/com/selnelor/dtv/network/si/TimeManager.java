package com.selnelor.dtv.network.si;

import java.util.Calendar;
import java.util.Date;

/**
 * DTV clock, time zone, daylight saving and wake-up time.
 */
public abstract class TimeManager {
    /** Get calendar time. */
    public abstract Calendar getCalendarTime();

    /** Set calendar time. */
    public abstract int setCalendarTime(Calendar calendar);

    /** Get date time. */
    public abstract Date getTime();

    /** Set date time. */
    public abstract int setTime(Date date);

    /** Get whether the TOT is valid , that is, set the system time of date time. */
    public abstract int getSettingTOTStatus();

    /** Get whether the TDT is valid , that is, set the system time of date time. */
    public abstract int getSettingTDTStatus();

    /** Get time zone in seconds. */
    public abstract int getTimeZone();

    /** Convert elapsed time in seconds since January 1,1970 into a Date object. */
    public abstract Date secondToDate(int time);

    /** Convert a Date object into elapsed time in seconds since January 1,1970. */
    public abstract int dateToSecond(Date date);

    /** Set time zone in seconds. */
    public abstract int setTimeZone(int timeZone);

    /** Update time info automatically when receiving TOT from SI. */
    public abstract int syncTime(boolean bTot);

    /** Get whether update time from TOT. */
    public abstract boolean getSyncTimeFlag();

    /** Update time zone automatically when receiving TOT from SI. */
    public abstract int syncTimeZone(boolean bSync);

    /** Get whether TOT is valid , that is, set the system time zone of date time. */
    public abstract boolean getSyncTimeZoneFlag();

    /** Get remaining time to wakeup after current TV sleeping in seconds. */
    public abstract int getSleepTime();

    /** Set the interval to wakeup from sleeping in seconds. */
    public abstract int setWakeupInternal(int second);

    /** Set whether assume tp time as system time. */
    public abstract int setTimeToSystem(boolean set);

    /** Whether set daylight time when receiving UTC from SI. */
    public abstract int syncDaylight(boolean bSync);

    /** Get whether DST valid, that is, set the system time of date time. */
    public abstract boolean getSyncDaylightFlag();

    /** Set Daylight Saving Time. */
    public abstract int setDaylight(boolean bSummerTime);

    /** Get whether Daylight Saving Time, if true, summer, false, winter. */
    public abstract boolean getDaylight();
}
