package com.huawei.dtv.epg;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.epg.EPG;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.EPGEventFilter;
import com.selnelor.dtv.epg.EnRelevantType;
import com.huawei.dtv.commandexecutor.EPGCommandExecutor;
import com.huawei.dtv.network.si.LocalTimeManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * EPG implementation that checks arguments locally and hands each query to its own
 * EPGCommandExecutor. Invalid input returns -1 or null without calling the executor.
 */
public class LocalEPG extends EPG {


    private static final String TAG = "LocalEPG";

    /** Number of events obtained in one request. */
    private static final int ONETIME_OBTAINED_NUMBER = 1000;

    private EPGCommandExecutor mEPGCommandExecutor = null;

    /**
     * Constructor of LocalEPG.
     */
    public LocalEPG() {
        super();
        Log.d(TAG, "public LocalEPG(LocalDTV localDTV)");
        mEPGCommandExecutor = new EPGCommandExecutor();
    }

    /**
     * set language.
     *
     * @param type The second language type value.
     * @param language The second language.
     * @return the result of setEventLang
     */
    @Override
    public int setEventLang(String type, String language) {
        // A null type or language returns -1 and the executor is never called.
        if (type == null || language == null) {
            return -1;
        }
        return mEPGCommandExecutor.epgSetLang(type, language);
    }

    /**
     * startEpg.
     *
     * @param channel The channel.
     * @return the result of startEpg.
     */
    @Override
    public int startEpg(Channel channel) {
        // A missing channel or a negative channel ID returns -1 and starts nothing.
        if (channel == null || channel.getChannelID() < 0 || mEPGCommandExecutor == null) {
            return -1;
        }
        return mEPGCommandExecutor.epgStart(channel.getChannelID());
    }

    /**
     * getEPGEvents get EPGEvent with channel.
     *
     * @param channel The channel.
     * @param startTime The start time.
     * @param duration The duration.
     * @return EPGEvent List
     */
    @Override
    public List<EPGEvent> getEvents(Channel channel, int startTime, int duration) {
        // Invalid arguments return null, not an empty list. A zero duration counts as invalid.
        if ((null == channel) || (channel.getChannelID() < 0) || (startTime < 0) || (duration <= 0)) {
            Log.d(TAG, "getEPGEvents:one or more parameter is invalid.");
            return null;
        }
        Log.d(TAG, "getEPGEvents(ChannelID = " + channel.getChannelID() + ","
                +  "startTime = " + startTime + "," + "duration = " + duration + ")");
        EPGEventFilter filter = new EPGEventFilter();
        filter.setChannel(channel);
        Date startDate = (new LocalTimeManager()).secondToDate(startTime);
        Log.d(TAG, "startDate = " + startDate.toString());
        filter.setStartTime(startDate);
        Date endDate = null;
        // If no calendar is available, the filter gets no end time and endDate stays null, so only
        // short or empty pages can end the loop below.
        Calendar startCalendar = (new LocalTimeManager()).getCalendarTime();
        if (startCalendar != null) {
            startCalendar.setTime(startDate);
            filter.setStartTimeCalendar(startCalendar);
            // The end is the start plus the duration, in seconds. For example, startTime 1000 and
            // duration 3600 give an endTime of 4600.
            int endTime = startTime + duration;
            Log.d(TAG, "endTime = " + endTime);
            endDate = (new LocalTimeManager()).secondToDate(endTime);
            Log.d(TAG, "endDate = " + endDate.toString());
            filter.setEndTime(endDate);
            // The end calendar is a clone, so setting its time does not move the start calendar
            // already given to the filter.
            Object clone = startCalendar.clone();
            if (clone instanceof Calendar) {
                Calendar endCalendar = (Calendar) clone;
                endCalendar.setTime(endDate);
                filter.setEndTimeCalendar(endCalendar);

            }
        }
        // Events are fetched in pages of ONETIME_OBTAINED_NUMBER and added to one list.
        int index = 0;
        List<EPGEvent> eventList = new ArrayList<EPGEvent>();
        while (true) {
            Log.d(TAG, "index  = " + index);
            // The page offset grows with the index. For example, index 2 gives offset 2000.
            int startIndex = index * ONETIME_OBTAINED_NUMBER;
            Log.d(TAG, "offset = " + startIndex);
            List<EPGEvent> obtainedEventList =
                    mEPGCommandExecutor.epgGetEPGEvents(filter, startIndex, ONETIME_OBTAINED_NUMBER);
            // A null page ends the loop, and the events already collected are still returned.
            if (null != obtainedEventList) {
                eventList.addAll(obtainedEventList);
                int realEventCount = obtainedEventList.size();
                Log.d(TAG, "count = " + realEventCount);
                // A page shorter than ONETIME_OBTAINED_NUMBER, including an empty one, is the last
                // page. Only a full page goes past this point, so the get below never sees an
                // empty list.
                if ((realEventCount >= 0) && (realEventCount < ONETIME_OBTAINED_NUMBER)) {
                    Log.d(TAG, "(count >= 0) && (count < ONETIME_OBTAINED_NUMBER)");
                    break;
                }
                EPGEvent lastEvent = obtainedEventList.get(realEventCount - 1);
                if (null != lastEvent) {
                    Date lastEndDate = lastEvent.getEndTime();
                    if ((null != lastEndDate) && (null != endDate)) {
                        Log.d(TAG, "lastEndDate = " + lastEndDate.toString());
                        // Paging stops once the last event on a full page ends after the requested
                        // window.
                        if (lastEndDate.after(endDate)) {
                            Log.d(TAG, "lastEndDate.after(endDate)");
                            break;
                        }
                    }

                    // Continue the next request from the end of the last obtained event, at offset 0
                    if ((null != startCalendar) && (null != lastEndDate)) {
                        // A fresh clone is used, so the calendar already set on the filter is not
                        // changed in place.
                        Object afterTimeClone = startCalendar.clone();
                        if (afterTimeClone instanceof Calendar) {
                            Calendar afterTimeCalendar = (Calendar) afterTimeClone;
                            filter.setStartTime(lastEndDate);
                            if (null != afterTimeCalendar) {
                                afterTimeCalendar.setTime(lastEndDate);
                                filter.setStartTimeCalendar(afterTimeCalendar);
                            }
                            index = 0;
                            continue;
                        }
                    }
                } else {
                    Log.d(TAG, "lastEvent is null");
                    break;
                }
            } else {
                break;
            }
            index++;
        }
        // This can be empty when the first page is empty or null.
        return eventList;
    }

