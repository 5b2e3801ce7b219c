/*
 * Keeps a sticky, unbound Android service alive that watches connectivity changes and relaunches
 * other services on request. onCreate registers a receiver for CONNECTIVITY_ACTION, and each
 * broadcast reads the active network and passes it to both AppUpdateManager and DeviceHelper.
 * onStartCommand handles two intent actions: the stop action stops the service, and the
 * start-services action calls AppUtils.startServices. The static stop helper sends that stop
 * action to this app's own package. onDestroy removes the receiver.
 */
package com.galralor.lancy.assistant.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.galralor.common.helper.AppUpdateManager;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.helper.DeviceHelper;
import com.galralor.lancy.assistant.util.AppUtils;

public class GuardService extends Service {

    private static final String TAG = GuardService.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * Action that onStartCommand answers by asking AppUtils to start the other services.
     */
    private static final String ACTION_START_SERVICES = "com.galralor.action.START_GALRALOR_ASSISTANT_SERVICES";
    private static final String ACTION_STOP_GUARD_SERVICE = "com.galralor.action.STOP_GUARD_SERVICE";
    private static final String ACTION_START_GUARD_SERVICE = "com.galralor.action.START_GUARD_SERVICE";
    private static final String ACTION_START_SERVER_BINDER_MANAGER_SERVICE = "com.galralor.action.START_SERVER_BINDER_MANAGER_SERVICE";
    private static final String ACTION_START_MDNS_SERVICE = "com.galralor.action.START_MDNS_SERVICE";
    private static final String ACTION_START_AIUI_SERVICE = "com.galralor.action.START_AIUI_SERVICE";

    private Context mContext;

    private NetworkChangeBroadcastReceiver mNetworkChangeBroadcastReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.verbose(TAG, "GuardService onCreate......");
        // The application context is kept for the singletons called from onStartCommand and from
        // the network receiver.
        mContext = getApplicationContext();

        registerReceivers();
    }

    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetworkChangeBroadcastReceiver = new NetworkChangeBroadcastReceiver();
        // Registered here and removed in onDestroy, so network callbacks arrive only while this
        // service instance exists.
        registerReceiver(mNetworkChangeBroadcastReceiver, intentFilter);
    }

    private void unregisterReceivers() {
        // The guard keeps onDestroy from passing null to unregisterReceiver if registration never
        // ran.
        if (mNetworkChangeBroadcastReceiver != null) {
            unregisterReceiver(mNetworkChangeBroadcastReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.verbose(TAG, "GuardService onStartCommand, flags = " + flags + ", startId = " + startId);
        // The intent is null when the system recreates this sticky service after killing it, so no
        // action is handled then.
        if (intent != null) {
            LogUtils.debug(TAG, "action: " + intent.getAction());
            if (ACTION_STOP_GUARD_SERVICE.equals(intent.getAction())) {
                stopSelf();
            } else if (ACTION_START_SERVICES.equals(intent.getAction())) {
                AppUtils.startServices(mContext, true);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, which is where
        // the null intents above come from.
        return START_STICKY;
    }

    public static void stop(Context context) {
        Intent intentStopService = new Intent();
        // setPackage limits the implicit intent to this app, which startService needs on newer
        // Android versions.
        intentStopService.setPackage(context.getPackageName());
        intentStopService.setAction(ACTION_STOP_GUARD_SERVICE);
        // The stop is delivered through onStartCommand, so if the service is not running it is
        // created first and then stops itself.
        context.startService(intentStopService);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.warn(TAG, "Guard Service onDestroy......");
        unregisterReceivers();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 网络变化广播接收器
     */
    private final class NetworkChangeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // getActiveNetworkInfo returns null when no network is active, and that null is
                // passed unchanged to both listeners.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                AppUpdateManager.getInstance(mContext).onNetworkChange(networkInfo);
                DeviceHelper.getInstance(mContext).onNetworkChange(networkInfo);
            }
        }
    }

}
