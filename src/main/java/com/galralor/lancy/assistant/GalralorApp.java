/*
 * Application class that installs MultiDex as soon as the base context is attached and then, in
 * onCreate, starts Umeng analytics with automatic page tracking.
 */
package com.galralor.lancy.assistant;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class GalralorApp extends Application {

    private static final boolean UM_ENABLE = true;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here rather than in onCreate so the secondary dex files are loadable before any
        // other app code runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The arguments are the app key from resources, the device model as the channel, the box
        // device type and no push secret.
        UMConfigure.init(this,
                getResources().getString(R.string.config_umengAppKey),
                Build.MODEL,
                UMConfigure.DEVICE_TYPE_BOX,
                null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
