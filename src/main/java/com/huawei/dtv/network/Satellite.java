/*
 * Represents one DVB-S satellite and passes its edits, transponder handling and scans to two
 * command executors: the PM executor works on stored satellite and transponder tables, and the FE
 * executor drives scanning. The longitude, name and selection setters each send a full
 * editSatellite call that carries the current values of the other fields, and change the local
 * field only when the executor returns 0. The antenna, scan status and tuner objects are built on
 * first request and cached. getMultiplexes fetches the transponder list in pages of 200 until an
 * empty page comes back.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.Antenna;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanStatus;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.hardware.LocalAntenna;
import com.huawei.dtv.hardware.LocalTuner;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Satellite is the class for the DVBS Network representation.
 * 
 */
public class Satellite extends DVBSNetwork {
    private static final String TAG = "Satellite";

    private static final int SATELLITE_ID_IVALIDATE = -1;

    private static final int TUNER_ID_IVALIDATE = -1;

    private static final int SATELITE_MAXGET_SIZE = 100;

    private static final int MIN_LONGITUDE_VALUE = 0;

    /**
     * Longitude is kept in tenths of a degree, and setLongitude accepts 0 up to 3599 only, because
     * this bound is exclusive.
     */
    private static final int MAX_LONGITUDE_VALUE = 3600; // 3600 = 360 * 10

    /**
     * setLongitude does not use this; setName compares it with the name's UTF-8 byte count and
     * also uses it as a character-count bound.
     */
    private static final int MAX_SATELLITE_NAME_LEN = 31;
    
    private static final String SATELLITE_NAME_INVALIDATE = "NoName";
    
    /**
     * Page size for each getTPList request made by getMultiplexes.
     */
    private static final int TPLIST_MAX_SIZE = 200;
    
    /**
     * Executor calls signal success by returning 0, and any other value is passed back to the
     * caller unchanged.
     */
    private static final int CMD_RETURN_VALUE_SUCCESS = 0;
    

    private String mName = SATELLITE_NAME_INVALIDATE;

    private int mID = SATELLITE_ID_IVALIDATE;

    private int mLongitude = MIN_LONGITUDE_VALUE;

    private boolean mIsSelect = false;

    /**
     * The constructors without a tuner id set this to 0; getTuner needs it to be above -1, and
     * getScanStatues returns null when it is -1.
     */
    private int mTunerID = 0;

    /**
     * setScanMultiplexes stores the caller's list object itself, and getScanMultiplexes returns
     * that same object.
     */
    private List<Multiplex> mLstScanTPs = new ArrayList<Multiplex>();

    private Antenna mAntenna = null;

    private LocalScanStatus mLocalScanStatus = null;

    private LocalTuner mLocalTuner = null;

    private FECommandExecutor mFECommandExecutor = null;

    private PMCommandExecutor mPMCommandExecutor = null;

