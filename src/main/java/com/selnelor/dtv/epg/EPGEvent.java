package com.selnelor.dtv.epg;

import java.util.Calendar;
import java.util.Date;

/**
 * One EPG event of a channel.
 */
public abstract class EPGEvent {
    /**
     * Get the id of the event's channel.
     *
     * @return channel id.
     */
    public abstract int getChannelId();

    /**
     * Get the event id.
     *
     * @return event id.
     */
    public abstract int getEventId();

    /**
     * Get whether the event is scrambled.
     *
     * @return true if scrambled, false if free to air.
     */
    public abstract boolean isScramble();

    /**
     * Get the parental lock level of the event.
     *
     * @return parental lock level.
     */
    public abstract int getParentLockLevel();

    /**
     * Get the country code of the parental rating.
     *
     * @return country code.
     */
    public abstract String getParentCountryCode();

    /**
     * Get the start time of the event.
     *
     * @return start time.
     */
    public abstract Date getStartTime();

    /**
     * Get the end time of the event.
     *
     * @return end time.
     */
    public abstract Date getEndTime();

    /**
     * Get the start time of the event as a calendar.
     *
     * @return start time, or null if not set.
     */
    public abstract Calendar getStartTimeCalendar();

    /**
     * Get the end time of the event as a calendar.
     *
     * @return end time, or null if not set.
     */
    public abstract Calendar getEndTimeCalendar();

    /**
     * Get the duration of the event.
     *
     * @return duration in seconds.
     */
    public abstract int getDuration();

    /**
     * Get the event name.
     *
     * @return event name.
     */
    public abstract String getEventName();

    /**
     * Get content nibble level 1 of the event.
     *
     * @return content level 1.
     */
    public abstract int getContentLevel1();

    /**
     * Get content nibble level 2 of the event.
     *
     * @return content level 2.
     */
    public abstract int getContentLevel2();

    /**
     * Get content nibble level 3 of the event.
     *
     * @return content level 3.
     */
    public abstract int getContentLevel3();

    /**
     * Get content nibble level 4 of the event.
     *
     * @return content level 4.
     */
    public abstract int getContentLevel4();

    /**
     * Get the running status of the event.
     *
     * @return running status.
     */
    public abstract int getRunningStatus();

    /**
     * Get the short description of the event.
     *
     * @return short description.
     */
    public abstract String getShortDescription();

    /**
     * Get the extended description of the event.
     *
     * @return {@link IExtendedDescription}.
     */
    public abstract IExtendedDescription getExtendedDescription();

    /**
     * Get whether the event is booked.
     *
     * @return true if booked, false otherwise.
     */
    public abstract boolean isBooked();

    /**
     * Set the booked status of the event.
     *
     * @param setBooked true if booked, false otherwise.
     */
    public abstract void setBookedStatus(boolean setBooked);

    /**
     * Get the programme CRID of the event.
     *
     * @return programme CRID.
     */
    public abstract String getCridProgramme();

    /**
     * Get the series CRID of the event.
     *
     * @return series CRID.
     */
    public abstract String getCridSeries();

    /**
     * Get the UTC start time of the event.
     *
     * @return UTC start time in seconds.
     */
    public abstract int getUtcStartTime();

    /**
     * Get the UTC end time of the event.
     *
     * @return UTC end time in seconds.
     */
    public abstract int getUtcEndTime();
}
