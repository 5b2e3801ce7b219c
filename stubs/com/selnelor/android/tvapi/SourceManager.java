/*
 * Stand-in for the source manager (analog teletext) of the TV chip's analog middleware (see
 * HitvManager): it records each call and answers 0 or false.
 */
package com.selnelor.android.tvapi;

import android.view.SurfaceHolder;

public class SourceManager {
    public int setTTXCommand(int cmd) {
        return HitvManager.call("setTTXCommand", cmd);
    }

    public boolean isTTXVisible() {
        HitvManager.call("isTTXVisible");
        return false;
    }

    public int showTTX(int show) {
        return HitvManager.call("showTTX", show);
    }

    public int setTTXLanguage(int region) {
        return HitvManager.call("setTTXLanguage", region);
    }

    public int getTTXLanguage() {
        return HitvManager.call("getTTXLanguage");
    }

    public int setTTXSurface(SurfaceHolder holder) {
        return HitvManager.call("setTTXSurface");
    }
}
