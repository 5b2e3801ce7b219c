package com.huawei.dtv.epg;

import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.IExtendedDescription;
import com.huawei.dtv.HiDtvMediaPlayer;
import com.huawei.dtv.commandexecutor.EPGCommandExecutor;

import java.util.Calendar;
import java.util.Date;

/**
 * Event value object filled through setters. Descriptions and CRIDs are not stored; each getter
 * asks the executor using the channel ID and event ID.
 */
public class LocalEPGEvent extends EPGEvent {

    /**
     * Stays -1 until set. The executor lookups below pass this value as it is.
     */
    private int mChannelId = -1;

    private int mEventId = -1;

    /**
     * False by default, so isScramble reports true until setFreeCA(true) is called.
     */
    private boolean mFreeCA = false;

    private int mParentLockLevel = -1;

    private String mCountryCode = "";

    /**
     * Defaults to the time the event was created. The setters and getters store and return the
     * same Date reference.
     */
    private Date mStartTime = new Date();

    private Date mEndTime = new Date();

    /**
     * Null until set. The calendar getters can return null.
     */
    private Calendar mStartCalendar = null;

    private Calendar mEndCalendar = null;

    /**
     * -1 means no duration has been set.
     */
    private int mDuration = -1;

    private String mEventName = "";

    private int mContentLevel1;

    private int mContentLevel2;

    private int mContentLevel3;

    private int mContentLevel4;

    private int mRunningStatus = 0;

    private boolean isBook = false;

    /**
     * Seconds value kept apart from mStartTime. Neither one is derived from the other, and it
     * stays 0 until set.
     */
    private int mUtcStartTime = 0;

    private int mUtcEndTime = 0;
    private HiDtvMediaPlayer mHiDtvMediaPlayer;
    private EPGCommandExecutor mEPGCommandExecutor = null;

    public LocalEPGEvent(HiDtvMediaPlayer hiDtvMediaPlayer) {
        mHiDtvMediaPlayer = hiDtvMediaPlayer;
        // Each event creates its own executor for its detail lookups.
        mEPGCommandExecutor = new EPGCommandExecutor();
    }

    /**
     * getChannelId get event channel id.
     *
     * @return Channel id of this event
     */
    @Override
    public int getChannelId() {
        return mChannelId;
    }

    public void setChannelId(int channelId) {
        mChannelId = channelId;
    }

    /**
     * getEventId get event ID.
     *
     * @return Event id of this event
     */
    @Override
    public int getEventId() {
        return mEventId;
    }

    public void setEventId(int eventId) {
        mEventId = eventId;
    }

    /**
     * isScramble query event scramble params.
     *
     * @return {@code true} if current event is scramble, {@code false} otherwise
     */
    @Override
    public boolean isScramble() {
        // This is the inverse of the free-CA flag.
        return !mFreeCA;
    }

    public void setFreeCA(boolean freeCA) {
        mFreeCA = freeCA;
    }

    /**
     * getParentLockLevel get event programLevel.
     *
     * @return Parent lock level of this event
     */
    @Override
    public int getParentLockLevel() {
        return mParentLockLevel;
    }

    public void setParentLockLevel(int parentLockLevel) {
        mParentLockLevel = parentLockLevel;
    }

    /**
     * getParentCountryCode get event country code.
     *
     * @return Parent country code of this event
     */
    @Override
    public String getParentCountryCode() {
        return mCountryCode;
    }

    public void setParentCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    /**
     * getStartTime get event start time.
     *
     * @return Start time of this event
     */
    @Override
    public Date getStartTime() {
        return mStartTime;
    }

    /**
     * The given Date is stored without a copy, so later changes to it by the caller change this
     * event.
     */
    public void setStartTime(Date startTime) {
        mStartTime = startTime;
    }

    /**
     * getEndTime get event end time.
     *
     * @return End time of this event
     */
    @Override
    public Date getEndTime() {
        return mEndTime;
    }

    public void setEndTime(Date endTime) {
        mEndTime = endTime;
    }

    /**
     * getStartTimeCalendar get event start time calendar.
     *
     * @return Start time of this event
     */
    @Override
    public Calendar getStartTimeCalendar() {
        return mStartCalendar;
    }

    public void setStartTimeCalendar(Calendar startCalendar) {
        mStartCalendar = startCalendar;
    }

