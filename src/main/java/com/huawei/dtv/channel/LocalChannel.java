package com.huawei.dtv.channel;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.EnFavTag;
import com.selnelor.dtv.channel.EnTagType;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.EPGEventFilter;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.network.service.TeletextComponent;
import com.selnelor.dtv.network.si.TimeManager;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.huawei.dtv.commandexecutor.EPGCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.commandexecutor.SubtCommandExecutor;
import com.huawei.dtv.commandexecutor.TtxCommandExecutor;
import com.huawei.dtv.network.service.LocalAudioComponent;
import com.huawei.dtv.network.si.LocalTimeManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The LocalChannel class is one of basic class for channel
 */
public class LocalChannel extends Channel {
    private static final String TAG = "LocalChannel";

    // 当前频道所属的频点信息,有可能为NULL,频点只有在获取频道所属频点时才会创建
    private Multiplex mMultiplex = null;
    // 时间管理类
    private TimeManager mTimeManager = null;
    // 字幕组件信息管理类
    private SubtCommandExecutor mSubtCommandExecutor = null;
    // teletext信息管理类
    private TtxCommandExecutor mTtxCommandExecutor = null;

    private PMCommandExecutor mPMCommandExecutor = null;

    private EPGCommandExecutor mEPGCommandExecutor = null;

    private ChannelNode node;

    /**
     * LocalChannel构造函数
     *
     * @param node: 频道信息
     */
    public LocalChannel(ChannelNode node) {
        Log.v(TAG, "LocalChannel()");
        // node is held by reference, so every setter here also changes the ChannelNode the caller
        // passed in. Each channel creates its own executor instances.
        this.node = node;
        mTimeManager = new LocalTimeManager();
        mSubtCommandExecutor = new SubtCommandExecutor();
        mTtxCommandExecutor = new TtxCommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
        mEPGCommandExecutor = new EPGCommandExecutor();
    }

    /**
     * 获取当前频道的声道信息。
     *
     * @return List 音声列表，如果没有音声则返回null.
     * @see AudioComponent
     */
    @Override
    public List<AudioComponent> getAudioComponents() {
        List<AudioComponent> list = null;
        Log.d(TAG,
                "getAudioComponents channelName =" + getChannelName() + " AudioNum" + node.AudioNum);
        // A channel with no audio streams returns null, not an empty list. The loop reads the
        // first AudioNum entries of esidAudioStream, so that array must hold at least that many.
        if (node.AudioNum > 0) {
            list = new ArrayList<AudioComponent>();
            for (int i = 0; i < node.AudioNum; i++) {
                LocalAudioComponent audioComponent = new LocalAudioComponent();
                audioComponent.setLanguageCode(node.esidAudioStream[i].szLangCode);
                audioComponent.setPID(node.esidAudioStream[i].Pid);
                audioComponent.setAudioComponentTag(node.esidAudioStream[i].componentTag);
                audioComponent.setType(EnStreamType.valueOf(node.esidAudioStream[i].Type));
                audioComponent.setADType(EnAudioType.valueOf(node.esidAudioStream[i].AudioType));
                Log.d(TAG, "getAudioComponents channelName =" + getChannelName() + "AudioComponent ["
                        + i + "]:" + audioComponent);
                // The track mode is set after the log line above, so the logged component does not
                // show it.
                audioComponent.setAudioTrackMode(EnAudioTrackMode.valueOf(node.esidAudioStream[i].trackMode));
                list.add(audioComponent);
            }
        }
        return list;
    }

    /**
     * 获取当前频道的音频PID。
     *
     * @return 音频PID
     */
    @Override
    public int getAudioPID() {
        return node.AudPid;
    }

