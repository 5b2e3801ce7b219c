/*
 * Exposes time-shift timing for one player by passing the player ID stored at construction to a
 * PVR command executor on every query. Begin and play times come back as Date objects, and record
 * time and the second counts as ints, each returned unchanged from the executor.
 */
package com.huawei.dtv.play;

import android.util.Log;

import com.selnelor.dtv.play.TimeShiftInfo;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;

import java.util.Date;

public class LocalTimeShift extends TimeShiftInfo {
	
	private static final String TAG = "LocalTimeShift";
	/**
	 * The -1 default is always replaced by the constructor argument.
	 */
	private int mPlayerID = -1;
	
	private PVRCommandExecutor mPVRCommandExecutor = null;
	
	public LocalTimeShift(int playerID) {
		Log.v(TAG, "public LocalTimeShift(HiDtvMediaPlayer hiDtvMediaPlayer)");
		mPlayerID = playerID;
		mPVRCommandExecutor = new PVRCommandExecutor();
	}
	
	@Override
	public Date getBeginTime()
	{
		return mPVRCommandExecutor.pvrTimeShiftGetBeginTime(mPlayerID);
	}
	
	@Override
	public Date getPlayTime()
	{
		return mPVRCommandExecutor.pvrTimeShiftGetPlayedTime(mPlayerID);
	}

	@Override
	public int getRecordTime()
	{
		return mPVRCommandExecutor.pvrTimeShiftGetRecordTime(mPlayerID);
	}
	
	@Override
	public int getBeginTimeSecond(){					
		return mPVRCommandExecutor.pvrTimeShiftGetBeginSecond(mPlayerID);    	
	}

	@Override
	public int getPlayTimeSecond(){					
		return mPVRCommandExecutor.pvrTimeShiftGetPlaySecond(mPlayerID);    	
	}
	
}
