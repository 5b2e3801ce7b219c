package com.selnelor.dtv.epg;

import com.selnelor.dtv.channel.Channel;

import java.util.List;

/**
 * Electronic program guide.
 */
public abstract class EPG {
    /** Sets the language of the events. */
    public abstract int setEventLang(String type, String language);

    /** Starts the EPG of a channel. */
    public abstract int startEpg(Channel channel);

    /** Gets the events of a channel from startTime for duration seconds. */
    public abstract List<EPGEvent> getEvents(Channel channel, int startTime, int duration);

    /** Gets the events of a channel from startTime for duration seconds. */
    public abstract List<EPGEvent> getEvents(EPGEventFilter filter, int startIndex, int count);

    /** Gets the filtered events in UTC. */
    public abstract List<EPGEvent> getUtcEvents(EPGEventFilter filter, int startIndex, int count);

    /** Gets an event of a channel by id. */
    public abstract EPGEvent getEventById(Channel currentChannel, int eventID);

    /** Gets the events related to an event. */
    public abstract List<EPGEvent> getRelevantEvents(EnRelevantType enRelevantType, int startIndex,
            int count, Channel channel, int eventId);

    /** Gets the following event. */
    public abstract EPGEvent getFollowEvent(Channel channel);

    /** Gets the present event. */
    public abstract EPGEvent getPresentEvent(Channel channel);
}
