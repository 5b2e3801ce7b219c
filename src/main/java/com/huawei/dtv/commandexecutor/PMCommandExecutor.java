/*
 * Builds request Parcels for a channel, transponder, delivery-system, satellite-antenna, group and
 * DSMCC service, and decodes the reply Parcels that come back. Each method writes the service
 * interface token, an integer command code and its arguments, passes the request with a fresh
 * reply Parcel to the inherited invokeex, reads the reply field by field in the exact order it was
 * written, and recycles both parcels. Most replies open with a status integer, where 0 means
 * success, before any payload. Simple one-value commands go through the inherited excuteCommand
 * and excuteCommandGetII helpers instead. Channel nodes are filled in two passes, a base record
 * and then an extended record, and caller group types are converted to a server type and position
 * pair before most list requests.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelRegion;
import com.selnelor.dtv.channel.ChannelTsInfo;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.hardware.Antenna;
import com.selnelor.dtv.hardware.Antenna.EnDiSEqC10Port;
import com.selnelor.dtv.hardware.Antenna.EnDiSEqC11Port;
import com.selnelor.dtv.hardware.Antenna.EnDiSEqCType;
import com.selnelor.dtv.hardware.Antenna.EnFilterPolarity;
import com.selnelor.dtv.hardware.Antenna.EnLNBPowerSwitch;
import com.selnelor.dtv.hardware.Antenna.EnLNBVoltageSwitch;
import com.selnelor.dtv.hardware.Antenna.EnSwitchType;
import com.selnelor.dtv.hardware.Antenna.EnToneBurstSwitchType;
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.hardware.LNBData;
import com.selnelor.dtv.hardware.LNBData.EnLNBBand;
import com.selnelor.dtv.hardware.LNBData.EnLNBType;
import com.selnelor.dtv.hardware.LNBData.EnUNISCRNO;
import com.selnelor.dtv.hardware.LNBData.EnUNISatID;
import com.selnelor.dtv.hardware.Motor.EnMotorType;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.DVBSTransponder;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Multiplex.EnVersionType;
import com.selnelor.dtv.network.Network;
import com.huawei.dtv.channel.ChannelNode;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.channel.LocalChannelManager.EnUseGroupType;
import com.huawei.dtv.channel.LocalChannelRegion;
import com.huawei.dtv.channel.LocalFilter;
import com.huawei.dtv.hal.HiAtvInterface;
import com.huawei.dtv.hardware.LocalAntenna;
import com.huawei.dtv.network.ATSCC;
import com.huawei.dtv.network.ATSCT;
import com.huawei.dtv.network.Cable;
import com.huawei.dtv.network.DTMB;
import com.huawei.dtv.network.DVBCChannelDotImpl;
import com.huawei.dtv.network.DVBTChannelDotImpl;
import com.huawei.dtv.network.ISDBT;
import com.huawei.dtv.network.LocalATSCCChannelDot;
import com.huawei.dtv.network.LocalATSCTChannelDot;
import com.huawei.dtv.network.LocalDTMBChannelDot;
import com.huawei.dtv.network.LocalDVBCChannelDot;
import com.huawei.dtv.network.LocalDVBSTransponder;
import com.huawei.dtv.network.LocalDVBTChannelDot;
import com.huawei.dtv.network.LocalISDBTChannelDot;
import com.huawei.dtv.network.RF;
import com.huawei.dtv.network.Satellite;
import com.huawei.dtv.network.Terrestrial;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method reads its reply as soon as invokeex returns, so its result is complete when it
 * returns. The only instance state is the language code in mLang and the configuration executor
 * that code is refreshed from.
 */
public class PMCommandExecutor extends CommandExecutor {
    /**
     * Command codes are written right after the interface token and choose the request the service
     * handles, so each value must match what the receiving side expects. The codes are not in
     * sequence; codes in the 1536–1631 band and in the 67073–67129 band are mixed across the
     * groups below.
     */
    private static final int CMD_PM_SET_CHANNEL = 1552;
    private static final int CMD_PM_DEL_CHANNEL_BY_DI = 1553;
    private static final int CMD_PM_DEL_ALL_CHANNEL = 1554;
    private static final int CMD_PM_CLEAR_ALL_CHANNELS_IN_ALL_ANTENNA = 1555;
    private static final int CMD_PM_LOCK_CHANNEL = 1556;
    private static final int CMD_PM_IS_CHANNEL_LOCKED = 1557;
    private static final int CMD_PM_SKIP_CHANNEL = 1558;
    private static final int CMD_PM_IS_CHANNEL_SKIPPED = 1559;
    private static final int CMD_PM_CHANNEL_RENAME = 1560;
    private static final int CMD_PM_CHANNEL_MOVE_TO = 1561;
    private static final int CMD_PM_CHANNEL_SWAP = 1562;
    private static final int CMD_PM_CHANNEL_SORT = 1563;
    private static final int CMD_PM_SET_CHANNEL_LCN = 1564;
    private static final int CMD_PM_RESTORE_CHANNEL_BY_ID = 1565;
    private static final int CMD_PM_SELECT_CHANNEL_LCN = 1566;
    private static final int CMD_PM_ADD_CHANNEL_TO_FAV_LIST = 1568;
    private static final int CMD_PM_REMOVE_CHANNEL_FROM_FAV_LIST = 1569;
    private static final int CMD_PM_SET_SERVICE_MODE = 1570;
    private static final int CMD_PM_GET_SERVICE_MODE = 1571;
    private static final int CMD_PM_GET_CHANNEL_NUM = 1572;
    private static final int CMD_PM_GET_CHANNEL_LIST = 1573;
    private static final int CMD_PM_GET_CHANNEL_INDEX_IN_LIST = 1574;
    private static final int CMD_PM_GET_LCN_LIST = 1575;
    private static final int CMD_PM_SELECT_LCN_LIST = 1576;
    private static final int CMD_PM_GET_CONFLICT_LCN_NUM = 1577;
    private static final int CMD_PM_GET_CONFLICT_LCN_PROG = 1578;
    private static final int CMD_PM_RE_GENERATE_CHANNELS = 1588;
    private static final int CMD_PM_REBUILD_GROUP = 67090;//生成分组
    private static final int CMD_PM_REBUILD_ALL_GROUP = 67092;//生成所有分组
    private static final int CMD_PM_SAVE_TABLE = 67108;
    private static final int CMD_PM_CLEAR_TABLE = 67107;
    private static final int CMD_PM_RESTORE_TABLE = 67109;
    private static final int CMD_PM_IMPORT_DB_FROM_FILE = 67105;
    private static final int CMD_PM_EXPORT_DB_TO_FILE = 67104;
    private static final int CMD_PM_IMPORT_DB_FROM_INI_FILE = 67106;
    private static final int CMD_PM_EXPORT_PROG_TO_FILE = 67110;
    
    private static final int CMD_PM_GET_LAST_CHANNEL_ID = 1537;
    private static final int CMD_PM_GET_CHANNEL_UP_ID = 1539;
    private static final int CMD_PM_GET_CHANNEL_DOWN_ID = 1540;
    private static final int CMD_PM_GET_CHANNEL_BY_LCN = 1542;
    private static final int CMD_PM_GET_REPLACE_CHANNEL_ID = 1543;
    private static final int CMD_PM_GET_CHANNEL_GROUP = 67094;//根据各种条件查询得到分组
    
    /**
     * 频点和分组相关
     * */
    private static final int CMD_PM_SET_CHANNEL_GROUP_NAME = 67089;
    private static final int CMD_PM_GET_CHANNEL_GROUP_NAME = 67088;
    private static final int CMD_PM_GET_DEFAULT_OPEN_CHANNEL = 67075;
    private static final int CMD_PM_SET_DEFAULT_OPEN_CHANNEL = 67074;
    private static final int CMD_PM_CHANNEL_SORT_EXTERN = 67078;
    private static final int CMD_PM_GET_USE_GROUPS = 67095;
    private static final int CMD_PM_GET_DEFAULT_OPEN_GROUP_TYPE = 67093;

    
    /***
     * 频点操作相关
     * */
    private static final int CMD_PM_DEL_SATELLITE = 1601;
    private static final int CMD_PM_DEL_ALL_SATELLITE = 1602;
    private static final int CMD_PM_SET_SATELLITE_LONGITUDE = 1609;
    private static final int CMD_PM_GET_SATELLITE_TP_NUM = 1611;
    /**
     * Despite its satellite name, getTPList sends this code for every delivery type, and the type
     * stored in each reply entry decides how that entry is decoded.
     */
    private static final int CMD_PM_GET_SATELLITE_TP_LIST = 1612;
    private static final int CMD_PM_GET_SATELLITE_TP_BY_ID = 1613;
    /**
     * editSatelliteTP and editCableTP both send this code and are told apart only by the network
     * type written after the transponder ID; the terrestrial-family edits use CMD_PM_SET_TP
     * instead.
     */
    private static final int CMD_PM_SET_SATELLITE_TP = 1614;
    private static final int CMD_PM_DEL_SATELLITE_TP = 1615;
    private static final int CMD_PM_DEL_SATELLITE_ALL_TP = 1616;
    private static final int CMD_PM_GET_FREQINFO_BY_CHANNEL = 1617;
    
    private static final int CMD_PM_GET_CHANNEL_LIST_EXTERN = 67096;
    
    private static final int CMD_PM_CREATE_CHANNEL = 67073;
    private static final int CMD_PM_GET_CHANNEL_BY_OTSID = 1544;
    private static final int CMD_PM_GET_CHANNEL_BY_ID= 1541;
    private static final int CMD_PM_GET_TSINFO_BY_CHANNEL_ID = 1545;
    //卫星相关命令
    private static final int CMD_PM_ADD_SATELLITE = 1600;
    private static final int CMD_PM_SATELLITE_RENAME = 1603;
    private static final int CMD_PM_GET_SATELLITE_NUM = 1605;
    private static final int CMD_PM_GET_SATELLITE = 1604;
    private static final int CMD_PM_GET_SATELLITE_LIST = 1606;
    private static final int CMD_PM_GET_SATELLITE_ANTENNA_INFO = 1607;
    private static final int CMD_PM_SET_SATELLITE_ANTENNA_INFO = 1608;
    
    //执行频点查询
    private static final int CMD_PM_GET_TP_ID_BY_CHANNEL_ID = 67125;
    private static final int CMD_PM_GET_TP_BY_ID = 67124;
    //查询分组的过滤条件
    private static final int CMD_PM_GET_GROUP_FILTER = 67091;
    
    private static final int CMD_PM_GET_TP_NAME = 67128;
    
    private static final int CMD_PM_GET_PRESET_FREQUENCY = 1587;
    private static final int CMD_PM_GET_PRESET_FREQUENCY_NUM = 1586;
    /**
     * addTP sends this code for every network type, with the type value written after the delivery
     * ID.
     */
    private static final int CMD_PM_SATELLITE_ADD_TP = 1610;
    //设置频点相关的接口
    private static final int CMD_PM_SET_TP = 67127;
    private static final int CMD_PM_GET_VALID_FREQ = 67129;
    
    private static final int CMD_PM_GET_DELIVER_SYSTEM_COUNT = 67122;
    private static final int CMD_PM_GET_DELIVER_SYSTEM_LIST = 67123;
    
    private static final int CMD_PM_GET_PREVIOUS_CHANNEL_ID = 1538;
    private static final int CMD_PM_GET_CHANNEL_NO = 67076;
    
    private static final int CMD_PM_DEL_CHANNEL_BY_TAG = 67079;
    
    private static final int CMD_PM_SAVE_TO_FLASH = 1584;
    private static final int CMD_PM_RECOVER_FROM_FLASH = 1585;

    private static final int CMD_PM_GET_NETWORK_NAME = 1618;
    private static final int CMD_PM_GET_NETWORK_NAME_NUM = 1619;
    private static final int CMD_PM_GET_NETWORK_NAME_LIST = 1620;
    private static final int CMD_PM_SET_FAV_NETWORK_NAME = 1621;

    private static final int CMD_PM_DEL_CHANNEL_BY_NETWORK_ID = 67080;
    private static final int CMD_PM_DEL_CHANNEL_BY_SIGNAL_TYPE = 67081;
    private static final int CMD_PM_DEL_CHANNEL_BY_TP_ID = 67082;

    private static final int CMD_PM_SET_CHANNEL_EXTERN = 67083;
    private static final int CMD_PM_GET_CHANNEL_EXTERN_BY_ID = 67077;
    
    private static final int CMD_PM_SET_BISS_KEY = 1622;
    private static final int CMD_PM_GET_BISS_TYPE = 1623;
    private static final int CMD_PM_SET_BISS_KEY_ENABLE = 1624;
    private static final int CMD_PM_GET_BISS_KEY_ENABLE = 1625;

    private static final int CMD_PM_GET_REGION_LIST = 1626;
    private static final int CMD_PM_SET_REGION_INFO = 1627;

    private static final int CMD_PM_GET_BISS_KEY = 1628;
    private static final int CMD_PM_RE_ASSIGN_LCN = 1629;
    private static final int CMD_PM_GET_OP_ROWID = 1630;
    private static final int CMD_PM_SET_AIT_REPORT_ENABLE = 1631;

    //DSMCC相关定义
    private static final int CMD_DSMCC_INIT = 5121;
    private static final int CMD_DSMCC_DEINIT = 5122;
    private static final int CMD_DSMCC_REQUEST_FILE = 5123;
    private static final int CMD_DSMCC_RELEASE_FILE = 5124;
    private static final int CMD_DSMCC_REGISTER_EVENT = 5125;
    private static final int CMD_DSMCC_UNREGISTER_EVENT = 5126;

    private static final int CMD_PM_GET_DELIVERY_ID_BY_TP_ID = 67120;
    private static final int CMD_PM_GET_DELIVERY_BY_ID = 67121;
    private static final int CMD_PM_SET_DELIVERY_EXTERN = 67126;
    
    
    /**
     * Language code sent with the extended channel queries and with setChannelExtern.
     * getChannelByID, getChannelListExtern and editChannel overwrite it from the configuration
     * executor before use, so the "eng" default only matters until the first of those calls.
     */
    private String mLang = "eng";
    /**
     * Created once in the constructor and used only for cfgGetLang, which supplies the language
     * code copied into mLang.
     */
    private CfgCommandExecutor mCfgCommandExecutor = null;

    /**
     * Shared log tag for every message from this class; being protected, subclasses can log under
     * the same tag.
     */
    protected static final String TAG = "HiDtvMediaPlayer";
    
    /**
     * The configuration executor has to exist before any language-dependent request runs, which is
     * why it is built here rather than on demand.
     */
    public PMCommandExecutor() {
        mCfgCommandExecutor = new CfgCommandExecutor();
    }
 
    /**
     * Stores the code locally without contacting the service and always returns 0. Because
     * getChannelByID, getChannelListExtern and editChannel refresh mLang from the configuration, a
     * value set here lasts only until the next of those calls.
     */
    public int setChannelNameLang(String szLang) {
        Log.d(TAG, "setChannelNameLang");
        mLang = szLang;
        return 0;
    }
    
    /**
     * Returns the service status unchanged; a nonzero status is only logged. A null name is still
     * sent, since Parcel.writeString accepts null.
     */
    public int setFavNetworkName(String szNetWorkName){
        Log.d(TAG,"setFavNetworkName = "+szNetWorkName);
        Parcel obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_SET_FAV_NETWORK_NAME);
        obj.writeString(szNetWorkName);

