/*
 * A channel list that sends each query to one of two command executors, chosen by whether the
 * group type equals ATV_GROUP. Reads page through the backend by start index and count and wrap
 * each returned node in LocalAnalogChannel or LocalChannel. Position lookups, moves, swaps,
 * renames and filter changes go to the same backend as reads. In the analog branch the list name
 * and filter live only in this object, while other group types store them through
 * PMCommandExecutor. Int results are 0 on success, -1 for bad input or a failed lookup, and -2
 * where the analog branch refuses an operation.
 */
package com.huawei.dtv.channel;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.si.SIElement;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

import java.util.ArrayList;
import java.util.List;

public class LocalChannelList extends ChannelList {
    private static final String TAG = "LocalChannelList";
    
    /**
     * Group type that selects the analog path; every method compares mGroupType against it.
     */
    private static final int ATV_GROUP = 0x174;

    /**
     * Never null after construction, because a null argument is replaced by a default
     * ChannelFilter and setFilter ignores null.
     */
    private ChannelFilter mChannelFilter = null;
    private int mGroupType = 0;
    private ArrayList<AtvChannelNode> mAtvChannelNodeList = null;
    /**
     * Used only for the analog group; other groups read and write their name through
     * PMCommandExecutor.
     */
    private String mListName = null;

    private CommonCommandExecutor mCommonCommandExecutor = null;
    private PMCommandExecutor mPMCommandExecutor = null;
    private ATVCommandExecutor mATVCommandExecutor = null;

    public LocalChannelList() {
        // Group type 0 is not ATV_GROUP, so a default list uses PMCommandExecutor.
        this(0, null);
    }

    public LocalChannelList(int groupType, ChannelFilter channelFilter) {
        Log.v(TAG, "ChannelList()");
        if (channelFilter == null) {
            this.mChannelFilter = new ChannelFilter();
        } else {
            this.mChannelFilter = channelFilter;
        }

        this.mGroupType = groupType;
        
        this.mCommonCommandExecutor = new CommonCommandExecutor();
        this.mPMCommandExecutor = new PMCommandExecutor();
        this.mATVCommandExecutor = new ATVCommandExecutor();
    }

    private List<AtvChannelNode> getAtvChannelNodeList(int startIndex, int number) {
        return mATVCommandExecutor.atvGetProgList(mChannelFilter, startIndex, number);
    }

    private List<AtvChannelNode> getAtvChannelNodeList() {
        return mATVCommandExecutor.atvGetProgList(this.mChannelFilter);
    }

    @Override
    public Channel getChannelByIndex(int index) {
        Log.v(TAG, "getChannelByIndex() index = " + index);

        Channel result = null;
        // An index of -1 returns null without querying either backend.
        if (index == -1) {
            return result;
        }

        if (mGroupType == ATV_GROUP) {
            List<AtvChannelNode> atvChannelNodes = getAtvChannelNodeList(index, 1);
            // Exactly one node is required, so a null or empty reply, such as for an index past
            // the end, yields null.
            if (atvChannelNodes != null && atvChannelNodes.size() == 1) {
                result = new LocalAnalogChannel(atvChannelNodes.get(0));
            }
        } else {
            List<ChannelNode> channelNodes = mPMCommandExecutor.getChannelList(mGroupType,index, 1);
            if (channelNodes != null && channelNodes.size() == 1) {
                result = new LocalChannel(channelNodes.get(0));
            }
        }
        return result;
    }

    @Override
    public int getChannelCount() {
        Log.v(TAG, "getChannelCount()");
        if (mGroupType == ATV_GROUP) {
            return mATVCommandExecutor.atvGetProgCount();
        } else {
            return mPMCommandExecutor.getChannelNumInGroup(mGroupType);
        }
    }

    @Override
    public List<Channel> getChannels(int startIndex, int number) {
        Log.v(TAG, "getChannels() startIndex =" + startIndex + " number = " + number);
        List<Channel> channelList = new ArrayList<Channel>();
        if (mGroupType == ATV_GROUP) {
            List<AtvChannelNode> atvChannelNodes = getAtvChannelNodeList(startIndex, number);
            if (null != atvChannelNodes) {
                for (int i = 0; i < atvChannelNodes.size(); i++) {
                    channelList.add(new LocalAnalogChannel(atvChannelNodes.get(i)));
                }
            }
        } else {
            List<ChannelNode> channelNodes = mPMCommandExecutor.getChannelList(mGroupType, startIndex, number);
            if (null != channelNodes) {
                for (int i = 0; i < channelNodes.size(); i++) {
                    channelList.add(new LocalChannel(channelNodes.get(i)));
                }
            }
        }
        return channelList;
    }

    @Override
    public ChannelFilter getFilter() {
        return mChannelFilter;
    }

