/*
 * Reads a device serial to use as an authorization code and reports whether the device may run the
 * app's services. The serial source depends on the vendor: getAuthorizationCode tries the
 * Galralor, Aihua, Ntech and ZVT checks in that order. It reads from the first one that matches
 * and returns "" when none matches or the read yields nothing.
 */
package com.galralor.lancy.assistant.util;

import android.content.Context;
import android.text.TextUtils;

import com.bkdisplay.system.api.SystemAdapter;
import com.chijimlee.api.ZVTTools;
import com.galralor.common.helper.PrivateStorageManager;
import com.galralor.common.util.DeviceUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.common.util.SystemPropertiesUtils;
import com.galralor.lancy.assistant.aihua.AihuaUtils;
import com.galralor.lancy.assistant.ntech.NtechUtils;
import com.galralor.lancy.assistant.zvt.ZvtUtils;

public class CustomApplicationUtils {
    private static final String TAG = CustomApplicationUtils.class.getSimpleName();
    private static final String SN_KEY_GALRALOR = "GALRALOR";
    private static final String SN_KEY_GALRALOR_SCORE = "SCORE";
    private static final String SN_KEY_AIHUA = "AIHUA";
    private static final String SN_KEY_NTECH = "NTECH";
    private static final String SN_KEY_ZVT = "ZSZVT";
    private static final int[] SN_KEY_INDEXS = new int[] {3, 6, 9, 12, 15};

    public static final boolean DEBUG_DEVICE = false;

    /**
     * The result is never null: every empty or failed read maps to "".
     */
    public static String getAuthorizationCode(Context context) {
        String authorizationCode = "";
        if (DeviceUtils.isGalralorDevice()) {
            authorizationCode = PrivateStorageManager.getInstance().read("sn");
            LogUtils.debug(TAG, "Get authorization code from galralor device, code: " + authorizationCode);
            // Galralor codes are fixed at 18 characters: a longer value is cut to its first 18, a
            // shorter one gives "", and exactly 18 falls through unchanged.
            if (TextUtils.isEmpty(authorizationCode)) {
                return "";
            } else if (authorizationCode.length() != 18) {
                if (authorizationCode.length() > 18) {
                    return authorizationCode.substring(0, 18);
                }
                return "";
            }
        } else if (AihuaUtils.isAihuaDevice()) {
            // On Aihua the code is the ro.serialno system property, with "" as the fallback.
            authorizationCode = SystemPropertiesUtils.getString("ro.serialno", "");
            LogUtils.debug(TAG, "Get authorization code from aihua device, code: " + authorizationCode);
            if (TextUtils.isEmpty(authorizationCode)) {
                return "";
            }
        } else if (NtechUtils.isNtechDevice(context)) {
            try {
                authorizationCode = SystemAdapter.getInstance(context).getSerialNumber();
                LogUtils.debug(TAG, "Get authorization code from ntech device, code: " + authorizationCode);
                if (TextUtils.isEmpty(authorizationCode)) {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else if (ZvtUtils.isZvtDevice(context)) {
            try {
                authorizationCode = ZVTTools.getSerialNo();
                LogUtils.debug(TAG, "Get authorization code from zvt device, code: " + authorizationCode);
                if (TextUtils.isEmpty(authorizationCode)) {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        return authorizationCode;
    }

    /**
     * Accepts every context; AppUtils.startServices starts services only when this returns true.
     */
    public static boolean checkDevice(Context context) {
        return true;
    }
}
