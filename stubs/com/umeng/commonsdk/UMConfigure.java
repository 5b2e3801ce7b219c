/*
 * Stand-in for the Umeng analytics SDK's com.umeng.commonsdk.UMConfigure (Maven Central serves
 * com.umeng.umsdk:common, but the JVM's verifier refuses its classes under Robolectric: "Expecting
 * a stackmap frame"). Analytics are not rebuilt: init only logs what it was given.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_BOX = 2;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init, appKey: " + appKey + ", channel: " + channel + ", deviceType: " + deviceType);
    }
}
