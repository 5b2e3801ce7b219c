/*
 * Runs a background speech agent that listens for wake keywords and spoken requests, then turns
 * them into media, list, volume and app actions. On creation it checks the device and feature
 * gates, loads settings and keyword tables, starts a dedicated looper thread, and builds the agent
 * from asset config files on an io-to-main pipeline that ends by starting recording. The agent's
 * listener posts wakeup, result and error events as Messages to that looper's AIUIHandler, which
 * parses the JSON and dispatches either through the wakeup-keyword table or by NLP skill name to
 * helper managers; dialog work is passed back to the main-thread mHandler. Fields such as mAgent,
 * mAudioRecording, mCurrentState and the skill flags are read and written from the main thread,
 * the looper thread and RxBus callbacks. onDestroy cancels pending timers, unregisters receivers
 * and subscriptions, stops recording, destroys the agent and quits the looper.
 */
package com.galralor.lancy.assistant.service;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.LycooManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIConstant;
import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.galralor.common.helper.CustomToastManager;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.ApplicationUtils;
import com.galralor.common.util.CollectionUtils;
import com.galralor.common.util.DeviceUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.common.util.SystemPropertiesUtils;
import com.galralor.common.widget.CustomToast;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.aiui.WakeUpKey;
import com.galralor.lancy.assistant.constants.Constants;
import com.galralor.lancy.assistant.dialog.ProgressDialog;
import com.galralor.lancy.assistant.dialog.VoiceOpenDialog;
import com.galralor.lancy.assistant.event.CommonEvent;
import com.galralor.lancy.assistant.event.SkillEvent;
import com.galralor.lancy.assistant.helper.AIUIHelper;
import com.galralor.lancy.assistant.helper.AppManager;
import com.galralor.lancy.assistant.helper.CommonOperateManager;
import com.galralor.lancy.assistant.helper.DspManager;
import com.galralor.lancy.assistant.helper.IKTVManager;
import com.galralor.lancy.assistant.helper.ListManager;
import com.galralor.lancy.assistant.helper.MediaManager;
import com.galralor.lancy.assistant.helper.SPManager;
import com.galralor.lancy.assistant.helper.ScoreManager;
import com.galralor.lancy.assistant.helper.SystemManager;
import com.galralor.lancy.assistant.helper.TVLiveManager;
import com.galralor.lancy.assistant.helper.VODManager;
import com.galralor.lancy.assistant.util.AppUtils;
import com.galralor.lancy.assistant.util.CustomApplicationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A started service rather than a bound one: onBind returns null, and onStartCommand returns
 * START_STICKY so the system may recreate the service after killing it.
 */
public class AIUIService extends Service {
    private static final String TAG = AIUIService.class.getSimpleName();
    private static final boolean DEBUG = false;

    private static final boolean DEBUG_LSKTV = false;
    private static final boolean DEBUG_AIUI_SKILL = false;
    private static final boolean DEBUG_VOD_SKILL = false;
    private static final boolean DEBUG_WAKEUP_KEYS = false;
    private static final boolean DEBUG_COMMANDS = false;

    /**
     * Sentinel meaning that no error toast has been shown since the last wakeup; the EVENT_ERROR
     * branch compares incoming codes against mAIUIErrorCode to show the timeout toast once.
     */
    private static final int DEFAULT_AIUI_ERROR_CODE = -1;

    /**
     * Key into mSoundEffectMap for the sample played when a main keyword wakes the device.
     */
    private static final int SOUND_EFFECT_VOICE_OPEN = 1;

    /**
     * Values stored in PROP_AIUI_SERVICE_START; init treats the property's default of 0 as the
     * first start since it was last cleared.
     */
    private static final int AIUI_SERVICE_NOT_STARTED = 0;
    private static final int AIUI_SERVICE_STARTED = 1;

    /**
     * The stop and restart-record actions are handled in onStartCommand, while the start and stop
     * record actions are broadcasts handled by RecordBroadcastReceiver.
     */
    private static final String ACTION_STOP_AIUI_SERVICE = "com.galralor.action.STOP_AIUI_SERVICE";
    private static final String ACTION_RESTART_RECORD_AUDIO = "com.galralor.action.RESTART_RECORD_AUDIO";
    private static final String ACTION_START_RECORD_AUDIO = "com.galralor.action.START_RECORD_AUDIO";
    private static final String ACTION_STOP_RECORD_AUDIO = "com.galralor.action.STOP_RECORD_AUDIO";

    /**
     * This property has no persist. prefix, so on Android it does not survive a reboot; after each
     * boot, init treats the first service creation as a first start.
     */
    private static final String PROP_AIUI_SERVICE_START = "sys.galralor.aiui_service_start";
    /**
     * Persistent property; a value of 1 turns on verbose logging and printing of every agent
     * event.
     */
    private static final String PROP_DEBUG_AIUI_SERVICE = "persist.sys.debug_aiui_service";

    /**
     * Seconds to wait before restartRecord starts recording again after an error.
     */
    private static final int RESTART_RECORD_DELAY = 5;
    /**
     * Seconds to wait before restartAIUI rebuilds the agent.
     */
    private static final int RESTART_AIUI_DELAY = 5;

    /**
     * Message codes for mHandler, so that code running on AIUIThread can have the voice dialog
     * shown or dismissed on the main thread.
     */
    private static final int SHOW_VOICE_OPEN_DIALOG = 100;
    private static final int DISMISS_VOICE_OPEN_DIALOG = 101;

    private Context mContext;
    private LycooManager mGalralorManager;

    private boolean mLSKTVInstalled;
    private String mLSKTVPackageName;

    /**
     * Recreated on each show, so the current mVoiceAnimType is applied every time the dialog
     * appears.
     */
    private VoiceOpenDialog mVoiceOpenDialog;
    private Dialog mRestartAIUIServiceDialog;

    /**
     * Bound to AIUIThread's looper; assigned on that thread under the service's monitor and read
     * by the agent listener once waitForAIUIHandlerCreation has returned.
     */
    private AIUIHandler mAIUIHandler;
    private AIUIThread mAIUIThread;

    /**
     * Kept apart from mCompositeDisposable so that each delayed action can be cancelled on its own
     * before it is rescheduled.
     */
    private Disposable mRestartRecordDisposable;
    private Disposable mRestartAIUIDisposable;
    private Disposable mStartRecordDisposable;
    private Disposable mDebugLifeDisposable;

    /**
     * Holds the agent-creation pipelines and the restart-dialog timer. It is created in init, so
     * it stays null when onCreate stops early, and onStartCommand checks it before a restart.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Updated from EVENT_STATE callbacks; writeText and writeAudio compare it against
     * STATE_WORKING to decide whether a wakeup must be sent first.
     */
    private int mCurrentState = AIUIConstant.STATE_IDLE;
    /**
     * When false, handleWakeUpKeyword ignores every keyword command except the two that switch
     * this flag; the value is persisted under "offLineWakeUpEnable".
     */
    private boolean mOffLineWakeUpEnable;

    /**
     * Guards startRecordAudio and stopRecordAudio so that each sends its command once per
     * transition; destoryAIUIAgent also clears it.
     */
    private boolean mAudioRecording = false;

    /**
     * Keywords that mute the volume, show the voice dialog and play the open effect when heard.
     */
    private List<String> mMainKeywords;
    /**
     * Prefixes stripped from unrecognized utterance text before it is echoed back through TTS.
     */
    private List<String> mWakeUpKeyWords;
    private Map<String, WakeUpKey> mAIUIKeyMap;

    private boolean mVoiceEnable;
    private boolean mVolumeSkillEnable;
    private boolean mSoundSkillEnable;
    /**
     * Chooses between the VUI and LINE_WAVE animations in showVoiceOpenDialog; it is updated by
     * VoiceAnimationChangedEvent.
     */
    private int mVoiceAnimType;
    /**
     * True when the last wakeup keyword was a main keyword; the next EVENT_SLEEP then unmutes the
     * volume and dismisses the voice dialog.
     */
    private boolean mWakeUpByMK;

    private boolean mDebug;

    private AIUIAgent mAgent;

