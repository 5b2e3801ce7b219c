/*
 * Starts the app's services through AppUtils.startServices whenever this receiver gets a
 * broadcast, logging a banner first; the intent's action is not checked, so every delivered
 * broadcast triggers the start.
 */
package com.galralor.lancy.assistant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.util.AppUtils;

public class BootReceiver extends BroadcastReceiver {
    private static final String TAG = BootReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.info(TAG, "************************************************************");
        LogUtils.info(TAG, "* Start services *******************************************");
        LogUtils.info(TAG, "************************************************************");
        AppUtils.startServices(context);
    }
}
