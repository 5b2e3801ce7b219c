/*
 * Reports whether the device uses the Ntech setup by comparing a system property with a fixed
 * value; a missing property reads as empty and gives false.
 */
package com.galralor.lancy.assistant.ntech;

import android.content.Context;

import com.galralor.common.util.SystemPropertiesUtils;

public class NtechUtils {
    public static boolean isNtechDevice(Context context) {
        return NtechConstants.NTECH_ROOM_VALUE.equals(SystemPropertiesUtils.getString(NtechConstants.NTECH_ROOM_PROP, ""));
    }
}
