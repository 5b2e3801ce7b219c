/*
 * Launches installed apps in answer to voice-assistant semantic results, gated by an enabled flag.
 * The constructor reads the flag from SPManager, builds a map from each launcher label to its
 * package name (plus a pinyin-keyed copy), then subscribes to RxBus so AppSkillStateChangedEvent
 * can flip the flag later. handleGalralorAppSkill takes the semantic object from AIUIHelper and
 * dispatches on its "intent" string: LAUNCH looks the app up by label, and the LAUNCH_* intents go
 * to handlers with configured or fixed package names. Every handler and both launch helpers return
 * early while the flag is off. onDestroy drops the bus subscription that the constructor made.
 */
package com.galralor.lancy.assistant.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.github.promeg.pinyinhelper.Pinyin;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.ApplicationUtils;
import com.galralor.common.util.CollectionUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.event.SkillEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppManager {

    private static final String TAG = AppManager.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * Held for the singleton's lifetime and used for resources, the package manager and starting
     * apps and services.
     */
    private final Context mContext;
    private final ActivityManager mActivityManager;

    // launcher label -> package name
    private Map<String, String> mAppZHExpressionMap;
    // pinyin of launcher label -> package name
    private Map<String, String> mAppPYExpressionMap;

    /**
     * Starts from the stored "appSkillEnable" preference (true if absent), then follows bus
     * events; nothing here writes it back to preferences.
     */
    private boolean mAppSkillEnable;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private volatile static AppManager mInstance;

    public AppManager(Context context) {
        mContext = context;
        mAppSkillEnable = SPManager.getInstance().getBoolean(context, "appSkillEnable", true);
        mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // The label maps are filled only here, so apps installed or relabelled after construction
        // are not found by launchAppByLabel.
        initApps();
        subscribeEvents();
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static AppManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AppManager.class) {
                if (mInstance == null) {
                    mInstance = new AppManager(context);
                }
            }
        }
        return mInstance;
    }

    private void initApps() {
        mAppZHExpressionMap = new HashMap<>();
        mAppPYExpressionMap = new HashMap<>();
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> resolveInfos = ApplicationUtils.getLauncherApps(mContext);
        if (!CollectionUtils.isEmpty(resolveInfos)) {
            String label;
            // HashMap.put overwrites, so when two launcher activities share a label the one listed
            // later wins, and an app with several launcher activities gets one entry per label.
            for (ResolveInfo resolveInfo : resolveInfos) {
                label = resolveInfo.loadLabel(packageManager).toString();
                // Skipping empty labels keeps an empty key out of the maps; launchAppByLabel
                // rejects empty labels before lookup anyway.
                if (!TextUtils.isEmpty(label)) {
                    mAppZHExpressionMap.put(label, resolveInfo.activityInfo.packageName);
                    // The pinyin key joins the per-character pinyin with single spaces; lookups in
                    // this file never read this map.
                    mAppPYExpressionMap.put(Pinyin.toPinyin(label, " "), resolveInfo.activityInfo.packageName);
                }
            }
        }
    }

    private void subscribeEvents() {
        // Registered with this object as the key, so onDestroy can remove it through
        // unRegisterSubscribe(this); errors in the handler are only logged and do not change the
        // flag.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(SkillEvent.AppSkillStateChangedEvent.class, event -> {
            mAppSkillEnable = event.isEnable();
            LogUtils.debug(TAG, "App skill state: " + mAppSkillEnable);
        }, throwable -> {
            LogUtils.error(TAG, "Failed to handle SkillEvent.AppSkillStateChangedEvent", throwable);
        }));
    }

    public void handleGalralorAppSkill(JSONObject answerJO) {
        if (!isAppSkillEnable()) {
            LogUtils.error(TAG, "Can't handleGalralorAppSkill, App Skill is not enable.");
            return;
        }
        JSONObject semanticJO = AIUIHelper.getInstance(mContext).getSemanticJO(answerJO);
        if (semanticJO == null) {
            LogUtils.error(TAG, "Handle GalralorAppSkill error, semanticJO is null.");
            return;
        }
        String intent = semanticJO.getString("intent");
        LogUtils.debug(TAG, "intent: " + intent);
        if (TextUtils.isEmpty(intent)) {
            LogUtils.error(TAG, "Handle GalralorAppSkill error, intent is emptyu.");
            return;
        }
        // Intents outside these five, such as an unknown string, fall through and do nothing.
        if ("LAUNCH".equals(intent)) {
            // The normalized "app" slot must equal a launcher label exactly, because the lookup is
            // an exact HashMap key match on the label map.
            String appName = AIUIHelper.getInstance(mContext).getParamFromNormValue(semanticJO, "app");
            LogUtils.debug(TAG, "appName: " + appName);
            launchAppByLabel(appName);
        } else if ("LAUNCH_KTV".equals(intent)) {
            handleLaunchKTVCmd();
        } else if ("LAUNCH_TVLIVE".equals(intent)) {
            handleLaunchTvLiveCmd();
        } else if ("LAUNCH_VOD".equals(intent)) {
            handleLaunchVODCmd();
        } else if ("LAUNCH_DSP".equals(intent)) {
            handleLaunchDSPCmd();
        }
    }

    /**
     * Public handlers check the enabled flag themselves because callers may reach them without
     * handleGalralorAppSkill. The configured KTV package is tried first, then MyKTV. If neither is
     * installed, nothing launches.
     */
    public void handleLaunchKTVCmd() {
        if (!isAppSkillEnable()) {
            return;
        }
        String pkgName = mContext.getString(R.string.config_KTVPackageName);
        if (ApplicationUtils.isAppInstalled(mContext, pkgName)) {
            launchAppByPackageName(pkgName);
        } else {
            LogUtils.debug(TAG, "IKTV is not installed, check MyKTV");
            pkgName = mContext.getString(R.string.config_MyKTVPackageName);
            if (ApplicationUtils.isAppInstalled(mContext, pkgName)) {
                launchAppByPackageName(pkgName);
            }
        }
    }

    public void handleLaunchTvLiveCmd() {
        if (!isAppSkillEnable()) {
            return;
        }
        // This package is fixed and, unlike KTV, not checked for installation; a failed launch is
        // swallowed in launchAppByPackageName.
        String pkgName = "com.cloudmedia.videoplayer";
        launchAppByPackageName(pkgName);
    }

    public void handleLaunchVODCmd() {
        if (!isAppSkillEnable()) {
            return;
        }
        // No installation check; an empty resource string is rejected by launchAppByPackageName.
        String pkgName = mContext.getString(R.string.config_VODPackageName);
        launchAppByPackageName(pkgName);
    }

    public void handleLaunchDSPCmd() {
        if (!isAppSkillEnable()) {
            return;
        }
        // The DSP dialog is shown through a service, not an activity; setPackage limits the action
        // to the configured package, which Android requires for startService.
        Intent dspIntent = new Intent();
        dspIntent.setAction("com.galralor.action.MV_DSP_SHOW_DIALOG");
        dspIntent.setPackage(mContext.getString(R.string.config_DSPPackageName));
        mContext.startService(dspIntent);
    }

    private void launchAppByLabel(String label) {
        if (!isAppSkillEnable()) {
            return;
        }
        if (TextUtils.isEmpty(label)) {
            LogUtils.error(TAG, "Can't launch App, app label is empty.");
            return;
        }
        // Exact, case- and whitespace-sensitive match; "Music" and "music" are different keys.
        String packageName = mAppZHExpressionMap.get(label);
        if (TextUtils.isEmpty(packageName)) {
            LogUtils.error(TAG, "Can't launch " + label);
            return;
        }
        // Exceptions from launchApp are printed and swallowed, so callers never learn that a
        // launch failed.
        try {
            ApplicationUtils.launchApp(mContext, packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchAppByPackageName(String packageName) {
        if (!isAppSkillEnable()) {
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            LogUtils.error(TAG, "Can't launch App, app packageName is empty.");
            return;
        }
        try {
            ApplicationUtils.launchApp(mContext, packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAppSkillEnable() {
        return mAppSkillEnable;
    }

    /**
     * Only the bus subscription is removed; mInstance stays set, so getInstance keeps returning
     * this object with the flag frozen.
     */
    public void onDestroy() {
        RxBus.getInstance().unRegisterSubscribe(this);
    }
}