    /**
     * 设置当前频道的音频Type
     *
     * @return 返回0表示成功，非0表示失败，参数超出0-255时返回-1
     */
    @Override
    public int setAudioType(int audioType) {
        if ((audioType > 0xff) || (audioType < 0x00)) {
            return -1;
        }
        // The setters share one pattern. They write the new value into node, store the whole node
        // with editChannel, and put the old value back on a non-zero result, so node keeps
        // matching what was stored. The 0-255 range is one byte.
        int audioTypeTemp = node.AudType;

        node.AudType = audioType;
        int ret = mPMCommandExecutor.editChannel(node);
        if (0 != ret) {
            node.AudType = audioTypeTemp;
        }
        return ret;
    }

    /**
     * 获取当前频道的音频Type
     *
     * @return 音频Type
     */
    @Override
    public int getAudioType() {
        return node.AudType;
    }

    /**
     * Gets the multiplex instance the channel belongs to.
     *
     * @return The multiplex instance
     * @see Channel#setMultiplexe(Multiplex)
     */
    @Override
    public Multiplex getBelongMultiplexe() {
        Log.d(TAG, "getBelongMultiplexe channelID = " + node.channelID);
        // The multiplex lookup is lazy and cached, and it also refreshes node.TPID. A null result
        // is not cached, so the lookup runs again on the next call.
        if (mMultiplex == null) {
            node.TPID = mPMCommandExecutor.getTPIDByChannelID(node.channelID);
            mMultiplex = mPMCommandExecutor.getTPByID(node.TPID);
        }
        return mMultiplex;
    }

    /**
     * Gets the network instance the channel belongs to.
     *
     * @return The network instance including the multiplex instance
     * @see Channel#setMultiplexe(Multiplex)
     */
    @Override
    public Network getBelongNetwork() {
        Log.d(TAG, "getBelongNetwork channelID = " + node.channelID);
        // This is the same lookup as in getBelongMultiplexe. It returns null when no multiplex is
        // found for the channel.
        if (mMultiplex == null) {
            node.TPID = mPMCommandExecutor.getTPIDByChannelID(node.channelID);
            mMultiplex = mPMCommandExecutor.getTPByID(node.TPID);
        }
        if (null == mMultiplex) {
            return null;
        }
        return mMultiplex.getBelongNetwork();
    }

    /**
     * Gets the channel identifier.
     *
     * @return The channel ID
     */
    @Override
    public int getChannelID() {
        return node.channelID;
    }

    /**
     * Gets the channel name used for display.
     *
     * @return The channel name
     * @see Channel#setChannelName(String)
     */
    @Override
    public String getChannelName() {
        // The display name and the original service name share one field, so setChannelName
        // changes what both getters return.
        return node.orignalServiceName;
    }

    /**
     * Gets the CA mode which show if the channel need CA to be decoded.
     *
     * @return The CA mode : 0:FTA.
     */
    @Override
    public int getCaTag() {
        return node.bCAMode;
    }

    @Override
    public int getRunningStatus() {
        Log.d(TAG, "getRunningStatus RunningStatus: " + node.runningStatus);
        return node.runningStatus;
    }

    @Override
    public int getStatusTag() {
        return node.puChannelStatus;
    }

    @Override
    public int setStatusTag(int statusTag) {
        // There is no range check here, so any int is written and handed to editChannel.
        int puChannelStatusTmp = node.puChannelStatus;
        node.puChannelStatus = statusTag;
        int ret = mPMCommandExecutor.editChannel(node);
        if (0 != ret) {
            node.puChannelStatus = puChannelStatusTmp;
            return ret;
        }
        return ret;
    }

    /**
     * Gets the ordering number of the channel, as the numeric keypad input
     * number.
     *
     * @return The channel NO.
     */
    @Override
    public int getChannelNo() {
        // getChannelNo and getLCN read the same field, so setLCN and selectLCN change both.
        return node.LCN;
    }

    /**
     * Gets the network name this channel belongs to.
     *
     * @return The network name
     */
    @Override
    public String getNetWorkName() {
        return mPMCommandExecutor.pmGetNetworkName(node.channelID);
    }

