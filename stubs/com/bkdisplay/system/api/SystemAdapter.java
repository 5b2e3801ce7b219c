/*
 * Stand-in for the Ntech box vendor's system API com.bkdisplay.system.api.SystemAdapter (a vendor
 * jar no registry serves). Only the members the app calls: getInstance and getSerialNumber, which
 * answers the box's serial number (the ro.serialno property).
 */
package com.bkdisplay.system.api;

import android.content.Context;
import android.os.SystemProperties;

public class SystemAdapter {

    private static SystemAdapter sInstance;

    public static synchronized SystemAdapter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SystemAdapter();
        }
        return sInstance;
    }

    public String getSerialNumber() {
        return SystemProperties.get("ro.serialno", "");
    }
}
