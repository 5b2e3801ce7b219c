/*
 * Base terrestrial delivery-system object. It keeps a delivery ID, tuner ID, country string and
 * selection flag, and passes multiplex storage and scan control to two command executors.
 * PMCommandExecutor handles stored multiplex lists, table save and restore, network names and
 * selection changes, while FECommandExecutor pauses, resumes and stops scans. Subclasses supply
 * the network type, multiplex creation and removal, and startScan, which reads the list stored by
 * setScanMultiplexes. Tuner and scan-status objects are built on first request and then cached.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.DVBTNetwork;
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

public abstract class DVBTNetworkImpl extends DVBTNetwork {
    protected static final int DELIVER_ID_IVALIDATE = -1;
    protected static final int CMD_RETURN_VALUE_SUCCESS = 0;
    protected static final int FREQUENCYLIST_MAX_SIZE = 200;

    protected static final int TUNER_ID_IVALIDATE = -1;
    /**
     * Static, so when a subclass constructor assigns it, the log tag changes for every instance
     * that shares this class.
     */
    protected static String TAG = "ATSCT";
    protected LocalTuner mLocalTuner = null;
    protected int mLocalTunerID = 0;
    protected ScanStatus mLocalScanStatus = null;
    /**
     * Stays DELIVER_ID_IVALIDATE (-1) until set, and getMultiplexes, getTuner and subclasses treat
     * that value as having no delivery system.
     */
    protected int mLocalID = DELIVER_ID_IVALIDATE;
    protected String mLocalString = null;
    protected boolean bLocalSelect = false;
    /**
     * Candidate multiplexes for the next scan; setScanMultiplexes replaces the whole list and
     * subclass startScan reads it.
     */
    protected List<Multiplex> mLstScanTPs = new ArrayList<Multiplex>();
    protected FECommandExecutor mFECommandExecutor = null;
    protected PMCommandExecutor mPMCommandExecutor = null;

    /**
     * Every other constructor ends up here, so both executors always exist once construction
     * finishes.
     */
    public DVBTNetworkImpl(int id, int tunerId, String local, boolean select) {
        mLocalID = id;
        mLocalTunerID = tunerId;
        mLocalString = local;
        bLocalSelect = select;
        mFECommandExecutor = new FECommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    /**
     * Leaves the delivery ID invalid and the tuner ID at 0, so getMultiplexes and getTuner return
     * null until setID is called.
     */
    public DVBTNetworkImpl() {
        this(DELIVER_ID_IVALIDATE, 0, null, false);
    }

    public DVBTNetworkImpl(int id, String local, boolean select) {
        this(id, 0, local, select);
    }

    public String getCountry() {
        return mLocalString;
    }

    /**
     * Reads the preset list FREQUENCYLIST_MAX_SIZE entries at a time, uses the number collected so
     * far as the next offset, and stops at a null or empty page. For example, pages of 200, 200
     * and 50 mean requests at offsets 0, 200, 400 and 450, giving 450 entries. The count only
     * decides whether the first request is made, and the result is an empty list, not null, when
     * nothing is stored.
     */
    public List<Multiplex> getPresetMultiplexes() {
        List<Multiplex> lstTPs = new ArrayList<Multiplex>();
        List<Multiplex> tmpTPs = null;
        Log.i(TAG, "getPresetMultiplexes deliver id =" + mLocalID);

        int nCount = 0;
        nCount = mPMCommandExecutor.getPresetTPCount(getNetworkType());
        Log.i(TAG, "getPresetMultiplexes nCount =" + nCount);
        if (nCount > 0) {
            tmpTPs = mPMCommandExecutor.getPresetTPList(getNetworkType(), this, 0,
                    FREQUENCYLIST_MAX_SIZE);
            while (null != tmpTPs && tmpTPs.size() > 0) {
                lstTPs.addAll(tmpTPs);
                tmpTPs = mPMCommandExecutor.getPresetTPList(getNetworkType(), this, lstTPs.size(),
                        FREQUENCYLIST_MAX_SIZE);
            }
        }
        return lstTPs;
    }

    public void setID(int id) {
        mLocalID = id;
    }

    public int getID() {
        return mLocalID;
    }

    /**
     * A negative ID returns null without querying the executor.
     */
    public Multiplex getMultiplexById(int id) {
        if (id >= 0) {
            return mPMCommandExecutor.getTPByID(id);
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when no delivery ID is set. Otherwise the per-delivery
     * count decides whether paging starts, and paging works as in getPresetMultiplexes.
     */
    public List<Multiplex> getMultiplexes() {
        List<Multiplex> lstTPs = new ArrayList<Multiplex>();
        List<Multiplex> tmpTPs = null;
        if (mLocalID <= DELIVER_ID_IVALIDATE) {
            return null;
        }
        Log.i(TAG, "getMultiplexes deliver id =" + mLocalID);

        int nCount = 0;
        nCount = mPMCommandExecutor.getTPCountByDeliverID(mLocalID);
        Log.i(TAG, "getMultiplexes nCount =" + nCount);
        if (nCount > 0) {
            tmpTPs = mPMCommandExecutor.getTPList(getNetworkType(), this, 0,
                    FREQUENCYLIST_MAX_SIZE);
            while (null != tmpTPs && tmpTPs.size() > 0) {
                lstTPs.addAll(tmpTPs);
                tmpTPs = mPMCommandExecutor.getTPList(getNetworkType(), this, lstTPs.size(),
                        FREQUENCYLIST_MAX_SIZE);
            }
        }
        return lstTPs;
    }

    public List<Multiplex> getScanMultiplexes() {
        return mLstScanTPs;
    }

    /**
     * Restores every table type, while saveMultiplexes saves only the TP table.
     */
    public int recoverMultiplexes() {
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    public int saveMultiplexes() {
        return mPMCommandExecutor.saveTable(EnTableType.TP);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen by startScan. A
     * null list is logged and the previous list stays.
     */
    public void setScanMultiplexes(List<Multiplex> tpLists) {
        if (tpLists == null) {
            Log.e(TAG, "setScanMultiplexes tpLists is null");
        } else {
            mLstScanTPs = tpLists;
        }
    }

    /**
     * Returns null only for tuner ID -1; otherwise one status object is created on the first call
     * and reused after that.
     */
    public ScanStatus getScanStatues() {
        if (mLocalTunerID == DVBTNetworkImpl.TUNER_ID_IVALIDATE) {
            return null;
        }
        if (mLocalScanStatus == null) {
            mLocalScanStatus = new LocalScanStatus(mLocalTunerID);
        }
        return mLocalScanStatus;
    }

    /**
     * Needs both a valid delivery ID and a non-negative tuner ID. The tuner is built once from
     * both IDs and then cached, so a later setID call does not change it.
     */
    public Tuner getTuner() {
        if (DELIVER_ID_IVALIDATE == mLocalID || mLocalTunerID <= -1) {
            return null;
        }
        if (mLocalTuner == null) {
            mLocalTuner = new LocalTuner(mLocalTunerID, mLocalID);
        }
        return mLocalTuner;
    }

    public int getTunerID() {
        return mLocalTunerID;
    }

    public int recoveryScanResult() {
        android.util.Log.d(TAG, "==recoveryScanResult==");
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    public int saveScanResult() {
        android.util.Log.d(TAG, "==saveScanResult==");
        return mPMCommandExecutor.saveTable(EnTableType.ALL);
    }

    public int pauseScan() {
        return mFECommandExecutor.fePauseSearch();
    }

    public int resumeScan() {
        return mFECommandExecutor.feResumeSearch();
    }

    public int stopScan(boolean bSync) {
        android.util.Log.d(TAG, "stopScan== bSync=" + bSync);
        return mFECommandExecutor.feStopSearch(bSync);
    }

    public boolean isSelected() {
        return bLocalSelect;
    }

    /**
     * Asking for the current state succeeds without sending a command. For any other request the
     * flag changes only when the executor returns success, so a failed edit leaves isSelected
     * unchanged.
     */
    public int setSelect(boolean select) {
        if (select == bLocalSelect) {
            return CMD_RETURN_VALUE_SUCCESS;
        }
        int nRet = mPMCommandExecutor.editDeliverSystem(getNetworkType(), getID(), select,
                getCountry());
        if (nRet == CMD_RETURN_VALUE_SUCCESS) {
            bLocalSelect = select;
        }
        return nRet;
    }

    /**
     * The executor's result replaces the list created on the line above and is returned as is.
     */
    public ArrayList<String> getNetworkNameList(int leveId) {
        ArrayList<String> list = new ArrayList<String>();
        list = mPMCommandExecutor.pmGetNetworkNameList(leveId);
        return list;
    }

    public abstract EnNetworkType getNetworkType();

    public abstract List<Integer> getValidFreq();

    /**
     * Creates a multiplex and adds it to the delivery list.
     */
    public abstract Multiplex createMultiplex();

    public abstract Multiplex createTmpMultiplex();

    /**
     * Removes a multiplex from the delivery.
     */
    public abstract int removeMultiplex(Multiplex multiplex);

    public abstract int startScan(ScanType stype);

}
