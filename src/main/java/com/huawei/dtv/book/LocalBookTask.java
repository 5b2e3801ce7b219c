/*
 * Holds the fields of one booking as plain state for LocalBookManager to validate and pass to the
 * executor. Defaults of -1 and UNKNOW make an untouched task fail the manager's checks until
 * channel, event, duration, cycle and type are set. The start date is seeded at construction from
 * the DTV clock. Setters store values as given, except the name, which is truncated, and the
 * program name, which ignores empty input.
 */
package com.huawei.dtv.book;

import com.selnelor.dtv.book.BookTask;
import com.selnelor.dtv.book.EnTaskCycle;
import com.selnelor.dtv.book.EnTaskType;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.si.TimeManager;
import com.huawei.dtv.commandexecutor.TimeCommandExecutor;

import java.util.Calendar;
import java.util.Date;

public class LocalBookTask extends BookTask {
    /**
     * Upper bound on the stored name length, applied by setName.
     */
    private static final int BOOKTASK_NAME_MAXLEN = 64;
    /**
     * An id of -1 marks a task not yet stored; updateTask and deleteTask in the manager reject
     * negative ids.
     */
    private int mId = -1;
    private int mChannelId = -1;
    private int mEventId = -1;
    private int mDuration = -1;
    private Date mStartDate = null;
    /**
     * Left null by default, so the manager checks the start through mStartDate unless a caller
     * sets this.
     */
    private Calendar mStartDateCalendar = null;
    private String mName = "";
    private EnTaskType mType = EnTaskType.UNKNOW;
    private EnTaskCycle mCycle = EnTaskCycle.UNKNOW;
    private boolean isEnabled = false;
    private boolean isAdjustByEvent = false;
    private TimeManager mTimeManager = null;
    private int mlcn = 0;
    private String mprogName = "";
    private EnNetworkType mNetworkType = EnNetworkType.NONE;

    /**
     * Asks TimeCommandExecutor for the DTV date and falls back to the system clock when it returns
     * null, so a new task starts with a non-null start date.
     */
    public LocalBookTask() {
        mStartDate = new TimeCommandExecutor().timeGetDtvDate();
        if (null == mStartDate) {
            mStartDate = new Date();
        }
    }

    @Override
    public int getChannelId() {
        return mChannelId;
    }

    @Override
    public EnTaskCycle getCycle() {
        return mCycle;
    }

    @Override
    public int getDuration() {
        return mDuration;
    }

    @Override
    public int getEventId() {
        return mEventId;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public Date getStartDate() {
        return mStartDate;
    }

    @Override
    public EnTaskType getType() {
        return mType;
    }

    @Override
    public boolean isEnable() {
        return isEnabled;
    }

    @Override
    public void setId(int id) {
        mId = id;
    }

    @Override
    public void setChannelId(int channelId) {
        mChannelId = channelId;
    }

    @Override
    public void setCycle(EnTaskCycle cycle) {
        mCycle = cycle;
    }

    @Override
    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void setEnable(boolean isEnable) {
        isEnabled = isEnable;
    }

    @Override
    public void setEventId(int eventId) {
        mEventId = eventId;
    }

    @Override
    public boolean isAdjustByEvent() {
        return isAdjustByEvent;
    }

    @Override
    public void adjustByEvent(boolean adjustByEvent) {
        isAdjustByEvent = adjustByEvent;
    }

    @Override
    public void setName(String name) {
        // Names of 64 characters or more keep only their first 64, so a 70-character name loses
        // its last 6; a null name is stored as null.
        if (null != name && (name.length() >= BOOKTASK_NAME_MAXLEN)) {
            mName = name.substring(0, BOOKTASK_NAME_MAXLEN);
        } else {
            mName = name;
        }
    }

    @Override
    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    @Override
    public Calendar getStartDateCalendar() {
        return mStartDateCalendar;
    }

    @Override
    public void setStartDateCalendar(Calendar startDateCalendar) {
        mStartDateCalendar = startDateCalendar;
    }

    @Override
    public void setType(EnTaskType type) {
        mType = type;
    }

    @Override
    public void setLcn(int lcn) {
        mlcn = lcn;
    }

    @Override
    public int getLcn() {
        return mlcn;
    }

    @Override
    public void setProgName(String progName) {
        // Null or empty input leaves the previous program name in place, which starts as an empty
        // string.
        if (progName != null && progName.length() != 0) {
            mprogName = progName;
        }
    }

    @Override
    public String getProgName() {
        return mprogName;
    }

    @Override
    public void setSignalType(EnNetworkType networkType) {
        // Stays NONE until a caller sets it.
        mNetworkType = networkType;
    }

    @Override
    public EnNetworkType getSignalType() {
        return mNetworkType;
    }
}
