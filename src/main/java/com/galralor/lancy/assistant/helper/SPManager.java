/*
 * Singleton wrapper over one private SharedPreferences file for string, boolean and int values.
 * The file is opened lazily from the context passed on first access and reused after that. Reads
 * reject an empty or null key by throwing, while writes ignore such a key silently.
 */
package com.galralor.lancy.assistant.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SPManager {

    private SharedPreferences mSp;
    private static volatile SPManager mInstance;

    public static SPManager getInstance() {
        if (mInstance == null) {
            synchronized (SPManager.class) {
                if (mInstance == null) {
                    mInstance = new SPManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Caches the first result; context arguments on later calls are not used.
     */
    private SharedPreferences getSp(Context context) {
        if (mSp == null) {
            mSp = context.getSharedPreferences("sp_galralor_assistant", Context.MODE_PRIVATE);
        }
        return mSp;
    }

    public String getString(Context context, String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            // Throws a plain RuntimeException with no message; getBoolean and getInt do the same.
            throw new RuntimeException();
        }
        SharedPreferences sp = getSp(context);
        return sp.getString(key, defaultValue);
    }

    public void putString(Context context, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // apply updates memory at once and writes to disk in the background, so a read made right
        // after sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException();
        }
        SharedPreferences sp = getSp(context);
        return sp.getBoolean(key, defaultValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public int getInt(Context context, String key, int defaultValue) {
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException();
        }
        SharedPreferences sp = getSp(context);
        return sp.getInt(key, defaultValue);
    }

    public void putInt(Context context, String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getSp(context).edit().putInt(key, value).apply();
    }

    public void onDestroy() {
        // Only drops the singleton; the next getInstance starts with no cached preferences and
        // reopens them on first use.
        mInstance = null;
    }
}
