/*
 * Checks the CMS server for a newer app version and installs it. checkUpdate picks a reachable
 * base URL and asks for the update info on an io thread, then handles the reply on the main
 * thread. A newer version is downloaded into the cache folder through DownloadManager and written
 * into a PackageInstaller session. The installer's result comes back as a broadcast to
 * InstallStatusReceiver. mRunning covers the whole chain from request to the end of the download,
 * and is cleared by finish() or, after a good download, by onSuccess.
 */
package com.galralor.common.helper;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.galralor.common.base.CMSService;
import com.galralor.common.base.CommonResponse;
import com.galralor.common.download.DownloadCallBack;
import com.galralor.common.download.DownloadManager;
import com.galralor.common.download.DownloadTask;
import com.galralor.common.entity.AppUpdate;
import com.galralor.common.util.ApplicationUtils;
import com.galralor.common.util.DeviceUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.util.NetworkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Self-update of the app: asks the CMS server for a newer version when the network comes up and
 * when the user asks (updateApp), downloads the package it offers and hands it to the system's
 * package installer. Only a request from the user is answered with toasts.
 */
public class AppUpdateManager {
    private static final String TAG = AppUpdateManager.class.getSimpleName();

    /**
     * A fixed name in the cache folder: each download starts over and replaces the previous
     * package; the same name labels the file inside the install session.
     */
    private static final String APK_FILE_NAME = "app_update.apk";
    private static final String ACTION_INSTALL_STATUS = "com.galralor.action.APP_UPDATE_INSTALL_STATUS";
    /**
     * Carries mInstallToken, so the receiver can tell its own sessions' broadcasts from others
     * with the same action.
     */
    private static final String EXTRA_INSTALL_TOKEN = "com.galralor.extra.APP_UPDATE_INSTALL_TOKEN";

    private static volatile AppUpdateManager mInstance;

    private final Context mContext;
    /**
     * New for each instance, and so for each process; a broadcast from a session committed by an
     * earlier process is ignored.
     */
    private final String mInstallToken = UUID.randomUUID().toString();
    /**
     * True from the start of a check until finish() or onSuccess clears it; it is not held while
     * the installer runs.
     */
    private boolean mRunning = false;

    private AppUpdateManager(Context context) {
        // Uses the application context, so the singleton holds no activity; the receiver is
        // registered once because the constructor runs only once.
        mContext = context.getApplicationContext();
        mContext.registerReceiver(new InstallStatusReceiver(), new IntentFilter(ACTION_INSTALL_STATUS));
    }

