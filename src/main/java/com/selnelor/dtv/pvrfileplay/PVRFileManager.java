package com.selnelor.dtv.pvrfileplay;

/**
 * Recorded files.
 */
public abstract class PVRFileManager {
    /**
     * Delete a recorded file from the file system.
     *
     * @param fullPath full path of the file.
     * @return 0 on success, -1 on failure.
     */
    public abstract int delete(String fullPath);

    /**
     * Rename a recorded file.
     *
     * @param oldPath full path of the file.
     * @param newPath new full path of the file.
     * @return 0 on success, -1 on failure.
     */
    public abstract int rename(String oldPath, String newPath);

    /**
     * Set the user data of a recorded file.
     *
     * @param fullPath full path of the file.
     * @param userData the user data.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setUserData(String fullPath, String userData);

    /**
     * Get the user data of a recorded file.
     *
     * @param fullPath full path of the file.
     * @return the user data, or null on failure.
     */
    public abstract String getUserData(String fullPath);
}
