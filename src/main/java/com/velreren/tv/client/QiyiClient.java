/*
 * Keeps one shared client that binds to the TV video app's command service. Once bound, it sends
 * the signature as a command and keeps the service's binder in CommandExecutor only if that
 * command returns code 0. initialize must run before connect, because connect, the signature
 * command and playMedia use the context, package name and CommandBundles it stores. Connection
 * state changes only in the ServiceConnection callbacks and in disconnect.
 */
package com.velreren.tv.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.velreren.tv.client.command.CommandBundles;
import com.velreren.tv.client.command.CommandExecutor;
import com.velreren.tv.client.data.Media;

import java.util.List;

/**
 * The process-wide client of the TV video app. connect() binds to the app's command service and
 * authorises with the signature; then searches and playback run as commands over that service.
 */
public final class QiyiClient {

    private static final String ACTION_CLIENT_SERVICE = "com.velreren.tv.sdk.action.CLIENT_SERVICE";

    private static final QiyiClient INSTANCE = new QiyiClient();

    private Context context;
    private String signature;
    private String packageName;
    private CommandBundles commandBundles;
    private ConnectionListener listener;
    private boolean bound;
    /**
     * Volatile so that threads other than the one running the binding callbacks see the latest
     * values; bound is only touched by connect and disconnect.
     */
    private volatile boolean connected;
    private volatile boolean authSuccess;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Set before the signature command, since CommandExecutor.execute throws
            // NotInitializedException while its remote is null.
            CommandExecutor.getInstance().setRemote(service);
            connected = true;
            if (null != listener) {
                listener.onConnected();
            }
            Bundle bundle = new Bundle();
            bundle.putString("com.velreren.tv.sdk.extra.EXTRA_SIGNATURE", signature);
            int code = CommandBundles.parseResultCode(
                    CommandBundles.executeCommands(bundle, CommandBundles.invokeCommand(context, 10001, 20002)));
            // Only code 0 counts as authorised; any other code is passed to onError below.
            authSuccess = code == 0;
            if (!authSuccess) {
                // Commands sent without authorisation fail with code 3 before reaching the app.
                CommandExecutor.getInstance().setRemote(null);
            }
            if (null != listener) {
                if (authSuccess) {
                    listener.onAuthSuccess();
                } else {
                    // On failed authorisation the listener sees onConnected and then onError, and
                    // isConnected stays true while isAuthSuccess is false.
                    listener.onError(code);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After this, commands throw NotInitializedException until the service connects and
            // authorises again.
            CommandExecutor.getInstance().setRemote(null);
            connected = false;
            authSuccess = false;
            if (null != listener) {
                listener.onDisconnected();
            }
        }
    };

    private QiyiClient() {
    }

    public static QiyiClient instance() {
        return INSTANCE;
    }

    public void initialize(Context context, String signature, String packageName) {
        // The application context is kept so that the process-wide singleton does not hold on to a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.signature = signature;
        this.packageName = packageName;
        commandBundles = new CommandBundles(this.context);
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public void connect() {
        // Repeated connect calls do nothing until disconnect resets bound; a failed bindService
        // leaves bound false, so a later connect tries again.
        if (bound) {
            return;
        }
        bound = context.bindService(new Intent(ACTION_CLIENT_SERVICE).setPackage(packageName), connection,
                Context.BIND_AUTO_CREATE);
        if (!bound && null != listener) {
            // A failed bind is reported with code 3, the same code as a command sent before
            // authorisation.
            listener.onError(3);
        }
    }

    public void disconnect() {
        // Android does not call onServiceDisconnected for an unbind the client asks for, so the
        // state is reset here, even when nothing was bound.
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
        CommandExecutor.getInstance().setRemote(null);
        connected = false;
        authSuccess = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isAuthSuccess() {
        return authSuccess;
    }

    public Result<List<String>> getSearchSuggestion(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("com.velreren.tv.sdk.extra.EXTRA_KEYWORD", keyword);
        Bundle result = CommandBundles.executeCommands(bundle, CommandBundles.stringArrayListCommand(context));
        // Code and data come from the same reply; the data may be null when the code is not 0.
        List<String> list = CommandBundles.parseResultData(result);
        return new Result<List<String>>(CommandBundles.parseResultCode(result), list);
    }

    /**
     * channelId -1 searches every channel. maxCount caps the list, which comes page by page.
     */
    public Result<List<Media>> getSearchMediaList(String keyword, int channelId, int maxCount) {
        Bundle bundle = new Bundle();
        bundle.putString("com.velreren.tv.sdk.extra.EXTRA_KEYWORD", keyword);
        bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_CHANNEL_ID", channelId);
        CommandBundles.putMaxCount(bundle, maxCount);
        Bundle result = CommandBundles.executeCommands(bundle, CommandBundles.dataListCommand(context, 10401, 30002));
        List<Media> list = CommandBundles.parseResultData(result);
        return new Result<List<Media>>(CommandBundles.parseResultCode(result), list);
    }

    public int playMedia(Media media) {
        // commandBundles is only created in initialize, so this throws NullPointerException before
        // initialize has been called.
        return commandBundles.playMedia(media);
    }
}
