/*
 * Holds optional criteria for filtering EPG events: content level, weekday, start and end times,
 * and a channel. It only stores and returns them; nothing here validates or combines them.
 */
package com.selnelor.dtv.epg;

import com.selnelor.dtv.channel.Channel;

import java.util.Calendar;
import java.util.Date;

public class EPGEventFilter
{
    /**
     * Starts at -1, and the setter accepts any int without a range check.
     */
    private int mContentLevel = -1;

    private EnWeekDay mWeekday = null;

    private Date mStartTime = null;

    private Date mEndTime = null;

    /**
     * Kept apart from the Date fields: setting a Calendar leaves mStartTime and mEndTime
     * unchanged, and the reverse.
     */
    private Calendar mStartCalendar = null;

    private Calendar mEndCalendar = null;

    private Channel mChannel = null;

    public int getContentLevel() {
        return mContentLevel;
    }

    public void setContentLevel(int contentLevel) {
        this.mContentLevel = contentLevel;
    }

    public EnWeekDay getWeekday() {
        return mWeekday;
    }

    public void setWeekday(EnWeekDay weekday) {
        this.mWeekday = weekday;
    }

    public Date getStartTime() {
        return mStartTime;
    }

    /**
     * Stores the reference as given, so later changes to the caller's Date show through
     * getStartTime.
     */
    public void setStartTime(Date startTime) {
        this.mStartTime = startTime;
    }

    public Date getEndTime() {
        return mEndTime;
    }

    public void setEndTime(Date endTime) {
        this.mEndTime = endTime;
    }

    public Calendar getStartTimeCalendar() {
        return mStartCalendar;
    }

    public void setStartTimeCalendar(Calendar startCalendar) {
        this.mStartCalendar = startCalendar;
    }

    public Calendar getEndTimeCalendar() {
        return mEndCalendar;
    }

    public void setEndTimeCalendar(Calendar endCalendar) {
        this.mEndCalendar = endCalendar;
    }

    public Channel getChannel() {
        return mChannel;
    }

    public void setChannel(Channel channel) {
        this.mChannel = channel;
    }
}
