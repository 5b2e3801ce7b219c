/*
 * Holds one satellite's antenna settings in memory and pushes changes to the hardware and to the
 * satellite table. Most setters check the argument, send the new value to the front end through
 * FECommandExecutor, and only when that call returns 0 call PMCommandExecutor.editAntenna(this) so
 * the table's copy matches. A few setters skip the front end and only edit the table, and
 * set12VSwitch only stores the field. setData fills every field at once with no calls, save()
 * commits edits to the SATELLITE table, and recover() restores that table and reloads this object
 * from it. Results are 0 on success, -1 for rejected input, or the executor's own return code.
 */
package com.huawei.dtv.hardware;

import android.util.Log;

import com.selnelor.dtv.hardware.Antenna;
import com.selnelor.dtv.hardware.LNBData;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.Tuner;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

/**
 * Antenna settings of one satellite, applied through the front end and stored in the satellite table.
 *
 */
public class LocalAntenna extends Antenna {
    private static final String TAG = "LocalAntenna";
    
    /**
     * Inclusive lower bound (with MAX_POSITION_VALUE as the upper) for the motor position indexes
     * accepted by setMotorPositionID and gotoMotorPositionID, so 0 and 64 are both rejected.
     */
    private static final int MIN_POSITION_VALUE = 1;
    
    private static final int MAX_POSITION_VALUE = 63;
    
    /**
     * getTuner returns null when the tuner or satellite ID equals this marker.
     */
    private static final int DATA_ID_INVALIDATE = -1;
    
    /**
     * Fixed at construction; keys this antenna in the LNB front-end calls and in the motor-type
     * call.
     */
    private int mSatelliteID;
    
    /**
     * set22KSwitch compares against this to skip redundant calls, and the DiSEqC 1.0 and 2.0 port
     * setters send its ordinal along with the port.
     */
    private EnSwitchType m22kSwitch = EnSwitchType.OFF;
    
    private EnToneBurstSwitchType mToneBurstSwtich = EnToneBurstSwitchType.AUTO;
    
    private EnSwitchType m12VSwtich = EnSwitchType.OFF;
    
    private LNBData mLnbData;
    
    private EnDiSEqCType mDiSEqCType = EnDiSEqCType.NONE;
    
    /**
     * Read and written by both the DiSEqC 1.0 and 2.0 getters and setters, so setting either port
     * type overwrites the other.
     */
    private EnDiSEqC10Port mDisEqC10Port = EnDiSEqC10Port.NONE;
    
    /**
     * Stored and written to the table only; the DiSEqC port setters send AUTO to the front end,
     * not this value.
     */
    private EnFilterPolarity mPolarity = EnFilterPolarity.AUTO;
    
    private EnDiSEqC11Port mDisEqC11Port = EnDiSEqC11Port.NONE;
    
    private EnLNBPowerSwitch mLnbPowerSwitch = EnLNBPowerSwitch.OFF;
    
    private EnLNBVoltageSwitch mLnbVoltage = EnLNBVoltageSwitch.AUTO;
    
    private Motor.EnMotorType mMotorType = Motor.EnMotorType.NONE;
    
    /**
     * The satellite's stored motor position: -1 until setData or setMotorPositionID sets it.
     */
    private int mPositionIndex = -1;
    
    /**
     * Every front-end command targets this tuner; it starts at 0 and no method here changes it.
     */
    private int mTunerId = 0;
    
    /**
     * Built on the first getTuner call and returned again afterwards.
     */
    private LocalTuner mLocalTuner = null;
    
    private int mLongitude = 0;
    
    /**
     * The FE executor drives the hardware; the PM executor edits, saves and restores the satellite
     * table.
     */
    private FECommandExecutor mFECommandExecutor = null;
    
    private PMCommandExecutor mPMCommandExecutor = null;
    
    /**
     * @param satelliteId satelliteId
     */
    public LocalAntenna(int satelliteId) {
        mSatelliteID = satelliteId;
        Log.i(TAG, "=== mSatelliteID=" + mSatelliteID);
        
        mFECommandExecutor = new FECommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }
    
