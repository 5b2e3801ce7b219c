package com.velreren.tv.client.command;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.velreren.tv.client.NotInitializedException;
import com.velreren.tv.client.data.Media;

/**
 * Sends a command's request Bundle to the TV video app's command service and returns its reply.
 * QiyiClient hands it the service's binder once connected and authorised, and takes it back on
 * disconnect. A dead service surfaces as DeadObjectException from transact.
 */
public final class CommandExecutor {

    /** Interface token and transaction code of the TV video app's command service. */
    public static final String DESCRIPTOR = "com.velreren.tv.sdk.ICommandService";
    public static final int TRANSACTION_EXECUTE = IBinder.FIRST_CALL_TRANSACTION;

    private static final CommandExecutor INSTANCE = new CommandExecutor();

    private volatile IBinder remote;

    public static CommandExecutor getInstance() {
        return INSTANCE;
    }

    public void setRemote(IBinder remote) {
        this.remote = remote;
    }

    public Bundle execute(Bundle request) throws RemoteException, NotInitializedException {
        IBinder service = remote;
        if (null == service) {
            throw new NotInitializedException("Not connected to the TV video app");
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeBundle(request);
            service.transact(TRANSACTION_EXECUTE, data, reply, 0);
            reply.readException();
            return reply.readBundle(Media.class.getClassLoader());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
