/*
 * Base for a cable delivery system: it keeps the network ID, tuner ID, country string and selected
 * flag. It routes table work to a program-management executor and scan control to a front-end
 * executor. Multiplex lists are read from the executor in pages of FREQUENCYLIST_MAX_SIZE, while
 * the list to scan is held in memory and set by callers. Tuner and scan-status objects are created
 * on first request and then cached. Subclasses provide the network type, the valid frequencies,
 * multiplex creation and removal, and scan start.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanStatus;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.hardware.LocalTuner;

import java.util.ArrayList;
import java.util.List;

/**
 * A CNetworkImpl is made to hold the digital tv infomation for the users from a
 * region
 */
public abstract class DVBCNetworkImpl extends DVBCNetwork {
    protected static String TAG = "ATSCC";

    /**
     * Page size for each multiplex list request to the executor.
     */
    protected static final int FREQUENCYLIST_MAX_SIZE = 200;

    /**
     * -1 marks a network with no deliver ID; while the ID has this value getMultiplexes returns
     * null and getTuner returns null.
     */
    protected static final int DELIVER_ID_IVALIDATE = -1;

    protected static final int TUNER_ID_IVALIDATE = -1;

    protected static final int CMD_RETURN_VALUE_SUCCESS = 0;

    protected LocalTuner mLocalTuner = null;

    protected int mLocalTunerID = 0;

    protected ScanStatus mLocalScanStatus = null;

    protected int mLocalID = DELIVER_ID_IVALIDATE;

    protected String mLocalString = null;

    protected boolean bLocalSelect = false;

    /**
     * Starts empty and is replaced by setScanMultiplexes, not copied.
     */
    protected List<Multiplex> mLstScanTPs = new ArrayList<Multiplex>();

    protected FECommandExecutor mFECommandExecutor = null;

    protected PMCommandExecutor mPMCommandExecutor = null;