    private ActivityManager mActivityManager;
    private SoundPool mSoundPool;
    private BroadcastReceiver mRecordBroadcastReceiver;

    /**
     * Maps sound effect keys to the sample ids that SoundPool.load returns.
     */
    private Map<Integer, Integer> mSoundEffectMap;

    /**
     * Last error code that triggered a toast, or DEFAULT_AIUI_ERROR_CODE after a wakeup.
     */
    private int mAIUIErrorCode = DEFAULT_AIUI_ERROR_CODE;

    /**
     * Wakeup command table keyed by the keyword text, built from the assets config in
     * initWakeUpKeywords.
     */
    private Map<String, WakeUpKey> mWakeUpKeyMap;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients interact through startService intents and
        // broadcasts instead.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = getApplicationContext();
        // The debug property is read before anything else, so it also controls the banner logging
        // of this onCreate.
        mDebug = SystemPropertiesUtils.getInt(PROP_DEBUG_AIUI_SERVICE, 0) == 1;
        if (mDebug) {
            LogUtils.info(TAG, "AIUIService ******************************************************");
            LogUtils.info(TAG, "AIUIService onCreate......");
            LogUtils.info(TAG, "AIUIService ******************************************************");
            LogUtils.info(TAG, " ");
        } else {
            LogUtils.info(TAG, "AIUIService onCreate......");
        }

        // When the gate fails, stopSelf runs and init is skipped. mCompositeDisposable, the
        // receiver and the agent then stay null, and onDestroy and onStartCommand check each of
        // them.
        if (!CustomApplicationUtils.checkDevice(mContext) || !DeviceUtils.isDemandMediaByVoiceEnable()) {
            this.stopSelf();
            return;
        }

        // init must run before the receivers and subscriptions are set up, because their handlers
        // use the agent, the handler thread and mCompositeDisposable that init creates.
        init();
        registerReceivers();
        subscribeEvents();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.verbose(TAG, "AIUIService onStartCommand, flags = " + flags + ", startId = " + startId);
        if (intent != null) {
            String action = intent.getAction();
            LogUtils.debug(TAG, "==== Action: " + action);
            // A full rebuild: recording is stopped while the old agent can still receive the
            // command, the agent is destroyed, and then a new one is created asynchronously.
            if (ACTION_RESTART_RECORD_AUDIO.equals(action) && mCompositeDisposable != null) {
                stopRecordAudio();
                destoryAIUIAgent();
                createAIUIAgent();
            } else if (ACTION_STOP_AIUI_SERVICE.equals(action)) {
                stopSelf();
            } else if ("com.galralor.action.AIUI_PLAY_TTS".equals(action)) {
                String ttsText = intent.getStringExtra("ttsText");
                LogUtils.debug(TAG, "ttsText: " + ttsText);
                playTTS(ttsText);
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed; the intent it
        // then delivers may be null, which the check above allows for.
        return START_STICKY;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.warn(TAG, "onLowMemory ***************************************************");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.warn(TAG, "AIUI SERVICE onDestroy......");

        // Timers are disposed first, so that no pending restart or poll can recreate the agent or
        // restart recording after the teardown below.
        if (mDebugLifeDisposable != null && !mDebugLifeDisposable.isDisposed()) {
            mDebugLifeDisposable.dispose();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        if (mStartRecordDisposable != null) {
            mStartRecordDisposable.dispose();
        }
        if (mRestartRecordDisposable != null) {
            mRestartRecordDisposable.dispose();
        }
        if (mRestartAIUIDisposable != null) {
            mRestartAIUIDisposable.dispose();
        }
        // Removes every RxBus subscription registered under this service in subscribeEvents.
        RxBus.getInstance().unRegisterSubscribe(this);
        unregisterReceivers();
        // Stopping the recording before the agent is destroyed lets the stop command reach a live
        // agent.
        stopRecordAudio();
        if (mAgent != null) {
            mAgent.destroy();
        }
        if (mAIUIHandler != null) {
            // Quitting the looper makes Looper.loop return, so AIUIThread's run method finishes.
            mAIUIHandler.getLooper().quit();
        }
    }

    private void init() {
        mCompositeDisposable = new CompositeDisposable();
        mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

        // The package name comes from a resource and is compared with the foreground app for the
        // list.ope.order command.
        mLSKTVPackageName = mContext.getString(R.string.config_LSKTVPackageName);
        mLSKTVInstalled = ApplicationUtils.isAppInstalled(mContext, mLSKTVPackageName);

        mVoiceEnable = SPManager.getInstance().getBoolean(mContext, "voiceEnable", true);
        mVolumeSkillEnable = SPManager.getInstance().getBoolean(mContext, "volumeSkillEnable", true);
        // With no stored preference, the sound skill default comes from a system property, and
        // that property defaults to false.
        mSoundSkillEnable = SPManager.getInstance().getBoolean(mContext, "SoundSkillEnable", SystemPropertiesUtils.getBoolean("persist.sys.xyzs.sound_enable", false));
        mVoiceAnimType = SPManager.getInstance().getInt(mContext, "voiceAnimType", Constants.VOICE_ANIM_TYPE_DEFAULT);

        if (mDebug) {
            LogUtils.debug(TAG, "******** ******** ******** ******** ******** ******** ******** ******** ");
            LogUtils.debug(TAG, "******** LSKTVInstalled: " + mLSKTVInstalled);
            LogUtils.debug(TAG, "******** VoiceEnable: " + mVoiceEnable);
            LogUtils.debug(TAG, "******** VolumeSkillEnable: " + mVolumeSkillEnable);
            LogUtils.debug(TAG, "******** SoundSkillEnable: " + mSoundSkillEnable);
            LogUtils.debug(TAG, "******** VoiceAnimType: " + mVoiceAnimType);
            LogUtils.debug(TAG, "******** ******** ******** ******** ******** ******** ******** ******** ");
        }

        // Example: after a reboot the property is unset and reads as 0, so offline wakeup is
        // forced on (persisted, with a toast) and the property is set to 1. A later recreation in
        // the same boot reads 1 and loads the stored preference instead.
        int aiuiServiceStarted = SystemPropertiesUtils.getInt(PROP_AIUI_SERVICE_START, AIUI_SERVICE_NOT_STARTED);
        LogUtils.debug(TAG, "aiuiServiceStarted = " + aiuiServiceStarted);
        if (aiuiServiceStarted == AIUI_SERVICE_NOT_STARTED) {
            switchOffLineWakeUpEnable(true);
            // The property is written both through the platform manager, when that service exists,
            // and through SystemPropertiesUtils.
            if (getGalralorManager() != null) {
                getGalralorManager().setProperty(PROP_AIUI_SERVICE_START, String.valueOf(AIUI_SERVICE_STARTED));
            }
            SystemPropertiesUtils.set(mContext, PROP_AIUI_SERVICE_START, String.valueOf(AIUI_SERVICE_STARTED));
        } else {
            mOffLineWakeUpEnable = SPManager.getInstance().getBoolean(mContext, "offLineWakeUpEnable", true);
        }

        String[] mainKeywords = mContext.getResources().getStringArray(R.array.main_keywords);
        // Arrays.asList gives a fixed-size list backed by the resource array; the lists are only
        // read, with contains and iteration.
        mMainKeywords = Arrays.asList(mainKeywords);

        String[] wakeUpKeywords = mContext.getResources().getStringArray(R.array.wakeup_keywords);
        mWakeUpKeyWords = Arrays.asList(wakeUpKeywords);

        LogUtils.debug(TAG, "Main keywords: " + mMainKeywords);
        LogUtils.debug(TAG, "WakeUp keywords: " + mWakeUpKeyWords);

        // The thread must exist before the agent does, because the agent listener posts to
        // mAIUIHandler. createAIUIThread blocks until that handler is set.
        createAIUIThread();
        initWakeUpKeywords();
        initSoundEffect();
        createAIUIAgent();
    }

    private void initSoundEffect() {
        mSoundEffectMap = new HashMap<>();

        // From Lollipop on, the pool is built with alarm usage attributes; older releases use the
        // music stream constructor. Both allow at most 3 streams at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            mSoundPool = new SoundPool.Builder()
                    .setMaxStreams(3)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }

        if (mSoundPool != null) {
            // SoundPool.load returns a sample id straight away but loads asynchronously, so a play
            // call made before loading finishes may produce no sound.
            mSoundEffectMap.put(SOUND_EFFECT_VOICE_OPEN, mSoundPool.load(mContext, R.raw.lb_voice_open_2, 1));
        }
    }

    private void registerReceivers() {
        IntentFilter singleIntentFilter = new IntentFilter();
        singleIntentFilter.addAction(ACTION_STOP_RECORD_AUDIO);
        singleIntentFilter.addAction(ACTION_START_RECORD_AUDIO);

        mRecordBroadcastReceiver = new RecordBroadcastReceiver();
        // Registered without a Handler, so onReceive runs on the main thread.
        registerReceiver(mRecordBroadcastReceiver, singleIntentFilter);
    }

    private void unregisterReceivers() {
        if (mRecordBroadcastReceiver != null) {
            unregisterReceiver(mRecordBroadcastReceiver);
        }
    }

    /**
     * Each subscription is added under this service as the key, so unRegisterSubscribe(this) in
     * onDestroy removes all of them together.
     */
    private void subscribeEvents() {
        // VoiceStateChangedEvent
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.VoiceStateChangedEvent.class,
                voiceStateChangedEvent -> {
                    // Only the in-memory flag changes here; the stored preference that init reads
                    // is left to whoever posts the event.
                    mVoiceEnable = voiceStateChangedEvent.isEnable();
                    LogUtils.debug(TAG, "Voice state changed: " + mVoiceEnable);
                },
                throwable -> LogUtils.error(TAG, "Failed to handle CommonEvent.VoiceStateChangedEvent", throwable)
        ));

