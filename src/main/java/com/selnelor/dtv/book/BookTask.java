package com.selnelor.dtv.book;

import com.selnelor.dtv.network.EnNetworkType;

import java.util.Calendar;
import java.util.Date;

/**
 * One booked task: what to do, on which channel, when, and how often.
 */
public abstract class BookTask {
    /** Gets the channel id. */
    public abstract int getChannelId();

    /** Gets the cycle. */
    public abstract EnTaskCycle getCycle();

    /** Gets the duration. */
    public abstract int getDuration();

    /** Gets the event id. */
    public abstract int getEventId();

    /** Gets the id. */
    public abstract int getId();

    /** Gets the name. */
    public abstract String getName();

    /** Gets the start date. */
    public abstract Date getStartDate();

    /** Gets the type. */
    public abstract EnTaskType getType();

    /** Whether the task is enabled. */
    public abstract boolean isEnable();

    /** Sets the id. */
    public abstract void setId(int id);

    /** Sets the channel id. */
    public abstract void setChannelId(int channelId);

    /** Sets the cycle. */
    public abstract void setCycle(EnTaskCycle cycle);

    /** Sets the duration. */
    public abstract void setDuration(int duration);

    /** Enables or disables the task. */
    public abstract void setEnable(boolean isEnable);

    /** Sets the event id. */
    public abstract void setEventId(int eventId);

    /** Whether the task follows its event's time. */
    public abstract boolean isAdjustByEvent();

    /** Sets whether the task follows its event's time. */
    public abstract void adjustByEvent(boolean adjustByEvent);

    /** Sets the name. */
    public abstract void setName(String name);

    /** Sets the start date. */
    public abstract void setStartDate(Date startDate);

    /** Gets the start date calendar. */
    public abstract Calendar getStartDateCalendar();

    /** Sets the start date calendar. */
    public abstract void setStartDateCalendar(Calendar startDateCalendar);

    /** Sets the type. */
    public abstract void setType(EnTaskType type);

    /** Sets the LCN of the channel. */
    public abstract void setLcn(int lcn);

    /** Gets the LCN of the channel. */
    public abstract int getLcn();

    /** Sets the program name. */
    public abstract void setProgName(String progName);

    /** Gets the program name. */
    public abstract String getProgName();

    /** Sets the signal type. */
    public abstract void setSignalType(EnNetworkType networkType);

    /** Gets the signal type. */
    public abstract EnNetworkType getSignalType();
}
