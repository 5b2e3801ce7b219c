/*
 * Thin static wrappers that pass the tag and message straight to android.util.Log at each level,
 * plus a helper that logs a collection's size and then every element with its index.
 */
package com.galralor.common.util;

import android.util.Log;

import java.util.Collection;

/**
 * android.util.Log under the caller's tag.
 */
public class LogUtils {

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    /**
     * Logs the title, then each element on its own line with its index.
     */
    public static void debugCollections(String tag, String title, Collection<?> collection) {
        // A null collection is logged as size 0 and nothing more; for [a, b] the lines are "title,
        // size: 2", "[0] a" and "[1] b".
        Log.d(tag, title + ", size: " + (collection == null ? 0 : collection.size()));
        if (collection == null) {
            return;
        }
        int index = 0;
        for (Object item : collection) {
            Log.d(tag, "[" + index++ + "] " + item);
        }
    }
}
