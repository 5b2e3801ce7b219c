/*
 * Front-end tuner control that turns typed calls into integer-coded requests for a DTV service:
 * tuning and locking, signal and lock queries, satellite dish control (LNB, 22 kHz tone, DiSEqC,
 * motor) and channel scans for cable, terrestrial, DTMB, ISDB-T, ATSC and satellite networks.
 * Simple requests go through the inherited excuteCommand and excuteCommandGetII helpers.
 * Structured ones build a Parcel by hand: an interface token, the command code and ordered int
 * fields, sent with invokeex, after which the first reply int is read as the status and both
 * parcels are recycled. The class keeps no instance state. Scan methods usually send the antenna
 * type first, then the scan attributes, optionally lock the tuner, and finally start the scan; -1
 * and -2 results come from local argument checks.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.hardware.LNBData;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBSTransponder;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.network.ATSCC;
import com.huawei.dtv.network.ATSCT;
import com.huawei.dtv.network.Cable;
import com.huawei.dtv.network.DTMB;
import com.huawei.dtv.network.DVBTChannelDotImpl;
import com.huawei.dtv.network.DVBTNetworkImpl;
import com.huawei.dtv.network.ISDBT;
import com.huawei.dtv.network.LocalATSCCChannelDot;
import com.huawei.dtv.network.LocalATSCTChannelDot;
import com.huawei.dtv.network.LocalDTMBChannelDot;
import com.huawei.dtv.network.LocalDVBCChannelDot;
import com.huawei.dtv.network.LocalDVBSTransponder;
import com.huawei.dtv.network.LocalDVBTChannelDot;
import com.huawei.dtv.network.LocalISDBTChannelDot;
import com.huawei.dtv.network.LocalScanStatus;
import com.huawei.dtv.network.Satellite;
import com.huawei.dtv.network.Terrestrial;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields besides constants, so each call builds its own parcels and nothing is shared
 * between calls. The field order written to each parcel is the wire contract, and the reader on
 * the other side depends on it.
 */
public class FECommandExecutor extends CommandExecutor {
    /**
     * Written as the trailing command-type field of DiSEqC 1.0 and 1.1 requests. The 2.0 request
     * writes a literal 1 in the same position instead.
     */
    private static final int CMD_TYPE_SINGLE = 0;

    /**
     * Values sent on the wire for the LNB 22 kHz tone. fe22KSwitchToLnb22k produces them from the
     * caller-facing switch values below.
     */
    private static final int DTV_SAT_LNB_22K_OFF = 0;

    private static final int DTV_SAT_LNB_22K_ON = 1;

    private static final int DTV_SAT_DISEQC_MOVE_DIR_EAST = 0;

    private static final int DTV_SAT_DISEQC_MOVE_DIR_WEST = 1;

    /**
     * Caller-facing 22 kHz switch values. Only DTV_SAT_22K_SWITCH_ON (2) is tested for; any other
     * value, including DTV_SAT_22K_SWITCH_OFF (1), maps to the LNB off value.
     */
    private static final int DTV_SAT_22K_SWITCH_ON = 2;

    private static final int DTV_SAT_22K_SWITCH_OFF = 1;

    // ## recorder and playback
    private static final int CMD_AV_CLOSE = 0x202;

    // ## front end proxy
    private static final int CMD_FE_DISCONNECT = 0x506;

    /**
     * Command codes are written right after the interface token, or passed as the first argument
     * to the execute helpers, to pick the operation. Changing a value changes what the service
     * receives.
     */
    private static final int CMD_FE_GET_ANTENNA_TYPE = 0x502;

    private static final int CMD_FE_SET_ANTENNA_TYPE = 0x501;

    private static final int CMD_FE_GET_ANTENNA_POWER = 0x504;

    private static final int CMD_FE_SET_ANTENNA_POWER = 0x503;

    private static final int CMD_FE_SET_CONNECT_PARAM = 0x505;

    /**
     * Used by feGetTunerLockMultiplexInfo. Its reply carries status, signal type, frequency, a
     * rate field and a modulation-or-polarity field, read in that order.
     */
    private static final int CMD_FE_GET_CONNECT_PARAM = 0x10501;

    private static final int CMD_FE_SET_FREQUENCY = 0x507;

    private static final int CMD_FE_GET_FREQUENCY = 0x508;

    private static final int CMD_FE_SET_BANDWIDTH = 0x509;

    private static final int CMD_FE_GET_BANDWIDTH = 0x50A;

    private static final int CMD_FE_SET_SYMBOL_RATE = 0x50B;

    private static final int CMD_FE_GET_SYMBOL_RATE = 0x50C;

    private static final int CMD_FE_SET_MODULATION = 0x50D;

    private static final int CMD_FE_GET_MODULATION = 0x50E;

    private static final int CMD_FE_GET_LOCK_STATUS = 0x50F;

    private static final int CMD_FE_GET_SIGNAL_QUALITY = 0x510;

    private static final int CMD_FE_GET_SIGNAL_STRENGTH = 0x511;

    private static final int CMD_FE_GET_SIGNAL_SNR = 0x512;

    private static final int CMD_FE_GET_SIGNAL_BER = 0x513;

    private static final int CMD_FE_GET_TER_ANTENNA_POWER = 0x514;

    private static final int CMD_FE_SET_TER_ANTENNA_POWER = 0x515;

    private static final int CMD_FE_GET_CODE_RATE = 0x516;

    private static final int CMD_FE_GET_SIGNAL_VERSION = 0x517;

    private static final int CMD_FE_GET_SAT = 0x521;

    /**
     * Sent with the satellite id before the transponder and home-channel scans, so the scan
     * request that follows targets that satellite.
     */
    private static final int CMD_FE_SET_SAT = 0x520;

    private static final int CMD_FE_SET_SAT_ANTENNA = 0x522;

    private static final int CMD_FE_SET_LOCAL_COORDINATE = 0x523;

    private static final int CMD_FE_SET_SAT_LNB_PARAMETER = 0x524;

    private static final int CMD_FE_SET_SAT_22K_SWITCH = 0x525;

    private static final int CMD_FE_SET_DISEQC10 = 0x526;

    private static final int CMD_FE_SET_DISEQC11 = 0x527;

    private static final int CMD_FE_SET_MOTOR_LIMIT_POSITION = 0x528;

    private static final int CMD_FE_MOVE_MOTOR = 0x529;

    private static final int CMD_FE_STOP_MOTOR = 0x52A;

    private static final int CMD_FE_RESET_MOTOR = 0x52B;

    private static final int CMD_FE_SET_MOTOR_AUTO_ROTATION = 0x52C;

    private static final int CMD_FE_STORE_SAT_POSITION = 0x52D;

    private static final int CMD_FE_GOTO_SAT_POSITION = 0x52E;

    private static final int CMD_FE_CAL_USA_LS_ANGLE = 0x52F;