    /**
     * Satellite constructor.
     * 
     * @param id satellite id
     * @param tunerID tuner id
     * @param longitude satellite's longitude
     * @param name satellite's name
     * @param isSelect satellite is select
     */
    public Satellite(int id, int tunerID, int longitude, String name, boolean isSelect) {
        mName = name;
        mID = id;
        mTunerID = tunerID;
        mLongitude = longitude;
        mIsSelect = isSelect;

        // Each Satellite creates its own pair of executors; the other constructors reach this one
        // through this(...).
        mFECommandExecutor = new FECommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    /**
     * Satellite constructor.
     * 
     */
    public Satellite() {
        this(SATELLITE_ID_IVALIDATE, 0, MIN_LONGITUDE_VALUE, SATELLITE_NAME_INVALIDATE, false);
    }

    /**
     * Satellite constructor.
     * 
     * @param id satellite id
     * @param longitude satellite's longitude
     * @param name satellite's name
     * @param isSelect satellite is select
     */
    public Satellite(int id, int longitude, String name, boolean isSelect) {
        this(id, 0, longitude, name, isSelect);
    }

    /**
     * Save all multiplexes to flash.
     * 
     * @return result
     */
    public int saveMultiplexes() {
        int nRet = -1;
        // Saves only the TP table, whereas saveScanResult saves every table.
        nRet = mPMCommandExecutor.saveTable(EnTableType.TP);
        return nRet;
    }

    /**
     * Get satellite longitude.
     * 
     * @return satellite longitude
     */
    @Override
    public int getLongitude() {
        return mLongitude;
    }

    /**
     * Set satellite longitude.
     * 
     * @param longitude satellite longitude
     * @return result
     */
    public int setLongitude(int longitude) {
        int nRet = -1;
        // An unchanged value returns 0 without any executor call.
        if (mLongitude == longitude) {
            nRet = 0;
        } else if (longitude >= MIN_LONGITUDE_VALUE && longitude < MAX_LONGITUDE_VALUE) {
            // Sends the new longitude together with the current id, selection and name; for
            // example 1300 (130.0 degrees) passes the range check, while 3600 fails it and returns
            // -1 with no call.
            int nRes = mPMCommandExecutor.editSatellite(this.getID(),
                    longitude, this.isSelected(), this.getName());
            if (CMD_RETURN_VALUE_SUCCESS == nRes) {
                mLongitude = longitude;
            }
            // A nonzero result leaves mLongitude at its old value but is still returned.
            nRet = nRes;
        } else {
            Log.i(TAG, "unknow type");
            nRet = -1;
        }
        return nRet;
    }

    /**
     * Get satellite name.
     * 
     * @return satellite name
     */
    @Override
    public String getName() {
        return mName;
    }

    /**
     * Set Satellite name.
     * 
     * @param name Satellite name
     * @return set name result
     */
    @Override
    public int setName(String name) {
        int nRet = -1;
        // A null or empty name is refused with -1 before any executor call.
        if (null == name || 0 == name.length()) {
            Log.e(TAG, "==FAIL:set the satellite name is null name=" + name);
            nRet = -1;
        } else {
            if (name.equals(mName)) {
                nRet = 0;
            } else {
                int len = 0;
                try {
                    // The limit counts UTF-8 bytes, not characters; if the encoding lookup throws,
                    // len stays 0 and the length check passes.
                    len = name.getBytes("utf-8").length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace(System.err);
                }         
                // For example, 11 characters that take 3 bytes each give 33 bytes, which exceeds
                // 31, so the call returns -1 even though the name has only 11 characters.
                if (len > MAX_SATELLITE_NAME_LEN) {
                    Log.e(TAG, "==FAIL:set the satellite name is too long="
                            + len);
                    return -1;
                } else {
                    String newName = name;
                    if (name.length() > MAX_SATELLITE_NAME_LEN) {
                        newName = name.substring(0, MAX_SATELLITE_NAME_LEN);
                    }
                    nRet = mPMCommandExecutor.editSatellite(this.getID(),
                            this.getLongitude(), this.isSelected(), newName);
                    if (CMD_RETURN_VALUE_SUCCESS == nRet) {
                        // After a successful edit, the name is read back from the stored record,
                        // so mName holds what the PM side stored; if that lookup is not a
                        // DVBSNetwork, mName keeps its old value while 0 is still returned.
                        if (mPMCommandExecutor.getDeliverSystemByID(this.getID()) instanceof DVBSNetwork) {
                            mName = ((DVBSNetwork) mPMCommandExecutor
                                    .getDeliverSystemByID(this.getID()))
                                    .getName();
                        }
                    }
                }
            }
        }
        return nRet;
    }

    /**
     * Get satellite id.
     * 
     * @return satellite id.
     */
    public int getID() {
        return mID;
    }

    /**
     * Set satellite ID.
     * 
     * @param id satellite ID
     */
    public void setID(int id) {
        mID = id;
    }

    /**
     * Get whether the satellite is selected by the user.
     * 
     * @return satellite is select
     */
    @Override
    public boolean isSelected() {
        return mIsSelect;
    }

    /**
     * Set whether to select the satellite.
     * 
     * @param isSelect is select the satellite
     * @return set select result
     */
    @Override
    public int setSelect(boolean isSelect) {
        // Setting the current value again returns 0 without an executor call.
        if (isSelect == mIsSelect) {
            return 0;
        }

        int nRet = mPMCommandExecutor.editSatellite(this.getID(),
                this.getLongitude(), isSelect, this.getName());
        if (nRet == CMD_RETURN_VALUE_SUCCESS) {
            mIsSelect = isSelect;
        }

        return nRet;
    }

    /**
     * Get antenna object.
     * 
     * @return Antenna object.
     */
    @Override
    public Antenna getAntenna() {
        // The first call asks the PM executor for this satellite's antenna and falls back to a new
        // LocalAntenna for the same id; later calls return the cached object without asking again.
        if (mAntenna == null) {
            Antenna antenna = mPMCommandExecutor.getAntenna(this.getID());
            if (antenna == null) {
                mAntenna = new LocalAntenna(this.getID());
            } else {
                mAntenna = antenna;
            }
        }
        return mAntenna;
    }

    /**
     * Create multiplex object.
     * 
     * @return Multiplex object.
     */
    @Override
    public Multiplex createMultiplex() {
        // A satellite with id -1 cannot own transponders. Otherwise the new transponder is
        // registered under this satellite's id and is returned only if that registration returns
        // 0, else null.
        if (mID != SATELLITE_ID_IVALIDATE) {
            LocalDVBSTransponder dvbsTP = new LocalDVBSTransponder(this);
            int nRet = mPMCommandExecutor.addTP(EnNetworkType.SATELLITE,
                    mID, dvbsTP);
            if (CMD_RETURN_VALUE_SUCCESS == nRet) {
                return dvbsTP;
            }
        }
        return null;
    }

    /**
     * Create temporary multiples object.
     * 
     * @return  multiplex object.
     */
    @Override
    public Multiplex createTmpMultiplex() {
        if (mID != SATELLITE_ID_IVALIDATE) {
            // Unlike createMultiplex, this transponder is not registered with the PM executor.
            return new LocalDVBSTransponder(this);
        }
        return null;
    }

    @Override
    public List<Multiplex> getScanMultiplexes() {
        return mLstScanTPs;
    }

    /**
     * Restore all the multiplexs from flash.
     * 
     * @return Result
     */
    public int recoverMultiplexes() {
        int nRet = -1;
        // Restores every table, not only transponders, exactly as recoveryScanResult does.
        nRet = mPMCommandExecutor.restoreTable(EnTableType.ALL);
        return nRet;
    }

    /**
     * Remove multiplex.
     * 
     * @param tp multiplex object
     * @return remove result
     */
    @Override
    public int removeMultiplex(Multiplex tp) {
        int nRet = -1;
        // Only LocalDVBSTransponder objects can be removed, by their own id; null or any other
        // Multiplex returns -1.
        if (null != tp && tp instanceof LocalDVBSTransponder) {
            LocalDVBSTransponder tpLocal = (LocalDVBSTransponder) tp;
            nRet = mPMCommandExecutor.removeTPByID(tpLocal.getID());
        }
        return nRet;
    }

    /**
     * Get Network type.
     * 
     * @return Network type
     */
    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.SATELLITE;
    }