    /**
     * Sets all antenna fields at once, without sending them to the front end.
     */
    public void setData(EnSwitchType switch22K, EnToneBurstSwitchType eToneBurstSwitch,
        EnSwitchType n12V, EnLNBPowerSwitch enLnbPowerSwitch, LNBData lnbData, EnDiSEqCType eDiSEqCType,
        EnDiSEqC10Port eDisEqC10Port, EnFilterPolarity ePolarity, EnDiSEqC11Port eDisEqC11Port,
        Motor.EnMotorType eMotorType, int positionIndex, int longtiude, EnLNBVoltageSwitch enLnbVoltage) {
        // Values are taken as given: no null or range checks, no front-end call and no
        // editAntenna, so nothing reaches the hardware until an individual setter is used, and
        // nothing reaches the table until save() or another setter edits it.
        Log.i(TAG, "=== setData=" + mSatelliteID);
        this.m22kSwitch = switch22K;
        this.mToneBurstSwtich = eToneBurstSwitch;
        this.m12VSwtich = n12V;
        this.mLnbPowerSwitch = enLnbPowerSwitch;
        this.mLnbData = lnbData;
        this.mDiSEqCType = eDiSEqCType;
        this.mDisEqC10Port = eDisEqC10Port;
        this.mPolarity = ePolarity;
        this.mDisEqC11Port = eDisEqC11Port;
        this.mMotorType = eMotorType;
        this.mPositionIndex = positionIndex;
        this.mLongitude = longtiude;
        this.mLnbVoltage = enLnbVoltage;
        
    }
    
    /**
     * @param position
     *            position
     * @return int
     */
    @Override
    public int setMotorPositionID(int position) {
        // Only records the index and edits the table; the motor does not move. For example 5 is
        // stored and returns 0, while 0 or 64 returns -1 and leaves mPositionIndex unchanged.
        if (position >= MIN_POSITION_VALUE && position <= MAX_POSITION_VALUE) {
            mPositionIndex = position;
            
            mPMCommandExecutor.editAntenna(this);
            return 0;
        } else {
            Log.e(TAG, "error : the position is not correct value(0--63) so not set,position=" + position);
            return -1;
        }
    }
    
    /**
     * @param position
     *            position
     * @return int
     */
    @Override
    public int gotoMotorPositionID(int position) {
        if (position >= MIN_POSITION_VALUE && position <= MAX_POSITION_VALUE) {
            // Moves the motor on this antenna's tuner to a stored position; the index is not
            // copied into mPositionIndex.
            int ret = mFECommandExecutor.feGotoMotorPosition(mTunerId, position);
            
            return ret;
        } else {
            Log.e(TAG, "error : the position is not correct value(0--63) so not set,position=" + position);
            return -1;
        }
    }
    
    @Override
    public int save() {
        // Pushes this object's fields into the table first and commits the SATELLITE table only if
        // that edit returned 0; otherwise the edit's error code is returned.
        int ret = mPMCommandExecutor.editAntenna(this);
        if (ret == 0) {
            ret = mPMCommandExecutor.saveTable(EnTableType.SATELLITE, 2000);
        }
        return ret;
    }
    
    /**
     * recover data.
     *
     * @return int
     */
    @Override
    public int recover() {
        // The restore result is ignored; the return value comes from reloading this object's
        // fields from the restored table.
        mPMCommandExecutor.restoreTable(EnTableType.SATELLITE);
        return mPMCommandExecutor.getAntennaData(this);
    }
    
    /**
     * @return Tuner
     */
    public Tuner getTuner() {
        // mTunerId starts at 0, so in practice only a satellite ID of -1 makes this return null.
        if (mTunerId != DATA_ID_INVALIDATE && mSatelliteID != DATA_ID_INVALIDATE) {
            if (mLocalTuner == null) {
                mLocalTuner = new LocalTuner(mTunerId, mSatelliteID);
            }
            return mLocalTuner;
        } else {
            return null;
        }
        
    }
    