    /**
     * getEPGEvents get EPGEvent with channel.
     *
     * @param filter  The filter.
     * @param startIndex The start index.
     * @param count The count.
     * @return EPGEvent List
     */
    @Override
    public List<EPGEvent> getEvents(EPGEventFilter filter, int startIndex, int count) {
        // A null filter, a negative start index or a non-positive count returns null without a
        // query.
        if ((null == filter) || startIndex < 0 || count <= 0) {
            return null;
        }
        return mEPGCommandExecutor.epgGetEPGEvents(filter, startIndex, count);
    }

    /**
     * getEPGEvents get UtcEPGEvent with channel.
     *
     * @param filter  The filter.
     * @param startIndex The start index.
     * @param count The count.
     * @return EPGEvent List
     */
    @Override
    public List<EPGEvent> getUtcEvents(EPGEventFilter filter, int startIndex, int count) {
        if ((null == filter) || startIndex < 0 || count <= 0) {
            return null;
        }
        return mEPGCommandExecutor.epgGetUtcEPGEvents(filter, startIndex, count);
    }

    /**
     * getEpgEventByEventID get EPGEvent with channel.
     *
     * @param currentChannel The current channel.
     * @param eventID The event id.
     * @return EPGEvent
     */
    @Override
    public EPGEvent getEventById(Channel currentChannel, int eventID) {

        // A negative channel ID or event ID returns null. Event ID 0 is accepted.
        if ((currentChannel == null) || (currentChannel.getChannelID() < 0) || (eventID < 0)) {
            Log.d(TAG, "getEpgEventByEventID:one or more parameter is invalid.");
            return null;
        }
        Log.d(TAG, "getEpgEventByEventID(ChannelID = " + currentChannel.getChannelID() + ","
                +  "eventID = " + eventID + ")");
        return mEPGCommandExecutor.epgGetEpgByEventID(currentChannel, eventID);
    }

    /**
     * getRelevantEvents get relevant type epgEvents and the conditons in which refer to the event.
     *
     * @param enRelevantType The relevant type.
     * @param startIndex The start index.
     * @param count The count.
     * @param channel The channel.
     * @param eventId The event id.
     * @return EPG event List.
     */
    @Override
    public List<EPGEvent> getRelevantEvents(EnRelevantType enRelevantType, int startIndex, int count, Channel channel
            , int eventId) {
        // The channel, event ID, count and start index are checked. enRelevantType is passed
        // through as given.
        if (channel == null || channel.getChannelID() < 0 || eventId < 0 || count <= 0 || startIndex < 0) {
            Log.d(TAG, "getRelevantEvents or more parameter is invalid.");
            return null;
        }
        Log.d(TAG, "getRelevantEvents(ChannelID = " + channel.getChannelID() + ","
                +  "eventID = " + eventId + ")");
        return mEPGCommandExecutor.epgGetEPGRelevantEvents(enRelevantType, startIndex, count, channel, eventId);
    }

    /**
     * getFollowEvent get following epgEvent.
     *
     * @param channel The channel.
     * @return the following event
     */
    @Override
    public EPGEvent getFollowEvent(Channel channel) {
        // An invalid channel returns null, the same result as having no following event.
        EPGEvent epgEvent = null;
        if ((channel == null) || (channel.getChannelID() < 0)) {
            Log.d(TAG, "getFollowingEPGEvent:channel parameter is invalid.");
        } else {
            Log.d(TAG, "getFollowingEPGEvent(ChannelID = " + channel.getChannelID() + ")");
            epgEvent = mEPGCommandExecutor.epgGetFollowEvent(channel);

        }
        return epgEvent;
    }

    /**
     * getPresentEvent get present epgEvent.
     *
     * @param channel The current channel.
     * @return the present event
     */
    @Override
    public EPGEvent getPresentEvent(Channel channel) {
        // An invalid channel returns null, the same result as having no present event.
        EPGEvent epgEvent = null;
        if ((channel == null) || (channel.getChannelID() < 0)) {
            Log.d(TAG, "getPresentEPGEvent:channel parameter is invalid.");
        } else {
            Log.d(TAG, "getPresentEPGEvent(ChannelID = " + channel.getChannelID() + ")");
            epgEvent = mEPGCommandExecutor.epgGetPresentEvent(channel);
        }
        return epgEvent;
    }
}