    private static final int CMD_FE_GOTO_USA_LS_ANGLE = 0x530;

    private static final int CMD_FE_SET_DISEQC20 = 0x531;

    private static final int CMD_FE_SET_TONER_BURST_SWITCH = 0x532;

    private static final int CMD_FE_SET_FREQUENCY_TABLE = 0x540;

    private static final int CMD_FE_GET_FREQUENCY_TABLE = 0x541;

    private static final int CMD_FE_AOTO_SCAN = 0x544;

    private static final int CMD_FE_SET_SCAN_TYPE = 0x542;

    private static final int CMD_FE_GET_SCAN_TYPE = 0x543;

    private static final int CMD_FE_SET_SCAN_ATTR = 0x54C;

    private static final int CMD_FE_GET_SCAN_ATTR = 0x54D;

    private static final int CMD_FE_STEP_SCAN = 0x545;

    private static final int CMD_FE_MANUAL_SCAN = 0x546;

    private static final int CMD_FE_NIT_SCAN = 0x547;

    /**
     * Despite its name, this code also carries multi-frequency cable scans and the ISDB-T/DTMB
     * list scan in feMultiFreqScan, each with its own per-entry layout.
     */
    private static final int CMD_FE_SATELLITE_MANUAL_SCAN = 0x548;
    
    private static final int CMD_FE_MULTI_FREQUENCY_SCAN = 0x54E;
    
    private static final int CMD_FE_SDT_SCAN = 0x54F;

    private static final int CMD_FE_ATV_FINE_TUNE = 0x54B;

    private static final int CMD_FE_SATELLITE_BLIND_SCAN = 0x549;

    private static final int CMD_FE_ABORT_SCAN = 0x54A;

    private static final int CMD_FE_PAUSE_SEARCH = 0x10502;

    private static final int CMD_FE_RESUME_SEARCH = 0x10503;

    private static final int CMD_FE_GET_SCAN_PROGRESS = 0x10504;

    private static final int CMD_FE_GET_SCAN_INFO = 0x10505;
    /**
     * Used by feDvbcAutoScanFirstFreq with two flag arguments (NIT enabled, SDT enabled), unlike
     * CMD_FE_AOTO_SCAN, which is sent with none.
     */
    private static final int CMD_FE_AUTO_SCAN_FIRST = 0x550;
    private static final int CMD_FE_SATELLITE_HOME_SCAN = 0x551;

    /**
     * Sends three requests in a fixed order: close audio/video, abort any scan, then disconnect
     * the front end. Their results are ignored, and 0 is returned whatever happens.
     */
    public int commOnStandby() {
        Log.d("HiDtvMediaPlayer", "dtv commOnStandby");
        excuteCommand(CMD_AV_CLOSE);
        excuteCommand(CMD_FE_ABORT_SCAN);
        excuteCommand(CMD_FE_DISCONNECT);
        return 0;
    }

