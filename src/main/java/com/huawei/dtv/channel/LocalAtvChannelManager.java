/*
 * Gives access to analog TV channels by delegating deletes and lookups to an ATVCommandExecutor
 * and wrapping each returned AtvChannelNode in a LocalAnalogChannel. Channel lists are
 * LocalChannelList objects built over the fixed group ATV_GROUP with a ChannelFilter. getUseGroups
 * returns the "AV" list plus a "Fav" list when favourites exist; getUseFavGroups returns only that
 * "Fav" list.
 */
package com.huawei.dtv.channel;

import android.util.Log;

import com.selnelor.dtv.channel.AnalogChannel;
import com.selnelor.dtv.channel.AtvChannelManager;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.channel.EnFavTag;
import com.selnelor.dtv.network.Multiplex;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;

import java.util.ArrayList;
import java.util.List;

public class LocalAtvChannelManager extends AtvChannelManager {
	private static final String TAG = "LocalAtvChannelManager";
    /**
     * Group id passed to each LocalChannelList built by getAllChannelList and getChannelList.
     */
    private static final int ATV_GROUP = 372;

    private ATVCommandExecutor mATVCommandExecutor = null;

    public LocalAtvChannelManager() {

        Log.v(TAG,"LcoalChannelManager()");
        this.mATVCommandExecutor = new ATVCommandExecutor();
    }

    @Override
    public AnalogChannel createChannel(Multiplex mul) {
        // Wraps a fresh node; no executor call is made here.
        AtvChannelNode node = new AtvChannelNode();
        return new LocalAnalogChannel(node);
    }

    @Override
    public int deleteAll() {
        return mATVCommandExecutor.atvDeleteAll();
    }

    @Override
    public int deleteChannelByID(int vID) {
        return mATVCommandExecutor.atvDelete(vID);
    }

    @Override
    public ChannelList getAllChannelList() {
        ChannelFilter filter =  new ChannelFilter();
        // An empty filter is used for the list named "AV".
        ChannelList channelList = new LocalChannelList(ATV_GROUP,filter);
        channelList.setListName("AV");
        return channelList;
    }

    @Override
    public ChannelList getChannelList(ChannelFilter vFilter) {
        return new LocalChannelList(ATV_GROUP,vFilter);
    }

    @Override
    public AnalogChannel getChannelByID(int vID) {
        AtvChannelNode node = mATVCommandExecutor.atvGetProgInfo(vID);
        // Returns null when the executor has no node for vID.
        if (node != null)
          return new LocalAnalogChannel(node);
        return null;
    }

    @Override
    public AnalogChannel getDefaultOpenChannel() {
        // Can return null when the current program id has no record.
        return getChannelByID(mATVCommandExecutor.atvGetCurrentProgId());
    }

    @Override
    public List<ChannelList> getUseGroups() {
        ArrayList<ChannelList> list = new ArrayList<ChannelList>();
        list.add(getAllChannelList());
        ChannelFilter filter =  new ChannelFilter();
        List<EnFavTag> favType = new ArrayList<EnFavTag>();
        favType.add(EnFavTag.FAV_ALL);
        filter.setFavType(favType);
        ChannelList cl = getChannelList(filter);
        // The "AV" list is always first; the "Fav" list is added only when non-empty, so the
        // result holds one or two lists.
        if (0 != cl.getChannelCount()) {
            cl.setListName("Fav");
            list.add(cl);
        }
        return list;
    }

    @Override
    public List<ChannelList> getUseFavGroups() {

        ArrayList<ChannelList> list = new ArrayList<ChannelList>();
        ChannelFilter filter =  new ChannelFilter();
        List<EnFavTag> favType = new ArrayList<EnFavTag>();
        favType.add(EnFavTag.FAV_ALL);
        filter.setFavType(favType);
        ChannelList cl = getChannelList(filter);
        // Same favourite filter as getUseGroups without the "AV" list, so the result is empty or
        // holds one list.
        if (0 != cl.getChannelCount()) {
            cl.setListName("Fav");
            list.add(cl);
        }
        return list;
    }

}
