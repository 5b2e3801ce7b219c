/*
 * Identifies a ZVT device by comparing a system property with the ZVT brand value; a missing
 * property reads as "" and gives false.
 */
package com.galralor.lancy.assistant.zvt;

import android.content.Context;

import com.galralor.common.util.SystemPropertiesUtils;

public class ZvtUtils {
    public static boolean isZvtDevice(Context context) {
        return ZvtConstants.ZVT_BRADN_VALUE.equals(SystemPropertiesUtils.getString(
                ZvtConstants.ZVT_BRADN_PROP, ""));
    }
}
