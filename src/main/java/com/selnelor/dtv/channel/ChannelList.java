package com.selnelor.dtv.channel;

import java.util.List;

/**
 * An ordered list of channels chosen by a ChannelFilter.
 */
public abstract class ChannelList {
    /** Gets the channel by index. */
    public abstract Channel getChannelByIndex(int index);

    /** Gets the channel count. */
    public abstract int getChannelCount();

    /** Gets the channels. */
    public abstract List<Channel> getChannels(int startIndex, int number);

    /** Gets the filter. */
    public abstract ChannelFilter getFilter();

    /** Gets the list name. */
    public abstract String getListName();

    /** Gets the position of a channel id. */
    public abstract int getPosByChannelID(int channelID);

    /** Gets the position of an LCN. */
    public abstract int getPosByChannelLcn(int lcn);

    /** Moves a channel to a new position. */
    public abstract int move(int currentPos, int newPos);

    /** Sets the filter. */
    public abstract void setFilter(ChannelFilter filter);

    /** Sets the list name. */
    public abstract int setListName(String val);

    /** Swaps two channels. */
    public abstract int swap(int pos1, int pos2);

    /** Gets the group type of the list. */
    public abstract int getGroupType();

    /** Sets the language of the channel names. */
    public abstract int setChannelNameLang(String val);
}