    @Override
    public String getListName() {
        if (mGroupType == ATV_GROUP) {
            return mListName;
        } else {
            return mPMCommandExecutor.getChannelGroupName(mGroupType);
        }
    }

    @Override
    public int getPosByChannelID(int channelID) {
        Log.v(TAG,"getPosByChannelID() id = " + channelID);
        // Fetches the whole list under mChannelFilter and scans it for iId, so the result is a
        // position in the same filtered order that getChannelByIndex reads.
        if (mGroupType == ATV_GROUP) {
            List<AtvChannelNode> allAtvChannelNodes = getAtvChannelNodeList();
            if (allAtvChannelNodes == null) {
                return -1;
            }
            for (int i = 0; i < allAtvChannelNodes.size(); i++) {
                if (allAtvChannelNodes.get(i).iId == channelID) {
                    return i;
                }
            }
            return -1;
        } else {
            return mPMCommandExecutor.getPosByID(mGroupType, channelID);
        }
    }

    @Override
    public int getPosByChannelLcn(int lcn) {
        Log.v(TAG,"getPosByChannelLcn() lcn = " + lcn);
        if (mGroupType == ATV_GROUP) {
            // For analog lists the LCN value is matched against channel IDs.
            return getPosByChannelID(lcn);
        } else {
            return mPMCommandExecutor.getPosByLcn(mGroupType, lcn);
        }
    }

    @Override
    public int move(int currentPos, int newPos) {
        if (mGroupType == ATV_GROUP) {
            return -2;
        }

        // Negative positions are checked only after the analog case, so an analog list returns -2
        // even for bad positions.
        if (currentPos < 0 || newPos < 0) {
            return -1;
        }

        if (currentPos == newPos) {
            return 0;
        }

        // The current position is turned into a channel ID before the move; a position past the
        // end yields null here and the method returns -1.
        Channel currentChannel = getChannelByIndex(currentPos);
        if (currentChannel != null) {
            return mPMCommandExecutor.moveChannel(mGroupType, currentChannel.getChannelID(), newPos);
        }
        return -1;
    }

    @Override
    public void setFilter(ChannelFilter filter) {
        if (filter == null) {
            return;
        }

        if (mGroupType == ATV_GROUP) {
            mChannelFilter = filter;
            return;
        }
        // A filter with network type NONE gets an SI element that reports the last DTV network
        // type each time it is asked, and the caller's filter object is changed in place.
        final EnNetworkType networkType = filter.getSIElement().getNetworkType();
        if (networkType == EnNetworkType.NONE) {
            filter.setSIElement(new SIElement() {
                @Override
                public EnNetworkType getNetworkType() {
                    return mCommonCommandExecutor.commGetLastDTVNetworkType();
                }
            });
        }

        LocalFilter localFilter = LocalChannelManager.getLocalFilter(filter);
        int result = mPMCommandExecutor.rebuildGroup(mGroupType, localFilter);
        // The new filter is stored only when rebuildGroup returns 0; otherwise the previous filter
        // stays in effect.
        if (result == 0) {
            this.mChannelFilter = filter;
        }
    }

    @Override
    public int setListName(String val) {
        if (val == null) {
            return -1;
        }

        // The 32-character limit is checked before the branch, so the analog in-memory name obeys
        // it too.
        if (val.length() > 32) {
            return -1;
        }

        if (mGroupType == ATV_GROUP) {
            this.mListName = val;
            return 0;
        } else {
            return mPMCommandExecutor.setChannelGroupName(mGroupType, val);
        }
    }

    @Override
    public int swap(int pos1, int pos2) {
        if (pos1 >= 0 && pos2 >= 0) {
            if (pos1 == pos2) {
                return 0;
            }
            if (mGroupType == ATV_GROUP) {
                // Analog swaps work on channel IDs, so both positions are resolved through the
                // full filtered list. With 5 nodes, pos2 = 5 fails the bounds check and returns
                // -1.
                List<AtvChannelNode> allAtvChannelNodes = getAtvChannelNodeList();
                if (allAtvChannelNodes == null || pos1 >= allAtvChannelNodes.size() || pos2 >= allAtvChannelNodes.size()) {
                    return -1;
                }
                return mATVCommandExecutor.atvSwap(
                        allAtvChannelNodes.get(pos1).iId, 
                        allAtvChannelNodes.get(pos2).iId);
            }
            // Non-analog swaps pass the positions to PMCommandExecutor unchanged.
            return mPMCommandExecutor.swapChannel(mGroupType, pos1, pos2);
        }
        return -1;
    }

    @Override
    public int getGroupType() {
        return mGroupType;
    }

    @Override
    public int setChannelNameLang(String val) {
        int result = -1;
        if (mGroupType == ATV_GROUP) {
            result = -2;
        } else {
            // The language value is passed without mGroupType, so the call is not limited to this
            // group.
            result = mPMCommandExecutor.setChannelNameLang(val);
        }
        return result;
    }
}
