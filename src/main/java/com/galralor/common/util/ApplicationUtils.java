package com.galralor.common.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Installed and launcher apps, launching, the app in front, and version information.
 */
public class ApplicationUtils {
    private static final String TAG = ApplicationUtils.class.getSimpleName();

    public static boolean isAppInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    /**
     * Every activity that the launcher shows.
     */
    public static List<ResolveInfo> getLauncherApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * Starts the app's launcher activity in a new task. Throws when the activity can't be
     * started; an app without a launcher activity is logged and not started.
     */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            LogUtils.error(TAG, "No launch intent for " + packageName);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Package of the activity on top of the front task, or null when it is unknown.
     */
    public static String getTopAppPackageName(ActivityManager activityManager) {
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (CollectionUtils.isEmpty(tasks)) {
            return null;
        }
        ComponentName topActivity = tasks.get(0).topActivity;
        return topActivity == null ? null : topActivity.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null ? "" : info.versionName;
    }

    /**
     * The version code of an installed package, or null when it isn't installed.
     */
    public static Integer getVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? null : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        if (StringUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
