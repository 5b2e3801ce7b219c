package com.selnelor.dtv.channel;

import java.util.List;

/**
 * An ordered list of channels chosen by a ChannelFilter.
 */
public abstract class ChannelList {
    /**
     * Get the channel at a position of the list.
     *
     * @param index position in the list.
     * @return the channel, or null if there is none.
     */
    public abstract Channel getChannelByIndex(int index);

    /**
     * Get the number of channels in the list.
     *
     * @return number of channels.
     */
    public abstract int getChannelCount();

    /**
     * Get channels of the list.
     *
     * @param startIndex position of the first channel.
     * @param number number of channels to get.
     * @return list of channels.
     */
    public abstract List<Channel> getChannels(int startIndex, int number);

    /**
     * Get the filter of the list.
     *
     * @return {@link ChannelFilter}.
     */
    public abstract ChannelFilter getFilter();

    /**
     * Get the name of the list.
     *
     * @return list name.
     */
    public abstract String getListName();

    /**
     * Get the position of a channel in the list.
     *
     * @param channelID id of the channel.
     * @return position, or -1 if not found.
     */
    public abstract int getPosByChannelID(int channelID);

    /**
     * Get the position of the channel with an LCN.
     *
     * @param lcn LCN of the channel.
     * @return position, or -1 if not found.
     */
    public abstract int getPosByChannelLcn(int lcn);

    /**
     * Move a channel to a new position.
     *
     * @param currentPos position of the channel.
     * @param newPos new position.
     * @return 0 on success or negative failure code.
     */
    public abstract int move(int currentPos, int newPos);

    /**
     * Set the filter of the list and rebuild it.
     *
     * @param filter {@link ChannelFilter}.
     */
    public abstract void setFilter(ChannelFilter filter);

    /**
     * Set the name of the list.
     *
     * @param val list name, at most 32 characters.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setListName(String val);

    /**
     * Swap two channels of the list.
     *
     * @param pos1 position of the first channel.
     * @param pos2 position of the second channel.
     * @return 0 on success, -1 on failure.
     */
    public abstract int swap(int pos1, int pos2);

    /**
     * Get the group type of the list.
     *
     * @return group type.
     */
    public abstract int getGroupType();

    /**
     * Set the language of the channel names.
     *
     * @param val language code.
     * @return 0 on success or negative failure code.
     */
    public abstract int setChannelNameLang(String val);
}