    public EnSwitchType get12VSwitch() {
        return m12VSwtich;
    }
    
    /**
     * @return EnSwitchType
     */
    @Override
    public EnSwitchType get22KSwitch() {
        return m22kSwitch;
    }
    
    /**
     * @return EnDiSEqC10Port
     */
    @Override
    public EnDiSEqC10Port getDiSEqC10Port() {
        
        return mDisEqC10Port;
    }
    
    @Override
    public EnDiSEqC11Port getDiSEqC11Port() {
        return mDisEqC11Port;
    }
    
    @Override
    public EnDiSEqC10Port getDiSEqC20Port() {
        return mDisEqC10Port;
    }
    
    /**
     * @return EnDiSEqCType
     */
    @Override
    public EnDiSEqCType getDiSEqCType() {
        return mDiSEqCType;
    }
    
    /**
     * @return LNBData LNBData
     */
    @Override
    public LNBData getLNBData() {
        return mLnbData;
    }
    
    /**
     * @return EnLNBPowerSwitch
     */
    @Override
    @Deprecated
    public EnLNBPowerSwitch getLNBPower() {
        // Ignores mLnbPowerSwitch and always reports ON.
        return EnLNBPowerSwitch.ON;
    }
    
    @Override
    public EnLNBVoltageSwitch getLNBVoltage() {
        return mLnbVoltage;
    }
    
    /**
     * @return int
     */
    @Override
    public int getMotorPositionID() {
        return mPositionIndex;
    }
    
    /**
     * @return EnMotorType
     */
    @Override
    public Motor.EnMotorType getMotorType() {
        
        return mMotorType;
    }
    
    /**
     * @return int
     */
    @Override
    public int getSatelliteID() {
        
        return mSatelliteID;
    }
    
    @Override
    public EnToneBurstSwitchType getToneBurstSwtich() {
        return mToneBurstSwtich;
    }
    
    /**
     * @param switch12V
     *            switch12V
     * @return int
     */
    public int set12VSwitch(EnSwitchType switch12V) {
        int ret = -1;
        // Stores the value, null included, with no front-end call and no table edit; -1 only
        // signals that the new value is null.
        m12VSwtich = switch12V;
        if (m12VSwtich != null) {
            ret = 0;
        }
        return ret;

        
    }
    
    /**
     * @param switch22K
     *            switch22K
     * @return int
     */
    @Override
    public int set22KSwitch(EnSwitchType switch22K) {
        int ret = -1;
        if (switch22K == null) {
            return -1;
        }
        
        // An unchanged value returns 0 without touching the front end or the table.
        if (switch22K == m22kSwitch) {
            ret = 0;
            return ret;
        }
        
        // On a front-end failure m22kSwitch keeps its old value and the table is not edited.
        ret = mFECommandExecutor.feSet22KSwitch(mTunerId, switch22K.ordinal());
        if (ret == 0) {
            m22kSwitch = switch22K;
            mPMCommandExecutor.editAntenna(this);
        }
        
        return ret;
    }
    
    /**
     * @param port
     *            port
     * @return int
     */
    @Override
    public int setDiSEqC10Port(EnDiSEqC10Port port) {
        int ret = -1;
        if (port != null) {
            // Sends the port together with the current 22K state and a fixed AUTO polarity;
            // changing the 22K switch later does not resend the port.
            ret = mFECommandExecutor.feSetDiSEqC10PortInfo(mTunerId, port.ordinal(),
                m22kSwitch.ordinal(), EnFilterPolarity.AUTO.ordinal());
            if (ret == 0) {
                Log.e(TAG, "Success : setDiSEqC10Port,port=" + port);
                mDisEqC10Port = port;
                mPMCommandExecutor.editAntenna(this);
                
            }
        }
        
        return ret;
    }
    
