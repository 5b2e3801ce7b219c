/*
 * Implements favorites on top of CommandBundles. Each operation builds a request Bundle, runs one
 * command against target 10003 with its own subtype, and returns the result code or a Result
 * holding the list. start registers a broadcast receiver for the favorite-changed action and stop
 * unregisters it; the started flag makes repeated calls harmless. Each received broadcast is
 * decoded into an action code and a Media and passed to the current listener. Listener changes,
 * start, stop and callback delivery all synchronize on this object.
 */
package com.velreren.tv.client.command;

import static com.velreren.tv.client.command.CommandBundles.assertTrue;
import static com.velreren.tv.client.command.CommandBundles.dataListCommand;
import static com.velreren.tv.client.command.CommandBundles.executeCommands;
import static com.velreren.tv.client.command.CommandBundles.invokeCommand;
import static com.velreren.tv.client.command.CommandBundles.parseErrorCode;
import static com.velreren.tv.client.command.CommandBundles.parseMedia;
import static com.velreren.tv.client.command.CommandBundles.parseResultCode;
import static com.velreren.tv.client.command.CommandBundles.parseResultData;
import static com.velreren.tv.client.command.CommandBundles.putMaxCount;
import static com.velreren.tv.client.command.CommandBundles.putMedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.velreren.tv.client.Result;
import com.velreren.tv.client.data.Media;
import com.velreren.tv.client.feature.favorite.FavoriteManager;
import com.velreren.tv.client.feature.favorite.OnFavoriteChangedListener;
import com.velreren.tv.client.impl.Command;

import java.util.List;

/**
 * 收藏功能管理类
 */
public final class FavoriteManagerImpl implements FavoriteManager {

    /** 上下文 */
    private Context context;

    /** 是否已经启动 */
    private boolean started;

    /** 广播接收者 */
    private BroadcastReceiver receiver;

    /** 当前收藏变更监听器 */
    private OnFavoriteChangedListener listener;

    /**
     * 构造函数
     * 
     * @param context App上下文(非空)
     */
    public FavoriteManagerImpl(Context context) {
        this.context = context;
        // The receiver is created once and reused across start and stop cycles, so the instance
        // unregistered is the same one that was registered.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("FavoriteManagerImpl", "onReceive(" + intent + ") mStarted=" + started + ", action = " + intent.getAction());
                if ("com.velreren.tv.client.ACTION_FAVORITE_CHANGED_ACTION".equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    // A missing action key reads as 0; the media comes from whichever playlist,
                    // album or video key the broadcast carries, or is null.
                    int action = extras.getInt("com.velreren.tv.sdk.extra.EXTRA_FAVORITE_CHANGED_ACTION");
                    Media media = parseMedia(extras);
                    Log.d("FavoriteManagerImpl", "action = " + action + ", media = " + media + ", favoriteChangedListener = " + listener);
                    // The listener runs while this object's lock is held, so calls to
                    // setOnFavoriteChangedListener, start or stop on other threads wait until the
                    // callback returns.
                    synchronized (FavoriteManagerImpl.this) {
                        if (null != listener) {
                            listener.onFavoriteChanged(action, media);
                        }
                    }
                }
            }
        };
    }

    @Override
    public synchronized void setOnFavoriteChangedListener(OnFavoriteChangedListener l) {
        this.listener = l;
    }

    @Override
    public synchronized void start() {
        Log.d("FavoriteManagerImpl", "start() mStarted=" + started);
        // Repeated start calls register the receiver only once.
        if (!started) {
            started = true;
            IntentFilter filter = new IntentFilter("com.velreren.tv.client.ACTION_FAVORITE_CHANGED_ACTION");
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public synchronized void stop() {
        Log.d("FavoriteManagerImpl", "stop() mStarted=" + started);
        // Unregistering only while started avoids the IllegalArgumentException unregisterReceiver
        // throws for a receiver that is not registered.
        if (started) {
            context.unregisterReceiver(receiver);
            started = false;
        }
    }

    @Override
    public boolean isRunning() {
        return started;
    }

    @Override
    public int clearFavorite() {
        Command cmd = invokeCommand(context, 10003, 20207);
        // A null input is accepted because the command builds its request from an empty Bundle.
        Bundle result = executeCommands(null, cmd);
        return parseResultCode(result);
    }

    @Override
    public int clearAnonymousFavorite() {
        Command cmd = invokeCommand(context, 10003, 20208);
        Bundle result = executeCommands(null, cmd);
        return parseResultCode(result);
    }

    @Override
    public int deleteFavorite(Media media) {
        // A null media fails fast with IllegalArgumentException before any request is made.
        assertTrue(null != media, "Media should not be null!");
        Bundle bundle = new Bundle();
        putMedia(bundle, media);
        Command cmd = invokeCommand(context, 10003, 20213);
        Bundle result = executeCommands(bundle, cmd);
        return parseResultCode(result);
    }

    @Override
    public int deleteAnonymousFavorite(Media media) {
        assertTrue(null != media, "Media should not be null!");
        Bundle bundle = new Bundle();
        putMedia(bundle, media);
        Command cmd = invokeCommand(context, 10003, 20214);
        Bundle result = executeCommands(bundle, cmd);
        return parseResultCode(result);
    }

    @Override
    public Result<List<Media>> getFavoriteList(int pageSize) {
        Bundle param = new Bundle();
        // The argument is stored as the maximum count, the total to fetch, so a value above
        // PageConfig's page size makes DataListCommand fetch several pages and merge them.
        putMaxCount(param, pageSize);
        Result<List<Media>> mediaResult = null;
        try {
            Command cmd = dataListCommand(context, 10003, 30002);
            Bundle result = executeCommands(param, cmd);
            int code = parseResultCode(result);
            List<Media> list = parseResultData(result);
            mediaResult = new Result<List<Media>>(code, list);
        } catch (Exception e) {
            // Any exception while running the command or reading its result becomes a Result with
            // the mapped code and a null list.
            mediaResult = new Result<List<Media>>(parseErrorCode(e), null);
        }
        return mediaResult;
    }
}
