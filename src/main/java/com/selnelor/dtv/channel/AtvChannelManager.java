package com.selnelor.dtv.channel;

import com.selnelor.dtv.network.Multiplex;

import java.util.List;

/**
 * Analog channel operation.
 */
public abstract class AtvChannelManager {
    /**
     * Create an empty analog channel.
     *
     * @param mul multiplex of the channel.
     * @return {@link AnalogChannel}.
     */
    public abstract AnalogChannel createChannel(Multiplex mul);

    /**
     * Delete all analog channels.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int deleteAll();

    /**
     * Delete an analog channel by id.
     *
     * @param vID id of the channel.
     * @return 0 on success, -1 on failure.
     */
    public abstract int deleteChannelByID(int vID);

    /**
     * Get the list of all analog channels.
     *
     * @return {@link ChannelList}.
     */
    public abstract ChannelList getAllChannelList();

    /**
     * Get the list of the analog channels that match a filter.
     *
     * @param vFilter {@link ChannelFilter}.
     * @return {@link ChannelList}.
     */
    public abstract ChannelList getChannelList(ChannelFilter vFilter);

    /**
     * Get an analog channel by id.
     *
     * @param vID id of the channel.
     * @return the channel, or null if not found.
     */
    public abstract AnalogChannel getChannelByID(int vID);

    /**
     * Get the default open analog channel, the current program.
     *
     * @return the channel, or null if not found.
     */
    public abstract AnalogChannel getDefaultOpenChannel();

    /**
     * Get the analog groups in use: all channels, then favourites if any.
     *
     * @return list of {@link ChannelList}.
     */
    public abstract List<ChannelList> getUseGroups();

    /**
     * Get the analog favourite groups that have channels.
     *
     * @return list of {@link ChannelList}.
     */
    public abstract List<ChannelList> getUseFavGroups();
}
