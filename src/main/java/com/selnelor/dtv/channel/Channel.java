package com.selnelor.dtv.channel;

import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.network.service.TeletextComponent;
import com.selnelor.dtv.play.EnAudioTrackMode;

import java.util.List;

/**
 * A DVB service with its components, EPG events, tags and attributes.
 */
public abstract class Channel {
    /** Gets the multiplex of the channel. */
    public abstract Multiplex getBelongMultiplexe();

    /** Gets the network of the channel. */
    public abstract Network getBelongNetwork();

    /** Gets the audio components. */
    public abstract List<AudioComponent> getAudioComponents();

    /** Gets the audio PID. */
    public abstract int getAudioPID();

    /** Gets the audio type. */
    public abstract int getAudioType();

    /** Gets the BISS key. */
    public abstract String getBissKey();

    /** Gets the BISS type. */
    public abstract int getBissType();

    /** Gets the CA tag. */
    public abstract int getCaTag();

    /** Gets the channel id. */
    public abstract int getChannelID();

    /** Gets the channel name. */
    public abstract String getChannelName();

    /** Gets the channel number. */
    public abstract int getChannelNo();

    /** Gets the delivery id. */
    public abstract int getDeliveryID();

    /** Gets the event by id. */
    public abstract EPGEvent getEventById(int eventID);

    /** Gets the events from startTime for duration seconds. */
    public abstract List<EPGEvent> getEvents(int startTime, int duration);

    /** Gets the follow event. */
    public abstract EPGEvent getFollowEvent();

    /** Gets the favourite tags. */
    public abstract List<EnFavTag> getFavTag();

    /** Gets the LCN. */
    public abstract int getLCN();

    /** Gets the network type. */
    public abstract EnNetworkType getNetworkType();

    /** Gets the network id. */
    public abstract int getNetWorkID();

    /** Gets the network name. */
    public abstract String getNetWorkName();

    /** Gets the network provider name. */
    public abstract String getNetWorkProviderName();

    /** Gets the CI+ operator row id. */
    public abstract int getOpRowId();

    /** Gets the original network id. */
    public abstract int getOrignalNetWorkID();

    /** Gets the original service name. */
    public abstract String getOrignalServiceName();

    /** Gets the PCR PID. */
    public abstract int getPCRPID();

    /** Gets the parent country code. */
    public abstract String getParentCountryCode();

    /** Gets the parent lock level. */
    public abstract int getParentLockLevel();

    /** Gets the present event. */
    public abstract EPGEvent getPresentEvent();

    /** Gets the running status. */
    public abstract int getRunningStatus();

    /** Gets the service id. */
    public abstract int getServiceID();

    /** Gets the service type. */
    public abstract EnServiceType getServiceType();

    /** Gets the status tag. */
    public abstract int getStatusTag();

    /** Gets the subtitle components. */
    public abstract List<SubtitleComponent> getSubtitleComponents();

    /** Gets the TS id. */
    public abstract int getTSID();

    /** Whether the edit tag is set. */
    public abstract boolean getTag(EnTagType tag);

    /** Gets the teletext components. */
    public abstract List<TeletextComponent> getTeletextComponents();

    /** Gets the track mode. */
    public abstract EnAudioTrackMode getTrackMode();

    /** Gets the video component tag. */
    public abstract int getVideoComponentTag();

    /** Gets the video PID. */
    public abstract int getVideoPID();

    /** Gets the video type. */
    public abstract int getVideoType();

    /** Gets the volume. */
    public abstract int getVolume();

    /** Whether present/following events exist. */
    public abstract boolean havePFEvent();

    /** Whether schedule events exist. */
    public abstract boolean haveScheduleEvent();

    /** Whether the BISS key is enabled. */
    public abstract boolean isBissKeyEnable();

    /** Whether the channel is scrambled. */
    public abstract boolean isScramble();

    /** Selects an LCN of the channel. */
    public abstract int selectLCN(int lcn);

    /** Enables the AIT report. */
    public abstract int setAitReportEnable(boolean enable);

    /** Sets the audio PID. */
    public abstract int setAudioPID(int audioPID);

    /** Sets the audio type. */
    public abstract int setAudioType(int audioType);

    /** Sets the BISS key. */
    public abstract int setBissKey(String bissKey);

    /** Enables the BISS key. */
    public abstract int setBissKeyEnable(boolean enable);

    /** Sets the channel name. */
    public abstract int setChannelName(String name);

    /** Adds or removes favourite tags. */
    public abstract int setFavTag(List<EnFavTag> enFavTags, boolean isAdd);

    /** Sets the LCN. */
    public abstract int setLCN(int lcn);

    /** Moves the channel to a multiplex. */
    public abstract int setMultiplexe(Multiplex multiplex);

    /** Sets the PCR PID. */
    public abstract int setPCRPID(int pcrPID);

    /** Sets the status tag. */
    public abstract int setStatusTag(int statusTag);

    /** Sets or clears an edit tag. */
    public abstract int setTag(EnTagType enTagType, boolean add);

    /** Sets the track mode. */
    public abstract int setTrackMode(EnAudioTrackMode trackMode);

    /** Sets the video PID. */
    public abstract int setVideoPID(int videoPID);

    /** Sets the video type. */
    public abstract int setVideoType(int videoType);

    /** Sets the volume. */
    public abstract int setVolume(int volume);

    /** Sets the sort tag. */
    public abstract int setSortTag(int sortTag);

    /** Gets the sort tag. */
    public abstract int getSortTag();
}
