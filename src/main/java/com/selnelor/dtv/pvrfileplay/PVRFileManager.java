package com.selnelor.dtv.pvrfileplay;

/**
 * Recorded files.
 */
public abstract class PVRFileManager {
    /** Delete file from file system. */
    public abstract int delete(String fullPath);

    /** Rename the specified PVR files. */
    public abstract int rename(String oldPath, String newPath);

    /** Set user data. */
    public abstract int setUserData(String fullPath, String userData);

    /** Get user data. */
    public abstract String getUserData(String fullPath);
}
