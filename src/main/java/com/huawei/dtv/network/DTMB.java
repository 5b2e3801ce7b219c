/*
 * DTMB terrestrial network built on the DVB-T network base; it reports DTMB as its type.
 * createMultiplex builds a DTMB channel dot and registers it with the program-manager executor
 * under the local id, returning null if the id is invalid or registration fails.
 * createTmpMultiplex builds one without registering it. startScan sends this network and the scan
 * type to a frontend routine chosen by the base scan type, and for single-multiplex scans by how
 * many transponders are queued.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

import java.util.List;

public class DTMB extends DVBTNetworkImpl {
    public DTMB() {
        this.TAG = "DTMB";
    }

    public DTMB(int local, String name, boolean isFavorite) {
        super(local, name, isFavorite);
        this.TAG = "DTMB";
    }

    public DTMB(int id, int localId, String name, boolean isFavorite) {
        super(id, localId, name, isFavorite);
        this.TAG = "DTMB";
    }

    @Override
    public Multiplex createMultiplex() {
        LocalDTMBChannelDot channelDot = null;
        if (this.mLocalID != DELIVER_ID_IVALIDATE) {
            channelDot = new LocalDTMBChannelDot(this);
            // Registers under the DTMB type passed directly, which matches getNetworkType.
            int reVal = this.mPMCommandExecutor.addTP(EnNetworkType.DTMB, this.mLocalID, channelDot);
            if (reVal != CMD_RETURN_VALUE_SUCCESS) {
                channelDot = null;
            }
        }
        return channelDot;
    }

    @Override
    public Multiplex createTmpMultiplex() {
        LocalDTMBChannelDot channelDot = null;
        // Returns null while the local id is invalid; the dot returned here is never registered.
        if (this.mLocalID != DELIVER_ID_IVALIDATE) {
            channelDot = new LocalDTMBChannelDot(this);
        }
        return channelDot;
    }

    @Override
    public int removeMultiplex(Multiplex multiplex) {
        int reVal = -1;
        // Null or a foreign channel-dot type returns -1 before the executor is called.
        if (multiplex == null || !(multiplex instanceof LocalDTMBChannelDot)) {
            return -1;
        }
        reVal = this.mPMCommandExecutor.removeTPByID(((LocalDTMBChannelDot) multiplex).getID());
        return reVal;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.DTMB;
    }

    @Override
    public int startScan(ScanType type) {
        int reVal = -1;
        if (type == null) {
            Log.i(this.TAG, "FAIL,the param is null, type=");
            return -1;
        } else if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(this.TAG, "startScan SINGLE_MULTI== ");
            // With zero or one queued transponder the single-frequency scan runs; for example,
            // three queued transponders select the multi-frequency scan.
            if (this.mLstScanTPs.size() <= 1) {
                reVal = this.mFECommandExecutor.feDtmbSingleFreqScan(this, type);
            } else {
                reVal = this.mFECommandExecutor.feDtmbMultiFreqScan(this, type);
            }
        } else if (type.getBaseType() == ScanType.EnBaseScanType.ZONE) {
            // ZONE starts no scan and the method returns -1.
            Log.e(this.TAG, "startScan zone== not support");
        } else if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(this.TAG, "startScan auto== ");
            reVal = this.mFECommandExecutor.feDtmbAutoScan(this, type);
        } else {
            // Any other base type also leaves the result at -1.
            Log.i(this.TAG, "unknow type");
        }
        return reVal;
    }

    @Override
    public List<Integer> getValidFreq() {
        return null;
    }
}
