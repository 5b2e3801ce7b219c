/*
 * Reports scan counters for one tuner, fetching fresh values through FECommandExecutor on every
 * query instead of caching them. Each count getter resets its own field, calls refresh, which
 * passes this object to feGetScanStatus, and then returns whatever the field holds. setData is the
 * public method that writes all five counts at once. getProgress bypasses the fields and asks the
 * executor directly.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.ScanStatus;
import com.huawei.dtv.commandexecutor.FECommandExecutor;

/**
 *  RF Scan Status .
 *
 */

public class LocalScanStatus extends ScanStatus {
    /**
     * Value put in the scan-count field before each refresh, so -1 comes back if nothing updated
     * it.
     */
    private static final int INVALIDATE_ID = -1;
    private static final String TAG = "LocalScanStatus";
    private int mTunerID = 0;
    private int mAlreadyScanNum = 0;
    private int mHaveSrvFreqNum = 0;
    private int mTotalSvrNum = 0;
    private int mTotalDropNum = 0;
    private int mCrtFreqNewSrvNum = 0;
    private FECommandExecutor mFECommandExecutor = null;

    /**
     * The tuner ID is fixed here and used for every status and progress query.
     */
    public LocalScanStatus(int tunerID) {
        this.mTunerID = tunerID;
        mFECommandExecutor = new FECommandExecutor();
    }

    /**
     * Overwrites all five counters together and logs them; the parameters map one-to-one onto the
     * fields.
     */
    public void setData(int AlreadyScanNum, int HaveSrvFreqNum, int TotalSvrNum, int TotalDropNum,
                        int CrtFreqNewSrvNum) {
        this.mAlreadyScanNum = AlreadyScanNum;
        this.mHaveSrvFreqNum = HaveSrvFreqNum;
        this.mTotalSvrNum = TotalSvrNum;
        this.mTotalDropNum = TotalDropNum;
        this.mCrtFreqNewSrvNum = CrtFreqNewSrvNum;
        Log.v(TAG,
                "==ScanNum(" + mAlreadyScanNum + ")," + "HaveNum(" + mHaveSrvFreqNum + "),"
                        + "mTotalSvrNum(" + mTotalSvrNum + "),"
                        + "NewSrvNum(" + mCrtFreqNewSrvNum + ")," + "NewDropNum(" + mTotalDropNum
                        + ")");
    }

    private void refresh() {
        mFECommandExecutor.feGetScanStatus(mTunerID, this);
    }

    @Override
    public int getAlreadyScanMultiplexesNum() {
        // Reset first so a value from an earlier query is never reported again: if refresh sets
        // nothing, -1 is returned.
        mAlreadyScanNum = INVALIDATE_ID;
        refresh();
        return mAlreadyScanNum;
    }

    @Override
    public int getCurrentFrequencyNewServiceNum() {
        // The other counters reset to 0 rather than -1, so a value that refresh left untouched
        // reads as zero.
        mCrtFreqNewSrvNum = 0;
        refresh();
        return mCrtFreqNewSrvNum;
    }

    @Override
    public int getDropServiceNum() {
        mTotalDropNum = 0;
        refresh();
        return mTotalDropNum;
    }

    @Override
    public int getHaveServiceMultiplexesNum() {
        mHaveSrvFreqNum = 0;
        refresh();
        return mHaveSrvFreqNum;
    }

    @Override
    public int getProgress() {
        // Progress is read straight from the executor for this tuner and never stored.
        return mFECommandExecutor.feGetSearchProgress(mTunerID);
    }

    @Override
    public int getTotalServiceNum() {
        mTotalSvrNum = 0;
        refresh();
        return mTotalSvrNum;
    }
}