    /**
     * Gets EPG information.
     *
     * <p>
     * You can get EPG information of a channel by this function.
     *
     * @param eventID The ID of the event you want to get
     * @return The corresponding EPG information. If failed, <code>null</code>
     * is returned.
     *
     */
    @Override
    public EPGEvent getEventById(int eventID) {
        EPGEvent epgEvent = null;
        // Negative channel or event IDs return null without querying the EPG store.
        if ((getChannelID() < 0) || (eventID < 0)) {
            Log.d(TAG, "getEpgEventByEventID:one or more parameter is invalid.");
            return epgEvent;
        }

        Log.d(TAG, "getEpgEventByEventID(ChannelID = " + getChannelID() + ",eventID = " + eventID
                + ")");
        epgEvent = mEPGCommandExecutor.epgGetEpgByEventID(this, eventID);

        return epgEvent;
    }

    /**
     * Gets EPG events related to this channel.
     *
     * <p>
     * This function is called to get EPG events of a channel in a specified
     * period. Events are fetched in batches of 1000.
     *
     * @param startTime Start time of EPG events, in seconds
     * @param duration  Duration of EPG events: Unit is seconds, must be greater than 0
     * @return EPG events. If failed, <code>null</code> is returned.
     * @see EPGEvent
     *
     */
    @Override
    public List<EPGEvent> getEvents(int startTime, int duration) {
        // An invalid channel ID, a negative start or a non-positive duration returns null rather
        // than an empty list.
        if ((getChannelID() < 0) || (startTime < 0) || (duration <= 0)) {
            Log.d(TAG, "getEPGEvents:one or more parameter is invalid.");
            return null;
        }

        Log.d(TAG, "getEPGEvents(ChannelID = " + getChannelID() + ",startTime = " + startTime
                + ",duration = " + duration + ")");
        EPGEventFilter filter = new EPGEventFilter();
        filter.setChannel(this);
        Date startDates = mTimeManager.secondToDate(startTime);
        Log.d(TAG, "startDates = " + startDates.toString());
        filter.setStartTime(startDates);

        // The calendar fields of the filter are set only when the time manager supplies a
        // Calendar.
        Calendar calendar = mTimeManager.getCalendarTime();
        if (calendar != null) {
            calendar.setTime(startDates);
            filter.setStartTimeCalendar(calendar);
        }

        // This is the end of the window in seconds. For example, startTime 3600 with duration 7200
        // gives 10800. The sum is plain int arithmetic with no overflow check.
        int endTime = startTime + duration;
        Log.d(TAG, "endTime = " + endTime);
        Date endDates = mTimeManager.secondToDate(endTime);
        Log.d(TAG, "endDates = " + endDates.toString());
        filter.setEndTime(endDates);

        if (calendar != null) {
            Calendar endCalendar = (Calendar) calendar.clone();
            endCalendar.setTime(endDates);
            filter.setEndTimeCalendar(endCalendar);
        }

        final int oneTimeNumber = 1000;
        List<EPGEvent> epgEvents = new ArrayList<EPGEvent>();
        List<EPGEvent> tempEpgEvents = null;
        int index = 0;

        // Pages through the EPG store 1000 events at a time. The offset stays 0 because the filter
        // start moves past the events already fetched before each following round.
        while (true) {
            Log.d(TAG, "index  = " + index);
            index++;
            int offset = 0;
            Log.d(TAG, "offset = " + offset);
            tempEpgEvents = mEPGCommandExecutor.epgGetEPGEvents(filter, offset, oneTimeNumber);
            // A null batch ends paging but still returns the events gathered so far. The method
            // returns null only for rejected arguments.
            if (tempEpgEvents == null) {
                break;
            }
            epgEvents.addAll(tempEpgEvents);

            int count = tempEpgEvents.size();
            Log.d(TAG, "count = " + count);
            // A batch shorter than oneTimeNumber, including an empty one, is taken as the last
            // page.
            if ((count >= 0) && (count < oneTimeNumber)) {
                Log.d(TAG, "(count >= 0) && (count < oneTimeNumber)");
                break;
            }

            // This line is reached only when count is at least oneTimeNumber, so count - 1 is a
            // valid index.
            EPGEvent event = tempEpgEvents.get(count - 1);
            if (null == event) {
                Log.d(TAG, "null == lastEvent");
                break;
            }
            Date endDate = event.getEndTime();
            Log.d(TAG, "endDate = " + endDate.toString());
            // Paging stops once the last event of a full batch ends after the requested window.
            // Otherwise the filter start moves to that end time before the next round.
            if (endDate.after(endDates)) {
                Log.d(TAG, "endDate.after(endDates)");
                break;
            } else {
                filter.setStartTime(endDate);
                if (calendar != null) {
                    Calendar startCalendar = (Calendar) calendar.clone();
                    startCalendar.setTime(endDate);
                    filter.setStartTimeCalendar(startCalendar);
                }
            }
        }
        return epgEvents;
    }

