/*
 * Builds EPG requests for the DTV service and turns the replies into EPGEvent, description or
 * string results. Most requests go through invokeex; epgStart goes through excuteCommand. Each
 * request parcel starts with the interface token and a command code. Each reply starts with a
 * status int, where 0 means success, and the remaining fields are then read strictly in the order
 * they were written. Event replies are decoded by epgInitEvent (calendar-based start time) or
 * epgInitUtcEvent (integer start time), and every decoded event is then stamped with the
 * configured country code, which defaults to "CHN".
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.EPGEventFilter;
import com.selnelor.dtv.epg.EnRelevantType;
import com.selnelor.dtv.epg.IExtendedDescription;
import com.huawei.dtv.epg.LocalEPGEvent;
import com.huawei.dtv.epg.LocalExtendedDescription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class EPGCommandExecutor extends CommandExecutor
{
    /**
     * Sent as the event id for present and following requests, and as the channel id when the
     * filter has no channel.
     */
    private static final int INVALID_ID = -1;

    // CMD for st interface
    private static final int CMD_EPG_START = 0x10401;
    /**
     * Command codes written as the first int after the interface token.
     */
    private static final int CMD_EPG_GET_PRESENT_EVENT = 0x0401;
    private static final int CMD_EPG_GET_FOLLOW_EVENT = 0x0402;
    private static final int CMD_EPG_GET_BY_EVENT_ID = 0x0403;
    private static final int CMD_EPG_GET_EVENT_BY_TIME = 0x0404;
    private static final int CMD_EPG_GET_SHORT_DESC = 0x0405;
    private static final int CMD_EPG_GET_DETAIL_DESC = 0x0406;
    private static final int CMD_EPG_SET_LANGUAGE_CODE = 0x0407;
    private static final int CMD_EPG_GET_LANGUAGE_CODE = 0x0408;
    private static final int CMD_EPG_GET_PARENT_RATE = 0x0409;
    private static final int CMD_EPG_GET_EVENT_NUM_BY_TIME = 0x040A;
    private static final int CMD_EPG_GET_RELEVANT_EVENT = 0x040B;
    private static final int CMD_EPG_GET_CRID_PROGRAMME = 0x040C;
    private static final int CMD_EPG_GET_CRID_SERIES = 0x040D;
    private static final int CMD_EPG_GET_EXTENSION_DESC = 0x040E;
    private static final int CMD_EPG_GET_UTC_EVENT_BY_TIME = 0x040F;

    // TAG for st parameter
    private static final int TAG_EPG_GET_PRESENT_EVENT = 2;
    private static final int TAG_EPG_GET_FOLLOW_EVENT = 1;
    private static final int TAG_EPG_GET_BY_EVENT_ID = 0;

    /**
     * One config executor, used to read the country code, and one time executor, used for date
     * conversion. Both are created in the constructor and reused for every request.
     */
    private CfgCommandExecutor mCfgCommandExecutor = null;
    private TimeCommandExecutor mTimeCommandExecutor = null;

    public EPGCommandExecutor()
    {
        mCfgCommandExecutor = new CfgCommandExecutor();
        mTimeCommandExecutor = new TimeCommandExecutor();
    }


    /**
     * Passes the timeout to excuteCommand under CMD_EPG_START and returns its result unchanged.
     */
    public int epgStart(int mTimeout)
    {
        Log.d("HiDtvMediaPlayer", "startEpg(" + mTimeout + ")");
        return excuteCommand(CMD_EPG_START, mTimeout);
    }

    /**
     * Sends only the new language code and returns the reply status; any non-zero status is logged
     * as an error.
     */
    public int epgSetLang(String strNewLang, String strOldLang)
    {
        Log.d("HiDtvMediaPlayer", "setEvtLang(" + strNewLang + " : " +strOldLang + ")");
        int result = -1;
        Parcel arg = Parcel.obtain();
        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_EPG_SET_LANGUAGE_CODE);
        arg.writeString(strNewLang);
        Parcel callresult = Parcel.obtain();
        invokeex(arg, callresult);
        result = callresult.readInt();
        if (0 != result)
        {
            Log.e("HiDtvMediaPlayer", "setEvtLang fail, ret = " + result);
        }
        arg.recycle();
        callresult.recycle();
        return result;
    }

    /**
     * Returns null for a null channel without contacting the service. Otherwise it asks for the
     * event running now on that channel, with INVALID_ID as the event id.
     */
    public EPGEvent epgGetPresentEvent(Channel mChannel)
    {   // get Present epg event
        if (mChannel == null)
        {
            return null;
        }
        Log.d("HiDtvMediaPlayer", "epgGetPresentEvent(" + mChannel.getChannelID() + ")");
        return getEpgEvent(mChannel, TAG_EPG_GET_PRESENT_EVENT, INVALID_ID);
    }

    /**
     * Same null handling as epgGetPresentEvent, but asks for the next event on the channel.
     */
    public EPGEvent epgGetFollowEvent(Channel mChannel)
    {   // get Follow epg event
        if (mChannel == null)
        {
            return null;
        }
        Log.d("HiDtvMediaPlayer", "getFollowEvent(" + mChannel.getChannelID() + ")");
        return getEpgEvent(mChannel, TAG_EPG_GET_FOLLOW_EVENT, INVALID_ID);
    }

    /**
     * Unlike the present and following lookups, this has no null check, so mChannel must be
     * non-null.
     */
    public EPGEvent epgGetEpgByEventID(Channel mChannel, int eventID)
    {   // get epg event by eventId
        return getEpgEvent(mChannel, TAG_EPG_GET_BY_EVENT_ID, eventID);
    }

    /**
     * Writes the command chosen by tag along with the channel and event id fields, sends the
     * request, and builds a LocalEPGEvent only when the status is 0; otherwise it returns null.
     */
    private EPGEvent getEpgEvent(Channel mChannel, int tag, int eventID)
    {
        int channelID = mChannel.getChannelID();
        Parcel arg = Parcel.obtain();
        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        switch (tag)
        {
            case TAG_EPG_GET_PRESENT_EVENT:
                Log.d("HiDtvMediaPlayer", "epgGetPresentEvent(" + channelID + ")");
                arg.writeInt(CMD_EPG_GET_PRESENT_EVENT);
                arg.writeInt(channelID);
                break;
            case TAG_EPG_GET_FOLLOW_EVENT:
                Log.d("HiDtvMediaPlayer", "getFollowEvent(" + channelID + ")");
                arg.writeInt(CMD_EPG_GET_FOLLOW_EVENT);
                arg.writeInt(channelID);
                break;
            case TAG_EPG_GET_BY_EVENT_ID:
                Log.d("HiDtvMediaPlayer", "GetEpgByEventID(" + channelID + "," + eventID + ")");
                arg.writeInt(CMD_EPG_GET_BY_EVENT_ID);
                arg.writeInt(channelID);
                arg.writeInt(eventID);
                break;
            default:
                break;
        }
        arg.writeInt(channelID);
        arg.writeInt(eventID);
        Parcel callresult = Parcel.obtain();
        invokeex(arg, callresult);
        LocalEPGEvent mEPGEvent = null;
        int retValue = callresult.readInt();
        if (retValue == 0)
        {
            mEPGEvent = new LocalEPGEvent(mHiDtvMediaPlayer);
            epgInitEvent(mEPGEvent, callresult);
        }
        arg.recycle();
        callresult.recycle();
        // The country code is read after both parcels are recycled, and even when no event was
        // decoded. It is applied only to a non-null event.
        String strCountry = mCfgCommandExecutor.cfgGetString("au8CountryCode","CHN");
        Log.d("HiDtvMediaPlayer", "strCountry = " + strCountry);
        if (mEPGEvent != null)
        {
            mEPGEvent.setParentCountryCode(strCountry);
        }
        return mEPGEvent;
    }

    /**
     * Calendar-based variant: each event is decoded with epgInitEvent.
     */
    public List<EPGEvent> epgGetEPGEvents(EPGEventFilter filter, int offset, int count)
    {
        Log.d("HiDtvMediaPlayer", "getEPGEvents(EPGEventFilter," + offset + "," + count + ")");
        return getEPGEvents(filter, offset, count, false);
    }

    /**
     * Integer-time variant: uses CMD_EPG_GET_UTC_EVENT_BY_TIME and decodes start and end as plain
     * ints through epgInitUtcEvent.
     */
    public List<EPGEvent> epgGetUtcEPGEvents(EPGEventFilter filter, int offset, int count)
    {
        Log.d("HiDtvMediaPlayer", "getUtcEPGEvents(EPGEventFilter," + offset + "," + count + ")");
        return getEPGEvents(filter, offset, count, true);
    }

    /**
     * filter must be non-null. Returns null on a non-zero status or a negative count, and an empty
     * list when the count is 0. offset and count are appended unchanged after the end date.
     */
    private List<EPGEvent> getEPGEvents(EPGEventFilter filter, int offset,
            int count, boolean isUtc)
    {
        Parcel arg = Parcel.obtain();
        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        // The same flag picks both the command code here and the per-event decoder below, which
        // keeps the request and reply formats paired.
        if (isUtc)
        {
            arg.writeInt(CMD_EPG_GET_UTC_EVENT_BY_TIME);
        }
        else
        {
            arg.writeInt(CMD_EPG_GET_EVENT_BY_TIME);
        }
        Channel channel = filter.getChannel();
        // A filter without a channel sends INVALID_ID (-1) in place of a channel id.
        int channelId = INVALID_ID;
        if (channel != null)
        {
            channelId = channel.getChannelID();
        }
        Log.d("HiDtvMediaPlayer", "channelId = " + channelId);
        arg.writeInt(channelId);
        // Each date adds six ints, so the request reads: command, channel id, 6 start ints, 6 end
        // ints, offset, count.
        setRequstDate(arg, filter.getStartTimeCalendar(), filter.getStartTime());
        setRequstDate(arg, filter.getEndTimeCalendar(), filter.getEndTime());
        arg.writeInt(offset);
        arg.writeInt(count);
        Parcel callresult = Parcel.obtain();
        invokeex(arg, callresult);
        int retValue = callresult.readInt();
        int retNum = 0;
        List<EPGEvent> mEPGList = null;
        if (retValue == 0)
        {
            retNum = callresult.readInt();
            Log.d("HiDtvMediaPlayer", "retNum = " + retNum);
            if (retNum >= 0)
            {
                mEPGList = new ArrayList<EPGEvent>();
                // Every event consumes its fields from the same reply in sequence. A decoder that
                // reads one field too many or too few would shift every later event.
                for (int i = 0; i < retNum; i++)
                {
                    LocalEPGEvent mEPGEvent = new LocalEPGEvent(mHiDtvMediaPlayer);
                    if (isUtc)
                    {
                        epgInitUtcEvent(mEPGEvent, callresult);
                    }
                    else
                    {
                        epgInitEvent(mEPGEvent, callresult);
                    }
                    mEPGList.add(mEPGEvent);
                }
            }
        }
        arg.recycle();
        callresult.recycle();
        String strCountry = mCfgCommandExecutor.cfgGetString("au8CountryCode","CHN");
        // retNum stays 0 after a failed status, and a negative retNum leaves the list null. In
        // both cases this loop does not run, so it only touches events that were actually added.
        for (int i = 0; i < retNum; i++)
        {
            if (mEPGList != null && mEPGList.get(i) instanceof LocalEPGEvent)
            {
                LocalEPGEvent mEPGEvent = (LocalEPGEvent)mEPGList.get(i);
                if (mEPGEvent != null)
                {
                    mEPGEvent.setParentCountryCode(strCountry);
                }
            }
        }
        return mEPGList;
    }

    /**
     * Writes one request date as six ints, preferring the Calendar when both are set, and writes
     * six zeros when neither is set. Example: a Calendar alone goes through timeCalendar2DtvDate,
     * and its fields are written as year, month, day, hour, minute, second.
     */
    private void setRequstDate(Parcel arg, Calendar calendarData, Date date)
    {
        TimeCommandExecutor.DtvDate mDtvDate = null;
        if (calendarData != null)
        {
            calendarData.getTime();
            mDtvDate = mTimeCommandExecutor.timeCalendar2DtvDate(calendarData);
        }
        else if (date != null)
        {
            mDtvDate = mTimeCommandExecutor.timeDate2DtvDate(date);
        }
        if (mDtvDate != null)
        {
            Log.d("HiDtvMediaPlayer","date " + mDtvDate.mYear + "-" + mDtvDate.mMonth
                    + "-" + mDtvDate.mDay + " " + mDtvDate.mHour + ":"
                    + mDtvDate.mMinute + ":" + mDtvDate.mSecond);
            arg.writeInt(mDtvDate.mYear);
            arg.writeInt(mDtvDate.mMonth);
            arg.writeInt(mDtvDate.mDay);
            arg.writeInt(mDtvDate.mHour);
            arg.writeInt(mDtvDate.mMinute);
            arg.writeInt(mDtvDate.mSecond);
        }
        else
        {
            arg.writeInt(0);
            arg.writeInt(0);
            arg.writeInt(0);
            arg.writeInt(0);
            arg.writeInt(0);
            arg.writeInt(0);
        }
    }

    /**
     * Reads one event in a fixed order: channel id, event id, six start-date ints, duration,
     * free-CA flag, parental level, four content nibbles, name, running status. This order must
     * match the reply layout exactly, because every read advances the parcel.
     */
    private void epgInitEvent(LocalEPGEvent mEPGEvent, Parcel callresult)
    {
        mEPGEvent.setChannelId(callresult.readInt());
        mEPGEvent.setEventId(callresult.readInt());

        // The six ints reach DtvDate in read order, since Java evaluates arguments left to right.
        TimeCommandExecutor.DtvDate mDtvDate = new TimeCommandExecutor.DtvDate(callresult.readInt(), callresult.readInt(),
                            callresult.readInt(), callresult.readInt(), callresult.readInt(),
                            callresult.readInt());
        Calendar startTime = mTimeCommandExecutor.timeDtvDate2Calendar(mDtvDate);
        mEPGEvent.setStartTimeCalendar(startTime);
        Log.d("HiDtvMediaPlayer",String.format(Locale.ROOT,"EPG = %d-%d-%d %d:%d:%d", mDtvDate.mYear, mDtvDate.mMonth, mDtvDate.mDay,
                mDtvDate.mHour, mDtvDate.mMinute, mDtvDate.mSecond));
        Date date = mTimeCommandExecutor.timeDtvDate2date(mDtvDate);
        mEPGEvent.setStartTime(date);

        int duration = callresult.readInt();    // duration
        mEPGEvent.setDuration(duration);

        int i = callresult.readInt();   // free_ca
        // A free_ca value of 0 marks the event as free; any other value marks it as not free.
        if (i == 0)
        {
            mEPGEvent.setFreeCA(true);
        }
        else
        {
            mEPGEvent.setFreeCA(false);
        }
        mEPGEvent.setParentLockLevel(callresult.readInt()); // parental_lock;
        mEPGEvent.setContentLevel1(callresult.readInt());   // nibble_level_1
        mEPGEvent.setContentLevel2(callresult.readInt());   // nibble_level_2
        mEPGEvent.setContentLevel3(callresult.readInt());   // nibble_level_3
        mEPGEvent.setContentLevel4(callresult.readInt());   // nibble_level_4

        String str = callresult.readString();
        // A null name leaves the event's name unset; a non-null name is stored with surrounding
        // whitespace trimmed.
        if (str != null)
        {
            mEPGEvent.setName(str.trim());
        }
        mEPGEvent.setRunningStatus(callresult.readInt()); // running status;

        Log.d("HiDtvMediaPlayer", "EPG = " + str);

        // The end calendar is a clone, so adding the duration does not move the start calendar
        // already stored on the event. Example: a start of 20:00:00 with a duration of 5400
        // seconds gives an end of 21:30:00.
        Object endCalendar = startTime.clone();
        if (endCalendar instanceof Calendar)
        {
            ((Calendar) endCalendar).add(Calendar.SECOND, duration);
            mEPGEvent.setEndTimeCalendar((Calendar) endCalendar);
        }
        // The end Date is worked out separately in whole seconds: the start is converted to
        // seconds, the duration is added, and the total is converted back to a Date.
        int startTimeByNum = mTimeCommandExecutor.timeDateToSecond(date, false);
        int endTime = startTimeByNum + duration;
        mEPGEvent.setEndTime(mTimeCommandExecutor.timeSecondToDate(endTime, true));
    }

    /**
     * Uses the same field order as epgInitEvent, except that the start time is one int rather than
     * six date ints, and no Calendar or Date is built.
     */
    private void epgInitUtcEvent(LocalEPGEvent mEPGEvent, Parcel callresult)
    {
        mEPGEvent.setChannelId(callresult.readInt());
        mEPGEvent.setEventId(callresult.readInt());

        int startTime = callresult.readInt();   // start_time
        mEPGEvent.setUtcStartTime(startTime);
        int duration = callresult.readInt();    // duration
        mEPGEvent.setDuration(duration);

        int i = callresult.readInt();   // free_ca
        if (i == 0)
        {
            mEPGEvent.setFreeCA(true);
        }
        else
        {
            mEPGEvent.setFreeCA(false);
        }
        mEPGEvent.setParentLockLevel(callresult.readInt()); // parental_lock;
        mEPGEvent.setContentLevel1(callresult.readInt());   // nibble_level_1
        mEPGEvent.setContentLevel2(callresult.readInt());   // nibble_level_2
        mEPGEvent.setContentLevel3(callresult.readInt());   // nibble_level_3
        mEPGEvent.setContentLevel4(callresult.readInt());   // nibble_level_4

        String str = callresult.readString();
        if (str != null)
        {
            mEPGEvent.setName(str.trim());
        }
        mEPGEvent.setRunningStatus(callresult.readInt()); // running status;

        Log.d("HiDtvMediaPlayer", "EPG = " + str);
        // The end is the start plus the duration in the same integer units; for example, a start
        // of 1000 and a duration of 1800 give 2800.
        mEPGEvent.setUtcEndTime(startTime + duration);
    }

    /**
     * Returns the single string that follows a 0 status, or null on any other status.
     */
    public String epgGetShortDescription(int channelId, int eventId)
    {
        Log.d("HiDtvMediaPlayer", "GetShortDescription(" + channelId + "," + eventId + ")");
        Parcel arg = Parcel.obtain();
        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_EPG_GET_SHORT_DESC);
        arg.writeInt(channelId);
        arg.writeInt(eventId);
        Parcel callresult = Parcel.obtain();
        invokeex(arg, callresult);
        String str = null;
        int retValue = callresult.readInt();
        if (retValue == 0)
        {
            str = callresult.readString();
        }
        arg.recycle();
        callresult.recycle();
        return str;
    }

    /**
     * Returns null on a non-zero status. On success, the reply holds an item count, then that many
     * pairs of strings, then the detail text, which is read even when the count is 0 or negative.
     */
    public IExtendedDescription epgGetDetailDescription(int channelId, int eventId)
    {
        Log.d("HiDtvMediaPlayer", "GetDetailDescription(" + channelId + "," + eventId + ")");
        Parcel arg = Parcel.obtain();
        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_EPG_GET_DETAIL_DESC);
        arg.writeInt(channelId);
        arg.writeInt(eventId);
        Parcel callresult = Parcel.obtain();
        invokeex(arg, callresult);
        LocalExtendedDescription mEPGExtendedDescription = null;
        int retValue = callresult.readInt();
        if (retValue == 0)
        {
            mEPGExtendedDescription = new LocalExtendedDescription();
            int itemNum = callresult.readInt();
            Log.v("HiDtvMediaPlayer", "itemNum = " + itemNum);
            // With a count of 0 or less, no item map is set on the description.
            if (itemNum > 0)
            {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                for (int i = 0; i < itemNum; i++)
                {
                    // The two strings of a pair are joined with ": ", and the keys are 1-based
                    // positions kept in reply order by the LinkedHashMap. For example, a first
                    // pair "Genre", "Drama" becomes key "1" with value "Genre: Drama".
                    String value = callresult.readString() + ": " + callresult.readString();
                    String key = Integer.toString(i + 1);
                    Log.v("HiDtvMediaPlayer", "map.put(key = " + key + ",value = " + value + ")");
                    map.put(key, value);
                }
                mEPGExtendedDescription.setItemsContent(map);
            }
            String detailDescription = callresult.readString();
            Log.d("HiDtvMediaPlayer", "detailDescription = " + detailDescription);
            mEPGExtendedDescription.setDetailDescription(detailDescription);
        }
        arg.recycle();
        callresult.recycle();
        return mEPGExtendedDescription;
    }

    /**
     * Returns null without a service call when type or channel is null. The type is sent as its
     * enum ordinal, so reordering the EnRelevantType constants changes what is requested.
     */
    public List<EPGEvent> epgGetEPGRelevantEvents(EnRelevantType type, int startIndex, int count,
            Channel mChannel, int eventId)
    {
        if ((type == null) || (mChannel == null))
        {
            return null;
        }
        Parcel arg = Parcel.obtain();
        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_EPG_GET_RELEVANT_EVENT);
        arg.writeInt(type.ordinal());
        arg.writeInt(mChannel.getChannelID());
        arg.writeInt(eventId);
        arg.writeInt(startIndex);
        arg.writeInt(count);
        Parcel callresult = Parcel.obtain();
        invokeex(arg, callresult);
        // The reply has to be parsed here, before it is recycled below.
        List<EPGEvent> epgRelevantEvents = getEPGEventsFromReply(callresult);
        arg.recycle();
        callresult.recycle();
        return epgRelevantEvents;
    }

    /**
     * Decodes a status, a count and that many calendar-based events from a reply the caller owns;
     * it neither obtains nor recycles parcels. Returns null on a non-zero status or a negative
     * count, and an empty list for a count of 0.
     */
    private List<EPGEvent> getEPGEventsFromReply(Parcel callresult)
    {
        int retValue = callresult.readInt();
        int retNum = 0;
        List<EPGEvent> mEPGList = null;
        if (retValue == 0)
        {
            retNum = callresult.readInt();
            Log.d("HiDtvMediaPlayer", "retNum = " + retNum);
            if (retNum >= 0)
            {
                mEPGList = new ArrayList<EPGEvent>();
                for (int i = 0; i < retNum; i++)
                {
                    LocalEPGEvent mEPGEvent = new LocalEPGEvent(mHiDtvMediaPlayer);
                    epgInitEvent(mEPGEvent, callresult);
                    mEPGList.add(mEPGEvent);
                }
            }
        }
        String strCountry = mCfgCommandExecutor.cfgGetString("au8CountryCode","CHN");
        for (int i = 0; i < retNum; i++)
        {
            if (mEPGList != null && mEPGList.get(i) instanceof LocalEPGEvent)
            {
                LocalEPGEvent mEPGEvent = (LocalEPGEvent)mEPGList.get(i);
                if (mEPGEvent != null)
                {
                    mEPGEvent.setParentCountryCode(strCountry);
                }
            }
        }
        return mEPGList;
    }
    /**
     * Returns the programme CRID string that follows a 0 status, or null on any other status.
     */
    public String epgGetCridProgramme(int channelId, int eventId)
    {
        Log.d("HiDtvMediaPlayer", "epgGetCridProgramme(" + channelId + "," + eventId + ")");
        Parcel arg = Parcel.obtain();
        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_EPG_GET_CRID_PROGRAMME);
        arg.writeInt(channelId);
        arg.writeInt(eventId);
        Parcel callresult = Parcel.obtain();
        invokeex(arg, callresult);
        String str = null;
        int retValue = callresult.readInt();
        if (retValue == 0)
        {
            str = callresult.readString();
        }
        arg.recycle();
        callresult.recycle();
        return str;
    }
    /**
     * Same exchange as epgGetCridProgramme, but under the series command code.
     */
    public String epgGetCridSeries(int channelId, int eventId)
    {
        Log.d("HiDtvMediaPlayer", "epgGetCridSeries(" + channelId + "," + eventId + ")");
        Parcel arg = Parcel.obtain();
        arg.writeInterfaceToken("hisi.dtv.IDTVService");
        arg.writeInt(CMD_EPG_GET_CRID_SERIES);
        arg.writeInt(channelId);
        arg.writeInt(eventId);
        Parcel callresult = Parcel.obtain();
        invokeex(arg, callresult);
        String str = null;
        int retValue = callresult.readInt();
        if (retValue == 0)
        {
            str = callresult.readString();
        }
        arg.recycle();
        callresult.recycle();
        return str;
    }
}
