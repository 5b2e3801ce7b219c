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

    private void setWifiMac(String mac) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress(mac);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void wifiMacIsUpperCaseHexJoinedBySeparator() {
        setWifiMac("0c:0a:1b:02:ef:9d");
        assertEquals("0C-0A-1B-02-EF-9D", DeviceUtils.getWifiMacBySeparator(context, "-"));
        assertEquals("0C0A1B02EF9D", DeviceUtils.getWifiMacBySeparator(context, ""));
    }
}
