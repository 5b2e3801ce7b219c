package com.galralor.common.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * The box's MAC addresses, read from its network interfaces and formatted as upper-case hex pairs
 * joined by a separator ("" gives the bare 12 digits), and the device switches that the system
 * properties hold.
 */
public class DeviceUtils {
    private static final String TAG = DeviceUtils.class.getSimpleName();

    private static final String ETHERNET_INTERFACE = "eth0";
    private static final String WIFI_INTERFACE = "wlan0";
    /**
     * What Android answers for the Wi-Fi MAC when it hides the real one.
     */
    private static final String HIDDEN_MAC = "02:00:00:00:00:00";

    private static final String PROP_BRAND = "ro.product.brand";
    private static final String GALRALOR_BRAND = "Galralor";
    private static final String PROP_DEMAND_MEDIA_BY_VOICE = "persist.sys.xyzs.voice_media_enable";

    /**
     * The MAC the box identifies itself by: the Ethernet one, else the Wi-Fi one; "" when neither
     * is known.
     */
    public static String getWritedMac(Context context, String separator) {
        String mac = getEthernetMacBySeparator(separator);
        if (StringUtils.isEmpty(mac)) {
            mac = getWifiMacBySeparator(context, separator);
        }
        return mac;
    }

    public static String getEthernetMacBySeparator(String separator) {
        return getInterfaceMac(ETHERNET_INTERFACE, separator);
    }

    /**
     * The Wi-Fi MAC from WifiManager, or from the wlan0 interface when WifiManager hides it.
     */
    public static String getWifiMacBySeparator(Context context, String separator) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        if (!StringUtils.isEmpty(mac) && !HIDDEN_MAC.equals(mac)) {
            return format(parse(mac), separator);
        }
        return getInterfaceMac(WIFI_INTERFACE, separator);
    }

    public static boolean isGalralorDevice() {
        return GALRALOR_BRAND.equalsIgnoreCase(SystemPropertiesUtils.getString(PROP_BRAND, ""));
    }

    /**
     * Whether media may be asked for by voice on this box; off unless the property turns it on.
     */
    public static boolean isDemandMediaByVoiceEnable() {
        return SystemPropertiesUtils.getBoolean(PROP_DEMAND_MEDIA_BY_VOICE, false);
    }

    private static String getInterfaceMac(String name, String separator) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(name);
            if (networkInterface != null) {
                return format(networkInterface.getHardwareAddress(), separator);
            }
        } catch (SocketException e) {
            LogUtils.error(TAG, "Failed to read the MAC of " + name, e);
        }
        return "";
    }

    private static byte[] parse(String mac) {
        String[] parts = mac.split("[:-]");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    private static String format(byte[] address, String separator) {
        if (address == null || address.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : address) {
            if (builder.length() > 0 && separator != null) {
                builder.append(separator);
            }
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
