/*
 * Advertises a DNS-SD service through NsdManager and runs a UDP command channel on the same
 * configured port, letting remote clients hand-shake and then send commands. onCreate prepares
 * state, starts a Looper thread whose handler sends outgoing data, subscribes to response events
 * from RxBus, then restores or clears the client table and registers the service. Once
 * registration succeeds, a listener thread parses each datagram as JSON into MPCommandDTO:
 * "global" handShake commands go through a user lookup and, if needed, an authorization dialog,
 * while other commands from known IPs go to AppletManager. Replies are queued as
 * MSG_RESPOND_COMMAND and sent to every client in mClients, a map keyed by IP that is shared
 * across these threads.
 */
package com.galralor.lancy.assistant.service;

import android.app.Dialog;
import android.app.LycooManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.CollectionUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.common.util.SystemPropertiesUtils;
import com.galralor.lancy.ai.dto.MPCommandDTO;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.applet.AppletManager;
import com.galralor.lancy.assistant.dialog.AuthorizeDialog;
import com.galralor.lancy.assistant.entity.RemoteClient;
import com.galralor.lancy.assistant.entity.RemoteUser;
import com.galralor.lancy.assistant.event.MPCommandEvent;
import com.galralor.lancy.assistant.helper.CommonManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于MDNS服务发现和数据交互服务
 *
 */
public class MDNSService extends Service {
    private static final String TAG = MDNSService.class.getSimpleName();
    private static final boolean DEBUG = false;
    private static final boolean DEBUG_RECE_DATA = false && DEBUG;
    private static final boolean DEBUG_SEND_DATA = false && DEBUG;
    private static final boolean DEBUG_METHOD = false || DEBUG;

    /**
     * Stored in a non-persist system property, so it resets at reboot: NOT_STARTED marks the first
     * start since boot and STARTED marks a restart of this service.
     */
    private static final int MDNS_SERVICE_NOT_STARTED = 0;
    private static final int MDNS_SERVICE_STARTED = 1;
    private static final String PROP_MDNS_SERVICE_START = "sys.galralor.mdns_service_start";

    private static final String ACTION_STOP_MDNS_SERVICE = "com.galralor.action.STOP_MDNS_SERVICE";
    /**
     * 10 KiB receive buffer; a longer datagram is cut to this size by DatagramSocket.receive.
     */
    private static final int BUFFER_SIZE = 10 * 1024;
    /**
     * Volatile because it is written in start/stopUdpListen and read by the listen thread's loop.
     */
    private volatile boolean mUdpRunning;

    private NsdManager.RegistrationListener mRegistrationListener;
    private NsdManager mNsdManager;
    /**
     * Set and cleared only by the NsdManager registration callbacks; registerDNS uses it to avoid
     * registering twice.
     */
    private boolean mDNSRegistered;

    private Context mContext;
    private LycooManager mGalralorManager;
    private Dialog mAuthorizeDialog;
    private CompositeDisposable mCompositeDisposable;

    /* 从数据库中读取的已连接的远端客户端列表 */
    private Map<String, RemoteClient> mClients;
    /**
     * Limit read from resources and checked in checkRemoteClient before a new handshake is looked
     * up.
     */
    private int mMaxRemoteClients;

    private DatagramSocket mReceiveSocket;
    private DatagramPacket mReceivePacket;
    private DatagramSocket mSendSocket;
    /**
     * One buffer is reused for every received datagram; the listen thread copies it into a String
     * before the next receive.
     */
    private final byte[] mBuffer = new byte[BUFFER_SIZE];

    /** 命令编号 */
    private static final int MSG_RESPOND_COMMAND = 100;