    @Override
    public int setDiSEqC11Port(EnDiSEqC11Port port) {
        int ret = -1;
        if (port != null) {
            // DiSEqC 1.1 sends only the port, with no 22K or polarity values.
            ret = mFECommandExecutor.feSetDiSEqC11PortInfo(mTunerId, port.ordinal());
            if (ret == 0) {
                Log.e(TAG, "Success : setDiSEqC11Port,port=" + port);
                mDisEqC11Port = port;
                mPMCommandExecutor.editAntenna(this);
            }
        }
        return ret;
    }
    
    @Override
    public int setDiSEqC20Port(EnDiSEqC10Port port) {
        int ret = -1;
        if (port != null) {
            // Same call pattern as setDiSEqC10Port, but the result lands in the shared 1.0 port
            // field.
            ret = mFECommandExecutor.feSetDiSEqC20PortInfo(mTunerId, port.ordinal(),
                m22kSwitch.ordinal(), EnFilterPolarity.AUTO.ordinal());
            if (ret == 0) {
                Log.e(TAG, "Success : setDiSEqC20Port,port=" + port);
                mDisEqC10Port = port;
                mPMCommandExecutor.editAntenna(this);
                
            }
        }
        
        return ret;
    }
    
    @Override
    public int setDiSEqCType(EnDiSEqCType eDiSEqCType) {
        int ret = -1;
        // No front-end call: any non-null type returns 0, and the table is edited only when the
        // type actually changes.
        if (eDiSEqCType != null) {
            ret = 0;
            if (eDiSEqCType != mDiSEqCType) {
                mDiSEqCType = eDiSEqCType;
                mPMCommandExecutor.editAntenna(this);
            }
        }
        return ret;
    }
    
