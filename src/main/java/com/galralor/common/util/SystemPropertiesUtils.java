package com.galralor.common.util;

import android.content.Context;
import android.os.SystemProperties;

/**
 * Reads and writes Android system properties. Writing sys.* and persist.* keys needs the
 * privileges of a system app; a refused write is logged and leaves the property as it was.
 */
public class SystemPropertiesUtils {
    private static final String TAG = SystemPropertiesUtils.class.getSimpleName();

    public static String getString(String key, String def) {
        return SystemProperties.get(key, def);
    }

    public static int getInt(String key, int def) {
        return SystemProperties.getInt(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return SystemProperties.getBoolean(key, def);
    }

    public static void set(Context context, String key, String value) {
        try {
            SystemProperties.set(key, value);
        } catch (RuntimeException e) {
            LogUtils.error(TAG, "Failed to set property [" + key + "] of " + context.getPackageName(), e);
        }
    }
}