    /**
     * Gets the fav tags of the channel.
     *
     * @return The fav tags (a list containing one or several EnFavTag values)
     * @see Channel#setFavTag(List, boolean)
     */
    @Override
    public List<EnFavTag> getFavTag() {
        List<EnFavTag> enFavTags = new ArrayList<EnFavTag>();
        // FAV_ALL is reported whenever any bit is set, not only when all bits are set.
        if (node.favorTag > 0) {
            enFavTags.add(EnFavTag.FAV_ALL);
        }
        // Bit i maps to the enum value one past index i, the inverse of the mapping in setFavTag.
        // For example, favorTag 0x5 yields FAV_ALL, values()[1] and values()[3].
        for (int i = 0; i < EnFavTag.FAV_16.ordinal(); i++) {
            int bit = 1 << i;
            if ((node.favorTag & bit) > 0) {
                enFavTags.add(EnFavTag.values()[i + 1]);
            }
        }
        return enFavTags;
    }

    /**
     * Gets the next program information.
     *
     * @return The next program information. If failed, <code>null</code>
     * is returned.
     * @see #getPresentEvent()
     */
    @Override
    public EPGEvent getFollowEvent() {
        EPGEvent epgEvent = null;

        // A negative channel ID returns null without querying the EPG store.
        if (getChannelID() < 0) {
            Log.d(TAG, "getFollowingEPGEvent:channel parameter is invalid.");
            return epgEvent;
        }

        epgEvent = mEPGCommandExecutor.epgGetFollowEvent(this);
        Log.d(TAG, "getFollowingEPGEvent(ChannelID = " + getChannelID() + ")");
        return epgEvent;
    }

    /**
     * Gets the logic channel NO.
     *
     * @return The LCN
     */
    @Override
    public int getLCN() {
        return node.LCN;
    }

    /**
     * Gets the id of the network this channel belongs to.
     *
     * @return The network id
     */
    @Override
    public int getNetWorkID() {
        // This reads the same field as getOrignalNetWorkID.
        return node.origNetworkID;
    }

    /**
     * Gets the type of the network this channel belongs to.
     *
     * @return The network type
     * @see EnNetworkType
     * @see Channel#getBelongNetwork()
     */
    @Override
    public EnNetworkType getNetworkType() {
        Log.d(TAG, "getNetworkType = " + node.enNetworkType);
        return node.enNetworkType;
    }

    /**
     * Gets the original ID of the network this channel belongs to
     *
     * @return The network id
     */
    @Override
    public int getOrignalNetWorkID() {
        return node.origNetworkID;
    }

    /**
     * Gets the original channel name set by operators.
     *
     * @return The channel name
     */
    @Override
    public String getOrignalServiceName() {
        return node.orignalServiceName;
    }

    /**
     * Gets the PCR PID of this channel.
     *
     * @return The PCR PID
     */
    @Override
    public int getPCRPID() {
        return node.PcrPID;
    }

