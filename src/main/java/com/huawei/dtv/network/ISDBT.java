/*
 * ISDB terrestrial network built on the shared terrestrial base. It fixes the network type,
 * creates ISDB multiplex objects registered under its delivery ID, and picks a front-end scan
 * command from the scan type and the number of multiplexes set for scanning.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

import java.util.List;

public class ISDBT extends DVBTNetworkImpl {

    /**
     * The implicit super() leaves the delivery ID invalid, so createMultiplex and
     * createTmpMultiplex return null until setID is called.
     */
    public ISDBT() {
        TAG = "ISDBT";
    }

    public ISDBT(int id, String local, boolean select) {
        super(id, local, select);
        TAG = "ISDBT";
    }

    public ISDBT(int id, int tunerId, String local, boolean select) {
        super(id, tunerId, local, select);
        TAG = "ISDBT";
    }

    public EnNetworkType getNetworkType() {
        return EnNetworkType.ISDB_TER;
    }

    /**
     * Returns null when no delivery ID is set or the executor rejects the add, so a non-null
     * result has been added through the executor.
     */
    public Multiplex createMultiplex() {
        LocalISDBTChannelDot tp = null;
        if (mLocalID != DVBTNetworkImpl.DELIVER_ID_IVALIDATE) {
            tp = new LocalISDBTChannelDot(this);
            int nRet = mPMCommandExecutor.addTP(EnNetworkType.ISDB_TER, mLocalID, tp);
            if (nRet != DVBTNetworkImpl.CMD_RETURN_VALUE_SUCCESS) {
                tp = null;
            }
        }
        return tp;
    }

    /**
     * Builds the object without adding it through the executor.
     */
    public Multiplex createTmpMultiplex() {
        LocalISDBTChannelDot stp = null;
        if (mLocalID != DVBTNetworkImpl.DELIVER_ID_IVALIDATE) {
            stp = new LocalISDBTChannelDot(this);
        }
        return stp;
    }

    /**
     * Returns -1 for null or for a multiplex that is not an ISDB one; otherwise returns the
     * executor's result for removal by the multiplex's ID.
     */
    public int removeMultiplex(Multiplex multiplex) {
        int nRet = -1;
        if (multiplex != null && multiplex instanceof LocalISDBTChannelDot) {
            LocalISDBTChannelDot tp = (LocalISDBTChannelDot) multiplex;
            nRet = mPMCommandExecutor.removeTPByID(tp.getID());
        }
        return nRet;
    }

    public List<Integer> getValidFreq() {
        return null;
    }

    /**
     * Returns -1 for a null type, a ZONE scan or an unknown type. For SINGLE_MULTI, two or more
     * scan multiplexes select the multi-frequency scan, and zero or one select the
     * single-frequency scan.
     */
    public int startScan(ScanType scanType) {

        int ret = -1;
        if (scanType == null) {
            Log.i(TAG, "FAIL,the param is null, type=");
            return ret;
        }

        if (scanType.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(TAG, "startScan SINGLE_MULTI== ");
            if (mLstScanTPs.size() > 1) {
                ret = mFECommandExecutor.feIsdbtMultiFreqScan(this, scanType);
            } else {
                ret = mFECommandExecutor.feIsdbtSingleFreqScan(this, scanType);
            }
        } else if (scanType.getBaseType() == ScanType.EnBaseScanType.ZONE) {
            Log.e(TAG, "startScan zone== not support ");
        } else if (scanType.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(TAG, "startScan auto== ");
            ret = mFECommandExecutor.feIsdbtAutoScan(this, scanType);
        } else {
            Log.i(TAG, "unknow type");
        }
        return ret;
    }
}
