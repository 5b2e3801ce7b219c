/*
 * Keeps one shared 3D-video controller and forwards each get or set call to HitvManager as a fixed
 * command number plus at most one int argument. Each setter uses an even command number, and its
 * matching getter uses the next odd one (12288/12289 up to 12296/12297); 12298 is a getter on its
 * own. Setters return HitvManager's result unchanged, and every call is logged. Boolean getters
 * count a value as true only when the native reply is exactly 1.
 */
package com.selnelor.android.tvapi.impl;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.Video3D;
import com.selnelor.android.tvapi.util.HiMwLogTool;

/**
 * This class is used to set and get 3D signal information.
 */
public class Video3DImpl extends Video3D {
    private static final String TAG = "HiMW_Video3DImpl";
    private long mNativeContext;
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile Video3DImpl tv3Dinstance = null;

    public static Video3DImpl getInstance() {
        if (null == tv3Dinstance) {
            synchronized (Video3DImpl.class) {
                // Checked again under the class lock, so two threads racing past the first check
                // still build only one instance.
                if (null == tv3Dinstance) {
                    tv3Dinstance = new Video3DImpl();
                }
            }
        }
        HiMwLogTool.debug(TAG, "Video3DImpl  :" + tv3Dinstance);
        return tv3Dinstance;
    }

    private Video3DImpl() {
        // The native context is taken once from HitvManager when the singleton is first built.
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * Builds the log suffix from a result code, where 0 counts as success: ret -1 gives ", execute
     * failed   ret = -1".
     */
    private String retStatu(int ret) {
        StringBuilder sb = new StringBuilder();
        sb.append(", execute ");
        sb.append((ret == 0) ? "successed" : "failed");
        sb.append("   ret = ");
        sb.append(ret);
        return sb.toString();
    }

    @Override
    public int set3dMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(12288, mode);
        HiMwLogTool.info(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public int get3dMode() {
        int mode = HitvManager.getInstance().excuteCommandGet(12289);
        HiMwLogTool.info(TAG, "mode:" + mode);
        return mode;
    }

    @Override
    public int switchLR(boolean enable) {
        // The flag is sent as 1 for true and 0 for false.
        int ret = HitvManager.getInstance().excuteCommandSet(12290, enable ? 1 : 0);
        HiMwLogTool.info(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean getSwitchLR() {
        // Only a reply of exactly 1 means swapped; any other value, negative results included,
        // reads as false.
        boolean ret = 1 == HitvManager.getInstance().excuteCommandGet(12291);
        HiMwLogTool.info(TAG, "enable:" + ret);
        return ret;
    }

    @Override
    public int setDepth(int depth) {
        int ret = HitvManager.getInstance().excuteCommandSet(12292, depth);
        HiMwLogTool.info(TAG, "depth:" + depth + retStatu(ret));
        return ret;
    }

    @Override
    public int getDepth() {
        int depth = HitvManager.getInstance().excuteCommandGet(12293);
        HiMwLogTool.info(TAG, "depth:" + depth);
        return depth;
    }

    @Override
    public int setView(int view) {
        int ret = HitvManager.getInstance().excuteCommandSet(12294, view);
        HiMwLogTool.info(TAG, "view:" + view + retStatu(ret));
        return ret;
    }

    @Override
    public int getView() {
        int view = HitvManager.getInstance().excuteCommandGet(12295);
        HiMwLogTool.info(TAG, "view:" + view);
        return view;
    }

    @Override
    public int set3dto2d(int enable) {
        // The int is passed through without being reduced to 0 or 1, but get3dto2d treats only 1
        // as on.
        int ret = HitvManager.getInstance().excuteCommandSet(12296, enable);
        HiMwLogTool.info(TAG, "mode:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean get3dto2d() {
        int mode = HitvManager.getInstance().excuteCommandGet(12297);
        HiMwLogTool.info(TAG, "mode:" + mode);
        return 1 == mode;
    }

    @Override
    public boolean is3dEnable() {
        boolean ret = 1 == HitvManager.getInstance().excuteCommandGet(12298);
        HiMwLogTool.info(TAG, "enable:" + ret);
        return ret;
    }
}
