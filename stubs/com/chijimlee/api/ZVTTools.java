/*
 * Stand-in for the ZVT box vendor's tool class com.chijimlee.api.ZVTTools (a vendor jar no
 * registry serves). Only the member the app calls: getSerialNo, which answers the box's serial
 * number (the ro.serialno property).
 */
package com.chijimlee.api;

import android.os.SystemProperties;

public class ZVTTools {

    public static String getSerialNo() {
        return SystemProperties.get("ro.serialno", "");
    }
}
