/*
 * Checks under Robolectric that DeviceUtils.getWifiMacBySeparator turns the Wi-Fi MAC from the
 * WifiManager's connection info into upper-case hex pairs joined by the separator it is given.
 */
package com.galralor.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Puts a WifiInfo holding the given MAC into the shadow WifiManager as its connection info. It
     * must run before the call under test so that the call finds this address.
     */
    private void setWifiMac(String mac) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress(mac);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void wifiMacIsUpperCaseHexJoinedBySeparator() {
        setWifiMac("02:1a:2b:3c:4d:5e");
        assertEquals("02-1A-2B-3C-4D-5E", DeviceUtils.getWifiMacBySeparator(context, "-"));
        // An empty separator makes the six pairs run together into twelve characters.
        assertEquals("021A2B3C4D5E", DeviceUtils.getWifiMacBySeparator(context, ""));
    }
}