    /**
     * Sends the antenna type as its own request, then a connect request whose parcel holds the
     * tuner id, the HD flag, the network type and four type-specific ints. A null multiplex
     * returns -1 before anything is sent. The result is the first reply int.
     */
    public int feTunerLock(int nTunerID, Multiplex muxInfo, int nEnHDPlus,
            int nIsDvbt2, boolean bNotClearCW) {
        if (muxInfo == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "tunerLock:" + "tunerID(" + nTunerID
                + ")signalType(" + muxInfo.getNetworkType() + ")freq("
                + muxInfo.getFrequency() + ")version(" + muxInfo.getVersion()
                + ")");
        // The network type is read once and used twice, once for the separate antenna-type request
        // and once inside the connect parcel. The two therefore agree even if the antenna request
        // fails.
        int networkType = muxInfo.getNetworkType().getValue();
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, networkType);
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_SET_CONNECT_PARAM);
        args.writeInt(nTunerID);
        args.writeInt(nEnHDPlus);
        args.writeInt(networkType);
        // ATSC cable multiplexes share the DVB-C layout: frequency, symbol rate, modulation value
        // and version ordinal. The cast throws ClassCastException if the object is not a
        // DVBCChannelDot.
        if (muxInfo.getNetworkType() == EnNetworkType.CABLE
                || muxInfo.getNetworkType() == EnNetworkType.ATSC_CAB) {
            DVBCChannelDot mux = (DVBCChannelDot) muxInfo;
            args.writeInt(mux.getFrequency());
            args.writeInt(mux.getSymbolRate());
            args.writeInt(mux.getModulation().getValue());
            // Version is sent as an enum ordinal, so reordering that enum's constants changes the
            // value on the wire.
            args.writeInt(mux.getVersion().ordinal());
        } else if (muxInfo.getNetworkType() == EnNetworkType.TERRESTRIAL
                || muxInfo.getNetworkType() == EnNetworkType.DTMB
                || muxInfo.getNetworkType() == EnNetworkType.ISDB_TER
                || muxInfo.getNetworkType()== EnNetworkType.ATSC_T) {
            // DVB-T, DTMB, ISDB-T and ATSC terrestrial all use this layout, where bandwidth
            // replaces symbol rate in the second slot. Every such multiplex must be a
            // DVBTChannelDot or the cast fails.
            DVBTChannelDot mux = (DVBTChannelDot) muxInfo;
            Log.d("HiDtvMediaPlayer",
                    "Frequency(" + mux.getFrequency() + ")BandWidth("
                            + mux.getBandWidth() + ")Version("
                            + mux.getVersion().ordinal() + ")");
            args.writeInt(mux.getFrequency());
            args.writeInt(mux.getBandWidth());
            args.writeInt(mux.getModulation().getValue());
            args.writeInt(mux.getVersion().ordinal());
        } else if (muxInfo.getNetworkType() == EnNetworkType.SATELLITE) {
            // A satellite multiplex that is not a DVBSTransponder adds no fields, so the request
            // goes out with only the common header fields. The same happens for unknown network
            // types, which are only logged.
            if (muxInfo instanceof DVBSTransponder) {
                DVBSTransponder mux = (DVBSTransponder) muxInfo;
                args.writeInt(mux.getFrequency());
                args.writeInt(mux.getSymbolRate());
                args.writeInt(mux.getPolarity().ordinal());
                args.writeInt(mux.getVersion().ordinal());
            }
        } else {
            Log.e("HiDtvMediaPlayer", "unknown network type");
        }
        // The reply is read before recycling, because recycled parcels must not be touched again.
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }

    /**
     * Sends a disconnect for the given tuner and returns the helper's result unchanged.
     */
    public int feTunerUnlock(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "tunerUnlock nTunerID(" + nTunerID + ")");
        return excuteCommand(CMD_FE_DISCONNECT, nTunerID);
    }

    /**
     * Returns the lock status that excuteCommandGetII produces for this tuner. The quality,
     * strength and SNR getters below follow the same one-argument pattern.
     */
    public int feGetTunerStatus(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "getTunerStatus: tunerID (" + nTunerID + ")");
        return excuteCommandGetII(CMD_FE_GET_LOCK_STATUS, nTunerID);
    }

    public int feGetSignalQuality(int nTunerID) {
        return excuteCommandGetII(CMD_FE_GET_SIGNAL_QUALITY, nTunerID);
    }

    public int feGetSignalStrength(int nTunerID) {
        return excuteCommandGetII(CMD_FE_GET_SIGNAL_STRENGTH, nTunerID);
    }

    public int feGetSignalSNR(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "getSignalSNR: tunerID (" + nTunerID + ")");
        return excuteCommandGetII(CMD_FE_GET_SIGNAL_SNR, nTunerID);
    }

    /**
     * Example: 2 (DTV_SAT_22K_SWITCH_ON) gives 1 (DTV_SAT_LNB_22K_ON); 1, 0 or any other value
     * gives 0 (DTV_SAT_LNB_22K_OFF).
     */
    private int fe22KSwitchToLnb22k(int nSwitch) {
        if (nSwitch == DTV_SAT_22K_SWITCH_ON) {
            return DTV_SAT_LNB_22K_ON;
        } else {
            return DTV_SAT_LNB_22K_OFF;
        }
    }

    /**
     * Returns an empty list when the reply status is nonzero. Otherwise it returns exactly three
     * ints in reply order. The request carries no tuner id.
     */
    public ArrayList<Integer> feGetSignalBER(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "getSignalSNR: tunerID (" + nTunerID + ")");

        Parcel args = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_GET_SIGNAL_BER);
        this.invokeex(args, reply);
        int ret = reply.readInt();
        ArrayList<Integer> tmp = new ArrayList<Integer>();
        // The three values are only read on success, because a failed reply is not expected to
        // carry them.
        if (ret == 0) {

            tmp.add(Integer.valueOf(reply.readInt()));
            tmp.add(Integer.valueOf(reply.readInt()));
            tmp.add(Integer.valueOf(reply.readInt()));
        }
        args.recycle();
        reply.recycle();
        return tmp;
    }

    /**
     * The modulation query carries no tuner id, so the argument only appears in the log.
     */
    public int feGetTunerModulation(int nTunerID) {
        Log.d("HiDtvMediaPlayer",
                "getTunerModulation: tunerID (" + nTunerID + ")");
        return excuteCommandGetII(CMD_FE_GET_MODULATION);
    }

    public int feGetTunerLockSignalType(int nTunerID) {
        Log.d("HiDtvMediaPlayer",
                "getTunerLockSignalType: tunerID (" + nTunerID + ")");
        return excuteCommandGetII(CMD_FE_GET_ANTENNA_TYPE, nTunerID);
    }

    /**
     * Rebuilds a local multiplex object from the current connect parameters. It returns null when
     * the status is nonzero or the signal type is not satellite, cable, terrestrial, DTMB or
     * ISDB-T.
     */
    public Multiplex feGetTunerLockMultiplexInfo(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "getTunerLockMultiplexInfo:" + "tunerID("
                + nTunerID + ")");
        Multiplex muxInfo = null;
        Parcel args = Parcel.obtain();
        // Every object built here gets this fixed id and null for its network and trailing
        // arguments.
        int id = 16;
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_GET_CONNECT_PARAM);
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int ret = reply.readInt();

        if (ret == 0) {

            // Reply order after the status: signal type, frequency, a rate field, then a field
            // read as modulation. The order must match the service side.
            int signalType = reply.readInt();

            int frequency = reply.readInt();
            int symbolRate = reply.readInt();
            int modulation = reply.readInt();
            // For satellite the fourth field is turned into a polarity instead of a modulation.
            // For terrestrial, DTMB and ISDB-T the third field fills the constructor's rate slot.
            if (signalType == EnNetworkType.SATELLITE.getValue()) {
                DVBSTransponder.EnPolarity polarity;
                polarity = DVBSTransponder.EnPolarity.valueOf(modulation);
                muxInfo = new LocalDVBSTransponder(null, id, frequency,
                        symbolRate, polarity, null);
            } else if (signalType == EnNetworkType.CABLE.getValue()) {
                EnModulation enModulation;
                enModulation = EnModulation.valueOf(modulation);

                muxInfo = new LocalDVBCChannelDot(null, id, frequency,
                        symbolRate, enModulation, null);
            } else if (signalType == EnNetworkType.TERRESTRIAL.getValue()) {
                EnModulation enModulation;
                enModulation = EnModulation.valueOf(modulation);

                muxInfo = new LocalDVBTChannelDot(null, id, frequency,
                        symbolRate, enModulation, null);
            } else if (signalType == EnNetworkType.DTMB.getValue()) {
                EnModulation enModulation;
                enModulation = EnModulation.valueOf(modulation);

                muxInfo = new LocalDTMBChannelDot(null, id, frequency,
                        symbolRate, enModulation, null);
            } else if (signalType == EnNetworkType.ISDB_TER.getValue()) {
                EnModulation enModulation;
                enModulation = EnModulation.valueOf(modulation);

                muxInfo = new LocalISDBTChannelDot(null, id, frequency,
                        symbolRate, enModulation, null);
            } else {
                Log.e("HiDtvMediaPlayer", "get signal type error ," + "nType="
                        + signalType);
            }
        }
        // Both parcels are recycled on every path, including unknown signal types and failed
        // replies.
        args.recycle();
        reply.recycle();
        return muxInfo;
    }

    /**
     * Returns the excuteCommand result directly. Whether that is a status or a power value depends
     * on the helper.
     */
    public int feGetTerAntennaPower() {
        Log.d("HiDtvMediaPlayer", "GET antennaStatus ");
        return excuteCommand(CMD_FE_GET_TER_ANTENNA_POWER);

    }

    public int feSetTerAntennaPower(int antennaChoice) {

        Log.d("HiDtvMediaPlayer", "antennaChoice is" + antennaChoice);
        return excuteCommand(CMD_FE_SET_TER_ANTENNA_POWER, antennaChoice);

    }

    /**
     * Sends the tuner id and power state. The antenna type argument is only part of the signature
     * and is not sent.
     */
    public int feSetLNBPower(int nAntennaType, int nTunerID, int nPowerSt) {
        Log.d("HiDtvMediaPlayer", "setLNBPower:" + "tunerID(" + nTunerID
                + ")powerSt(" + nPowerSt + ")");
        return excuteCommand(CMD_FE_SET_ANTENNA_POWER, nTunerID, nPowerSt);
    }

    /**
     * Uses the same command code and argument layout as feSetLNBPower, with the voltage value in
     * the power slot.
     */
    public int feSetLNBVoltage(int nAntennaType, int nTunerID, int nVoltage) {
        Log.d("HiDtvMediaPlayer", "feSetLNBVoltage:" + "tunerID(" + nTunerID
                + ")" + "Voltage(" + nVoltage + ")");
        return excuteCommand(CMD_FE_SET_ANTENNA_POWER, nTunerID, nVoltage);
    }

    /**
     * Sends longitude then latitude. The tuner id appears only in the log.
     */
    public int feSetLocalCoordinate(int nTunerID, int nLongitude, int nLatitude) {
        Log.d("HiDtvMediaPlayer", "setLocalCoordinate:" + "tunerID(" + nTunerID
                + ")longitude(" + nLongitude + ")" + "latitude(" + nLatitude
                + ")");
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_SET_LOCAL_COORDINATE);
        args.writeInt(nLongitude);
        args.writeInt(nLatitude);
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }

    /**
     * Returns -1 for null LNB data before sending. Otherwise it sends the tuner id and seven LNB
     * fields in a fixed order; four of them are enum ordinals, so enum order is part of the wire
     * format.
     */
    public int feSetLNBParameter(int nAntennaType, int nTunerID, LNBData lnbData) {
        Log.d("HiDtvMediaPlayer", "setLNBParameter:" + "tunerID(" + nTunerID
                + ")");
        if (lnbData == null) {
            return -1;
        }
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_SET_SAT_LNB_PARAMETER);
        args.writeInt(nTunerID);
        args.writeInt(lnbData.getLNBTYPE().ordinal());
        args.writeInt(lnbData.getLowLO());
        args.writeInt(lnbData.getHighLO());
        args.writeInt(lnbData.getLNBBAND().ordinal());
        args.writeInt(lnbData.getUNISCRNO().ordinal());
        args.writeInt(lnbData.getUNISCRFREQ());
        args.writeInt(lnbData.getUNISATID().ordinal());
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }

    /**
     * Passes the switch value through unchanged, unlike feSetDiSEqC10PortInfo, which maps it to
     * the LNB tone values first.
     */
    public int feSet22KSwitch(int nTunerID, int nSwitch) {
        Log.d("HiDtvMediaPlayer", "set22KSwitch:" + "tunerID(" + nTunerID
                + ")switch(" + nSwitch + ")");
        return excuteCommand(CMD_FE_SET_SAT_22K_SWITCH, nTunerID, nSwitch);
    }

    /**
     * Parcel order is tuner, port, polarity, mapped 22 kHz tone, command type. The log prints
     * polarity before the switch value, but that does not change the wire order.
     */
    public int feSetDiSEqC10PortInfo(int nTunerID, int nPort,
            int n22KSwitch, int nPolar) {
        Log.d("HiDtvMediaPlayer", "setPort4Information:" + "tunerID("
                + nTunerID + ")cmdType(" + CMD_TYPE_SINGLE + ")port(" + nPort
                + ")polar" + nPolar + ")switch(" + n22KSwitch + ")");
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_SET_DISEQC10);
        args.writeInt(nTunerID);
        args.writeInt(nPort);
        args.writeInt(nPolar);
        // Example: n22KSwitch 2 is sent as 1, and n22KSwitch 1 is sent as 0.
        args.writeInt(fe22KSwitchToLnb22k(n22KSwitch));
        args.writeInt(CMD_TYPE_SINGLE);
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }
    /**
     * Sends tuner id, command sequence and CMD_TYPE_SINGLE as three helper arguments.
     */
    public int feSetDiSEqC11PortInfo(int nTunerID, int usCmdSeq) {
        Log.d("HiDtvMediaPlayer", "setDiSEqC11PortInfo:" + "tunerID("
                + nTunerID + ")cmdType(" + CMD_TYPE_SINGLE + ")port("
                + usCmdSeq + ")");
        return excuteCommand(CMD_FE_SET_DISEQC11, nTunerID, usCmdSeq,
                CMD_TYPE_SINGLE);
    }
    /**
     * Same field order as the DiSEqC 1.0 request. The 22 kHz value is sent raw without mapping,
     * and the last field is 1 instead of CMD_TYPE_SINGLE.
     */
    public int feSetDiSEqC20PortInfo(int nTunerID, int nPort,
            int n22KSwitch, int nPolar) {
        Log.d("HiDtvMediaPlayer", "setPort4Information:" + "tunerID("
                + nTunerID + ")cmdType(" + CMD_TYPE_SINGLE + ")port(" + nPort
                + ")polar" + nPolar + ")switch(" + n22KSwitch + ")");
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_SET_DISEQC20);
        args.writeInt(nTunerID);
        args.writeInt(nPort);
        args.writeInt(nPolar);
        args.writeInt(n22KSwitch);
        args.writeInt(1);
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }
    public int feSetToneBurstSwitch(int nTunerID, int nTone) {
        Log.d("HiDtvMediaPlayer", "setToneBurstSwitch:" + "tunerID("
                + nTunerID + ")switch(" + nTone + ")");
        return excuteCommand(CMD_FE_SET_TONER_BURST_SWITCH, nTunerID, nTone);
    }
    /**
     * Sends the tuner id and limit type. What a given limit type stores is decided by the
     * receiving side.
     */
    public int feSetLimitPosition(int nTunerID, int nLimitType) {
        Log.d("HiDtvMediaPlayer", "setLimitPosition:" + "tunerID(" + nTunerID
                + "),nLimitType(" + nLimitType + ")");
        return excuteCommand(CMD_FE_SET_MOTOR_LIMIT_POSITION, nTunerID,
                nLimitType);
    }

    /**
     * Returns -1 for a null move type. Otherwise it sends tuner, direction flag, then the move
     * type value; true becomes 1 and false becomes 0.
     */
    public int feMoveMotor(int nTunerID, Motor.EnMotorMoveType type,
            boolean bIsMoveSouth) {
        if (type == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "moveMotor:" + "tunerID(" + nTunerID
                + ")type(" + type + ")isMoveWest(" + bIsMoveSouth + ")");

        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_MOVE_MOTOR);
        args.writeInt(nTunerID);
        args.writeInt(bIsMoveSouth ? 1 : 0);
        args.writeInt(type.getValue());
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }
    /**
     * Shares the command code and three-int layout with the move-type overload. The third field
     * carries the step count instead of a move type value.
     */
    public int feMoveMotor(int nTunerID, int nTock, boolean bIsMoveSouth) {
        Log.d("HiDtvMediaPlayer", "moveMotor:" + "tunerID(" + nTunerID
                + ")step(" + nTock + ")isMoveWest(" + bIsMoveSouth + ")");
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_MOVE_MOTOR);
        args.writeInt(nTunerID);
        args.writeInt(bIsMoveSouth ? 1 : 0);
        args.writeInt(nTock);
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }
    public int feStopMoveMotor(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "stopMoveMotor:" + "tunerID(" + nTunerID
                + ")");
        return excuteCommand(CMD_FE_STOP_MOTOR, nTunerID);
    }
    public int feResetMotor(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "ResetMotor(" + nTunerID + ")");
        return excuteCommand(CMD_FE_RESET_MOTOR, nTunerID);
    }
    /**
     * The auto-rotation flag is sent as 1 or 0 after the tuner id.
     */
    public int feSetMotorAutoRotationSwitch(int nTunerID, boolean bIsAutoRolation) {
        Log.d("HiDtvMediaPlayer", "setMotorAutoRotationSwitch:" + "tunerID("
                + nTunerID + ")" + "isAutoRolation(" + bIsAutoRolation + ")");
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_SET_MOTOR_AUTO_ROTATION);
        args.writeInt(nTunerID);
        args.writeInt(bIsAutoRolation ? 1 : 0);
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }
    /**
     * Sends tuner id and position index, and returns the helper's result.
     */
    public int feStoreMotorPosition(int nTunerID, int nPosition) {
        Log.d("HiDtvMediaPlayer", "storeMotorPosition(" + nTunerID + ")" + ","
                + "nPosition(" + nPosition + ")");
        return excuteCommand(CMD_FE_STORE_SAT_POSITION, nTunerID, nPosition);
    }
    /**
     * Sends tuner and position only. CMD_TYPE_SINGLE appears in the log text but is not written to
     * the parcel.
     */
    public int feGotoMotorPosition(int nTunerID, int nPosition) {
        Log.d("HiDtvMediaPlayer", "gotoSatellitePosition:" + "tunerID("
                + nTunerID + ")isVersion2(" + CMD_TYPE_SINGLE + ")pose("
                + nPosition + ")");
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_GOTO_SAT_POSITION);
        args.writeInt(nTunerID);
        args.writeInt(nPosition);
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }

    public int feMotorRecalculate(int nTunerID, int nLongitude, int nLatitude,
            int nSteps) {
        Log.d("HiDtvMediaPlayer", "recalculateSatellitePosition:" + "tunerID("
                + nTunerID + ")nLongitude(" + nLongitude + ")");
        return -1;
    }
    /**
     * Returns -1 when the reply status is nonzero. Otherwise it returns the second reply int, the
     * calculated angle. A real angle of -1 and a failure look the same to the caller.
     */
    public int feCalcSatelliteAngle(int nTunerID, int nLongtitude) {
        Log.d("HiDtvMediaPlayer", "calcSatelliteAngle(" + nTunerID + ")"
                + "longitude(" + nLongtitude + ")");
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_CAL_USA_LS_ANGLE);
        args.writeInt(nTunerID);
        args.writeInt(nLongtitude);
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = -1;
        if (reply.readInt() == 0) {
            result = reply.readInt();
        }
        args.recycle();
        reply.recycle();
        return result;
    }
    /**
     * Sends tuner id and angle and returns the reply status. The angle is typically one returned
     * by feCalcSatelliteAngle.
     */
    public int feGotoUSALSAngle(int nTunerID, int nAngle) {
        Log.d("HiDtvMediaPlayer", "gotoUSALSAngle:" + "tunerID(" + nTunerID
                + ")angle(" + nAngle + ")");
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_GOTO_USA_LS_ANGLE);
        args.writeInt(nTunerID);
        args.writeInt(nAngle);
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }

    /**
     * Sends two filter ordinals and substitutes 0 when the scan type or that filter is null.
     * Example: a scan type with only a TV/radio filter of ordinal 2 sends 0 and 2.
     */
    public void setScanType(ScanType stype) {
        excuteCommand(
                CMD_FE_SET_SCAN_ATTR,
                stype == null || stype.getFTAFilter() == null ? 0
                        : stype.getFTAFilter().ordinal(),
                stype == null || stype.getTVRadioFilter() == null ? 0
                        : stype.getTVRadioFilter().ordinal());
    }
    /**
     * Returns -1 for null arguments and -2 unless exactly one multiplex is queued. It then sets
     * antenna type and scan attributes, locks the tuner on that multiplex, and starts the scan.
     */
    public int feDvbcSingleFreqScan(Cable nw, ScanType scantype) {
        if (nw == null || scantype == null) {
            return -1;
        }
        List<Multiplex> muxes = nw.getScanMultiplexes();
        Log.d("HiDtvMediaPlayer",
                "DvbcSingleFreqScan isEnableNit = " + scantype.isEnableNit());
        if (muxes == null || muxes.size() != 1) {
            return -2;
        }
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        this.setScanType(scantype);
        // The single entry must be a LocalDVBCChannelDot or the cast throws.
        LocalDVBCChannelDot mux = (LocalDVBCChannelDot) muxes.get(0);
        this.feTunerLock(nw.getTunerID(), mux, 0, 0, false);
        // NIT takes precedence over SDT, which takes precedence over manual. Example: NIT and SDT
        // both enabled sends CMD_FE_NIT_SCAN; only SDT sends CMD_FE_SDT_SCAN.
        return scantype.isEnableNit() ? excuteCommand(CMD_FE_NIT_SCAN)
                : (scantype.isEnableSdt() ? excuteCommand(CMD_FE_SDT_SCAN)
                        : excuteCommand(CMD_FE_MANUAL_SCAN));
    }
    /**
     * Requires exactly one queued multiplex, which must be a LocalATSCTChannelDot. It locks on it
     * and starts a manual scan without sending antenna type or scan attributes first.
     */
    public int feAtscFreqScan(ATSCT nw) {
        if (nw == null) {
            return -1;
        }
        List<Multiplex> muxes = nw.getScanMultiplexes();
        if (muxes == null || muxes.size() != 1) {
            return -2;
        }
        LocalATSCTChannelDot mux = (LocalATSCTChannelDot) muxes.get(0);
        this.feTunerLock(nw.getTunerID(), mux, 0, 0, false);
        return excuteCommand(CMD_FE_MANUAL_SCAN);
    }
    /**
     * Cable counterpart of feAtscFreqScan, with the same checks and order; the multiplex must be a
     * LocalATSCCChannelDot.
     */
    public int feAtscCFreqScan(ATSCC nw) {
        if (nw == null) {
            return -1;
        }
        List<Multiplex> muxes = nw.getScanMultiplexes();
        if (muxes == null || muxes.size() != 1) {
            return -2;
        }
        LocalATSCCChannelDot mux = (LocalATSCCChannelDot) muxes.get(0);
        this.feTunerLock(nw.getTunerID(), mux, 0, 0, false);
        return excuteCommand(CMD_FE_MANUAL_SCAN);
    }

    /**
     * Requires at least two multiplexes, otherwise it returns -2. It sends the whole list in one
     * request instead of locking on each one.
     */
    public int feDvbcMultilFreqScan(Cable nw, ScanType scantype) {
        if (nw == null || scantype == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "feDvbcMultilFreqScan(" + ":ScanType("
                + scantype);
        List<Multiplex> muxes = nw.getScanMultiplexes();
        if (muxes == null || muxes.size() < 2) {
            return -2;
        }
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_SATELLITE_MANUAL_SCAN);
        args.writeInt(nw.getTunerID());
        args.writeInt(nw.getID());
        args.writeInt(scantype.isEnableNit() ? 1 : 0);
        // Filters are dereferenced directly here, so a scan type with a null filter throws
        // NullPointerException instead of falling back to 0 as in setScanType.
        args.writeInt(scantype.getFTAFilter().ordinal());
        args.writeInt(scantype.getTVRadioFilter().ordinal());
        args.writeInt(nw.getNetworkType().getValue());
        // The count comes before the entries. Each entry is five ints: id, frequency, symbol rate,
        // modulation value, version ordinal.
        args.writeInt(muxes.size());
        for (int i = 0; i < muxes.size(); i++) {
            LocalDVBCChannelDot mux = (LocalDVBCChannelDot) muxes.get(i);
            args.writeInt(mux.getID());
            args.writeInt(mux.getFrequency());
            args.writeInt(mux.getSymbolRate());
            args.writeInt(mux.getModulation().getValue());
            args.writeInt(mux.getVersion().ordinal());
        }
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }

    /**
     * Requires exactly two LocalDVBCChannelDot entries as start and end, a nonzero step and start
     * <= end; any failure returns -2. A start equal to the end passes.
     */
    public int feDvbcSteppingScan(Cable nw, ScanType scantype) {
        Log.d("HiDtvMediaPlayer", "feDvbcSteppingScan(" + ":ScanType("
                + scantype);
        if (nw == null || scantype == null) {
            return -1;
        }
        List<Multiplex> muxes = nw.getScanMultiplexes();
        if (muxes == null || muxes.size() != 2) {
            return -2;
        }
        Multiplex start = muxes.get(0);
        Multiplex end = muxes.get(1);
        if (!(start instanceof LocalDVBCChannelDot)
                || !(end instanceof LocalDVBCChannelDot)) {
            return -2;
        }
        LocalDVBCChannelDot startDot = (LocalDVBCChannelDot) start;
        LocalDVBCChannelDot endDot = (LocalDVBCChannelDot) end;
        int startFreq = startDot.getFrequency();
        int endFreq = endDot.getFrequency();
        if (scantype.getFrequencyStep() == 0 || startFreq > endFreq) {
            return -2;
        }
        Log.e("HiDtvMediaPlayer",
                "error parameters,the scan tiplist param errror,startFreq ="
                        + startFreq + " end =" + endFreq + " "
                        + scantype.getFrequencyStep());
        Log.e("HiDtvMediaPlayer",
                "getNetworkType =" + nw.getNetworkType().getValue());
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        this.setScanType(scantype);
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_STEP_SCAN);
        args.writeInt(nw.getNetworkType().getValue());
        args.writeInt(startDot.getFrequency());
        args.writeInt(startDot.getSymbolRate());
        args.writeInt(startDot.getModulation().getValue());
        args.writeInt(startDot.getVersion().ordinal());
        args.writeInt(endDot.getFrequency());
        // The step is divided by 1000 using integer division. Example: 8000 becomes 8, while 500
        // becomes 0 even though it passed the nonzero check.
        args.writeInt(scantype.getFrequencyStep() / 1000);
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }

    /**
     * Sets antenna type and scan attributes, then sends the auto-scan command with no arguments
     * and no multiplex list.
     */
    public int feDvbcAutoScan(Cable nw, ScanType scantype) {
        Log.d("HiDtvMediaPlayer", "feDvbcAutoScan");
        if (nw == null || scantype == null) {
            return -1;
        }
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        this.setScanType(scantype);
        return excuteCommand(CMD_FE_AOTO_SCAN);
    }

    /**
     * Same setup as feDvbcAutoScan. The NIT and SDT flags travel as 1/0 arguments instead of only
     * through setScanType.
     */
    public int feDvbcAutoScanFirstFreq(Cable nw, ScanType scantype) {
        Log.d("HiDtvMediaPlayer", "feDvbcAutoScanFirstFreq");
        if (nw == null || scantype == null) {
            return -1;
        }
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        this.setScanType(scantype);
        return excuteCommand(CMD_FE_AUTO_SCAN_FIRST, scantype.isEnableNit()?1:0, scantype.isEnableSdt()?1:0);
    }
    
    /**
     * Same checks and order as the cable single-frequency scan, but with no SDT option: NIT
     * enabled gives a NIT scan, anything else a manual scan.
     */
    public int feDvbtSingleFreqScan(Terrestrial nw, ScanType scantype) {
        if (nw == null || scantype == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "feDvbtSingleFreqScan(" + ":ScanType("
                + scantype);
        List<Multiplex> muxes = nw.getScanMultiplexes();
        if (muxes == null || muxes.size() != 1) {
            return -2;
        }
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        this.setScanType(scantype);
        // The entry must be a LocalDVBTChannelDot.
        LocalDVBTChannelDot mux = (LocalDVBTChannelDot) muxes.get(0);
        this.feTunerLock(nw.getTunerID(), mux, 0, 0, false);
        return scantype.isEnableNit() ? excuteCommand(CMD_FE_NIT_SCAN)
                : excuteCommand(CMD_FE_MANUAL_SCAN);
    }

    /**
     * Accepts one or more multiplexes, so a single entry is allowed here. Each entry sends its own
     * network type, frequency and bandwidth after the count. The scan type is not sent.
     */
    public int feDvbtMultiFreqScan(Terrestrial nw, ScanType scantype) {
        Log.d("HiDtvMediaPlayer", "feDvbtMultiFreqScan(" + ":ScanType("
                + scantype);
        if (nw == null) {
            return -1;
        }
        List<Multiplex> muxes = nw.getScanMultiplexes();
        if (muxes == null || muxes.size() == 0) {
            return -2;
        }
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_MULTI_FREQUENCY_SCAN);
        args.writeInt(muxes.size());
        for (int i = 0; i < muxes.size(); i++) {
            // Each queued entry must be a LocalDVBTChannelDot, or the cast throws partway through
            // building the parcel.
            LocalDVBTChannelDot mux = (LocalDVBTChannelDot) muxes.get(i);
            args.writeInt(mux.getNetworkType().getValue());
            args.writeInt(mux.getFrequency());
            args.writeInt(mux.getBandWidth());
        }
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }

    public int feDvbtAutoScan(Terrestrial nw, ScanType scantype) {
        if (nw == null || scantype == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "feDvbtAutoScan(" + ":ScanType(" + scantype);
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        this.setScanType(scantype);
        return excuteCommand(CMD_FE_AOTO_SCAN);
    }

    /**
     * Scan attributes are sent before the multiplex-count check, so a -2 result still leaves that
     * request sent.
     */
    public int feDtmbSingleFreqScan(DTMB nw, ScanType scantype) {
        if (nw == null || scantype == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "feDtmbSingleFreqScan(" + ":ScanType("
                + scantype);
        this.setScanType(scantype);
        List<Multiplex> muxes = nw.getScanMultiplexes();
        if (muxes == null || muxes.size() != 1) {
            return -2;
        }
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        LocalDTMBChannelDot mux = (LocalDTMBChannelDot) muxes.get(0);
        this.feTunerLock(nw.getTunerID(), mux, 0, 0, false);
        return scantype.isEnableNit() ? excuteCommand(CMD_FE_NIT_SCAN)
                : excuteCommand(CMD_FE_MANUAL_SCAN);
    }

    /**
     * Scan attributes are sent first, then the shared list scan. feMultiFreqScan returns -2 for
     * fewer than two entries.
     */
    public int feDtmbMultiFreqScan(DTMB nw, ScanType scantype) {
        this.setScanType(scantype);
        return this.feMultiFreqScan(nw, scantype);
    }

    /**
     * A null scan type is accepted, because setScanType then sends 0 for both filters.
     */
    public int feDtmbAutoScan(DTMB nw, ScanType scantype) {
        if (nw == null) {
            return -1;
        }
        this.setScanType(scantype);
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        return excuteCommand(CMD_FE_AOTO_SCAN);
    }

    public int feATSCAutoScan() {
        return excuteCommand(CMD_FE_AOTO_SCAN);
    }

    /**
     * Maps the table enum to an int: STD 1, HRC 2, IRC 3, AUTO 4. A null or any other value keeps
     * the default 4.
     */
    public int feATSCSetFreqTable(ScanType.EnFrequencyTable enFrequencyTable) {
        int table = 4;
        if (enFrequencyTable == ScanType.EnFrequencyTable.ATSC_AUTO) {
            table = 4;
        } else if (enFrequencyTable == ScanType.EnFrequencyTable.ATSC_STD) {
            table = 1;
        } else if (enFrequencyTable == ScanType.EnFrequencyTable.ATSC_HRC) {
            table = 2;
        } else if (enFrequencyTable == ScanType.EnFrequencyTable.ATSC_IRC) {
            table = 3;
        }
        return excuteCommand(CMD_FE_SET_FREQUENCY_TABLE, table);
    }

    /**
     * Returns -2 unless exactly one multiplex is queued. The tuner is only locked when that entry
     * is a LocalISDBTChannelDot, but the manual scan request is sent either way.
     */
    public int feIsdbtSingleFreqScan(ISDBT nw, ScanType scantype) {
        if (nw == null) {
            return -1;
        }
        List<Multiplex> muxes = nw.getScanMultiplexes();
        if (muxes == null || muxes.size() != 1) {
            return -2;
        }
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        if (muxes.get(0) instanceof LocalISDBTChannelDot) {
            LocalISDBTChannelDot mux = (LocalISDBTChannelDot) muxes.get(0);
            this.feTunerLock(nw.getTunerID(), mux, 0, 0, false);
        }
        return excuteCommand(CMD_FE_MANUAL_SCAN);
    } 

    public int feIsdbtMultiFreqScan(ISDBT nw, ScanType scantype) {
        return feMultiFreqScan(nw, scantype);
    }

    /**
     * Shared list scan for ISDB-T and DTMB. It needs at least two queued multiplexes, otherwise it
     * returns -2 before sending anything. The header matches the cable multi-frequency request.
     */
    private int feMultiFreqScan(DVBTNetworkImpl nw, ScanType scantype) {
        int ret = -1;
        List<Multiplex> dvbtmuxes = nw.getScanMultiplexes();
        if (dvbtmuxes == null || dvbtmuxes.size() < 2) {
            ret = -2;
            return ret;
        }
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_SATELLITE_MANUAL_SCAN);
        args.writeInt(nw.getTunerID());
        args.writeInt(nw.getID());
        args.writeInt(scantype.isEnableNit() ? 1 : 0);
        args.writeInt(scantype.getFTAFilter().ordinal());
        args.writeInt(scantype.getTVRadioFilter().ordinal());
        args.writeInt(nw.getNetworkType().getValue());
        // Only ISDB-T adds the transmission-type filter, placed between the network type and the
        // count, so the receiver sees a different header length for ISDB-T than for DTMB.
        if (nw instanceof ISDBT) {
            args.writeInt(scantype.getTransmissionTypeFilter().getValue());
        }

        args.writeInt(dvbtmuxes.size());
        for (int i = 0; i < dvbtmuxes.size(); i++) {
            // An entry is written as five ints only when the network is ISDB-T or DTMB and the
            // entry is a DVBTChannelDotImpl. Other entries are logged and write nothing, even
            // though the count already includes them.
            if ((nw instanceof ISDBT || nw instanceof DTMB)
                    && dvbtmuxes.get(i) instanceof DVBTChannelDotImpl) {
                DVBTChannelDotImpl mux = (DVBTChannelDotImpl) dvbtmuxes
                        .get(i);
                args.writeInt(mux.getID());
                args.writeInt(mux.getFrequency());
                args.writeInt(mux.getBandWidth());
                args.writeInt(mux.getModulation().getValue());
                args.writeInt(mux.getVersion().ordinal());

            } else {
                Log.e("HiDtvMediaPlayer", "unknow network type");
            }
        }
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        ret = reply.readInt();
        args.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Same sequence as feDtmbAutoScan: scan attributes, antenna type, then the argument-less
     * auto-scan command.
     */
    public int feIsdbtAutoScan(ISDBT nw, ScanType scantype) {
        if (nw == null) {
            return -1;
        }
        this.setScanType(scantype);
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        return excuteCommand(CMD_FE_AOTO_SCAN);
    }

    /**
     * A blind scan sends no transponder list, only tuner, satellite id, the NIT flag and the two
     * filter ordinals. The reply status is logged and returned.
     */
    public int feSingleSatBlindScan(Satellite nw, ScanType scantype) {
        if (nw == null || scantype == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "feSingleSatBlindScan(" + nw.getID() + ")");
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_SATELLITE_BLIND_SCAN);
        args.writeInt(nw.getTunerID());
        args.writeInt(nw.getID());
        args.writeInt(scantype.isEnableNit() ? 1 : 0);
        args.writeInt(scantype.getFTAFilter().ordinal());
        args.writeInt(scantype.getTVRadioFilter().ordinal());
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        Log.d("HiDtvMediaPlayer", "feSingleSatBlindScan = " + result);
        return result;
    }

    /**
     * Returns -2 when the transponder list is empty. It then sets antenna type, selects the
     * satellite with CMD_FE_SET_SAT, and sends one request with the full list.
     */
    public int feSatelliteTPScan(Satellite nw, ScanType scantype) {
        if (nw == null || scantype == null) {
            return -1;
        }
        List<Multiplex> muxes = nw.getScanMultiplexes();
        if (muxes == null || muxes.size() == 0) {
            return -2;
        }
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());// set
                                                                               // networkType
        excuteCommand(CMD_FE_SET_SAT, nw.getID());
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_SATELLITE_MANUAL_SCAN);
        args.writeInt(nw.getTunerID());
        args.writeInt(nw.getID());
        args.writeInt(scantype.isEnableNit() ? 1 : 0);
        args.writeInt(scantype.getFTAFilter().ordinal());
        args.writeInt(scantype.getTVRadioFilter().ordinal());
        args.writeInt(nw.getNetworkType().getValue());
        Log.i("HiDtvMediaPlayer", "=== " + nw.getNetworkType() + ",index="
                + nw.getNetworkType().getValue());
        Log.i("HiDtvMediaPlayer", "=== size=" + muxes.size());
        args.writeInt(muxes.size());
        // The count is written before filtering, and entries that are not LocalDVBSTransponder are
        // skipped without writing anything. Each written entry is six ints ending in a fixed 0.
        for (int i = 0; i < muxes.size(); i++) {
            if (!(muxes.get(i) instanceof LocalDVBSTransponder)) {
                continue;
            }
            LocalDVBSTransponder mux = (LocalDVBSTransponder) muxes.get(i);
            args.writeInt(mux.getID());
            args.writeInt(nw.getNetworkType().getValue());
            args.writeInt(mux.getFrequency());
            args.writeInt(mux.getSymbolRate());
            args.writeInt(mux.getPolarity().ordinal());
            args.writeInt(0);
            Log.i("HiDtvMediaPlayer", "=== f=" + mux.getFrequency() + ",r="
                    + mux.getSymbolRate() + ",p" + mux.getPolarity());
        }
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);

        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;

    }

    /**
     * Requires exactly one queued transponder, otherwise it returns -2. There are no null checks
     * on the network or scan type, so a null for either throws.
     */
    public int feSatelliteHomeChannelScan(Satellite nw, ScanType scantype) {
        List<Multiplex> muxes = nw.getScanMultiplexes();
        if (muxes == null || muxes.size() == 0 ||muxes.size() >1) {
            return -2;
        }
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, nw.getNetworkType().getValue());//set networkType
        excuteCommand(CMD_FE_SET_SAT, nw.getID());
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_SATELLITE_HOME_SCAN);
        args.writeInt(nw.getTunerID());
        args.writeInt(nw.getID());
        // Unlike the transponder scan, no NIT flag is sent, and no count precedes the entry.
        args.writeInt(scantype.getFTAFilter().ordinal());
        args.writeInt(scantype.getTVRadioFilter().ordinal());
        args.writeInt(nw.getNetworkType().getValue());
        // If the single entry is not a LocalDVBSTransponder, the request goes out with the header
        // fields only.
        if(muxes.get(0) instanceof LocalDVBSTransponder){
            LocalDVBSTransponder mux =(LocalDVBSTransponder)muxes.get(0);
            args.writeInt(mux.getID());
            args.writeInt(nw.getNetworkType().getValue());
            args.writeInt(mux.getFrequency());
            args.writeInt(mux.getSymbolRate());
            args.writeInt(mux.getPolarity().ordinal());
            args.writeInt(0);
            Log.i("HiDtvMediaPlayer", "=== f=" + mux.getFrequency() + ",r="
                    + mux.getSymbolRate() + ",p=" + mux.getPolarity());
        }
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        args.recycle();
        reply.recycle();
        return result;
    }
    /**
     * Sends 1 when the transponder list should be kept and 0 otherwise, passing the flag through
     * to the abort command.
     */
    public int feStopSearch(boolean isNotCleanTPList) {
        Log.d("HiDtvMediaPlayer", "feStopSearch:" + "syncFlag("
                + isNotCleanTPList + ")");
        return excuteCommand(CMD_FE_ABORT_SCAN, isNotCleanTPList ? 1 : 0);
    }
    public int fePauseSearch() {
        Log.d("HiDtvMediaPlayer", "pauseSearch");
        return excuteCommand(CMD_FE_PAUSE_SEARCH);
    }
    public int feResumeSearch() {
        Log.d("HiDtvMediaPlayer", "feResumeSearch");
        return excuteCommand(CMD_FE_RESUME_SEARCH);
    }

    /**
     * Progress is a single int from excuteCommandGetII. The tuner id is only logged and not sent.
     */
    public int feGetSearchProgress(int tunerID) {
        Log.d("HiDtvMediaPlayer", "getSearchProgress nTunerID=" + tunerID);
        return excuteCommandGetII(CMD_FE_GET_SCAN_PROGRESS);
    }
    /**
     * Returns -1 for a null status object. Otherwise it returns the reply status and fills the
     * object only when that status is 0, so on failure the object keeps its earlier values.
     */
    public int feGetScanStatus(int tunerID, LocalScanStatus status) {
        Log.d("HiDtvMediaPlayer", "getScanStatus nTunerID=" + tunerID);
        if (status == null) {
            return -1;
        }
        Parcel args = Parcel.obtain();
        args.writeInterfaceToken("hisi.dtv.IDTVService");
        args.writeInt(CMD_FE_GET_SCAN_INFO);
        Parcel reply = Parcel.obtain();
        this.invokeex(args, reply);
        int result = reply.readInt();
        if (result == 0) {
            // Five counts follow the status in this fixed order; setData receives them in the same
            // order.
            int alreadyScanNum = reply.readInt();
            int haveSrvFreqNum = reply.readInt();
            int totalSrvNum = reply.readInt();
            int totalDropNum = reply.readInt();
            int crtFreqNewSrvNum = reply.readInt();
            status.setData(alreadyScanNum, haveSrvFreqNum, totalSrvNum, totalDropNum, crtFreqNewSrvNum);

        }
        args.recycle();
        reply.recycle();
        return result;
    }

    /**
     * Code rate and signal version queries both carry no tuner id, so each returns whatever the
     * service reports for its current connection.
     */
    public int feGetCodeRate(int tunerID) {
        Log.d("HiDtvMediaPlayer", "feGetCodeRate: tunerID (" + tunerID + ")");
        return excuteCommandGetII(CMD_FE_GET_CODE_RATE);
    }

    public int feGetSignalVersion(int tunerID) {
        Log.d("HiDtvMediaPlayer", "feGetSignalVersion: tunerID (" + tunerID
                + ")");
        return excuteCommandGetII(CMD_FE_GET_SIGNAL_VERSION);
    }

    public int feSet12VSwitch(int nTunerID, int nSwitch) {
        return -1;
    }
}
