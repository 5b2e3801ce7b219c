package com.selnelor.dtv.channel;

import com.selnelor.dtv.network.Multiplex;

import java.util.List;

/**
 * Analog channel operation.
 */
public abstract class AtvChannelManager {
    /** Creates a channel. */
    public abstract AnalogChannel createChannel(Multiplex mul);

    /** Deletes all channels. */
    public abstract int deleteAll();

    /** Deletes channel by id. */
    public abstract int deleteChannelByID(int vID);

    /** Gets the list of all channels. */
    public abstract ChannelList getAllChannelList();

    /** Gets the channel list. */
    public abstract ChannelList getChannelList(ChannelFilter vFilter);

    /** Gets the channel by id. */
    public abstract AnalogChannel getChannelByID(int vID);

    /** Gets the default open channel. */
    public abstract AnalogChannel getDefaultOpenChannel();

    /** Gets the groups in use. */
    public abstract List<ChannelList> getUseGroups();

    /** Gets the favourite groups in use. */
    public abstract List<ChannelList> getUseFavGroups();
}
