/*
 * Cable ATSC network built on the DVB-C network base; it reports ATSC_CAB as its type. Its
 * multiplexes are ATSC cable channel dots. createMultiplex registers one with the program-manager
 * executor under this network's local id, while createTmpMultiplex only builds it. A scan first
 * loads the scan type's frequency table into the frontend, then starts either a full automatic
 * scan or a single-frequency scan.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

import java.util.List;

public class ATSCC extends DVBCNetworkImpl {
	public ATSCC() {
		TAG = "ATSCC";
	}

	public ATSCC(int local, String name, boolean isFavorite) {
		super(local, name, isFavorite);
		TAG = "ATSCC";
	}

	public ATSCC(int id, int localId, String name, boolean isFavorite) {
		super(id, localId, name, isFavorite);
		TAG = "ATSCC";
	}

	@Override
	public Multiplex createMultiplex() {
		LocalATSCCChannelDot channelDot = null;
		// While the local id is invalid, no channel dot is built and null is returned.
		if (DELIVER_ID_IVALIDATE != mLocalID) {
			channelDot = new LocalATSCCChannelDot(this);
			int reVal = mPMCommandExecutor.addTP(this.getNetworkType(), mLocalID, channelDot);
			// Any result other than success drops the new object, so callers never receive a
			// multiplex that was not registered.
			if (CMD_RETURN_VALUE_SUCCESS != reVal) {
				channelDot = null;
			}
		}

		return channelDot;
	}

	@Override
	public Multiplex createTmpMultiplex() {
		LocalATSCCChannelDot channelDot = null;
		if (DELIVER_ID_IVALIDATE != mLocalID) {
			channelDot = new LocalATSCCChannelDot(this);
		}

		return channelDot;
	}

	@Override
	public int removeMultiplex(Multiplex multiplex) {
		int reVal = -1;
		// Only this network's own channel-dot type is removed, by its id; null or any other
		// multiplex type gives -1.
		if (null == multiplex || !(multiplex instanceof LocalATSCCChannelDot)) {
			return reVal;
		}

		LocalATSCCChannelDot channelDot = (LocalATSCCChannelDot) multiplex;
		reVal = mPMCommandExecutor.removeTPByID(channelDot.getID());

		return reVal;
	}

	@Override
	public EnNetworkType getNetworkType() {
		return EnNetworkType.ATSC_CAB;
	}

	@Override
	public int startScan(ScanType type) {
		int reVal = -1;

		if (null == type) {
			Log.i(TAG, "FAIL,the param is null, type=");
			return reVal;
		}
		// The frequency table is loaded before the mode check, so it is set even when the mode is
		// unsupported and -1 is returned.
		mFECommandExecutor.feATSCSetFreqTable(type.getFrequencyTable());
		if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
			Log.i(TAG, "ATSC C startScan AUTO_FULL.");
			reVal = mFECommandExecutor.feATSCAutoScan();
		} else if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
			Log.i(TAG, "ATSC C startScan SINGLE_MULTI.");
			// A single-multiplex scan hands this network to the frontend, which draws its
			// frequencies from it.
			reVal = mFECommandExecutor.feAtscCFreqScan(this);
		} else {
			Log.e(TAG, "startScan type not support. Type = " + type.toString());
		}

		return reVal;
	}

	@Override
	public List<Integer> getValidFreq() {
		return mPMCommandExecutor.getValidFreq();
	}
}