    /**
     * Gets the current program information.
     *
     * @return The current program information. If failed, <code>null</code>
     * is returned.
     * @see #getFollowEvent()
     */
    @Override
    public EPGEvent getPresentEvent() {
        EPGEvent epgEvent = null;

        // A negative channel ID returns null without querying the EPG store.
        if (getChannelID() < 0) {
            Log.d(TAG, "getPresentEPGEvent:channel parameter is invalid.");
            return epgEvent;
        }

        Log.d(TAG, "epgGetPresentEvent(ChannelID = " + getChannelID() + ")");
        epgEvent = mEPGCommandExecutor.epgGetPresentEvent(this);
        return epgEvent;
    }

    /**
     * Gets service ID of the current channel according to DVB SI protocol
     *
     * @return Service ID
     */
    @Override
    public int getServiceID() {
        return node.serviceID;
    }

    /**
     * Gets the type of the service carried by the channel.
     *
     * @return The channel type
     * @see EnServiceType
     */
    @Override
    public EnServiceType getServiceType() {
        return EnServiceType.valueOf(node.serviceType);
    }

    /**
     * Gets the subtitle components.
     */
    @Override
    public List<SubtitleComponent> getSubtitleComponents() {
        // No channel ID is passed, so the list is whatever the subtitle executor reports.
        return mSubtCommandExecutor.subtGetList();
    }

    /**
     * Checks whether the specified tag has been set to this channel.
     *
     * @return {@code true} if the tag has been set, {@code false} otherwise
     * @see Channel#setTag(EnTagType, boolean)
     */
    @Override
    public boolean getTag(EnTagType tag) {
        // Edit tags take one bit per EnTagType ordinal. setTag uses the same layout.
        int bit = 1 << tag.ordinal();
        return (node.editTag & bit) > 0;
    }

    @Override
    public List<TeletextComponent> getTeletextComponents() {
        Log.d(TAG, "getTeletextList()");

        // No channel ID is passed, so the list is whatever the teletext executor reports.
        List<TeletextComponent> components = mTtxCommandExecutor.ttxGetComponents();

        return components;
    }

    /**
     * Gets the transport stream id of this channel.
     *
     * @return The transport stream ID
     */
    @Override
    public int getTSID() {
        return node.TSID;
    }

    /**
     * Gets the delivery id of this channel.
     *
     * @return The delivery ID
     */
    @Override
    public int getDeliveryID() {
        return node.deliveryID;
    }

    /**
     * Gets the video PID of this channel.
     *
     * @return The video PID
     */
    @Override
    public int getVideoPID() {
        return node.VidPid;
    }

    /**
     * Gets the current channel's video type
     *
     * @return The video type
     */
    @Override
    public int getVideoType() {
        return node.VidType;
    }

    /**
     * 设置当前频道的视频Type
     *
     * @return 返回0表示成功，非0表示失败，参数超出0-255时返回-1
     */
    @Override
    public int setVideoType(int videoType) {
        // Like setAudioType, this accepts only one byte, 0 to 255. Other values return -1 without
        // touching node.
        if ((videoType > 0xff) || (videoType < 0x00)) {
            return -1;
        }
        int videoTypeTemp = node.VidType;

        node.VidType = videoType;
        int ret = mPMCommandExecutor.editChannel(node);
        if (0 != ret) {
            node.VidType = videoTypeTemp;
            return ret;
        }
        return ret;
    }

    /**
     * Gets video component tag.
     *
     * @return Video component tag
     */
    @Override
    public int getVideoComponentTag() {
        Log.d(TAG, "getVideoComponentTag()");
        return node.esidVideoStream.componentTag;
    }

    @Override
    public int getParentLockLevel() {
        return node.parentalRating;
    }

    /**
     * Gets the channel's parental country code
     *
     * @return The parental country code
     */
    @Override
    public String getParentCountryCode() {
        return node.parentCountryCode;
    }

    /**
     * Gets Last saved audio volume of this channel
     *
     * @return The volume value
     */
    @Override
    public int getVolume() {
        return node.volTrack.volume;
    }

    /**
     * 获取当前声道模式
     *
     * @return 返回当前声道模式
     * @see EnAudioTrackMode
     */
    @Override
    public EnAudioTrackMode getTrackMode() {
        return EnAudioTrackMode.valueOf(node.volTrack.audioChannel);
    }

