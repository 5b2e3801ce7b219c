package com.huawei.dtv.network.si;

import com.selnelor.dtv.network.si.TimeManager;
import com.huawei.dtv.commandexecutor.TimeCommandExecutor;

import java.util.Calendar;
import java.util.Date;

/**
 * Time settings backed by TimeCommandExecutor. Every method forwards to it; only the time-zone
 * unit change, the wakeup check and the daylight mapping are done here.
 */
public class LocalTimeManager extends TimeManager {

    private TimeCommandExecutor mTimeCommandExecutor = null;

    public LocalTimeManager() {
        // Each instance owns its own executor, created once and never replaced.
        mTimeCommandExecutor = new TimeCommandExecutor();
    }

    /**
     * Get calendar time.
     *
     * @return The value of calendar time format.
     */
    @Override
    public Calendar getCalendarTime() {
        return mTimeCommandExecutor.timeGetDtvCalendar();
    }


    /**
     * Set calendar time.
     *
     * @param calendar The value of calendar time format to be set.
     * @return Success or failure. 0 indicates success and -1 failure.
     */
    @Override
    public int setCalendarTime(Calendar calendar) {
        return mTimeCommandExecutor.timeSetDtvCalendar(calendar);
    }


    /**
     * Get date time.
     *
     * @return The value of date time.
     */
    @Override
    public Date getTime() {
        return mTimeCommandExecutor.timeGetDtvDate();
    }

    /**
     * Set date time.
     *
     * @return Success or failure. 0 indicates success and -1 failure.
     */
    @Override
    public int setTime(Date date) {
        return mTimeCommandExecutor.timeSetTime(date);
    }

    /**
     * Get whether the TOT is valid , that is, set the system time of date time.
     *
     * @return Whether the TOT is valid , that is, set the system time of date time, 1 means TOT is valid, 0 means not.
     */
    @Override
    public int getSettingTOTStatus() {
        return mTimeCommandExecutor.timeGetTOTStatus();
    }

    /**
     * Get whether the TDT is valid , that is, set the system time of date time.
     *
     * @return Whether the TDT is valid , that is, set the system time of date time, 1 means TDT is valid, 0 means not.
     */
    @Override
    public int getSettingTDTStatus() {
        return mTimeCommandExecutor.timeGetTDTStatus();
    }

    /**
     * Get time zone in seconds.
     *
     * @return Time zone in seconds.
     */
    @Override
    public int getTimeZone() {
        // The executor reports the zone in minutes while this API uses seconds, e.g. 480 minutes
        // becomes 28800 seconds.
        return mTimeCommandExecutor.timeGetDtvTimeZone() * 60;
    }

    /**
     * Convert elapsed time in seconds since January 1,1970 into a Date object.
     *
     * @param time Elapsed time in seconds.
     * @return A Date object of the time.
     */
    @Override
    public Date secondToDate(int time) {
        return mTimeCommandExecutor.timeSecondToDate(time, true);
    }

    /**
     * Convert a Date object into elapsed time in seconds since January 1,1970.
     *
     * @param date Date object to be converted.
     * @return  Elapsed time in seconds.
     */
    @Override
    public int dateToSecond(Date date) {
        return mTimeCommandExecutor.timeDateToSecond(date, false);
    }

    /**
     * Set time zone in seconds.
     *
     * @param timeZone Time zone in seconds.
     * @return Whether set successes, 0 means successes, -1 means failure.
     */
    @Override
    public int setTimeZone(int timeZone) {
        // Seconds go back to minutes by integer division, so any part below a whole minute is
        // dropped: 19800 becomes 330 and 90 becomes 1. Negative offsets truncate toward zero, e.g.
        // -90 becomes -1.
        return mTimeCommandExecutor.timeSetDtvTimeZone(timeZone / 60);
    }

    /**
     * Update time info automatically when receiving TOT from SI.
     *
     * @param bTot If true, set time from TOT.
     * @return Whether set time form TOT successes, 0 means successes, -1 means failure.
     */
    @Override
    public int syncTime(boolean bTot) {
        return mTimeCommandExecutor.timeSyncTime(bTot);
    }

    /**
     * Get whether update time from TOT.
     *
     * @return Whether update time from TOT, true means update from TOT, false means not.
     */
    @Override
    public boolean getSyncTimeFlag() {
        return mTimeCommandExecutor.timeGetSyncTimeFlag();
    }


    /**
     * Update time zone automatically when receiving TOT from SI.
     *
     * @param bSync If true, set time zone from TOT.
     * @return Whether set time zone form TOT successes, 0 means successes, -1 means failure.
     */
    @Override
    public int syncTimeZone(boolean bSync) {
        return mTimeCommandExecutor.timeSyncTimeZone(bSync);
    }

    /**
     * Get whether TOT is valid , that is, set the system time zone of date time.
     *
     * @return Whether TOT is valid , that is, set the system time zone of date time, true means TOT is valid, false means not.
     */
    @Override
    public boolean getSyncTimeZoneFlag() {
        return mTimeCommandExecutor.timeGetSyncTimeZoneFlag();
    }

    /**
     * Get remaining time to wakeup after current TV sleeping in seconds.
     *
     * @return Remaining seconds to wakeup.
     */
    @Override
    public int getSleepTime() {
        return mTimeCommandExecutor.timeGetSleepTime();
    }

    /**
     * Set the interval to wakeup from sleeping in seconds.
     *
     * @param second Interval seconds from sleep to wakeup.
     * @return Whether set successes, 0 means successes, -1 means failure.
     */
    @Override
    public int setWakeupInternal(int second) {
        // Zero or negative intervals are refused here without reaching the executor. The -1 is the
        // same code the executor uses for failure, so callers cannot tell the two apart.
        if (second <= 0) {
            return -1;
        }

        return mTimeCommandExecutor.timeSetWakeupInternal(second);
    }

    /**
     * Set whether assume tp time as system time.
     *
     * @param set If true, assume TP time as system time; If false, the system will set the system time from user.
     * @return Whether set successes, 0 means successes, -1 means failure.
     */
    @Override
    public int setTimeToSystem(boolean set) {
        return mTimeCommandExecutor.timeSetTimeToSystem(set);
    }


    /**
     * Whether set daylight time when receiving UTC from SI.
     *
     * @param bSync If true, set DST from UTC.
     * @return Whether set DTS form SI successes, 0 means successes, -1 means failure.
     */
    @Override
    public int syncDaylight(boolean bSync) {
        return mTimeCommandExecutor.timeSyncDaylight(bSync);
    }

    /**
     * Get whether DST valid, that is, set the system time of date time.
     *
     * @return Whether DST is valid , that is, set the system time zone of date time, true means DST is valid, false means not.
     */
    @Override
    public boolean getSyncDaylightFlag() {
        return mTimeCommandExecutor.timeGetSyncDaylightFlag();
    }

    /**
     * Set Daylight Saving Time.
     *
     * @param bSummerTime If true, set summer and false, set winter.
     * @return Whether set successes, 0 means successes, -1 means failure.
     */
    @Override
    public int setDaylight(boolean bSummerTime) {
        return mTimeCommandExecutor.timeSetDtvDaylight(bSummerTime);
    }

    /**
     * Get whether Daylight Saving Time, if true, summer, false, winter.
     *
     * @return true, summer, false, winter.
     */
    @Override
    public boolean getDaylight() {
        // Any nonzero value from the executor counts as summer time, not only 1.
        if (0 != mTimeCommandExecutor.timeGetDtvDaylight()) {
            return true;
        }
        return false;
    }
}
