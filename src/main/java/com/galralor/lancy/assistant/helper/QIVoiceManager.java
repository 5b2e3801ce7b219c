/*
 * Turns spoken-command text and playback actions into voice events and dispatches them through a
 * shared VoiceClient connection. getInstance builds one instance that loads the category list from
 * resources. init must then run to initialize the client, attach the connection logger and connect
 * before anything is dispatched. handleCommand picks a keyword event for a known category and a
 * search event for anything else, while the playback methods send fixed events. onDestroy
 * disconnects and releases the client.
 */
package com.galralor.lancy.assistant.helper;

import android.content.Context;

import com.gala.tv.voice.VoiceClient;
import com.gala.tv.voice.VoiceEvent;
import com.gala.tv.voice.VoiceEventFactory;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;

import java.util.Arrays;
import java.util.List;

public class QIVoiceManager {

    private static final String TAG = QIVoiceManager.class.getSimpleName();

    private final Context mContext;
    /**
     * Null until init runs; isConnected treats null as not connected.
     */
    private VoiceClient mVoiceClient;
    private static volatile QIVoiceManager mInstance;
    /**
     * Fixed-size list built from the category string array; handleCommand matches keys against it
     * with exact, case-sensitive equality.
     */
    private final List<String> mCategorys;

    private QIVoiceManager(Context context) {
        this.mContext = context;
        mCategorys = Arrays.asList(mContext.getResources().getStringArray(R.array.categorys));
    }

    /**
     * Double-checked locking on the volatile field yields one instance; only the first call's
     * context is used, and later context arguments are ignored.
     */
    public static QIVoiceManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (QIVoiceManager.class) {
                if (mInstance == null) {
                    mInstance = new QIVoiceManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * The listener only logs, so connection state is read later through isConnected rather than
     * pushed to callers.
     */
    private void initVoiceClient() {
        VoiceClient.initialize(mContext.getApplicationContext(), "com.yimeilai.tv");
        mVoiceClient = VoiceClient.instance();
        mVoiceClient.setListener(new VoiceClient.ConnectionListener() {
            @Override
            public void onDisconnected(int i) {
                LogUtils.info(TAG, "onDisconnected, code = " + i);
            }

            @Override
            public void onConnected() {
                LogUtils.info(TAG, "onConnected...");
            }
        });
        mVoiceClient.connect();
    }

    public void init() {
        initVoiceClient();
    }

    public void handleCommand(String key) {
        LogUtils.debug(TAG, "handleCommand, key: " + key);
        // Returns with an error log when the client is missing or disconnected, so commands issued
        // before connection are dropped, not queued.
        if (!isConnected()) {
            LogUtils.error(TAG, "QIYI Service not connected.");
            return;
        }
        // For example, a key listed in the category array becomes a keyword event, while an
        // unlisted title becomes a search event.
        if (mCategorys.contains(key)) {
            // 是栏目，显示栏目
            VoiceEvent event = VoiceEventFactory.createKeywordsEvent(key);
            boolean result = mVoiceClient.dispatchVoiceEvent(event);
            LogUtils.debug(TAG, "showCategory result: " + result);
        } else {
            // 不是栏目，播放影片
            VoiceEventFactory.SearchVoiceEvent event = VoiceEventFactory.createSearchEvent(key);
            boolean result = mVoiceClient.dispatchVoiceEvent(event);
            LogUtils.debug(TAG, "search result: " + result);
        }
    }

    public void play() {
        // Precondition: init has run, since this uses mVoiceClient directly without the connection
        // check that handleCommand makes.
        VoiceEvent event = VoiceEventFactory.createKeywordsEvent("播放");
        boolean result = mVoiceClient.dispatchVoiceEvent(event);
        LogUtils.debug(TAG, "play, result: " + result);
    }

    public void pause() {
        VoiceEvent event = VoiceEventFactory.createKeywordsEvent("暂停");
        boolean result = mVoiceClient.dispatchVoiceEvent(event);
        LogUtils.debug(TAG, "pause, result: " + result);
    }

    public void forward() {
        VoiceEvent event = VoiceEventFactory.createSeekOffsetEvent(60000);
        boolean result = mVoiceClient.dispatchVoiceEvent(event);
        LogUtils.debug(TAG, "seekForward, result: " + result);
    }

    public void rewind() {
        // Same offset magnitude as forward with the sign flipped, so one forward followed by one
        // rewind cancels out.
        VoiceEvent event = VoiceEventFactory.createSeekOffsetEvent(-60000);
        boolean result = mVoiceClient.dispatchVoiceEvent(event);
        LogUtils.debug(TAG, "seekBackward, result: " + result);
    }

    public void playNext() {
        VoiceEvent event = VoiceEventFactory.createNextEpisodeEvent();
        boolean result = mVoiceClient.dispatchVoiceEvent(event);
        LogUtils.debug(TAG, "playNext, result: " + result);
    }

    public void playPrev() {
        VoiceEvent event = VoiceEventFactory.createPreviousEpisodeEvent();
        boolean result = mVoiceClient.dispatchVoiceEvent(event);
        LogUtils.debug(TAG, "playPrev, result: " + result);
    }

    private boolean isConnected() {
        return mVoiceClient != null && mVoiceClient.isConnected();
    }

    /**
     * Only a live connection is disconnected; the client object is kept, so isConnected still
     * works afterwards.
     */
    public void disconnect() {
        if (mVoiceClient != null && mVoiceClient.isConnected()) {
            mVoiceClient.disconnect();
        }
    }

    public void onDestroy() {
        disconnect();
        // Disconnect runs before release so the connection is closed while the client still
        // exists.
        VoiceClient.release();
    }
}
