/*
 * Runs an Android service that other apps bind to in order to fetch two binder interfaces by their
 * interface class names: one that stores each package's command observer, MP command observer and
 * init callback, and one that clients call into. Registrations live in three synchronized maps
 * keyed by package name; the maps are created in onCreate before the event subscriptions that read
 * them. Each CommandEvent and MP dispatch event posted on RxBus is sent to every observer
 * registered at that moment. MP commands sent by clients go the other way, onto RxBus as response
 * events. The service restarts sticky, and start intents can make it log its maps or stop itself.
 */
package com.galralor.lancy.assistant.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.ai.dto.MPCommandDTO;
import com.galralor.lancy.ai.sdk.IACommandObserver;
import com.galralor.lancy.ai.sdk.IAInitCallback;
import com.galralor.lancy.ai.sdk.IAMPCommandObserver;
import com.galralor.lancy.ai.sdk.IAServerBinderManager;
import com.galralor.lancy.ai.sdk.IAServerCalled;
import com.galralor.lancy.ai.sdk.IAServerFeedback;
import com.galralor.lancy.assistant.event.CommandEvent;
import com.galralor.lancy.assistant.event.MPCommandEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 服务器端Binder管理服务
 */
public class ServerBinderManagerService extends Service {
    private static final String                 TAG                                     = ServerBinderManagerService.class.getSimpleName();
    private static final boolean                DEBUG                                   = false;
    /**
     * Both actions are read in onStartCommand, so they arrive through startService rather than
     * binding.
     */
    private static final String                 ACTION_SERVER_BINDER_MANAGER_PRINT      = "com.galralor.action.SERVER_BINDER_MANAGER_PRINT";
    private static final String                 ACTION_STOP_SERVER_BINDER_MANAGER_SERVICE = "com.galralor.action.STOP_SERVER_BINDER_MANAGER_SERVICE";
    /**
     * The only bind action that onBind answers with a binder.
     */
    private static final String                 ACTION_CLIENT_BIND                      = "com.galralor.action.LAIUI_CLIENT_BIND";

    /**
     * Keyed by package name, so a second registration from the same package replaces the first.
     * These fields stay null until init() runs in onCreate.
     */
    private Map<String, IACommandObserver>      mCommandObserverMap;
    private Map<String, IAMPCommandObserver>    mMPCommandObserverMap;
    private Map<String, IAInitCallback>         mInitCallbackMap;

    /**
     * Handed out by queryBinder for the IAServerFeedback class name. Each method turns the raw
     * binder into a proxy with asInterface and stores it. For a null binder, asInterface yields
     * null, and that null gets stored.
     */
    private final IAServerFeedback.Stub mServerFeedbackBinder = new IAServerFeedback.Stub() {

        @Override
        public void subscribeCommand(String pkgName, IBinder binder) {
            LogUtils.debug(TAG, ">>>>>> subscribeCommand, key: " + pkgName);
            IACommandObserver observer = IACommandObserver.Stub.asInterface(binder);
            mCommandObserverMap.put(pkgName, observer);
        }

        @Override
        public void subscribeMPCommand(String pkgName, IBinder binder) {
            LogUtils.debug(TAG, ">>>>>> subscribeMPCommand, key: " + pkgName);
            IAMPCommandObserver observer = IAMPCommandObserver.Stub.asInterface(binder);
            mMPCommandObserverMap.put(pkgName, observer);
        }

        @Override
        public void setInitCallback(String pkgName, IBinder binder) {
            LogUtils.debug(TAG, ">>>>>> setInitCallback, key: " + pkgName);

            IAInitCallback callback = IAInitCallback.Stub.asInterface(binder);
            mInitCallbackMap.put(pkgName, callback);
        }
    };