    /**
     * @param lnbdata lnbdata
     * @return int
     */
    @Override
    public int setLNBData(LNBData lnbdata) {
        int ret = -1;
        if (lnbdata != null) {
            // The passed reference becomes mLnbData only when the front end accepts it; on failure
            // the old LNB data stays.
            ret = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, lnbdata);
            if (ret == 0) {
                mLnbData = lnbdata;
                mPMCommandExecutor.editAntenna(this);
            }
        }
        return ret;
    }
    
    /**
     * @param lnbPower
     *            lnbPower
     * @return int
     */
    @Override
    @Deprecated
    public int setLNBPower(EnLNBPowerSwitch lnbPower) {
        // Always rejected with -2, distinct from the -1 used for bad input.
        return -2;
    }
    
    @Override
    public int setLNBVoltage(EnLNBVoltageSwitch enLnbVoltage) {
        int ret = -1;
        if (enLnbVoltage != null) {
            // The same value returns 0 without a front-end call; null returns -1.
            if (enLnbVoltage != mLnbVoltage) {
                ret = mFECommandExecutor.feSetLNBVoltage(mSatelliteID, mTunerId, enLnbVoltage.ordinal());
                if (ret == 0) {
                    Log.e(TAG, "Success : setLNBVoltage = " + enLnbVoltage);
                    mLnbVoltage = enLnbVoltage;
                    mPMCommandExecutor.editAntenna(this);
                }
            } else {
                ret = 0;
            }
            
        }
        return ret;
    }
    
    @Override
    public int setMotorType(Motor.EnMotorType motorType) {
        int ret = -1;
        if (motorType != null) {
            if (motorType == mMotorType) {
                ret = 0;
                return ret;
            }
            // Motor type goes to the PM executor keyed by satellite ID, not to the front end.
            ret = mPMCommandExecutor.setMotorType(mSatelliteID, motorType.ordinal());
            if (ret == 0) {
                mMotorType = motorType;
                mPMCommandExecutor.editAntenna(this);
            }
        }
        return ret;
    }
    
    @Override
    public int setToneBurstSwtich(EnToneBurstSwitchType eToneBurstSwitchType) {
        int ret = -1;
        if (eToneBurstSwitchType != null) {
            if (eToneBurstSwitchType == mToneBurstSwtich) {
                ret = 0;
                return ret;
            }
            // The field and the table change only after the front end accepts the new tone burst
            // ordinal.
            ret = mFECommandExecutor.feSetToneBurstSwitch(mTunerId, eToneBurstSwitchType.ordinal());
            if (ret == 0) {
                mToneBurstSwtich = eToneBurstSwitchType;
                mPMCommandExecutor.editAntenna(this);
                
            }
        }
        return ret;
    }
    
    @Override
    public EnFilterPolarity getPolarity() {
        return mPolarity;
    }
    
    /**
     * @param filterPolarity
     *            filterPolarity
     * @return int
     */
    @Override
    public int setPolarity(EnFilterPolarity filterPolarity) {
        int ret = -1;
        if (filterPolarity != null) {
            // Polarity is kept and written to the table without any front-end call.
            mPolarity = filterPolarity;
            mPMCommandExecutor.editAntenna(this);
            ret = 0;
        }
        return ret;
        
    }

    @Override
    public int getLongitude() {
        return mLongitude;
    }
    
    @Override
    public int setLongitude(int longitude) {
        // Any longitude is accepted with no range check, and the method always returns 0.
        this.mLongitude = longitude;
        mPMCommandExecutor.editAntenna(this);
        return 0;
    }

    
    @Override
    public LNBData.EnLNBType getLnbType() {
        // Reads from mLnbData, which must have been set by setData or setLNBData before any of the
        // LNB type or unicable accessors are used.
        return mLnbData.getLNBTYPE();
    }
    
    @Override
    public int setLnbType(LNBData.EnLNBType lnbtype) {
        int ret = -1;
        
        // Unicable needs Ku band and different low and high LO values; otherwise -1 is returned
        // and mLnbData is untouched. Other types skip this check.
        if (lnbtype == LNBData.EnLNBType.LNB_UNICABLE) {
            if (mLnbData.getLNBBAND() != LNBData.EnLNBBand.LNB_BAND_KU
                || mLnbData.getLowLO() == mLnbData.getHighLO()) {
                Log.e(TAG, "setUnicale Fail : LNBBand is Wrong Or LowLO equal HighLO");
                return -1;
            }
            // The type is written into mLnbData before the front-end call, so it stays changed
            // even when the call fails; only editAntenna depends on success.
            mLnbData.setLNBTYPE(lnbtype);
            ret = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
        } else {
            mLnbData.setLNBTYPE(lnbtype);
            ret = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
        }
        if (ret == 0) {
            mPMCommandExecutor.editAntenna(this);
        }
        return ret;
    }
    
    @Override
    public LNBData.EnUNISCRNO getUnicableScrNo() {
        return mLnbData.getUNISCRNO();
    }
    
    @Override
    public int setUnicableScrNo(LNBData.EnUNISCRNO uniscrno) {
        int ret = -1;
        if (uniscrno != null) {
            // As in setLnbType, mLnbData is changed before the front-end call; null leaves ret at
            // -1, so the table edit below is skipped.
            mLnbData.setUNISCRNO(uniscrno);
            ret = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
        }
        if (ret == 0) {
            mPMCommandExecutor.editAntenna(this);
        }
        return ret;
    }
    
    @Override
    public int getUnicableScrFreq() {
        return mLnbData.getUNISCRFREQ();
    }
    
    @Override
    public int setUnicableScrFreq(int serialfreq) {
        int ret = -1;
        // Zero or a negative frequency is rejected with -1 and leaves mLnbData unchanged.
        if (serialfreq > 0) {
            mLnbData.setUNISCRFREQ(serialfreq);
            ret = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
            if (ret == 0) {
                mPMCommandExecutor.editAntenna(this);
            }
        }
        return ret;
    }
    
    @Override
    public LNBData.EnUNISatID getUnicableSatId() {
        return mLnbData.getUNISATID();
    }
    
    @Override
    public int setUnicableSatId(LNBData.EnUNISatID enUnisatid) {
        int ret = -1;
        if (enUnisatid != null) {
            // Same pattern: the satellite ID is written into mLnbData first, then the whole LNB
            // data is resent.
            mLnbData.setUNISATID(enUnisatid);
            ret = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
            if (ret == 0) {
                mPMCommandExecutor.editAntenna(this);
            }
        }
        return ret;
    }
    
}