    /**
     * A CNetwork should have:
     * 
     * @param nID : Network id
     */
    public DVBCNetworkImpl(int nID, int tunerID, String strCountry, boolean bSelect) {
        mLocalID = nID;
        mLocalTunerID = tunerID;
        mLocalString = strCountry;
        bLocalSelect = bSelect;
        mFECommandExecutor = new FECommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    /**
     * Constructor of Network
     */
    public DVBCNetworkImpl() {
        // Defaults: no deliver ID (-1), tuner 0, no country, not selected.
        this(DELIVER_ID_IVALIDATE, 0, null, false);
    }

    /**
     * Constructor of Network
     */
    public DVBCNetworkImpl(int nID, String strCountry, boolean bSelect) {
        this(nID, 0, strCountry, bSelect);
    }

    @Override
    public abstract EnNetworkType getNetworkType();

    @Override
    public abstract List<Integer> getValidFreq();

    @Override
    public ArrayList<String> getNetworkNameList(int CountryID) {
        // Always returns null here; the country ID is ignored.
        return null;
    }

    @Override
    public String getCountry() {
        return mLocalString;
    }

    @Override
    public abstract Multiplex createMultiplex();

    @Override
    public abstract Multiplex createTmpMultiplex();

    @Override
    public List<Multiplex> getPresetMultiplexes() {
        List<Multiplex> lstTPs = new ArrayList<Multiplex>();
        Log.i(TAG, "getPresetMultiplexes deliver id =" + mLocalID);
        // The count is only a gate; the loop keeps requesting pages until one comes back null or
        // empty, whatever the count said.
        int nCount = mPMCommandExecutor.getPresetTPCount(this.getNetworkType());
        Log.i(TAG, "getPresetMultiplexes nCount =" + nCount);
        if (nCount > 0) {
            List<Multiplex> subLstTPs = mPMCommandExecutor.getPresetTPList(this.getNetworkType(),
                    this, 0, FREQUENCYLIST_MAX_SIZE);
            while (subLstTPs != null && subLstTPs.size() > 0) {
                lstTPs.addAll(subLstTPs);
                // Each next offset is the number collected so far: pages of 200, 200 and 50
                // request offsets 0, 200 and 400, and then 450.
                subLstTPs = mPMCommandExecutor.getPresetTPList(this.getNetworkType(), this,
                        lstTPs.size(), FREQUENCYLIST_MAX_SIZE);
            }
        }

        return lstTPs;
    }

    public void setID(int nID) {
        mLocalID = nID;
    }

    @Override
    public int getID() {
        return mLocalID;
    }

    @Override
    public Multiplex getMultiplexById(int id) {
        Multiplex multiplex = null;
        // Negative IDs return null without a lookup.
        if (id >= 0) {
            multiplex = mPMCommandExecutor.getTPByID(id);
        }
        return multiplex;
    }

    @Override
    public List<Multiplex> getMultiplexes() {
        List<Multiplex> lstTPs = new ArrayList<Multiplex>();
        // Only a network with a deliver ID above -1 is queried; otherwise the result is null
        // rather than an empty list.
        if (mLocalID > DELIVER_ID_IVALIDATE) {
            Log.i(TAG, "getMultiplexes deliver id =" + mLocalID);
            // The count is taken by deliver ID, while the pages are requested by network type and
            // this network.
            int nCount = mPMCommandExecutor.getTPCountByDeliverID(mLocalID);
            Log.i(TAG, "getMultiplexes nCount =" + nCount);
            if (nCount > 0) {
                List<Multiplex> subLstTPs = mPMCommandExecutor.getTPList(this.getNetworkType(),
                        this, 0, FREQUENCYLIST_MAX_SIZE);
                while (subLstTPs != null && subLstTPs.size() > 0) {
                    lstTPs.addAll(subLstTPs);
                    subLstTPs = mPMCommandExecutor.getTPList(this.getNetworkType(), this,
                            lstTPs.size(), FREQUENCYLIST_MAX_SIZE);
                }
            }

            return lstTPs;
        }

        return null;
    }

    @Override
    public abstract int removeMultiplex(Multiplex multiplex);

    @Override
    public List<Multiplex> getScanMultiplexes() {
        // Returns the stored list itself, so callers see and change the same instance.
        return mLstScanTPs;
    }

    @Override
    public int recoverMultiplexes() {
        // Restores all tables, whereas saveMultiplexes saves only the TP table.
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    @Override
    public int saveMultiplexes() {
        return mPMCommandExecutor.saveTable(EnTableType.TP);
    }

    @Override
    public void setScanMultiplexes(List<Multiplex> tpLists) {
        // A null list is logged and ignored, and the previous scan list is kept.
        if (tpLists == null) {
            Log.e(TAG, "setScanMultiplexes tpLists is null");
            return;
        } else {
            mLstScanTPs = tpLists;
        }
    }

    @Override
    public ScanStatus getScanStatues() {
        // No status is built for tuner ID -1; otherwise one LocalScanStatus is created on the
        // first call and reused.
        if (mLocalTunerID == TUNER_ID_IVALIDATE) {
            return null;
        }

        if (mLocalScanStatus == null) {
            mLocalScanStatus = new LocalScanStatus(mLocalTunerID);
        }

        return mLocalScanStatus;
    }

    @Override
    public Tuner getTuner() {
        // Requires a tuner ID of at least 0 and a deliver ID. The cached LocalTuner is built from
        // the deliver ID, not the tuner ID.
        if (mLocalTunerID > -1 && DELIVER_ID_IVALIDATE != mLocalID) {
            if (mLocalTuner == null) {
                mLocalTuner = new LocalTuner(mLocalID);
            }

            return mLocalTuner;
        }

        return null;
    }

    public int getTunerID() {
        return mLocalTunerID;
    }

    @Override
    public abstract int startScan(ScanType scanType);

    @Override
    public int recoveryScanResult() {
        Log.d(TAG, "==recoveryScanResult==");
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    @Override
    public int saveScanResult() {
        Log.d(TAG, "==saveScanResult==");
        return mPMCommandExecutor.saveTable(EnTableType.ALL);
    }

    @Override
    public int pauseScan() {
        return mFECommandExecutor.fePauseSearch();
    }

    @Override
    public int resumeScan() {
        return mFECommandExecutor.feResumeSearch();
    }

    @Override
    public int stopScan(boolean bSaveProgram) {
        Log.d(TAG, "stopScan== bSync=" + bSaveProgram);
        return mFECommandExecutor.feStopSearch(bSaveProgram);
    }

    @Override
    public boolean isSelected() {
        return bLocalSelect;
    }

    @Override
    public int setSelect(boolean bSelect) {
        // The same state returns success without a call. Otherwise the deliver-system record is
        // edited with the type, ID, new flag and country, and the flag is stored only on a 0
        // result.
        if (bSelect == bLocalSelect) {
            return CMD_RETURN_VALUE_SUCCESS;
        }
        int nRet = mPMCommandExecutor.editDeliverSystem(this.getNetworkType(), this.getID(),
                bSelect, this.getCountry());
        if (nRet == CMD_RETURN_VALUE_SUCCESS) {
            bLocalSelect = bSelect;
        }

        return nRet;
    }
}
