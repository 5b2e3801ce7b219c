/*
 * Terrestrial ATSC network built on the DVB-T network base; it reports ATSC_T as its type.
 * Multiplexes are ATSC terrestrial channel dots. createMultiplex builds one and registers it with
 * the program-manager executor under the local id, and createTmpMultiplex builds one without
 * registering it. Scans set the frontend frequency table from the scan type, then run a full
 * automatic scan or a scan of this network's frequencies.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

import java.util.List;

public class ATSCT extends DVBTNetworkImpl {
	public ATSCT() {
		TAG = "ATSCT";
	}

	public ATSCT(int local, String name, boolean isFavorite) {
		super(local, name, isFavorite);
		TAG = "ATSCT";
	}

	public ATSCT(int id, int localId, String name, boolean isFavorite) {
		super(id, localId, name, isFavorite);
		TAG = "ATSCT";
	}

	@Override
	public Multiplex createMultiplex() {
		LocalATSCTChannelDot channelDot = null;
		if (mLocalID != DELIVER_ID_IVALIDATE) {
			channelDot = new LocalATSCTChannelDot(this);
			// Registers under ATSC_T directly, the same value getNetworkType returns. If
			// registration fails, null is returned instead of the object.
			int reVal = mPMCommandExecutor.addTP(EnNetworkType.ATSC_T, mLocalID, channelDot);
			if (CMD_RETURN_VALUE_SUCCESS != reVal) {
				channelDot = null;
			}
		}

		return channelDot;
	}

	@Override
	public Multiplex createTmpMultiplex() {
		LocalATSCTChannelDot channelDot = null;
		// Returns null while the local id is invalid; otherwise the unregistered dot is returned.
		if (DELIVER_ID_IVALIDATE != mLocalID) {
			channelDot = new LocalATSCTChannelDot(this);
		}

		return channelDot;
	}

	@Override
	public int removeMultiplex(Multiplex multiplex) {
		int reVal = -1;
		// Null or a channel dot of another type returns -1 without calling the executor.
		if (null == multiplex || !(multiplex instanceof LocalATSCTChannelDot)) {
			return reVal;
		}

		LocalATSCTChannelDot channelDot = (LocalATSCTChannelDot) multiplex;
		reVal = mPMCommandExecutor.removeTPByID(channelDot.getID());

		return reVal;
	}

	@Override
	public EnNetworkType getNetworkType() {
		return EnNetworkType.ATSC_T;
	}

	@Override
	public int startScan(ScanType type) {
		int reVal = -1;

		if (null == type) {
			Log.i(TAG, "FAIL,the param is null, type=");
			return reVal;
		}
		// This runs for every non-null scan type, including unsupported modes that end with -1.
		mFECommandExecutor.feATSCSetFreqTable(type.getFrequencyTable());
		if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
			Log.i(TAG, "ATSC T startScan AUTO_FULL.");
			reVal = mFECommandExecutor.feATSCAutoScan();
		} else if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
			Log.i(TAG, "ATSC T startScan SINGLE_MULTI.");
			reVal = mFECommandExecutor.feAtscFreqScan(this);
		} else {
			// Modes other than AUTO_FULL and SINGLE_MULTI start nothing and keep the -1 result.
			Log.e(TAG, "startScan type not support. Type = " + type.toString());
		}

		return reVal;
	}

	@Override
	public List<Integer> getValidFreq() {
		return mPMCommandExecutor.getValidFreq();
	}
}