    /**
     * Tests whether the channel has PresentFollowing event (EIT_PF) info
     *
     * @return {@code true} if channel has EIT_PF, {@code false} means no
     */
    @Override
    public boolean havePFEvent() {
        // Any positive value counts as present. Zero or a negative value means absent.
        if (node.hasPFEPG > 0) {
            return true;
        }
        return false;
    }

    /**
     * Tests whether the channel has EIT-SCH event (EIT-SCH) info.
     *
     * @return {@code true} if channel has EIT-SCH, {@code false} means no
     */
    @Override
    public boolean haveScheduleEvent() {
        // Any positive value counts as present. Zero or a negative value means absent.
        if (node.hasScheduleEPG > 0) {
            return true;
        }
        return false;
    }

    /**
     * Tests if a channel is encrypted according to channel information
     *
     * @return if a channel is encrypted
     */
    @Override
    public boolean isScramble() {
        // A bCAMode of 0 is free-to-air, as getCaTag documents. Any positive mode counts as
        // scrambled.
        if (node.bCAMode > 0) {
            return true;
        }
        return false;
    }

    /**
     * Sets current audio PID.
     *
     * @param audioPID AudioPID to be set, range:0-0x1FFF
     * @return {@code 0} if the operation is successful; non-{@code 0} otherwise
     * @see Channel#getAudioPID()
     */
    @Override
    public int setAudioPID(int audioPID) {
        // The range 0-0x1FFF is the 13-bit PID field of an MPEG transport stream. Out-of-range
        // values return -1 without touching node.
        if ((audioPID > 0x1FFF) || (audioPID < 0x0000)) {
            return -1;
        }
        int audioPIDTemp = node.AudPid;

        node.AudPid = audioPID;
        int ret = mPMCommandExecutor.editChannel(node);
        if (0 != ret) {
            node.AudPid = audioPIDTemp;
        }
        return ret;
    }

    /**
     * Sets channel name for UI display
     *
     * @param name The name to be set
     * @return {@code 0} if the operation is successful; non-{@code 0} otherwise
     * @see Channel#getChannelName()
     */
    @Override
    public int setChannelName(String name) {
        // Names must be 1 to 32 characters long. A null or empty name returns -1 without touching
        // node.
        if ((name == null) || (name.length() == 0) || (name.length() > 32)) {
            return -1;
        }
        String nameTemp = String.copyValueOf(node.orignalServiceName.toCharArray());

        node.orignalServiceName = String.copyValueOf(name.toCharArray());

        int ret = mPMCommandExecutor.editChannel(node);
        if (0 != ret) {
            node.orignalServiceName = nameTemp;
        } else {
            // After a successful edit the name is read back from the stored channel, so node holds
            // what was actually saved. If that lookup returns null, the requested name is kept.
            ChannelNode tempChannel = mPMCommandExecutor.getChannelByID(node.channelID);
            if (tempChannel != null) {
                node.orignalServiceName = tempChannel.orignalServiceName;
            }
        }
        Log.d(TAG, "name " + node.orignalServiceName);
        return ret;
    }

    /**
     * Sets fav tags to this channel
     *
     * @param enFavTags The fav tags to be set.(Multiple tags are allowed.)
     * @param isAdd     {@code true} for adding the tag, {@code false} for removing
     * @return {@code 0} if the operation is successful; non-{@code 0} otherwise
     * @see Channel#getFavTag()
     */
    @Override
    public int setFavTag(List<EnFavTag> enFavTags, boolean isAdd) {
        if (enFavTags == null) {
            return -1;
        }
        // All tags are applied to node before a single editChannel call. On failure the whole mask
        // is restored, so the list takes effect all or nothing. An empty list still calls
        // editChannel with an unchanged mask.
        int favorTagTemp = node.favorTag;
        for (int i = 0; i < enFavTags.size(); i++) {
            int bit = 0;
            if (enFavTags.get(i).equals(EnFavTag.FAV_ALL)) {
                // FAV_ALL stands for the 16 low bits, so adding it sets all of them and removing
                // it clears all of them.
                bit = 0xFFFF;
            } else {
                // The bit position is the ordinal minus one, matching the i + 1 offset in
                // getFavTag.
                bit = 1 << (enFavTags.get(i).ordinal() - 1);
            }
            if (isAdd) {
                node.favorTag |= bit;
            } else {
                node.favorTag &= ~bit;
            }
            Log.v(TAG, "favorTag = " + node.favorTag);
        }
        int ret = mPMCommandExecutor.editChannel(node);
        if (0 != ret) {
            node.favorTag = favorTagTemp;
        }
        return ret;
    }

