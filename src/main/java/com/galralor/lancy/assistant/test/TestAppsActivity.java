/*
 * Debug screen whose three buttons dump the running processes, services and tasks to the log
 * through ActivityManager. onCreate builds the watched package list and fetches the
 * ActivityManager, and the click handlers wired by TestAppsActivity_ViewBinding read both, so they
 * depend on onCreate having run. Each dump starts with a separator line. Entries whose package is
 * in the watched list are logged at error level and all others at info level, which sets them
 * apart in the log.
 */
package com.galralor.lancy.assistant.test;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.common.util.CollectionUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestAppsActivity extends Activity {

    private static final String TAG = TestAppsActivity.class.getSimpleName();

    /**
     * Assigned at construction, before onCreate, and used only as the Context for
     * getSystemService.
     */
    private Context mContext = this;

    /**
     * Package names whose entries are logged at error level. They are matched by exact string
     * equality against process names, service packages and top-activity packages.
     */
    private static final String[] DEBUG_APP_PACKAGE = {"com.galralor.lancy.dsp.adjuster"};

    private List<String> mDebugPackages;

    private ActivityManager mActivityManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_apps);
        ButterKnife.bind(this);

        mDebugPackages = new ArrayList<>();
        // Seeded once per onCreate. contains() matches by equals, so a process name carrying a
        // suffix such as ':remote' does not match the bare package name.
        mDebugPackages.addAll(Arrays.asList(DEBUG_APP_PACKAGE));

        mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @OnClick(R.id.btn_running_app_process)
    void getRunningAppProcesses() {

        LogUtils.info(TAG, "=======================================================================================");

        List<ActivityManager.RunningAppProcessInfo> processInfoList = mActivityManager.getRunningAppProcesses();

        // The loop runs only when CollectionUtils.isEmpty reports a non-empty list.
        if (!CollectionUtils.isEmpty(processInfoList)) {
            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {

                if (mDebugPackages.contains(info.processName)) {
                    // The bracketed number is the process importance, not an index. The process
                    // name follows the colon.
                    LogUtils.error(TAG, "RunningAppProcessInfo, processName[" + info.importance + "]:" + info.processName);
                } else {
                    LogUtils.info(TAG, "RunningAppProcessInfo, processName[" + info.importance + "]:" + info.processName);
                }

            }
        }
    }

    @OnClick(R.id.btn_running_services)
    void getRunningServices() {

        LogUtils.info(TAG, "=======================================================================================");

        // At most 20 services come back, so on a busy device any further services are not listed.
        List<ActivityManager.RunningServiceInfo> serviceInfoList = mActivityManager.getRunningServices(20);

        if (!CollectionUtils.isEmpty(serviceInfoList)) {
            for (ActivityManager.RunningServiceInfo info : serviceInfoList) {

                // Watched services skip the clientPackage line that the info branch logs.
                if (mDebugPackages.contains(info.service.getPackageName())) {

                    LogUtils.error(TAG, "runningService, process: " + info.process);
                    LogUtils.error(TAG, "runningService, service.getPackageName: " + info.service.getPackageName());
                    LogUtils.error(TAG, "runningService, service.getClassName: " + info.service.getClassName());

                } else {

                    LogUtils.info(TAG, "runningService, process: " + info.process);
                    LogUtils.info(TAG, "runningService, clientPackage: " + info.clientPackage);
                    LogUtils.info(TAG, "runningService, service.getPackageName: " + info.service.getPackageName());
                    LogUtils.info(TAG, "runningService, service.getClassName: " + info.service.getClassName());

                }

                LogUtils.info(TAG, "    ");
            }
        }
    }

    @OnClick(R.id.btn_running_tasks)
    void getRunningTasks() {

        LogUtils.info(TAG, "=======================================================================================");

        // Capped at 20 tasks, like the services dump.
        List<ActivityManager.RunningTaskInfo> taskInfoList = mActivityManager.getRunningTasks(20);

        if (!CollectionUtils.isEmpty(taskInfoList)) {
            for (ActivityManager.RunningTaskInfo info : taskInfoList) {

                // Matching uses the package of each task's top activity. Watched tasks log only
                // that package, and other tasks also log the class name.
                if (mDebugPackages.contains(info.topActivity.getPackageName())) {
                    LogUtils.error(TAG, "RunningTaskInfo, topActivity.getPackageName: " + info.topActivity.getPackageName());
                } else {
                    LogUtils.info(TAG, "RunningTaskInfo, topActivity.getClassName: " + info.topActivity.getClassName());
                    LogUtils.info(TAG, "RunningTaskInfo, topActivity.getPackageName: " + info.topActivity.getPackageName());
                }

            }
        }
    }

}
