/*
 * Tells whether a host name resolves to an address.
 */
package com.galralor.lancy.assistant.util;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkUtils {
    private static final String TAG = NetworkUtils.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * Returns true only when InetAddress resolution yields a non-empty address; an
     * UnknownHostException is printed and gives false. The lookup can block on the network.
     */
    public static boolean checkHost(String host) {
        String address = null;
        try {
            InetAddress inetAddress = InetAddress.getByName(host);
            if (inetAddress != null) {
                address = inetAddress.getHostAddress();
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        boolean result = true;
        if (TextUtils.isEmpty(address)) {
            result = false;
        }

        return result;
    }
}