    /**
     * Double-checked locking; only the first caller's context is used.
     */
    public static AppUpdateManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AppUpdateManager.class) {
                if (mInstance == null) {
                    mInstance = new AppUpdateManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * A null or unconnected network only logs; a request under way then fails by itself.
     */
    public void onNetworkChange(NetworkInfo info) {
        if (info == null || !info.isConnected()) {
            LogUtils.warn(TAG, "network disconnected ......");
            return;
        }
        // Each new connection starts a quiet check, which is skipped if one is already running.
        checkUpdate(false);
    }

    public void updateApp() {
        checkUpdate(true);
    }

    /**
     * One check or download at a time; a call while one runs is ignored.
     */
    private void checkUpdate(boolean byUser) {
        if (mRunning) {
            LogUtils.warn(TAG, "App update is running......");
            return;
        }
        mRunning = true;
        // These values are read on the caller's thread before the work moves to io; with the ""
        // separator the MAC is 12 bare hex digits, or "" when unknown.
        String appKey = mContext.getString(R.string.config_appKey);
        String customerCode = mContext.getString(R.string.config_customerCode);
        String versionName = ApplicationUtils.getVersionName(mContext);
        String mac = DeviceUtils.getWritedMac(mContext, "");
        LogUtils.debug(TAG, "Check update, appKey: " + appKey + ", versionName: " + versionName + ", mac: " + mac
                + ", customerCode: " + customerCode);

        // fromCallable moves the host lookup in getBaseUrl onto the io thread along with the
        // request; observeOn runs handleResponse and the toasts on the main thread.
        Observable.fromCallable(AppUpdateManager::getBaseUrl)
                .flatMap(baseUrl -> ImprovedHttpHelper.getInstance().getService(CMSService.class, baseUrl)
                        .getAppUpdateInfo(appKey, versionName, mac, customerCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleResponse(response, byUser), throwable -> {
                    // Any failure here (host lookup, HTTP or parsing) ends the check, and a user
                    // request gets the error toast.
                    LogUtils.error(TAG, "Failed to get app update info", throwable);
                    finish(byUser, R.string.msg_app_update_error, false);
                });
    }

    /**
     * The first CMS host that resolves, in the order primary, backup, emergency; the primary one
     * when none does.
     */
    private static String getBaseUrl() {
        // The other hosts are tried only when the primary one fails; if none resolves, the primary
        // URL is returned and the request fails in the error handler.
        if (!NetworkUtils.checkHost(CMSService.HOST)) {
            if (NetworkUtils.checkHost(CMSService.HOST_PREPARATORY)) {
                return CMSService.BASE_URL_PREPARATORY;
            } else if (NetworkUtils.checkHost(CMSService.HOST_EMERGENCY)) {
                return CMSService.BASE_URL_EMERGENCY;
            }
        }
        return CMSService.BASE_URL;
    }

    private void handleResponse(CommonResponse<AppUpdate> response, boolean byUser) {
        LogUtils.debug(TAG, "App update response: " + response);
        // A missing reply or status code 0 counts as an error.
        if (response == null || response.getStatusCode() == 0) {
            finish(byUser, R.string.msg_app_update_error, false);
            return;
        }
        AppUpdate update = response.getData();
        Integer versionCode = ApplicationUtils.getVersionCode(mContext, mContext.getPackageName());
        // Installed 12 and offered 12 gives "latest"; offered 13 downloads. With no installed
        // code, any offered version counts as newer. A missing URL or version also gives "latest",
        // not an error.
        if (update == null || TextUtils.isEmpty(update.getUrl()) || update.getVersionCode() == null
                || (versionCode != null && update.getVersionCode() <= versionCode)) {
            finish(byUser, R.string.msg_app_update_latest, true);
            return;
        }
        if (byUser) {
            CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_app_update_downloading);
        }
        File apkFile = new File(mContext.getCacheDir(), APK_FILE_NAME);
        // An empty MD5 becomes null, so DownloadManager skips the check.
        String md5 = TextUtils.isEmpty(update.getMd5()) ? null : update.getMd5();
        // No extra headers, the update as tag, and resume false, so each download starts from
        // zero.
        DownloadManager.getInstance(mContext).download(new DownloadTask(update.getUrl(), apkFile, md5, null,
                update, false, new DownloadCallBack<File>() {
            @Override
            public void onProgress(int progress) {
                LogUtils.debug(TAG, APK_FILE_NAME + " : [" + progress + "%]");
            }

            @Override
            public void onError(int errorCode, Throwable t) {
                LogUtils.error(TAG, "Failed to download " + update + ", error code: " + errorCode, t);
                // Also reached when there is no space or the MD5 differs, so each download failure
                // shows the same error toast to the user.
                finish(byUser, R.string.msg_app_update_error, false);
            }

            @Override
            public void onSuccess(File file) {
                // Cleared before install, so a new check may start while the installer is still
                // working.
                mRunning = false;
                install(file);
            }
        }));
    }

    /**
     * Clears the flag for quiet and user checks alike; info picks the info toast over the error
     * toast.
     */
    private void finish(boolean byUser, int msgId, boolean info) {
        mRunning = false;
        if (!byUser) {
            return;
        }
        if (info) {
            CustomToastManager.getInstance(mContext).showInfoToast(msgId);
        } else {
            CustomToastManager.getInstance(mContext).showErrorToast(msgId);
        }
    }

    /**
     * Writes the package into an installer session and commits it; the installer's answer comes
     * to InstallStatusReceiver.
     */
    private void install(File apkFile) {
        PackageInstaller installer = mContext.getPackageManager().getPackageInstaller();
        // -1 marks that no session exists yet, so the catch abandons only a session that was
        // created.
        int sessionId = -1;
        try {
            sessionId = installer.createSession(
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                try (InputStream in = new FileInputStream(apkFile);
                     OutputStream out = session.openWrite(APK_FILE_NAME, 0, apkFile.length())) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                    // fsync makes sure the bytes are on disk before commit.
                    session.fsync(out);
                }
                // setPackage makes the broadcast explicit to this app; the token lets the receiver
                // accept it.
                Intent intent = new Intent(ACTION_INSTALL_STATUS).setPackage(mContext.getPackageName())
                        .putExtra(EXTRA_INSTALL_TOKEN, mInstallToken);
                // Using the session id as request code gives each session its own PendingIntent;
                // from Android 12 a mutability flag is required, and a mutable one lets the
                // installer add its status extras.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, sessionId, intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
                session.commit(pendingIntent.getIntentSender());
                LogUtils.info(TAG, "Install session " + sessionId + " committed");
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.error(TAG, "Failed to install " + apkFile, e);
            if (sessionId != -1) {
                installer.abandonSession(sessionId);
            }
        }
    }

    /**
     * When the installer needs the user to confirm, its confirmation screen is shown.
     */
    private final class InstallStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without this instance's token are dropped.
            if (!mInstallToken.equals(intent.getStringExtra(EXTRA_INSTALL_TOKEN))) {
                return;
            }
            // A broadcast without a status counts as a failure.
            int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
            LogUtils.info(TAG, "Install status: " + status + ", "
                    + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
            // Other statuses are only logged. The confirmation screen needs NEW_TASK because
            // mContext is the application context, not an activity.
            if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                Intent confirmIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                if (confirmIntent != null) {
                    confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(confirmIntent);
                }
            }
        }
    }
}