    /**
     * getEndTimeCalendar get event end time calendar.
     *
     * @return End time of this event
     */
    @Override
    public Calendar getEndTimeCalendar() {
        return mEndCalendar;
    }

    public void setEndTimeCalendar(Calendar endCalendar) {
        mEndCalendar = endCalendar;
    }

    /**
     * getDuration get event duration.
     *
     * @return Duration of this event
     */
    @Override
    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * getEventName get event name.
     *
     * @return Event name of this event
     */
    @Override
    public String getEventName() {
        return mEventName;
    }

    /**
     * Sets the value that getEventName returns.
     */
    public void setName(String eventName) {
        mEventName = eventName;
    }

    /**
     * getContentLevel1 get event content level 1.
     *
     * @return Content level 1 of this event
     */
    @Override
    public int getContentLevel1() {
        return mContentLevel1;
    }

    public void setContentLevel1(int contentLevel1) {
        mContentLevel1 = contentLevel1;
    }

    /**
     * getContentLevel2 get event content level 2.
     *
     * @return Content level 2 of this event
     */
    @Override
    public int getContentLevel2() {
        return mContentLevel2;
    }

    public void setContentLevel2(int contentLevel2) {
        mContentLevel2 = contentLevel2;
    }

    public void setContentLevel3(int contentLevel3) {
        mContentLevel3 = contentLevel3;
    }

    /**
     * getContentLevel3 get event content level 3.
     *
     * @return Content level 3 of this event
     */
    @Override
    public int getContentLevel3() {
        return mContentLevel3;
    }

    public void setContentLevel4(int contentLevel4) {
        mContentLevel4 = contentLevel4;
    }

    /**
     * getContentLevel4 get event content level 4.
     *
     * @return Content level 4 of this event
     */
    @Override
    public int getContentLevel4() {
        return mContentLevel4;
    }

    public void setRunningStatus(int runningStatus) {
        mRunningStatus = runningStatus;
    }

    /**
     * getRunningStatus get event running status.
     *
     * @return Running status of this event
     */
    @Override
    public int getRunningStatus() {

        return mRunningStatus;
    }

    /**
     * getShortDescription get event short Description.
     *
     * @return Short description of this event
     */
    @Override
    public String getShortDescription() {
        // Every call queries the executor again, and nothing is cached. The channel ID and event
        // ID must be set first.
        return mEPGCommandExecutor.epgGetShortDescription(mChannelId, mEventId);
    }

    /**
     * getExtendedDescription get event extend description.
     *
     * @return Extend description of this event
     */
    @Override
    public IExtendedDescription getExtendedDescription() {
        return mEPGCommandExecutor.epgGetDetailDescription(mChannelId, mEventId);
    }

    /**
     * isBooked query event booked status.
     *
     * @return {@code true} if current event has been booked, {@code false} otherwise
     */
    @Override
    public boolean isBooked() {
        return isBook;
    }

    @Override
    public void setBookedStatus(boolean setBooked) {
        // This only changes the local flag. Nothing is sent to the executor.
        isBook = setBooked;
    }

    /**
     * getCridProgramme get program id.
     *
     * @return ProgrammeID of this event
     */
    @Override
    public String getCridProgramme() {
        // This is fetched from the executor on every call, using the current channel ID and event
        // ID.
        return mEPGCommandExecutor.epgGetCridProgramme(mChannelId, mEventId);
    }

    /**
     * getCridSeries get series id.
     *
     * @return SeriesID of this event
     */
    @Override
    public String getCridSeries() {
        return mEPGCommandExecutor.epgGetCridSeries(mChannelId, mEventId);
    }

    public void setUtcStartTime(int utcStartTime) {
        mUtcStartTime = utcStartTime;
    }

    /**
     * getUtcStartTime get event UTC start time.
     *
     * @return UTC start time of this event
     */
    @Override
    public int getUtcStartTime() {
        return mUtcStartTime;
    }

    public void setUtcEndTime(int utcEndTime) {
        mUtcEndTime = utcEndTime;
    }

    /**
     * getUtcEndTime get event UTC end time.
     *
     * @return UTC end time of this event
     */
    @Override
    public int getUtcEndTime() {
        return mUtcEndTime;
    }
}
