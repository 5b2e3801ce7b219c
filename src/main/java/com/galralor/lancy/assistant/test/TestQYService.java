/*
 * On creation the service initializes a VoiceClient with the application context and connects it,
 * and every later start request reuses that client. onStartCommand maps the type extra to one of
 * thirteen cases. Cases that need input read the string extra key or the int extra data, and each
 * case builds its event through VoiceEventFactory. Requests with another action, an unknown type
 * or missing input are dropped without dispatching anything.
 */
package com.galralor.lancy.assistant.test;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.gala.tv.voice.VoiceClient;
import com.gala.tv.voice.VoiceEvent;
import com.gala.tv.voice.VoiceEventFactory;
import com.galralor.common.util.LogUtils;

/**
 * Started service that turns intents with action "com.galralor.action.TEST_QIYI" into VoiceClient
 * events. The int extra "type" picks the event, and each dispatch result is logged.
 */
public class TestQYService extends Service {

    private static final String TAG = TestQYService.class.getSimpleName();

    /**
     * Application context, set in onCreate and handed to VoiceClient.initialize.
     */
    private Context mContext;

    private VoiceClient mVoiceClient;

    /**
     * Values of the int extra type; each one selects one case in onStartCommand. -1, the default
     * when the extra is absent, selects no case.
     */
    private static final int TEST_SEARCH = 0;
    private static final int TEST_KEYWORDS = 1;
    private static final int TEST_PLAY = 2;
    private static final int TEST_PAUSE = 3;
    private static final int TEST_SEEK_TO = 4;
    private static final int TEST_SEEK_BACK = 5;
    private static final int TEST_PLAY_NEXT = 6;
    private static final int TEST_PLAY_PREV = 7;
    private static final int TEST_SELECT = 8;
    private static final int TEST_QUIT = 9;
    private static final int TEST_PLAY_TELE = 10;
    private static final int TEST_PLAY_MOVIE = 11;
    private static final int TEST_FULLSCREEN = 12;

