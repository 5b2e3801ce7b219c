package com.huawei.dtv.pvrfileplay;

import com.selnelor.dtv.pvrfileplay.PVRFileManager;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;

/**
 * Each method rejects null arguments before calling the PVR executor. Otherwise the executor's
 * result is returned unchanged.
 */
public class LocalPVRFileManager extends PVRFileManager {
	private static final String TAG = "LocalPVRFileManager";

	private PVRCommandExecutor mPVRCommandExecutor = null;

	public LocalPVRFileManager() {
		mPVRCommandExecutor = new PVRCommandExecutor();
	}

	/**
	 * Delete file from file system.
	 *
	 * @param fullPath
	 *            Full path of file to delete.
	 * @return the command result; -1 if fullPath is null.
	 */
	@Override
	public int delete(String fullPath) {
		if (fullPath == null) {
			return -1;
		}

		return mPVRCommandExecutor.pvrDeleteFile(fullPath);
	}

	/**
	 * Rename the specified PVR files.
	 *
	 * @param oldPath
	 *            The file old path name.
	 * @param newPath
	 *            The file name after rename.
	 * @return the command result; -1 if a path is null.
	 */
	@Override
	public int rename(String oldPath, String newPath) {
		if ((oldPath == null) || (newPath == null)) {
			return -1;
		}

		return mPVRCommandExecutor.pvrRenameFile(oldPath, newPath);
	}

	/**
	 * Set user data.
	 *
	 * @param fullPath
	 *            Full path of the user data need to set.
	 * @param userData
	 *            The user data want to set to.
	 * @return the command result; -1 if a parameter is null.
	 */
	@Override
	public int setUserData(String fullPath, String userData) {
		// Only null is rejected. An empty path or empty user data still reaches the executor.
		if ((fullPath == null) || (userData == null)) {
			return -1;
		}

		return mPVRCommandExecutor.pvrSetUserdata(fullPath, userData);
	}
	
	/**
	 * Get user data.
	 *
	 * @param fullPath
	 *            Full path of the user data need to get.
	 * @return the user data string; null if fullPath is null.
	 */
	@Override
	public String getUserData(String fullPath) {
		// Null here means a null argument, but the executor's own result may also be null.
		if (fullPath == null) {
			return null;
		}

		return mPVRCommandExecutor.pvrGetUserdata(fullPath);
	}

}