        // VolumeSkillStateChangedEvent
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                SkillEvent.VolumeSkillStateChangedEvent.class,
                volumeSkillStateChangedEvent -> {
                    mVolumeSkillEnable = volumeSkillStateChangedEvent.isEnable();
                    LogUtils.debug(TAG, "Volume skill state: " + mVolumeSkillEnable);
                },
                throwable -> LogUtils.error(TAG, "Failed to handle SkillEvent.VolumeSkillStateChangedEvent", throwable)
        ));

        // SoundSkillStateChangedEvent
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                SkillEvent.SoundSkillStateChangedEvent.class,
                soundSkillStateChangedEvent -> {
                    mSoundSkillEnable = soundSkillStateChangedEvent.isEnable();
                    LogUtils.debug(TAG, "Sound skill state: " + mSoundSkillEnable);
                },
                throwable -> LogUtils.error(TAG, "Failed to handle SkillEvent.SoundSkillStateChangedEvent", throwable)
        ));

        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(CommonEvent.VoiceAnimationChangedEvent.class,
                        voiceAnimationChangedEvent -> {
                            mVoiceAnimType = voiceAnimationChangedEvent.getVoiceAnimationType();
                            LogUtils.debug(TAG, "Voice animation type changed: " + mVoiceAnimType);
                        },
                        throwable -> LogUtils.error(TAG, "Failed to handle CommonEvent.VoiceAnimationChangedEvent", throwable)));

        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(CommonEvent.RestartAIUIEvent.class,
                        restartAIUIEvent -> {
                            LogUtils.info(TAG, "Do restart aiui service ......");
                            // The restart is shown in a system alert dialog while recording is
                            // stopped, the agent is destroyed and a new one is requested.
                            showRestartAIUIServiceDialog();
                            stopRecordAudio();
                            destoryAIUIAgent();
                            createAIUIAgent();
                            // After 3 seconds the dialog is dismissed and the success toast is
                            // shown, whatever the result of the asynchronous agent creation.
                            mCompositeDisposable.add(Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            aLong -> {
                                                dismissRestartAIUIServiceDialog();
                                                CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_restart_aiui_success);
                                            }, throwable1 -> LogUtils.error(TAG, "", throwable1)
                                    ));
                        },
                        throwable -> LogUtils.error(TAG, "Failed to handle CommonEvent.RestartAIUIEvent", throwable)));
    }

    /**
     * Loads a JSON array of WakeUpKey objects from assets into mWakeUpKeyMap. If the asset cannot
     * be opened, the map stays as it was (null on first use), and the lookups in
     * handleWakeUpKeyword then throw inside handleWakeUpEvent's try, which logs the error.
     */
    private void initWakeUpKeywords() {
        AssetManager assets = mContext.getResources().getAssets();

        String configName = "cfg/custom/aiui_wakeup_keywords.cfg";
        try (InputStream in = assets.open(configName)) {
            // The buffer is sized from available(), and a single read fills it.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String text = new String(buffer);
            List<WakeUpKey> wakeUpKeys = JSONObject.parseArray(text, WakeUpKey.class);

            mWakeUpKeyMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(wakeUpKeys)) {
                for (WakeUpKey wakeUpKey : wakeUpKeys) {
                    // When two entries share a key, the later entry replaces the earlier one.
                    mWakeUpKeyMap.put(wakeUpKey.getKey(), wakeUpKey);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void createAIUIThread() {
        mAIUIThread = new AIUIThread();
        mAIUIThread.start();
        // Blocks the calling thread, here the main thread during onCreate, until AIUIThread has
        // created its handler.
        waitForAIUIHandlerCreation();
    }

    private void waitForAIUIHandlerCreation() {
        synchronized (this) {
            // The loop re-checks the field after each wakeup, which covers spurious wakeups and a
            // notify arriving before wait. An interrupt is logged and the loop keeps waiting.
            while (mAIUIHandler == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Interrupted while waiting on AIUI handler.");
                }
            }
        }
    }

    /**
     * The params are read on an io thread and the agent is created on the main thread, replacing
     * any agent that an earlier creation left. If createAgent returns null, a
     * 2 second poll on the main thread starts recording the first time mAgent is non-null and then
     * disposes itself. Any earlier poll is disposed first, so only one runs at a time.
     */
    private void createAIUIAgent() {
        // 创建AIUI Agent
        mCompositeDisposable.add(Observable.create(emitter -> emitter.onNext(getAIUIParams())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                o -> {
                    // The MAC address, with "" as the fallback, is passed to the SDK as the "sn"
                    // system info before every agent creation.
                    String mac = DeviceUtils.getWritedMac(mContext, "");
                    LogUtils.debug(TAG, "==== ==== mac: " + mac);
                    AIUIAgent.setSystemInfo("sn", mac);

                    // An empty string here means that getAIUIParams failed; it is still passed to
                    // createAgent.
                    String params = (String) o;
                    // A pipeline started earlier may already have set mAgent, so recording is
                    // stopped and that agent destroyed before the new one is assigned.
                    stopRecordAudio();
                    destoryAIUIAgent();
                    mAgent = AIUIAgent.createAgent(mContext, params, mAIUIListener);
                    LogUtils.debug(TAG, "Create agent: " + mAgent);

                    if (mAgent == null) {
                        if (mStartRecordDisposable != null && !mStartRecordDisposable.isDisposed()) {
                            mStartRecordDisposable.dispose();
                        }
                        // The poll does not create an agent; it waits for another createAIUIAgent
                        // run, for example one started by a restart, to assign mAgent.
                        mStartRecordDisposable = Observable.interval(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        aLong -> {
                                            LogUtils.debug(TAG, "Check AIUI Agent");
                                            if (mAgent == null) {
                                                LogUtils.error(TAG, "AIUI agent is not initialized, so waitting...");
                                            } else {
                                                if (mStartRecordDisposable != null && !mStartRecordDisposable.isDisposed()) {
                                                    mStartRecordDisposable.dispose();
                                                }
                                                LogUtils.info(TAG, "Init AIUIAgent success!");
                                                startRecordAudio(false);
                                            }
                                        }, throwable1 -> LogUtils.error(TAG, "Handle startRecordAudio error", throwable1)
                                );
                    } else {
                        LogUtils.info(TAG, "Init AIUIAgent success!");
                        // mAudioRecording was cleared by destoryAIUIAgent above, so this start
                        // command is sent.
                        startRecordAudio(false);
                    }
                }, throwable -> LogUtils.error(TAG, "Init AIUIAgent error", throwable)
        ));
    }

    /**
     * Clears mAudioRecording without sending a stop command, so callers call stopRecordAudio first
     * while the agent is still alive.
     */
    private void destoryAIUIAgent() {
        mAudioRecording = false;

        if (null != mAgent) {
            mAgent.destroy();
            mAgent = null;
        }
    }

    /**
     * 获取配置文件
     */
    private String getAIUIParams() {
        // Runs on an io thread from createAIUIAgent. It picks an assets config file according to
        // where the wakeup resource files exist and returns its text, or "" when copying fails or
        // any exception is thrown.
        String params = "";

        try {
            AssetManager assetManager = mContext.getResources().getAssets();

            // The custom resource directory on external storage is created if it is missing; a
            // failed mkdirs is only logged.
            File custom_ivw_resource_dir = new File(Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw");
            if (!custom_ivw_resource_dir.exists()) {
                boolean mkdirs = custom_ivw_resource_dir.mkdirs();
                LogUtils.debug(TAG, "Make customDir result: " + mkdirs);
            }

            File system_ivw_resource_dir = new File("/system/media/aiui/ivw");

            String configFile = "cfg/aiui_bc_custom.cfg"; // 背景
            // Any wakeUpType other than WAKEUP_TYPE_BC takes the foreground (mk) branch below.
            int wakeUpType = SPManager.getInstance().getInt(mContext, "wakeUpType", Constants.WAKEUP_TYPE_DEFAULT);
            LogUtils.info(TAG, "wakeUpType: " + wakeUpType);
            // Background trace: if both res_bc.bin and hlw_bc.cfg are in the custom dir,
            // aiui_bc_custom.cfg is used. If not, and both are in the system dir, aiui_bc.cfg is
            // used. Otherwise they are copied from assets into the custom dir, aiui_bc_custom.cfg
            // is kept, and a failed copy returns "".
            if (wakeUpType == Constants.WAKEUP_TYPE_BC) { // 背景
                File resFile = new File(custom_ivw_resource_dir, "res_bc.bin");
                File cfgFile = new File(custom_ivw_resource_dir, "hlw_bc.cfg");
                if (!resFile.exists() || !cfgFile.exists()) {
                    File resFile2 = new File(system_ivw_resource_dir, "res_bc.bin");
                    File cfgFile2 = new File(system_ivw_resource_dir, "hlw_bc.cfg");
                    if (resFile2 != null && resFile2.exists() && cfgFile2 != null && cfgFile2.exists()) {
                        configFile = "cfg/aiui_bc.cfg";
                    } else {
                        boolean success = copyAIUIConfigFiles(assetManager, wakeUpType);
                        if (!success) {
                            return "";
                        }
                    }
                }
            } else { // 前景
                // Foreground trace: both mk files in the custom dir give aiui_mk_custom.cfg. Both
                // in the system dir give aiui_mk.cfg. Otherwise a successful copy from assets
                // gives aiui_mk_custom.cfg, and a failed copy returns "".
                File resFile = new File(custom_ivw_resource_dir, "res_mk.bin");
                File cfgFile = new File(custom_ivw_resource_dir, "hlw_mk.cfg");
                if (!resFile.exists() || !cfgFile.exists()) {
                    File resFile2 = new File(system_ivw_resource_dir, "res_mk.bin");
                    File cfgFile2 = new File(system_ivw_resource_dir, "hlw_mk.cfg");
                    if (resFile2 != null && resFile2.exists() && cfgFile2 != null && cfgFile2.exists()) {
                        configFile = "cfg/aiui_mk.cfg";
                    } else {
                        boolean success = copyAIUIConfigFiles(assetManager, wakeUpType);
                        if (!success) {
                            return "";
                        }
                        configFile = "cfg/aiui_mk_custom.cfg";
                    }
                } else {
                    configFile = "cfg/aiui_mk_custom.cfg";
                }
            }
            LogUtils.debug(TAG, "AIUI Params file: [" + configFile + "]");

            // 读取assets目录下的配置文件
            InputStream ais = assetManager.open(configFile);
            // As in initWakeUpKeywords, available() sizes the buffer for a single read of the
            // whole asset.
            byte[] buffer = new byte[ais.available()];
            ais.read(buffer);
            ais.close();

            params = new String(buffer);
        } catch (Exception e) {
            LogUtils.error(TAG, "getAIUIParams error, msg: " + e.getMessage());
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Copies the mode's cfg file and then its res file from assets into the custom ivw directory.
     * Both copies are attempted even if the first fails, and true is returned only when both
     * succeed.
     */
    private boolean copyAIUIConfigFiles(AssetManager assetManager, int wakeUpType) {
        InputStream inputStream;
        File file = null;

        boolean copyCfgResult = false;
        try {
            if (wakeUpType == Constants.WAKEUP_TYPE_BC) { // 背景
                inputStream = assetManager.open("cfg/hlw_bc.cfg");
                file = new File(Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw", "hlw_bc.cfg");
            } else { // 前景
                inputStream = assetManager.open("cfg/hlw_mk.cfg");
                file = new File(Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw", "hlw_mk.cfg");
            }
            copyCfgResult = copyFile(inputStream, file);
            LogUtils.info(TAG, "Copy [" + file.getPath() + "] result: " + copyCfgResult);
        } catch (Exception e) {
            e.printStackTrace();
            // Removes any partly written file; file still refers to the cfg target here, because
            // the exception happened in this first block.
            if (file != null && file.exists()) {
                boolean delResuslt = file.delete();
                LogUtils.debug(TAG, "Copy hlw_bc.cfg error, so delete temp file, delResuslt: " + delResuslt);
            }
        }

        boolean copyResResult = false;
        try {
            if (wakeUpType == Constants.WAKEUP_TYPE_BC) { // 背景
                inputStream = assetManager.open("cfg/res_bc.bin");
                file = new File(Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw", "res_bc.bin");
            } else { // 前景
                inputStream = assetManager.open("cfg/res_mk.bin");
                file = new File(Environment.getExternalStorageDirectory().getPath() + "/GalralorAssistant/ivw", "res_mk.bin");
            }
            copyResResult = copyFile(inputStream, file);
            LogUtils.info(TAG, "Copy [" + file.getPath() + "] result: " + copyResResult);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(TAG, "copyAIUIConfigFiles error");
            if (file != null && file.exists()) {
                boolean delResuslt = file.delete();
                LogUtils.debug(TAG, "Copy res_bc.bin error, so delete temp file, delResuslt: " + delResuslt);
            }
        }

        // Example: the cfg copy succeeds but the res asset fails to open, so the result is true &&
        // false, which is false, and getAIUIParams returns "".
        return copyCfgResult && copyResResult;
    }

    /**
     * Deletes any existing target, then streams the input to it in 1024-byte chunks. The given
     * input stream is closed here, so callers must not reuse it.
     */
    private boolean copyFile(InputStream inputStream, File file) {
        boolean copyResult = false;

        if (inputStream == null) {
            LogUtils.error(TAG, "Copy file error. FileInputStream is null");
            return false;
        }

        if (file.exists()) {
            boolean delResuslt = file.delete();
            LogUtils.debug(TAG, "[" + file.getPath() + "] has been exists, so delete firstlly, result: " + delResuslt);
        }

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int bufReadResult;
            while ((bufReadResult = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, bufReadResult);
            }
            // The streams are closed inside the try so that a failing close counts as a failed
            // copy; the finally block closes them again for the exception path.
            fileOutputStream.close();
            inputStream.close();
            copyResult = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // A failed copy removes the partial file, so a later getAIUIParams run does not find a
        // truncated resource and treat it as present.
        if (!copyResult && file.exists()) {
            boolean delResuslt = file.delete();
            LogUtils.debug(TAG, "Copy [" + file.getPath() + "] failed, so delete it, result: " + delResuslt);
        }

        return copyResult;
    }

    /**
     * Sends the start-record command once until stopRecordAudio or destoryAIUIAgent clears
     * mAudioRecording. The flag is set before sending, and sendMessage drops the message when
     * mAgent is null.
     */
    public void startRecordAudio(boolean wakeUp) {
        LogUtils.info(TAG, "startRecordAudio, Thread[" + Thread.currentThread().getName() + "], isRecording: " + mAudioRecording);
        LogUtils.debug(TAG, "******************************** AIUI agent： " + mAgent);
        if (!mAudioRecording) {
            mAudioRecording = true;

            // This wakeup goes straight to mAgent rather than through sendMessage, so mAgent must
            // be non-null when wakeUp is true.
            if (wakeUp) {
                // 7: 唤醒
                mAgent.sendMessage(new AIUIMessage(AIUIConstant.CMD_WAKEUP, 0, 0, "", null));
            }

            // The start parameters ask for 16 kHz audio and add the dwa option; the stop command
            // in stopRecordAudio sends the same parameters without it.
            StringBuilder params = new StringBuilder();
            params.append("data_type=audio");
            params.append(",sample_rate=16000");
            params.append(",dwa=wpgs");

            // 22: 开始录音
            AIUIMessage msg = new AIUIMessage(AIUIConstant.CMD_START_RECORD, 0, 0, params.toString(), null);

            sendMessage(msg);
        }
    }

    public void stopRecordAudio() {
        LogUtils.error(TAG, "stopRecordAudio, Thread[" + Thread.currentThread().getName() + "], isRecording: " + mAudioRecording);
        // Only a recording that this class started is stopped; while mAudioRecording is false, the
        // call sends nothing.
        if (mAudioRecording) {
            mAudioRecording = false;
            String params = "data_type=audio,sample_rate=16000";
            // 23: 停止录音
            sendMessage(new AIUIMessage(AIUIConstant.CMD_STOP_RECORD, 0, 0, params, null));
        }
    }

    /**
     * Sends text for understanding instead of audio, waking the agent first when the last reported
     * state is not STATE_WORKING. That wakeup goes straight to mAgent, so mAgent must be non-null.
     */
    public void writeText(String text) {
        // 非工作状态(3)时先唤醒
        if (mCurrentState != AIUIConstant.STATE_WORKING) {
            mAgent.sendMessage(new AIUIMessage(AIUIConstant.CMD_WAKEUP, 0, 0, "", null));
        }

        // The parameters mark the data as text and add a pers_param JSON object with appid and uid
        // fields built from literals.
        StringBuilder params = new StringBuilder();
        params.append("data_type=text");
        params.append(",pers_param={\"appid\":\"");
        params.append("\"");
        params.append(",\"uid\":\"");
        params.append("\"");
        params.append("}");
        // 2: 写入数据
        AIUIMessage msg = new AIUIMessage(AIUIConstant.CMD_WRITE, 0, 0, params.toString(), text.getBytes());
        sendMessage(msg);
    }

    /**
     * Null-safe gateway for agent commands; while no agent exists, messages are dropped silently.
     */
    private void sendMessage(AIUIMessage msg) {
        if (mAgent != null) {
            mAgent.sendMessage(msg);
        }
    }

    @Deprecated
    private void writeAudio(byte[] buffer) {
        // Blocks the calling thread for about 400 ms because of the two 200 ms sleeps around the
        // audio write.
        if (mCurrentState != AIUIConstant.STATE_WORKING) {
            LogUtils.error(TAG, "手动唤醒AIUI >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            mAgent.sendMessage(new AIUIMessage(AIUIConstant.CMD_WAKEUP, 0, 0, "", null));
        }

        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String params = "data_type=audio,sample_rate=16000";
        sendMessage(new AIUIMessage(AIUIConstant.CMD_WRITE, 0, 0, params, buffer));

        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        sendMessage(new AIUIMessage(3, 0, 0, params, null));
    }

    /**
     * Forwards the heavy events to mAIUIHandler, so JSON parsing and dispatch run on AIUIThread;
     * EVENT_STATE and EVENT_SLEEP are handled inline in the callback.
     */
    private final AIUIListener mAIUIListener = event -> {
        if (mDebug) {
            // 打印AIUI回调的event
            AIUIHelper.getInstance(mContext).printAIUIEvent(event);
        }
        switch (event.eventType) {
            case AIUIConstant.EVENT_WAKEUP: // 唤醒事件
                // Resetting the stored code means that the next timeout error after this wakeup
                // shows its toast again.
                mAIUIErrorCode = DEFAULT_AIUI_ERROR_CODE;
                Message.obtain(mAIUIHandler, AIUIConstant.EVENT_WAKEUP, event).sendToTarget();
                break;

            case AIUIConstant.EVENT_RESULT: // 结果事件
                Message.obtain(mAIUIHandler, AIUIConstant.EVENT_RESULT, event).sendToTarget();
                break;

            case AIUIConstant.EVENT_ERROR: // 错误事件
                LogUtils.error(TAG, "AIUI error, info: " + event.info + " , arg1: " + event.arg1
                        + " , arg2: " + event.arg2);

                if (event.arg1 == 10120) { // 会话超时状态
                    // Example: the first 10120 shows a toast and stores 10120, and repeated 10120
                    // errors stay silent until a wakeup resets the code. No 10120 error is
                    // forwarded to the handler.
                    if (mAIUIErrorCode != event.arg1) {// 会话超时只提示一次
                        mAIUIErrorCode = event.arg1;
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_aiui_error_timeout);
                    }
                } else {
                    Message.obtain(mAIUIHandler, AIUIConstant.EVENT_ERROR, event).sendToTarget();
                }
                break;

            case AIUIConstant.EVENT_STATE: // 状态事件
                // arg1 carries the new agent state, which writeText and writeAudio test.
                mCurrentState = event.arg1;
                break;

            case AIUIConstant.EVENT_SLEEP: // 休眠事件
                // Undoes what handleWakeUpKeyword did for a main keyword: the volume is unmuted
                // and the dialog dismissal is posted to the main-thread handler.
                if (mWakeUpByMK) { // 本地识别了主关键字
                    SystemManager.getInstance(mContext).setVolumeMute(false, false);
                    Message.obtain(AIUIService.this.mHandler, DISMISS_VOICE_OPEN_DIALOG).sendToTarget();
                }
                break;

            default:
                break;
        }
    };

    /**
     * Created on AIUIThread after Looper.prepare, so the default constructor binds it to that
     * thread's looper and every handleMessage call runs there.
     */
    private class AIUIHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AIUIConstant.EVENT_RESULT: // 结果事件
                    handleResultEvent((AIUIEvent) msg.obj);
                    break;

                case AIUIConstant.EVENT_WAKEUP: // 唤醒事件
                    handleWakeUpEvent((AIUIEvent) msg.obj);
                    break;

                case AIUIConstant.EVENT_ERROR: // 错误事件
                    // 错误码20006时重启录音
                    if (20006 == ((AIUIEvent) msg.obj).arg1) {
                        restartRecord();
                    }
                    break;

                default:
                    break;
            }
        }

        /**
         * Cancels any pending restart and schedules a full stop, destroy and create of the agent
         * RESTART_AIUI_DELAY seconds later on the main thread.
         */
        private void restartAIUI() {
            if (mRestartAIUIDisposable != null && !mRestartAIUIDisposable.isDisposed()) {
                mRestartAIUIDisposable.dispose();
            }
            mRestartAIUIDisposable = Observable.timer(RESTART_AIUI_DELAY, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                LogUtils.info(TAG, "Restart AIUI......");
                stopRecordAudio();
                destoryAIUIAgent();
                createAIUIAgent();
            }, throwable -> LogUtils.error(TAG, "Failed to restart AIUI", throwable));
        }

        /**
         * Stops recording now and schedules a start RESTART_RECORD_DELAY seconds later on the main
         * thread. A new error cancels the pending start, so errors at 0 s and 3 s lead to a single
         * start at 8 s.
         */
        private void restartRecord() {
            stopRecordAudio();

            if (mRestartRecordDisposable != null && !mRestartRecordDisposable.isDisposed()) {
                mRestartRecordDisposable.dispose();
            }
            mRestartRecordDisposable = Observable.timer(RESTART_RECORD_DELAY, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                LogUtils.info(TAG, "Restart Record......");
                startRecordAudio(false);
            }, throwable -> LogUtils.error(TAG, "Failed to restart Record", throwable));
        }

        /**
         * Extracts the wakeup keyword: info is JSON whose "ivw_result" field is itself a JSON
         * string holding "keyword". Any parse failure, or an exception thrown further down in
         * handleWakeUpKeyword, is caught and logged here.
         */
        private void handleWakeUpEvent(AIUIEvent event) {
            if (!mVoiceEnable) {
                LogUtils.warn(TAG, "Voice disabled.");
                return;
            }

            String info = event.info;
            LogUtils.debug(TAG, "EVENT_WAKEUP, info: " + info);
            if (TextUtils.isEmpty(info)) {
                return;
            }

            try {
                JSONObject infoJO = JSONObject.parseObject(info);
                String ivwResultText = infoJO.getString("ivw_result");
                infoJO = JSONObject.parseObject(ivwResultText);
                String originalKeyword = infoJO.getString("keyword");
                LogUtils.info(TAG, "wakeup keyword: [" + originalKeyword + "]");
                if (TextUtils.isEmpty(originalKeyword)) {
                    LogUtils.error(TAG, "Empty original keyword...");
                    return;
                }

                // Digits are removed before the table lookup, so a reported keyword such as "key2"
                // is looked up as "key".
                String keyword = originalKeyword.replaceAll("[0-9]", "");
                if (TextUtils.isEmpty(keyword)) {
                    LogUtils.error(TAG, "Empty keyword...");
                    return;
                }

                handleWakeUpKeyword(keyword);
            } catch (Exception e) {
                LogUtils.error(TAG, "Failed to parse wakeup event", e);
            }
        }

        /**
         * Follows info.data[0]: its params.sub must be "nlp", and content[0].cnt_id names the
         * entry in event.data whose UTF-8 bytes hold the JSON with the "intent" object. Results of
         * any other sub type, or without cnt_id, are ignored.
         */
        private void handleResultEvent(AIUIEvent event) {
            if (mDebug) {
                LogUtils.error(TAG, "******************************************************************************************");
                LogUtils.error(TAG, "* EVENT_RESULT, info: " + event.info);
                LogUtils.error(TAG, "* EVENT_RESULT, data: " + event.data);
                LogUtils.error(TAG, "EVENT_RESULT *****************************************************************************");
                LogUtils.error(TAG, "");
            }

            if (!mVoiceEnable) {
                LogUtils.warn(TAG, "Voice disabled.");
                return;
            }

            String info = event.info;
            if (TextUtils.isEmpty(info)) {
                return;
            }

            try {
                JSONObject infoJO = JSONObject.parseObject(info);
                JSONArray dataJA = infoJO.getJSONArray("data");
                JSONObject data0JO = dataJA.getJSONObject(0);

                String sub = data0JO.getJSONObject("params").getString("sub");
                if (!"nlp".equals(sub)) {
                    return;
                }

                JSONObject data0ContentJO = data0JO.getJSONArray("content").getJSONObject(0);

                if (!data0ContentJO.containsKey("cnt_id")) {
                    return;
                }
                String cntId = data0ContentJO.getString("cnt_id");

                byte[] bytes = event.data.getByteArray(cntId);
                // requireNonNull throws when the bundle has no bytes under cnt_id; the catch below
                // logs that as a parse failure.
                String text = new String(Objects.requireNonNull(bytes), StandardCharsets.UTF_8);
                JSONObject intentJO = JSONObject.parseObject(text).getJSONObject("intent");
                LogUtils.info(TAG, "intentJO: " + intentJO.toJSONString());
                // Intent objects with two or fewer fields are ignored, and rc 0 means the
                // utterance was understood.
                if (intentJO.size() > 2) {
                    int returnCode = intentJO.getIntValue("rc");
                    if (returnCode == 0) {
                        String service = intentJO.getString("service");
                        LogUtils.debug(TAG, "Target skill: " + service);
                        // The first matching branch wins. The endsWith branches test whether the
                        // constant ends with the service value, while the others require the
                        // strings to be equal; a service that matches no branch is ignored.
                        if ("OS7725707100.Media".endsWith(service)) {
                            MediaManager.getInstance(mContext).handleSkill(intentJO);
                        } else if ("OS7725707100.GalralorList".endsWith(service)) {
                            ListManager.getInstance(mContext).handleAIUIGalralorListSkill(intentJO);
                        } else if ("OS7725707100.IKTV".equals(service)) {
                            IKTVManager.getInstance(mContext).handleGalralorIKTVSkill(intentJO);
                        } else if ("OS7725707100.GalralorScore".equals(service)) {
                            ScoreManager.getInstance(mContext).handleGalralorScoreSkill(intentJO);
                        } else if ("OS7725707100.VolumeAdjust".equals(service)) {
                            handleGalralorVolumeAdjustSkill(intentJO);
                        } else if ("OS7725707100.GalralorCommonOpe".equals(service)) {
                            CommonOperateManager.getInstance(mContext).handleGalralorCommonOperateSkill(intentJO);
                        } else if ("OS7725707100.GalralorVOD".endsWith(service)) {
                            VODManager.getInstance(mContext).handleGalralorVODSkill(intentJO);
                        } else if ("OS7725707100.GalralorTVLive".endsWith(service)) {
                            TVLiveManager.getInstance(mContext).handleAIUIGalralorTVLiveSkill(intentJO);
                        } else if ("OS7725707100.GalralorApp".endsWith(service)) {
                            AppManager.getInstance(mContext).handleGalralorAppSkill(intentJO);
                        }
                    } else { // 无法识别
                        LogUtils.error(TAG, ">>>>>>>>>>>>>>>>>> 无法识别 <<<<<<<<<<<<<<<<<<<<<<<<");

                        String text1 = intentJO.getString("text");
                        if (TextUtils.isEmpty(text1)) {
                            return;
                        }

                        // Only the first listed wakeup keyword that prefixes the text is removed.
                        // Example: with "KW" in the list, "KWplay" becomes "play".
                        for (String wakeUpKey : mWakeUpKeyWords) {
                            if (text1.startsWith(wakeUpKey)) {
                                text1 = text1.substring(wakeUpKey.length());
                                break;
                            }
                        }

                        String msg;
                        // Empty or one-character remainders get the generic message, and longer
                        // ones are quoted back in the invalid-keyword message; either is spoken
                        // through the agent's TTS.
                        if (TextUtils.isEmpty(text1)) {
                            msg = getString(R.string.msg_recognize_error);
                        } else {
                            if (text1.length() == 1) {
                                msg = getString(R.string.msg_recognize_error);
                            } else {
                                msg = getString(R.string.msg_recognize_error_invalid_keyword, text1);
                            }
                        }

                        playTTS(msg);
                    }
                }
            } catch (Exception e) {
                LogUtils.error(TAG, "Failed to parse RESULT_EVENT", e);
            }
        }

        /**
         * Handles the volume skill, gated by mVolumeSkillEnable. It reads semantic[0].intent and
         * ignores empty or unknown intents.
         */
        private void handleGalralorVolumeAdjustSkill(JSONObject resultJO) {
            if (!isVolumeSkillEnable()) {
                LogUtils.error(TAG, "handleGalralorVolumeAdjustSkill error, Volume skill is not enable");
                return;
            }

            JSONArray semantic = resultJO.getJSONArray("semantic");
            JSONObject semantic0 = semantic.getJSONObject(0);
            String intent = semantic0.getString("intent");
            LogUtils.info(TAG, "intent: " + intent);
            if (TextUtils.isEmpty(intent)) {
                LogUtils.error(TAG, "Can't handle GalralorVolume skill, intent is empty");
                return;
            }

            switch (intent) {
                case "SET": // 设置音量, 如：设置音量40
                    JSONArray slots = semantic0.getJSONArray("slots");
                    // SET uses only the first slot, and only when it is named "index". Example:
                    // slots [{"name":"index","value":40}] call setVolume(40), while a missing
                    // value does nothing.
                    if (slots.size() > 0) {
                        JSONObject slot = slots.getJSONObject(0);
                        String name = slot.getString("name");
                        if ("index".equals(name)) {
                            Integer value = slot.getInteger("value");
                            if (value != null) {
                                SystemManager.getInstance(mContext).setVolume(value);
                            }
                        }
                    }
                    break;
                case "RAISE": // 提高音量, 如：提高10
                    SystemManager.getInstance(mContext).adjustVolume(AudioManager.ADJUST_RAISE);
                    break;
                case "LOWER": // 降低音量, 如：降低10
                    SystemManager.getInstance(mContext).adjustVolume(AudioManager.ADJUST_LOWER);
                    break;
                case "MUTE": // 设置静音
                    SystemManager.getInstance(mContext).setVolumeMute(true);
                    break;
                case "UNMUTE": // 取消静音
                    SystemManager.getInstance(mContext).setVolumeMute(false);
                    break;
                case "MAX": // 最大音量
                    SystemManager.getInstance(mContext).setVolumeMax();
                    break;
                case "MIN": // 最小音量
                    SystemManager.getInstance(mContext).setVolumeMin();
                    break;
            }
        }

        /**
         * Maps a digit-free wakeup keyword to its configured command and runs it. A main keyword
         * also mutes the volume, shows the voice dialog and plays the open sound, and this happens
         * before the table lookup, so it applies even when the keyword has no entry.
         */
        private void handleWakeUpKeyword(String keyword) {
            if (mMainKeywords.contains(keyword)) { // 本地识别主关键字
                mWakeUpByMK = true;
                SystemManager.getInstance(mContext).setVolumeMute(true, false);
                Message.obtain(mHandler, SHOW_VOICE_OPEN_DIALOG).sendToTarget();
                playVoiceOpenEffect();
            } else {
                mWakeUpByMK = false;
            }

            if (!mWakeUpKeyMap.containsKey(keyword)) {
                LogUtils.error(TAG, "Invalid keyword: [" + keyword + "]");
                return;
            }

            WakeUpKey wakeUpKey = mWakeUpKeyMap.get(keyword);
            if (wakeUpKey == null) {
                LogUtils.error(TAG, "WakeUpKey is null");
                return;
            }

            String cmd = wakeUpKey.getCmd();
            LogUtils.debug(TAG, "wakeup cmd: [" + cmd + "]");

            // The two switch commands are handled before the mOffLineWakeUpEnable check, so
            // offline wakeup can be turned back on while it is off.
            if ("function.start.offLineWakeUp".equals(cmd)) { // 开启关键字唤醒
                switchOffLineWakeUpEnable(true);
                return;
            } else if ("function.stop.offLineWakeUp".equals(cmd)) { // 关闭本地开关
                switchOffLineWakeUpEnable(false);
                return;
            }

            if (!mOffLineWakeUpEnable) { // 本地唤醒开关关闭时，除了打开关键字唤醒，其他关键字唤醒都不执行
                return;
            }

            // An unknown command is ignored. A null command makes the string switch throw
            // NullPointerException, which the catch in handleWakeUpEvent logs.
            switch (cmd) {
                case "function.sync.song":
                    IKTVManager.getInstance(mContext).handleSyncSongCmd();
                    break;
                case "function.update.song":
                    IKTVManager.getInstance(mContext).handleUpdateSongCmd();
                    break;
                case "function.launch.dsp":
                    AppManager.getInstance(mContext).handleLaunchDSPCmd();
                    break;
                case "function.launch.vod":
                    AppManager.getInstance(mContext).handleLaunchVODCmd();
                    break;
                case "function.launch.ktv":
                    AppManager.getInstance(mContext).handleLaunchKTVCmd();
                    break;
                case "function.launch.tvlive":
                    AppManager.getInstance(mContext).handleLaunchTvLiveCmd();
                    break;
                case "function.play.prevChannel":
                    TVLiveManager.getInstance(mContext).playPrev();
                    break;
                case "function.play.nextChannel":
                    TVLiveManager.getInstance(mContext).playNext();
                    break;
                case "function.enter.fullscreen":
                    CommonOperateManager.getInstance(mContext).handleEnterFullScreenCmd();
                    break;
                case "function.exit.fullscreen":
                    CommonOperateManager.getInstance(mContext).handleExitFullScreenCmd();
                    break;
                case "function.show.homePage":
                    CommonOperateManager.getInstance(mContext).handleShowHomePageCmd();
                    break;
                case "media.control.play":
                    MediaManager.getInstance(mContext).handlePlayCmd();
                    break;
                case "media.control.pause":
                    MediaManager.getInstance(mContext).handlePauseCmd();
                    break;
                case "media.control.restart":
                    MediaManager.getInstance(mContext).handleReplayCmd();
                    break;
                case "media.control.rewind":
                    MediaManager.getInstance(mContext).handleRewindCmd();
                    break;
                case "media.control.forward":
                    MediaManager.getInstance(mContext).handleForwardCmd();
                    break;
                case "media.control.prev":
                    MediaManager.getInstance(mContext).handlePrevCmd();
                    break;
                case "media.control.next":
                    MediaManager.getInstance(mContext).handleNextCmd();
                    break;
                case "media.control.voiceOff":
                    MediaManager.getInstance(mContext).handleAccompCmd();
                    break;
                case "media.control.voiceOn":
                    MediaManager.getInstance(mContext).handleOriginalCmd();
                    break;
                case "volume.adjust.up":
                    // Volume commands from keywords respect the same volume-skill flag as the NLP
                    // volume skill.
                    if (isVolumeSkillEnable()) {
                        SystemManager.getInstance(mContext).adjustVolume(AudioManager.ADJUST_RAISE);
                    }
                    break;
                case "volume.adjust.down":
                    if (isVolumeSkillEnable()) {
                        SystemManager.getInstance(mContext).adjustVolume(AudioManager.ADJUST_LOWER);
                    }
                    break;
                case "volume.adjust.max":
                    if (isVolumeSkillEnable()) {
                        SystemManager.getInstance(mContext).setVolumeMax();
                    }
                    break;
                case "volume.adjust.min":
                    if (isVolumeSkillEnable()) {
                        SystemManager.getInstance(mContext).setVolumeMin();
                    }
                    break;
                case "volume.adjust.mute":
                    if (isVolumeSkillEnable()) {
                        SystemManager.getInstance(mContext).setVolumeMute(true);
                    }
                    break;
                case "volume.adjust.unmute":
                    if (isVolumeSkillEnable()) {
                        SystemManager.getInstance(mContext).setVolumeMute(false);
                    }
                    break;
                case "list.ope.order": // 列表选择
                    // When the app named by mLSKTVPackageName is in the foreground, the selection
                    // is sent as that app's command from the entry's lsParam, and only if the app
                    // is installed and lsParam is set. Otherwise the entry's arg1 is passed to
                    // ListManager as a string.
                    if (mLSKTVPackageName.equals(ApplicationUtils.getTopAppPackageName(mActivityManager))) {
                        if (mLSKTVInstalled) {
                            if (mWakeUpKeyMap.get(keyword).getLsParam() != null) {
                                IKTVManager.getInstance(mContext).sendLSCmd(mWakeUpKeyMap.get(keyword).getLsParam().getAction(),
                                        mWakeUpKeyMap.get(keyword).getLsParam().getM0(), mWakeUpKeyMap.get(keyword).getLsParam().getM1());
                            }
                        }
                    } else {
                        ListManager.getInstance(mContext).handleSelectCmd(String.valueOf(mWakeUpKeyMap.get(keyword).getArg1()));
                    }
                    break;
                case "list.ope.prevPage":
                    ListManager.getInstance(mContext).handlePrevPageCmd();
                    break;
                case "list.ope.nextPage":
                    ListManager.getInstance(mContext).handleNextPageCmd();
                    break;
                case "function.scan.code":
                    IKTVManager.getInstance(mContext).handleScanCodeCmd();
                    break;
                case "list.ope.closePage":
                    ListManager.getInstance(mContext).handleClosePageCmd();
                    break;
                case "list.show.favorites":
                case "list.show.favoriteSong":
                    ListManager.getInstance(mContext).handleMyFavoritesCmd();
                    break;
                case "list.show.download":
                    ListManager.getInstance(mContext).handleMyDownloadCmd();
                    break;
                case "list.show.localSong":
                case "list.show.song":
                case "list.show.singer":
                case "list.show.newSong":
                case "list.show.finishedSong":
                case "list.show.tiktokSong":
                case "list.show.topic":
                case "list.show.frequentSong":
                case "list.show.language":
                case "list.show.orderSong":
                case "list.show.variety":
                case "list.show.hotSong":
                case "list.show.hotAndNewSong":
                    // These category commands are all passed on with the raw command string, so
                    // IKTVManager tells them apart.
                    IKTVManager.getInstance(mContext).handleOpenCategoryItemCmd(cmd);
                    break;
                case "function.play.promptTone":
                    if (mSoundSkillEnable) {
                        // arg1 of the wakeup entry selects which prompt tone to play; this happens
                        // only when the sound skill is enabled.
                        DspManager.getInstance().playPromptTone(wakeUpKey.getArg1());
                    }
                    break;
            }
        }
    }

    /**
     * Speaks text through the current agent. Empty or null text is ignored, and the message is
     * dropped when no agent exists.
     */
    private void playTTS(String text) {
        LogUtils.debug(TAG, "play tts: " + text);

        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Voice, speed, pitch and volume are fixed here; the last three are set to 50.
        String params = "vcn=x2_xiaojuan,speed=50,pitch=50,volume=50";
        // 27: TTS, arg1 1: 开始合成
        sendMessage(new AIUIMessage(27, 1, 0, params, text.getBytes(StandardCharsets.UTF_8)));
    }

    private void playVoiceOpenEffect() {
        if (mSoundPool != null) {
            Integer soundId = mSoundEffectMap.get(SOUND_EFFECT_VOICE_OPEN);
            if (soundId != null) {
                // Plays at full left and right volume, priority 1, with no loop and at normal
                // rate; nothing plays if the sample id is missing.
                mSoundPool.play(soundId, 1, 1, 1, 0, 1);
            }
        }
    }

    /**
     * Runs on the main thread through mHandler. A dialog that is already showing is kept,
     * otherwise a new non-cancelable dialog is built with the current animation type.
     */
    private void showVoiceOpenDialog() {
        if (mVoiceOpenDialog != null && mVoiceOpenDialog.isShowing()) {
            return;
        }
        mVoiceOpenDialog = new VoiceOpenDialog(mContext, R.style.VoiceOpenDialogStyle, mVoiceAnimType == Constants.VOICE_ANIM_TYPE_VUI ? VoiceOpenDialog.AnimType.VUI : VoiceOpenDialog.AnimType.LINE_WAVE);
        mVoiceOpenDialog.setCancelable(false);
        mVoiceOpenDialog.show();
    }

    private void dismissVoiceOpenDialog() {
        if (mVoiceOpenDialog != null && mVoiceOpenDialog.isShowing()) {
            mVoiceOpenDialog.dismiss();
        }
    }

    /**
     * Created while the service is being constructed on the main thread, so this Handler uses the
     * main looper; code on AIUIThread reaches the dialogs through it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_VOICE_OPEN_DIALOG:
                    showVoiceOpenDialog();
                    break;
                case DISMISS_VOICE_OPEN_DIALOG:
                    dismissVoiceOpenDialog();
                    break;
            }
        }
    };

    /**
     * Looked up lazily from the system service registry and cached; it can return null, which init
     * checks before use.
     */
    protected LycooManager getGalralorManager() {
        if (mGalralorManager == null) {
            mGalralorManager = (LycooManager) getSystemService("galralor");
        }
        return mGalralorManager;
    }

    /**
     * Uses a TYPE_SYSTEM_ALERT window so that a service context can display the dialog; it is
     * shown only when the dialog has a window.
     */
    private void showRestartAIUIServiceDialog() {
        if (mRestartAIUIServiceDialog != null && mRestartAIUIServiceDialog.isShowing()) {
            return;
        }
        mRestartAIUIServiceDialog = new ProgressDialog(mContext.getApplicationContext(), R.style.ProgressDialogStyle, mContext.getString(R.string.msg_restart_aiui));
        mRestartAIUIServiceDialog.setCancelable(false);
        Window window = mRestartAIUIServiceDialog.getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            mRestartAIUIServiceDialog.show();
        }
    }

    private void dismissRestartAIUIServiceDialog() {
        if (mRestartAIUIServiceDialog != null && mRestartAIUIServiceDialog.isShowing()) {
            mRestartAIUIServiceDialog.dismiss();
        }
    }

    /**
     * Sets the flag, persists it for the next init and shows a toast for the new state. It is
     * called from init on a first start and from the two keyword commands.
     */
    private void switchOffLineWakeUpEnable(boolean offLineWakeUpEnable) {
        mOffLineWakeUpEnable = offLineWakeUpEnable;
        SPManager.getInstance().putBoolean(mContext, "offLineWakeUpEnable", mOffLineWakeUpEnable);
        CustomToast.makeText(mContext, mOffLineWakeUpEnable ? R.string.msg_start_off_line_wakeup : R.string.msg_stop_off_line_wakeup, Toast.LENGTH_SHORT, CustomToast.MessageType.INFO).show();
    }

    /**
     * Public read of the flag that VolumeSkillStateChangedEvent keeps up to date.
     */
    public boolean isVolumeSkillEnable() {
        return mVolumeSkillEnable;
    }

    /**
     * Lets other components pause and resume recording without stopping the service; both paths go
     * through the mAudioRecording guard.
     */
    private final class RecordBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (ACTION_STOP_RECORD_AUDIO.equals(intent.getAction())) {
                    LogUtils.info(TAG, "Receive RecordBroadcastReceiver, ACTION_STOP_RECORD_AUDIO");
                    AIUIService.this.stopRecordAudio();
                } else if (ACTION_START_RECORD_AUDIO.equals(intent.getAction())) {
                    LogUtils.info(TAG, "Receive RecordBroadcastReceiver, ACTION_START_RECORD_AUDIO");
                    startRecordAudio(false);
                }
            }
        }
    }

    /**
     * Looper thread on which AIUIHandler processes agent events apart from the main thread.
     */
    private class AIUIThread extends Thread {

        AIUIThread() {
            super(AIUIThread.class.getName());
        }

        @Override
        public void run() {
            Looper.prepare();
            // The handler is published under the service's monitor and notify is called, which
            // releases waitForAIUIHandlerCreation; the loop then runs until onDestroy quits it.
            synchronized (AIUIService.this) {
                mAIUIHandler = new AIUIHandler();
                AIUIService.this.notify();
            }
            Looper.loop();
        }
    }

    /**
     * Sends an explicit, package-scoped ACTION_STOP_AIUI_SERVICE to onStartCommand, which calls
     * stopSelf. If the service is not running, startService creates it first.
     */
    public static void stop(Context context) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(ACTION_STOP_AIUI_SERVICE);
        context.startService(intent);
    }

    /**
     * Only when mDebug is set, opens the next channel from the list every 10 seconds through
     * AppUtils. Tick 0 opens the first entry and tick 14 the fifteenth; later ticks only log,
     * until onDestroy disposes the interval.
     */
    private void debugLife() {
        List<String> channelList = new ArrayList<>();
        channelList.add("CCTV-1综合");
        channelList.add("CCTV-2财经");
        channelList.add("CCTV-3综艺");
        channelList.add("CCTV-4中文国际");
        channelList.add("CCTV-5体育");
        channelList.add("CCTV-6电影");
        channelList.add("CCTV-7国防军事");
        channelList.add("CCTV-8电视剧");
        channelList.add("CCTV-9记录");
        channelList.add("CCTV-10科教");
        channelList.add("CCTV-11戏曲");
        channelList.add("CCTV-12社会与法");
        channelList.add("CCTV-13新闻");
        channelList.add("CCTV-14少儿");
        channelList.add("CCTV-15音乐");

        AtomicInteger i = new AtomicInteger();
        if (mDebug) {
            mDebugLifeDisposable = Observable.interval(10, TimeUnit.SECONDS).subscribe(aLong -> {
                LogUtils.debug(TAG, "AIUI SERVICE run " + aLong + " ==============================================");
                if (i.get() < channelList.size()) {
                    AppUtils.openASTVLive(mContext, channelList.get(i.get()));
                    i.getAndIncrement();
                }
            });
        }
    }
}