    /**
     * Handed out by queryBinder for the IAServerCalled class name, and called on binder threads.
     */
    private final IAServerCalled.Stub mServerCalledBinder = new IAServerCalled.Stub() {

        // Reports onInitializing and then onSuccess on the stored callback, one straight after the
        // other. A client must call setInitCallback before init to get them. The method returns
        // true even when no callback is registered.
        @Override
        public boolean init(String pkgName) throws RemoteException {
           LogUtils.debug(TAG, "[" + pkgName + "] init.");

            if (mInitCallbackMap.containsKey(pkgName)) {
                IAInitCallback callback = mInitCallbackMap.get(pkgName);
                // An entry can hold null when a null binder was registered.
                if (callback != null) {
                    callback.onInitializing();
                    callback.onSuccess();
                }
            }

            return true;
        }

        // Removes the package from all three maps. It returns true even if the package was never
        // registered.
        @Override
        public boolean release(String pkgName) {
            LogUtils.debug(TAG, "[" + pkgName + "] release.");
            mInitCallbackMap.remove(pkgName);
            mCommandObserverMap.remove(pkgName);
            mMPCommandObserverMap.remove(pkgName);

            return true;
        }

        // Passes the text to a service in this app's own package, using action AIUI_PLAY_TTS and
        // the extra "ttsText". Null or empty text returns false and starts nothing.
        @Override
        public boolean playTTS(String tts) {
            LogUtils.debug(TAG, "tts: " + tts);

            if (TextUtils.isEmpty(tts)) {
                LogUtils.error(TAG, "playTTS fail, Empty tts.");
                return false;
            }

            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.setAction("com.galralor.action.AIUI_PLAY_TTS");
            intent.putExtra("ttsText", tts);
            startService(intent);

            return true;
        }

        // The JSON is not parsed here. It is posted as-is as a ResponseCommandEvent, and only null
        // or empty input is rejected.
        @Override
        public boolean sendMPCommand(String commandJson) {
            LogUtils.debug(TAG, "sendMPCommand, command: " + commandJson);

            if (TextUtils.isEmpty(commandJson)) {
                LogUtils.error(TAG, "sendMPCommand fail, Empty command.");
                return false;
            }

            RxBus.getInstance().post(new MPCommandEvent.ResponseCommandEvent(commandJson));
            return true;
        }

        @Override
        public boolean sendText(String text) {

            return true;
        }
    };

    /**
     * Returned from onBind. Clients use it to fetch the other two binders.
     */
    private final IAServerBinderManager.Stub mServerBinderManagerBinder = new IAServerBinderManager.Stub() {

        @Override
        public IBinder queryBinder(String name) {
            LogUtils.debug(TAG, "queryBinder, binder: " + name);
            if (TextUtils.isEmpty(name)) {
                LogUtils.error(TAG, "queryBinder, binder is empty...");
                return null;
            }
            // Names are matched against fully qualified interface class names. An empty or unknown
            // name returns null.
            if (IAServerFeedback.class.getName().equals(name)) {
                return mServerFeedbackBinder;
            } else if (IAServerCalled.class.getName().equals(name)) {
                return mServerCalledBinder;
            } else {
                return null;
            }
        }

        @Override
        public boolean setClientBinderManager(IBinder binder) throws RemoteException {
            return false;
        }
    };

