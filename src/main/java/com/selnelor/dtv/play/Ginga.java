/*
 * Declares, with no state or method bodies, the abstract Ginga interactive-data operations a
 * subclass supplies. Player.getGinga hands out an instance.
 */
package com.selnelor.dtv.play;

import android.view.SurfaceHolder;

import java.util.List;

/**
 * 支持巴西地面数字电视标准中的Ginga交互数据标准。
 */
public abstract class Ginga {

    public abstract int init();

    public abstract int deinit();

    public abstract int setGraphicSurface(SurfaceHolder holder);

    public abstract List<String> getAppList();

    public abstract int active();

    public abstract int deActive();

    public abstract boolean dispatchKey(int keyCode, boolean press);

    public abstract int startApp(String appName);
}
