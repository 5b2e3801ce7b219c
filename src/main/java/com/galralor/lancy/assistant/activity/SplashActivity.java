/*
 * Entry activity that shows no layout and always finishes inside onCreate. It first runs a device
 * check; only when that returns true does it go fullscreen, start the app's services, show a start
 * toast and, on Galralor or Aihua devices, open a setup dialog. A check that throws is treated the
 * same as a failed check, so nothing is started. The dialog is built on the application context,
 * not on this activity.
 */
package com.galralor.lancy.assistant.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galralor.common.helper.CustomToastManager;
import com.galralor.common.util.DeviceUtils;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.aihua.AihuaUtils;
import com.galralor.lancy.assistant.dialog.SetupDialog;
import com.galralor.lancy.assistant.util.AppUtils;
import com.galralor.lancy.assistant.util.CustomApplicationUtils;

public class SplashActivity extends Activity {

    private final Context mContext = this;

    private SetupDialog mSetupDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts false, so an exception from checkDevice leaves the activity doing nothing but
        // finishing.
        boolean initOK = false;
        try {
            initOK = CustomApplicationUtils.checkDevice(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (initOK) {
            setupFullscreen();
            AppUtils.startServices(mContext);
            CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_start_service);
            // show setup dialog
            if (DeviceUtils.isGalralorDevice() || AihuaUtils.isAihuaDevice()) {
                showSetupDialog();
            }
        }

        // Reached on every path, whether or not the check passed or a dialog was shown.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideNavigationBar();
    }

    /**
     * requestWindowFeature only works before content is set; this activity never sets any, so
     * calling it from onCreate is allowed. The window flags and immersive system UI flags hide the
     * title, status and navigation bars.
     */
    protected void setupFullscreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    );
        }
    }

    /**
     * Repeats the fullscreen and immersive flags on each resume, because Android clears the
     * hide-navigation flag once the user interacts with the screen.
     */
    protected void hideNavigationBar() {
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    );
        }
    }

    /**
     * Returns early if a dialog from an earlier call is still showing, so two setup dialogs are
     * never stacked by this method.
     */
    private void showSetupDialog() {
        if (mSetupDialog != null && mSetupDialog.isShowing()) {
            return;
        }
        mSetupDialog = new SetupDialog(mContext.getApplicationContext(), R.style.SetupDialogStyle);
        mSetupDialog.show();
    }
}
