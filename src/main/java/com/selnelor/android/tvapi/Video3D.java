package com.selnelor.android.tvapi;

/**
 * 3D video of the TV.
 */
public abstract class Video3D {
    /**
     * Set the 3D mode.
     *
     * @param mode 3D mode.
     * @return 0 on success, an error code on failure.
     */
    public abstract int set3dMode(int mode);

    /**
     * Get the 3D mode.
     *
     * @return 3D mode.
     */
    public abstract int get3dMode();

    /**
     * Swap the left and right views, or swap them back.
     *
     * @param enable true to swap, false for the normal order.
     * @return 0 on success, an error code on failure.
     */
    public abstract int switchLR(boolean enable);

    /**
     * Get whether the left and right views are swapped.
     *
     * @return true if swapped, false otherwise.
     */
    public abstract boolean getSwitchLR();

    /**
     * Set the 3D depth.
     *
     * @param depth 3D depth.
     * @return 0 on success, an error code on failure.
     */
    public abstract int setDepth(int depth);

    /**
     * Get the 3D depth.
     *
     * @return 3D depth.
     */
    public abstract int getDepth();

    /**
     * Set the 3D view point.
     *
     * @param view view point.
     * @return 0 on success, an error code on failure.
     */
    public abstract int setView(int view);

    /**
     * Get the 3D view point.
     *
     * @return view point.
     */
    public abstract int getView();

    /**
     * Show 3D video as 2D, or as 3D again.
     *
     * @param enable 1 to show as 2D, 0 to show as 3D.
     * @return 0 on success, an error code on failure.
     */
    public abstract int set3dto2d(int enable);

    /**
     * Get whether 3D video is shown as 2D.
     *
     * @return true if shown as 2D, false otherwise.
     */
    public abstract boolean get3dto2d();

    /**
     * Get whether 3D is available.
     *
     * @return true if available, false otherwise.
     */
    public abstract boolean is3dEnable();
}
