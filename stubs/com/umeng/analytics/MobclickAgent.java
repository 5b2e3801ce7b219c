/*
 * Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (Maven Central serves
 * com.umeng.umsdk:common, but the JVM's verifier refuses its classes under Robolectric: "Expecting
 * a stackmap frame"). Analytics are not rebuilt: the call only logs.
 */
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "page collection mode: " + mode);
    }
}
