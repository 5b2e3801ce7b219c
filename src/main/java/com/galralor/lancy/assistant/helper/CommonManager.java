/*
 * Thin front for CommonDBManager that stores and reads remote clients, applet remote clients and
 * remote users. Writes and deletes run at once on the caller's thread and return whatever
 * CommonDBManager returns. Reads are wrapped in Observable.create, so the query runs only when
 * subscribed, on the subscriber's scheduler, and emits exactly one value without calling
 * onComplete. Each method fetches CommonDBManager.getInstance again rather than caching it.
 */
package com.galralor.lancy.assistant.helper;

import android.content.Context;

import com.galralor.lancy.assistant.db.CommonDBManager;
import com.galralor.lancy.assistant.entity.RemoteClient;
import com.galralor.lancy.assistant.entity.RemoteUser;

import io.reactivex.Observable;

import java.util.List;

public class CommonManager {

    private final Context mContext;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private volatile static CommonManager mInstance;

    public CommonManager(Context context) {
        mContext = context;
    }

    /**
     * Only the first caller's context is kept; later arguments are ignored.
     */
    public static CommonManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CommonManager.class) {
                if (mInstance == null) {
                    mInstance = new CommonManager(context);
                }
            }
        }
        return mInstance;
    }

    public void saveOrUpdateRemoteClient(RemoteClient remoteClient) {
        CommonDBManager.getInstance(mContext).saveOrUpdateRemoteClient(remoteClient);
    }

    public int clearRemoteClients() {
        return CommonDBManager.getInstance(mContext).deleteAllRemoteClients();
    }

    /**
     * The query runs anew on each subscription, so two subscribers cause two database reads.
     */
    public Observable<List<RemoteClient>> getRemoteClients() {
        return Observable.create(emitter -> {
            emitter.onNext(CommonDBManager.getInstance(mContext).getRemoteClients(null, null));
        });
    }

    public void saveRemoteUser(RemoteUser remoteUser) {
        CommonDBManager.getInstance(mContext).saveRemoteUser(remoteUser);
    }

    public Observable<RemoteUser> getRemoteUserByName(String nickName) {
        return Observable.create(emitter -> {
            // The nick name is bound as a "?" parameter instead of being concatenated into the
            // selection string.
            RemoteUser remoteUser = CommonDBManager.getInstance(mContext).getRemoteUser("nick_name = ?", new String[]{nickName});
            // Never emits null; when no row matches, subscribers get a freshly constructed
            // RemoteUser and must inspect its fields to tell it apart.
            if (remoteUser == null) {
                remoteUser = new RemoteUser();
            }
            emitter.onNext(remoteUser);
        });
    }

    public void saveOrUpdateAppletRemoteClient(RemoteClient remoteClient) {
        CommonDBManager.getInstance(mContext).saveOrUpdateAppletRemoteClient(remoteClient);
    }

    /**
     * Returns CommonDBManager's int result unchanged.
     */
    public int deleteAppletRemoteClients(String clientId) {
        return CommonDBManager.getInstance(mContext).deleteAppletRemoteClient(clientId);
    }

    public int clearAppletRemoteClients() {
        return CommonDBManager.getInstance(mContext).deleteAllAppletRemoteClients();
    }

    /**
     * Emits one list per subscription and never completes, so operators that wait for completion
     * will not finish.
     */
    public Observable<List<RemoteClient>> getAppletRemoteClients() {
        return Observable.create(emitter -> {
            emitter.onNext(CommonDBManager.getInstance(mContext).getAppletRemoteClients(null, null));
        });
    }
}
