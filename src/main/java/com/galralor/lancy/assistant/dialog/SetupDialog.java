/*
 * Shows a settings panel as a system-alert dialog pinned to the trailing edge of the screen.
 * onCreate sizes the window, binds views and builds a list of menu items: switches that each store
 * a boolean under a skill key and post a matching RxBus event, two radio groups on older Android
 * versions, and action rows for resetting resources, clearing data and updating the app. Reset and
 * clear first open a confirm dialog, then do their file work on an io thread and handle the result
 * on the main thread. Their subscriptions share one CompositeDisposable, which dismiss() disposes;
 * clearing data ends by relaunching the app and killing the process.
 */
package com.galralor.lancy.assistant.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.common.base.BaseDialog;
import com.galralor.common.helper.AppUpdateManager;
import com.galralor.common.helper.CustomToastManager;
import com.galralor.common.helper.RxBus;
import com.galralor.common.helper.StyleManager;
import com.galralor.common.util.ApplicationUtils;
import com.galralor.common.util.FileUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.common.util.SystemPropertiesUtils;
import com.galralor.desktop.adapter.MenuItemAdapter;
import com.galralor.desktop.entity.RadioItem;
import com.galralor.desktop.ui.MenuItem;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.constants.Constants;
import com.galralor.lancy.assistant.event.CommonEvent;
import com.galralor.lancy.assistant.event.SkillEvent;
import com.galralor.lancy.assistant.helper.SPManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SetupDialog extends BaseDialog {

    private static final String TAG = SetupDialog.class.getSimpleName();

    /**
     * Used for all resources, preferences, broadcasts, toasts and the relaunch intent; only the
     * progress dialog is built from its application context instead.
     */
    private final Context mContext;
    /**
     * Created once per dialog and disposed in dismiss(). RxJava disposes any Disposable added to
     * an already disposed CompositeDisposable, so a reset or clear started after the first dismiss
     * of this instance is cancelled as soon as it is added.
     */
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Recreated on each showProgressDialog call unless one is already showing; only resetResource
     * uses it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Each confirm dialog is kept so that a second click while it is still showing returns early
     * instead of stacking a second copy.
     */
    private ConfirmDialog mClearDataConfirmDialog;
    private ConfirmDialog mResetResourceConfirmDialog;

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.lv_setup)
    ListView mSetupListView;

    public SetupDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * The order matters: setupFullscreen calls requestWindowFeature, which Android rejects once
     * content has been set. ButterKnife.bind looks views up in the decor view, so it needs the
     * layout in place. initView reads the bound fields, so it must come after bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFullscreen();
        setContentView(R.layout.dialog_setup);
        ButterKnife.bind(this);
        config();
        initView();

        // These two lookups are only logged; neither result changes which menu items are built.
        LogUtils.debug(TAG, "TVUI: " + ApplicationUtils.isAppInstalled(mContext, mContext.getString(R.string.config_tvuiPackageName)));
        LogUtils.debug(TAG, "AQY: " + ApplicationUtils.isAppInstalled(mContext, mContext.getString(R.string.config_VODPackageName)));
    }

    @Override
    public void show() {
        super.show();
        // Reapplies the same window flags and system UI visibility as setupFullscreen, now that
        // the window is showing.
        hideNavigationBar();
    }

    /**
     * With no window the method returns and the dialog keeps its theme's default size and
     * position.
     */
    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // 去掉Dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置宽高
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The display metrics are only logged; the width below comes from a dimension resource,
        // not from these values.
        LogUtils.info(TAG, "width = " + metrics.widthPixels);
        LogUtils.info(TAG, "height = " + metrics.heightPixels);
        // The panel is a fixed pixel width at full height; Gravity.END places it on the trailing
        // side. TYPE_SYSTEM_ALERT lets it appear above other apps and requires the system alert
        // window permission.
        lp.width = mContext.getResources().getDimensionPixelSize(R.dimen.setup_dialog_width);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置位置
        window.setGravity(Gravity.END);
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    private void initView() {

        mTitleText.setTypeface(StyleManager.getInstance(mContext).getTypeface(), Typeface.BOLD);

        // Items are shown in the order they are added here.
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem menuItem;

        // Each switch follows the same pattern: the checked state is read from its key with a
        // default of true, so on first run every skill shows as enabled. A toggle writes the new
        // state under the same key and then posts the matching SkillEvent. The key strings must
        // match wherever other code reads them.
        menuItem = MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_volume_skill_state), R.drawable.ic_volume)
                .setChecked(SPManager.getInstance().getBoolean(mContext, "volumeSkillEnable", true))
                .setOnStateChangeListener((itemView, state) -> {
                    LogUtils.info(TAG, "Volume skill enable: " + state);
                    SPManager.getInstance().putBoolean(mContext, "volumeSkillEnable", state);
                    RxBus.getInstance().post(new SkillEvent.VolumeSkillStateChangedEvent(state));
                });
        menuItems.add(menuItem);

        menuItem = MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_media_skill_state), R.drawable.ic_media)
                .setChecked(SPManager.getInstance().getBoolean(mContext, "mediaSkillEnable", true))
                .setOnStateChangeListener((itemView, state) -> {
                    LogUtils.info(TAG, "Media skill enable: " + state);
                    SPManager.getInstance().putBoolean(mContext, "mediaSkillEnable", state);
                    RxBus.getInstance().post(new SkillEvent.MediaSkillStateChangedEvent(state));
                });
        menuItems.add(menuItem);

        menuItem = MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_list_skill_state), R.drawable.ic_list)
                .setChecked(SPManager.getInstance().getBoolean(mContext, "listSkillEnable", true))
                .setOnStateChangeListener((itemView, state) -> {
                    LogUtils.info(TAG, "List skill enable: " + state);
                    SPManager.getInstance().putBoolean(mContext, "listSkillEnable", state);
                    RxBus.getInstance().post(new SkillEvent.ListSkillStateChangedEvent(state));
                });
        menuItems.add(menuItem);

        menuItem = MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_app_skill_state), R.drawable.ic_app)
                .setChecked(SPManager.getInstance().getBoolean(mContext, "appSkillEnable", true))
                .setOnStateChangeListener((itemView, state) -> {
                    LogUtils.info(TAG, "App skill enable: " + state);
                    SPManager.getInstance().putBoolean(mContext, "appSkillEnable", state);
                    RxBus.getInstance().post(new SkillEvent.AppSkillStateChangedEvent(state));
                });
        menuItems.add(menuItem);

        menuItem = MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_tvlive_skill_state), R.drawable.ic_tvlive)
                .setChecked(SPManager.getInstance().getBoolean(mContext, "TVLiveSkillEnable", true))
                .setOnStateChangeListener((itemView, state) -> {
                    LogUtils.info(TAG, "TVLive skill enable: " + state);
                    SPManager.getInstance().putBoolean(mContext, "TVLiveSkillEnable", state);
                    RxBus.getInstance().post(new SkillEvent.TVLiveSkillStateChangedEvent(state));
                });
        menuItems.add(menuItem);

        menuItem = MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_vod_skill_state), R.drawable.ic_vod)
                .setChecked(SPManager.getInstance().getBoolean(mContext, "VODSkillEnable", true))
                .setOnStateChangeListener((itemView, state) -> {
                    LogUtils.info(TAG, "VOD skill enable: " + state);
                    SPManager.getInstance().putBoolean(mContext, "VODSkillEnable", state);
                    RxBus.getInstance().post(new SkillEvent.VODSkillStateChangedEvent(state));
                });
        menuItems.add(menuItem);

        // The sound switch appears only when this system property is true; if it is unset the
        // default is false and the item is left out.
        if (SystemPropertiesUtils.getBoolean("persist.sys.xyzs.sound_enable", false)) {
            menuItem = MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_sound_skill_state), R.drawable.ic_sound)
                    .setChecked(SPManager.getInstance().getBoolean(mContext, "SoundSkillEnable", true))
                    .setOnStateChangeListener((itemView, state) -> {
                        LogUtils.info(TAG, "Sound skill enable: " + state);
                        SPManager.getInstance().putBoolean(mContext, "SoundSkillEnable", state);
                        RxBus.getInstance().post(new SkillEvent.SoundSkillStateChangedEvent(state));
                    });
            menuItems.add(menuItem);
        }

        // Both radio groups exist only on API 25 (N_MR1) or lower. On API 26 and above neither
        // item appears, and any stored wakeUpType or voiceAnimType value stays as it was.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // Each radio is checked when the stored value equals its key. If the stored value
            // equals neither key, both radios start unchecked.
            int wakeUpType = SPManager.getInstance().getInt(mContext, "wakeUpType", Constants.WAKEUP_TYPE_DEFAULT);
            List<RadioItem> radioItems = new ArrayList<>();
            radioItems.add(new RadioItem().setKey(Constants.WAKEUP_TYPE_BC).setLabel(mContext.getString(R.string.label_wakeup_type_button_or_command))
                    .setChecked(wakeUpType == Constants.WAKEUP_TYPE_BC));
            radioItems.add(new RadioItem().setKey(Constants.WAKEUP_TYPE_MK).setLabel(mContext.getString(R.string.label_wakeup_type_main_keyword))
                    .setChecked(wakeUpType == Constants.WAKEUP_TYPE_MK));
            menuItem = MenuItem.createRadioMenuItem(mContext.getString(R.string.setup_item_wakeup_type), R.drawable.ic_voice, radioItems)
                    .setOnValueChangeListener((itemView, value) -> {
                        LogUtils.info(TAG, "voice type: " + value);
                        SPManager.getInstance().putInt(mContext, "wakeUpType", value);
                        Intent intent = new Intent();
                        intent.setAction("com.galralor.action.VOICE_WAKEUP_TYPE_CHANGED");
                        intent.putExtra("wakeUpType", value);
                        mContext.sendBroadcast(intent);
                        RxBus.getInstance().post(new CommonEvent.RestartAIUIEvent());
                    });
            menuItems.add(menuItem);

            int voiceAnimType = SPManager.getInstance().getInt(mContext, "voiceAnimType", Constants.VOICE_ANIM_TYPE_DEFAULT);
            radioItems = new ArrayList<>();
            radioItems.add(new RadioItem().setKey(Constants.VOICE_ANIM_TYPE_VUI).setLabel(mContext.getString(R.string.label_voice_anim_vui)).setChecked(voiceAnimType == Constants.VOICE_ANIM_TYPE_VUI));
            radioItems.add(new RadioItem().setKey(Constants.VOICE_ANIM_TYPE_LINE_WAVE).setLabel(mContext.getString(R.string.label_voice_anim_line_wave)).setChecked(voiceAnimType == Constants.VOICE_ANIM_TYPE_LINE_WAVE));
            menuItem = MenuItem.createRadioMenuItem(mContext.getString(R.string.setup_item_voice_anim), R.drawable.ic_anim, radioItems)
                    .setOnValueChangeListener((itemView, value) -> {
                        LogUtils.info(TAG, "voice animType: " + value);
                        SPManager.getInstance().putInt(mContext, "voiceAnimType", value);
                        RxBus.getInstance().post(new CommonEvent.VoiceAnimationChangedEvent(value));
                    });
            menuItems.add(menuItem);
        }

        // The reset and clear rows only open a confirmation; the actual work starts from the
        // confirm dialog's positive button.
        menuItem = MenuItem.createTextItem(mContext.getString(R.string.setup_item_reset_resource), R.drawable.ic_reset)
                .setOnClickListener(itemView -> {
                    showResetResourceConfirmDialog();
                });
        menuItems.add(menuItem);

        menuItem = MenuItem.createTextItem(mContext.getString(R.string.setup_item_clear_data), R.drawable.ic_delete)
                .setOnClickListener(itemView -> {
                    showClearDataConfirmDialog();
                });
        menuItems.add(menuItem);

        // The third argument shows the current version name on the row. A click starts the update
        // and closes this panel.
        menuItem = MenuItem.createTextItem(mContext.getString(R.string.setup_item_update_app), R.drawable.ic_download, ApplicationUtils.getVersionName(mContext))
                .setOnClickListener(itemView -> {
                    AppUpdateManager.getInstance(mContext).updateApp();
                    closeDialog();
                });
        menuItems.add(menuItem);

        MenuItemAdapter menuItemAdapter = new MenuItemAdapter(menuItems);
        mSetupListView.setAdapter(menuItemAdapter);

        // A row click is passed to the item's own performClick, so clicking anywhere on the row
        // acts like the item's listener. The null check skips positions that have no item.
        mSetupListView.setOnItemClickListener((parent, view, position, id) -> {
            MenuItem item = (MenuItem) mSetupListView.getItemAtPosition(position);
            if (item != null) {
                item.performClick();
            }
        });
    }

    /**
     * A new confirm dialog is built each time the previous one is no longer showing.
     */
    private void showClearDataConfirmDialog() {
        if (mClearDataConfirmDialog != null && mClearDataConfirmDialog.isShowing()) {
            return;
        }

        mClearDataConfirmDialog = new ConfirmDialog(mContext, R.style.ConfirmDialogLightStyle,
                ConfirmDialog.Theme.LIGHT, ConfirmDialog.MessageType.WARN,
                mContext.getString(R.string.title_clear_data),
                mContext.getString(R.string.msg_clear_data));
        // clearData returns as soon as its subscription is set up, so the confirm dialog closes
        // while the deletion is still running in the background.
        mClearDataConfirmDialog.setPositiveClickListener(v -> {
            clearData();
            closeClearDataConfirmDialog();
        });
        Window dialogWindow = mClearDataConfirmDialog.getWindow();
        // requireNonNull throws a NullPointerException if the confirm dialog has no window,
        // instead of showing it with the default window type.
        Objects.requireNonNull(dialogWindow).setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        mClearDataConfirmDialog.show();
    }

    private void closeClearDataConfirmDialog() {
        if (mClearDataConfirmDialog != null && mClearDataConfirmDialog.isShowing()) {
            mClearDataConfirmDialog.dismiss();
        }
    }

    private void showResetResourceConfirmDialog() {
        if (mResetResourceConfirmDialog != null && mResetResourceConfirmDialog.isShowing()) {
            return;
        }

        mResetResourceConfirmDialog = new ConfirmDialog(mContext, R.style.ConfirmDialogLightStyle,
                ConfirmDialog.Theme.LIGHT, ConfirmDialog.MessageType.WARN,
                mContext.getString(R.string.title_reset_resource),
                mContext.getString(R.string.msg_reset_resource));
        // The order is the reverse of clear data: the confirm dialog is closed before
        // resetResource opens the progress dialog.
        mResetResourceConfirmDialog.setPositiveClickListener(v -> {
            closeResetResourceConfirmDialog();
            resetResource();
        });
        Window dialogWindow = mResetResourceConfirmDialog.getWindow();
        Objects.requireNonNull(dialogWindow).setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        mResetResourceConfirmDialog.show();
    }

    private void closeResetResourceConfirmDialog() {
        if (mResetResourceConfirmDialog != null && mResetResourceConfirmDialog.isShowing()) {
            mResetResourceConfirmDialog.dismiss();
        }
    }

    private void showProgressDialog(String msg) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        // Not cancelable, so the back key cannot close it while files are being copied. If the
        // dialog has no window it is never shown; dismissProgressDialog then finds it not showing
        // and does nothing.
        mProgressDialog = new ProgressDialog(mContext.getApplicationContext(), R.style.ProgressDialogStyle, msg);
        mProgressDialog.setCancelable(false);
        Window dialogWindow = mProgressDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            mProgressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Deletes on the io thread and emits once with no onComplete. On success it dismisses, which
     * disposes this subscription, then restarts the process. On error it logs, dismisses and also
     * restarts the process.
     */
    private void clearData() {
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // 清除应用内部存储空间的数据
            File dataDir = new File("/data/data/" + mContext.getPackageName());
            FileUtils.deleteFiles(dataDir);
            LogUtils.info(TAG, "Clear data end......");

            // 清除外部存储缓存数据
            File cacheDir = mContext.getExternalCacheDir();
            FileUtils.deleteFiles(cacheDir);
            LogUtils.info(TAG, "Clear cache end......");

            // 删除存储在外部存储设备上的自定义资源目录
            File ivwDir = new File(Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw");
            FileUtils.deleteFiles(ivwDir);
            LogUtils.info(TAG, "Clear custom dir end......");

            // Only true is ever emitted, so on this path the success toast is always shown.
            emitter.onNext(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result) {
                        CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_clear_data_success);
                    }
                    dismiss();
                    restartApp();
                }, error -> {
                    LogUtils.error(TAG, "Clear data error", error);
                    dismiss();
                    restartApp();
                }));
    }

    private void resetResource() {
        // The progress dialog is shown on the calling main thread before the copy is subscribed,
        // and both result handlers dismiss it before showing a toast. Success also posts a
        // RestartAIUIEvent; a false result and an error both show the same error toast.
        showProgressDialog(mContext.getString(R.string.msg_reseting_resource));
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // 重新拷贝资源文件
            boolean result = copyResourceFiles(mContext.getAssets());
            LogUtils.info(TAG, "Copy resource files result: " + result);
            // Exceptions that escape copyResourceFiles reach the error handler below, because
            // Observable.create passes exceptions thrown in its lambda to onError.
            emitter.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissProgressDialog();
                    if (result) {
                        CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_reset_resource_success);
                        RxBus.getInstance().post(new CommonEvent.RestartAIUIEvent());
                    } else {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_reset_resource_error);
                    }
                }, error -> {
                    dismissProgressDialog();
                    CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_reset_resource_error);
                    LogUtils.error(TAG, "Reset resource error", error);
                }));
    }

    /**
     * Copies four assets into GalralorAssistant/ivw on external storage, in this order: hlw_bc.cfg,
     * res_bc.bin, hlw_mk.cfg, res_mk.bin. Each target is deleted before copying. It stops at the
     * first failure and returns true only if all four succeeded. Files copied before a failure
     * stay in place. For example, if res_bc.bin fails, the new hlw_bc.cfg stays, res_bc.bin is
     * deleted and the mk files are left untouched.
     */
    private boolean copyResourceFiles(AssetManager assetManager) {
        // One flag is reused for all four steps, so it always holds the latest step's result. Once
        // the first three steps succeed, the returned value is the result of the res_mk.bin copy.
        boolean resultBc = false;

        File outFile = null;

        try {
            outFile = new File(Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw", "hlw_bc.cfg");
            if (outFile.exists()) {
                boolean delResult = outFile.delete();
                LogUtils.debug(TAG, "Delete hlw bc file result: " + delResult);
            }
            InputStream assetFileIn = assetManager.open("cfg/hlw_bc.cfg");
            resultBc = FileUtils.copyFile(assetFileIn, outFile);
            LogUtils.info(TAG, "Copy hlw bc file result: " + resultBc);
        } catch (IOException e) {
            LogUtils.error(TAG, "Copy hlw bc file error, msg: " + e.getMessage());
            // On a failed copy, any partly written target is deleted so that an incomplete file is
            // not left behind.
            if (outFile != null && outFile.exists()) {
                boolean delResult = outFile.delete();
                LogUtils.debug(TAG, "Copy hlw bc file error, so delete temp file, delResuslt: " + delResult);
            }
        }

        // A false result from copyFile stops the sequence here just as an IOException does.
        if (!resultBc) {
            return false;
        }

        try {
            outFile = new File(Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw", "res_bc.bin");

            if (outFile.exists()) {
                boolean delResult = outFile.delete();
                LogUtils.debug(TAG, "Delete res bc file result: " + delResult);
            }
            InputStream assetFileIn = assetManager.open("cfg/res_bc.bin");
            resultBc = FileUtils.copyFile(assetFileIn, outFile);
            LogUtils.info(TAG, "Copy res bc file result: " + resultBc);
        } catch (IOException e) {
            LogUtils.error(TAG, "Copy res bc file error, msg: " + e.getMessage());
            if (outFile != null && outFile.exists()) {
                boolean delResult = outFile.delete();
                LogUtils.debug(TAG, "Copy res bc file error, so delete temp file, delResuslt: " + delResult);
            }
        }

        if (!resultBc) {
            return false;
        }

        try {
            outFile = new File(Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw", "hlw_mk.cfg");
            if (outFile.exists()) {
                boolean delResult = outFile.delete();
                LogUtils.debug(TAG, "Delete hlw mk file result: " + delResult);
            }
            InputStream assetFileIn = assetManager.open("cfg/hlw_mk.cfg");
            resultBc = FileUtils.copyFile(assetFileIn, outFile);
            LogUtils.info(TAG, "Copy hlw mk file result: " + resultBc);
        } catch (IOException e) {
            LogUtils.error(TAG, "Copy hlw mk file error, msg: " + e.getMessage());
            if (outFile != null && outFile.exists()) {
                boolean delResult = outFile.delete();
                LogUtils.debug(TAG, "Copy hlw mk file error, so delete temp file, delResuslt: " + delResult);
            }
        }

        if (!resultBc) {
            return false;
        }

        try {
            outFile = new File(Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw", "res_mk.bin");
            if (outFile.exists()) {
                boolean delResult = outFile.delete();
                LogUtils.debug(TAG, "Delete res mk file result: " + delResult);
            }
            InputStream assetFileIn = assetManager.open("cfg/res_mk.bin");
            resultBc = FileUtils.copyFile(assetFileIn, outFile);
            LogUtils.info(TAG, "Copy res mk file result: " + resultBc);
        } catch (Exception e) {
            LogUtils.error(TAG, "Copy res mk file error, msg: " + e.getMessage());
            if (outFile != null && outFile.exists()) {
                boolean delResult = outFile.delete();
                LogUtils.debug(TAG, "Copy res mk file error, so delete temp file, delResuslt: " + delResult);
            }
        }

        return resultBc;
    }

    private void restartApp() {
        // getLaunchIntentForPackage returns null when the package has no launcher activity. In
        // that case the process is killed without a relaunch.
        Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(launchIntent);
        }
        // Kills the current process right after the launch request has been handed to the system,
        // so no code after this call runs.
        Process.killProcess(Process.myPid());
    }

    /**
     * Bound to the cancel icon through the view binding; the update row also calls it.
     */
    @OnClick(R.id.iv_cancel)
    public void closeDialog() {
        dismiss();
    }

    @Override
    protected void setupFullscreen() {
        // requestWindowFeature must run before setContentView, which is why onCreate calls this
        // method first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Hides the navigation and status bars and lays the content out behind them. The
            // immersive flag keeps the bars hidden until the user swipes from an edge.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    protected void hideNavigationBar() {
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Disposing after super.dismiss cancels every pending reset or clear subscription. A reset
     * that is still copying when the panel closes has its result and error handlers skipped, so
     * neither a toast nor dismissProgressDialog runs for it. The isDisposed check makes repeated
     * dismiss calls do nothing extra.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

}
