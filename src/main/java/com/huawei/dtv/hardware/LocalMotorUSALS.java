/*
 * Drives a positioner dish motor for one tuner by passing each request to a frontend command
 * executor. Range and tuner-id checks come first; when one fails the method returns -1 and sends
 * no command. The site latitude and longitude are cached in fields, but each getter reloads them
 * from the config store and uses the cached value as the default. Because of this, a setter that
 * sends one new coordinate first refreshes the other one, and the executor receives both in a
 * single call.
 */
package com.huawei.dtv.hardware;

import com.selnelor.dtv.config.DTVConfig;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.MotorUSALS;
import com.huawei.dtv.commandexecutor.FECommandExecutor;

public class LocalMotorUSALS extends MotorUSALS {
	private static final String TAG = "LocalMotorUSALS";
	/**
	 * Longitude is accepted in the half-open range [0, 3600), so 3599 passes and 3600 is rejected.
	 * Latitude below uses [0, 1800) in the same way.
	 */
	private static final int MAX_LONGITUDE = 3600;
	private static final int MIN_LONGITUDE = 0;
	private static final int MAX_LATITUDE = 1800;
	private static final int MIN_LATITUDE = 0;
	/**
	 * A tuner id of -1 makes every motor command return -1 without reaching the executor.
	 */
	private static final int INVALIDATE_TUNER_ID = -1;
	private static final String LOCAL_LATITUDE_TAG = "u32LocalLatitude";
	private static final String LOCAL_LONGITUDE_TAG = "u32LocalLongitude";

	private int mTunerId;
	private int mLocalLatitude;
	private int mLocalLongitude;
	private DTVConfig mDTVConfig;

	private FECommandExecutor mFECommandExecutor = null;

	LocalMotorUSALS(DTVConfig cfg, int tunerId, int localLatitude,
			int localLongitude) {
		mDTVConfig = cfg;
		mTunerId = tunerId;
		mLocalLatitude = localLatitude;
		mLocalLongitude = localLongitude;
		// Each instance creates and holds its own executor.
		mFECommandExecutor = new FECommandExecutor();
	}

	@Override
	public int getLocalLatitude() {
		// Reloads the value from config and caches it; if the key is absent, the last cached value
		// is kept.
		mLocalLatitude = mDTVConfig.getInt(LOCAL_LATITUDE_TAG, mLocalLatitude);
		return mLocalLatitude;
	}

	@Override
	public int getLocalLongitude() {
		mLocalLongitude = mDTVConfig.getInt(LOCAL_LONGITUDE_TAG,
				mLocalLongitude);
		return mLocalLongitude;
	}

	@Override
	public int setLocalLatitude(int latitude) {
		int ret = -1;
		if (latitude < MAX_LATITUDE && latitude >= MIN_LATITUDE) {
			mLocalLatitude = latitude;
			// Both coordinates go in one command, so the longitude is fetched through its getter,
			// which refreshes it from config first.
			ret = mFECommandExecutor.feSetLocalCoordinate(mTunerId,
					getLocalLongitude(), mLocalLatitude);
		}
		return ret;
	}

	@Override
	public int setLocalLongitude(int longitude) {
		int ret = -1;
		if (longitude < MAX_LONGITUDE && longitude >= MIN_LONGITUDE) {
			// The field changes only when the command returns 0. A nonzero code is passed back and
			// the old longitude is kept. An out-of-range value returns -1 and sends no command.
			ret = mFECommandExecutor.feSetLocalCoordinate(mTunerId, longitude,
					getLocalLatitude());
			if (ret != 0) {
				return ret;
			}
			mLocalLongitude = longitude;
		}
		return ret;
	}

	@Override
	public int setLimit(Motor.EnLimitType type) {
		if (type == null || mTunerId == INVALIDATE_TUNER_ID) {
			return -1;
		}
		// The enum ordinal is sent as the limit code, so reordering the constants changes what the
		// frontend receives.
		return mFECommandExecutor.feSetLimitPosition(mTunerId, type.ordinal());
	}

	@Override
	public int move(Motor.EnMotorMoveType direction, boolean block) {
		if (direction == null || mTunerId == INVALIDATE_TUNER_ID) {
			return -1;
		}
		return mFECommandExecutor.feMoveMotor(mTunerId, direction, block);
	}

	@Override
	public int move(int position, boolean block) {
		if (mTunerId == INVALIDATE_TUNER_ID) {
			return -1;
		}
		return mFECommandExecutor.feMoveMotor(mTunerId, position, block);
	}

	@Override
	public int stopMove() {
		if (mTunerId == INVALIDATE_TUNER_ID) {
			return -1;
		}
		return mFECommandExecutor.feStopMoveMotor(mTunerId);
	}

	@Override
	public int calcAngle(int longitude) {
		// Uses the same half-open range as setLocalLongitude; for example, 3600 returns -1 before
		// any command is sent.
		if (mTunerId == INVALIDATE_TUNER_ID || longitude >= MAX_LONGITUDE
				|| longitude < MIN_LONGITUDE) {
			return -1;
		}
		return mFECommandExecutor.feCalcSatelliteAngle(mTunerId, longitude);
	}

	@Override
	public int gotoAngle(int angle) {
		if (mTunerId == INVALIDATE_TUNER_ID || angle <= 0) {
			return -1;
		}
		return mFECommandExecutor.feGotoUSALSAngle(mTunerId, angle);
	}

	@Override
	public int setAutoRolationSwitch(boolean enabled) {
		if (mTunerId == INVALIDATE_TUNER_ID) {
			return -1;
		}
		return mFECommandExecutor.feSetMotorAutoRotationSwitch(mTunerId,
				enabled);
	}
}
