/*
 * Models the RF network: holds an ID, a country string and a selection flag, and forwards scan
 * control and tuning-range queries to ATVCommandExecutor. startScan picks the auto, manual or fine
 * scan command from the scan type, and pause, resume and stop map to the matching executor calls.
 * Scan counts are read through a LocalScanStatus created lazily for the tuner ID. Multiplexes it
 * creates are LocalRFChannelDot objects bound to this network; the scan list lives only in memory,
 * and multiplex storage calls return -2 or null.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.RFNetwork;
import com.selnelor.dtv.network.ScanStatus;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * RF network .
 *
 * @see RFNetwork
 *
 */

public class RF extends RFNetwork {
    private static final int CMD_RETURN_VALUE_SUCCESS = 0;
    private static final String TAG = "RF";
    private static final int DELIVER_ID_IVALIDATE = -1;
    private static final int FREQUENCYLIST_MAX_SIZE = 200;
    private static final int TUNER_ID_IVALIDATE = -1;
    /**
     * Starts at 0 and is the tuner every LocalScanStatus from getScanStatues is tied to.
     */
    private int mLocalTunerID = 0;
    private ScanStatus mLocalScanStatus = null;
    private int mLocalID = DELIVER_ID_IVALIDATE;
    /**
     * Returned by getCountry; set only through the constructor.
     */
    private String mLocalString = null;
    private boolean bLocalSelect = false;
    /**
     * Scan list kept in memory; getScanMultiplexes hands out this same list object, so changes
     * callers make to it are seen here.
     */
    private List<Multiplex> mLstScanTPs = new ArrayList<Multiplex>();
    private ATVCommandExecutor mATVCommandExecutor = null;

    /**
     *    default construct function
     */
    public RF() {
        // The default network has ID -1, no country and is not selected.
        this(DELIVER_ID_IVALIDATE, null, false);
    }

    /**
     *    construct function
     *    @param id         id value.
     *    @param name       name.
     *    @param selected   selected.
     */
    public RF(int id, String name, boolean selected) {
        this.mLocalID = id;
        this.mLocalString = name;
        this.bLocalSelect = selected;
        mATVCommandExecutor = new ATVCommandExecutor();
    }

    @Override
    public String getCountry() {
        return mLocalString;
    }

    @Override
    public Multiplex createMultiplex() {
        // Each call builds a new LocalRFChannelDot with frequency -1 bound to this network; it is
        // not added to the scan list. createTmpMultiplex does the same.
        return new LocalRFChannelDot(this);
    }

    @Override
    public Multiplex createTmpMultiplex() {
        return new LocalRFChannelDot(this);
    }

    public void setID(int networkId) {
        this.mLocalID = networkId;
    }

    @Override
    public int getID() {
        return mLocalID;
    }

    @Override
    public Multiplex getMultiplexById(int multiplexId) {
        return null;
    }

    @Override
    public List<Multiplex> getScanMultiplexes() {
        return mLstScanTPs;
    }

    @Override
    public void setScanMultiplexes(List<Multiplex> tpLists) {
        // A null list is logged and ignored, keeping the previous list; a non-null list is stored
        // by reference, not copied.
        if (null == tpLists) {
            Log.e(TAG, "setScanMultiplexes tpLists is null");
        } else {
            this.mLstScanTPs = tpLists;
        }
    }

    @Override
    public List<Multiplex> getMultiplexes() {
        return null;
    }

    @Override
    public List<Multiplex> getPresetMultiplexes() {
        return null;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.RF;
    }

    @Override
    public ScanStatus getScanStatues() {
        // Returns null when the tuner ID is -1; otherwise the status is created once and reused,
        // so it stays tied to the tuner ID seen on the first call.
        if (mLocalTunerID == TUNER_ID_IVALIDATE) {
            return null;
        }
        if (null == mLocalScanStatus) {
            mLocalScanStatus = new LocalScanStatus(mLocalTunerID);
        }
        return mLocalScanStatus;
    }

    @Override
    public List<Integer> getValidFreq() {
        return null;
    }

    public int getTunerID() {
        return mLocalTunerID;
    }

    @Override
    public Tuner getTuner() {
        return null;
    }

    @Override
    public int startScan(ScanType scanType) {
        // A null scan type returns -1 before any executor call.
        if (null == scanType) {
            Log.i(TAG, "FAIL,the param is null, type=");
            return -1;
        }

        int res = -1;
        // Dispatch on the base type: AUTO_FULL runs the auto scan, ATV_MANUAL the manual scan and
        // ATV_FINE the fine scan, each given this network and the scan type; any other base type
        // is logged and -1 is returned.
        if (scanType.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {

            Log.i(TAG, "atv startScan auto== ");
            res = mATVCommandExecutor.atvAutoScan(this, scanType);
        } else if (scanType.getBaseType() == ScanType.EnBaseScanType.ATV_MANUAL) {
            Log.i(TAG, "atv startScan maunal== ");
            res = mATVCommandExecutor.atvManualScan(this, scanType);
        } else if (scanType.getBaseType() == ScanType.EnBaseScanType.ATV_FINE) {
            Log.i(TAG, "atv startScan maunal== ");
            res = mATVCommandExecutor.atvFineScan(this, scanType);
        } else {
            Log.i(TAG, "unknow type");
        }
        return res;
    }

    @Override
    public int pauseScan() {

        return mATVCommandExecutor.atvPauseSearch();
    }

    @Override
    public int resumeScan() {

        return mATVCommandExecutor.atvResumeSearch();
    }

    @Override
    public int stopScan(boolean saveService) {

        return mATVCommandExecutor.atvStopSearch();
    }

    @Override
    public int saveScanResult() {
        // Scan results are not saved or recovered here; both calls return -2 without contacting
        // the executor.
        return -2;
    }

    @Override
    public int recoveryScanResult() {
        return -2;
    }

    @Override
    public ArrayList<String> getNetworkNameList(int range) {

        return null;
    }

    @Override
    public boolean isSelected() {

        // Selection is a local flag only; setSelect stores it and always returns 0 without telling
        // the executor.
        return bLocalSelect;
    }

    @Override
    public int setSelect(boolean select) {

        this.bLocalSelect = select;
        return 0;
    }

    @Override
    public int removeMultiplex(Multiplex multiplex) {

        // Multiplex removal, saving and recovery are not carried out by this class; each returns
        // -2.
        return -2;
    }

    @Override
    public int saveMultiplexes() {

        return -2;
    }

    @Override
    public int recoverMultiplexes() {

        return -2;
    }

    @Override
    public int getMinTuneFreq() {

        // The tunable range comes from the executor on each call and is not cached.
        return mATVCommandExecutor.atvGetMinTuneFreq();
    }

    @Override
    public int getMaxTuneFreq() {

        return mATVCommandExecutor.atvGetMaxTuneFreq();
    }

}
