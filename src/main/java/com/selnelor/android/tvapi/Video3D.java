package com.selnelor.android.tvapi;

/**
 * 3D video of the TV.
 */
public abstract class Video3D {
    /** Sets the 3D mode. */
    public abstract int set3dMode(int mode);

    /** Gets the 3D mode. */
    public abstract int get3dMode();

    /** Swaps the left and right views. */
    public abstract int switchLR(boolean enable);

    /** Whether left and right are swapped. */
    public abstract boolean getSwitchLR();

    /** Sets the 3D depth. */
    public abstract int setDepth(int depth);

    /** Gets the 3D depth. */
    public abstract int getDepth();

    /** Sets the 3D view point. */
    public abstract int setView(int view);

    /** Gets the 3D view point. */
    public abstract int getView();

    /** Sets 3D to 2D (1 on, 0 off). */
    public abstract int set3dto2d(int enable);

    /** Whether 3D is shown as 2D. */
    public abstract boolean get3dto2d();

    /** Whether 3D is available. */
    public abstract boolean is3dEnable();
}