    private MDNSHandler mMDNSHandler;
    private MDNSThread mMDNSThread;
    private Thread mUdpListenThread;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.verbose(TAG, "MDNSService onCreate......");
        initData();
        // Blocks until MDNSThread has created the handler, so messages posted by subscribeEvents
        // and later code never target a null handler.
        createMDNSThread();
        subscribeEvents();
        // Runs last because it registers the DNS service asynchronously after the client table is
        // ready.
        initClients();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.verbose(TAG, "MDNSService onStartCommand, flags = " + flags + ", startId = " + startId);
        if (intent != null) {
            LogUtils.debug(TAG, "Action: " + intent.getAction());
            if (ACTION_STOP_MDNS_SERVICE.equals(intent.getAction())) {
                stopSelf();
            }
        }
        return START_STICKY;
    }

    private void initData() {
        mContext = getApplicationContext();
        mCompositeDisposable = new CompositeDisposable();
        // A concurrent map, because it is filled on the main and IO threads and iterated by the
        // listen and handler threads.
        mClients = new ConcurrentHashMap<>();
        mMaxRemoteClients = mContext.getResources().getInteger(R.integer.config_mDNSMaxRemoteClients);
    }

    private void createMDNSThread() {
        mMDNSThread = new MDNSThread();
        mMDNSThread.start();

        waitForMDNSHandlerCreation();
    }

    private void waitForMDNSHandlerCreation() {
        // The lock and wait monitor is this service instance, the same object MDNSThread notifies.
        synchronized (this) {
            // The loop rechecks the field, so a handler created before wait() skips the wait, and
            // a spurious or interrupted wakeup waits again.
            while (mMDNSHandler == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Interrupted while waiting on MDNS handler.");
                }
            }
        }
    }

    private void subscribeEvents() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MPCommandEvent.ResponseCommandEvent.class,
                aResponseCommandEvent -> {
                    String command = aResponseCommandEvent.getCommand();
                    if (!TextUtils.isEmpty(command)) {
                        // The raw command string becomes msg.obj; handleMessage sends any
                        // non-MPCommandDTO object as a String.
                        Message.obtain(mMDNSHandler, MSG_RESPOND_COMMAND, command).sendToTarget();
                    }
                },
                throwable -> LogUtils.error(TAG, "Failed to handle MPCommandEvent.ResponseCommandEvent", throwable)));
    }

    private void initClients() {
        // 1. get mdns service started status, maybe primary start, or restart
        int mdnsServiceStarted = SystemPropertiesUtils.getInt(PROP_MDNS_SERVICE_START, MDNS_SERVICE_NOT_STARTED);
        LogUtils.debug(TAG, "mdnsServiceStarted = " + mdnsServiceStarted);
        // 2. if primary start, clear remote clients
        if (mdnsServiceStarted == MDNS_SERVICE_NOT_STARTED)   {
            // First start since boot: stored clients are cleared on the IO thread before
            // registration, so clients from an earlier boot are not restored.
            mCompositeDisposable.add(
                    Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                int clearCount = CommonManager.getInstance(mContext).clearRemoteClients();
                LogUtils.debug(TAG, "delete RemoteClient's count = " + clearCount);
                // The emitted flag is not read by the subscriber, so registration follows even
                // when zero rows were deleted.
                emitter.onNext(clearCount > 0);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                // Marks the property STARTED through the system manager when it exists and through
                // SystemPropertiesUtils, so a later onCreate before reboot takes the restore
                // branch.
                if (getGalralorManager() != null)
                    getGalralorManager().setProperty(PROP_MDNS_SERVICE_START, String.valueOf(MDNS_SERVICE_STARTED));
                SystemPropertiesUtils.set(mContext, PROP_MDNS_SERVICE_START, String.valueOf(MDNS_SERVICE_STARTED));
                registerDNS();
            }, throwable -> LogUtils.error(TAG, "Failed to clearClients", throwable)));
        } else {
            // 3. if restart, add clients to mClients from db
            mCompositeDisposable.add(
                    CommonManager.getInstance(mContext).getRemoteClients().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            remoteClients -> {
                                LogUtils.debug(TAG, "get remoteClients from DB: " + remoteClients);
                                if (!CollectionUtils.isEmpty(remoteClients)) {
                                    for (RemoteClient remoteClient : remoteClients) {
                                        // Keyed by IP, so several stored clients with the same IP
                                        // collapse into the last one read.
                                        mClients.put(remoteClient.getIp(), remoteClient);
                                    }
                                }
                                // Registration goes ahead even when the database holds no clients.
                                registerDNS();
                            },
                            throwable -> LogUtils.error(TAG, "Failed to getRemoteClients", throwable)
                    ));
        }
    }

    private void registerDNS() {
        if (mDNSRegistered) {
            LogUtils.warn(TAG, "DNS service has been Registered......");
            return;
        }

        mRegistrationListener = new NsdManager.RegistrationListener() {
            @Override
            public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                LogUtils.error(TAG, "onRegistrationFailed......, errorCode = " + errorCode);
            }
            @Override
            public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                LogUtils.error(TAG, "onUnregistrationFailed......, errorCode = " + errorCode);
            }
            @Override
            public void onServiceRegistered(NsdServiceInfo serviceInfo) {
                LogUtils.info(TAG, "onServiceRegistered......");
                // UDP listening starts only after the system confirms registration, not when
                // registerService is called.
                mDNSRegistered = true;
                startUdpListen();
            }
            @Override
            public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
                LogUtils.info(TAG, "onServiceUnregistered......");
                mDNSRegistered = false;
                // Clearing the listener makes a later unregisterDNS a no-op.
                mRegistrationListener = null;
                stopUdpListen();
            }
        };
        mNsdManager = (NsdManager) mContext.getSystemService(Context.NSD_SERVICE);
        NsdServiceInfo serviceInfo  = new NsdServiceInfo();
        serviceInfo.setServiceName(mContext.getString(R.string.config_mDNSServiceName));
        serviceInfo.setServiceType(mContext.getString(R.string.config_mDNSServiceType));
        // The advertised port is the same resource value that startUdpListen binds to, so clients
        // that discover the service send datagrams to that socket.
        serviceInfo.setPort(mContext.getResources().getInteger(R.integer.config_mDNSServicePort));
        mNsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, mRegistrationListener);
    }

    private void unregisterDNS() {
        if (mRegistrationListener != null) {
            // The UDP socket is not closed here; stopUdpListen runs when the onServiceUnregistered
            // callback arrives.
            mNsdManager.unregisterService(mRegistrationListener);
        }
    }

    private void startUdpListen() {
        // A second successful registration callback does not open a second socket or thread.
        if (mUdpRunning) {
            LogUtils.warn(TAG, "socket has been running......");
            return;
        }

        try {
            mReceiveSocket = new DatagramSocket(
                    mContext.getResources().getInteger(R.integer.config_mDNSServicePort));
            mReceivePacket = new DatagramPacket(mBuffer, BUFFER_SIZE);
        } catch (SocketException e) {
            // The exception is only printed; the null checks below then abort listening.
            e.printStackTrace();
        }

        if (mReceiveSocket == null) {
            LogUtils.error(TAG, "Create receive socket fail");
            return;
        }
        if (mReceivePacket == null) {
            LogUtils.error(TAG, "Create receive packet fail");
            return;
        }

        try {
            // Bound to an ephemeral port. If this fails, listening still starts, but sendData
            // rejects every reply while mSendSocket is null.
            mSendSocket = new DatagramSocket();
        } catch (SocketException e) {
            LogUtils.error(TAG, "Create send data socket fail", e);
        }

        // Captured in locals so the thread keeps working on these objects after stopUdpListen sets
        // the fields to null.
        final DatagramSocket receiveSocket = mReceiveSocket;
        final DatagramPacket receivePacket = mReceivePacket;
        mUdpListenThread = new Thread(() -> {
            LogUtils.info(TAG, "UdpListenThread start running......");
            while (mUdpRunning) {
                try {
                    // Closing the socket in stopUdpListen makes this call throw; the catch
                    // continues, and the loop condition then sees mUdpRunning false and exits.
                    receiveSocket.receive(receivePacket); // block waiting for receiving packet
                } catch (IOException e) {
                    LogUtils.error(TAG, "UDP receive data fail.", e);
                    continue;
                }
                if (receivePacket.getLength() == 0) {
                    LogUtils.error(TAG, "Can't receive UDP message or empty UDP message");
                    continue;
                }
                String from = receivePacket.getAddress().getHostAddress();
                int port = receivePacket.getPort();
                // Decoded with the platform default charset, using only the bytes received in this
                // datagram.
                String message = new String(receivePacket.getData(), 0, receivePacket.getLength());

                MPCommandDTO command = null; // a datagram that is not JSON is skipped as invalid below
                try {
                    // Malformed JSON leaves command null, so the datagram is dropped by the check
                    // below.
                    command = JSON.parseObject(message, MPCommandDTO.class);
                } catch (JSONException ignored) {
                }
                LogUtils.debug(TAG, "Handle command: " + command);
                // Both type and func must be non-empty, so handlers further on can call getFunc
                // without a null check.
                if (command == null || (command != null
                        && (TextUtils.isEmpty(command.getType()) || TextUtils.isEmpty(command.getFunc())))) {
                    LogUtils.error(TAG, "Invalid command arguments.....");
                    continue;
                }

                // "global" commands are accepted from any sender, which is how an unknown client
                // hand-shakes; other types are handled only for IPs already in mClients.
                if ("global".equals(command.getType())) {
                    handleGlobalCommand(command, from, port);
                } else { // handle commands from Applets
                    if (!mClients.containsKey(from)) {
                        LogUtils.error(TAG, "Ignore command from unconnected client: " + from);
                        continue;
                    }
                    AppletManager.getInstance(mContext.getApplicationContext()).handleCommand(command);
                }
            }
            LogUtils.warn(TAG, "UdpListenThread stop running......");
        });
        // Set before start, so the new thread's loop does not exit on its first check.
        mUdpRunning = true;
        mUdpListenThread.start();
    }

    private void stopUdpListen() {
        if (!mUdpRunning) {
            LogUtils.warn(TAG, "Socket has been stoped......");
            return;
        }
        // Cleared first so the listen thread leaves its loop once the socket close below wakes it.
        mUdpRunning = false;
        if (mUdpListenThread != null) {
            mUdpListenThread.interrupt();
            mUdpListenThread = null;
        }
        if (mReceiveSocket != null) {
            LogUtils.debug(TAG, "before: socket isBound: " + mReceiveSocket.isBound()
                    + ", isClosed: " + mReceiveSocket.isClosed() + ", isConnected: " + mReceiveSocket.isConnected());
            if (mReceiveSocket.isConnected()) {
                mReceiveSocket.disconnect();
            }
            if (!mReceiveSocket.isClosed()) {
                mReceiveSocket.close();
            }
            LogUtils.debug(TAG, "after: socket isBound: " + mReceiveSocket.isBound()
                    + ", isClosed: " + mReceiveSocket.isClosed() + ", isConnected: " + mReceiveSocket.isConnected());
            // Both fields are cleared so a later startUdpListen creates a new socket and packet.
            mReceiveSocket = null;
            mReceivePacket = null;
        }
        if (mSendSocket != null) {
            if (!mSendSocket.isClosed()) {
                mSendSocket.close();
            }
            mSendSocket = null;
        }
    }
    
    private void handleGlobalCommand(MPCommandDTO command, String from, int port) {
        // Only handShake is handled; other global functions are ignored.
        if (command.getFunc().equals("handShake")) {
            // The value must parse as a JSON object; any other shape, including a missing value,
            // ends the handshake here.
            JSONObject jRemoteClient = command.getValue() instanceof JSONObject
                    ? (JSONObject) command.getValue() : null;
            if (jRemoteClient == null) {
                LogUtils.error(TAG, "Failed to handShake, value is null......");
                return;
            }
            RemoteClient remoteClient = jRemoteClient.toJavaObject(RemoteClient.class);
            LogUtils.debug(TAG, ">>> remoteClient: " + remoteClient);
            if (TextUtils.isEmpty(remoteClient.getNickName())) {
                LogUtils.error(TAG, "Invalid RemoteUser, nickName is null......");
                return;
            }
            // IP and port come from the datagram source, not the payload, so replies go back to
            // the exact sender address and port.
            remoteClient.setIp(from);
            remoteClient.setPort(port);
            checkRemoteClient(remoteClient);
        }
    }

    private void checkRemoteClient(RemoteClient remoteClient) {
        mCompositeDisposable.add(
                Observable.just(mClients.size())
                        .filter(count -> {
                            // With a limit of 3 and three clients in mClients, 3 >= 3 filters the
                            // handshake out and only a Toast is shown.
                            if (count >= mMaxRemoteClients) {
                                LogUtils.debug(TAG, "RemoteClients has been maxClient limit......");
                                Toast.makeText(mContext,
                                        R.string.msg_max_remote_clients,
                                        Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            return true;
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
                        .flatMap(count
                                -> CommonManager.getInstance(mContext).getRemoteUserByName(remoteClient.getNickName()))
                        .doOnNext(remoteUser -> {
                            LogUtils.debug(TAG, "checkRemoteUser-> db RemoteUser:[ " + remoteUser + " ]");
                            // A stored user with this nickname is trusted at once: the client is
                            // added and a success reply is queued without any dialog.
                            if (remoteUser != null && remoteUser.getId() != null) {
                                addClient(remoteClient);
                                // Respond that the remote RemoteClient has been connected to Galralor
                                Message.obtain(mMDNSHandler, MSG_RESPOND_COMMAND,
                                        new MPCommandDTO("global",
                                                "handShake", "success", null))
                                        .sendToTarget();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                        remoteUser -> {
                            // No stored user means the authorization dialog decides; it must be
                            // shown on the main thread.
                            if (remoteUser == null || remoteUser.getId() == null) { // Not exit db records
                                showAuthorizeDialog(remoteClient);
                            }
                        }, throwable -> LogUtils.error(TAG, "Failed to getRemoteUserByName", throwable))
        );
    }

    private void addClient(RemoteClient remoteClient) {
        // Persisted first and then added to the in-memory map, which is the map sendData and the
        // listen thread read.
        CommonManager.getInstance(mContext).saveOrUpdateRemoteClient(remoteClient);
        mClients.put(remoteClient.getIp(), remoteClient);
    }

    private void showAuthorizeDialog(RemoteClient remoteClient) {
        // Only one dialog at a time; a handshake from another unknown client while it is showing
        // is dropped, not queued.
        if (mAuthorizeDialog != null && mAuthorizeDialog.isShowing()) {
            return;
        }
        mAuthorizeDialog = new AuthorizeDialog(mContext, R.style.AuthorizeDialogStyle, remoteClient,
                v -> {
                    saveRemoteUser(remoteClient);
                    dismissAuthorizeDialog();
                },
                null
              );
        mAuthorizeDialog.show();
    }

    private void dismissAuthorizeDialog() {
        if (mAuthorizeDialog != null && mAuthorizeDialog.isShowing()) {
            mAuthorizeDialog.dismiss();
        }
    }

    private void saveRemoteUser(RemoteClient remoteClient) {
        LogUtils.debug(TAG, "saveRemoteUser, remoteClient: " + remoteClient);
        mCompositeDisposable.add(
                Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    // Saving the nickname lets the next handshake under the same name pass
                    // checkRemoteClient without a dialog.
                    RemoteUser remoteUser = new RemoteUser(remoteClient.getNickName(), remoteClient.getAvatarUrl());
                    CommonManager.getInstance(mContext).saveRemoteUser(remoteUser);


                    addClient(remoteClient);
                    // Respond that the remote RemoteClient has been connected to Galralor
                    Message.obtain(mMDNSHandler, MSG_RESPOND_COMMAND,
                            new MPCommandDTO("global",
                                    "handShake", "success", null))
                            .sendToTarget();

                    // Only true is emitted; a failure in the save reaches the error handler
                    // instead of the else branch.
                    emitter.onNext(true);
                })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
            if (result) {
                Toast.makeText(mContext, R.string.msg_save_remote_user_success, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, R.string.msg_save_remote_user_error, Toast.LENGTH_SHORT).show();
            }
        }, throwable -> LogUtils.error(TAG, "Failed to saveRemoteUser", throwable))
        );
    }

    public boolean connected() {
        // True as soon as any client is in the map; sendData uses it to skip sending when there
        // are no clients.
        return !CollectionUtils.isEmpty(mClients);
    }

    protected LycooManager getGalralorManager() {
        if (mGalralorManager == null) {
            // The manager is looked up by the string name once and then cached.
            mGalralorManager = (LycooManager) getSystemService("galralor");
        }
        return mGalralorManager;
    }

    public static void stop(Context context) {
        Intent intentStopService = new Intent();
        intentStopService.setPackage(context.getPackageName());
        // Handled by onStartCommand, which calls stopSelf; if the service is not running it is
        // created first.
        intentStopService.setAction(ACTION_STOP_MDNS_SERVICE);
        context.startService(intentStopService);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.warn(TAG, "onLowMemory ***************************************************");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.warn(TAG, "MDNS Service onDestroy......");
        RxBus.getInstance().unRegisterSubscribe(this);
        // Cancels pending database, handshake and save chains so their callbacks do not run after
        // destruction.
        mCompositeDisposable.dispose();
        unregisterDNS();
        // quitSafely lets messages already due run, then ends MDNSThread's loop.
        mMDNSHandler.getLooper().quitSafely();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 将给Applet或者Lycoo发送的命令数据存放到handle中，并发送到远端
     */
    private class MDNSHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESPOND_COMMAND:
                    // obj is an MPCommandDTO for handshake replies and a String for responses from
                    // the RxBus event.
                    if (msg.obj instanceof MPCommandDTO) {
                        sendData((MPCommandDTO) msg.obj);
                    } else {
                        sendData((String) msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }

        private void sendData(MPCommandDTO command) {
            if (command == null) {
                LogUtils.warn(TAG, "*** Invalid command.........");
                return;
            }
            // Serialized with fastjson, the same library the listener uses to parse incoming
            // commands.
            String message = JSON.toJSONString(command);
            sendData(message);
        }

        private void sendData(String message) {
            if (TextUtils.isEmpty(message)) {
                LogUtils.error(TAG, "Falied to sendData, Empty data.........");
                return;
            }
            // Replies are dropped while no send socket is open, for example before registration or
            // after stopUdpListen.
            if (mSendSocket == null || (mSendSocket != null && mSendSocket.isClosed())) {
                LogUtils.error(TAG, "Falied to sendData, invalid send socket.........");
                return;
            }
            if (!connected()) {
                LogUtils.error(TAG, "Falied to sendData, Empty clients.........");
                return;
            }

            // A live key view of the concurrent map; clients added during the loop may or may not
            // be reached.
            Set<String> remoteIps = mClients.keySet();
            for(String ip : remoteIps) {
                try {
                    InetAddress address = InetAddress.getByName(ip);
                    byte data[] = message.getBytes();
                    int length = message.getBytes().length;
                    // The port stored for each IP is the source port seen in that client's
                    // handshake datagram.
                    int port = Objects.requireNonNull(mClients.get(ip)).getPort();
                    DatagramPacket packet = new DatagramPacket(data, length, address, port);
                    mSendSocket.send(packet);
                } catch (IOException e) {
                    // Each failure is only printed, and the loop moves on to the next client.
                    e.printStackTrace();
                }
            }

        }
    }

    private class MDNSThread extends Thread {
        public MDNSThread() {
            super("MDNSThread");
        }

        @Override
        public void run() {
            // The Looper must exist on this thread before the Handler is built, so the Handler
            // binds to this thread.
            Looper.prepare();

            synchronized (MDNSService.this) {
                // Created while holding the service lock, and notify wakes
                // waitForMDNSHandlerCreation in onCreate.
                mMDNSHandler = new MDNSHandler();
                MDNSService.this.notify();
            }

            // Blocks here processing MSG_RESPOND_COMMAND until onDestroy quits the Looper.
            Looper.loop();
        }
    }

}
