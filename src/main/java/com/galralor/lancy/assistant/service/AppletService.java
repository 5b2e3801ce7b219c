/*
 * Keeps a WebSocket link between the device and a remote applet server, identified by the device's
 * uppercased MAC, and relays messages both ways. Connect, reconnect, close and send work is posted
 * as Handler messages to one dedicated Looper thread, which the client callbacks, a heartbeat
 * timer and a retry timer feed. A connectivity broadcast creates the client once an active network
 * exists and tears it down when none does; onClose arms a 60-second retry loop that onOpen
 * cancels. Bind and unbind pushes keep an in-memory map of remote clients mirrored to storage,
 * command pushes go to AppletManager, and local command responses go out only while that map is
 * non-empty.
 */
package com.galralor.lancy.assistant.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.DeviceUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.common.util.SystemPropertiesUtils;
import com.galralor.lancy.ai.dto.MPCommandDTO;
import com.galralor.lancy.assistant.applet.AppletCode;
import com.galralor.lancy.assistant.applet.AppletManager;
import com.galralor.lancy.assistant.applet.AppletMessage;
import com.galralor.lancy.assistant.applet.AppletWebSocketClient;
import com.galralor.lancy.assistant.entity.RemoteClient;
import com.galralor.lancy.assistant.event.MPCommandEvent;
import com.galralor.lancy.assistant.helper.CommonManager;
import com.galralor.lancy.assistant.helper.MPVoiceManager;
import com.galralor.lancy.assistant.util.CustomApplicationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

public class AppletService extends Service {
    private static final String TAG = AppletService.class.getSimpleName();
    private static final boolean DEBUG = false;
    /**
     * Setting this property to 1 only switches onCreate to a banner-style log; connection behavior
     * does not change.
     */
    private static final String PROP_DEBUG_WEBSOCKET_SERVICE = "persist.sys.debug_ws_service";

    // 10秒后开启定时器，30秒定时发送心跳包
    private static final long HEART_BEAT_INIT_DELAY = 10L;
    private static final long HEART_BEAT_PERIOD = 30L;
    // 发送Ping消息失败次数阈值
    private static final int HEART_BEAT_PING_THRESHOULD = 3;

    /**
     * Handler message codes; each maps to one method in WebSocketHandler, so socket operations run
     * one at a time on WebSocketThread.
     */
    private static final int MSG_SEND_MESSAGE_TO_SERVER = 100;
    private static final int MSG_CONNECT_SERVER = 200;
    private static final int MSG_RECONNECT_SERVER = 201;
    private static final int MSG_CLOSE_WEB_SOCKET = 202;
    /**
     * Retry period in seconds; with RECONNECT_SERVER_DELAY of 0 the first attempt fires right
     * after a close, then every 60 seconds until onOpen disposes the schedule.
     */
    private static final int RECONNECT_SERVER_PERIOD = 60;
    /**
     * Passed to take(), so the retry count is effectively unbounded.
     */
    private static final int RECONNECT_SERVER_TIMES = Integer.MAX_VALUE;
    private static final int RECONNECT_SERVER_DELAY = 0;
    private static final int CUSTOM_CLOSE_CODE = 3000;
    private static final boolean DEBUG_PING_PONG = false;

    /**
     * Tracks the last heartbeat event: a tick sets PING when it sends a ping, the pong callback
     * sets PONG, and startHeartBeat resets to IDAL. Only PING together with a high unanswered
     * count leads to a close.
     */
    private enum HeartBeatState {
        IDAL, // 空闲
        PING, // 已发送PING
        PONG, // 已接收到PONG
    }
    private Context mContext;
    /**
     * Null until an active network is seen and a MAC is available, and again after a discarding
     * close; each handler method checks it for null first.
     */
    private AppletWebSocketClient mSocketClient;
    private WebSocketThread mWebSocketThread;
    /**
     * Created on WebSocketThread; non-null once createSocketThread returns.
     */
    private WebSocketHandler mWebSocketHandler;
    private Disposable mHeartBeatDisposable;
    private Disposable mReconnectAppletServerDisposable;
    private HeartBeatState mHeartBeatState = HeartBeatState.IDAL;
    /**
     * Incremented for each ping sent and reset only when a PONG frame arrives.
     */
    private int mUnansweredPingCount = 0;
    /**
     * Counts retry ticks since the last open; used only in log output.
     */
    private int mReconnectServerTimes = 0;
    /**
     * Bound remote clients keyed by openId: filled by bind pushes, emptied on a new client's first
     * open, and used to gate outgoing command messages.
     */
    private Map<String, RemoteClient> mClients;
    private CompositeDisposable mCompositeDisposable;
    private NetworkChangeBroadcastReceiver mNetworkChangeBroadcastReceiver;
    /**
     * Set when a new client is created; that client's first onOpen consumes it to clear stale
     * bindings and send the handshake, so later reconnects of the same client skip that step.
     */
    private boolean mNeedToUnbindApplets;
    private boolean mDebug;

