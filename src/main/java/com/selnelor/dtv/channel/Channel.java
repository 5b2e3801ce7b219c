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
    /**
     * Get the multiplex the channel belongs to.
     *
     * @return {@link Multiplex}, or null if not found.
     */
    public abstract Multiplex getBelongMultiplexe();

    /**
     * Get the network the channel belongs to.
     *
     * @return {@link Network}, or null if not found.
     */
    public abstract Network getBelongNetwork();

    /**
     * Get the audio components of the channel.
     *
     * @return list of {@link AudioComponent}, or null if there are none.
     */
    public abstract List<AudioComponent> getAudioComponents();

    /**
     * Get the audio PID of the channel.
     *
     * @return audio PID.
     */
    public abstract int getAudioPID();

    /**
     * Get the audio type of the channel.
     *
     * @return audio type.
     */
    public abstract int getAudioType();

    /**
     * Get the BISS key of the channel.
     *
     * @return BISS key.
     */
    public abstract String getBissKey();

    /**
     * Get the BISS type of the channel.
     *
     * @return BISS type.
     */
    public abstract int getBissType();

    /**
     * Get the CA mode of the channel.
     *
     * @return CA mode, 0 for free to air.
     */
    public abstract int getCaTag();

    /**
     * Get the id of the channel.
     *
     * @return channel id.
     */
    public abstract int getChannelID();

    /**
     * Get the display name of the channel.
     *
     * @return channel name.
     */
    public abstract String getChannelName();

    /**
     * Get the channel number, the number typed on the keypad.
     *
     * @return channel number.
     */
    public abstract int getChannelNo();

    /**
     * Get the id of the delivery system of the channel.
     *
     * @return delivery id.
     */
    public abstract int getDeliveryID();

    /**
     * Get an EPG event of the channel by its id.
     *
     * @param eventID the event id.
     * @return the event, or null on failure.
     */
    public abstract EPGEvent getEventById(int eventID);

    /**
     * Get the EPG events of the channel in a time window.
     *
     * @param startTime start of the window, in seconds.
     * @param duration length of the window in seconds, greater than 0.
     * @return the events, or null if a parameter is invalid.
     */
    public abstract List<EPGEvent> getEvents(int startTime, int duration);

    /**
     * Get the following EPG event of the channel.
     *
     * @return the following event, or null if there is none.
     */
    public abstract EPGEvent getFollowEvent();

    /**
     * Get the favourite groups of the channel.
     *
     * @return list of {@link EnFavTag}.
     */
    public abstract List<EnFavTag> getFavTag();

    /**
     * Get the logical channel number.
     *
     * @return LCN.
     */
    public abstract int getLCN();

    /**
     * Get the network type of the channel.
     *
     * @return {@link EnNetworkType}.
     */
    public abstract EnNetworkType getNetworkType();

    /**
     * Get the id of the network of the channel.
     *
     * @return network id.
     */
    public abstract int getNetWorkID();

    /**
     * Get the name of the network of the channel.
     *
     * @return network name.
     */
    public abstract String getNetWorkName();

    /**
     * Get the name of the network provider.
     *
     * @return provider name, or null if unknown.
     */
    public abstract String getNetWorkProviderName();

    /**
     * Get the row id of the CI+ operator profile of the channel.
     *
     * @return operator profile row id.
     */
    public abstract int getOpRowId();

    /**
     * Get the original network id of the channel.
     *
     * @return original network id.
     */
    public abstract int getOrignalNetWorkID();

    /**
     * Get the service name given by the operator.
     *
     * @return service name.
     */
    public abstract String getOrignalServiceName();

    /**
     * Get the PCR PID of the channel.
     *
     * @return PCR PID.
     */
    public abstract int getPCRPID();

    /**
     * Get the country code of the parental rating.
     *
     * @return country code.
     */
    public abstract String getParentCountryCode();

    /**
     * Get the parental lock level of the channel.
     *
     * @return parental lock level.
     */
    public abstract int getParentLockLevel();

    /**
     * Get the present EPG event of the channel.
     *
     * @return the present event, or null if there is none.
     */
    public abstract EPGEvent getPresentEvent();

    /**
     * Get the running status of the channel.
     *
     * @return running status.
     */
    public abstract int getRunningStatus();

    /**
     * Get the DVB service id of the channel.
     *
     * @return service id.
     */
    public abstract int getServiceID();

    /**
     * Get the service type of the channel.
     *
     * @return {@link EnServiceType}.
     */
    public abstract EnServiceType getServiceType();

    /**
     * Get the status tag of the channel.
     *
     * @return status tag.
     */
    public abstract int getStatusTag();

    /**
     * Get the subtitle components.
     *
     * @return list of {@link SubtitleComponent}.
     */
    public abstract List<SubtitleComponent> getSubtitleComponents();

    /**
     * Get the transport stream id of the channel.
     *
     * @return TS id.
     */
    public abstract int getTSID();

    /**
     * Get whether an edit tag is set on the channel.
     *
     * @param tag {@link EnTagType} edit tag.
     * @return true if the tag is set, false otherwise.
     */
    public abstract boolean getTag(EnTagType tag);

    /**
     * Get the teletext components.
     *
     * @return list of {@link TeletextComponent}.
     */
    public abstract List<TeletextComponent> getTeletextComponents();

    /**
     * Get the audio track mode of the channel.
     *
     * @return {@link EnAudioTrackMode}.
     */
    public abstract EnAudioTrackMode getTrackMode();

    /**
     * Get the video component tag of the channel.
     *
     * @return video component tag.
     */
    public abstract int getVideoComponentTag();

    /**
     * Get the video PID of the channel.
     *
     * @return video PID.
     */
    public abstract int getVideoPID();

    /**
     * Get the video type of the channel.
     *
     * @return video type.
     */
    public abstract int getVideoType();

    /**
     * Get the saved volume of the channel.
     *
     * @return volume, 0 to 100.
     */
    public abstract int getVolume();

    /**
     * Get whether the channel has present/following events (EIT p/f).
     *
     * @return true if it has, false otherwise.
     */
    public abstract boolean havePFEvent();

    /**
     * Get whether the channel has schedule events (EIT schedule).
     *
     * @return true if it has, false otherwise.
     */
    public abstract boolean haveScheduleEvent();

    /**
     * Get whether the BISS key of the channel is enabled.
     *
     * @return true if enabled, false otherwise.
     */
    public abstract boolean isBissKeyEnable();

    /**
     * Get whether the channel is scrambled.
     *
     * @return true if scrambled, false if free to air.
     */
    public abstract boolean isScramble();

    /**
     * Select one of the LCNs of the channel.
     *
     * @param lcn the LCN to select.
     * @return 0 on success, -1 on failure.
     */
    public abstract int selectLCN(int lcn);

    /**
     * Enable or disable the AIT report.
     *
     * @param enable true to enable, false to disable.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setAitReportEnable(boolean enable);

    /**
     * Set the audio PID of the channel.
     *
     * @param audioPID audio PID, 0 to 0x1FFF.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setAudioPID(int audioPID);

    /**
     * Set the audio type of the channel.
     *
     * @param audioType audio type, 0 to 255.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setAudioType(int audioType);

    /**
     * Set the BISS key of the channel.
     *
     * @param bissKey BISS key, not empty.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setBissKey(String bissKey);

    /**
     * Enable or disable the BISS key of the channel.
     *
     * @param enable true to enable, false to disable.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setBissKeyEnable(boolean enable);

    /**
     * Set the display name of the channel.
     *
     * @param name channel name, 1 to 32 characters.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setChannelName(String name);

    /**
     * Add or remove favourite groups of the channel.
     *
     * @param enFavTags list of {@link EnFavTag} to change.
     * @param isAdd true to add, false to remove.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setFavTag(List<EnFavTag> enFavTags, boolean isAdd);

    /**
     * Set the logical channel number.
     *
     * @param lcn the LCN.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setLCN(int lcn);

    /**
     * Move the channel to a satellite multiplex.
     *
     * @param multiplex the satellite multiplex.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setMultiplexe(Multiplex multiplex);

    /**
     * Set the PCR PID of the channel.
     *
     * @param pcrPID PCR PID, 0 to 0x1FFF.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setPCRPID(int pcrPID);

    /**
     * Set the status tag of the channel.
     *
     * @param statusTag status tag.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setStatusTag(int statusTag);

    /**
     * Set or clear an edit tag on the channel.
     *
     * @param enTagType {@link EnTagType} edit tag.
     * @param add true to set, false to clear.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setTag(EnTagType enTagType, boolean add);

    /**
     * Set the audio track mode of the channel.
     *
     * @param trackMode {@link EnAudioTrackMode} track mode.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setTrackMode(EnAudioTrackMode trackMode);

    /**
     * Set the video PID of the channel.
     *
     * @param videoPID video PID, 0 to 0x1FFF.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setVideoPID(int videoPID);

    /**
     * Set the video type of the channel.
     *
     * @param videoType video type, 0 to 255.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setVideoType(int videoType);

    /**
     * Set the saved volume of the channel.
     *
     * @param volume volume, 0 to 100.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setVolume(int volume);

    /**
     * Set the sort tag of the channel.
     *
     * @param sortTag sort tag.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setSortTag(int sortTag);

    /**
     * Get the sort tag of the channel.
     *
     * @return sort tag.
     */
    public abstract int getSortTag();
}
