package com.huawei.dtv.pvrfileplay;

import android.graphics.Rect;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnTrickMode;
import com.selnelor.dtv.play.TeletextControl;
import com.selnelor.dtv.pvrfileplay.PVRFileInfo;
import com.selnelor.dtv.pvrfileplay.PVRFilePlayer;
import com.selnelor.dtv.record.PVREncryption;
import com.huawei.dtv.channel.ChannelNode;
import com.huawei.dtv.channel.LocalChannel;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.huawei.dtv.commandexecutor.SubtCommandExecutor;
import com.huawei.dtv.play.LocalTeletextControl;

import java.util.List;

/**
 * Player for recorded PVR files. Playback goes to the PVR executor, subtitles to the subtitle
 * executor, and channel lookup to the PM executor.
 */
public class LocalPVRFilePlayer extends PVRFilePlayer {
	private static final String TAG = "LocalPVRFilePlayer";

	private String mFileName = null;
	
	private LocalTeletextControl mLocalTeletextControl = null;
	
	private SubtCommandExecutor mSubtCommandExecutor = null;
	private PVRCommandExecutor mPVRCommandExecutor = null;
	private PMCommandExecutor mPMCommandExecutor=null;
	
	public LocalPVRFilePlayer() {
		// Teletext during file playback always uses the digital control type.
		mLocalTeletextControl = new LocalTeletextControl(LocalTeletextControl.TTX_CTRL_TYPE_DIGTAL);
		
		mSubtCommandExecutor = new SubtCommandExecutor();
		mPVRCommandExecutor = new PVRCommandExecutor();
		mPMCommandExecutor=new PMCommandExecutor();
	}

	/**
	 * start PVR file play.
	 *
	 * @param fullPath
	 *            Full path of the file played.
	 * @return the command result; -1 if fullPath is null.
	 */
	@Override
	public int start(String fullPath) {
		if (fullPath == null) {
			return -1;
		}

		// The path is stored before the start command runs, so getPVRFileInfo returns info for it
		// even when starting fails.
		mFileName = fullPath;
		return mPVRCommandExecutor.pvrPlayStart(fullPath);
	}

	/**
	 * start PVR file play by encryption.
	 *
	 * @param fullPath
	 *            Full path of the file played.
	 * @param pvrEncryption
	 *            Encryption information.
	 * @return the command result; -1 if a parameter is null.
	 */
	@Override
	public int start(String fullPath, PVREncryption pvrEncryption) {
		if ((fullPath == null) || (pvrEncryption == null)) {
			return -1;
		}

		// As in start(String), the path is kept even if this start fails.
		mFileName = fullPath;
		return mPVRCommandExecutor.pvrPlayStart(fullPath, pvrEncryption);
	}

	/**
	 * Stop play.
	 *
	 * @return the command result.
	 */
	@Override
	public int stop() {
		return mPVRCommandExecutor.pvrPlayStop();
	}

	/**
	 * Pause play.
	 *
	 * @return the command result.
	 */
	@Override
	public int pause() {
		return mPVRCommandExecutor.pvrPlayPause();
	}

	/**
	 * Resume current play.
	 *
	 * @return the command result.
	 */
	@Override
	public int resume() {
		return mPVRCommandExecutor.pvrPlayResume();
	}

	/**
	 * This will start trick play
	 *
	 * @param enTrickMode
	 *            Fast forward/fast backward etc.
	 * @return the command result; -1 if enTrickMode is null.
	 */
	@Override
	public int trickPlay(EnTrickMode enTrickMode) {
		if (enTrickMode == null) {
			return -1;
		}

		return mPVRCommandExecutor.pvrPlayTrickPlay(enTrickMode);
	}

	/**
	 * Get current trick play mode.
	 *
	 * @return Current trick mode.
	 */
	@Override
	public EnTrickMode getCurrentTrickMode() {
		return mPVRCommandExecutor.pvrPlayGetCurrentTrickMode();
	}

	/**
	 * This will start seek play.
	 *
	 * @param playPos
	 *            The position that you want to start play,The unit is in
	 *            seconds,can not less than 0
	 * @return the command result; -1 if playPos is negative.
	 */
	@Override
	public int seekTo(int playPos) {
		if (playPos < 0) {
			Log.e(TAG, "the param playPos can not less than 0");
			return -1;
		}

		// The executor takes milliseconds, so 90 s is sent as 90000. playPos must stay at or below
		// 2147483 for the product to fit in an int.
		return mPVRCommandExecutor.pvrPlaySeekTo(playPos * 1000);
	}

	/**
	 * Get current audio component.
	 *
	 * @return Current audio.
	 */
	@Override
	public AudioComponent getCurrentAudio() {
		return mPVRCommandExecutor.pvrPlayGetCurrentAudio();
	}

	/**
	 * Select audio component while play pvr file.
	 *
	 * @param audioComponent
	 *            Audio information need to set.
	 * @return the command result.
	 */
	@Override
	public int selectAudio(AudioComponent audioComponent) {
		return mPVRCommandExecutor.pvrPlaySelectAudio(audioComponent);
	}

	@Override
	public SubtitleComponent getCurrentSubtitle() {
		// Every subtitle call in this class passes 0 as the first argument. Keep them consistent
		// when changing one.
		return mSubtCommandExecutor.subtGetCurrentSubtitle(0);
	}

