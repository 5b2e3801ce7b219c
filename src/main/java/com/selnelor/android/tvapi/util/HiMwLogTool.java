package com.selnelor.android.tvapi.util;

import android.util.Log;

/**
 * Logging of the TV middleware classes, to android.util.Log under the caller's tag.
 */
public final class HiMwLogTool {
    private HiMwLogTool() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
