package com.galralor.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Runs ApplicationUtils against Robolectric's shadow ActivityManager and PackageManager. The top
 * package is taken from the running task's top activity, and the install check reports true only
 * for packages registered with the shadow package manager.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void topPackageIsThePackageOfTheFrontTasksTopActivity() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no running tasks set, no top package can be found and null is returned.
        assertNull(ApplicationUtils.getTopAppPackageName(activityManager));

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.cloudmedia.videoplayer", "com.cloudmedia.videoplayer.Main");
        shadowOf(activityManager).setTasks(Collections.singletonList(task));
        // Only the package part of topActivity is returned; the class name is ignored.
        assertEquals("com.cloudmedia.videoplayer", ApplicationUtils.getTopAppPackageName(activityManager));
    }

    @Test
    public void installCheckFindsOnlyInstalledPackages() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.ktv";
        // Registering the package with the shadow PackageManager makes it visible to lookups by
        // package name.
        shadowOf(context.getPackageManager()).installPackage(info);

        assertTrue(ApplicationUtils.isAppInstalled(context, "com.example.ktv"));
        assertFalse(ApplicationUtils.isAppInstalled(context, "com.example.missing"));
        // An empty package name is also reported as not installed.
        assertFalse(ApplicationUtils.isAppInstalled(context, ""));
    }
}