        Parcel reply = Parcel.obtain();
        invokeex(obj, reply);
        int nRet = reply.readInt();

        if (nRet != 0) {
            Log.e(TAG, "setFavNetworkName fail, ret = " + nRet);
        }

        obj.recycle();
        reply.recycle();

        return nRet;
    }

    /**
     * Reads a single integer through the inherited helper; no argument follows the command code.
     */
    public int getReplaceChannelID() {
        Log.d(TAG, "getReplaceChannelID");
        return excuteCommandGetII(CMD_PM_GET_REPLACE_CHANNEL_ID);
    }

    /**
     * Sent with the literal code 1536, which has no named constant in this class; the delivery ID
     * and motor type follow as two integer arguments in that order.
     */
    public int setMotorType(int nDeliverID, int nMotorType) {
        Log.d(TAG, "setMotorType:nDeliverID(" + nDeliverID + ")nMotorType(" + nMotorType + ")");
        return excuteCommand(1536, nDeliverID, nMotorType);
    }
      
    /**
     * Sends the recover-from-flash code with a single 0 argument and returns whatever the helper
     * yields.
     */
    public int pmRecover() {
        Log.d(TAG, "recover");
        return excuteCommand(CMD_PM_RECOVER_FROM_FLASH, 0);
    }
    
    /**
     * Parses one base channel record starting at the reply's current read position, so callers
     * must already have consumed the status and, for lists, the count. The record is a fixed run
     * of integers and one string, which lets several records follow one another in a single reply.
     * The read order must stay identical to the layout editChannel walks by hand and
     * setChannelExtern writes back.
     */
    private void pmGetChannelNodeByReply(ChannelNode channelNode, Parcel reply) {
        Log.d(TAG, "pmGetChannelNodeByReply");
        
        channelNode.setNetworkType(reply.readInt());
        channelNode.channelID = reply.readInt();
        channelNode.orignalServiceName = reply.readString();
        channelNode.TSID = reply.readInt();
        channelNode.bCAMode = reply.readInt();
        int nLCN =  reply.readInt();
        channelNode.LCN = nLCN;
        
        // Four separate flag integers are packed into bits 0 to 3 of editTag; for example flags 1,
        // 0, 1, 0 give 1 | 0 | 4 | 0 = 5. The OR assumes each flag is 0 or 1, because a value such
        // as 2 in the first slot would set bit 1 as well. setChannelExtern later splits bits 0 to
        // 2 back out.
        int editTag = 0;
        editTag = editTag | reply.readInt();
        editTag = editTag | (reply.readInt() << 1);
        editTag = editTag | (reply.readInt() << 2);
        editTag = editTag | (reply.readInt() << 3);

        channelNode.editTag = editTag;
        channelNode.tempFlag = reply.readInt();
        // editChannel reads these two slots as the volume and the audio channel and feeds them
        // back into setChannelExtern, so they must still be consumed here to keep later fields
        // aligned.
        reply.readInt();     //not kept in the node
        reply.readInt();     //not kept in the node
        channelNode.puChannelStatus = reply.readInt();
        // editChannel reads this slot as the audio index; it is consumed here only to keep
        // favorTag and the following fields at the right position.
        reply.readInt();     //not kept in the node
        channelNode.favorTag = reply.readInt();
        channelNode.sortTag = reply.readInt();
        channelNode.origNetworkID = reply.readInt();
        channelNode.serviceID = reply.readInt();

        channelNode.serviceType = reply.readInt();
        channelNode.hasScheduleEPG = reply.readInt();
        channelNode.hasPFEPG = reply.readInt();
        
        channelNode.AudPid = reply.readInt();
        channelNode.VidPid = reply.readInt();
        channelNode.PmtPid = reply.readInt();
        channelNode.PcrPID = reply.readInt();

        channelNode.VidType = reply.readInt();
        channelNode.AudType = reply.readInt();
        channelNode.runningStatus = reply.readInt();

        Log.d(TAG, "pmGetChannelNodeByReply  ChannelNode name :" + channelNode.orignalServiceName
                + " fav :" + channelNode.favorTag + " servicetype:" + channelNode.serviceType);
    }
        
    /**
     * Reads tsInfoNum cable descriptors of ten integers each: two leading integers that are
     * discarded, then the eight stored fields. tsInfoNum must already have been read by
     * pmGetChannelTsInfoByReply, and cabDeliveryDescriptor must have room for that many entries.
     */
    private void pmGetChannelCabTsInfoByReply(ChannelTsInfo tsInfo, Parcel reply) {
        int i = 0;
        ChannelTsInfo.CabDeliveryDescriptor cabDeliveryDescriptor = null;
        
        for (i = 0; i < tsInfo.tsInfoNum; i++) {
            cabDeliveryDescriptor = new ChannelTsInfo.CabDeliveryDescriptor();
            // These two leading integers are consumed only to keep the read position aligned with
            // the stored fields that follow.
            reply.readInt();
            reply.readInt();
            
            cabDeliveryDescriptor.freq = reply.readInt();
            cabDeliveryDescriptor.modulation = reply.readInt();
            cabDeliveryDescriptor.symbolRate = reply.readInt();
            cabDeliveryDescriptor.fecOuter = reply.readInt();
            
            cabDeliveryDescriptor.fecInner = reply.readInt();
            cabDeliveryDescriptor.descriptorTag = reply.readInt();
            cabDeliveryDescriptor.descriptorLength = reply.readInt();
            cabDeliveryDescriptor.reservedFutureUse = reply.readInt();
            
            tsInfo.cabDeliveryDescriptor[i] = cabDeliveryDescriptor;
        }
    }
    
    /**
     * Same scheme as the cable reader but with eighteen integers per entry, two discarded and
     * sixteen stored; terDeliveryDescriptor must hold tsInfoNum entries.
     */
    private void pmGetChannelTerTsInfoByReply(ChannelTsInfo tsInfo, Parcel reply) {
        int i = 0;
        ChannelTsInfo.TerDeliveryDescriptor terDeliveryDescriptor = null;
        
        for (i = 0; i < tsInfo.tsInfoNum; i++) {
            terDeliveryDescriptor = new ChannelTsInfo.TerDeliveryDescriptor();
            reply.readInt();
            reply.readInt();
            
            terDeliveryDescriptor.centreFreq = reply.readInt();
            terDeliveryDescriptor.bandWidth = reply.readInt();
            terDeliveryDescriptor.constellation = reply.readInt();
            terDeliveryDescriptor.hierarchyInfor = reply.readInt();
            
            terDeliveryDescriptor.codeRateHPStream = reply.readInt();
            terDeliveryDescriptor.codeRateLPStream = reply.readInt();
            terDeliveryDescriptor.guardInterval = reply.readInt();
            terDeliveryDescriptor.transMode = reply.readInt();
            
            terDeliveryDescriptor.otherFreqFlag = reply.readInt();
            terDeliveryDescriptor.descriptorTag = reply.readInt();
            terDeliveryDescriptor.descriptorLength = reply.readInt();
            terDeliveryDescriptor.priority = reply.readInt();
            
            terDeliveryDescriptor.timeSlicingIndicator = reply.readInt();
            terDeliveryDescriptor.mpeFecIndicator = reply.readInt();
            terDeliveryDescriptor.reservedFutureUse1 = reply.readInt();
            terDeliveryDescriptor.reservedFutureUse2 = reply.readInt();
            
            tsInfo.terDeliveryDescriptor[i] = terDeliveryDescriptor;
        }
    }
    
    /**
     * Eleven integers per entry, two discarded and nine stored; satDeliveryDescriptor must hold
     * tsInfoNum entries. The descriptor length is the last field of each entry here, unlike the
     * cable and terrestrial layouts.
     */
    private void pmGetChannelSatTsInfoByReply(ChannelTsInfo tsInfo, Parcel reply) {
        int i = 0;
        ChannelTsInfo.SatDeliveryDescriptor satDeliveryDescriptor = null;
        
        for (i = 0; i < tsInfo.tsInfoNum; i++) {
            satDeliveryDescriptor = new ChannelTsInfo.SatDeliveryDescriptor();
            reply.readInt();
            reply.readInt();
           
            satDeliveryDescriptor.freq = reply.readInt();
            satDeliveryDescriptor.modulation = reply.readInt();
            satDeliveryDescriptor.symbolRate = reply.readInt();
            satDeliveryDescriptor.westEastFlag = reply.readInt();
            
            satDeliveryDescriptor.fecInner = reply.readInt();
            satDeliveryDescriptor.polarization = reply.readInt();
            satDeliveryDescriptor.orbitalPosition = reply.readInt();
            satDeliveryDescriptor.descriptorTag = reply.readInt();
            
            satDeliveryDescriptor.descriptorLength = reply.readInt();
            tsInfo.satDeliveryDescriptor[i] = satDeliveryDescriptor;
        }
    }
    
    /**
     * Reads the entry count, then exactly five centre frequencies regardless of that count, then
     * hands the rest of the reply to the reader for the given network type. The type comes from
     * the caller, not from this reply, so it must match the kind of descriptors the service wrote.
     * For any other type the descriptors are left unread and nothing is stored in the descriptor
     * arrays.
     */
    private void pmGetChannelTsInfoByReply(EnNetworkType enNetworkType, ChannelTsInfo tsInfo, Parcel reply) {
        Log.d(TAG, "pmGetChannelTsInfoByReply");
        int i = 0;
        
        tsInfo.tsInfoNum = reply.readInt();
        // All five slots are read even when tsInfoNum is smaller, so centerFreqList must hold at
        // least five elements.
        for (i = 0; i < 5; i++) {
            tsInfo.centerFreqList[i] = reply.readInt();
        }

        Log.e(TAG, "tsInfo: enNetworkType :" + enNetworkType     
                + ", tsInfoNum :" + tsInfo.tsInfoNum);
        
        if (enNetworkType == EnNetworkType.CABLE) {
            pmGetChannelCabTsInfoByReply(tsInfo, reply);
        } else if (enNetworkType == EnNetworkType.TERRESTRIAL) {
            pmGetChannelTerTsInfoByReply(tsInfo, reply);
        } else if (enNetworkType == EnNetworkType.SATELLITE) {
            pmGetChannelSatTsInfoByReply(tsInfo, reply);
        } else {
            Log.e(TAG, "Unsupported enNetworkType: " + enNetworkType);
        } 
    }
   
    /**
     * Makes two round trips: the base record by channel ID, then, only when that succeeded, the
     * extended record with the current language code. Returns null when the base lookup fails;
     * when only the extended lookup fails, the node is returned with its base fields alone. The
     * extended parse replaces orignalServiceName, so a returned name comes from the extended reply
     * whenever that reply succeeded.
     */
    public ChannelNode getChannelByID(int nChID) {
        Log.d(TAG, "getChannelByID " + nChID);
        
        Parcel obj = null;
        ChannelNode channelNode = null;
        boolean hasChannel = false;
        
    
        obj = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_GET_CHANNEL_BY_ID); 
        obj.writeInt(nChID);
        
        invokeex(obj, reply);
       
        int nRet = reply.readInt();
        
        Log.d(TAG, "getChannelByID ret = " + nRet);
        
        if (nRet == 0) {
            hasChannel = true;
            channelNode = new ChannelNode();
            pmGetChannelNodeByReply(channelNode, reply);
        }
        
        // The first pair of parcels is recycled before the second request is built, so only one
        // request/reply pair is held at a time.
        obj.recycle();
        reply.recycle();
        
        //查询节目的扩展信息
        if (hasChannel) {
            Parcel obj1 = Parcel.obtain();
            // Refreshed on every call, which overwrites anything stored through
            // setChannelNameLang.
            mLang = mCfgCommandExecutor.cfgGetLang();

            Log.d(TAG, "getChannelByID  mLang :" + mLang);
            obj1.writeInterfaceToken("hisi.dtv.IDTVService");       
            
            obj1.writeInt(CMD_PM_GET_CHANNEL_EXTERN_BY_ID);
            obj1.writeInt(nChID);
            obj1.writeString(mLang);
            
            Parcel reply1 = Parcel.obtain();
            invokeex(obj1, reply1);
            nRet = reply1.readInt();
            
            Log.d(TAG, "CMD_PM_GET_CHANNEL_EXTERN_BY_ID ret = " + nRet);
            if (nRet == 0) {
                pmGetChannelNodeExternByReply(channelNode, reply1);
            }
            
            obj1.recycle();
            reply1.recycle(); 
        }
        return channelNode;
    }
    
    /**
     * The TS info reply does not carry the network type, so once its status reads 0 this method
     * calls getChannelByID, which makes two more round trips on its own parcels, and uses that
     * node's type to pick the descriptor layout. Only then is the rest of the held reply parsed.
     * Returns null on a failed status, and also when the channel lookup returns null even though
     * the TS info arrived.
     */
    public ChannelTsInfo getChannelTsInfoByID(int nChID) {
        Log.d(TAG, "getChannelTsInfoByID " + nChID);
        
        Parcel obj = null;
        ChannelNode channelNode = null;
        ChannelTsInfo tsInfo = null;
        int nRet = 0;
        
        obj = Parcel.obtain();
        Parcel reply = Parcel.obtain();
                
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_TSINFO_BY_CHANNEL_ID);
        obj.writeInt(nChID);
        
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        Log.d(TAG, "getChannelTsInfoByID ret = " + nRet);
        
        if (nRet == 0) {
            // Must run before pmGetChannelTsInfoByReply because the descriptor layout depends on
            // the network type; the nested calls use separate parcels, so this reply's read
            // position is left where the status read put it.
            channelNode = getChannelByID(nChID);
            
            if (channelNode != null) {
                tsInfo = new ChannelTsInfo();
                pmGetChannelTsInfoByReply(channelNode.enNetworkType, tsInfo, reply);
            }    
        }

        obj.recycle();
        reply.recycle();

        return tsInfo;
    }

    /**
     * Second pass of getChannelList. It fetches the extended records for the same window and
     * merges them into the already-built nodes by position, the i-th extended record going into
     * the i-th node, so it relies on the service returning them in base-list order. The list must
     * hold at least as many nodes as the count in this reply. A null list returns at once without
     * a request, and on a nonzero status the nodes keep only their base fields.
     */
    private void getChannelListExtern(List<ChannelNode> channelNodes, int nType, int nPos, int nNum) {
        if (channelNodes == null) {
            return;
        }
        
        mLang = mCfgCommandExecutor.cfgGetLang();
        Log.d(TAG, "getChannelList mLang " + mLang);
        
        Parcel obj = null;
        ChannelNode channelNode = null;
        int i = 0;
        
        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_GET_CHANNEL_LIST_EXTERN); 
        // Unlike the base list request, the group type goes out exactly as the caller gave it,
        // without conv2ServerType or conv2ServerPos.
        obj.writeInt(nType);
        obj.writeInt(nPos);
        obj.writeInt(nNum);
        obj.writeString(mLang);
        Parcel reply = Parcel.obtain();
        invokeex(obj, reply);
        int nRet = reply.readInt();
        
        if (nRet == 0) {
            int nCount = reply.readInt();
            for (i = 0; i < nCount; i++) {
                channelNode = channelNodes.get(i);
                Log.d(TAG, "CMD_PM_GET_CHANNEL_EXTERN_BY_ID ret = " + nRet);

                if (nRet == 0) {
                    pmGetChannelNodeExternByReply(channelNode, reply);
                }
            }
        }
        
        obj.recycle();
        reply.recycle();
    }
    
    /**
     * The caller's group type is sent as the server type and position pair from conv2ServerType
     * and conv2ServerPos; group 40, for example, falls in 36–335 and goes out as type 2, position
     * 40 − 36 = 4. After the base records are read, getChannelListExtern adds the extended fields
     * to the same nodes.
     */
    public List<ChannelNode> getChannelList(int nType, int nPos, int nNum) {
        Log.d(TAG, "getChannelList groupType: " + nType
            + "pos: " + nPos + "num: " + nNum);
        Parcel obj = null;
        Parcel reply = null;
        List<ChannelNode> channelNodes = new ArrayList<ChannelNode>();
        ChannelNode channelNode = null;
        int i = 0;
        int nCount = 0;
        
        // Window check done before any request: a negative start or a count outside 1 to 100
        // returns the empty list, so nPos 0 with nNum 150 yields no channels rather than the first
        // 100.
        if (nPos < 0 || nNum <= 0 || nNum > 100) {
            return channelNodes;
        }
        
        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_GET_CHANNEL_LIST); 
        obj.writeInt(conv2ServerType(nType));
        obj.writeInt(conv2ServerPos(nType));
        obj.writeInt(nPos);
        obj.writeInt(nNum);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);   
       
        // On a nonzero status nothing is read and the method still returns a list, empty rather
        // than null.
        if (reply.readInt() == 0) {                      
            nCount = reply.readInt();

            Log.d(TAG, "Channel Num =" + nCount);

            for (i = 0; i < nCount; i++) {
                channelNode = new ChannelNode();
                pmGetChannelNodeByReply(channelNode, reply);    
                channelNodes.add(channelNode);
            }
            
            Log.d(TAG, "getChannelList end");
        }
        
        obj.recycle();
        reply.recycle();
        
        // Runs after the base parcels are recycled; it issues its own request and changes the
        // nodes in place, so the returned list already carries both passes.
        getChannelListExtern(channelNodes, nType, nPos, nNum);       
        return channelNodes;
    }
    
    /**
     * Returns the channel count for the converted group, or -1 when the service reports failure,
     * so a failure is distinguishable from an empty group's 0.
     */
    public int getChannelNumInGroup(int groupType) {
        Log.d(TAG, "getChannelNumInGroup groupType:" + groupType);
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        int nNum = -1;   
        
        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_CHANNEL_NUM);
        obj.writeInt(conv2ServerType(groupType));
        obj.writeInt(conv2ServerPos(groupType));
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        if (nRet == 0) {
            nNum = reply.readInt();
            Log.d(TAG, "getChannelNumInGroup groupType:" + groupType + ", num:" + nNum);
        }
        
        obj.recycle();
        reply.recycle();
        
        return nNum;
    }
    
    /**
     * Sends every filter field in a fixed order and returns the group type the service reports, or
     * -1 on failure. The fields from baseGroupType through networkID go out in the same order
     * rebuildGroup uses; this request then ends with the service-name flag, where rebuildGroup
     * ends with ciType and ciOpRowId. localFilter and its enTVRadioFilter must be non-null.
     */
    public int getChannelGroup(LocalFilter localFilter) {
        Log.d(TAG, "getChannelGroup GroupType:" + localFilter.baseGroupType 
            + " signalType:" + localFilter.signalType);
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        int nGroupType = -1;   
        
        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_CHANNEL_GROUP);
        obj.writeInt(localFilter.baseGroupType);
        obj.writeInt(localFilter.enTVRadioFilter.getValue());
        obj.writeInt(localFilter.editTagFilter);

        obj.writeInt(localFilter.CAFilter);
        obj.writeInt(localFilter.favFilter);
        obj.writeString(localFilter.firstChar);

        obj.writeString(localFilter.firstNumber);
        obj.writeString(localFilter.otherFirstChar);
        obj.writeString(localFilter.serviceName);
        Log.d(TAG, "serviceName = "+localFilter.serviceName);
        obj.writeInt(localFilter.signalType);
        
        obj.writeInt(localFilter.deliverySystemRowID);
        obj.writeInt(localFilter.TunerID);
        obj.writeInt(localFilter.mtpRowID);
        obj.writeInt(localFilter.networkID);
        // The boolean is sent as an integer, 1 for true and 0 for false.
        if(localFilter.bServiceNameFilter){
            obj.writeInt(1);
        }else{
            obj.writeInt(0);
        }

        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        if (nRet == 0) {
            nGroupType = reply.readInt();
            Log.d(TAG, "getChannelGroup groupType = " + nGroupType);
        }
        
        obj.recycle();
        reply.recycle();
        
        return nGroupType;
    }
    
    /**
     * Lists the multiplexes of one delivery system for a start position and count; returns null
     * when stLocalDeliver is null or the status is nonzero. Each reply entry starts with ID,
     * network type and frequency, and the type stored in the entry, not the networkType argument,
     * decides how many more integers follow and which class is built. stLocalDeliver is cast to
     * the network class for each entry, so it must be of that class or a ClassCastException is
     * thrown.
     */
    public List<Multiplex> getTPList(EnNetworkType networkType, Network stLocalDeliver, int nPos, int nNum) {
        if (stLocalDeliver == null){
            return null;
        }
        Log.d(TAG, "getTPList networktype: " + networkType
            + "delivery ID = " + stLocalDeliver.getID());         
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        int i = 0;
        int nCount = 0;
        int nTempType = 0;
        int nTempFreq = 0;
        int nTempVal = 0;
        List<Multiplex> stLocalMultiplexs = null;
                        
        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_SATELLITE_TP_LIST);
        obj.writeInt(stLocalDeliver.getID());
        obj.writeInt(nPos);
        obj.writeInt(nNum);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
                
        if(nRet == 0) {
            stLocalMultiplexs = new ArrayList<Multiplex>();
            nCount = reply.readInt();

            Log.d(TAG, "getTPList nCount=" + nCount);

            for (i = 0 ; i < nCount; i++) {
                int nID = reply.readInt();   
                nTempType = reply.readInt();    
                nTempFreq = reply.readInt();     
                
                // A satellite entry carries symbol rate, polarity and one more integer that is
                // read and dropped; its version is fixed at Version_1 rather than taken from the
                // reply.
                if (nTempType == EnNetworkType.SATELLITE.getValue()) {
                    nTempVal = reply.readInt();
                    
                    DVBSTransponder.EnPolarity enPolarity = 
                        DVBSTransponder.EnPolarity.valueOf(reply.readInt());
                    reply.readInt();
                    EnVersionType enVersionType = null;
                    enVersionType = EnVersionType.Version_1;
                                      
                    LocalDVBSTransponder localDVBSTransponder = new LocalDVBSTransponder((DVBSNetwork)stLocalDeliver, nID,
                        nTempFreq, nTempVal, enPolarity, enVersionType);
                    stLocalMultiplexs.add(localDVBSTransponder);
                }
                else if (nTempType == EnNetworkType.TERRESTRIAL.getValue()) {
                    // Terrestrial, DTMB and ISDB-T entries each carry three integers after the
                    // frequency (bandwidth, modulation and version), and all three cast the
                    // delivery system to DVBTNetwork.
                    nTempVal = reply.readInt();
                    EnModulation enMod = EnModulation.valueOf(reply.readInt());
                    EnVersionType enVersionType = EnVersionType.valueOf(reply.readInt());
                    
                    LocalDVBTChannelDot localDVBTChannelDot = new LocalDVBTChannelDot((DVBTNetwork)stLocalDeliver, nID,
                        nTempFreq, nTempVal, enMod, enVersionType);
                    stLocalMultiplexs.add(localDVBTChannelDot);
                } 
                else if (nTempType == EnNetworkType.DTMB.getValue()) {
                    nTempVal = reply.readInt();
                    EnModulation enMod = EnModulation.valueOf(reply.readInt());
                    EnVersionType enVersionType = EnVersionType.valueOf(reply.readInt());

                    LocalDTMBChannelDot localDTMBChannelDot = new LocalDTMBChannelDot((DVBTNetwork)stLocalDeliver, nID,
                        nTempFreq, nTempVal, enMod, enVersionType);
                    stLocalMultiplexs.add(localDTMBChannelDot);
                } else if(nTempType == EnNetworkType.ISDB_TER.getValue()){
                    nTempVal = reply.readInt();
                    EnModulation enMod = EnModulation.valueOf(reply.readInt());
                    EnVersionType enVersionType = EnVersionType.valueOf(reply.readInt());

                    LocalISDBTChannelDot localISDBTChannelDot = new LocalISDBTChannelDot((DVBTNetwork)stLocalDeliver, nID,
                        nTempFreq, nTempVal, enMod, enVersionType);
                    stLocalMultiplexs.add(localISDBTChannelDot);
                }
                else {
                    // Any other type carries only two integers after the frequency and gets
                    // Version_1. The entry is added only when stLocalDeliver is a DVBCNetwork;
                    // otherwise its values are still consumed to keep later entries aligned, which
                    // is how the returned list can be shorter than nCount.
                    nTempVal = reply.readInt();
                    EnModulation enMod = EnModulation.valueOf(reply.readInt());
                    EnVersionType enVersionType = EnVersionType.Version_1;
                    
                    if (stLocalDeliver instanceof DVBCNetwork) {
                        LocalDVBCChannelDot tmCableChannelDot = new LocalDVBCChannelDot((DVBCNetwork)stLocalDeliver, nID, nTempFreq,
                            nTempVal, enMod, enVersionType);        
                        stLocalMultiplexs.add(tmCableChannelDot);
                    } 
                }
            }
        }
        
        Log.d(TAG, "getTPList read");
        obj.recycle();
        reply.recycle();

        return stLocalMultiplexs;
    }

    /**
     * Returns an empty string without a request for a null type, and also when the service reports
     * failure, so a failure and an empty name look the same to callers.
     */
    public String getTpName(EnNetworkType enNetworkType,int nTpID){
        Log.d(TAG,"getTpName:"+nTpID);
        
        if (enNetworkType == null) {
            return "";
        }

        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        String name = "";
        
        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_TP_NAME);
        obj.writeInt(enNetworkType.getValue());
        obj.writeInt(nTpID);
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        Log.d(TAG,"hytpname ret:"+nRet);
        
        if(nRet==0){
            name = reply.readString();
            Log.d(TAG,"tpname:"+name);
        }
        
        obj.recycle();
        reply.recycle();
        
        return name;
    }
    
    /**
     * Unlike most replies in this class, this one has no status integer: the first integer is the
     * count and that many frequencies follow. A count of zero or less yields an empty list.
     */
    public List<Integer> getValidFreq(){
        
        Parcel obj = null;
        Parcel reply = null;
        int nFreq;
        int nNum = 0;
        List<Integer> shownFreqList = new ArrayList<Integer>();

        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_VALID_FREQ);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nNum = reply.readInt();
        
        Log.d(TAG, "getValidFreq num: " + nNum);
        
        for (int i = 0; i < nNum; i++) {
            nFreq = reply.readInt();
            
            shownFreqList.add(nFreq);
        }
              
        obj.recycle();
        reply.recycle();
        
        return shownFreqList;
    }

    /**
     * Returns -1 without a request for a null type; otherwise returns whatever the helper reads
     * back for the preset count query, with the type value as its argument.
     */
    public int getPresetTPCount(EnNetworkType enNetworkType) {
        if (enNetworkType == null) {
            return -1;
        }

        Log.d(TAG, "getPresetTPCount deliverID="+enNetworkType.getValue());
        return excuteCommandGetII(CMD_PM_GET_PRESET_FREQUENCY_NUM, enNetworkType.getValue());
    }

    /**
     * Reads preset multiplexes for one network type from a start position and count, returning
     * null for a null type or a failed status. Here the enNetworkType argument, not a per-entry
     * type, chooses the layout, so every entry in one reply has the same shape. stLocalDeliver is
     * cast to the matching network class for each entry.
     */
    public List<Multiplex> getPresetTPList(EnNetworkType enNetworkType, Network stLocalDeliver, int nStartPos,
        int nStartNum) {
        Log.d(TAG, "getPresetTPList");
        
        if (enNetworkType == null) {
            return null;
        }
        
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        int nCount = 0;
        int i = 0;
          
        int nID = 0;
        List<Multiplex> stLocalMultiplexs = null;
        
        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_PRESET_FREQUENCY);
        obj.writeInt(enNetworkType.getValue());
        obj.writeInt(nStartPos);
        obj.writeInt(nStartNum);

        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
                
        if (nRet == 0) {
            stLocalMultiplexs = new ArrayList<Multiplex>();
            nCount = reply.readInt();

            Log.d(TAG, "getPresetTPList nCount=" + nCount);
            
            int nTempFreq = 0;
            int nTempVal = 0;
            
            DVBTChannelDot tmLocalDVBTChannelDot = null;
            
            DVBTNetwork localDVBTNetwork = null;
            DVBTChannelDot tmLocalISDBTChannelDot = null;
            DVBCNetwork localDVBCdeliver = null;

            DVBSTransponder tmLocalDVBSTransponder = null;
            DVBTChannelDot tmLocalTerChannelDot = null;
            DVBCChannelDot tmLocalCabChannelDot = null;

            // Modulation and version start at defaults and are overwritten only by branches that
            // read them; since the type is the same for every entry in one call, satellite and
            // fallback entries always keep Version_1.
            EnModulation enModulation = EnModulation.QAM64;
            
            EnVersionType enVersionType = EnVersionType.Version_1;
            
            for (i = 0; i < nCount; i++) {
                // The entry ID is read only to advance the reply; every multiplex built below is
                // given ID 0.
                nID = reply.readInt();
                
                // Satellite and terrestrial-family entries take four integers after the ID, and
                // the fallback takes three: frequency, a second value and modulation.
                if (enNetworkType == EnNetworkType.SATELLITE) {
                    nTempFreq = reply.readInt(); 
                    nTempVal = reply.readInt();
                 
                    DVBSTransponder.EnPolarity enPlority = DVBSTransponder.EnPolarity.valueOf(reply.readInt());
                    
                    reply.readInt();
                    tmLocalDVBSTransponder = new LocalDVBSTransponder((DVBSNetwork)stLocalDeliver, 0, nTempFreq,
                        nTempVal , enPlority, enVersionType);        
                    stLocalMultiplexs.add(tmLocalDVBSTransponder);

                } else if (enNetworkType == EnNetworkType.TERRESTRIAL) {
                    nTempFreq = reply.readInt(); 
                    nTempVal = reply.readInt();
                    enModulation = EnModulation.valueOf(reply.readInt());
                    enVersionType = EnVersionType.valueOf(reply.readInt());
                      
                    localDVBTNetwork = (DVBTNetwork)(stLocalDeliver);
                    tmLocalTerChannelDot =  new LocalDVBTChannelDot(localDVBTNetwork, 0, nTempFreq,
                        nTempVal, enModulation, enVersionType); 
 
                    stLocalMultiplexs.add(tmLocalTerChannelDot);
                } else if(enNetworkType == EnNetworkType.DTMB){
                    nTempFreq = reply.readInt(); 
                    nTempVal = reply.readInt();
                    enModulation = EnModulation.valueOf(reply.readInt());
                    enVersionType = EnVersionType.valueOf(reply.readInt());
                    localDVBTNetwork = (DVBTNetwork)(stLocalDeliver);
                    tmLocalDVBTChannelDot =  new LocalDTMBChannelDot(localDVBTNetwork, 0, nTempFreq,
                        nTempVal, enModulation, enVersionType); 
 
                    stLocalMultiplexs.add(tmLocalDVBTChannelDot);
                } else if(enNetworkType == EnNetworkType.ISDB_TER){
                    nTempFreq = reply.readInt(); 
                    nTempVal = reply.readInt();
                    enModulation = EnModulation.valueOf(reply.readInt());
                    enVersionType = EnVersionType.valueOf(reply.readInt());
                    
                    localDVBTNetwork = (DVBTNetwork)(stLocalDeliver);
                    tmLocalISDBTChannelDot =  new LocalISDBTChannelDot(localDVBTNetwork, 0, nTempFreq,
                            nTempVal, enModulation, enVersionType); 
                    stLocalMultiplexs.add(tmLocalISDBTChannelDot);
                } else {
                    nTempFreq = reply.readInt(); 
                    nTempVal = reply.readInt();
                    enModulation = EnModulation.valueOf(reply.readInt());
                    
                    localDVBCdeliver = (DVBCNetwork)(stLocalDeliver);
                    tmLocalCabChannelDot =  new LocalDVBCChannelDot(localDVBCdeliver, 0, nTempFreq,
                        nTempVal, enModulation, enVersionType); 
                    stLocalMultiplexs.add(tmLocalCabChannelDot);
                }
            }
        }
        
        Log.d(TAG, "getPresetTPList ead");
        obj.recycle();
        reply.recycle();
        return stLocalMultiplexs;
    }
    
    /**
     * Adds one multiplex under delivery nDeliver and, on status 0, writes the ID the service
     * returns back into that same object. The four integers after the type are frequency,
     * bandwidth, modulation and version for the terrestrial family; frequency, symbol rate,
     * polarity and 0 for satellite; and frequency, symbol rate, modulation and 0 for cable-style
     * objects. Enum ordinals are sent, so the declaration order of those enums is part of the
     * request.
     */
    public int addTP(EnNetworkType enNetworkType,int nDeliver ,final Multiplex multiplex) {
        Log.d(TAG, "addTP");
    
        if (multiplex == null || enNetworkType == null) {
            return -1;
        }

        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;

        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_SATELLITE_ADD_TP);
        obj.writeInt(nDeliver);
        obj.writeInt(enNetworkType.getValue());
        if (enNetworkType == EnNetworkType.TERRESTRIAL
                      || enNetworkType == EnNetworkType.DTMB
                      || enNetworkType == EnNetworkType.ISDB_TER
                      || enNetworkType == EnNetworkType.ATSC_T) {
            DVBTChannelDot tmTmp = (DVBTChannelDot)(multiplex);   
            obj.writeInt(tmTmp.getFrequency());
            obj.writeInt(tmTmp.getBandWidth());
            obj.writeInt(tmTmp.getModulation().ordinal());
            obj.writeInt(tmTmp.getVersion().ordinal());
        } else if (enNetworkType == EnNetworkType.SATELLITE) {
            LocalDVBSTransponder tmTmp = (LocalDVBSTransponder)(multiplex);     
            obj.writeInt(tmTmp.getFrequency());
            obj.writeInt(tmTmp.getSymbolRate());
            obj.writeInt(tmTmp.getPolarity().ordinal());
            obj.writeInt((0));           
        } else if ((multiplex instanceof LocalDVBCChannelDot)
                || (multiplex instanceof LocalATSCCChannelDot)){
            // This branch is chosen by the object's class rather than the type argument; a
            // multiplex of any other class leaves nothing after the type value in the request.
            DVBCChannelDot TmTmp = (DVBCChannelDot)(multiplex);
            obj.writeInt(TmTmp.getFrequency());
            obj.writeInt(TmTmp.getSymbolRate());
            obj.writeInt(TmTmp.getModulation().ordinal());
            obj.writeInt((0));
        } 

        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();

        if (nRet == 0) {
            // The write-back picks its cast from the type argument: LocalDVBSTransponder for
            // satellite, DVBTChannelDotImpl for the terrestrial family, DVBCChannelDotImpl
            // otherwise, so the multiplex must be of that class or a ClassCastException is thrown
            // after the service has already added it.
            if (enNetworkType == EnNetworkType.SATELLITE) {
                LocalDVBSTransponder tmTmp = (LocalDVBSTransponder)(multiplex);
                tmTmp.setID(reply.readInt());
            } else if (enNetworkType == EnNetworkType.TERRESTRIAL
                      || enNetworkType == EnNetworkType.DTMB
                      || enNetworkType == EnNetworkType.ISDB_TER 
                      || enNetworkType == EnNetworkType.ATSC_T) {
                DVBTChannelDotImpl tmTmp = (DVBTChannelDotImpl)(multiplex);
                tmTmp.setID(reply.readInt());
            } else {
                DVBCChannelDotImpl tmTmp = (DVBCChannelDotImpl)(multiplex);
                tmTmp.setID(reply.readInt());
            }
        }
        
        obj.recycle();
        reply.recycle();
       
        return nRet;
    }

    /**
     * Deletes one transponder by ID through the inherited helper, whatever its network type.
     */
    public int removeTPByID(int nTPID) {
        Log.d(TAG, "removeTPByID");
        return excuteCommand(CMD_PM_DEL_SATELLITE_TP, nTPID);
    }
    
    /**
     * Overwrites a satellite transponder by sending its ID, the satellite type value, frequency,
     * rate, polarity and a trailing 0; the argument must be non-null because its fields are read
     * directly.
     */
    public int editSatelliteTP(SatelliteTpInfo stSatelliteTpInfo) {
        Log.d(TAG, "editSatelliteTP");
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;

        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_SET_SATELLITE_TP);
        obj.writeInt(stSatelliteTpInfo.nTPID);
        obj.writeInt(EnNetworkType.SATELLITE.getValue());
        obj.writeInt(stSatelliteTpInfo.nFreq);
        obj.writeInt(stSatelliteTpInfo.nRate);
        
        obj.writeInt(stSatelliteTpInfo.nPol);
        obj.writeInt(0);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        obj.recycle();
        reply.recycle();
      
        return nRet;
    }
    
    /**
     * Delegates to editDVBTTP with the terrestrial type; the DTMB and ISDB-T variants below differ
     * only in that type value.
     */
    public int editTerrestrialTP(DVBTTpInfo stDVBTTpInfo) {
        Log.d(TAG, "editTerrestrialTP");      
        return editDVBTTP(stDVBTTpInfo,EnNetworkType.TERRESTRIAL);
    }
    
    public int editDTMBTP(DVBTTpInfo stDTMBTpInfo){
        Log.d(TAG,"editDTMBTP");
        return editDVBTTP(stDTMBTpInfo,EnNetworkType.DTMB);
    }
    
    public int editISDBTTP(DVBTTpInfo stISDBTpInfo){
        Log.d(TAG,"editISDBTTP");
        return editDVBTTP(stISDBTpInfo,EnNetworkType.ISDB_TER);
    }
    
    /**
     * Uses the same command code as editSatelliteTP but with the cable type value, putting the
     * modulation in the slot where the satellite edit sends polarity.
     */
    public int editCableTP(DVBCTpInfo stDVBCTpInfo) {
        Log.d(TAG, "editCableTP");
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;

        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_SET_SATELLITE_TP);
        obj.writeInt(stDVBCTpInfo.nTPID);
        obj.writeInt(EnNetworkType.CABLE.getValue());
        obj.writeInt(stDVBCTpInfo.nFreq);
        obj.writeInt(stDVBCTpInfo.nRate);
        
        obj.writeInt(stDVBCTpInfo.nMod);
        obj.writeInt(0);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        obj.recycle();
        reply.recycle();
        
        return nRet;
    }
    
    /**
     * Unfiltered form: a null name keeps every entry the service returns.
     */
    public List<Network> getDeliverSystemList(EnNetworkType networkType,
            int nStartPos, int nStartNum) {
        return getDeliverSystemList(networkType, nStartPos, nStartNum, null);
    }
    
    /**
     * Lists delivery systems of one network type, returning null for a null type or a failed
     * status. Each reply entry is ID, row ID, a use flag and a name, plus a position integer for
     * satellites, and the flag becomes true only when it is exactly 1. Any type not named in the
     * chain below, including cable, is built as a Cable.
     */
    public List<Network> getDeliverSystemList(EnNetworkType networkType,
            int nStartPos, int nStartNum,String filterName) {
        if (networkType == null) {
            return null;
        }
        
        Log.d(TAG, "getDeliverSystemList networkType= " + networkType.getValue() 
            + " nPos=" + nStartPos + ",nNum=" + nStartNum);
        
        // RF is answered locally without a request: a one-element list holding a single RF entry
        // when nStartPos is 0, and null for any other start, so paging past the first RF page ends
        // in null rather than an empty list.
        if (networkType == EnNetworkType.RF) {
            List<Network> deliveries = null;
            RF rf;
            if(nStartPos==0){
                deliveries = new ArrayList<Network>();
                rf = new RF(0, "RF", false);
                deliveries.add(rf);
            }            
            return deliveries;
        }
        
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        int i = 0;
        int nCount = 0;
        List<Network> delivers = null;

        int nID = 0;
        int rowId = 0;
        int nTemp = 0;
        int nTemp2 = 0;
        String szName = null;

        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_DELIVER_SYSTEM_LIST);
        obj.writeInt(networkType.getValue());
        obj.writeInt(nStartPos);
        obj.writeInt(nStartNum);

        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        if (nRet == 0) {
            delivers = new ArrayList<Network>();
            nCount = reply.readInt();
            
            for (i = 0; i < nCount; i++) {
                nID = reply.readInt();
                rowId = reply.readInt();
                nTemp = reply.readInt();
                szName = reply.readString();
                // With a filter, entries whose name differs ignoring case are skipped, so filter
                // "abc" keeps an entry named "ABC"; a null name never matches a non-null filter. A
                // skipped satellite's trailing position must still be read, or the next entry
                // would start one integer early.
                if (filterName != null && !filterName.equalsIgnoreCase(szName)) {
                    if (networkType == EnNetworkType.SATELLITE) {
                        reply.readInt();//position of the skipped satellite
                    }
                    continue;
                }
                if (networkType == EnNetworkType.SATELLITE) {
                    nTemp2 = reply.readInt();//position
                    Satellite satellite = new Satellite(nID, rowId,
                            nTemp2,szName, 1 == nTemp ? true : false);
                    delivers.add(satellite); 
                } else if (networkType == EnNetworkType.TERRESTRIAL) {
                    Terrestrial terrestrial = new Terrestrial(nID, rowId, szName,
                    1 == nTemp ? true : false);
                    delivers.add(terrestrial);
                } else if (networkType == EnNetworkType.DTMB) {
                    DTMB dtmb = new DTMB(nID, rowId, szName,
                    1 == nTemp ? true : false);
                    delivers.add(dtmb);
                }  else if (networkType == EnNetworkType.ISDB_TER) {
                    ISDBT isdb= new ISDBT(nID, rowId, szName,
                    1 == nTemp ? true : false);
                    delivers.add(isdb);
                } else if (networkType == EnNetworkType.ATSC_T) {
                    ATSCT atsct= new ATSCT(nID, rowId, szName,
                    1 == nTemp ? true : false);
                    delivers.add(atsct);
                } else if (networkType == EnNetworkType.ATSC_CAB) {
                    ATSCC atscc= new ATSCC(nID, rowId, szName,
                    1 == nTemp ? true : false);
                    delivers.add(atscc);
                } else{
                    Cable cable = new Cable(nID, rowId, szName,
                    1 == nTemp ? true : false);
                    delivers.add(cable);
                }
            }        
        }
        
        obj.recycle();
        reply.recycle();
        
        return delivers;
    }
    
    /**
     * Returns -1 without a request for a null satellite. Only the name and the longitude come from
     * the argument; every other slot is a fixed integer whose count and order must stay as
     * written. On status 0 the ID the service assigns is stored into the satellite object.
     */
    public int addSatellite(Satellite satellite) {
        Log.d(TAG, "addSatellite");
        if (satellite == null) {
            return -1;
        }
        
        Parcel request = null;
        Parcel reply = null;
        int nRet = 0;
        
        request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PM_ADD_SATELLITE);
        request.writeInt(0);
        request.writeString(satellite.getName());
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(1);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(satellite.getLongitude());
        request.writeInt(0);
         
        reply = Parcel.obtain();
        invokeex(request, reply);
        nRet = reply.readInt();

        if (nRet == 0) {
            satellite.setID(reply.readInt());
        }
        
        request.recycle();
        reply.recycle();

        return nRet;
    }
    
    /**
     * Deletes one delivery system by its ID through the inherited helper.
     */
    public int removeDeliverSystem(int nSatID) {
        Log.d(TAG, "removeDeliverSystem");
        return excuteCommand(CMD_PM_DEL_SATELLITE, nSatID);
    }
    
    public int removeAllSatellite() {
        Log.d(TAG, "removeAllSatellite");
        return excuteCommand(CMD_PM_DEL_ALL_SATELLITE);
    }
    
    /**
     * Deletes every transponder under the given satellite ID; the satellite entry itself is left
     * to removeDeliverSystem.
     */
    public int removeSatAllTP(int nSatID) {
        Log.d(TAG, "removeSatAllTP satID: " + nSatID);
        return excuteCommand(CMD_PM_DEL_SATELLITE_ALL_TP, nSatID);
    }
    
    /**
     * Sends the satellite type value, ID, position and selection as 1 or 0, then the name's length
     * followed by the name; satName must be non-null because its length is taken first.
     * editDeliverSystem uses the same command without the position field.
     */
    public int editSatellite(int nSatID,int nPosition, boolean bSelected,String satName) {
        Log.d(TAG, "editSatellite " + nSatID + "isSelected= " + bSelected);   
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        
        obj = Parcel.obtain();        
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_SET_DELIVERY_EXTERN);
        obj.writeInt(EnNetworkType.SATELLITE.getValue());
        obj.writeInt(nSatID);
        obj.writeInt(nPosition);
        obj.writeInt(bSelected ? 1 : 0);
        obj.writeInt(satName.length());
        obj.writeString(satName);
        reply = Parcel.obtain();        
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        obj.recycle();
        reply.recycle();
        
        return nRet;
    }

    /**
     * Fills the given antenna from the service's record for its satellite ID and returns the
     * status; returns -1 without a request for a null antenna. Sixteen integers are read in the
     * order editAntenna writes them.
     */
    public int getAntennaData(LocalAntenna stLocalAntenna) {
        Log.d(TAG, "getAntennaData");
        Parcel obj = null;
        int nRet = -1;
        
        if (stLocalAntenna == null) {
            return nRet;
        }
        
        obj = Parcel.obtain();        
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_SATELLITE_ANTENNA_INFO);
        obj.writeInt(stLocalAntenna.getSatelliteID());
        
        Parcel reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
                       
        if (nRet == 0) {
            LNBData stLNBData = new LNBData();
            stLNBData.setLNBTYPE(EnLNBType.valueOf(reply.readInt()));
            stLNBData.setLowLO(reply.readInt());
            stLNBData.setHighLO(reply.readInt());
            stLNBData.setLNBBAND(EnLNBBand.valueOf(reply.readInt()));

            stLNBData.setUNISCRNO(EnUNISCRNO.valueOf(reply.readInt()));
            stLNBData.setUNISCRFREQ(reply.readInt());
            stLNBData.setUNISATID(EnUNISatID.valueOf(reply.readInt()));

            EnLNBVoltageSwitch enLNBVoltageSwitch = EnLNBVoltageSwitch.valueOf(reply.readInt());
            EnSwitchType en22KSwitch = EnSwitchType.valueOf(reply.readInt());
            EnToneBurstSwitchType enToneBurst = EnToneBurstSwitchType.valueOf(reply.readInt());
            EnDiSEqCType enDiSEqCType = EnDiSEqCType.valueOf(reply.readInt());
            EnDiSEqC10Port enDiSEqC10Port = EnDiSEqC10Port.valueOf(reply.readInt());
            EnDiSEqC11Port enDiSEqC11Port = EnDiSEqC11Port.valueOf(reply.readInt());
            EnMotorType enMotorType = EnMotorType.valueOf(reply.readInt());
            int nLongitude = reply.readInt();
            int nMotorPosition = reply.readInt();

            // Switch type NONE, LNB power ON and filter polarity H are not in the reply and are
            // fixed here; editAntenna does not send them either, so a read-then-edit cycle never
            // carries those three settings.
            stLocalAntenna.setData(en22KSwitch,
                    enToneBurst,
                    EnSwitchType.NONE,
                    EnLNBPowerSwitch.ON,
                    stLNBData,
                    enDiSEqCType,
                    enDiSEqC10Port,
                    EnFilterPolarity.H,
                    enDiSEqC11Port,
                    enMotorType,
                    nMotorPosition,
                    nLongitude, enLNBVoltageSwitch);

            printAntennaInfo(stLocalAntenna);
        }
       
        obj.recycle();
        reply.recycle();
        
        return nRet;      
    }
    
    /**
     * Builds a fresh antenna for the satellite ID and returns it only when getAntennaData reports
     * status 0; any other status gives null.
     */
    public Antenna getAntenna(int nSatID) {
        Log.d(TAG, "getAntenna");

        LocalAntenna localAntenna = new LocalAntenna(nSatID);
        Antenna antenna = null;
        int nRet = -1;
        
        nRet = getAntennaData(localAntenna);
        
        if ((nRet == 0) && (localAntenna instanceof Antenna)) {
            antenna = localAntenna;
        }
        
        return antenna;
    }
    
    /**
     * Writes the antenna in the same sixteen-integer order getAntennaData reads, and returns the
     * status or -1 for a null antenna. Enum values go out as ordinals, so each enum's declaration
     * order is part of the request. The LNB data and every enum getter must return non-null, since
     * ordinal() is called on each.
     */
    public int editAntenna(LocalAntenna stAntenna) {
        Log.d(TAG, "editAntenna 22");
        Parcel obj = null;
        LNBData stLNBData = null;    
        int nRet = 0; 
        
        if (stAntenna == null) {
            return -1;
        }
    
        obj = Parcel.obtain();        
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_SET_SATELLITE_ANTENNA_INFO);
        obj.writeInt(stAntenna.getSatelliteID());

        stLNBData = stAntenna.getLNBData();

        obj.writeInt(stLNBData.getLNBTYPE().ordinal());
        obj.writeInt(stLNBData.getLowLO());
        obj.writeInt(stLNBData.getHighLO());
        obj.writeInt(stLNBData.getLNBBAND().ordinal());

        obj.writeInt(stLNBData.getUNISCRNO().ordinal());
        obj.writeInt(stLNBData.getUNISCRFREQ());
        obj.writeInt(stLNBData.getUNISATID().ordinal());
        obj.writeInt(stAntenna.getLNBVoltage().ordinal());

        obj.writeInt(stAntenna.get22KSwitch().ordinal());
        obj.writeInt(stAntenna.getToneBurstSwtich().ordinal());
        obj.writeInt(stAntenna.getDiSEqCType().ordinal());
        obj.writeInt(stAntenna.getDiSEqC10Port().ordinal());

        obj.writeInt(stAntenna.getDiSEqC11Port().ordinal());
        obj.writeInt(stAntenna.getMotorType().ordinal());
        obj.writeInt(stAntenna.getLongitude());
        obj.writeInt(stAntenna.getMotorPositionID());
        
        Log.e(TAG, "getPolarity=" + stAntenna.getPolarity());
        Log.e(TAG, "getDiSEqC10Port=" + stAntenna.getDiSEqC10Port());
        Log.e(TAG, "getMotorType=" + stAntenna.getMotorType());
        Parcel reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        obj.recycle();
        reply.recycle();
              
        return nRet;
    }
    
    /**
     * Asks the service to create a channel on the multiplex with the given ID and returns the new
     * node, or null for a null multiplex or a failed status. As in getChannelByID the extended
     * record is fetched second, keyed by the new node's channel ID, but this request carries only
     * that ID and mLang is not refreshed.
     */
    public ChannelNode createChannel(Multiplex localMultiplex) {
        if (localMultiplex == null) {
            return null;
        }
        
        Log.d(TAG, "createChannel:" + localMultiplex.getID());
        Parcel reply = null;
        Parcel obj = null;
        int nRet = 0;
        ChannelNode channelNode = null;
        boolean hasChannel = false;
        
        obj = Parcel.obtain();
        reply = Parcel.obtain();
        
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_CREATE_CHANNEL);
        obj.writeInt(localMultiplex.getID());
        
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        if (nRet == 0) {
            hasChannel = true;
            channelNode = new ChannelNode();
            pmGetChannelNodeByReply(channelNode, reply);
        }
        
        obj.recycle();
        reply.recycle();
        
        //查询节目的扩展信息
        if (hasChannel) {
            Parcel obj1 = Parcel.obtain();
            Parcel reply1 = Parcel.obtain();
 
            obj1.writeInterfaceToken("hisi.dtv.IDTVService");           
            obj1.writeInt(CMD_PM_GET_CHANNEL_EXTERN_BY_ID);
            obj1.writeInt(channelNode.channelID);
                
            invokeex(obj1, reply1);
            nRet = reply1.readInt();
            
            Log.d(TAG, "CMD_PM_GET_CHANNEL_EXTERN_BY_ID ret = " + nRet);
            if (nRet == 0) {
                pmGetChannelNodeExternByReply(channelNode, reply1);
            }
            
            obj1.recycle();
            reply1.recycle(); 
        }
        return channelNode;
    }

    /**
     * Sends the table's ordinal with 0 as the ID; the two-argument form sends a caller-given ID
     * instead. Because the ordinal is sent, the order of EnTableType constants is part of the
     * request, and enTable must be non-null.
     */
    public int saveTable(EnTableType enTable) {
        Log.d(TAG, "saveTable:" + enTable.ordinal());
        return excuteCommand(CMD_PM_SAVE_TABLE, enTable.ordinal(), 0);
    }

    public int saveTable(EnTableType enTable, int nID) {
        Log.d(TAG, "saveTable:" + enTable.ordinal());
        return excuteCommand(CMD_PM_SAVE_TABLE, enTable.ordinal(), nID);
    }

    /**
     * Sends only the table ordinal; enTable must be non-null.
     */
    public int clearTable(EnTableType enTable) {
        Log.d(TAG, "clearTable : " + enTable.ordinal());
        return excuteCommand(CMD_PM_CLEAR_TABLE, enTable.ordinal());
    }
        
    /**
     * Sends only the table ordinal, like clearTable, with the restore code.
     */
    public int restoreTable(EnTableType enTable) {
        Log.d(TAG, "restoreTable :" + enTable.ordinal());
        return excuteCommand(CMD_PM_RESTORE_TABLE, enTable.ordinal());
    }
    
    /**
     * The group type is sent unconverted. Returns an empty string on failure, so a failure and an
     * empty name look the same.
     */
    public String getChannelGroupName(int nGroupType) {
        String channelGroupName = "";
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        
        Log.d(TAG, "getChannelGroupName groupType = " + nGroupType);
        
        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_GET_CHANNEL_GROUP_NAME); 
        obj.writeInt(nGroupType);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        if (nRet == 0) {
            channelGroupName = reply.readString();
        }
        
        obj.recycle();
        reply.recycle();
        
        return channelGroupName; 
    }

    /**
     * Sends the raw group type and the new name; returns the service status unchanged.
     */
    public int setChannelGroupName(int nGroupType, String szGroupName) {
        Log.d(TAG, "setChannelGroupName groupType = " + nGroupType + "name = " + szGroupName);
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        
        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_SET_CHANNEL_GROUP_NAME); 
        obj.writeInt(nGroupType);
        obj.writeString(szGroupName);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        obj.recycle();
        reply.recycle();
        
        return nRet;
    }

    /**
     * Writes the converted group type and position, then the two integers in argument order, and
     * returns the status.
     */
    public int moveChannel(int groupType, int sourceChannelID, int targetPostion) {
        Log.d(TAG, "moveChannel groupType = " + groupType + "channelid = "
                + sourceChannelID + "destIndex = " + targetPostion);
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        
        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_CHANNEL_MOVE_TO); 
        obj.writeInt(conv2ServerType(groupType));
        obj.writeInt(conv2ServerPos(groupType));
        obj.writeInt(sourceChannelID);
        obj.writeInt(targetPostion);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        obj.recycle();
        reply.recycle();
        
        return nRet;
    }

    /**
     * Same layout as moveChannel with the swap code: converted group pair, then the two integers
     * in argument order.
     */
    public int swapChannel(int groupType, int sourceIndex, int destIndex) {
        Log.d(TAG, "swapChannel groupType = " + groupType + "srcIndex = "
                + sourceIndex + "destIndex = " + destIndex);
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        
        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_CHANNEL_SWAP); 
        obj.writeInt(conv2ServerType(groupType));
        obj.writeInt(conv2ServerPos(groupType));
        obj.writeInt(sourceIndex);
        obj.writeInt(destIndex);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        obj.recycle();
        reply.recycle();
        
        return nRet;
    }

    /**
     * Returns -1 without a request for a null channel; otherwise sends the channel's ID and the
     * group type unconverted.
     */
    public int setDefaultOpenChannel(Channel channel, int nGroupType) {
        Log.d(TAG, "setDefaultOpenChannel groupType = " + nGroupType);
        
        if (channel == null) {
            return -1;
        }

        return excuteCommand(CMD_PM_SET_DEFAULT_OPEN_CHANNEL, 
            channel.getChannelID(), nGroupType);
    }

    /**
     * Reads the value through the helper with the last-channel code and no argument.
     */
    public int getDefaultOpenChannel() {
        return excuteCommandGetII(CMD_PM_GET_LAST_CHANNEL_ID);
    }

    /**
     * A -1 from the helper becomes 1, so callers never receive -1; every other value, including
     * other negatives, passes through unchanged.
     */
    public int getDefaultOpenGroupType() {
        int nRet = excuteCommandGetII(CMD_PM_GET_DEFAULT_OPEN_GROUP_TYPE);
        Log.d(TAG, "getDefaultOpenGroupType ret = " + nRet);
        
        if (nRet == -1) {
            nRet = 1;
        }
        
        return nRet;
    }

    /**
     * Sends the mapped sort type and isAscend as 1 or 0, and returns the service status.
     */
    public int sort(int nType, boolean isAscend) {
        Log.d(TAG, "sort channel :" + nType);
        int nSortType = 0;
        int nCmd = 0;
        int nRet = 0;
        
        // Maps the caller's choice 0 to 8 onto the service's sort type: 0→5, 1→1, 2→6, 3→8, 4→0,
        // 5→3, 6→7, 7→9, 8→10. Any other choice leaves the type at 0 and so sorts exactly as
        // choice 4 does. For example choice 2 becomes 6, outside 0 to 4, and goes out with the
        // extended command, while choice 1 stays 1 and uses the basic one.
        if (nType == 0) {
            nSortType = 5;
        } else if (nType == 1) {
            nSortType = 1;
        } else if (nType == 2) {
            nSortType = 6;
        } else if (nType == 3) {
            nSortType = 8;
        } else if (nType == 4) {
            nSortType = 0;
        } else if (nType == 5) {
            nSortType = 3;
        } else if (nType == 6) {
            nSortType = 7;
        } else if (nType == 7) {
            nSortType = 9;
        } else if (nType == 8) {
            nSortType = 10;
        }
         
        // sort types 0..4 use the basic sort command, the others the extended one
        if ((nSortType >= 0) && (nSortType <= 4)) {
            nCmd = CMD_PM_CHANNEL_SORT;
        } else {
            nCmd = CMD_PM_CHANNEL_SORT_EXTERN;
        }
        
        Parcel obj = null;
        Parcel reply = null;
        
        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(nCmd); 
        obj.writeInt(nSortType);
        obj.writeInt(isAscend ? 1 : 0);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        obj.recycle();
        reply.recycle();   
    
        return nRet;
    }
   
    /**
     * Forwards only nType and isAscend to sort.
     */
    public int sortProgramView(int enInvokeView, int nType, boolean isAscend) {
        return sort(nType, isAscend);
    }
      
    /**
     * Sends the enum's ordinal and returns the group types listed in the reply; on failure the
     * list is empty, never null. useGroupType must be non-null.
     */
    public List<Integer> getUseGroups(EnUseGroupType useGroupType) {
        Log.d(TAG, "useGroupType = " + useGroupType);
        Parcel obj = null;
        Parcel reply = null;
        int nGroupType = 0;
        int nRet = 0;
        int nGroupCount = 0;
        
        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_USE_GROUPS);
        obj.writeInt(useGroupType.ordinal());
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        Log.d(TAG, "ret = " + nRet);
        Log.d(TAG, "CMD_PM_GET_USE_GROUPS = " + CMD_PM_GET_USE_GROUPS);
        List<Integer> nUseGroups = new ArrayList<Integer>();
        if (nRet == 0) {
            nGroupCount = reply.readInt();
            Log.d(TAG, "groupCount = " + nGroupCount);
            
            for (int i = 0; i < nGroupCount; i++) {
                nGroupType = reply.readInt();
                nUseGroups.add(nGroupType);
            }
        }
        
        obj.recycle();
        reply.recycle();
        
        return nUseGroups;      
    }
    
    /**
     * Writes a full channel record back: language code, the channel ID, then the base layout that
     * pmGetChannelNodeByReply reads, starting with network type and channel ID again. Volume,
     * audio channel and audio index fill the three slots that reader skips, so this writer and
     * that reader must change together.
     */
    private int setChannelExtern(ChannelNode channelNode, int volume, int audioChannel, int audioIndex, int nNetworkType) {
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        
        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_SET_CHANNEL_EXTERN); 
        obj.writeString(mLang);
        obj.writeInt(channelNode.channelID);
        obj.writeInt(nNetworkType);
        obj.writeInt(channelNode.channelID);
        obj.writeString(channelNode.orignalServiceName);
        obj.writeInt(channelNode.TSID);
        obj.writeInt(channelNode.bCAMode);
        obj.writeInt(channelNode.LCN);

        // Bits 0, 1 and 2 of the packed editTag are split back into three 1-or-0 values; for
        // example editTag 6 (binary 110) sends 0, 1, 1.
        int bHide = (channelNode.editTag & 0x0001) > 0 ? 1 : 0;
        int bSkip = (channelNode.editTag & 0x0002) > 0 ? 1 : 0;
        int bLock = (channelNode.editTag & 0x0004) > 0 ? 1 : 0;
        obj.writeInt(bHide);
        obj.writeInt(bSkip);
        obj.writeInt(bLock);
        // The fourth flag slot is always sent as 0, so bit 3 of editTag is never written back.
        obj.writeInt(0);

        obj.writeInt(channelNode.tempFlag);
        obj.writeInt(volume);
        obj.writeInt(audioChannel);

        obj.writeInt(channelNode.puChannelStatus);
        obj.writeInt(audioIndex);
        obj.writeInt(channelNode.favorTag);
        obj.writeInt(channelNode.sortTag);

        obj.writeInt(channelNode.origNetworkID);
        obj.writeInt(channelNode.serviceID);
        obj.writeInt(channelNode.serviceType);
        obj.writeInt(channelNode.hasScheduleEPG);

        obj.writeInt(channelNode.hasPFEPG);
        obj.writeInt(channelNode.AudPid);
        obj.writeInt(channelNode.VidPid);
        obj.writeInt(channelNode.PmtPid);

        obj.writeInt(channelNode.PcrPID);
        obj.writeInt(channelNode.VidType);
        obj.writeInt(channelNode.AudType);
        obj.writeInt(channelNode.runningStatus);
       
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
       
        obj.recycle();
        reply.recycle();
        
        Log.d(TAG, "editChannel ret = " + nRet);
        
        return nRet;
    }
    
    /**
     * Re-reads the channel's current base record to recover the network type, volume, audio
     * channel and audio index, which the node does not keep, then writes the whole record through
     * setChannelExtern. If the read fails, all four stay 0 and are written as 0. mLang is
     * refreshed first because setChannelExtern sends it; channelNode must be non-null with its
     * channel ID set.
     */
    public int editChannel(ChannelNode channelNode) {
        Log.d(TAG, "editChannel : " + channelNode.orignalServiceName);

        mLang = mCfgCommandExecutor.cfgGetLang();
        int nRet = 0;
        int nNetworkType = 0;
        int volume = 0;
        int audioChannel = 0;
        int audioIndex = 0;

        Parcel obj = null;
        Parcel reply = null;
        
        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_GET_CHANNEL_BY_ID); 
        Log.d(TAG, "channelID : " + channelNode.channelID);
        obj.writeInt(channelNode.channelID);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
 
        Log.d(TAG, "getChannelByID ret = " + nRet);
        if (nRet == 0) {
          // Walks the base record by hand; the skipped reads must stay in step with
          // pmGetChannelNodeByReply or volume and the audio values would come from the wrong
          // slots.
          nNetworkType = reply.readInt();//network type
          reply.readInt();//channel id
          reply.readString();//name
          reply.readInt();//tsid
          reply.readInt();//bcamode
          reply.readInt();//lcn
          reply.readInt();//bHide
          reply.readInt();//bSkip
          reply.readInt();//bLock
          reply.readInt();//fourth edit flag
          reply.readInt();//temp flag
          volume = reply.readInt();
          audioChannel = reply.readInt();
          reply.readInt();//channel status
          audioIndex = reply.readInt();
        }
        
        obj.recycle();
        reply.recycle();
        
        return setChannelExtern(channelNode, volume, audioChannel, audioIndex, nNetworkType);
    }
    
    /**
     * Rebuilds the given group from the filter; the group type is sent unconverted and localFilter
     * with its enTVRadioFilter must be non-null. Returns the service status.
     */
    public int rebuildGroup(int groupType, LocalFilter localFilter) {
        Log.d(TAG, "rebuildGroup: groupType = " + groupType);
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        
        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_REBUILD_GROUP);
        obj.writeInt(groupType);
     
        obj.writeInt(localFilter.baseGroupType);
        obj.writeInt(localFilter.enTVRadioFilter.getValue());
        obj.writeInt(localFilter.editTagFilter);

        obj.writeInt(localFilter.CAFilter);
        obj.writeInt(localFilter.favFilter);
        obj.writeString(localFilter.firstChar);

        obj.writeString(localFilter.firstNumber);
        obj.writeString(localFilter.otherFirstChar);
        obj.writeString(localFilter.serviceName);
        Log.d(TAG, "serviceName = " + localFilter.serviceName);
        obj.writeInt(localFilter.signalType);

        obj.writeInt(localFilter.deliverySystemRowID);
        obj.writeInt(localFilter.TunerID);
        obj.writeInt(localFilter.mtpRowID);
        obj.writeInt(localFilter.networkID);
        
        // The two CI fields end this request where getChannelGroup sends the service-name flag
        // instead.
        obj.writeInt(localFilter.ciType);
        obj.writeInt(localFilter.ciOpRowId);

        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
  
        obj.recycle();
        reply.recycle();
        
        return nRet;
    }

    /**
     * Asks the service to regenerate every group; no argument follows the command code.
     */
    public int rebuildAllGroup() {
        Log.v(TAG, "rebuildAllGroup");
        
        return excuteCommand(CMD_PM_REBUILD_ALL_GROUP);
    }

    /**
     * Returns the helper's result for the channel's transponder ID query, with the channel ID as
     * its argument.
     */
    public int getTPIDByChannelID(int nId) {
        Log.v(TAG, "getTPIDByChannelID");
        
        return excuteCommandGetII(CMD_PM_GET_TP_ID_BY_CHANNEL_ID, nId);
    }

    /**
     * Reads a fixed nine-integer record after the status whatever the type: network type, ID,
     * delivery ID, frequency, symbol rate, polarity, version, bandwidth and modulation. The
     * delivery ID is resolved through getDeliverSystemByID, a nested round trip made while this
     * reply is still open, and the multiplex class is chosen from the type together with that
     * network's class. When no case matches, the result is null.
     */
    public Multiplex getTPByID(int nTPID) {
        Log.d(TAG, "getTPByID: tpID = " + nTPID);
        Parcel obj = null;
        Parcel reply = null;
        int nID = 0;
        int nFreq = 0;
        int nSymbleRate = 0;
        int nBandWidth = 0;
        int nRet = 0;
        DVBSTransponder.EnPolarity enPlority = null;
        EnVersionType enVersionType = null;
        EnModulation enModulation = null;
        Network tmNetWork = null;
        int nNetWorkType = 0;

        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_TP_BY_ID);
        obj.writeInt(nTPID);

        Multiplex tpMultiplex = null;
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();

        if (nRet == 0) {
            nNetWorkType = reply.readInt();
            nID = reply.readInt();
            tmNetWork = getDeliverSystemByID(reply.readInt());
            nFreq = reply.readInt();
            nSymbleRate = reply.readInt();
            enPlority = DVBSTransponder.EnPolarity.valueOf(reply.readInt());
            enVersionType = EnVersionType.valueOf(reply.readInt());
            nBandWidth = reply.readInt();
            enModulation = EnModulation.valueOf(reply.readInt());
            // The first case whose type and network class both match wins; a type that disagrees
            // with the resolved network's class falls through to the later cases.
            if (EnNetworkType.SATELLITE == EnNetworkType.valueOf(nNetWorkType) && tmNetWork instanceof Satellite) {
                tpMultiplex = new LocalDVBSTransponder((Satellite) tmNetWork, nID, nFreq, nSymbleRate, enPlority,
                    enVersionType);
            } else if (EnNetworkType.TERRESTRIAL == EnNetworkType.valueOf(nNetWorkType) && tmNetWork instanceof Terrestrial) {
                tpMultiplex = new LocalDVBTChannelDot((Terrestrial) tmNetWork, nID, nFreq, nBandWidth,
                    enModulation, enVersionType);
            } 
            else if (EnNetworkType.DTMB == EnNetworkType.valueOf(nNetWorkType) && tmNetWork instanceof DTMB) {
                tpMultiplex = new LocalDTMBChannelDot((DTMB) tmNetWork, nID, nFreq, nBandWidth,
                    enModulation, enVersionType);
            }else if (EnNetworkType.ISDB_TER == EnNetworkType.valueOf(nNetWorkType) && tmNetWork instanceof ISDBT) {
                tpMultiplex = new LocalISDBTChannelDot((ISDBT) tmNetWork, nID, nFreq, nBandWidth,
                    enModulation, enVersionType);
            } 
            else if (EnNetworkType.ATSC_T == EnNetworkType.valueOf(nNetWorkType) && tmNetWork instanceof ATSCT) {
                // ATSC multiplexes are built with ID 0 and bandwidth 0 in place of the values read
                // above.
                tpMultiplex = new LocalATSCTChannelDot((ATSCT) tmNetWork, 0, nFreq, 0,
                    enModulation, enVersionType);
            }
            else if (EnNetworkType.ATSC_CAB == EnNetworkType.valueOf(nNetWorkType) && tmNetWork instanceof ATSCC) {
                tpMultiplex = new LocalATSCCChannelDot((ATSCC) tmNetWork, 0, nFreq, 0,
                    enModulation, enVersionType);
            } else if (tmNetWork instanceof Cable) {
                // This last case checks only the network's class, so any type whose delivery
                // system resolves to a Cable ends up here.
                tpMultiplex = new LocalDVBCChannelDot((Cable) tmNetWork, nID, nFreq, nSymbleRate, enModulation,
                    enVersionType);
            }
        } else {
            Log.e(TAG, "getTPByID fail nRet = " + nRet);
        }
        obj.recycle();
        reply.recycle();
        return tpMultiplex;
    }

    /**
     * Returns the network object for a delivery ID, or null on failure. The reply holds type, ID,
     * use flag and name, plus a position for satellites, and types not listed fall back to Cable.
     * No row ID is read here, so these objects use the constructors without it, unlike
     * getDeliverSystemList.
     */
    public Network getDeliverSystemByID(int nID) {
        Log.d(TAG, "getDeliverSystemByID: deliverID = " + nID);
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_DELIVERY_BY_ID);
        obj.writeInt(nID);
        Network tmNetWork = null;
        reply = Parcel.obtain();
        invokeex(obj, reply);

        nRet = reply.readInt();
        if (nRet == 0) {
            int nNetWorkType = reply.readInt();
            int nTmpID = reply.readInt();
            int nUse = reply.readInt();
            String szName = reply.readString();
            if (EnNetworkType.SATELLITE == EnNetworkType.valueOf(nNetWorkType)) {
                final int nPosition = reply.readInt();
                tmNetWork = new Satellite(nTmpID, nPosition, szName, 1 == nUse ? true : false);
            } else if (EnNetworkType.TERRESTRIAL == EnNetworkType.valueOf(nNetWorkType)) {
                tmNetWork = new Terrestrial(nTmpID, szName, 1 == nUse ? true : false);
            } else if (EnNetworkType.DTMB == EnNetworkType.valueOf(nNetWorkType)) {
                tmNetWork = new DTMB(nTmpID, szName, 1 == nUse ? true : false);
            } 
            else if (EnNetworkType.ISDB_TER == EnNetworkType.valueOf(nNetWorkType)) {
                tmNetWork = new ISDBT(nTmpID, szName, 1 == nUse ? true : false);
            } else if (EnNetworkType.ATSC_T == EnNetworkType.valueOf(nNetWorkType)) {
                // ATSC types are built with no-argument constructors, so the ID, name and use flag
                // read above are not applied to them.
                tmNetWork = new ATSCT();
            } else if (EnNetworkType.ATSC_CAB == EnNetworkType.valueOf(nNetWorkType)) {
                tmNetWork = new ATSCC();
            }
            else {
                tmNetWork = new Cable(nTmpID, szName, 1 == nUse ? true : false);
            }
        } else {
            Log.e(TAG, "getDeliverSystemByID fail ret = " + nRet);
        }
        obj.recycle();
        reply.recycle();
        return tmNetWork;
    }
    
    // 删除某个节目
    public int delChannelByID(int channelID) {
        // Deletes a single channel by ID through the inherited helper.
        Log.d(TAG, "delChannelByID");
        return excuteCommand(CMD_PM_DEL_CHANNEL_BY_DI, channelID);
    }
    
    /**
     * Sends the channel ID and the new LCN as two integers.
     */
    public int setChannelLcn(int nChannelID, int nLcn) {
        Log.d(TAG, "CMD_PM_SET_CHANNEL_LCN");
        return excuteCommand(CMD_PM_SET_CHANNEL_LCN, nChannelID, nLcn);
    }

    /**
     * Sends the channel ID and the selection value as two integers.
     */
    public int selectChannelLcn(int nChannelID, int nSel) {
        Log.d(TAG, "CMD_PM_SELECT_CHANNEL_LCN");
        return excuteCommand(CMD_PM_SELECT_CHANNEL_LCN, nChannelID, nSel);
    }
    
    /**
     * Returns the LCN strings the service lists for the channel; empty on failure.
     */
    public List<String> getLcnList(int nChannelID) {
        Log.d(TAG, "CMD_PM_GET_LCN_LIST");
        Parcel obj = null;     
        Parcel reply = null;
        List<String> lcnList = new ArrayList<String>();
        int nRet = 0;
        String szTemp = "";
        int nCount = 0;

        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_GET_LCN_LIST); 
        obj.writeInt(nChannelID);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        if (nRet == 0) {
            nCount = reply.readInt();
            for (int i = 0; i < nCount; i++) {
                szTemp = reply.readString();
                lcnList.add(szTemp);
            }
        }
        
        obj.recycle();
        reply.recycle();
        
        return lcnList;
    }

    /**
     * Sends the channel ID and the selection value with the LCN-list code.
     */
    public int selectLcnList(int nChannelID, int nSel) {
        Log.d(TAG, "CMD_PM_SELECT_LCN_LIST");
        return excuteCommand(CMD_PM_SELECT_LCN_LIST, nChannelID, nSel);
    }

    /**
     * Returns the helper's result for the conflict-group count query; no argument is sent.
     */
    public int getConflictLcnGroupNum() {
        Log.d(TAG, "CMD_PM_GET_CONFLICT_LCN_NUM");
        return excuteCommandGetII(CMD_PM_GET_CONFLICT_LCN_NUM);
    }

    /**
     * Returns the channel IDs in one LCN conflict group, one integer each after the count; empty
     * on failure.
     */
    public List<Integer> getConflictLcnChannelId(int nLcnId) {         
        Log.d(TAG, "CMD_PM_GET_CONFLICT_LCN_PROG");
        int nNum = 0;
        int nID = 0;
        Parcel obj = null;
        Parcel reply = null;
         
        List<Integer> progIDList = new ArrayList<Integer>();
        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_GET_CONFLICT_LCN_PROG); 
        obj.writeInt(nLcnId);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);

        if(reply.readInt() == 0) {
            nNum = reply.readInt();  
            Log.d(TAG, " prog num = " + nNum);

            for (int i = 0; i < nNum; i++){
                nID = reply.readInt();
                progIDList.add(nID);
            }
        }
        
        obj.recycle();
        reply.recycle();
        
        return progIDList;
    }
    
    /**
     * Each region entry is two strings, name and country code, then four integers: depth and the
     * prc, src and trc codes. The status variable ret is reused to hold the count, and on failure
     * the list is empty.
     */
    public ArrayList<ChannelRegion> pmGetRegionList() {
        Log.d(TAG, "pmGetRegionList Enter");
        ArrayList<ChannelRegion> channelRegions = new ArrayList<ChannelRegion>();  

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");

        request.writeInt(CMD_PM_GET_REGION_LIST);
        invokeex(request, reply);
        int ret = reply.readInt();
        if (ret == 0) {
            ret = reply.readInt();

            for (int i = 0; i < ret; i++) {
                LocalChannelRegion region = new LocalChannelRegion();
                String szRegionName = reply.readString();
                region.setName(szRegionName);
                String countrycode = reply.readString();
                region.setCountryCode(countrycode);
                int depth = reply.readInt();
                region.setRegionDepth(depth);
                int prc = reply.readInt();
                region.setPrc(prc);
                int src = reply.readInt();
                region.setSrc(src);
                int trc = reply.readInt();
                region.setTrc(trc);
                channelRegions.add(region);

                Log.v(TAG, "index:" + i + " regionName:" + szRegionName + " countryCode:" + countrycode + " regionDepth:"
                        + depth + " prc:" + prc + " src:" + src + " trc:" + trc);
            }
        }
        request.recycle();
        reply.recycle();
        
        return channelRegions;
    }

    /**
     * Sends the country code, depth and the three region codes in that order; returns the status.
     */
    public int pmSetRegionInfo(String countrycode, int nDepth, int nPRC, int nSRC, int nTRC) {
        Log.d(TAG, "pmSetRegionInfo: countrycode=" + countrycode + " regionDepth=" + nDepth
            + " prc=" + nPRC + " src=" + nSRC + " trc=" + nTRC);
        Parcel request = null;
        Parcel reply = null;
        int ret = 0;

        request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PM_SET_REGION_INFO);
        
        request.writeString(countrycode);
        request.writeInt(nDepth);

        request.writeInt(nPRC);
        request.writeInt(nSRC);
        request.writeInt(nTRC);
        
        reply = Parcel.obtain();
        invokeex(request, reply);
        ret = reply.readInt();

        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Restores one channel by ID through the inherited helper.
     */
    public int restoreChannelByID(int channelID) {
        Log.d(TAG, "restoreChannelByID ");
        return excuteCommand(CMD_PM_RESTORE_CHANNEL_BY_ID, channelID);
    }

    /**
     * Deletes channels by the given tag value through the inherited helper.
     */
    public int delChannelByTag(int nTag) {
        Log.d(TAG, "delChannelByTag " + nTag);
        return excuteCommand(CMD_PM_DEL_CHANNEL_BY_TAG, nTag);
    }
    
    /**
     * Returns the helper's result for the channel-number query, with the channel ID as its
     * argument.
     */
    public int getChannelNO(int nID) {
        Log.d(TAG, "getChannelNO");
        return excuteCommandGetII(CMD_PM_GET_CHANNEL_NO, nID);
    }

    // 获取分组的filter
    public LocalFilter getGroupFilter(int groupType) {
        // Reads the filter stored for a group, or null on failure. Twelve integers come first, one
        // turned into the TV/radio enum, and the four strings last, unlike the request order of
        // getChannelGroup and rebuildGroup, where the strings sit in the middle. The service-name
        // flag is not in this reply, so it keeps whatever value a new LocalFilter has.
        Log.d(TAG, "getGroupFilter: groupType = " + groupType);
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        LocalFilter groupFilter = null;
       
        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_GROUP_FILTER);
        obj.writeInt(groupType);
  
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();

        if (nRet == 0) {       
            groupFilter = new LocalFilter();
            groupFilter.baseGroupType = reply.readInt();
            groupFilter.enTVRadioFilter = EnTVRadioFilter.valueOf(reply.readInt());

            groupFilter.editTagFilter = reply.readInt();
            groupFilter.CAFilter = reply.readInt();
            groupFilter.favFilter = reply.readInt();

            groupFilter.signalType = reply.readInt();
            groupFilter.deliverySystemRowID = reply.readInt();
            groupFilter.TunerID = reply.readInt();

            groupFilter.mtpRowID = reply.readInt();
            groupFilter.networkID = reply.readInt();
            groupFilter.ciType = reply.readInt();
            groupFilter.ciOpRowId = reply.readInt();

            groupFilter.firstChar = reply.readString();
            groupFilter.firstNumber = reply.readString();
            groupFilter.otherFirstChar = reply.readString();
            groupFilter.serviceName = reply.readString();
        }
        
        obj.recycle();
        reply.recycle();
        
        return groupFilter;
    }

    /**
     * Returns the helper's transponder count for a delivery ID.
     */
    public int getTPCountByDeliverID(int nID) {
        Log.d(TAG, "getTPCountByDeliverID deliverID=" + nID);
        return excuteCommandGetII(CMD_PM_GET_SATELLITE_TP_NUM, nID);
    }    
        
    /**
     * Returns -1 for a null type. RF is counted by HiAtvInterface.getAtvDeliveryCount rather than
     * by this service; every other type goes to the service with its type value.
     */
    public int getDeliverSystemCount(EnNetworkType enNetworkType) {
        if (enNetworkType == null) {
            return -1;
        }

        Log.d(TAG, "getDeliverSystemCount networkType = " + enNetworkType);
        if (enNetworkType != EnNetworkType.RF) {
            return excuteCommandGetII(CMD_PM_GET_DELIVER_SYSTEM_COUNT,enNetworkType.getValue());
        } else {
            return HiAtvInterface.getAtvDeliveryCount();
        }
    }

    /**
     * Sends the mode value through the inherited helper.
     */
    public int setServiceMode(int nMode) {
        Log.d(TAG, "setServiceMode = " + nMode);
        return excuteCommand(CMD_PM_SET_SERVICE_MODE, nMode);
    }

    /**
     * Reads the current mode through the helper; no argument is sent.
     */
    public int getServiceMode() {
        Log.d(TAG, "getServiceMode");
        return excuteCommandGetII(CMD_PM_GET_SERVICE_MODE);
    }
    
    /**
     * Position of a channel ID within the converted group, or -1 on failure.
     */
    public int getPosByID(int nGroupType, int nID) {
        Log.d(TAG, "CMD_PM_GetPosByID");
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        int nPos = -1;

        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_GET_CHANNEL_INDEX_IN_LIST);
        obj.writeInt(conv2ServerType(nGroupType));
        obj.writeInt(conv2ServerPos(nGroupType));
        obj.writeInt(nID);
                
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        if (nRet == 0) {
            nPos = reply.readInt();
        }
        
        obj.recycle();
        reply.recycle();
        
        return nPos;
    }

    /**
     * Fetches the full base record for the LCN and keeps only its channel ID; returns -1 on
     * failure.
     */
    public int getChanIdByLcn(int nLcn) {
        Log.d(TAG, "GetChanIdByLcn");
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        ChannelNode channelNode = null;
    
        obj = Parcel.obtain();
        reply = Parcel.obtain();
        
        obj.writeInterfaceToken("hisi.dtv.IDTVService");           
        obj.writeInt(CMD_PM_GET_CHANNEL_BY_LCN);
        obj.writeInt(nLcn);
           
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        Log.d(TAG, "getChannelByID ret = " + nRet);
        
        if (nRet == 0) {
            channelNode = new ChannelNode();
            pmGetChannelNodeByReply(channelNode, reply);
        }
        
        obj.recycle();
        reply.recycle();

        if (channelNode == null) {
            return -1;
        }
        return channelNode.channelID;
    }

    /**
     * Starts the index request, resolves the LCN to a channel ID through getChanIdByLcn, then
     * appends the ID and sends. Returns -1 without sending when the LCN is not found; on a nonzero
     * status from the index request that status itself is returned, unlike getPosByID's -1. On
     * success the position replaces nRet.
     */
    public int getPosByLcn(int nGroupType, int nLcn) {
        Log.d(TAG, "CMD_PM_GetPosByLcn");
        Log.d(TAG, "Get Pos By Lcn need channelId first.");
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        int nID = -1;

        obj = Parcel.obtain();            
        obj.writeInterfaceToken("hisi.dtv.IDTVService");       
        obj.writeInt(CMD_PM_GET_CHANNEL_INDEX_IN_LIST); 
        obj.writeInt(conv2ServerType(nGroupType));
        obj.writeInt(conv2ServerPos(nGroupType));
        
        reply = Parcel.obtain();
        // The half-built request stays open during this nested call, which uses its own parcels,
        // so the channel ID can simply be appended afterward.
        nID = getChanIdByLcn(nLcn);
        if (nID == -1) {
            obj.recycle();
            reply.recycle();
            return -1;
        }
        
        obj.writeInt(nID);
        invokeex(obj, reply);
        nRet = reply.readInt();
        if (nRet == 0) {
            nID = reply.readInt();
            nRet = nID;
        }

        obj.recycle();
        reply.recycle();
        
        return nRet;
    }
    
    /**
     * Sends the ID through the inherited helper.
     */
    public int delChannelByNetWorkID(int networkType, int id) {
        Log.d(TAG, "CMD_PM_DEL_CHANNEL_BY_NETWORK_ID id = " + id);
        return excuteCommand(CMD_PM_DEL_CHANNEL_BY_NETWORK_ID, id);
    }

    /**
     * Deletes channels by the given signal type through the inherited helper.
     */
    public int delChannelByNetworkType(int type) {
        Log.d(TAG, "CMD_PM_DEL_CHANNEL_BY_SIGNAL_TYPE type = " + type);
        return excuteCommand(CMD_PM_DEL_CHANNEL_BY_SIGNAL_TYPE, type);
    }
    
    /**
     * Deletes every channel on the given transponder ID through the inherited helper.
     */
    public int delChannelByTPID(int TpId) {
        return excuteCommand(CMD_PM_DEL_CHANNEL_BY_TP_ID,TpId);
    }
    
    /**
     * Same command as editSatellite without the position field: type value, ID, selection as 1 or
     * 0, then the name length and name. Returns -1 for a null type; szOut must be non-null because
     * its length is taken.
     */
    public int editDeliverSystem(EnNetworkType enNetworkType,int nId,boolean bSelected,String szOut)
    {
        Log.d(TAG,"editDVBTDeliver");
        if (enNetworkType==null){
            return -1;
        }
        Parcel request = null;
        Parcel reply = null;

        int nRet = 0;
        
        request = Parcel.obtain();        
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PM_SET_DELIVERY_EXTERN);
        request.writeInt(enNetworkType.getValue());
        request.writeInt(nId);
        request.writeInt(bSelected ? 1 : 0);
        
        request.writeInt(szOut.length());
        request.writeString(szOut);
        reply = Parcel.obtain();        
        invokeex(request, reply);
        nRet = reply.readInt();
        
        request.recycle();
        reply.recycle();
        
        return nRet;
    }
    
    /**
     * Sends the type value and the file path; returns -1 without a request for a null type.
     */
    public int importDBFromIniFile(EnNetworkType enNetworkType,String szFilePathIn)
    {
        Log.d(TAG,"importDBFromIniFile:"+szFilePathIn);
        if (enNetworkType== null)
        {
            return -1;
        }
        Parcel request = null;
        Parcel reply = null;
        int nRet = 0;
        
        request = Parcel.obtain();        
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PM_IMPORT_DB_FROM_INI_FILE);
        request.writeInt(enNetworkType.getValue());
        request.writeString(szFilePathIn);
        reply = Parcel.obtain();        
        invokeex(request, reply);
        nRet = reply.readInt();
        
        request.recycle();
        reply.recycle();
        
        return nRet;  
    }
    
    /**
     * Same layout as importDBFromIniFile with the export code: type value and path, -1 for a null
     * type.
     */
    public int exportProgToFile(EnNetworkType enNetworkType, String szFilePathIn) {
        Log.d(TAG, "exportProgToFile:" + szFilePathIn);
        if (enNetworkType == null) {
            return -1;
        }

        Parcel request = null;
        Parcel reply = null;
        int nRet = 0;
   
        request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PM_EXPORT_PROG_TO_FILE);
        request.writeInt(enNetworkType.getValue());
        request.writeString(szFilePathIn);
        reply = Parcel.obtain();
        invokeex(request, reply);
        nRet = reply.readInt();

        request.recycle();
        reply.recycle();

        return nRet;
    }
    
    /**
     * Only the path string follows the command code; no type or length is sent.
     */
    public int importDBFromFile(String szFilePathIn) {
        Log.d(TAG, "importDBFromFile:" + szFilePathIn);

        Parcel request = null;
        Parcel reply = null;
        int nRet = 0;
       
        request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PM_IMPORT_DB_FROM_FILE);
        request.writeString(szFilePathIn);
        reply = Parcel.obtain();
        invokeex(request, reply);
        nRet = reply.readInt();

        request.recycle();
        reply.recycle();

        return nRet;
    }
    
    /**
     * The path's length is written before the path itself, unlike importDBFromFile; the path must
     * be non-null.
     */
    public int exportDBToFile(String szFilePathOut) {
        Log.d(TAG, "exportDBToFile:" + szFilePathOut);

        Parcel request = null;
        Parcel reply = null;
        int nRet = 0;
        request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PM_EXPORT_DB_TO_FILE);
        request.writeInt(szFilePathOut.length());
        request.writeString(szFilePathOut);
        reply = Parcel.obtain();
        invokeex(request, reply);
        nRet = reply.readInt();

        request.recycle();
        reply.recycle();

        return nRet;
    }
    
    /**
     * Sends the regenerate code with no argument.
     */
    public int pmRegenerate() {
        Log.d(TAG, "pmRegenerate");
        return excuteCommand(CMD_PM_RE_GENERATE_CHANNELS);
    }
    
    /**
     * Returns the network name at the given index, or an empty string on failure.
     */
    public String pmGetNetworkName(int nIndex){
        Log.d(TAG, "pmGetNetworkName Enter");
        Parcel request = null;
        Parcel reply = null;
        int ret = 0;
        String szNetworkName = "";

        request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PM_GET_NETWORK_NAME);
        request.writeInt(nIndex);
        reply = Parcel.obtain();
        invokeex(request, reply);
        ret = reply.readInt();
        if (ret == 0) {
            szNetworkName = reply.readString();
        }
        request.recycle();
        reply.recycle();

        return szNetworkName;
    }
    
    /**
     * Makes two round trips: the number of names first, then the list with that number as the
     * requested count. If the first call fails, the count stays 0 and is still sent. The returned
     * list follows the count in the second reply, not the first.
     */
    public ArrayList<String> pmGetNetworkNameList(int nFavID){        
        Log.d(TAG, "pmGetNetworkNameList Enter");

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;
        int nCount = 0;

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PM_GET_NETWORK_NAME_NUM);
        invokeex(request, reply);
        ret = reply.readInt();
        if (ret == 0) {
            nCount = reply.readInt();
        }
        request.recycle();
        reply.recycle();

        request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PM_GET_NETWORK_NAME_LIST);
        request.writeInt(nFavID);
        request.writeInt(nCount);
        reply = Parcel.obtain();
        invokeex(request, reply);
        ret = reply.readInt();
        ArrayList<String> networkNamelist = new ArrayList<String>();  
        if (ret == 0) {
            int nNum = reply.readInt();
            for (int i = 0; i < nNum; i++) {
                networkNamelist.add(reply.readString());
            }
        }
        request.recycle();
        reply.recycle();

        return networkNamelist;
    }


    /**
     * Parses the extended record: delivery and TP IDs, a name that replaces the base one, the
     * volume track, one video stream, then counted arrays of audio streams, subtitles and teletext
     * entries. Each count is stored on the node and used as the loop bound, so the node's arrays
     * must already hold that many non-null elements. Every later field depends on the counts read
     * before it, so the order cannot change independently of the service.
     */
    private void pmGetChannelNodeExternByReply(ChannelNode channelNode, Parcel reply) {
        Log.d(TAG, "pmGetChannelNodeExternByReply");
        
        channelNode.deliveryID = reply.readInt();
        channelNode.TPID = reply.readInt();
        channelNode.orignalServiceName = reply.readString();

        channelNode.volTrack.volume = reply.readInt();
        channelNode.volTrack.audioChannel = reply.readInt();
        channelNode.volTrack.audioIndex = reply.readInt();

        channelNode.esidVideoStream.Type = reply.readInt();
        channelNode.esidVideoStream.Pid = reply.readInt();
        channelNode.esidVideoStream.componentTag = reply.readInt();
        channelNode.esidVideoStream.AudioType = reply.readInt();
        channelNode.esidVideoStream.trackMode = reply.readInt();
        channelNode.esidVideoStream.szLangCode = reply.readString();

        channelNode.AudioNum = reply.readInt();
        for(int i = 0; i < channelNode.AudioNum; i++) {
            channelNode.esidAudioStream[i].Type = reply.readInt();
            channelNode.esidAudioStream[i].Pid = reply.readInt();
            channelNode.esidAudioStream[i].componentTag = reply.readInt();
            channelNode.esidAudioStream[i].AudioType = reply.readInt();
            channelNode.esidAudioStream[i].trackMode = reply.readInt();
            // Audio track modes 5 and 6 are folded to 2 and 3; for example a reply value of 6 is
            // stored as 3. The video stream's track mode is stored unchanged.
            if (channelNode.esidAudioStream[i].trackMode == 5) {
                channelNode.esidAudioStream[i].trackMode = 2;
            }
            if (channelNode.esidAudioStream[i].trackMode == 6) {
                channelNode.esidAudioStream[i].trackMode = 3;
            }
            channelNode.esidAudioStream[i].szLangCode = reply.readString();
        }
        
        // Subtitle and teletext entries are three fields each: type, PID and language code.
        channelNode.SubtNum = reply.readInt();
        for(int i = 0; i < channelNode.SubtNum; i++) {
            channelNode.esidSubtitleInfo[i].Type = reply.readInt();
            channelNode.esidSubtitleInfo[i].Pid = reply.readInt();
            channelNode.esidSubtitleInfo[i].szLangCode = reply.readString();
        }       

        channelNode.TTX_SubtNum = reply.readInt();
        for(int i = 0; i < channelNode.TTX_SubtNum; i++) {
            channelNode.esidTeletext[i].Type = reply.readInt();
            channelNode.esidTeletext[i].Pid = reply.readInt();
            channelNode.esidTeletext[i].szLangCode = reply.readString();
        }
        
        Log.d(TAG, "pmGetChannelNodeExternByReply ChannelNode name :" + channelNode.orignalServiceName
                + " fav :" + channelNode.favorTag + " servicetype:" + channelNode.serviceType);
    }

    /**
     * Shared by the terrestrial, DTMB and ISDB-T edits: sends ID, type value, frequency,
     * bandwidth, modulation and version with CMD_PM_SET_TP, not the code the satellite and cable
     * edits use.
     */
    private int editDVBTTP(DVBTTpInfo stDVBTTpInfo,EnNetworkType enNetworkType) {
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        
        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_SET_TP);
        obj.writeInt(stDVBTTpInfo.nTPID);
        obj.writeInt(enNetworkType.getValue());
        obj.writeInt(stDVBTTpInfo.nFreq);
        obj.writeInt(stDVBTTpInfo.nBandWidth);
        obj.writeInt(stDVBTTpInfo.nMod);
        obj.writeInt(stDVBTTpInfo.nVer);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        obj.recycle();
        reply.recycle();
         
        return nRet;
    }
    
    /**
     * Logging only; the antenna's LNB data must be non-null because its getters are called.
     */
    private void printAntennaInfo(LocalAntenna stAntenna) {      
        Log.d(TAG, "PrintAntennaInfo SatID:" + stAntenna.getSatelliteID() 
                + " Longitude:" + stAntenna.getLongitude() 
                + " Polarity:" + stAntenna.getPolarity());
        
        LNBData stLNBData = stAntenna.getLNBData();
        Log.d(TAG, "LNBTpye:" + stLNBData.getLNBTYPE() 
                + " Band:" + stLNBData.getLNBBAND() 
                + " LowLo:" + stLNBData.getLowLO() 
                + " HighLo:" + stLNBData.getHighLO()
                + " UniScrNo:" + stLNBData.getUNISCRNO() 
                + " UinScrFreq:" + stLNBData.getUNISCRFREQ() 
                + " UniScrSatId:" + stLNBData.getUNISATID());
        
        Log.d(TAG, "LnbVoltage:" + stAntenna.getLNBVoltage() 
                + " 22k:" + stAntenna.get22KSwitch() 
                + " ToneBurst:" + stAntenna.getToneBurstSwtich()
                + " DiseqcTpye:" + stAntenna.getDiSEqCType()
                + " 4Port:" + stAntenna.getDiSEqC10Port()
                + " 16port:" + stAntenna.getDiSEqC11Port()
                + " motorTpe:" + stAntenna.getMotorType()
                + " motorPos:" + stAntenna.getMotorPositionID());
    }
    
    /**
     * Returns whatever excuteCommand yields for the channel ID.
     */
    public int getBissType(int nChanID)
    {
        Log.d(TAG, "getBissType " + nChanID);
        return excuteCommand(CMD_PM_GET_BISS_TYPE, nChanID);
    }
    
    /**
     * Sends the channel ID and the key string; returns the status.
     */
    public int setBissKey(int nChanID,String szKey)
    {
        Parcel obj = null;
        Parcel reply = null;
        int nRet = 0;
        
        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_SET_BISS_KEY);
        obj.writeInt(nChanID);
        obj.writeString(szKey);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        nRet = reply.readInt();
        
        obj.recycle();
        reply.recycle();
        
        return nRet;
    }
    
    /**
     * The status is read and dropped and a string is read either way, so on failure the result
     * depends on what follows the status in the reply.
     */
    public String getBissKey(int nChanID)
    {
        Parcel obj = null;
        Parcel reply = null;
        String szBissKey = "";
        
        obj = Parcel.obtain();
        obj.writeInterfaceToken("hisi.dtv.IDTVService");
        obj.writeInt(CMD_PM_GET_BISS_KEY);
        obj.writeInt(nChanID);
        
        reply = Parcel.obtain();
        invokeex(obj, reply);
        reply.readInt();
        szBissKey = reply.readString();
        
        obj.recycle();
        reply.recycle();
        
        return szBissKey;
    }
    
    /**
     * The boolean is sent as 1 or 0 after the channel ID.
     */
    public int setBissKeyEnable(int nChanID,boolean bEnable)
    {
        Log.d(TAG, "setBissKeyEnable channelId:" + nChanID);
        return excuteCommand(CMD_PM_SET_BISS_KEY_ENABLE, nChanID, bEnable ? 1 :0 );
    }

    /**
     * True only when the helper returns exactly 1; 0, negative values and values above 1 all mean
     * false.
     */
    public boolean isBissKeyEnable(int nChanID)
    {
        Log.d(TAG, "isBissKeyEnable channelId:" + nChanID);
        int nRet = excuteCommand(CMD_PM_GET_BISS_KEY_ENABLE, nChanID);
        return nRet == 1;
    }
    
    /**
     * The boolean is sent as 1 or 0.
     */
    public int setAitReportEnable(boolean bEnable)
    {
        Log.d(TAG, "setAitReportEnable " + bEnable);
        return excuteCommand(CMD_PM_SET_AIT_REPORT_ENABLE, bEnable ? 1 :0 );
    }
    
    /**
     * Sends the reassign code with no argument.
     */
    public int reAssignLcn()
    {
        Log.d(TAG, "reAssignLcn " );
        return excuteCommand(CMD_PM_RE_ASSIGN_LCN);
    }
    
    /**
     * Returns the helper's result for the channel ID.
     */
    public int getOpRowId(int nChanID)
    {
        return excuteCommandGetII(CMD_PM_GET_OP_ROWID, nChanID);
    }
    
    /**
     * Sends the URL and the index as a 64-bit long; only the status is read back.
     */
    public int requestDSMCCFile(String url, long index)
    {
        Log.d(TAG, "requestDSMCCFile requestUrl = " + url + ", context = " + index);
        
        Parcel dsmccParam = null;
        Parcel reply = null;
        int ret = 0;

        dsmccParam = Parcel.obtain();
        dsmccParam.writeInterfaceToken("hisi.dtv.IDTVService");
        dsmccParam.writeInt(CMD_DSMCC_REQUEST_FILE);
        
        dsmccParam.writeString(url);
        dsmccParam.writeLong(index);
        
        reply = Parcel.obtain();
        invokeex(dsmccParam, reply);
        ret = reply.readInt();
        dsmccParam.recycle();
        reply.recycle();
       
        return ret;
    }
    
    /**
     * Sends the URL alone with the release code; returns the status.
     */
    public int releaseDSMCCFile(String url)
    {
        Log.d(TAG, "releaseDSMCCFile requestUrl = " + url);
        
        Parcel dsmccParam = null;
        Parcel reply = null;
        int ret = 0;
        
        dsmccParam = Parcel.obtain();
        dsmccParam.writeInterfaceToken("hisi.dtv.IDTVService");
        dsmccParam.writeInt(CMD_DSMCC_RELEASE_FILE);
        dsmccParam.writeString(url);
        
        reply = Parcel.obtain();        
        invokeex(dsmccParam, reply);
        ret = reply.readInt();
        
        dsmccParam.recycle();
        reply.recycle();
        
        return ret;
    }
    
    /**
     * Sends the URL, event name and a 64-bit context value; returns the status.
     */
    public int requestDSMCCStreamEvent(String url, String name, long context)
    {
        Log.d(TAG, "requestDSMCCStreamEvent requestUrl = " + url 
            + ", eventName = " + name + ", context = " + context);
        
        Parcel dsmccParam = null;
        Parcel reply = null;
        int ret = 0;
        
        dsmccParam = Parcel.obtain();
        dsmccParam.writeInterfaceToken("hisi.dtv.IDTVService");
        dsmccParam.writeInt(CMD_DSMCC_REGISTER_EVENT);
        
        dsmccParam.writeString(url);
        dsmccParam.writeString(name);
        dsmccParam.writeLong(context);
        
        reply = Parcel.obtain();
        invokeex(dsmccParam, reply);
        ret = reply.readInt();

        dsmccParam.recycle();
        reply.recycle();
        
        return ret;
    }
    
    /**
     * Sends the URL and event name without a context value; returns the status.
     */
    public int releaseDSMCCStreamEvent(String url, String name)
    {
        Log.d(TAG, "releaseDSMCCStreamEvent requestUrl = " + url 
            + ", eventName = " + name);
        
        Parcel dsmccParam = null;
        Parcel reply = null;
        int ret = 0;
        
        dsmccParam = Parcel.obtain();
        dsmccParam.writeInterfaceToken("hisi.dtv.IDTVService");
        dsmccParam.writeInt(CMD_DSMCC_UNREGISTER_EVENT);
        
        dsmccParam.writeString(url);
        dsmccParam.writeString(name);
        
        reply = Parcel.obtain();
        invokeex(dsmccParam, reply);
        ret = reply.readInt();
        
        dsmccParam.recycle();
        reply.recycle();
        
        return ret;
    }
    
    // position of a client group type inside its server group range
    private int conv2ServerPos(final int nType) {
        // Types 0 to 3 all give position 0; the ranges 19–35, 36–335, 336–367 and 368–375 give the
        // offset from the start of their range. For example 340 gives 340 − 336 = 4 and 19 gives
        // 0. Any other value, such as 10 or −1, also gives 0.
        int nServerPos = 0;
        if((nType == 0) ||
                (nType == 1) ||
                (nType == 2) ||
                (nType == 3)) {
            nServerPos = 0;
        } else if ((nType >= 19) &&
                (nType <= 35)) {
            nServerPos = nType - 19;
        } else if ((nType >= 36) &&
                (nType <= 335)) {
            nServerPos = nType - 36;
        } else if ((nType >= 336) &&
                (nType <= 367)) {
            nServerPos = nType - 336;
        } else if ((nType >= 368) &&
                (nType <= 375)) {
            nServerPos = nType - 368;
        }
        
        return nServerPos;        
    }
    
    // server group type for a client group type
    private int conv2ServerType(final int nType) {
        // Single values 0 to 3 map to 6, 0, 4 and 5; the four ranges map to 1, 2, 3 and 7. Any
        // other value gives 0, the same as type 1, so together with position 0 an unmapped group
        // such as 10 is sent exactly like group 1.
        int nServerType = 0;
        
        if (nType == 0) {
            nServerType = 6;
        } else if(nType == 1) {
            nServerType = 0;
        } else if(nType == 2) {
            nServerType = 4;
        } else if(nType == 3) {
            nServerType = 5;
        } else if ((nType >= 19) &&
                (nType <= 35)) {
            nServerType = 1;
        } else if ((nType >= 36) &&
                (nType <= 335)) {
            nServerType = 2;
        } else if ((nType >= 336) &&
                (nType <= 367)) {
            nServerType = 3;
        } else if ((nType >= 368) &&
                (nType <= 375)) {
            nServerType = 7;
        }
            
        return nServerType;        
    }
    
    /**
     * Holder with no setters, read by editDVBTTP through its private fields, which the enclosing
     * class can access. Constructor order is delivery ID, TP ID, frequency, bandwidth, modulation,
     * version.
     */
    public static class DVBTTpInfo {  
        private int nDeliverID = 0;
        private int nTPID = 0;
        private int nFreq = 0;
        private int nBandWidth = 0;
        private int nMod = 0;        
        private int nVer = 0;
        
        public DVBTTpInfo(
                final int nDeliverID,
                final int nTPID,
                final int nFreq,
                final int nBandWidth,
                final int nMod, 
                final int nVer) {      
                this.nDeliverID = nDeliverID;
                this.nTPID = nTPID;
                this.nFreq = nFreq;
                this.nBandWidth = nBandWidth;
                this.nMod = nMod;
                this.nVer = nVer;
        }
    };
    
    /**
     * Read by editSatelliteTP for TP ID, frequency, rate and polarity. The constructor takes
     * delivery ID, TP ID, frequency, rate, polarity and version in that order, though it assigns
     * them in a different order.
     */
    public static class SatelliteTpInfo {
        private int nDeliverID = 0;
        private int nTPID = 0;
        private int nFreq = 0;
        private int nRate = 0;
        private int nPol = 0;
        private int nVer = 0;
        
        public SatelliteTpInfo(
                final int nDeliverID,
                final int nTPID,
                final int nFreq,
                final int nRate,
                final int nPol, 
                final int nVer) {
            
             this.nDeliverID = nDeliverID;
             this.nFreq = nFreq;
             this.nTPID = nTPID;

             this.nPol = nPol;
             this.nRate = nRate;
             this.nVer = nVer;
        }
    };
    
    /**
     * Read by editCableTP for TP ID, frequency, rate and modulation. Constructor order is delivery
     * ID, TP ID, frequency, bandwidth, rate, modulation.
     */
    public static class DVBCTpInfo {
        private int nDeliverID = 0;
        private int nTPID = 0;
        private int nFreq = 0;
        private int nBandWidth = 0;
        private int nRate = 0;
        private int nMod = 0;
        
        public DVBCTpInfo(
                final int nDeliverID, 
                final int nTPID,
                final int nFreq, 
                final int nBandWidth, 
                final int nRate, 
                final int nMod) {
                
                this.nDeliverID = nDeliverID;
                this.nTPID = nTPID;

                this.nFreq = nFreq;
                this.nBandWidth = nBandWidth;
                this.nRate = nRate;
                this.nMod = nMod;
        }
    };
}
