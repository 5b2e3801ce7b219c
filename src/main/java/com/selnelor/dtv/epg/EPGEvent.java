package com.selnelor.dtv.epg;

import java.util.Calendar;
import java.util.Date;

/**
 * One EPG event of a channel.
 */
public abstract class EPGEvent {
    /** Get event channel id. */
    public abstract int getChannelId();

    /** Get event ID. */
    public abstract int getEventId();

    /** Whether the event is scrambled. */
    public abstract boolean isScramble();

    /** Get event parental lock level. */
    public abstract int getParentLockLevel();

    /** Get event country code. */
    public abstract String getParentCountryCode();

    /** Get event start time. */
    public abstract Date getStartTime();

    /** Get event end time. */
    public abstract Date getEndTime();

    /** Get event start time calendar. */
    public abstract Calendar getStartTimeCalendar();

    /** Get event end time calendar. */
    public abstract Calendar getEndTimeCalendar();

    /** Get event duration. */
    public abstract int getDuration();

    /** Get event name. */
    public abstract String getEventName();

    /** Get event content level 1. */
    public abstract int getContentLevel1();

    /** Get event content level 2. */
    public abstract int getContentLevel2();

    /** Get event content level 3. */
    public abstract int getContentLevel3();

    /** Get event content level 4. */
    public abstract int getContentLevel4();

    /** Get event running status. */
    public abstract int getRunningStatus();

    /** Get event short description. */
    public abstract String getShortDescription();

    /** Get event extended description. */
    public abstract IExtendedDescription getExtendedDescription();

    /** Whether the event is booked. */
    public abstract boolean isBooked();

    /** Set event booked status. */
    public abstract void setBookedStatus(boolean setBooked);

    /** Get programme CRID. */
    public abstract String getCridProgramme();

    /** Get series CRID. */
    public abstract String getCridSeries();

    /** Get event UTC start time. */
    public abstract int getUtcStartTime();

    /** Get event UTC end time. */
    public abstract int getUtcEndTime();
}
