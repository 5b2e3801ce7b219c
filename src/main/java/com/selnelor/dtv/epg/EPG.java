package com.selnelor.dtv.epg;

import com.selnelor.dtv.channel.Channel;

import java.util.List;

/**
 * Electronic program guide.
 */
public abstract class EPG {
    /**
     * Set the language of the EPG events.
     *
     * @param type language code to set.
     * @param language old language code, must not be null.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setEventLang(String type, String language);

    /**
     * Start receiving the EPG of a channel.
     *
     * @param channel the channel.
     * @return 0 on success, -1 on failure.
     */
    public abstract int startEpg(Channel channel);

    /**
     * Get the events of a channel in a time window.
     *
     * @param channel the channel.
     * @param startTime start of the window, in seconds.
     * @param duration length of the window in seconds, greater than 0.
     * @return the events, or null if a parameter is invalid.
     */
    public abstract List<EPGEvent> getEvents(Channel channel, int startTime, int duration);

    /**
     * Get a page of the events that match a filter.
     *
     * @param filter the event filter.
     * @param startIndex index of the first event to get.
     * @param count number of events to get, greater than 0.
     * @return the events, or null on failure.
     */
    public abstract List<EPGEvent> getEvents(EPGEventFilter filter, int startIndex, int count);

    /**
     * Get a page of the events that match a filter, with UTC times.
     *
     * @param filter the event filter.
     * @param startIndex index of the first event to get.
     * @param count number of events to get, greater than 0.
     * @return the events, or null on failure.
     */
    public abstract List<EPGEvent> getUtcEvents(EPGEventFilter filter, int startIndex, int count);

    /**
     * Get an event of a channel by its id.
     *
     * @param currentChannel the channel.
     * @param eventID the event id.
     * @return the event, or null on failure.
     */
    public abstract EPGEvent getEventById(Channel currentChannel, int eventID);

    /**
     * Get the events related to an event, by programme or by series.
     *
     * @param enRelevantType {@link EnRelevantType} kind of relation.
     * @param startIndex index of the first event to get.
     * @param count number of events to get, greater than 0.
     * @param channel channel of the event.
     * @param eventId id of the event.
     * @return the related events, or null on failure.
     */
    public abstract List<EPGEvent> getRelevantEvents(EnRelevantType enRelevantType, int startIndex,
            int count, Channel channel, int eventId);

    /**
     * Get the following event of a channel.
     *
     * @param channel the channel.
     * @return the following event, or null if there is none.
     */
    public abstract EPGEvent getFollowEvent(Channel channel);

    /**
     * Get the present event of a channel.
     *
     * @param channel the channel.
     * @return the present event, or null if there is none.
     */
    public abstract EPGEvent getPresentEvent(Channel channel);
}
