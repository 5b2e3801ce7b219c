/*
 * Exchanges date, time and clock settings with the DTV service over Parcel transactions, and
 * converts between Java Date and Calendar values and the service's field form. Dates go out and
 * come back as year, one-based month, day, hour, minute and second, and on replies a leading
 * status of 0 means success. Time-zone and DST offsets are applied at different points:
 * timeSetTime and timeDateToSecond take them from the local calendar, and timeDtvDate2Calendar
 * builds a GMT zone from the service's daylight hours and zone minutes through
 * timeConvertTimeZone. DtvDate carries the raw fields, and most of the other methods send a single
 * command with an optional flag.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeCommandExecutor extends CommandExecutor {

    private static final String TIME_LOG_TAG = "HiDtvMediaPlayer";

    /**
     * The time-control command codes mostly lie in the 0x9xx range, while 0x10901 and 0x10904 sit
     * outside it.
     */
    private static final int    CMD_TMCTL_GET_DATE_TIME              = 0x901;

    private static final int    CMD_TMCTL_SET_DATE_TIME              = 0x902;

    private static final int    CMD_TMCTL_GET_TIME_ZONE              = 0x903;

    private static final int    CMD_TMCTL_SET_TIME_ZONE              = 0x904;

    private static final int    CMD_TMCTL_GET_DAYLIGHT_SAVING        = 0x905;

    private static final int    CMD_TMCTL_SET_DAYLIGHT_SAVING        = 0x906;

    private static final int    CMD_TMCTL_DATETIME_TO_SECOND         = 0x907;

    private static final int    CMD_TMCTL_SECOND_TO_DATETIME         = 0x908;

    private static final int    CMD_TMCTL_AUTO_SYNC_TIME_FROM_DTV    = 0x909;

    private static final int    CMD_TMCTL_AUTO_SYNC_TIMEZONE_FROM_DTV = 0x90A;

    private static final int    CMD_TMCTL_GET_CUR_SLEEP_DURATION     = 0x90B;

    private static final int    CMD_TMCTL_SET_WAKEUP_INTERVAL        = 0x90C;

    private static final int    CMD_TMCTL_GET_AUTO_SYNC_TIME_FLAG     = 0x90D;

    private static final int    CMD_TMCTL_GET_AUTO_SYNC_TIMEZONE_FLAG = 0x90E;

    private static final int    CMD_TMCTL_GET_CURRENT_SYSTEM_TIME     = 0x10901;

    private static final int    CMD_TMCTL_SET_TIME_TO_SYSTEM          = 0x10904;

    private static final int    CMD_TMCTL_AUTO_SYNC_DAYLIGHT_FLAG     = 0x910;

    private static final int    CMD_TMCTL_GET_AUTO_SYNC_DAYLIGHT_FLAG = 0x90F;

    /**
     * seconds per minute.
     */
    private static final int    SECONDS_PER_MINUTE                   = 60;

    /**
     * minutes per hour.
     */
    private static final int    MINUTES_PER_HOUR                     = 60;

    /**
     * convert Time.
     * 
     * @param timeOffset
     *            the timezone offset
     * @return the TimeZone computed
     */
    public TimeZone timeConvertTimeZone(int timeOffset) {
        // Builds a custom "GMT+hh:mm" or "GMT-hh:mm" ID from an offset given in seconds; for
        // example, 19800 gives 330 minutes and then "GMT+05:30".
        String tmp = null;

        // [aa:bb]
        int minute = timeOffset / SECONDS_PER_MINUTE;

        // The seconds are truncated toward zero before this check, so an offset shorter than a
        // minute in either direction gives plain "GMT".
        if (minute > 0) {
            tmp = String.format(Locale.ROOT, "GMT+%02d:%02d", minute / MINUTES_PER_HOUR, minute % MINUTES_PER_HOUR);
        } else {
            tmp = "GMT";
        }

        // compute the time zone
        if (minute < 0) {
            // A negative offset keeps the "GMT" prefix and adds the sign; for example, -18000
            // gives -300 minutes and then "GMT-05:00".
            tmp += "-";
            tmp += String.format(Locale.ROOT, "%02d:%02d", (0 - minute) / MINUTES_PER_HOUR,
                    (0 - minute) % MINUTES_PER_HOUR);
        }

        return TimeZone.getTimeZone(tmp);
    }

    /**
     * @return Calendar
     */
    public Calendar timeGetDtvCalendar() {
        // Makes three service calls, first the date fields and then the daylight and zone values
        // inside timeDtvDate2Calendar; returns null when the first status is non-zero.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TMCTL_GET_DATE_TIME);
        Calendar calendar = null;
        invokeex(request, reply);
        if (0 == reply.readInt()) {
            DtvDate date = new DtvDate(reply.readInt(), //
                    reply.readInt(), //
                    reply.readInt(), //
                    reply.readInt(), //
                    reply.readInt(), //
                    reply.readInt());

            calendar = timeDtvDate2Calendar(date);
        }

        request.recycle();
        reply.recycle();

        return calendar;
    }

    /**
     * @param calendar
     *            Calendar
     * @return int
     */
    public int timeSetDtvCalendar(Calendar calendar) {
        if (calendar == null) {
            return -1;
        }

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TMCTL_SET_DATE_TIME);
        // Calendar.MONTH counts from 0 and the service counts from 1, so March (2) is sent as 3.
        request.writeInt(calendar.get(Calendar.YEAR));
        request.writeInt(calendar.get(Calendar.MONTH) + 1);
        request.writeInt(calendar.get(Calendar.DAY_OF_MONTH));
        request.writeInt(calendar.get(Calendar.HOUR_OF_DAY));
        request.writeInt(calendar.get(Calendar.MINUTE));
        request.writeInt(calendar.get(Calendar.SECOND));
        // Completes the eight-int date layout shared with the other date requests; the last two
        // ints are zero.
        request.writeInt(0);
        request.writeInt(0);
        invokeex(request, reply);
        // Maps any non-zero service status to -1.
        int ret = -1;
        if (0 == reply.readInt()) {
            ret = 0;
        }

        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * @param date
     *            Date
     * @return int
     */
    public int timeSetTime(Date date) {
        if (date == null) {
            return -1;
        }

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TMCTL_SET_DATE_TIME);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The zone and DST offsets are those of the given date.
        int dst = calendar.get(Calendar.DST_OFFSET);
        // Both offsets are in milliseconds and are taken at the given moment.
        long date_offset = calendar.get(Calendar.ZONE_OFFSET) + dst;

        // Changes the caller's Date in place. Shifting back by the offset makes the local-time
        // getters below show the UTC wall clock, as long as the offset is the same at the shifted
        // moment; for example, 12:00 at UTC+1 with DST active loses 7200000 ms and is sent as
        // 10:00.
        date.setTime(date.getTime() - date_offset);
        calendar.setTime(date);
        // These getters read in the default time zone, add 1900 to the year and add 1 to the
        // zero-based month.
        request.writeInt(date.getYear() + 1900);
        request.writeInt(date.getMonth() + 1);
        request.writeInt(date.getDate());
        request.writeInt(date.getHours());
        request.writeInt(date.getMinutes());
        request.writeInt(date.getSeconds());
        request.writeInt(0);
        request.writeInt(0);
        int ret = -1;
        invokeex(request, reply);
        if (0 == reply.readInt()) {
            ret = 0;
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * @return Date
     */
    public Date timeGetDtvDate() {
        // Unlike timeGetDtvCalendar, applies no service zone or daylight setting and reads the
        // fields in the default time zone; returns null on failure.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TMCTL_GET_DATE_TIME);
        Date date = null;
        invokeex(request, reply);
        if (0 == reply.readInt()) {
            int year = reply.readInt();
            int month = reply.readInt();
            int day = reply.readInt();
            int hour = reply.readInt();
            int minute = reply.readInt();
            int second = reply.readInt();

            date = new Date(year - 1900, month - 1, day, hour, minute, second);
        }

        request.recycle();
        reply.recycle();
        return date;
    }

    /**
     * timeSecondToDate.
     * 
     * @param seconds
     *            second
     * @param localTime
     *            localTime
     * @return Date
     */
    public Date timeSecondToDate(int seconds, boolean localTime) {
        int temp_seconds = seconds;
        if (localTime) {
            Calendar calendar = Calendar.getInstance();
            // The long multiplier keeps the milliseconds from overflowing int; for example,
            // 1700000000 seconds would overflow an int product.
            calendar.setTimeInMillis(seconds * 1000L);
            // The offsets, those of the given moment, are in milliseconds and are cut to seconds.
            // At UTC+1 with DST active, 7200 is added.
            temp_seconds += (calendar.get(Calendar.DST_OFFSET) / 1000);
            temp_seconds += (calendar.get(Calendar.ZONE_OFFSET) / 1000);
        }

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TMCTL_SECOND_TO_DATETIME);
        // With localTime set, the service converts the shifted count, so the fields it returns
        // show local wall-clock time.
        request.writeInt(temp_seconds);
        Date date = null;
        invokeex(request, reply);
        if (0 == reply.readInt()) {
            int year = reply.readInt();
            int month = reply.readInt();
            int day = reply.readInt();
            int hour = reply.readInt();
            int minute = reply.readInt();
            int second = reply.readInt();
            // The reply carries two more ints after the six date fields, and they are read here
            // only to consume them.
            reply.readInt();
            reply.readInt();
            date = new Date(year - 1900, month - 1, day, hour, minute, second);
        }

        request.recycle();
        reply.recycle();
        return date;
    }

    /**
     * @param date
     *            DtvDate
     * @return int
     */
    public int timeDtvDateToSecond(DtvDate date) {
        // Sends the stored fields unchanged, so mMonth must already be one-based.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TMCTL_DATETIME_TO_SECOND);
        request.writeInt(date.mYear);
        request.writeInt(date.mMonth);
        request.writeInt(date.mDay);
        request.writeInt(date.mHour);
        request.writeInt(date.mMinute);
        request.writeInt(date.mSecond);
        request.writeInt(0);
        request.writeInt(0);
        invokeex(request, reply);
        // On failure returns 0, which is also what a real result of 0 would return.
        int second = 0;
        if (0 == reply.readInt()) {
            second = reply.readInt();
        }

        request.recycle();
        reply.recycle();
        return second;
    }

    /**
     * @param date
     *            Date
     * @param localTime
     *            localTime
     * @return int
     */
    public int timeDateToSecond(Date date, boolean localTime) {
        if (date == null) {
            return 0;
        }

        // The DST and zone offsets are those of the given date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dst = calendar.get(Calendar.DST_OFFSET);

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TMCTL_DATETIME_TO_SECOND);
        // The fields are the date's wall-clock values in the default time zone.
        request.writeInt(date.getYear() + 1900);
        request.writeInt(date.getMonth() + 1);
        request.writeInt(date.getDate());
        request.writeInt(date.getHours());
        request.writeInt(date.getMinutes());
        request.writeInt(date.getSeconds());
        request.writeInt(0);
        request.writeInt(0);
        invokeex(request, reply);
        int second = 0;
        int date_offset = calendar.get(Calendar.ZONE_OFFSET);
        if (0 == reply.readInt()) {
            second = reply.readInt();
            // Without localTime, the local offsets are subtracted to give a UTC count; for
            // example, at UTC+1 with DST active, 3600 + 3600 = 7200 seconds are removed.
            if (!localTime) {
                second -= (dst / 1000);
                second -= (date_offset / 1000);
            }
        }

        request.recycle();
        reply.recycle();
        return second;
    }

    /**
     * @return int
     */
    public int timeGetTOTStatus() {
        // Sends the same command code as timeGetSyncTimeZoneFlag, but through excuteCommand, and
        // returns that helper's int unchanged.
        return excuteCommand(CMD_TMCTL_GET_AUTO_SYNC_TIMEZONE_FLAG);
    }

    /**
     * @return int
     */
    public int timeGetSleepTime() {
        Log.d(TIME_LOG_TAG, "getIsSyncedTime");
        return excuteCommandGetII(CMD_TMCTL_GET_CUR_SLEEP_DURATION);
    }

    /**
     * @param time
     *            int
     * @return int
     */
    public int timeSetWakeupInternal(int time) {
        Log.d(TIME_LOG_TAG, "getIsSyncedTime");
        return excuteCommandGetII(CMD_TMCTL_SET_WAKEUP_INTERVAL, time);
    }

    /**
     * @return int
     */
    public int timeGetTDTStatus() {
        // Sends the same command code as timeGetSyncTimeFlag, but through excuteCommand rather
        // than excuteCommandGetII.
        return excuteCommand(CMD_TMCTL_GET_AUTO_SYNC_TIME_FLAG);
    }

    /**
     * @param timeZone
     *            int
     * @return int
     */
    public int timeSetDtvTimeZone(int timeZone) {
        // timeDtvDate2Calendar treats the service's zone value as minutes, so a value of 60 means
        // one hour ahead of GMT.
        return excuteCommandGetII(CMD_TMCTL_SET_TIME_ZONE, timeZone);
    }

    /**
     * @return int
     */
    public int timeGetDtvTimeZone() {
        return excuteCommandGetII(CMD_TMCTL_GET_TIME_ZONE);
    }

    /**
     * @return int
     */
    public int timeGetDtvDaylight() {
        // timeDtvDate2Calendar treats this value as whole hours of daylight saving.
        return excuteCommandGetII(CMD_TMCTL_GET_DAYLIGHT_SAVING);
    }

    /**
     * @param daylightFlag
     *            boolean
     * @return int
     */
    public int timeSetDtvDaylight(boolean daylightFlag) {
        return excuteCommand(CMD_TMCTL_SET_DAYLIGHT_SAVING, daylightFlag ? 1 : 0);
    }

    /**
     * @param syncTimeFlag
     *            boolean
     * @return int
     */
    public int timeSyncTime(boolean syncTimeFlag) {
        return excuteCommand(CMD_TMCTL_AUTO_SYNC_TIME_FROM_DTV, syncTimeFlag ? 1 : 0);
    }

    /**
     * @return boolean
     */
    public boolean timeGetSyncTimeFlag() {
        // True only when the service returns exactly 1.
        return excuteCommandGetII(CMD_TMCTL_GET_AUTO_SYNC_TIME_FLAG) == 1;
    }

    /**
     * @param syncTimeFlag
     *            boolean
     * @return int
     */
    public int timeSyncTimeZone(boolean syncTimeFlag) {
        return excuteCommand(CMD_TMCTL_AUTO_SYNC_TIMEZONE_FROM_DTV, syncTimeFlag ? 1 : 0);
    }

    /**
     * @return boolean
     */
    public boolean timeGetSyncTimeZoneFlag() {
        return excuteCommandGetII(CMD_TMCTL_GET_AUTO_SYNC_TIMEZONE_FLAG) == 1;
    }

    /**
     * @param syncTimeFlag
     *            boolean
     * @return int
     */
    public int timeSetTimeToSystem(boolean syncTimeFlag) {
        return excuteCommand(CMD_TMCTL_SET_TIME_TO_SYSTEM, syncTimeFlag ? 1 : 0);
    }

    /**
     * @param syncDaylightFlag
     *            boolean
     * @return int
     */
    public int timeSyncDaylight(boolean syncDaylightFlag) {
        return excuteCommand(CMD_TMCTL_AUTO_SYNC_DAYLIGHT_FLAG, syncDaylightFlag ? 1 : 0);
    }

    /**
     * @return boolean
     */
    public boolean timeGetSyncDaylightFlag() {
        return excuteCommandGetII(CMD_TMCTL_GET_AUTO_SYNC_DAYLIGHT_FLAG) == 1;
    }

    /**
     * Date and time fields as exchanged with the DTV service.
     * 
     */
    public static class DtvDate {
        /**
         * DtvData Struct.
         * 
         * @param year
         *            int
         * @param month
         *            int
         * @param day
         *            int
         * @param hour
         *            int
         * @param minute
         *            int
         * @param second
         *            int
         */
        public DtvDate(int year, int month, int day, int hour, int minute, int second) {
            // The fields are stored without range checks; mMonth is one-based, unlike
            // Calendar.MONTH, so conversions add or subtract 1.
            this.mYear = year;
            this.mMonth = month;
            this.mDay = day;
            this.mHour = hour;
            this.mMinute = minute;
            this.mSecond = second;
        }

        /**
         * DtvDate year.
         */
        int mYear;
        /**
         * DtvDate month.
         */
        int mMonth; // 1 ~ 12

        /**
         * DtvDate day.
         */
        int mDay; // 1 ~ 31

        /**
         * DtvDate hour.
         */
        int mHour; // 0 ~ 23

        /**
         * DtvDate minute.
         */
        int mMinute; // 0 ~ 59

        /**
         * DtvDate second.
         */
        int mSecond; // 0 ~ 59
    }

    /**
     * @param date
     *            Calendar
     * @return DtvDate
     */
    public DtvDate timeCalendar2DtvDate(Calendar date) {
        Log.d(TIME_LOG_TAG, "timeCalendar2DtvDate()");
        // The fields are read from a copy of the caller's calendar, and the instanceof check
        // returns null if the clone is not a Calendar.
        Object o = date.clone(); // clone a brand new object
        if (!(o instanceof Calendar)) {
            return null;
        }
        // The fields come from the clone's own time zone with no DTV offset applied, and the month
        // is shifted to one-based.
        Calendar c = (Calendar) o;

        timeGetDtvTimeZone();

        // not adjust
        return new DtvDate(c.get(Calendar.YEAR), //
                c.get(Calendar.MONTH) + 1, //
                c.get(Calendar.DAY_OF_MONTH), //
                c.get(Calendar.HOUR_OF_DAY), //
                c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    /**
     * @param dtvDate
     *            DtvDate
     * @return Calendar
     */
    public Calendar timeDtvDate2Calendar(DtvDate dtvDate) {
        // must adjust
        int daylight = timeGetDtvDaylight() * SECONDS_PER_MINUTE * MINUTES_PER_HOUR; // aa:aa
        // The daylight hours and zone minutes are both turned into seconds and summed; for
        // example, daylight 1 and zone 60 give 3600 + 3600 = 7200, which is "GMT+02:00".
        int timeZoneSeconds = timeGetDtvTimeZone() * SECONDS_PER_MINUTE; // aa:bb

        Calendar dtvCalendar = Calendar.getInstance(timeConvertTimeZone(daylight + timeZoneSeconds));
        // set() does not touch MILLISECOND, so the result keeps the milliseconds of the current
        // time taken by getInstance.
        dtvCalendar.set(dtvDate.mYear, dtvDate.mMonth - 1, dtvDate.mDay, dtvDate.mHour, dtvDate.mMinute, dtvDate.mSecond);

        return dtvCalendar;
    }

    /**
     * @param date
     *            Date
     * @return DtvDate
     */
    public DtvDate timeDate2DtvDate(Date date) {
        Log.e(TIME_LOG_TAG, "timeDate2DtvDate() should not be used.");

        return new DtvDate(2000, 1, 1, 0, 0, 0);
    }

    /**
     * @param date
     *            DtvDate
     * @return Date
     */
    public Date timeDtvDate2date(DtvDate date) {
        Log.e(TIME_LOG_TAG, "timeDtvDate2date() should not be used.");

        // Builds the Date in the default time zone, subtracting 1900 from the year and 1 from the
        // one-based month.
        Date retDate = new Date(date.mYear - 1900, // Date
                date.mMonth - 1, // month
                date.mDay, // date
                date.mHour, date.mMinute, date.mSecond);

        Log.d(TIME_LOG_TAG, "retDate = " + retDate.toString());

        return retDate;
    }
}
