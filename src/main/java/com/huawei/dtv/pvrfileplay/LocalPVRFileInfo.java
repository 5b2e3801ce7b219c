/*
 * Describes a PVR recording: the path is the name given at construction, while size, duration,
 * resolution, audio tracks and the radio flag come from the PVR executor's playback queries, and
 * subtitles come from the subtitle executor. No query passes the file name, so the results reflect
 * the current playback rather than a lookup of that file.
 */
package com.huawei.dtv.pvrfileplay;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.pvrfileplay.PVRFileInfo;
import com.selnelor.dtv.pvrfileplay.Resolution;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.huawei.dtv.commandexecutor.SubtCommandExecutor;

import java.util.List;

public class LocalPVRFileInfo extends PVRFileInfo {
	private String mFileName;
	
	private SubtCommandExecutor mSubtCommandExecutor = null;
	private PVRCommandExecutor mPVRCommandExecutor = null;

	public LocalPVRFileInfo(String fileName) {
		mFileName = fileName;

		mSubtCommandExecutor = new SubtCommandExecutor();
		mPVRCommandExecutor = new PVRCommandExecutor();
	}
	
	@Override
	public String getFullPath() {
		return mFileName;
	}

	@Override
	public long getSize() {
		return mPVRCommandExecutor.pvrPlayGetSize();
	}

	@Override
	public int getDuration() {
		// For example, 1500 ms has remainder 500, which is not above 500, giving 1 second, while
		// 1501 ms gives 2.
		int duration = mPVRCommandExecutor.pvrPlayGetDuration();
		// milliseconds to seconds, rounding the remainder
		duration = (duration % 1000 > 500) ? (duration / 1000 + 1) : (duration / 1000);
		return duration;
	}

	@Override
	public Resolution getVideoResolution() {
		return mPVRCommandExecutor.pvrPlayGetVideoResolution();
	}

	@Override
	public List<AudioComponent> getAudioComponents() {
		return mPVRCommandExecutor.pvrPlayGetAudioComponents();
	}

	@Override
	public List<SubtitleComponent> getSubtitleComponents() {
		return mSubtCommandExecutor.subtGetList();
	}

	@Override
	public boolean isRadio()
	{
		return mPVRCommandExecutor.pvrPlayIsRadio();
	}

}
