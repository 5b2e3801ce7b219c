package com.selnelor.dtv.book;

import com.selnelor.dtv.network.EnNetworkType;

import java.util.Calendar;
import java.util.Date;

/**
 * One booked task: what to do, on which channel, when, and how often.
 */
public abstract class BookTask {
    /**
     * Get the channel id of the task.
     *
     * @return channel id.
     */
    public abstract int getChannelId();

    /**
     * Get the cycle of the task.
     *
     * @return {@link EnTaskCycle}.
     */
    public abstract EnTaskCycle getCycle();

    /**
     * Get the duration of the task.
     *
     * @return duration.
     */
    public abstract int getDuration();

    /**
     * Get the EPG event id of the task.
     *
     * @return event id.
     */
    public abstract int getEventId();

    /**
     * Get the id of the task.
     *
     * @return task id, -1 if not added yet.
     */
    public abstract int getId();

    /**
     * Get the name of the task.
     *
     * @return task name.
     */
    public abstract String getName();

    /**
     * Get the start date of the task.
     *
     * @return start date.
     */
    public abstract Date getStartDate();

    /**
     * Get the type of the task.
     *
     * @return {@link EnTaskType}.
     */
    public abstract EnTaskType getType();

    /**
     * Get whether the task is enabled.
     *
     * @return true if enabled, false otherwise.
     */
    public abstract boolean isEnable();

    /**
     * Set the id of the task.
     *
     * @param id task id.
     */
    public abstract void setId(int id);

    /**
     * Set the channel id of the task.
     *
     * @param channelId channel id.
     */
    public abstract void setChannelId(int channelId);

    /**
     * Set the cycle of the task.
     *
     * @param cycle {@link EnTaskCycle} cycle.
     */
    public abstract void setCycle(EnTaskCycle cycle);

    /**
     * Set the duration of the task.
     *
     * @param duration duration.
     */
    public abstract void setDuration(int duration);

    /**
     * Enable or disable the task.
     *
     * @param isEnable true to enable, false to disable.
     */
    public abstract void setEnable(boolean isEnable);

    /**
     * Set the EPG event id of the task.
     *
     * @param eventId event id.
     */
    public abstract void setEventId(int eventId);

    /**
     * Get whether the task follows the time of its event.
     *
     * @return true if it follows the event, false otherwise.
     */
    public abstract boolean isAdjustByEvent();

    /**
     * Set whether the task follows the time of its event.
     *
     * @param adjustByEvent true to follow the event.
     */
    public abstract void adjustByEvent(boolean adjustByEvent);

    /**
     * Set the name of the task.
     *
     * @param name task name, cut to 64 characters.
     */
    public abstract void setName(String name);

    /**
     * Set the start date of the task.
     *
     * @param startDate start date.
     */
    public abstract void setStartDate(Date startDate);

    /**
     * Get the start date of the task as a calendar.
     *
     * @return start date, or null if not set.
     */
    public abstract Calendar getStartDateCalendar();

    /**
     * Set the start date of the task as a calendar; it takes precedence over the date.
     *
     * @param startDateCalendar start date.
     */
    public abstract void setStartDateCalendar(Calendar startDateCalendar);

    /**
     * Set the type of the task.
     *
     * @param type {@link EnTaskType} type.
     */
    public abstract void setType(EnTaskType type);

    /**
     * Set the LCN of the channel of the task.
     *
     * @param lcn LCN.
     */
    public abstract void setLcn(int lcn);

    /**
     * Get the LCN of the channel of the task.
     *
     * @return LCN.
     */
    public abstract int getLcn();

    /**
     * Set the program name of the task.
     *
     * @param progName program name; null or empty is ignored.
     */
    public abstract void setProgName(String progName);

    /**
     * Get the program name of the task.
     *
     * @return program name.
     */
    public abstract String getProgName();

    /**
     * Set the signal type of the channel of the task.
     *
     * @param networkType {@link EnNetworkType} signal type.
     */
    public abstract void setSignalType(EnNetworkType networkType);

    /**
     * Get the signal type of the channel of the task.
     *
     * @return {@link EnNetworkType}.
     */
    public abstract EnNetworkType getSignalType();
}