    /**
     * Sets PCR PID of this channel.
     *
     * @param pcrPID The PCR PID to be set
     * @return {@code 0} if the operation is successful; non-{@code 0} otherwise
     * @see Channel#getPCRPID()
     */
    @Override
    public int setPCRPID(int pcrPID) {
        if ((pcrPID > 0x1FFF) || (pcrPID < 0x0000)) {
            return -1;
        }
        int pcrPIDTemp = node.PcrPID;

        node.PcrPID = pcrPID;
        int ret = mPMCommandExecutor.editChannel(node);
        if (0 != ret) {
            node.PcrPID = pcrPIDTemp;
        }
        return ret;
    }

    /**
     * Sets channel tag.
     *
     * @param enTagType The type of this edit tag.
     * @param add       {@code true} for adding the tag, {@code false} for removing
     * @return {@code 0} if the operation is successful; non-{@code 0} otherwise
     * @see Channel#getTag(EnTagType)
     */
    @Override
    public int setTag(EnTagType enTagType, boolean add) {
        if (enTagType == null) {
            return -1;
        }

        int editTagTemp = node.editTag;
        // The bit layout matches getTag: bit n corresponds to ordinal n.
        int tag = 1 << enTagType.ordinal();
        if (add) {
            node.editTag |= tag;
        } else {
            node.editTag &= ~tag;
        }
        Log.v(TAG, "setTag editTag = " + node.editTag + " enable = " + add);

        int ret = mPMCommandExecutor.editChannel(node);
        if (0 != ret) {
            node.editTag = editTagTemp;
            return ret;
        }
        return ret;
    }

    /**
     * Sets video PID of the channel.
     *
     * @param videoPID Video PID to be set, range:0-0x1FFF
     * @return {@code 0} if the operation is successful; non-{@code 0} otherwise
     * @see Channel#getVideoPID()
     */
    @Override
    public int setVideoPID(int videoPID) {
        if ((videoPID > 0x1FFF) || (videoPID < 0x0000)) {
            return -1;
        }

        int videoPIDTemp = node.VidPid;
        node.VidPid = videoPID;
        int ret = mPMCommandExecutor.editChannel(node);
        if (0 != ret) {
            node.VidPid = videoPIDTemp;
        }

        return ret;
    }

    /**
     * Sets current audio volume
     *
     * @param volume The volume to be set, range:0-100
     * @return {@code 0} if the operation is successful; non-{@code 0} otherwise
     * @see Channel#getVolume()
     */
    @Override
    public int setVolume(int volume) {
        // Volume must be 0 to 100. Out-of-range values return -1 without touching node.
        if ((volume > 100) || (volume < 0)) {
            return -1;
        }
        int nowVolTrack = node.volTrack.volume;

        node.volTrack.volume = volume;
        int ret = mPMCommandExecutor.editChannel(node);
        if (0 != ret) {
            node.volTrack.volume = nowVolTrack;
        }
        return ret;
    }

    /**
     * 设置当前声道
     *
     * @param trackMode 需要设置的声道
     * @return 返回0, 表示设置成功, 反之, 失败
     * @see EnAudioTrackMode
     */
    @Override
    public int setTrackMode(EnAudioTrackMode trackMode) {
        if (trackMode == null) {
            return -1;
        }
        int volTrack = node.volTrack.audioChannel;

        // The mode is stored as its integer value, and getTrackMode converts it back with valueOf.
        node.volTrack.audioChannel = trackMode.getValue();

        int ret = mPMCommandExecutor.editChannel(node);
        if (0 != ret) {
            node.volTrack.audioChannel = volTrack;
        }
        return ret;
    }

