/*
 * Stand-in for the picture manager of the TV chip's analog middleware (see HitvManager): it
 * records each call and answers 0 or false.
 */
package com.selnelor.android.tvapi;

public class Picture {
    public int enableFreeze(boolean enable) {
        return HitvManager.call("enableFreeze", enable);
    }

    public boolean isFreezeEnable() {
        HitvManager.call("isFreezeEnable");
        return false;
    }
}
