/*
 * Stand-in for the TV video app's voice SDK (com.gala.tv.voice), which no registry serves: binds to
 * the voice service of the app in the given package and hands it each voice event.
 */
package com.gala.tv.voice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class VoiceClient {

    /** Interface token and transaction code of the app's voice service. */
    public static final String DESCRIPTOR = "com.gala.tv.voice.IVoiceService";
    public static final int TRANSACTION_DISPATCH = IBinder.FIRST_CALL_TRANSACTION;

    private static final String ACTION_VOICE_SERVICE = "com.gala.tv.voice.action.VOICE_SERVICE";

    private static VoiceClient instance;

    private final Context context;
    private final String packageName;
    private ConnectionListener listener;
    private boolean bound;
    private volatile IBinder remote;

    /** onDisconnected's code: 1 when the app's service went away, 2 when it could not be bound. */
    public interface ConnectionListener {

        void onConnected();

        void onDisconnected(int errorCode);
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            remote = service;
            if (null != listener) {
                listener.onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            remote = null;
            if (null != listener) {
                listener.onDisconnected(1);
            }
        }
    };

    private VoiceClient(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    /** The first call sets the client up; later calls keep it. */
    public static synchronized void initialize(Context context, String packageName) {
        if (null == instance) {
            instance = new VoiceClient(context.getApplicationContext(), packageName);
        }
    }

    public static synchronized VoiceClient instance() {
        return instance;
    }

    public static synchronized void release() {
        if (null != instance) {
            instance.disconnect();
            instance = null;
        }
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public void connect() {
        if (bound) {
            return;
        }
        bound = context.bindService(new Intent(ACTION_VOICE_SERVICE).setPackage(packageName), connection,
                Context.BIND_AUTO_CREATE);
        if (!bound && null != listener) {
            listener.onDisconnected(2);
        }
    }

    public void disconnect() {
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
        remote = null;
    }

    public boolean isConnected() {
        return null != remote;
    }

    /** True when the app took the event; false when it did not, or is not connected. */
    public boolean dispatchVoiceEvent(VoiceEvent event) {
        IBinder service = remote;
        if (null == service) {
            return false;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeBundle(event.bundle);
            service.transact(TRANSACTION_DISPATCH, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            return false;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