    /**
     * init() must run before subscribeEvents(), because the RxBus handlers read the maps.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.verbose(TAG, "ServerBinderManagerService onCreate......");
        init();
        subscribeEvents();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.verbose(TAG, "ServerBinderManagerService onStartCommand, flags = " + flags + ", startId = " + startId);
        // On a sticky restart the intent can be null, so nothing is done then. Any action other
        // than the two known ones is only logged.
        if (intent != null) {
            String action = intent.getAction();
            LogUtils.debug(TAG, "Action: " + action);
            if (ACTION_SERVER_BINDER_MANAGER_PRINT.equals(action)) {
                LogUtils.debug(TAG, "********************************************************************");
                // The maps are created in onCreate, before this runs. The null checks only guard
                // the keySet calls.
                if (mInitCallbackMap != null) {
                    LogUtils.debug(TAG, "InitCallbackMap: " + mInitCallbackMap.keySet());
                }
                if (mCommandObserverMap != null) {
                    LogUtils.debug(TAG, "CommandObserverMap: " + mCommandObserverMap.keySet());
                }
                if (mMPCommandObserverMap != null) {
                    LogUtils.debug(TAG, "MPCommandObserverMap: " + mMPCommandObserverMap.keySet());
                }
                LogUtils.debug(TAG, "********************************************************************");
                LogUtils.debug(TAG, "           ");
            } else if (ACTION_STOP_SERVER_BINDER_MANAGER_SERVICE.equals(action)) {
                stopSelf();
            }
        }
        return Service.START_STICKY;
    }

    /**
     * The maps are wrapped as synchronized because binder threads write them while the RxBus
     * handlers read them.
     */
    private void init() {
        mCommandObserverMap = Collections.synchronizedMap(new HashMap<>());
        mMPCommandObserverMap = Collections.synchronizedMap(new HashMap<>());
        mInitCallbackMap = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Iterating a synchronized map's key set needs the map's own lock. The keys are copied under
     * that lock, so observers are called later without holding it. That way a put or release
     * during delivery does not break the iteration.
     */
    private static Set<String> snapshotKeys(Map<String, ?> map) {
        synchronized (map) {
            return new HashSet<>(map.keySet());
        }
    }

    private void subscribeEvents() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommandEvent.class,
                commandEvent -> {
                    String cmd = commandEvent.getCmd();
                    String data = commandEvent.getData();
                    LogUtils.debug(TAG, "Receive CommandEvent, cmd: " + cmd + ", data: " + data);
                    // Packages registered after the snapshot miss this event. For example, with
                    // keys {a, b} and b released mid-loop, get("b") returns null and b is skipped.
                    for (String pkgName : snapshotKeys(mCommandObserverMap)) {
                        IACommandObserver observer = mCommandObserverMap.get(pkgName);
                        if (observer != null) {
                            // A RemoteException from one observer ends the loop, so packages later
                            // in the snapshot miss this event. The error is then logged by the
                            // handler below.
                            observer.onCommand(cmd, data);
                        }
                    }
                }, throwable -> LogUtils.error(TAG, "Failed to handle CommandEvent", throwable)));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MPCommandEvent.DispatchCommandEvent.class,
                commandEvent -> {
                    MPCommandDTO command = commandEvent.getCommand();
                    LogUtils.debug(TAG, "Receive MPCommandEvent.DispatchCommandEvent, command: " + command);
                    for (String pkgName : snapshotKeys(mMPCommandObserverMap)) {
                        IAMPCommandObserver observer = mMPCommandObserverMap.get(pkgName);
                        if (observer != null) {
                            // The command is serialized again for each observer inside the loop.
                            // WriteMapNullValue writes null fields as explicit nulls instead of
                            // dropping them.
                            String commandJson = JSON.toJSONString(command, SerializerFeature.WriteMapNullValue);
                            observer.onMPCommand(commandJson);
                        }
                    }
                }, throwable -> LogUtils.error(TAG, "Failed to handle CommandEvent", throwable)));
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.debug(TAG, "onBind, action: " + (intent != null ? intent.getAction() : "Intent is null"));
        // Any other intent gets null, so only the client-bind action leads to a usable connection.
        if (intent != null && ACTION_CLIENT_BIND.equals(intent.getAction())) {
            return mServerBinderManagerBinder;
        } else {
            return null;
        }
    }

    /**
     * Sends the stop action as a start intent. If the service is not running, this creates it,
     * runs onCreate and then stops it.
     */
    public static void stop(Context context) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(ACTION_STOP_SERVER_BINDER_MANAGER_SERVICE);
        context.startService(intent);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.warn(TAG, "onLowMemory ***************************************************");
    }

    /**
     * Drops the RxBus subscriptions added under this service in subscribeEvents. The observer maps
     * are not cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.warn(TAG, "ServerBinderManager Service onDestroy......");
        RxBus.getInstance().unRegisterSubscribe(this);
    }
}
