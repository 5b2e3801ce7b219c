/*
 * Test screen that drives a WebSocket client from three buttons. onCreate builds the client, then
 * starts a worker thread with its own Looper and blocks until that thread has created its Handler.
 * The buttons post connect, disconnect and send messages to that Handler, so every blocking socket
 * call runs off the UI thread and in the order the clicks arrived. The client's callbacks only log
 * what they receive. onDestroy queues a disconnect and then stops the worker's looper.
 */
package com.galralor.lancy.assistant.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.galralor.common.util.LogUtils;
import com.galralor.common.util.SystemPropertiesUtils;
import com.galralor.lancy.ai.dto.MPCommandDTO;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.applet.AppletCode;
import com.galralor.lancy.assistant.applet.AppletMessage;
import com.galralor.lancy.assistant.applet.AppletWebSocketClient;

import java.net.URI;

import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

public class TestWebSocketActivity extends Activity {

    private static final String TAG = TestWebSocketActivity.class.getSimpleName();

    /** The box's setting of the debug server's host and port. */
    private static final String PROP_DEBUG_WS_SERVER = "persist.sys.debug_ws_server";

    /**
     * Message codes for the worker Handler; each one matches a case in
     * WebSocketHandler.handleMessage.
     */
    private static final int MSG_SEND_MESSAGE_SERVER = 100;
    private static final int MSG_CONNECT_SERVER = 200;
    private static final int MSG_RECONNECT_SERVER = 201;
    private static final int MSG_DISCONNECT_SERVER = 202;

