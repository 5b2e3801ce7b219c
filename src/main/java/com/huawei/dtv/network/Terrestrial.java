package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

import java.util.List;

/**
 * Terrestrial is DVBT networks.
 * 
 * 
 */
public class Terrestrial extends DVBTNetworkImpl {
    /**
     * Constructor.
     */
    public Terrestrial() {
        // Sets the inherited log tag after the superclass constructor has run.
        TAG = "Terrestrial";
    }

    /**
     * Terrestrial constructor.
     * 
     * @param deliverID deliver_ID
     * @param ptcName ptc name
     * @param isGroup_Switch switch
     */
    public Terrestrial(int deliverID, String ptcName, boolean isGroup_Switch) {
        super(deliverID, ptcName, isGroup_Switch);

        TAG = "Terrestrial";
    }

    /**
     * Terrestrial constructor.
     * 
     * @param deliverID deliver_ID
     * @param tunerID tuner_ID
     * @param ptcName ptc name
     * @param isGroup_Switch switch
     */
    public Terrestrial(int deliverID, int tunerID, String ptcName,
            boolean isGroup_Switch) {
        super(deliverID, tunerID, ptcName, isGroup_Switch);

        TAG = "Terrestrial";
    }

    /**
     * Create multiplex.
     * 
     * @return multiplex Object
     */
    public Multiplex createMultiplex() {
        // -1 marks an unset local id. The multiplex is added to PM before it is returned, and null
        // is returned if PM rejects it.
        if (mLocalID != DELIVER_ID_IVALIDATE) {
            LocalDVBTChannelDot dvbtTP = new LocalDVBTChannelDot(this);
            int nRet = mPMCommandExecutor.addTP(EnNetworkType.TERRESTRIAL,
                    mLocalID, dvbtTP);
            if (CMD_RETURN_VALUE_SUCCESS == nRet) {
                return dvbtTP;
            }
        }
        return null;
    }

    /**
     * Create temporary multiples object.
     * 
     * @return  multiplex object.
     */
    public Multiplex createTmpMultiplex() {
        // This multiplex is not added to PM.
        if (mLocalID != DELIVER_ID_IVALIDATE) {
            return new LocalDVBTChannelDot(this);
        }
        return null;
    }

    /**
     * Remove Multiplex.
     * 
     * @param multiplex multiplex
     * @return remove multiplex Result
     */
    @Override
    public int removeMultiplex(Multiplex multiplex) {
        int nRet = -1;
        // Only LocalDVBTChannelDot instances can be removed. Anything else, including null,
        // returns -1.
        if (null != multiplex && multiplex instanceof LocalDVBTChannelDot) {
            LocalDVBTChannelDot dvbtTP = (LocalDVBTChannelDot) multiplex;
            nRet = mPMCommandExecutor.removeTPByID(dvbtTP.getID());
        }
        return nRet;
    }

    /**
     * Get Network Type.
     * 
     * @return Network Type
     */
    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.TERRESTRIAL;
    }

    /**
     * Start Scan.
     * 
     * @param type scan type
     * @return start result
     */
    public int startScan(ScanType type) {
        int result = -1;
        if (null == type) {
            Log.i(TAG, "FAIL,the param is null, type=");
            return -1;
        }

        if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(TAG, "startScan SINGLE_MULTI== ");
            // An empty or single-entry scan list takes the single-frequency scan. Two or more
            // entries take the multi-frequency scan.
            if (mLstScanTPs.size() <= 1) {
                result = mFECommandExecutor.feDvbtSingleFreqScan(this, type);
            } else {
                result = mFECommandExecutor.feDvbtMultiFreqScan(this, type);
            }
        } else if (type.getBaseType() == ScanType.EnBaseScanType.ZONE) {
            // ZONE is only logged, so the call returns -1.
            Log.e(TAG, "startScan zone== not support");

        } else if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(TAG, "startScan auto== ");
            result = mFECommandExecutor.feDvbtAutoScan(this, type);

        } else {
            Log.i(TAG, "unknow type");
        }
        return result;
    }

    /**
     * get the valid frequency list for the dvbt.
     * 
     * @return the valid frequency list
     */

    public List<Integer> getValidFreq() {
        // Returns null, not an empty list, so callers must check for it.
        return null;
    }
}
