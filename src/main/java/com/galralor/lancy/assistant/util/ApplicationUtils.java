/*
 * Decides whether the running device is accepted: first by the prefix of its Ethernet MAC, or of
 * its Wi-Fi MAC when no Ethernet MAC is found, then by characters at fixed positions of a serial
 * read from private storage. A MAC match returns at once, so the serial is read only when no MAC
 * is found or its prefix differs.
 */
package com.galralor.lancy.assistant.util;

import android.content.Context;
import android.text.TextUtils;

import com.galralor.common.helper.PrivateStorageManager;
import com.galralor.common.util.DeviceUtils;
import com.galralor.common.util.LogUtils;

public class ApplicationUtils {

    private static final String TAG = ApplicationUtils.class.getSimpleName();

    private static final String SN_KEY = "GALRALOR";
    private static final int SN_LENGTH = 18;
    /**
     * Every index is below SN_LENGTH, so the charAt calls stay in range once the length check
     * passes.
     */
    private static final int[] SN_KEY_INDEXS = new int[]{3, 6, 9, 12, 15};
    private static final String ETHERNET_PREFIX = "D438";
    private static final String WIFI_PREFIX = "0C0A";

    /**
     * 设备认证
     */
    public static boolean checkDevice(Context context) {

        boolean hasEthernet = false;
        // The empty separator keeps the MAC characters contiguous for the prefix comparison.
        String mac = DeviceUtils.getEthernetMacBySeparator("");
        LogUtils.info(TAG, "Ethernet mac : " + mac);

        if (TextUtils.isEmpty(mac)) {
            mac = DeviceUtils.getWifiMacBySeparator(context, "");
            LogUtils.info(TAG, "Wifi mac : " + mac);
            hasEthernet = false;
        } else {
            hasEthernet = true;
        }

        if (!TextUtils.isEmpty(mac)) {
            // Upper-casing lets lower-case hex match; for example, an Ethernet MAC "d43812…"
            // matches D438.
            boolean matched = mac.toUpperCase().startsWith(hasEthernet ? ETHERNET_PREFIX : WIFI_PREFIX);
            if (matched) {
                return true;
            }
        }

        String sn = PrivateStorageManager.getInstance().read("sn");
        LogUtils.info(TAG, "******** SN: " + sn);
        if (TextUtils.isEmpty(sn) || sn.length() < SN_LENGTH) {
            LogUtils.error(TAG, "SN is empty or short......");
            return false;
        }
        // Only the first 18 characters are checked; a 20-character serial loses its last two.
        if (sn.length() > SN_LENGTH) {
            sn = sn.substring(0, SN_LENGTH);
        }
        // The characters at the key positions must spell SN_KEY
        String key = String.valueOf(sn.charAt(SN_KEY_INDEXS[0])) + sn.charAt(SN_KEY_INDEXS[1])
                + sn.charAt(SN_KEY_INDEXS[2]) + sn.charAt(SN_KEY_INDEXS[3]) + sn.charAt(SN_KEY_INDEXS[4]);
        if (!SN_KEY.equals(key)) {
            LogUtils.error(TAG, "Invalid sn......");
            return false;
        }
        return true;
    }
}