    /**
     * Sets logical channel NO. of this channel
     *
     * @param lcn LCN to be set
     * @return {@code 0} if the operation is successful; non-{@code 0} otherwise
     */
    @Override
    public int setLCN(int lcn) {
        int lcnTemp = node.LCN;

        node.LCN = lcn;
        // The LCN is stored through setChannelLcn rather than editChannel. node.LCN is set first
        // and restored if that call fails.
        int ret = mPMCommandExecutor.setChannelLcn(node.channelID, lcn);
        if (0 != ret) {
            node.LCN = lcnTemp;
        }
        return ret;
    }

    @Override
    public int selectLCN(int lcn) {
        int lcnTemp = node.LCN;
        node.LCN = lcn;
        // This works like setLCN but goes through selectChannelLcn, with the same rollback of
        // node.LCN on failure.
        int ret = mPMCommandExecutor.selectChannelLcn(node.channelID, lcn);
        if (0 != ret) {
            node.LCN = lcnTemp;
        }
        return ret;
    }

    @Override
    public int setSortTag(int sortTag) {
        // There is no range check here, so any int is written and handed to editChannel.
        int sortTagTemp = node.sortTag;
        node.sortTag = sortTag;
        int ret = mPMCommandExecutor.editChannel(node);
        if (0 != ret) {
            node.sortTag = sortTagTemp;
        }
        return ret;
    }

    @Override
    public int getSortTag() {
        return node.sortTag;
    }

    /**
     * Sets the multiplex instance the channel belongs to. Only satellite
     * multiplexes are accepted.
     *
     * @param multiplex The multiplex instance
     * @return {@code 0} if the operation is successful; non-{@code 0} otherwise
     * @see Channel#getBelongNetwork()
     */
    @Override
    public int setMultiplexe(Multiplex multiplex) {
        if (multiplex == null) {
            return -1;
        }

        // Only satellite multiplexes change TPID. Any other network type returns -1 without an
        // edit.
        if (multiplex.getNetworkType() == EnNetworkType.SATELLITE) {
            int tpidTemp = node.TPID;
            node.TPID = multiplex.getID();
            Log.v(TAG, "setMultiplexe TPID =" + node.TPID);
            int ret = mPMCommandExecutor.editChannel(node);
            if (0 != ret) {
                node.TPID = tpidTemp;
            }
            return ret;
        } else {
            return -1;
        }
    }

    @Override
    public int getBissType() {
        return mPMCommandExecutor.getBissType(node.channelID);
    }

    @Override
    public int setBissKey(String bissKey) {
        // A null or empty key returns -1 before reaching the executor.
        if ((bissKey == null) || (bissKey.length() == 0)) {
            return -1;
        }
        return mPMCommandExecutor.setBissKey(node.channelID, bissKey);
    }

    @Override
    public String getBissKey() {
        return mPMCommandExecutor.getBissKey(node.channelID);
    }

    @Override
    public int setBissKeyEnable(boolean enable) {
        return mPMCommandExecutor.setBissKeyEnable(node.channelID, enable);
    }

    @Override
    public boolean isBissKeyEnable() {
        return mPMCommandExecutor.isBissKeyEnable(node.channelID);
    }

    @Override
    public int setAitReportEnable(boolean enable) {
        Log.d(TAG, "setAitReportEnable: enable = " + enable);
        // This call is not tied to this channel, because no channel ID is passed.
        return mPMCommandExecutor.setAitReportEnable(enable);
    }

    @Override
    public int getOpRowId() {
        return mPMCommandExecutor.getOpRowId(node.channelID);
    }

    @Override
    public String getNetWorkProviderName() {
        return null;
    }
}