    /**
     * Group interface, start scanning.
     * 
     * @param type scan mode
     * @see ScanType
     * @return start scan result
     */
    @Override
    public int startScan(ScanType type) {
        int result = -1;
        if (null == type) {
            Log.i(TAG, "FAIL, the param is null");
            return -1;
        }

        // Scan types map as follows: SINGLE_MULTI runs a transponder scan, AUTO_FULL_FIRST runs a
        // home-channel scan, and BLIND runs a blind scan of this satellite. Any other base type is
        // logged and returns -1.
        if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(TAG, "startScan SINGLE_MULTI");
            result = mFECommandExecutor.feSatelliteTPScan(this, type);

        } else if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL_FIRST) {
            Log.i(TAG, "startScan HomeChannel Scan");
            result = mFECommandExecutor.feSatelliteHomeChannelScan(this, type);

        } else if (type.getBaseType() == ScanType.EnBaseScanType.BLIND) {
            Log.i(TAG, "startScan BlindScan");
            result = mFECommandExecutor.feSingleSatBlindScan(this, type);

        } else {
            Log.e(TAG, "startScan not support type " + type.getBaseType());
        }

        return result;
    }

    /**
     * Get the scan status.
     * 
     * @return scan status
     */
    @Override
    public ScanStatus getScanStatues() {
        // The status object is created for mTunerID on first use and returned on every later call.
        if (mTunerID == TUNER_ID_IVALIDATE) {
            return null;
        }

        if (mLocalScanStatus == null) {
            mLocalScanStatus = new LocalScanStatus(mTunerID);
        }
        return mLocalScanStatus;
    }

    /**
     * Get tuner object
     * 
     * @return Tuner object
     */
    @Override
    public Tuner getTuner() {
        // Needs a tuner id of 0 or more and a valid satellite id; the LocalTuner built from both
        // is then cached.
        if (mTunerID > TUNER_ID_IVALIDATE && mID != SATELLITE_ID_IVALIDATE) {
            if (mLocalTuner == null) {
                mLocalTuner = new LocalTuner(mTunerID, mID);
            }
            return mLocalTuner;
        }
        return null;
    }

    /**
     * Get tuner ID
     * 
     * @return tuner ID
     */
    public int getTunerID() {
        return mTunerID;
    }

    /**
     * Suspend Satellite scan.
     * 
     * @return pause result
     */
    @Override
    public int pauseScan() {
        // The FE pause, resume and stop calls take no satellite argument and only pass back the
        // executor's result.
        return mFECommandExecutor.fePauseSearch();
    }

    @Override
    public int recoveryScanResult() {
        int nRet = -1;
        nRet = mPMCommandExecutor.restoreTable(EnTableType.ALL);
        return nRet;
    }

    @Override
    public int resumeScan() {
        return mFECommandExecutor.feResumeSearch();
    }

    @Override
    public int saveScanResult() {
        Log.e(TAG, "==saveScanResult==");
        int nRet = -1;
        // Saves every table, whereas saveMultiplexes saves only transponders.
        nRet = mPMCommandExecutor.saveTable(EnTableType.ALL);
        return nRet;
    }

    @Override
    public int stopScan(boolean bSync) {
        Log.i(TAG, "stopScan== bSync=" + bSync);
        int nRet = 0;
        // bSync is passed straight to the executor, and its return value replaces the initial 0.
        nRet = mFECommandExecutor.feStopSearch(bSync);
        return nRet;
    }

    @Override
    public void setScanMultiplexes(List<Multiplex> tpLists) {
        // A null list is logged and ignored, so the previous scan list stays in place.
        if (null == tpLists) {
            Log.e(TAG, "setScanMultiplexes tpLists is null");
        } else {
            mLstScanTPs = tpLists;
        }
    }

    @Override
    public List<Multiplex> getMultiplexes() {
        List<Multiplex> multiplexs = new ArrayList<Multiplex>();
        Log.i(TAG, "getMultiplexes deliver id =" + mID);
        // The count only decides whether to fetch at all; the loop below stops on an empty or null
        // page, not on this count.
        int nCount = mPMCommandExecutor.getTPCountByDeliverID(getID());
        Log.i(TAG, "getMultiplexes nCount =" + nCount);

        if (nCount > 0) {
            int startIndex = 0;

            // Fetch the transponders page by page until PM returns none
            List<Multiplex> tpLists = mPMCommandExecutor.getTPList(
                    EnNetworkType.SATELLITE, this, startIndex, TPLIST_MAX_SIZE);
            while (tpLists != null && tpLists.size() > 0) {
                multiplexs.addAll(tpLists);

                // The next page starts after everything collected so far: a full first page of 200
                // gives startIndex 200, then 400, and so on.
                startIndex = multiplexs.size();

                tpLists = mPMCommandExecutor.getTPList(EnNetworkType.SATELLITE,
                        this, startIndex, TPLIST_MAX_SIZE);
            }
        }

        return multiplexs;
    }

    @Override
    public Multiplex getMultiplexById(int tpID) {
        // Negative ids return null without querying the PM executor.
        if (tpID >= CMD_RETURN_VALUE_SUCCESS) {
            return mPMCommandExecutor.getTPByID(tpID);
        }
        return null;
    }

    @Override
    public ArrayList<String> getNetworkNameList(int type) {
        return null;
    }

    @Override
    public List<Multiplex> getPresetMultiplexes() {
        return null;
    }

    /**
     * Returns null, so callers must handle a null list here, as with getNetworkNameList and
     * getPresetMultiplexes.
     */
    @Override
    public List<Integer> getValidFreq() {
        return null;
    }

}