    /**
     * Created once in initSocket and reused for every connect, reconnect and send; only the worker
     * thread calls its blocking methods.
     */
    private AppletWebSocketClient mSocketClient;
    private WebSocketThread mWebSocketThread;
    /**
     * Assigned on the worker thread under the activity's monitor; the UI thread waits until it is
     * non-null, so the button methods never post to a null target.
     */
    private WebSocketHandler mWebSocketHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web_socket);
        ButterKnife.bind(this);

        // initSocket runs first so the client exists before any message can reach the worker.
        initSocket();
        createSocketThread();
    }

    private void createSocketThread() {
        mWebSocketThread = new WebSocketThread();
        mWebSocketThread.start();
        // Blocks the UI thread until the worker has built its Handler, so the button methods and
        // onDestroy can use mWebSocketHandler at once.
        waitForWebSocketHandlerCreation();
    }

    private class WebSocketThread extends Thread {
        public WebSocketThread() {
            super("WebSocketThread");
        }

        @Override
        public void run() {
            // Looper.prepare must come before the Handler is built, so the Handler binds to this
            // thread's queue instead of the main one.
            Looper.prepare();
            synchronized (TestWebSocketActivity.this) {
                mWebSocketHandler = new WebSocketHandler();
                // Wakes the UI thread blocked in waitForWebSocketHandlerCreation; doing it under
                // the same lock means the wake cannot be lost between that method's null check and
                // its wait.
                TestWebSocketActivity.this.notify();
            }
            // Runs this thread's message loop until onDestroy quits it.
            Looper.loop();
        }
    }

    private void waitForWebSocketHandlerCreation() {
        synchronized (this) {
            // The loop re-checks the field after every wake, so a spurious wakeup does not let the
            // UI thread continue with a null handler.
            while (mWebSocketHandler == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // An interrupt is only logged and the loop keeps waiting, because callers need
                    // the handler before this returns.
                    Log.e(TAG, "Interrupted while waiting on WebSocket handler.");
                }
            }
        }
    }

    private class WebSocketHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Codes other than these four are ignored.
            switch (msg.what) {
                case MSG_CONNECT_SERVER :
                    connectServer();
                    break;
                case MSG_SEND_MESSAGE_SERVER :
                    sendMessageToServer(msg.obj);
                    break;
                case MSG_RECONNECT_SERVER :
                    reconnectServer();
                    break;
                case MSG_DISCONNECT_SERVER:
                    disconnectServer();
                    break;
            }
        }

        private void connectServer() {
            if (null == mSocketClient) {
                LogUtils.error(TAG, "Failed to connect server, WebSocket client is null");
                return;
            }
            // A Java-WebSocket client can connect only once; in any other state the call goes
            // through reconnectBlocking, which resets the client and connects again.
            if (mSocketClient.getReadyState() != ReadyState.NOT_YET_CONNECTED) {
                reconnectServer();
                return;
            }
            try {
                // Blocks the worker until the handshake succeeds or fails, so messages posted
                // meanwhile wait in the queue behind it.
                mSocketClient.connectBlocking();
            } catch (InterruptedException e) {
                LogUtils.error(TAG, "SocketClient connect server error, error msg: " + e.getMessage());
                e.printStackTrace();
            }
        }

        private void reconnectServer() {
            if (null == mSocketClient) {
                LogUtils.error(TAG, "Failed to connect server, WebSocket client is null");
                return;
            }
            try {
                // Closes any current connection and connects again, keeping the worker blocked
                // throughout.
                mSocketClient.reconnectBlocking();
            } catch (InterruptedException e) {
                LogUtils.error(TAG, "SocketClient reconnect server error, error msg: " + e.getMessage());
                e.printStackTrace();
            }
        }

        private void disconnectServer() {
            if (null == mSocketClient) {
                LogUtils.error(TAG, "Failed to connect server, WebSocket client is null");
                return;
            }
            // close returns without waiting for the close handshake; onClose logs when it
            // finishes.
            mSocketClient.close();
        }

        private void sendMessageToServer(Object message) {
            if (null == message) {
                LogUtils.error(TAG, "Failed to Send message, message is null");
                return;
            }
            // Only AppletMessage objects are sent; any other type is logged and dropped.
            if (message instanceof AppletMessage) {
                if (null == mSocketClient) {
                    LogUtils.error(TAG, "Failed to Send message, WebSocket client is null");
                    return;
                }
                // WriteMapNullValue writes fields whose value is null as explicit nulls instead of
                // leaving them out of the JSON.
                String msgPack = JSON.toJSONString(message, SerializerFeature.WriteMapNullValue);
                mSocketClient.send(msgPack);
            } else {
                LogUtils.error(TAG, "Failed to Send message, message is invalid");
            }
        }
    }

    private void initSocket() {
        // Host and port come from the system property, with a fixed default when it is unset, and
        // the path and query are appended as they are; URI.create throws IllegalArgumentException
        // if the result is not a valid URI.
        mSocketClient = new AppletWebSocketClient(URI.create("ws://" + SystemPropertiesUtils.getString(PROP_DEBUG_WS_SERVER, "192.168.1.15:8080")
                + "/client/ws/android?ip=192.168.1.79")) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                // The base class's open handling still runs before the log line.
                super.onOpen(handshake);
                LogUtils.info(TAG, "[" + Thread.currentThread().getName() + "]onOpen, status = " + handshake.getHttpStatus());
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                LogUtils.info(TAG, "[" + Thread.currentThread().getName() + "]onClose, code = " + code
                        + ", reason: " + reason
                        + ", remote: " + remote);
            }

            @Override
            public void onError(Exception ex) {
                LogUtils.info(TAG, "[" + Thread.currentThread().getName() + "]onError, msg: " + ex.getMessage());
                ex.printStackTrace();
            }

            @Override
            public void onMessage(String message) {
                // Incoming text is only logged, along with the name of the thread that delivered
                // it.
                LogUtils.info(TAG, "[" + Thread.currentThread().getName() + "]onMessage, " + message);
            }
        };
        // Set on the client before it first connects, so it applies from the first connection.
        mSocketClient.setConnectionLostTimeout(20 * 1000);
    }

    @OnClick(R.id.btn_connect)
    public void reconnect() {
        // All three buttons just post to the worker thread and return immediately. The worker
        // connects a client that never connected, since reconnecting it would wait forever for a close.
        Message.obtain(mWebSocketHandler, MSG_CONNECT_SERVER).sendToTarget();
    }

    @OnClick(R.id.btn_disconnect)
    public void disconnect() {
        // Posted like connect, so a disconnect queued behind a blocking connect runs only after
        // that connect returns.
        Message.obtain(mWebSocketHandler, MSG_DISCONNECT_SERVER).sendToTarget();
    }

    @OnClick(R.id.btn_send)
    public void sendMsg() {
        // Every click sends the same fixed message; the worker serializes it to JSON before
        // sending.
        AppletMessage message = new AppletMessage(1, "好好学习");
        Message.obtain(mWebSocketHandler, MSG_SEND_MESSAGE_SERVER, message).sendToTarget();
    }

    /**
     * Parses JSON text into an AppletMessage and logs the two device-connect codes; empty text, a
     * parse failure and a missing code each log an error and return, and any other code does
     * nothing.
     */
    private void handleMessage(String message) {
        LogUtils.debug(TAG, "handleMessage, message: " + message);
        if (TextUtils.isEmpty(message)) {
            LogUtils.error(TAG, "Failed to handle message, message is empty.");
            return;
        }
        AppletMessage appletMessage = null;
        try {
            // A parse exception is printed and leaves appletMessage null, which the check below
            // reports.
            appletMessage = JSON.parseObject(message, AppletMessage.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (null == appletMessage) {
            LogUtils.error(TAG, "Failed to handle message, message is invalid.");
            return;
        }
        Integer code = appletMessage.getCode();
        if (null == code) {
            LogUtils.error(TAG, "Failed to handle message, message code is empty.");
            return;
        }
        switch (code) {
            case AppletCode.DEVICE_CONNECT_SUCCESS:
                LogUtils.info(TAG, "Device connect success.");
                break;
            case AppletCode.DEVICE_CONNECT_ERROR:
                LogUtils.error(TAG, "Device connect error.");
                break;
        }
    }

    /**
     * Parses a JSON command into MPCommandDTO; an empty or unparsable input is logged, and a
     * parsed command is not acted on.
     */
    private void handleCommand(String command) {
        if (TextUtils.isEmpty(command)) {
            LogUtils.error(TAG, "Failed to handle command, content is empty.");
            return;
        }
        MPCommandDTO mpCmd = null;
        try {
            mpCmd = JSON.parseObject(command, MPCommandDTO.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (null == mpCmd) {
            LogUtils.error(TAG, "Failed to handle command, command is empty.");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The disconnect message is queued before the looper quits; quitSafely still delivers
        // messages already due, so the close runs before the worker's loop ends.
        disconnect();
        mWebSocketHandler.getLooper().quitSafely();
    }
}
