package com.selnelor.dtv.channel;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.si.SIElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel operation.
 */
public abstract class ChannelManager {

    /**
     * export the DVB channel database to a file in the storage.
     *
     * @param filePath the path of export file.
     * @return 0 on success -1 on failure.
     */
    public abstract int exportDBToFile(String filePath);

    /**
     * import the DVB channel database from a file in the storage.
     *
     * @param filePath the path of import file.
     * @return 0 on success -1 on failure.
     */
    public abstract int importDBFromFile(String filePath);

    /**
     * export the DVB chhannel to a file in the storage.
     *
     * @param type {@link EnNetworkType} the type of the channel to export the
     *            file.
     * @param filePath the path of export file.
     * @return 0 on success -1 on failure.
     */
    public abstract int exportProgToFile(EnNetworkType type, String filePath);

    /**
     * import the DVB channel from the file in the storage.
     *
     * @param type {@link EnNetworkType} the tpye of the channel to import the
     *            file.
     * @param filePath the path of import file.
     * @return 0 on success -1 on failure.
     */
    public abstract int importDBFromIniFile(EnNetworkType type, String filePath);

    /**create a channel.
     *
     * @param mux Multiplex object, dvb transport stream information.
     *
     * @return channel object.
     */
    public abstract Channel createChannel(Multiplex mux);

    /** save the dvb database.
     *
     * @return 0 on success -1 on failure.
     */
    public abstract int save();

    /** save the dvb database.
     *
     * @param saveType save type.
     *
     * @return 0 on success -1 on failure.
     */
    public abstract int save(int saveType);

    /** delete the dvb database.
     *
     * @return 0 on success -1 on failure.
     */
    public abstract int deleteAll();

    /**
     * delete channels by tag type.
     *
     * @param tag tag type to delete.
     * @return 0 on success -1 on failure.
     */
    public abstract int delChannelByTag(EnTagType tag);

    /**
     * recover the dvb channel database to the factory channel database.
     *
     * @return 0 on success -1 on failure.
     */
    public abstract int recover();

    /**
     * regenerate the channels.
     *
     * @return 0 on success -1 on failure.
     */
    public abstract int regenerateChannels();

    /**
     * delete channel by channel id.
     *
     * @param channelNum the id of the channel to delete.
     * @return 0 on success -1 on failure.
     */
    public abstract int deleteChannelByID(int channelNum);

    /**
    * restore channel by channel id.
    *
    * @param channelNum the id of the channel to restore.
    * @return 0 on success -1 on failure.
    */
    public abstract int restoreChannelByID(int channelNum);

    /**
     * get channel by channel no.
     *
     * @param channelNo the number of the channel to get.
     * @return channel obtained on success, or null on failure.
     */
    public abstract Channel getChannelByNo(int channelNo);

    /**
     * get channel by channel id.
     *
     * @param channelId the id of the channel to get.
     * @return channel obtained on success, or null on failure.
     */
    public abstract Channel getChannelByID(int channelId);

    /**
     * delete channels by SI element.
     *
     * @param net network type object.
     * @return 0 on success -1 on failure.
     */
    public abstract int deleteChannelsBySIElement(SIElement net);

    /**
     * delete channel by network type.
     *
     * @param netType {@link EnNetworkType} the type of the channel to delete.
     * @return 0 on success -1 on failure.
     */
    public abstract int deleteChannelsByNetworkType(EnNetworkType netType);

    /**
     * rebuild all groups.
     *
     * @return 0 on success -1 on failure.
     */
    public abstract int rebuildAllGroup();

    /**
     * sort the channels.
     *
     * @param sortType sort type.
     * @param ascending ascending order.
     * @return 0 on success -1 on failure.
     */
    public abstract int sort(EnSortType sortType, boolean ascending);

    /**
     * sort program view.
     *
     * @param atscOnlyInputShow def.
     * @param sortType sort type.
     * @param ascending ascending order.
     * @return 0 on success -1 on failure.
     */
    public abstract int sortProgramView(int atscOnlyInputShow, EnSortType sortType, boolean ascending);

    /**
     * get channel list by filter.
     *
     * @param filter group filter.
     * @return channel list.
     */
    public abstract ChannelList getChannelList( ChannelFilter filter);

    /**
    * @return used groups
    */
    public abstract List<ChannelList> getUseGroups();

    /**
    * @return used satellite groups
    */
    public abstract List<ChannelList> getUseStatalliteGroups();

    /**
     * get channel list by service type.
     *
     * @param tvRadio - 0: TV + RADIO; 1: TV; 2: RADIO
     * @return the list of the channel.
     */
    public abstract ChannelList getChannelListByGroupType(int tvRadio);

    /**
     * get used fav groups.
     * @return fav groups.
     */
    public abstract List<ChannelList> getUseFavGroups();

    /** get default open group type.
     * @return group type
     * */
    public abstract int getDefaultOpenGroupType();

    /** get default open channel.
     * @return Channel;
     * */
    public abstract Channel getDefaultOpenChannel();

    /** set default open channel and group type.
     * @param tvChannel Channel.
     * @param tvRadio group type.
     * @return 0 on success -1 on failure
     */
    public abstract int setDefaultOpenChannel(Channel tvChannel, int tvRadio);

    /**
     * set channel filter type.
     * @param type channel type.
     * @return 0 on success -1 on failure
     */
    public abstract int setChannelServiceTypeMode(EnTVRadioFilter type);

    /**
     * get channel filter type.
     * @return  :ChannelServiceTypeMode
     */
    public abstract EnTVRadioFilter getChannelServiceTypeMode();

    /**
     * get conflict lcn channel ids.
     * @param lcnGroupId lcn group id.
     * @return channel id list
     */
    public abstract List<Integer> getConflictLcnChannelId(int lcnGroupId);

    /**
     * get conflicted lcn group num.
     * @return lcn group num
     */
    public abstract int getConflictLcnGroupNum();

    /**
     * get lcn list.
     * @param mode lcn version select
     * @return lcn list
     */
    public abstract List<String> getLcnList(int mode);

    /**
     * select lcn list.
     * @param lcnVer lcn version lcnVer.
     * @param updateType update type.
     * @return 0 on success -1 on failure
     */
    public abstract int selectLcnList(int lcnVer, int updateType);

    /**
    * get region list.
    * @return ArrayList<ChannelRegion>.
    */
    public abstract ArrayList<ChannelRegion> getRegionList();

    /**
    * set Region info.
    * @param regionId region ID.
    * @param lcnStart lcn start.
    * @param lcnEnd lcn end.
    * @param psInputStart ip no start.
    * @param psInputEnd ip no end.
    *
    * @return 0 on success or negative failure code.
    */
    public abstract int setRegionInfo(String regionId, int lcnStart, int lcnEnd, int psInputStart,
            int psInputEnd);

    /**
     * re-assign lcn.
     * @return result code.
     */
    public abstract int reAssignLcn();

    /**
    * get Ts info By Id.
    * @param channelId channel id.
    *
    * @return ChannelTsInfo.
    */
    public abstract ChannelTsInfo getTsInfoByID(int channelId);

    /**
    * set fav Network name.
    * @param name name.
    *
    * @return 0 on success or negative failure code.
    */
    public abstract int setFavNetworkName(String name);

}
