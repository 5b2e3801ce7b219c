/*
 * Starts the app's background services and drives an external video player. startServices runs the
 * device check first, then starts the binder manager service and, unless told to skip it, the
 * guard service. It adds the voice, MDNS and applet services according to installed packages,
 * device flags and boolean resources. The three player methods each send one explicit service
 * intent to the player package carrying this app's package name.
 */
package com.galralor.lancy.assistant.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galralor.common.util.ApplicationUtils;
import com.galralor.common.util.DeviceUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.aihua.AihuaUtils;
import com.galralor.lancy.assistant.service.AIUIService;
import com.galralor.lancy.assistant.service.AppletService;
import com.galralor.lancy.assistant.service.GuardService;
import com.galralor.lancy.assistant.service.MDNSService;
import com.galralor.lancy.assistant.service.ServerBinderManagerService;

public class AppUtils {
    private static final String TAG = AppUtils.class.getSimpleName();

    public static void startServices(Context context) {
        startServices(context, false);
    }

    /**
     * Passing true skips only GuardService; every other step runs unchanged.
     */
    public static void startServices(Context context, boolean skipGuardService) {
        boolean isDeviceValid = false;
        // A check that throws counts as a failed check, so nothing is started.
        try {
            isDeviceValid = CustomApplicationUtils.checkDevice(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isDeviceValid) {
            return;
        }

        if (!skipGuardService) {
            context.startService(new Intent(context, GuardService.class));
        }

        context.startService(new Intent(context, ServerBinderManagerService.class));

        // Both package names come from string resources; either one being installed blocks the
        // voice service below.
        boolean isTvuiInstalled = ApplicationUtils.isAppInstalled(context,
                context.getString(R.string.config_tvuiPackageName));
        boolean isMyKtvInstalled = ApplicationUtils.isAppInstalled(context,
                context.getString(R.string.config_MyKTVPackageName));
        boolean demandMediaByVoiceEnable = DeviceUtils.isDemandMediaByVoiceEnable();

        LogUtils.info(TAG, "Is TVUI Installed: " + isTvuiInstalled);
        LogUtils.info(TAG, "Is MyKTV Installed: " + isMyKtvInstalled);
        LogUtils.info(TAG, "Is demand media by voice enable: " + demandMediaByVoiceEnable);

        // The voice service starts only on a Galralor or Aihua device with voice media on-demand
        // enabled, and only when neither TVUI nor MyKTV is installed.
        if ((DeviceUtils.isGalralorDevice() || AihuaUtils.isAihuaDevice())
                && demandMediaByVoiceEnable && !isTvuiInstalled && !isMyKtvInstalled) {
            context.startService(new Intent(context, AIUIService.class));
        }

        // The MDNS and applet services are switched only by resource flags and do not depend on
        // the vendor checks.
        if (context.getResources().getBoolean(R.bool.config_MDNSServiceEnable)) {
            context.startService(new Intent(context, MDNSService.class));
        }

        if (context.getResources().getBoolean(R.bool.config_AppletServiceEnable)) {
            context.startService(new Intent(context, AppletService.class));
        }
    }

    public static void openASTVLive(Context context, String channelName) {
        // TextUtils.isEmpty covers both null and "", so either is logged and no intent is sent.
        if (TextUtils.isEmpty(channelName)) {
            LogUtils.error(TAG, "Invalid tvlive channel name");
            return;
        }

        Intent intent = new Intent();
        intent.setAction("com.cloudmedia.videoplayer.PlayChannelName");
        // Setting the package makes the intent explicit, so startService reaches only that player
        // app.
        intent.setPackage("com.cloudmedia.videoplayer");
        intent.putExtra("channel_name", channelName);
        // The "from" extra names the requesting app, here always this app's own package.
        intent.putExtra("from", context.getPackageName());
        context.startService(intent);
    }

    public static void playASTVLivePrevChannel(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.cloudmedia.videoplayer.PreChannel");
        intent.setPackage("com.cloudmedia.videoplayer");
        intent.putExtra("from", context.getPackageName());
        context.startService(intent);
    }

    public static void playASTVLiveNextChannel(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.cloudmedia.videoplayer.NextChannel");
        intent.setPackage("com.cloudmedia.videoplayer");
        intent.putExtra("from", context.getPackageName());
        context.startService(intent);
    }
}
