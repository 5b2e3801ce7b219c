/*
 * DVB-C cable network. It creates and removes DVB-C channel dots through the program-manager
 * executor and starts scans through the frontend executor. Before any scan it writes the scan
 * type's network id to configuration. It then chooses the frontend routine from the base scan type
 * and, for some types, from the number of queued transponders or the NIT and SDT flags.
 * recoveryScanResult asks the program manager to restore tables of every type.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.CfgCommandExecutor;

import java.util.List;

public class Cable extends DVBCNetworkImpl {
	/**
	 * Config key that startScan writes the scan's network id to before each scan.
	 */
	private static final String SYS_NETWORKID_CODE_KEY = "u16NetworkId";

	/**
	 * Each instance creates its own config executor in every constructor.
	 */
	private CfgCommandExecutor mCfgCommandExecutor = null;

	public Cable(int local, String name, boolean isFavorite) {
		super(local, name, isFavorite);
		TAG = "Cable";
		mCfgCommandExecutor = new CfgCommandExecutor();
	}

	public Cable(int id, int localId, String name, boolean isFavorite) {
		super(id, localId, name, isFavorite);
		TAG = "Cable";
		mCfgCommandExecutor = new CfgCommandExecutor();
	}

	public Cable() {
		TAG = "Cable";
		mCfgCommandExecutor = new CfgCommandExecutor();
	}

	@Override
	public Multiplex createMultiplex() {
		LocalDVBCChannelDot channelDot = null;
		if (mLocalID != DELIVER_ID_IVALIDATE) {
			channelDot = new LocalDVBCChannelDot(this);
			int reVal = mPMCommandExecutor.addTP(this.getNetworkType(), mLocalID, channelDot);
			if (CMD_RETURN_VALUE_SUCCESS != reVal) {
				// A failed registration returns null rather than an unregistered channel dot.
				channelDot = null;
			}
		}

		return channelDot;
	}

	@Override
	public Multiplex createTmpMultiplex() {
		LocalDVBCChannelDot channelDot = null;
		if (DELIVER_ID_IVALIDATE != mLocalID) {
			channelDot = new LocalDVBCChannelDot(this);
		}

		return channelDot;
	}

	@Override
	public int removeMultiplex(Multiplex multiplex) {
		int reVal = -1;
		// Null or a multiplex that is not a DVB-C channel dot gives -1.
		if (null == multiplex || !(multiplex instanceof LocalDVBCChannelDot)) {
			return reVal;
		}

		LocalDVBCChannelDot channelDot = (LocalDVBCChannelDot) multiplex;
		reVal = mPMCommandExecutor.removeTPByID(channelDot.getID());

		return reVal;
	}

	@Override
	public EnNetworkType getNetworkType() {
		return EnNetworkType.CABLE;
	}

	@Override
	public int recoveryScanResult() {
		Log.d(TAG, "==recoveryScanResult==");
		return mPMCommandExecutor.restoreTable(EnTableType.ALL);
	}

	@Override
	public int startScan(ScanType type) {
		int reval = -1;

		if (null == type) {
			Log.i(TAG, "FAIL,the param is null type");
			return reval;
		}

		Log.d(TAG, "set networkid " + type.getNetworkId());
		// Written even when the scan type is unsupported and the method returns -1.
		mCfgCommandExecutor.cfgSetInt(SYS_NETWORKID_CODE_KEY, type.getNetworkId());
		if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
			Log.i(TAG, "startScan SINGLE_MULTI== ");
			// With zero or one queued transponder the single-frequency routine runs; with two or
			// more, the multi-frequency one runs.
			if (mLstScanTPs.size() <= 1) {
				reval = mFECommandExecutor.feDvbcSingleFreqScan(this, type);
			} else {
				reval = mFECommandExecutor.feDvbcMultilFreqScan(this, type);
			}
		} else if (type.getBaseType() == ScanType.EnBaseScanType.ZONE) {
			// ZONE starts nothing and the method returns -1.
			Log.e(TAG, "startScan zone== not support ");
		} else if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
			Log.i(TAG, "startScan auto== " + type.isEnableNit());
			// An automatic scan with NIT or SDT enabled runs through the single-frequency routine
			// instead of the full automatic scan.
			if (type.isEnableNit() || type.isEnableSdt()) {
				reval = mFECommandExecutor.feDvbcSingleFreqScan(this, type);
			} else {
				reval = mFECommandExecutor.feDvbcAutoScan(this, type);
			}
		} else if (type.getBaseType() == ScanType.EnBaseScanType.STEP) {
			Log.i(TAG, "startScan step== ");
			reval = mFECommandExecutor.feDvbcSteppingScan(this, type);
		} else if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL_FIRST) {
			Log.i(TAG, "startScan AUTO_FULL_FIRST== ");
			// AUTO_FULL_FIRST uses its own frontend routine.
			reval = mFECommandExecutor.feDvbcAutoScanFirstFreq(this, type);
		} else {
			Log.i(TAG, "unknown network type");
		}
		return reval;
	}

	@Override
	public List<Integer> getValidFreq() {
		return null;
	}

}