    /**
     * Bound to WebSocketThread's Looper because it is constructed there after Looper.prepare.
     * Messages are handled in order, so a blocking connect delays any close or send queued behind
     * it.
     */
    private class WebSocketHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CLOSE_WEB_SOCKET: {
                    // msg.obj carries the discardClient flag boxed by closeWebSocketClient.
                    closeSocket((Boolean) msg.obj);
                    break;
                }
                case MSG_CONNECT_SERVER: {
                    connectServer();
                    break;
                }
                case MSG_RECONNECT_SERVER: {
                    reconnectServer();
                    break;
                }
                case MSG_SEND_MESSAGE_TO_SERVER:
                    sendMessageToServer(msg.obj);
                    break;
                default:
                    break;
            }
        }

        /**
         * connectBlocking holds this thread until the handshake succeeds or fails, so later
         * messages wait for it.
         */
        private void connectServer() {
            LogUtils.verbose(TAG, "connectServer......");
            if (mSocketClient == null) {
                LogUtils.error(TAG, "Failed to connect server, WebSocket client is null");
                return;
            }
            try {
                mSocketClient.connectBlocking();
            } catch (Exception e) {
                LogUtils.error(TAG, "SocketClient connect server error, error msg: " + e.getMessage());
                e.printStackTrace();
                LogUtils.debug(TAG, "[connectServer]SocketClient state: " + mSocketClient.getReadyState());
                // Feeds the failure into the overridden onClose, which schedules the next connect
                // attempt. Without this call, one thrown connect would end the retry chain.
                mSocketClient.onClose(CloseFrame.ABNORMAL_CLOSE, "", false);
            }
        }

        /**
         * Same fallback as connectServer: a thrown attempt is fed into onClose so the retry
         * schedule stays alive.
         */
        private void reconnectServer() {
            LogUtils.verbose(TAG, "reconnectServer......");
            if (mSocketClient == null) {
                LogUtils.error(TAG, "Failed to connect server, WebSocket client is null");
                return;
            }
            try {
                mSocketClient.reconnectBlocking();
            } catch (Exception e) {
                LogUtils.error(TAG, "SocketClient reconnect server error, error msg: " + e.getMessage());
                e.printStackTrace();
                LogUtils.debug(TAG, "[reconnectServer]SocketClient state: " + mSocketClient.getReadyState());
                mSocketClient.onClose(CloseFrame.ABNORMAL_CLOSE, "", false);
            }
        }

        /**
         * closeConnection can run the client's onClose, which may arm the retry schedule;
         * disposing it afterwards, only when the client is discarded, leaves no retry running
         * against a dropped client. Without discard the schedule stays armed so the same client is
         * reconnected.
         */
        private void closeSocket(boolean discardClient) {
            LogUtils.verbose(TAG, "closeSocket......");
            if (mSocketClient == null) {
                LogUtils.error(TAG, "Failed to connect server, WebSocket client is null");
                return;
            }
            mSocketClient.closeConnection(CloseFrame.ABNORMAL_CLOSE, "");
            if (discardClient) {
                mSocketClient = null;
                disposeReconnect();
            }
            // Stops ticks so a closed socket receives no further pings or repeated close requests.
            stopHeartBeat();
        }

        /**
         * The checks repeat those in sendMessage because the message arrives here as an untyped
         * Object through msg.obj.
         */
        private void sendMessageToServer(Object message) {
            LogUtils.verbose(TAG, "sendMessageToServer......");
            if (message == null) {
                LogUtils.error(TAG, "Failed to Send message, message is null");
                return;
            }
            if (!(message instanceof AppletMessage)) {
                LogUtils.error(TAG, "Failed to Send message, message is invalid");
                return;
            }
            if (mSocketClient == null) {
                LogUtils.error(TAG, "Failed to Send message, WebSocket client is null");
                return;
            }
            // WriteMapNullValue keeps null fields as explicit JSON nulls instead of dropping them.
            String formatMsg = JSON.toJSONString(message, SerializerFeature.WriteMapNullValue);
            LogUtils.debug(TAG, "Socket is[" + mSocketClient.isOpen() + "], sendMessageToServer, formatMsg: " + formatMsg);
            // Openness is checked again because the socket may have closed between posting and
            // handling; in that case the message is dropped silently.
            if (mSocketClient.isOpen())
                mSocketClient.send(formatMsg);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mDebug = SystemPropertiesUtils.getInt(PROP_DEBUG_WEBSOCKET_SERVICE, 0) == 1;
        if (mDebug) {
            LogUtils.info(TAG, "AppletService ******************************************************");
            LogUtils.info(TAG, "AppletService onCreate......");
            LogUtils.info(TAG, "AppletService ******************************************************");
            LogUtils.info(TAG, " ");
        } else {
            LogUtils.info(TAG, "AppletService onCreate......");
        }
        // When the device check fails the service stops itself and none of the fields are set up,
        // which is why onDestroy checks each resource for null.
        boolean successed = CustomApplicationUtils.checkDevice(mContext);
        if (successed) {
            initData();
            // The thread and handler must exist before events are subscribed and the receiver is
            // registered, since both post to mWebSocketHandler.
            createSocketThread();
            subscribeEvents();
            registerReceivers();
        } else {
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.verbose(TAG, "AppletService onStartCommand, flags = " + flags + ", startId = " + startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initData() {
        mClients = new HashMap<String, RemoteClient>();
        mCompositeDisposable = new CompositeDisposable();
        MPVoiceManager.getInstance(mContext).init();
    }

    /**
     * Drives the client lifecycle: losing the active network discards the client and cancels
     * retries, and a later broadcast with an active network builds a new one. A broadcast while a
     * client already exists changes nothing, leaving recovery to the retry schedule.
     */
    private final class NetworkChangeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            LogUtils.debug(TAG, "network changed ......");
            if (activeNetwork == null) {
                LogUtils.warn(TAG, "network disconnected ......");
                closeWebSocketClient(true);
            } else {
                // Posting keeps the null check and the assignment of mSocketClient on the socket
                // thread, ordered after any close message queued before it.
                mWebSocketHandler.post(() -> {
                    if (mSocketClient == null) {
                        // Without a written MAC no client is made; the next connectivity broadcast
                        // tries again.
                        String clientMac = DeviceUtils.getWritedMac(mContext, "");
                        if (TextUtils.isEmpty(clientMac)) {
                            LogUtils.error(TAG, "Invalid device ******** ==========");
                            return;
                        }
                        mNeedToUnbindApplets = true;
                        // The uppercased MAC goes into the query string of the server URI.
                        createWebSocketClient(clientMac.toUpperCase());
                        connectAppletServer();
                    }
                });
            }
        }
    }

    private void registerReceivers() {
        IntentFilter connFilter = new IntentFilter();
        connFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mNetworkChangeBroadcastReceiver = new NetworkChangeBroadcastReceiver();
        registerReceiver(mNetworkChangeBroadcastReceiver, connFilter);
    }

    private void unregisterReceivers() {
        if (mNetworkChangeBroadcastReceiver != null) {
            unregisterReceiver(mNetworkChangeBroadcastReceiver);
        }
    }

    /**
     * Forwards command responses from the event bus to the server as COMMAND messages. A response
     * that is not valid MPCommandDTO JSON is dropped after printing the stack trace, and
     * sendMessage drops it when no applet is bound. The subscription is tied to this service and
     * removed in onDestroy.
     */
    private void subscribeEvents() {
        RxBus.getInstance().addDisposable(this,
            RxBus.getInstance()
                .registerSubscribe(
                    MPCommandEvent.ResponseCommandEvent.class,
                    (event) -> {
                        String command = event.getCommand();
                        if (!TextUtils.isEmpty(command)) {
                            try {
                                MPCommandDTO commandDTO = JSON.parseObject(command, MPCommandDTO.class);
                                if (commandDTO != null) {
                                    // 4: 用户指令
                                    AppletMessage<Object> message = new AppletMessage<>(AppletCode.COMMAND, commandDTO);
                                    sendMessage(message, true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    (error) -> {
                        LogUtils.error(TAG, "Failed to handle MPCommandEvent.ResponseCommandEvent", error);
                    }
                )
        );
    }

    /**
     * Blocks the calling thread until the handler exists, so posting to mWebSocketHandler is
     * possible as soon as this returns.
     */
    private void createSocketThread() {
        mWebSocketThread = new WebSocketThread();
        mWebSocketThread.start();
        waitForWebSocketHandlerCreation();
    }

    private class WebSocketThread extends Thread {
        public WebSocketThread() {
            super("WebSocketThread");
        }
        @Override
        public void run() {
            // Looper.prepare must come before the Handler constructor, which binds to the current
            // thread's Looper.
            Looper.prepare();
            // Creation and notify happen under the service's monitor, matching the wait in
            // waitForWebSocketHandlerCreation so the notify cannot be missed.
            synchronized (AppletService.this) {
                mWebSocketHandler = new WebSocketHandler();
                AppletService.this.notify();
            }
            Looper.loop();
        }
    }
    private void waitForWebSocketHandlerCreation() {
        synchronized (this) {
            // The loop re-checks the field to guard against spurious wakeups; an interrupt is
            // logged and the wait continues.
            while (mWebSocketHandler == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Interrupted while waiting on WebSocket handler.");
                }
            }
        }
    }

    /**
     * The anonymous client's callbacks usually run on the library's connection thread, whose name
     * is logged; onClose also runs on WebSocketThread when connectServer, reconnectServer or
     * closeSocket invokes it.
     */
    private void createWebSocketClient(String macAddress) {
        LogUtils.debug(TAG, "createWebSocket, mac: " + macAddress);
        mSocketClient = new AppletWebSocketClient(URI.create("wss://applet.vendor.example/client/ws/android?macAddress=" + macAddress)) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                LogUtils.info(TAG, "[" + Thread.currentThread().getName() + "]onOpen, status = " + handshakedata.getHttpStatus());
                if (mNeedToUnbindApplets) {
                    mNeedToUnbindApplets = false;
                    mClients.clear();
                    // Persisted bindings are cleared along with the map, so both start empty until
                    // new bind pushes arrive.
                    int count = CommonManager.getInstance(mContext).clearAppletRemoteClients();
                    LogUtils.debug(TAG, "Clear remote client, count " + count);
                    AppletMessage<Object> message = new AppletMessage<>(AppletCode.HAND_SHAKE);
                    // checkClients is false because the map was just emptied; with true the
                    // handshake would always be dropped.
                    AppletService.this.sendMessage(message, false);
                }
                startHeartBeat();
                // A successful open resets the retry counter and cancels the retry schedule.
                mReconnectServerTimes = 0;
                disposeReconnect();
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                LogUtils.error(TAG, "[" + Thread.currentThread().getName() + "]onClose, code = " + code
                    + ", reason: " + reason + ", remote: " + remote
                );
                // Stops pinging, then starts retrying unless a schedule already runs.
                stopHeartBeat();
                // One schedule at a time: a failed reconnect closes again while it runs.
                if (mReconnectAppletServerDisposable == null || mReconnectAppletServerDisposable.isDisposed()) {
                    // For a close at time T, attempts run at T, T+60s, T+120s and so on, each tick
                    // delivered on WebSocketThread's Looper so the ready-state check runs there.
                    mReconnectAppletServerDisposable = Observable.interval(RECONNECT_SERVER_DELAY,
                            RECONNECT_SERVER_PERIOD, TimeUnit.SECONDS).take(RECONNECT_SERVER_TIMES)
                            .observeOn(AndroidSchedulers.from(mWebSocketHandler.getLooper()))
                            .subscribe(times -> {
                                mReconnectServerTimes++;
                                reconnectAppletServerContinuously();
                            });
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtils.error(TAG, "[" + Thread.currentThread().getName() + "]onError, msg: " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onMessage(String message) {
                // Text frames go to the service's handleMessage on the callback thread.
                AppletService.this.handleMessage(message);
            }

            @Override
            public void onWebsocketPing(WebSocket conn, Framedata f) {
                // super still answers the ping; this override only adds a log line.
                super.onWebsocketPing(conn, f);
                LogUtils.warn(TAG, "onWebsocketPing **************************");
            }

            @Override
            public void onWebsocketPong(WebSocket conn, Framedata f) {
                super.onWebsocketPong(conn, f);
                // Only a PONG frame clears the unanswered count, which keeps the heartbeat tick
                // from closing the socket.
                if (f != null && f.getOpcode() != null && "PONG".equals(f.getOpcode().name())) {
                    mUnansweredPingCount = 0;
                    mHeartBeatState = HeartBeatState.PONG;
                }
            }
        };
        mSocketClient.setConnectionLostTimeout(20000);
    }

    /**
     * Posts the close so it runs on WebSocketThread after any queued connect or send;
     * discardClient true also drops the client and its retry schedule.
     */
    private void closeWebSocketClient(boolean discardClient) {
        Message.obtain(mWebSocketHandler, MSG_CLOSE_WEB_SOCKET, discardClient).sendToTarget();
    }

    /**
     * Reads the field on the caller's thread; a socket closing meanwhile is caught by the re-check
     * in sendMessageToServer.
     */
    private boolean isWebSocketClientOpen() {
        if (mSocketClient == null)
            return false;
        return mSocketClient.isOpen();
    }

    private void connectAppletServer() {
        Message.obtain(mWebSocketHandler, MSG_CONNECT_SERVER).sendToTarget();
    }

    private void reconnectAppletServer() {
        Message.obtain(mWebSocketHandler, MSG_RECONNECT_SERVER).sendToTarget();
    }

    /**
     * Uses connect for a client that has never connected and reconnect for a closed or closing
     * one, since a java-websocket client object can only be connected once and must be restarted
     * through reconnect. An open client is left alone, so a leftover tick does nothing.
     */
    private void reconnectAppletServerContinuously() {
        if (ReadyState.NOT_YET_CONNECTED == mSocketClient.getReadyState()) {
            LogUtils.debug(TAG, "************************* connect server times: " + mReconnectServerTimes);
            connectAppletServer();
        } else if (ReadyState.CLOSED == mSocketClient.getReadyState() || ReadyState.CLOSING == mSocketClient.getReadyState()) {
            LogUtils.debug(TAG, "************************* Reconnect server times: " + mReconnectServerTimes);
            reconnectAppletServer();
        } else {
            LogUtils.info(TAG, "WebSocketClient is open.");
        }
    }

    /**
     * Checks run on the caller's thread, then the message is queued to WebSocketThread.
     * checkClients true drops the message when no applet is bound, as for commands; false sends it
     * regardless, as for the handshake.
     */
    public void sendMessage(AppletMessage<Object> message, boolean checkClients) {
        if (message == null) {
            LogUtils.error(TAG, "Failed to Send message, message is null");
            return;
        }
        if (!isWebSocketClientOpen()) {
            LogUtils.error(TAG, "Failed to Send message, WebSocket is closed");
            return;
        }
        if (checkClients && mClients.isEmpty()) {
            LogUtils.warn(TAG, "There is no applet binded, so it's unneccessary to send msg to applet server");
            return;
        }
        Message.obtain(mWebSocketHandler, MSG_SEND_MESSAGE_TO_SERVER, message).sendToTarget();
    }

    /**
     * Parses the frame as an AppletMessage with string content and dispatches on its code; each
     * handler parses that content a second time into its own type. Malformed JSON, a missing code
     * or an unknown code end with a log line or no action.
     */
    private void handleMessage(String message) {
        LogUtils.debug(TAG, "handleMessage, message: " + message);
        if (TextUtils.isEmpty(message)) {
            LogUtils.error(TAG, "Failed to handle message, message is empty.");
            return;
        }
        AppletMessage<String> appletMessage = null;
        try {
            // The TypeReference keeps the generic String type so getContent yields a String for
            // the handlers to parse.
            appletMessage = JSON.parseObject(message, new TypeReference<AppletMessage<String>>(){});
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (appletMessage == null) {
            LogUtils.error(TAG, "Failed to handle message, message is invalid.");
            return;
        }
        Integer code = appletMessage.getCode();
        if (code == null) {
            LogUtils.error(TAG, "Failed to handle message, message code is empty.");
            return;
        }
        switch (code) {
        //连接成功
        case AppletCode.DEVICE_CONNECT_SUCCESS:
            LogUtils.info(TAG, "Device connect success.");
            break;
        //连接错误
        case AppletCode.DEVICE_CONNECT_ERROR:
            LogUtils.error(TAG, "Device connect error.");
            break;
        //绑定推送
        case AppletCode.BIND_DEVICE_SUCCESS:
            LogUtils.info(TAG, "Bind device success ********************************************************************************");
            handleBindDeviceSuccessMessage(appletMessage.getContent());
            break;
        //解绑推送
        case AppletCode.UNBIND_DEVICE_SUCCESS:
            LogUtils.info(TAG, "Unbind device success *******************************************************************************");
            handleUnbindDeviceSuccessMessage(appletMessage.getContent());
            break;
        //用户指令推送
        case AppletCode.COMMAND:
            handleCommand(appletMessage.getContent());
            break;
        default:
            break;
        }
    }

    /**
     * Only the state is reset here; mUnansweredPingCount keeps its value until a PONG arrives.
     * Ticks arrive on RxJava's computation scheduler, not on the socket thread.
     */
    private void startHeartBeat() {
        mHeartBeatState = HeartBeatState.IDAL;
        mHeartBeatDisposable = Observable.interval(HEART_BEAT_INIT_DELAY, HEART_BEAT_PERIOD, TimeUnit.SECONDS)
            .subscribe(
                (tick) -> {
                    // With no PONG and the count at 0 after an open, ticks at 10, 40, 70 and 100
                    // seconds send pings and raise the count to 1, 2, 3 and 4; at 130 seconds the
                    // state is PING and 4 > 3, so the socket is closed.
                    if (HeartBeatState.PING == mHeartBeatState && mUnansweredPingCount > HEART_BEAT_PING_THRESHOULD) {
                        LogUtils.warn(TAG, "Applet server does't response PONG, so reconnect server!");
                        // The client is kept (discard false) so the retry schedule armed by
                        // onClose reconnects this same client.
                        closeWebSocketClient(false);
                    } else {
                        // Reads the field once so the null check and the calls use the same client
                        // while the socket thread may replace it.
                        AppletWebSocketClient client = mSocketClient;
                        if (client != null && client.isOpen()) {
                            mUnansweredPingCount++;
                            mHeartBeatState = HeartBeatState.PING;
                            client.sendPing();
                        }
                    }
                },
                (error) -> {
                    LogUtils.error(TAG, "HeartBeat Task run error", error);
                }
            );
    }

    private void stopHeartBeat() {
        if (mHeartBeatDisposable != null && !mHeartBeatDisposable.isDisposed()) {
            mHeartBeatDisposable.dispose();
        }
    }

    /**
     * A duplicate openId replaces the map entry; the storage write runs on the io scheduler, off
     * the callback thread.
     */
    private void handleBindDeviceSuccessMessage(String messageContent) {
        if (TextUtils.isEmpty(messageContent)) {
            LogUtils.error(TAG, "Failed to handle bind device success message, message content is empty.");
            return;
        }
        RemoteClient remoteClient = null;
        try {
            remoteClient = JSON.parseObject(messageContent, RemoteClient.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.debug(TAG, "handleBindDeviceSuccessMessage remoteClient: " + remoteClient);
        if (remoteClient != null && !TextUtils.isEmpty(remoteClient.getOpenId())) {
            LogUtils.debug(TAG, "Add remote client: " + remoteClient);
            mClients.put(remoteClient.getOpenId(), remoteClient);
            saveOrUpdateRemoteClient(remoteClient);
        }
    }

    /**
     * Removes by openId from the map and from storage; an openId not in the map is still passed to
     * the storage delete.
     */
    private void handleUnbindDeviceSuccessMessage(String messageContent) {
        if (TextUtils.isEmpty(messageContent)) {
            LogUtils.error(TAG, "Failed to handle unbind device success message, message content is empty.");
            return;
        }
        RemoteClient remoteClient = null;
        try {
            remoteClient = JSON.parseObject(messageContent, RemoteClient.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.debug(TAG, "handleUnbindDeviceSuccessMessage remoteClient: " + remoteClient);
        if (remoteClient != null && !TextUtils.isEmpty(remoteClient.getOpenId())) {
            LogUtils.info(TAG, "Remove remote client: " + remoteClient);
            mClients.remove(remoteClient.getOpenId());
            deleteRemoteClient(remoteClient);
        }
    }

    private void handleCommand(String messageContent) {
        if (TextUtils.isEmpty(messageContent)) {
            LogUtils.error(TAG, "Failed to handle command, message content is empty.");
            return;
        }
        MPCommandDTO mpCommandDTO = null;
        try {
            mpCommandDTO = JSON.parseObject(messageContent, MPCommandDTO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.debug(TAG, "Handle command: " + mpCommandDTO);
        // A command needs a parsed DTO with non-empty type and func before AppletManager receives
        // it.
        if (mpCommandDTO != null && !TextUtils.isEmpty(mpCommandDTO.getType()) && !TextUtils.isEmpty(mpCommandDTO.getFunc())) {
            AppletManager.getInstance(mContext.getApplicationContext()).handleCommand(mpCommandDTO);
        } else {
            LogUtils.error(TAG, "Invalid command arguments.....");
        }
    }

    /**
     * Writes on the io scheduler; an exception from the storage call reaches the error logger
     * through Observable.create. The subscription is held in mCompositeDisposable, so pending
     * writes are disposed in onDestroy.
     */
    private void saveOrUpdateRemoteClient(RemoteClient remoteClient) {
        mCompositeDisposable.add(
            Observable.create((emitter) -> {
                CommonManager.getInstance(mContext).saveOrUpdateAppletRemoteClient(remoteClient);
                emitter.onNext(true);
            })
            .subscribeOn(Schedulers.io())
            .subscribe(
                (e) -> {
                    LogUtils.info(TAG, "Save remote client[" + remoteClient.getOpenId() + "] success");
                },
                (throwable) -> {
                    LogUtils.error(TAG, "Save or update remote Client error", throwable);
                }
            )
        );
    }

    /**
     * Same pattern as saveOrUpdateRemoteClient, deleting stored records by openId.
     */
    private void deleteRemoteClient(RemoteClient remoteClient) {
        mCompositeDisposable.add(
            Observable.create((emitter) -> {
                CommonManager.getInstance(mContext).deleteAppletRemoteClients(remoteClient.getOpenId());
                emitter.onNext(true);
            })
            .subscribeOn(Schedulers.io())
            .subscribe(
                (e) -> {
                    LogUtils.info(TAG, "Delete remote client[" + remoteClient.getOpenId() + "] success");
                },
                (throwable) -> {
                    LogUtils.error(TAG, "Delete remote Client error", throwable);
                }
            )
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.warn(TAG, "AppletService onDestroy......");
        RxBus.getInstance().unRegisterSubscribe(this);
        unregisterReceivers();
        if (mWebSocketHandler != null) {
            // The close message is queued before quitSafely, which still handles messages already
            // due, so the socket closes and the client is discarded before the loop ends.
            closeWebSocketClient(true);
            mWebSocketHandler.getLooper().quitSafely();
        }
        // Disposed here too because closeSocket returns early without disposing when no client
        // exists.
        disposeReconnect();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    private void disposeReconnect() {
        if (mReconnectAppletServerDisposable != null && !mReconnectAppletServerDisposable.isDisposed()) {
            mReconnectAppletServerDisposable.dispose();
        }
    }
}