	@Override
	public List<SubtitleComponent> getSubtitleComponents() {
		return mSubtCommandExecutor.subtGetList();
	}

	@Override
	public int selectSubtitle(SubtitleComponent subtitleComponent) {
		return mSubtCommandExecutor.subtSelectSubtitle(0, subtitleComponent);
	}

	@Override
	public int showSubtitle(boolean mode) {
		return mSubtCommandExecutor.subtShow(0, mode);
	}

	@Override
	public boolean isSubtitleVisible() {
		return mSubtCommandExecutor.subtIsVisible(0);
	}

	@Override
	public int pauseSubtitle() {
		return mSubtCommandExecutor.subtPause(0);
	}

	@Override
	public int resumeSubtitle() {
		return mSubtCommandExecutor.subtResume(0);
	}

	@Override
	public TeletextControl getTeletextControl() {
		return mLocalTeletextControl;
	}

	/**
	 * Get current play position,the unit is in seconds.
	 *
	 * @return Current play position.
	 */
	@Override
	public int getCurrentPosition() {
		// The executor reports milliseconds, and integer division truncates, so 5999 gives 5
		// seconds.
		return mPVRCommandExecutor.pvrPlayGetCurrentPosition()/1000;
	}

	/**
	 * Set display window.
	 *
	 * @param surfaceHolder
	 *            Display window which want to play in.
	 * @return the command result; -1 if the holder, frame or surface is invalid.
	 */
	@Override
	public int setSurface(SurfaceHolder surfaceHolder) {
		if (surfaceHolder != null) {
			Surface surface = surfaceHolder.getSurface();
			Rect frame = surfaceHolder.getSurfaceFrame();
			// A null frame is rejected before the surface is checked. Both failures return -1 and
			// nothing reaches the executor.
			if (null == frame) {
				Log.v(TAG, "frame is invalid");
				return -1;
			}
			// Rect sizes are ints, so casting these floats back to int loses nothing.
			float width = frame.width();
			float height = frame.height();

			Log.v(TAG, "setSurface holder=" + surfaceHolder + "  surface=" + surfaceHolder.getSurface() + "  width="
					+ (int)width + "  height=" + (int)height);

			// The size is logged before this check, so an invalid surface still appears in the log
			// with its frame size.
			if (!surface.isValid()) {
				Log.v(TAG, "surface is invalid,ignore it.");
				return -1;
			}

			Log.v(TAG, "setSurface end");

			return mPVRCommandExecutor.pvrPlaySetSurface(surface, (int)width, (int)height);
		}

		Log.v(TAG, "setSurface:surfaceHolder is null! ");

		return -1;
	}

	@Override
	public int setWindowRect(Rect windowRect) {
		return mPVRCommandExecutor.pvrPlaySetWindowRect(windowRect);
	}

	/**
	 * Get pvr file info while play.
	 *
	 * @return Pvr file info.
	 */
	@Override
	public PVRFileInfo getPVRFileInfo() {
		// Before any start call there is no path, so this returns null. Otherwise each call builds
		// a new LocalPVRFileInfo.
		if (mFileName == null) {
			return null;
		}

		return new LocalPVRFileInfo(mFileName);
	}

	/**
	 * Get display window.
	 *
	 * @return Display window.
	 */
	@Override
	public Rect getWindowRect() {
		return mPVRCommandExecutor.pvrPlayGetWindowRect();
	}

	/**
	 * Open the PVR file play.
	 *
	 * @return the command result.
	 */
	@Override
	public int open() {
		return mPVRCommandExecutor.pvrPlayOpen();
	}

	/**
	 * Close the PVR file play.
	 *
	 * @return the command result.
	 */
	@Override
	public int close() {
		return mPVRCommandExecutor.pvrPlayClose();
	}

	/**
	 * Set audio channel mode.
	 *
	 * @param enAudioTrackMode
	 *            Audio channel mode.
	 * @return the command result; -1 if the mode is invalid.
	 */
	@Override
	public int setAudioTrackMode(EnAudioTrackMode enAudioTrackMode) {
		// AUDIO_TRACK_BUTT is treated like null and is never sent to the executor.
		if ((null == enAudioTrackMode) || (EnAudioTrackMode.AUDIO_TRACK_BUTT == enAudioTrackMode)) {
			Log.v(TAG, "setAudioTrackMode:enTrackMode parameter is invalid");
			return -1;
		}
		
		return mPVRCommandExecutor.pvrPlaySetTrackMode(enAudioTrackMode);
	}

	/**
	 * Get audio channel mode.
	 *
	 * @return Audio channel mode.
	 */
	@Override
	public EnAudioTrackMode getAudioTrackMode() {
		return mPVRCommandExecutor.pvrPlayGetTrackMode();
	}
	
	@Override
	public Channel getCurrentChannel()
	{
		// The ID is passed to the lookup unchecked. Null is returned when no channel node matches
		// it.
		int channelID = mPVRCommandExecutor.pvrPlayGetCurChnId();
		
		ChannelNode channelNode = mPMCommandExecutor.getChannelByID(channelID);
		if (channelNode != null) {
			return new LocalChannel(channelNode);
		}
		
		return null;
	}

}
