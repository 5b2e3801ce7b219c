/*
 * Asks a CMS server which AIUI level this device should run and, when that differs from the stored
 * level, downloads two ivw config files, swaps them into place and restarts the app.
 * onNetworkChange starts the chain: update queries the server, parseResponse compares levels,
 * updateAIUIConfigFiles picks a file host, downloadFile fetches res_bc.bin and then hlw_bc.cfg,
 * and replaceAIUIConfigFiles installs both, with resetAIUIConfigFiles restoring backups if the
 * swap fails. The mRunning flag keeps one chain in flight. All Rx work is held in one
 * CompositeDisposable, so a lost network or onDestroy cancels it.
 */
package com.galralor.lancy.assistant.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.galralor.common.base.CMSService;
import com.galralor.common.base.CommonResponse;
import com.galralor.common.download.DownloadCallBack;
import com.galralor.common.download.DownloadManager;
import com.galralor.common.download.DownloadTask;
import com.galralor.common.helper.ImprovedHttpHelper;
import com.galralor.common.util.ApplicationUtils;
import com.galralor.common.util.DeviceUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.dialog.ProgressDialog;
import com.galralor.lancy.assistant.entity.DeviceAssistant;
import com.galralor.lancy.assistant.service.AIUIService;
import com.galralor.lancy.assistant.service.GuardService;
import com.galralor.lancy.assistant.service.MDNSService;
import com.galralor.lancy.assistant.service.ServerBinderManagerService;
import com.galralor.lancy.assistant.util.CustomApplicationUtils;
import com.galralor.lancy.assistant.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DeviceHelper {
    private static final String TAG = DeviceHelper.class.getSimpleName();

    /**
     * A ".back" file holds the previous live file during a swap. A ".download" file holds a
     * freshly fetched file until it is renamed over the live name.
     */
    private static final String BACKUP_FILE_SUFFIX = ".back";
    private static final String DOWNLOAD_FILE_SUFFIX = ".download";

    private static volatile DeviceHelper mInstance;
    private final Context mContext;
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Set when update starts and cleared on each failure, on disposal, and after a swap or restore
     * ends, so only one run is active. It is volatile because Rx callbacks on io and main threads
     * write it.
     */
    private volatile boolean mRunning = false;

    /**
     * Non-cancelable dialog shown only while files are being swapped or restored.
     */
    private Dialog mProgressDialog;

    /**
     * A directly built instance has its own disposable set and running flag, separate from the
     * singleton's.
     */
    public DeviceHelper(Context context) {
        mContext = context;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Double-checked locking on the volatile field. Only the context from the first call is kept,
     * and later calls ignore their argument.
     */
    public static DeviceHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DeviceHelper.class) {
                if (mInstance == null) {
                    mInstance = new DeviceHelper(context);
                }
            }
        }
        return mInstance;
    }

    private void update() {
        // A network change that arrives while a run is active is dropped rather than queued.
        if (mRunning) {
            return;
        }
        mRunning = true;
        String sn = CustomApplicationUtils.getAuthorizationCode(mContext);
        LogUtils.debug(TAG, "Sytem sn : " + sn);
        // Without an authorization code there is nothing to query with, so the flag is reset and
        // the next network change can retry.
        if (TextUtils.isEmpty(sn)) {
            LogUtils.error(TAG, "Invalid authCode =============== =============== =============== ");
            mRunning = false;
            return;
        }
        String mac = DeviceUtils.getWritedMac(mContext, "");
        LogUtils.debug(TAG, "System mac : " + mac);
        if (TextUtils.isEmpty(mac)) {
            LogUtils.error(TAG, "Invalid mac =============== =============== =============== ");
            mRunning = false;
            return;
        }
        Integer versionCode = ApplicationUtils.getVersionCode(mContext, mContext.getPackageName());

        LogUtils.debug(TAG, "=========================================================================================");
        LogUtils.debug(TAG, "| mac : " + mac);
        LogUtils.debug(TAG, "| sn : " + sn);
        LogUtils.debug(TAG, "| model : " + Build.MODEL);
        LogUtils.debug(TAG, "| versionCode : " + versionCode);
        LogUtils.debug(TAG, "=========================================================================================");

        // The base URL is probed on the io scheduler, then flatMap issues the CMS request against
        // it. With no observeOn, parseResponse also runs on an io thread. Errors and disposal both
        // reset mRunning.
        mCompositeDisposable.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String baseUrl = "http://cms.alpha.example/cms/";
                // Falls back in order: if the first host is unreachable the second is tried, then
                // the third. If none answers, the first URL is kept and the request is expected to
                // fail into the error handler.
                if (!NetworkUtils.checkHost("cms.alpha.example")) {
                    if (NetworkUtils.checkHost("other.beta.example")) {
                        baseUrl = "http://other.beta.example/cms/";
                    } else if (NetworkUtils.checkHost("cms.gamma.example")) {
                        baseUrl = "http://cms.gamma.example/cms/";
                    }
                }
                LogUtils.debug(TAG, "Base url is: " + baseUrl);
                emitter.onNext(baseUrl);
                emitter.onComplete();
            }
        }).flatMap(baseUrl ->
                ImprovedHttpHelper.getInstance().getService(CMSService.class, baseUrl)
                        .getDeviceAssistant(sn, mac, Build.MODEL, versionCode)
        ).subscribeOn(Schedulers.io()).doOnDispose(() -> mRunning = false).subscribe(this::parseResponse,
                throwable -> {
                    LogUtils.error(TAG, "failed to activate", throwable);
                    mRunning = false;
                }));
    }

    /**
     * Decides whether new config files are needed. Each branch that stops here resets mRunning,
     * and only a changed level continues to the download.
     */
    private void parseResponse(CommonResponse<DeviceAssistant> response) {
        if (response == null) {
            LogUtils.error(TAG, "getAssistant error, response is null......");
            mRunning = false;
            return;
        }
        // A status code of 0 is treated as a server-side failure, and the message is logged.
        if (response.getStatusCode() == 0) {
            LogUtils.error(TAG, "getAssistant error, error message : " + response.getMessage());
            mRunning = false;
            return;
        }

        DeviceAssistant assistant = response.getData();
        LogUtils.debug(TAG, "Assistant is: " + assistant);
        if (assistant == null || assistant.getAiuiLevel() == null) {
            LogUtils.error(TAG, "Invalid assistant......");
            mRunning = false;
            return;
        }
        // The stored level defaults to 1. For example, a fresh device with nothing stored that
        // receives level 1 stops here, while level 2 starts the update.
        Integer levelPref = SPManager.getInstance().getInt(mContext, "aiuiLevel", 1);
        if (assistant.getAiuiLevel().equals(levelPref)) {
            LogUtils.info(TAG, "Assistant has latest aiui level.");
            mRunning = false;
            return;
        }

        updateAIUIConfigFiles(assistant.getAiuiLevel());
    }

    /**
     * Picks the file host with the same three-step fallback as update, then delivers the URL on
     * the main thread, where the first download starts.
     */
    private void updateAIUIConfigFiles(final Integer aiuiLevel) {
        mCompositeDisposable.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String baseUrl = "http://files.delta.example/android/assistant/aiui/";
                if (!NetworkUtils.checkHost("files.delta.example")) {
                    if (NetworkUtils.checkHost("app.beta.example")) {
                        baseUrl = "http://app.beta.example/android/assistant/aiui/";
                    } else if (NetworkUtils.checkHost("files.gamma.example")) {
                        baseUrl = "http://files.gamma.example/android/assistant/aiui/";
                    }
                }
                LogUtils.debug(TAG, "Base url is: " + baseUrl);
                emitter.onNext(baseUrl);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> mRunning = false)
                .subscribe(baseUrl -> downloadFile(baseUrl, aiuiLevel, "res_bc.bin"),
                        throwable -> {
                            LogUtils.error(TAG, "updateAIUIivw. error", throwable);
                            mRunning = false;
                        }));
    }

    /**
     * Downloads one file into the ivw directory on external storage under a ".download" name.
     * Success chains to the next step, and an error resets mRunning.
     */
    private void downloadFile(String baseUrl, final Integer aiuiLevel, final String downloadFileName) {
        String ivwDir = Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw";
        File downloadDir = new File(ivwDir);
        // If the directory cannot be created the run ends, since both downloads and the swap
        // depend on it.
        if (!downloadDir.exists()) {
            boolean result = downloadDir.mkdirs();
            LogUtils.debug(TAG, "mkdirs[" + ivwDir + "] result: " + result);
            if (!result) {
                LogUtils.error(TAG, "Create dir[" + ivwDir + "] error");
                mRunning = false;
                return;
            }
        }

        // For example, a base URL ending in "aiui/" with level 3 and res_bc.bin gives
        // ".../aiui/3/res_bc.bin".
        String downloadUrl = baseUrl + aiuiLevel + File.separator + downloadFileName;
        // The download never writes over the live file directly. It lands as res_bc.bin.download
        // or hlw_bc.cfg.download.
        File destFile = new File(downloadDir, downloadFileName + DOWNLOAD_FILE_SUFFIX);
        LogUtils.verbose(TAG, "=========================================================================================");
        LogUtils.verbose(TAG, "| url : " + downloadUrl);
        LogUtils.verbose(TAG, "| target file : " + destFile.getPath());
        LogUtils.verbose(TAG, "=========================================================================================");

        DownloadManager.getInstance(mContext).download(new DownloadTask(downloadUrl, destFile,
                null, null, null, false,
                new DownloadCallBack<File>() {
                    @Override
                    public void onProgress(int progress) {
                        super.onProgress(progress);
                        LogUtils.debug(TAG, downloadFileName + " : [" + progress + "%]");
                    }

                    @Override
                    public void onError(int errorCode, Throwable t) {
                        super.onError(errorCode, t);
                        LogUtils.error(TAG, "Failed to download " + downloadFileName, t);
                        mRunning = false;
                    }

                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        LogUtils.debug(TAG, downloadFileName + " download success.......");
                        // Runs the two downloads in sequence: res_bc.bin triggers hlw_bc.cfg, and
                        // hlw_bc.cfg triggers the swap. The swap therefore starts only after both
                        // files have arrived.
                        if ("res_bc.bin".equals(downloadFileName)) {
                            downloadFile(baseUrl, aiuiLevel, "hlw_bc.cfg");
                        } else if ("hlw_bc.cfg".equals(downloadFileName)) {
                            replaceAIUIConfigFiles(aiuiLevel);
                        }
                    }
                }));
    }

    /**
     * Installs both downloaded files. Each live file is copied to ".back", the live file is
     * deleted, and the ".download" file is renamed onto the live name. The file work runs on io
     * and the outcome is handled on the main thread.
     */
    private void replaceAIUIConfigFiles(final Integer aiuiLevel) {
        LogUtils.debug(TAG, "Start replace AIUI config files, AIUI Level = " + aiuiLevel);
        String ivwDir = Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw";
        File dstDir = new File(ivwDir);
        if (!dstDir.exists()) {
            LogUtils.error(TAG, "[" + ivwDir + "] not exists...");
            mRunning = false;
            return;
        }
        final File resFile = new File(dstDir, "res_bc.bin" + DOWNLOAD_FILE_SUFFIX);
        final File hlwFile = new File(dstDir, "hlw_bc.cfg" + DOWNLOAD_FILE_SUFFIX);
        // Both downloads must be present, so a partial set never replaces only one of the live
        // files.
        if (!resFile.exists() || !hlwFile.exists()) {
            LogUtils.error(TAG, "resFile or hlwFile not exists");
            mRunning = false;
            return;
        }

        // Shown before the io work starts and dismissed on success, on disposal, or when the
        // restore finishes.
        showProgressDialog();

        mCompositeDisposable.add(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Rebuilt here because the outer local of the same name is shadowed inside the
                // anonymous class.
                String ivwDir = Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw";
                // res_bc
                File srcResFile = new File(ivwDir, "res_bc.bin");
                File backUpResFile = new File(ivwDir, "res_bc.bin" + BACKUP_FILE_SUFFIX);
                if (backUpResFile.exists()) {
                    backUpResFile.delete();
                }
                // On a first install there is no live file, so copyFile returns false. The swap
                // still continues, because the rename result alone decides success.
                boolean backUpResRes = copyFile(srcResFile, backUpResFile);
                LogUtils.debug(TAG, "BackUp res file[" + backUpResFile.getPath() + "] result: " + backUpResRes);

                if (srcResFile.exists()) {
                    boolean deleteResResult = srcResFile.delete();
                    LogUtils.debug(TAG, "Delete[" + srcResFile + "] result: " + deleteResResult);
                }
                // The delete just before this clears the target name, so renameTo does not fail
                // because the file already exists.
                boolean renameResResult = resFile.renameTo(srcResFile);
                LogUtils.debug(TAG, "Rename[" + resFile + "] result: " + renameResResult);

                // hlw_bc
                File srcHlwFile = new File(ivwDir, "hlw_bc.cfg");
                File backUpHlwFile = new File(ivwDir, "hlw_bc.cfg" + BACKUP_FILE_SUFFIX);
                if (backUpHlwFile.exists()) {
                    backUpHlwFile.delete();
                }
                boolean backUpHlwRes = copyFile(srcHlwFile, backUpHlwFile);
                LogUtils.debug(TAG, "BackUp hlw file[" + backUpHlwFile.getPath() + "] result: " + backUpHlwRes);

                if (srcHlwFile.exists()) {
                    boolean deleteHlwResult = srcHlwFile.delete();
                    LogUtils.debug(TAG, "Delete[" + srcHlwFile + "] result: " + deleteHlwResult);
                }
                boolean renameHlwResult = hlwFile.renameTo(srcHlwFile);
                LogUtils.debug(TAG, "Rename[" + hlwFile + "] result: " + renameHlwResult);

                // True only if both renames succeed. If res_bc.bin moved but hlw_bc.cfg did not,
                // the result is false and the restore runs.
                emitter.onNext(renameResResult && renameHlwResult);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> {
                    mRunning = false;
                    dismissProgressDialog();
                })
                .subscribe(result -> {
                    LogUtils.debug(TAG, "Replace AIUI Config Files result: " + String.valueOf(result));
                    if (!result) {
                        resetAIUIConfigFiles();
                    } else {
                        // The new level is stored only after both files are in place. A failed
                        // swap therefore leaves the old level stored, and the next network change
                        // tries again.
                        mRunning = false;
                        dismissProgressDialog();

                        // restart app
                        (SPManager.getInstance()).putInt(mContext, "aiuiLevel", aiuiLevel);
                        restartApp();
                    }
                }, throwable -> {
                    // An exception during the swap also goes to the restore path, which resets the
                    // flag and the dialog.
                    LogUtils.error(TAG, "Replace AIUI Config Files error");
                    resetAIUIConfigFiles();
                }));
    }

    /**
     * Puts the ".back" copies back under the live names and discards any leftover ".download"
     * files. If a restore rename fails or throws, both live files are deleted so a mismatched pair
     * is not kept.
     */
    private void resetAIUIConfigFiles() {
        LogUtils.verbose(TAG, "resetAIUIConfigFiles()......");
        String ivwDir = Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw";
        final File resFile = new File(ivwDir, "res_bc.bin");
        final File hlwFile = new File(ivwDir, "hlw_bc.cfg");
        mCompositeDisposable.add(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // res_bc
                File downloadResFile = new File(ivwDir, "res_bc.bin" + DOWNLOAD_FILE_SUFFIX);
                File backUpResFile = new File(ivwDir, "res_bc.bin" + BACKUP_FILE_SUFFIX);
                // The live file is deleted first so the rename of the backup onto its name can
                // succeed.
                if (resFile.exists()) {
                    resFile.delete();
                }
                if (downloadResFile.exists()) {
                    downloadResFile.delete();
                }
                // This is false when there was no backup, for example on a first install. The
                // result handler then removes both live files.
                boolean resResult = backUpResFile.renameTo(resFile);
                LogUtils.debug(TAG, "Reset res file result: " + resResult);

                // hlw_bc
                File downloadHlwFile = new File(ivwDir, "hlw_bc.cfg" + DOWNLOAD_FILE_SUFFIX);
                File backUpHlwFile = new File(ivwDir, "hlw_bc.cfg" + BACKUP_FILE_SUFFIX);
                if (hlwFile.exists()) {
                    hlwFile.delete();
                }
                if (downloadHlwFile.exists()) {
                    downloadHlwFile.delete();
                }
                boolean hlwResult = backUpHlwFile.renameTo(hlwFile);
                LogUtils.debug(TAG, "Reset hlw file result: " + hlwResult);
                emitter.onNext(resResult && hlwResult);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> {
                    mRunning = false;
                    dismissProgressDialog();
                })
                .subscribe(result -> {
                    LogUtils.debug(TAG, "Reset AIUI Config Files result: " + String.valueOf(result));
                    // A partial restore would pair one old file with one new file, so both live
                    // files are removed instead.
                    if (!result) {
                        if (resFile.exists()) {
                            resFile.delete();
                        }
                        if (hlwFile.exists()) {
                            hlwFile.delete();
                        }
                    }
                    mRunning = false;
                    dismissProgressDialog();
                }, throwable -> {
                            LogUtils.error(TAG, "Reset AIUI Config Files error");
                            if (resFile.exists()) {
                                resFile.delete();
                            }
                            if (hlwFile.exists()) {
                                hlwFile.delete();
                            }
                            mRunning = false;
                            dismissProgressDialog();
                        }
                ));
    }

    /**
     * Copies a file in 1024-byte chunks and returns true only when every byte was written and both
     * streams closed without an IOException. A missing source returns false without creating the
     * destination.
     */
    private boolean copyFile(File srcFile, File dstFile) {
        if (!srcFile.exists()) {
            LogUtils.error(TAG, "Copy file error. [" + srcFile.getPath() + "] not exists");
            return false;
        }

        FileInputStream is = null;
        FileOutputStream fos = null;
        boolean result = false;
        try {
            is = new FileInputStream(srcFile);
            fos = new FileOutputStream(dstFile);
            byte[] buffer = new byte[1024];
            int byteread = 0;
            while ((byteread = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteread);
            }
            // Closing inside try lets a failing close mark the copy as failed. The finally block
            // closes again on the exception path, and a second close on these streams has no
            // effect.
            fos.close();
            is.close();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Does nothing if the dialog is already visible, so a restore that follows a failed swap
     * reuses the same dialog.
     */
    private void showProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }

        mProgressDialog = new ProgressDialog(mContext, R.style.ProgressDialogStyle,
                mContext.getString(R.string.msg_update_aiui_config_files));
        mProgressDialog.setCancelable(false);
        Window win = mProgressDialog.getWindow();
        if (win != null) {
            // A system-alert window type lets the dialog appear from a non-activity context, and
            // it needs the system alert window permission. The dialog is shown only when a window
            // exists.
            win.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            mProgressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * After a five-second delay on Rx's default timer scheduler, this stops the app's services,
     * relaunches the launch activity, and kills the current process so the new files are loaded on
     * a fresh start.
     */
    private void restartApp() {
        mCompositeDisposable.add(Observable.timer(5, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(@NonNull Long o) throws Exception {
                GuardService.stop(mContext);
                // The MDNS service is stopped only when the resource flag enables it, and the AIUI
                // service only when the package named in config_tvuiPackageName is absent.
                if (mContext.getResources().getBoolean(R.bool.config_MDNSServiceEnable)) {
                    MDNSService.stop(mContext);
                }
                if (!ApplicationUtils.isAppInstalled(mContext,mContext.getString(R.string.config_tvuiPackageName))){
                    AIUIService.stop(mContext);
                }
                ServerBinderManagerService.stop(mContext);

                // When the package has no launch intent, nothing is relaunched, but the process is
                // still killed.
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
                // Killing the process also ends the timer subscription, so this disposable is
                // never cleared by hand.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                LogUtils.error(TAG, "Restart app error", throwable);
            }
        }));
    }

    /**
     * A null NetworkInfo means disconnected. Any other value, connected or not, starts update.
     */
    public void onNetworkChange(NetworkInfo info) {
        if (info == null) {
            LogUtils.warn(TAG, "network disconnected ......");
            if (!mCompositeDisposable.isDisposed()) {
                // clear disposes every pending step, which fires the doOnDispose handlers that
                // reset mRunning. Unlike dispose, clear leaves the container usable for later
                // runs.
                mCompositeDisposable.clear();
            }
            return;
        }
        update();
    }

    /**
     * Cancels all pending work and drops the singleton, so the next getInstance builds a fresh
     * helper.
     */
    public void onDestroy() {
        LogUtils.verbose(TAG, "onDestroy......");
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        mInstance = null;
    }
}
