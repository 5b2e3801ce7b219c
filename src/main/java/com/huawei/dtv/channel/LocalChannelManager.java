/*
 * Implements the channel manager by checking arguments and forwarding nearly every call to a PM
 * command executor. Null or invalid input returns -1 or null before the executor is called.
 * Results from the executor are wrapped before they are returned: channel nodes become
 * LocalChannel objects, and group handles or group types become LocalChannelList objects.
 * getLocalFilter and getChannelFilter convert between ChannelFilter (enum lists and an SI element)
 * and LocalFilter (bit masks, ordinals and row IDs), and each one reverses the other's encoding. A
 * common executor is used only to supply the last DTV network type when a filter's SI element has
 * type NONE.
 */
package com.huawei.dtv.channel;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.channel.ChannelManager;
import com.selnelor.dtv.channel.ChannelRegion;
import com.selnelor.dtv.channel.ChannelTsInfo;
import com.selnelor.dtv.channel.EnCiTypeFilter;
import com.selnelor.dtv.channel.EnFavTag;
import com.selnelor.dtv.channel.EnScrambleFilter;
import com.selnelor.dtv.channel.EnSortType;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.channel.EnTagType;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.si.SIElement;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.network.LocalDVBSTransponder;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class LocalChannelManager extends ChannelManager {
    private static final String TAG = "LocalChannelManager";
    private CommonCommandExecutor mCommonCommandExecutor = null;
    private PMCommandExecutor mPMCommandExecutor = null;
    /**
     * Byte-length limit used by getServiceNameLocalFilter: a lone non-alphanumeric character whose
     * default-charset encoding is longer than this is treated as a service-name prefix, not as an
     * other-first-character filter.
     */
    private static final int ENGLISH_FRIST_LETTER_BYTE = 1;
    /**
     * createChannel rejects any multiplex whose ID is below this value.
     */
    private static final int INVALID_ID_VALUE = 16;

    /**
     * Tells the executor which set of in-use groups to return: getUseFavGroups passes FAVORITE,
     * getUseGroups passes ALL and getUseStatalliteGroups passes SATELLITE, while COMMON is not
     * passed anywhere in this class.
     */
    public enum EnUseGroupType {
        SATELLITE,
        FAVORITE,
        COMMON,
        ALL
    }

    public LocalChannelManager() {
        Log.v(TAG, "LocalChannelManager()");
        mCommonCommandExecutor = new CommonCommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    @Override
    public Channel createChannel(Multiplex tp) {
        if (null == tp) {
            return null;
        }

        // A multiplex with an ID such as 5 returns null without the executor being called.
        if (tp.getID() < INVALID_ID_VALUE) {
            return null;
        }

        // The executor returns null when it cannot create the channel, and that null is passed on
        // to the caller.
        ChannelNode channelNode = mPMCommandExecutor.createChannel(tp);
        if (null != channelNode) {
            return new LocalChannel(channelNode);
        }

        return null;

    }

    @Override
    public int exportDBToFile(String fileName) {
        if (null == fileName) {
            return -1;
        }
        return mPMCommandExecutor.exportDBToFile(fileName);
    }

    @Override
    public int importDBFromIniFile(EnNetworkType enType, String strfilePath) {
        if (null == strfilePath || null == enType) {
            return -1;
        }
        return mPMCommandExecutor.importDBFromIniFile(enType, strfilePath);
    }

    @Override
    public int exportProgToFile(EnNetworkType currentNetwork, final String strFilePath) {
        if (null == strFilePath || null == currentNetwork) {
            return -1;
        }

        return mPMCommandExecutor.exportProgToFile(currentNetwork, strFilePath);
    }

    @Override
    public int importDBFromFile(String fileName) {
        if (null == fileName) {
            return -1;
        }

        return mPMCommandExecutor.importDBFromFile(fileName);
    }

    @Override
    public int deleteAll() {
        // Clears only the programme table, whereas recover and save work on all tables.
        return mPMCommandExecutor.clearTable(EnTableType.PROGRAME);
    }

    @Override
    public int deleteChannelByID(int channelID) {
        return mPMCommandExecutor.delChannelByID(channelID);
    }

    @Override
    public int restoreChannelByID(int ptcId) {
        return mPMCommandExecutor.restoreChannelByID(ptcId);
    }

    @Override
    public int deleteChannelsByNetworkType(EnNetworkType networkType) {
        if (networkType == null) {
            return -1;
        }

        return mPMCommandExecutor.delChannelByNetworkType(networkType.getValue());

    }

    @Override
    public int deleteChannelsBySIElement(SIElement siElement) {
        if (null == siElement) {
            return -1;
        }

        // A Multiplex of one of the five listed network types is deleted by its transponder ID,
        // and a Network of those types by its network type value plus its ID; any other element or
        // network type returns -1.
        if ((siElement instanceof Multiplex) && (siElement.getNetworkType() == EnNetworkType.SATELLITE
                || siElement.getNetworkType() == EnNetworkType.CABLE
                || siElement.getNetworkType() == EnNetworkType.DTMB
                || siElement.getNetworkType() == EnNetworkType.TERRESTRIAL 
                || siElement.getNetworkType() == EnNetworkType.ISDB_TER)) {
            return mPMCommandExecutor.delChannelByTPID(((Multiplex) siElement).getID());
        } else if (siElement instanceof Network) {
            int networkId = ((Network) siElement).getID();
            if (siElement.getNetworkType() == EnNetworkType.SATELLITE
                    || siElement.getNetworkType() == EnNetworkType.CABLE
                    || siElement.getNetworkType() == EnNetworkType.DTMB
                    || siElement.getNetworkType() == EnNetworkType.TERRESTRIAL 
                    || siElement.getNetworkType() == EnNetworkType.ISDB_TER) {
                return mPMCommandExecutor.delChannelByNetWorkID(siElement.getNetworkType().getValue(), networkId);
            }
        }

        return -1;
    }

    @Override
    public Channel getChannelByID(int channelID) {
        ChannelNode channelNode = mPMCommandExecutor.getChannelByID(channelID);

        if (null != channelNode) {
            return new LocalChannel(channelNode);
        }

        return null;
    }

    @Override
    public ChannelTsInfo getTsInfoByID(int channelID) {
        return mPMCommandExecutor.getChannelTsInfoByID(channelID);
    }

    @Override
    public Channel getChannelByNo(int logicNo) {
        // The executor returns -1 when no channel has this logical number.
        int channelID = mPMCommandExecutor.getChanIdByLcn(logicNo);
        if (channelID != -1) {
            return getChannelByID(channelID);
        }
        return null;
    }

    /**
     * Builds a LocalFilter in a fixed order: the edit-tag mask, the TV/radio group, the row ID and
     * signal type from the SI element, the favourite mask, the CA ordinal, the service-name fields
     * and the CI settings. A field whose source in the ChannelFilter is null keeps its LocalFilter
     * default.
     */
    public static LocalFilter getLocalFilter(ChannelFilter in) {

        if (null == in) {
            Log.e(TAG, "null ptr");
            return null;
        }

        LocalFilter localFilter = new LocalFilter();
        getEditTagLocalFilter(in, localFilter);

        localFilter.enTVRadioFilter = in.getGroupType();

        // A Multiplex supplies mtpRowID and a Network supplies deliverySystemRowID; the signal
        // type comes from the element's network type in both cases.
        if (null != in.getSIElement()) {
            SIElement siElement = in.getSIElement();
            if (siElement instanceof Multiplex) {
                localFilter.mtpRowID = ((Multiplex) siElement).getID();
            }
            Log.v(TAG, "localFilter.mtpRowID = " + localFilter.mtpRowID);
            if (siElement instanceof Network) {
                localFilter.deliverySystemRowID = ((Network) siElement).getID();
            }
            Log.v(TAG, "localFilter.deliverySystemRowID = " + localFilter.deliverySystemRowID);
            localFilter.signalType = in.getSIElement().getNetworkType().getValue();
            Log.v(TAG, "getLocalFilter localFilter.signalType = " + localFilter.signalType);
        }

        getFavoriteLocalFilter(in, localFilter);

        if (null != in.getCASType()) {
            localFilter.CAFilter = in.getCASType().ordinal();
        }

        localFilter.bServiceNameFilter = in.getServiceNameFilter();
        getServiceNameLocalFilter(in, localFilter);
        localFilter.ciType = in.getCiType().ordinal();
        localFilter.ciOpRowId = in.getCiOpRowId();
        return localFilter;
    }

    /**
     * The mask becomes 1 when the tag list contains HIDE and 0 otherwise, so no other tag sets a
     * bit; a null list leaves editTagFilter unchanged.
     */
    private static void getEditTagLocalFilter(ChannelFilter in, LocalFilter localFilter) {
        List<EnTagType> list = in.getTagType();
        if (null != list) {
            int nTagType = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.contains(EnTagType.HIDE)) {
                    nTagType |= 0x1;
                }
            }
            Log.v(TAG, "editTagFilter valueTag =" + nTagType);
            localFilter.editTagFilter = nTagType;
        }
    }

    /**
     * FAV_ALL sets all 16 low bits. Otherwise each tag sets bit (ordinal - 1), so tags with
     * ordinals 1 and 3 give 0x1 | 0x4 = 0x5; getFavoriteChannelFilter reverses this mapping.
     */
    private static void getFavoriteLocalFilter(ChannelFilter in, LocalFilter localFilter) {
        List<EnFavTag> list = in.getFavType();
        if (null != list) {
            if (list.contains(EnFavTag.FAV_ALL)) {
                localFilter.favFilter = 0xFFFF;
            } else {
                int valueTag = 0;
                for (int i = 0; i < list.size(); i++) {
                    valueTag |= 0x1 << (list.get(i).ordinal() - 1);
                }
                Log.v(TAG, "favFilter valueTag =" + valueTag);
                localFilter.favFilter = valueTag;
            }
        }
    }

    /**
     * A single ASCII letter goes to firstChar and a single digit to firstNumber. Any other single
     * character goes to serviceName if its encoding takes more than one byte, or to otherFirstChar
     * if it does not. Two or more characters, such as "ab", go to serviceName. A null or empty
     * string sets nothing.
     */
    private static void getServiceNameLocalFilter(ChannelFilter in, LocalFilter localFilter) {
        String firstLetter = in.getFirstLetters();
        int byteLen = 0;
        if (null != firstLetter && firstLetter.length() > 0) {
            if (firstLetter.length() == 1) {
                char firstChar = (firstLetter.toCharArray())[0];
                if ((firstChar >= 'A' && firstChar <= 'Z') || (firstChar >= 'a' && firstChar <= 'z')) {
                    localFilter.firstChar = firstLetter;
                } else if (firstChar >= '0' && firstChar <= '9') {
                    localFilter.firstNumber = firstLetter;
                } else {
                    byteLen = firstLetter.getBytes(Charset.defaultCharset()).length;
                    if (byteLen > ENGLISH_FRIST_LETTER_BYTE) {
                        localFilter.serviceName = in.getFirstLetters();
                    } else {
                        localFilter.otherFirstChar = firstLetter;
                    }
                }
            } else {
                localFilter.serviceName = in.getFirstLetters();
            }
        }
    }

    /**
     * Reverses getLocalFilter, and decodes only the numeric fields that are greater than zero, so
     * a value of 0 means that part of the filter is not set.
     */
    public ChannelFilter getChannelFilter(LocalFilter localFilter) {
        if (localFilter == null) {
            return null;
        }

        ChannelFilter filter = new ChannelFilter();

        filter.setGroupType(localFilter.enTVRadioFilter);

        if (localFilter.editTagFilter > 0) {
            getEditTagChannelFilter(localFilter, filter);
        }

        Log.v(TAG, "getChannelFilter localFilter.signalType=" + localFilter.signalType
                + " mtpRowID =" + localFilter.mtpRowID + " deliverySystemRowID ="
                + localFilter.deliverySystemRowID);
        if (localFilter.mtpRowID > 0) {
            getMultiplexChannelFilter(localFilter, filter);
        }

        if (localFilter.deliverySystemRowID > 0) {
            getNetworkChannelFilter(localFilter, filter);
        }

        if (localFilter.favFilter > 0) {
            getFavoriteChannelFilter(localFilter, filter);
        }

        getFTAScrambleChannelFilter(localFilter, filter);
        getServiceNameChannelFilter(localFilter, filter);

        return filter;
    }

    private void getEditTagChannelFilter(LocalFilter localFilter, ChannelFilter filter) {
        List<EnTagType> typeList = new ArrayList<EnTagType>();
        Log.v(TAG, "editTagFilter = " + localFilter.editTagFilter);
        // Bit i of the mask maps to the tag with ordinal i, for bits 0 through DEL's ordinal; for
        // example, a mask of 1 gives a list holding only values()[0].
        for (int i = 0; i <= EnTagType.DEL.ordinal(); i++) {
            if ((0x1 << i & localFilter.editTagFilter) > 0) {
                typeList.add(EnTagType.values()[i]);
            }
        }
        filter.setTagType(typeList);
    }

    private void getMultiplexChannelFilter(LocalFilter localFilter, ChannelFilter filter) {
        // The multiplex is set as the SI element only when the stored signal type matches its
        // concrete class; otherwise the mismatch is logged and the filter gets no SI element from
        // this step.
        Multiplex multiplex = mPMCommandExecutor.getTPByID(localFilter.mtpRowID);
        if (EnNetworkType.SATELLITE.getValue() == localFilter.signalType && multiplex instanceof LocalDVBSTransponder) {
            filter.setSIElement((LocalDVBSTransponder) multiplex);
        } else if (EnNetworkType.CABLE.getValue() == localFilter.signalType && multiplex instanceof DVBCChannelDot) {
            filter.setSIElement((DVBCChannelDot) multiplex);
        } else if ((EnNetworkType.TERRESTRIAL.getValue() == localFilter.signalType
                || EnNetworkType.DTMB.getValue() == localFilter.signalType
                || EnNetworkType.ISDB_TER.getValue() == localFilter.signalType)
                && multiplex instanceof DVBTChannelDot) {
            filter.setSIElement((DVBTChannelDot) multiplex);
        } else {
            Log.v(TAG, "unknown network type");
        }

    }

    private void getNetworkChannelFilter(LocalFilter localFilter, ChannelFilter filter) {
        // Runs after getMultiplexChannelFilter in getChannelFilter, so when both row IDs are
        // positive and both types match, setSIElement is called last for the network. The
        // network's own type must also equal the stored signal type.
        Network network = mPMCommandExecutor.getDeliverSystemByID(localFilter.deliverySystemRowID);
        if (network.getNetworkType().getValue() == localFilter.signalType) {
            if (EnNetworkType.SATELLITE.getValue() == localFilter.signalType && network instanceof DVBSNetwork) {
                filter.setSIElement((DVBSNetwork) network);
            } else if (EnNetworkType.CABLE.getValue() == localFilter.signalType && network instanceof DVBCNetwork) {
                filter.setSIElement((DVBCNetwork) network);
            } else if ((EnNetworkType.TERRESTRIAL.getValue() == localFilter.signalType
                    || EnNetworkType.DTMB.getValue() == localFilter.signalType
                    || EnNetworkType.ISDB_TER.getValue() == localFilter.signalType)
                    && network instanceof DVBTNetwork) {
                filter.setSIElement((DVBTNetwork) network);
            } else {
                Log.v(TAG, "unknown network type");
            }
        }

    }

    private void getFavoriteChannelFilter(LocalFilter localFilter, ChannelFilter filter) {
        List<EnFavTag> typeList = new ArrayList<EnFavTag>();
        // Tests bits 0 up to one below FAV_16's ordinal and maps bit i to ordinal i + 1, which
        // undoes the minus one in getFavoriteLocalFilter: 0x5 gives ordinals 1 and 3. A mask of
        // 0xFFFF stored for FAV_ALL comes back as every tag from ordinal 1 through FAV_16, not as
        // FAV_ALL itself.
        for (int i = 0; i < EnFavTag.FAV_16.ordinal(); i++) {
            if ((0x1 << i & localFilter.favFilter) > 0) {
                typeList.add(EnFavTag.values()[i + 1]);
            }
        }
        filter.setFavType(typeList);
    }

    private void getFTAScrambleChannelFilter(LocalFilter localFilter, ChannelFilter filter) {
        // A stored value of 0 is skipped, so the enum constants with ordinal 0 are never set here,
        // and the new ChannelFilter keeps its own value for them.
        if (localFilter.CAFilter > 0) {
            if (EnScrambleFilter.FTA.ordinal() == localFilter.CAFilter) {
                filter.setCASType(EnScrambleFilter.FTA);
            } else if (EnScrambleFilter.SCRAMBLE.ordinal() == localFilter.CAFilter) {
                filter.setCASType(EnScrambleFilter.SCRAMBLE);
            } else {
                Log.v(TAG, "unknown cas type");
            }
        }

        if (localFilter.ciType > 0) {
            if (EnCiTypeFilter.NORMAL.ordinal() == localFilter.ciType) {
                filter.setCiType(EnCiTypeFilter.NORMAL);
            } else if (EnCiTypeFilter.CI.ordinal() == localFilter.ciType) {
                filter.setCiType(EnCiTypeFilter.CI);
            } else if (EnCiTypeFilter.CIPLUS.ordinal() == localFilter.ciType) {
                filter.setCiType(EnCiTypeFilter.CIPLUS);
            } else {
                Log.v(TAG, "unknown CI type");
            }
        }

        // Copied without any check, unlike the CA and CI type values above.
        filter.setCiOpRowId(localFilter.ciOpRowId);
    }

    private void getServiceNameChannelFilter(LocalFilter localFilter, ChannelFilter filter) {
        // Fields are checked in priority order, serviceName first. A filter built by
        // getServiceNameLocalFilter sets at most one of them, so the order only matters for
        // filters the executor returns.
        if (null != localFilter.serviceName && localFilter.serviceName.length() > 0) {
            filter.setFirstLetters(localFilter.serviceName);
        } else if (null != localFilter.firstChar && localFilter.firstChar.length() > 0) {
            filter.setFirstLetters(localFilter.firstChar);
        } else if (null != localFilter.firstNumber && localFilter.firstNumber.length() > 0) {
            filter.setFirstLetters(localFilter.firstNumber);
        } else if (null != localFilter.otherFirstChar && localFilter.otherFirstChar.length() > 0) {
            filter.setFirstLetters(localFilter.otherFirstChar);
        } else {
            Log.v(TAG, "should not run into here");
        }

    }

    @Override
    public ChannelList getChannelList(ChannelFilter in) {

        if (in == null) {
            return null;
        }

        // Replaces a NONE-typed SI element on the caller's filter with one that asks the common
        // executor for the last DTV network type each time its type is read. Because that element
        // is neither a Multiplex nor a Network, getLocalFilter sets only signalType from it.
        if (EnNetworkType.NONE == in.getSIElement().getNetworkType()) {
            SIElement siElement = new SIElement() {
                @Override
                public EnNetworkType getNetworkType() {
                    return mCommonCommandExecutor.commGetLastDTVNetworkType();
                }
            };
            in.setSIElement(siElement);
        }


        LocalFilter filter = getLocalFilter(in);
        // A handle of 0 or more identifies the group the executor built; a negative handle returns
        // null. The list keeps the caller's filter, not the converted one.
        int handler = mPMCommandExecutor.getChannelGroup(filter);
        if (handler >= 0) {
            return new LocalChannelList(handler, in);
        }
        return null;
    }

    /**
     * Appends one list per group type to the caller's list, each using the filter stored for that
     * group converted back to a ChannelFilter. Null arguments leave the list unchanged.
     */
    private void getChannelListByGroupTypes(final List<Integer> groupTypes, List<ChannelList> channelList) {
        if (groupTypes == null || channelList == null) {
            return;
        }

        for (int i = 0; i < groupTypes.size(); i++) {
            int groupType = groupTypes.get(i).intValue();
            LocalFilter localFilter = mPMCommandExecutor.getGroupFilter(groupType);
            ChannelFilter filter = getChannelFilter(localFilter);
            channelList.add(new LocalChannelList(groupTypes.get(i).intValue(), filter));
        }

    }

    @Override
    public ChannelList getChannelListByGroupType(int groupType) {
        // There is no check on the group type: if the executor returns a null filter,
        // getChannelFilter returns null and the list is built with it.
        LocalFilter localFilter = mPMCommandExecutor.getGroupFilter(groupType);
        ChannelFilter filter = getChannelFilter(localFilter);
        return new LocalChannelList(groupType, filter);
    }

    @Override
    public EnTVRadioFilter getChannelServiceTypeMode() {
        int mode = mPMCommandExecutor.getServiceMode();
        // The mode is the enum ordinal written by setChannelServiceTypeMode; a value outside 0 to
        // DATA's ordinal returns null.
        if (mode >= 0 && mode <= EnTVRadioFilter.DATA.ordinal()) {
            return EnTVRadioFilter.values()[mode];
        }

        return null;
    }

    @Override
    public Channel getDefaultOpenChannel() {
        int channelID = mPMCommandExecutor.getDefaultOpenChannel();

        // A negative ID means there is no default channel.
        if (channelID >= 0) {
            return getChannelByID(channelID);
        }

        return null;
    }

    @Override
    public int getDefaultOpenGroupType() {
        return mPMCommandExecutor.getDefaultOpenGroupType();
    }

    @Override
    public List<ChannelList> getUseFavGroups() {
        List<ChannelList> channelList = new ArrayList<ChannelList>();
        getChannelListByGroupTypes(mPMCommandExecutor.getUseGroups(EnUseGroupType.FAVORITE), channelList);
        return channelList;
    }

    @Override
    public List<ChannelList> getUseGroups() {
        List<ChannelList> channelList = new ArrayList<ChannelList>();
        getChannelListByGroupTypes(mPMCommandExecutor.getUseGroups(EnUseGroupType.ALL), channelList);
        return channelList;
    }

    @Override
    public List<ChannelList> getUseStatalliteGroups() {
        List<ChannelList> channelList = new ArrayList<ChannelList>();
        getChannelListByGroupTypes(mPMCommandExecutor.getUseGroups(EnUseGroupType.SATELLITE), channelList);
        return channelList;
    }

    @Override
    public int recover() {
        // Restores all tables, which is the counterpart of save writing all tables.
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    @Override
    public int save() {
        return mPMCommandExecutor.saveTable(EnTableType.ALL);
    }

    @Override
    public int save(int delete) {
        // The delete argument is passed to the executor unchanged.
        return mPMCommandExecutor.saveTable(EnTableType.ALL, delete);
    }

    @Override
    public int setChannelServiceTypeMode(EnTVRadioFilter tvOrRadio) {
        if (tvOrRadio == null) {
            return -1;
        }

        // Stored as an ordinal, and getChannelServiceTypeMode maps it back by the same ordinal.
        return mPMCommandExecutor.setServiceMode(tvOrRadio.ordinal());
    }

    @Override
    public int rebuildAllGroup() {
        return mPMCommandExecutor.rebuildAllGroup();
    }

    @Override
    public int setDefaultOpenChannel(Channel channel, int groupType) {

        if (channel == null) {
            return -1;
        }
        return mPMCommandExecutor.setDefaultOpenChannel(channel, groupType);
    }

    @Override
    public int sort(EnSortType sortType, boolean drop) {
        if (sortType == null) {
            return -1;
        }

        // The sort type is sent as its ordinal, so the order of the EnSortType constants must
        // match what the executor expects.
        return mPMCommandExecutor.sort(sortType.ordinal(), drop);
    }

    @Override
    public int sortProgramView(int viewID, EnSortType sortType, boolean drop) {
        if (sortType == null) {
            return -1;
        }

        return mPMCommandExecutor.sortProgramView(viewID, sortType.ordinal(), drop);
    }

    @Override
    public int delChannelByTag(EnTagType tagType) {
        if (tagType == null) {
            return -1;
        }

        // The tag is sent as its ordinal.
        return mPMCommandExecutor.delChannelByTag(tagType.ordinal());
    }

    @Override
    public int regenerateChannels() {
        return mPMCommandExecutor.pmRegenerate();
    }

    @Override
    public int setFavNetworkName(String areaName) {
        return mPMCommandExecutor.setFavNetworkName(areaName);
    }

    @Override
    public List<String> getLcnList(int lcnIndex) {
        return mPMCommandExecutor.getLcnList(lcnIndex);
    }

    @Override
    public int selectLcnList(int lcnIndex, int select) {
        return mPMCommandExecutor.selectLcnList(lcnIndex, select);
    }

    @Override
    public int getConflictLcnGroupNum() {
        return mPMCommandExecutor.getConflictLcnGroupNum();
    }

    @Override
    public List<Integer> getConflictLcnChannelId(int lcnIndex) {
        return mPMCommandExecutor.getConflictLcnChannelId(lcnIndex);
    }

    @Override
    public ArrayList<ChannelRegion> getRegionList() {
        return mPMCommandExecutor.pmGetRegionList();
    }

    @Override
    public int setRegionInfo(String str, int arg1, int arg2, int arg3, int arg4) {
        return mPMCommandExecutor.pmSetRegionInfo(str, arg1, arg2, arg3, arg4);
    }

    @Override
    public int reAssignLcn() {
        return mPMCommandExecutor.reAssignLcn();
    }
}
