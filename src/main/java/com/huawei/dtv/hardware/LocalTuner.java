/*
 * Wraps one frontend tuner, identified by a tuner id and a delivery id, and passes each signal
 * query and lock request to a frontend command executor. A connect call clears the stored
 * multiplex first and stores the new one only when the lock returns 0; disconnect always clears
 * it. As a result, getTuningMultiplexe returns the stored multiplex after a successful lock and
 * otherwise asks the executor what the tuner is locked to. Most integer codes from the executor
 * are turned into enums. A negative code gives null, and an IndexOutOfBoundsException during
 * conversion is replaced by a fixed default.
 */
package com.huawei.dtv.hardware;

import android.util.Log;

import com.selnelor.dtv.hardware.EnCodeRate;
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.hardware.EnTunerStatus;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.huawei.dtv.commandexecutor.FECommandExecutor;

import java.util.ArrayList;

public class LocalTuner extends Tuner {
	private static final String TAG = "LocalTuner";
	private int mTunerID;
	/**
	 * Passed to every lock request; it is -1 when the tuner is built with the one-argument
	 * constructor.
	 */
	private int mDeliverID;

	/**
	 * Set only by a successful connect; null means this object holds no known lock.
	 */
	private Multiplex mMultiplexe = null;

	private FECommandExecutor mFECommandExecutor = null;

	// Frontend lock status
	private static final int FRONTEND_STATUS_UNKNOW = 0;
	private static final int FRONTEND_STATUS_UNLOCKED = 1;
	private static final int FRONTEND_STATUS_LOCKED = 3;

	public LocalTuner(int TunnerID, int deliverID) {
		super();
		mTunerID = TunnerID;
		mDeliverID = deliverID;
		mFECommandExecutor = new FECommandExecutor();
	}

	public LocalTuner(int TunnerID) {
		this(TunnerID, -1);
	}

	@Override
	public ArrayList<Integer> getBER() {
		return mFECommandExecutor.feGetSignalBER(mTunerID);
	}

	@Override
	public int getSNR() {
		return mFECommandExecutor.feGetSignalSNR(mTunerID);
	}

	@Override
	public int getSignalStrength() {
		return mFECommandExecutor.feGetSignalStrength(mTunerID);
	}

	@Override
	public int getSignalQuality() {
		return mFECommandExecutor.feGetSignalQuality(mTunerID);
	}

	@Override
	public EnNetworkType getSignalType() {
		EnNetworkType enSignalType = null;
		try {
			int signalType = mFECommandExecutor.feGetTunerLockSignalType(mTunerID);
			// A negative code leaves the result null rather than NONE. Only a code that valueOf
			// rejects with IndexOutOfBoundsException yields NONE.
			if (signalType > -1) {
				enSignalType = EnNetworkType.valueOf(signalType);
			}
		} catch (IndexOutOfBoundsException e) {
			enSignalType = EnNetworkType.NONE;
			Log.e(TAG, " getSignalType error");
		}
		return enSignalType;
	}

	@Override
	public EnTunerStatus getTunerStatus() {
		int tuner_status = mFECommandExecutor.feGetTunerStatus(mTunerID);
		// Status 1 maps to UNLOCK, status 0 maps to UNKNOW, any other non-negative value maps to
		// LOCK, and a negative value maps to UNKNOW.
		if (tuner_status > -1) {
			if (tuner_status == FRONTEND_STATUS_UNLOCKED) {
				return EnTunerStatus.UNLOCK;
			}
			if (tuner_status == FRONTEND_STATUS_UNKNOW) {
				return EnTunerStatus.UNKNOW;
			}
			return EnTunerStatus.LOCK;
		}
		return EnTunerStatus.UNKNOW;
	}

	@Override
	public Multiplex getTuningMultiplexe() {
		// With no stored multiplex, the executor's current lock info is returned but not cached,
		// so each call queries again.
		if (null == mMultiplexe) {
			return mFECommandExecutor.feGetTunerLockMultiplexInfo(mTunerID);
		}
		return mMultiplexe;
	}

	@Override
	public int connect(Multiplex tuneParameter) {
		// Cleared before the argument is checked, so even a rejected null argument drops the
		// previous multiplex.
		mMultiplexe = null;
		if (null == tuneParameter) {
			Log.e(TAG, "error : the parameter tuneParameter is null");
			return -1;
		}

		// Timeout 0 and blocking mode true are fixed here; the three-argument overload lets the
		// caller choose both.
		int ret = mFECommandExecutor.feTunerLock(mTunerID, tuneParameter, mDeliverID, 0, true);
		if (ret == 0) {
			mMultiplexe = tuneParameter;
		}

		return ret;
	}

	@Override
	public int connect(Multiplex multiplex, int timeoutMilli, boolean blockMode) {
		mMultiplexe = null;

		if (null == multiplex) {
			Log.e(TAG, "error : the parameter tuneParameter is null");
			return -1;
		}

		int ret = mFECommandExecutor.feTunerLock(mTunerID, multiplex, mDeliverID, timeoutMilli, blockMode);
		if (ret == 0) {
			mMultiplexe = multiplex;
		}

		return ret;
	}

	@Override
	public int disconnect() {
		// Cleared whether or not the unlock succeeds.
		mMultiplexe = null;

		return mFECommandExecutor.feTunerUnlock(mTunerID);
	}

	@Override
	public EnModulation getModulation() {
		EnModulation Modulationtype = null;
		try {
			int Modulation = mFECommandExecutor.feGetTunerModulation(mTunerID);
			if (Modulation > -1) {
				Modulationtype = EnModulation.valueOf(Modulation);
			}
		} catch (IndexOutOfBoundsException e) {
			// On a conversion failure, QAM64 is reported instead of null.
			Modulationtype = EnModulation.QAM64;
			Log.e(TAG, "getModulation error ");
		}
		return Modulationtype;
	}

	@Override
	public int getTunerID() {
		return mTunerID;
	}

	@Override
	public EnTerAntennaPower getTerAntennaPower() {
		// The executor calls for antenna power take no tuner id, unlike the other queries here.
		int power = mFECommandExecutor.feGetTerAntennaPower();
		return EnTerAntennaPower.valueOf(power);
	}

	@Override
	public int setTerAntennaPower(EnTerAntennaPower power) {
		// The ordinal is the value sent, and the getter converts back with valueOf, so both depend
		// on the same constant order.
		int setPower = power.ordinal();
		return mFECommandExecutor.feSetTerAntennaPower(setPower);
	}

	@Override
	public EnCodeRate getCodeRate() {
		EnCodeRate Rate = null;
		try {
			int rate = mFECommandExecutor.feGetCodeRate(mTunerID);
			if (rate > -1) {
				Rate = EnCodeRate.valueOf(rate);
			}
		} catch (IndexOutOfBoundsException e) {
			// On a conversion failure, CODE_RATE_AUTO is reported; a negative code still gives
			// null.
			Rate = EnCodeRate.CODE_RATE_AUTO;
			Log.e(TAG, "getCodeRate error ");
		}

		return Rate;
	}

	@Override
	public int getSignalVersion() {
		return mFECommandExecutor.feGetSignalVersion(mTunerID);
	}

}
