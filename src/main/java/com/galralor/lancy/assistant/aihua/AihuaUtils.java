/*
 * Reports whether Build.DEVICE exactly equals the expected device name, case-sensitively.
 */
package com.galralor.lancy.assistant.aihua;

import android.os.Build;

public class AihuaUtils {

    public static boolean isAihuaDevice() {
        return AihuaConstants.AIHUA_DEVICE.equals(Build.DEVICE);
    }

}