    public TestQYService() {
        LogUtils.verbose(TAG, "TestQYService....");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtils.verbose(TAG, "onCreate....");

        // Must be set before initVoiceClient runs, because that method passes it to
        // VoiceClient.initialize.
        mContext = this.getApplicationContext();
        initVoiceClient();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The null check is needed because the default return from super.onStartCommand lets the
        // system restart the service, and a restarted service receives a null intent.
        if (intent != null && "com.galralor.action.TEST_QIYI".equals(intent.getAction())) {
            int type = intent.getIntExtra("type", -1);
            LogUtils.verbose(TAG, "type = " + type);
            switch (type) {
                case TEST_SEARCH: {
                    VoiceEventFactory.SearchVoiceEvent event;
                    String key = intent.getStringExtra("key");
                    LogUtils.debug(TAG, "key: " + key);
                    // A null or empty key skips the dispatch; only the key itself is logged.
                    if (!TextUtils.isEmpty(key)) {
                        event = VoiceEventFactory.createSearchEvent(key);
                        LogUtils.debug(TAG, "TEST_SEARCH, result: " + mVoiceClient.dispatchVoiceEvent(event));
                    }
                }
                break;
                case TEST_KEYWORDS: {
                    String key = intent.getStringExtra("key");
                    LogUtils.debug(TAG, "key: " + key);
                    if (!TextUtils.isEmpty(key)) {
                        VoiceEvent event = VoiceEventFactory.createKeywordsEvent(key);
                        LogUtils.debug(TAG, "TEST_KEYWORDS, result: " + mVoiceClient.dispatchVoiceEvent(event));
                    }
                }
                break;
                // Builds a keywords event from the key, the same event type used by TEST_KEYWORDS
                // and TEST_PAUSE. Only the logged label differs.
                case TEST_PLAY: {
                    String key = intent.getStringExtra("key");
                    LogUtils.debug(TAG, "key: " + key);
                    if (!TextUtils.isEmpty(key)) {
                        VoiceEvent event = VoiceEventFactory.createKeywordsEvent(key);
                        LogUtils.debug(TAG, "TEST_PLAY, result: " + mVoiceClient.dispatchVoiceEvent(event));
                    }
                }
                break;
                case TEST_PAUSE: {
                    String key = intent.getStringExtra("key");
                    LogUtils.debug(TAG, "key: " + key);
                    if (!TextUtils.isEmpty(key)) {
                        VoiceEvent event = VoiceEventFactory.createKeywordsEvent(key);
                        LogUtils.debug(TAG, "TEST_PAUSE, result: " + mVoiceClient.dispatchVoiceEvent(event));
                    }
                }
                break;
                case TEST_SEEK_TO: {
                    // The value passed is 600 * 1000 = 600,000, computed as a long.
                    VoiceEvent event = VoiceEventFactory.createSeekToEvent(600 * 1000L);
                    LogUtils.debug(TAG, "TEST_SEEK_TO, result: " + mVoiceClient.dispatchVoiceEvent(event));
                }
                break;
                case TEST_SEEK_BACK: {
                    // Passes a negative offset of -100,000, also as a long, rather than an
                    // absolute target.
                    VoiceEvent event = VoiceEventFactory.createSeekOffsetEvent(-100 * 1000L);
                    LogUtils.debug(TAG, "TEST_SEEK_BACK, result: " + mVoiceClient.dispatchVoiceEvent(event));
                }
                break;
                case TEST_PLAY_NEXT: {
                    VoiceEvent event = VoiceEventFactory.createNextEpisodeEvent();
                    LogUtils.debug(TAG, "TEST_PLAY_NEXT, result: " + mVoiceClient.dispatchVoiceEvent(event));
                }
                break;
                case TEST_PLAY_PREV: {
                    VoiceEvent event = VoiceEventFactory.createPreviousEpisodeEvent();
                    LogUtils.debug(TAG, "TEST_PLAY_PREV, result: " + mVoiceClient.dispatchVoiceEvent(event));
                }
                break;
                case TEST_SELECT: {
                    // -1 serves as both the default and the no-index marker, so an explicit data
                    // of -1 is ignored while 0 is dispatched.
                    int data = intent.getIntExtra("data", -1);
                    if (data != -1) {
                        VoiceEvent event = VoiceEventFactory.createSelectEpisodeIndexEvent(data);
                        LogUtils.debug(TAG, "TEST_SELECT, result: " + mVoiceClient.dispatchVoiceEvent(event));
                    }
                }
                break;
                case TEST_QUIT: {
                    // Quit is sent as a fixed keywords event rather than a dedicated event type,
                    // and so is TEST_FULLSCREEN below.
                    VoiceEvent event = VoiceEventFactory.createKeywordsEvent("退出");
                    LogUtils.debug(TAG, "TEST_QUIT, result: " + mVoiceClient.dispatchVoiceEvent(event));
                }
                break;
                case TEST_PLAY_TELE: {
                    // The chained setters add a channel name and an episode index of 2 to the play
                    // event before it is dispatched.
                    VoiceEventFactory.PlayVoiceEvent event = VoiceEventFactory.createPlayEvent("锦绣未央")
                            .setChannelName("电视剧")
                            .setEpisodeIndex(2);
                    LogUtils.debug(TAG, "TEST_PLAY_TELE, result: " + mVoiceClient.dispatchVoiceEvent(event));
                }
                break;
                case TEST_PLAY_MOVIE: {
                    VoiceEventFactory.PlayVoiceEvent event = VoiceEventFactory.createPlayEvent("战狼")
                            .setChannelName("电影");
                    LogUtils.debug(TAG, "TEST_PLAY_MOVIE, result: " + mVoiceClient.dispatchVoiceEvent(event));
                }
                break;
                case TEST_FULLSCREEN: {
                    VoiceEvent event = VoiceEventFactory.createKeywordsEvent("全屏播放");
                    LogUtils.debug(TAG, "TEST_FULLSCREEN, result: " + mVoiceClient.dispatchVoiceEvent(event));
                }
                break;
            }
        }

        // Leaves the restart policy to Service's default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is reached only through start
        // requests.
        return null;
    }

    private void initVoiceClient() {
        // initialize runs on the class before instance() is read. The listener is registered
        // before connect() so the connection outcome is logged.
        VoiceClient.initialize(mContext, "com.yimeilai.tv");
        mVoiceClient = VoiceClient.instance();
        mVoiceClient.setListener(new VoiceClient.ConnectionListener() {
            @Override
            public void onDisconnected(int errorCode) {
                // Disconnection is only logged; this class makes no attempt to reconnect.
                LogUtils.info(TAG, "onDisconnected, code = " + errorCode);
            }

            @Override
            public void onConnected() {
                LogUtils.info(TAG, "onConnected...");
            }
        });
        mVoiceClient.connect();
    }
}
