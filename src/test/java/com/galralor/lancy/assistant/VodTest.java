/*
 * Runs the assistant's video features end to end under Robolectric against the TvVideoService that
 * Start installs, whose fields the tests read for what it was asked to play, pause, seek or hear.
 * Before each test the device and host apps are set up again, and both before and after, Start's
 * services and the process-wide QiyiClient and VoiceClient connections are dropped. Most tests
 * then start AppletService. Queries come in through VODManager skills, RxBus events, MediaManager
 * skills and AppletManager phone commands. Results are read back from VodActivity's grid adapter
 * or from the video service. waitFor and Start.turnLooper turn the main looper until the
 * asynchronous answers arrive.
 */
package com.galralor.lancy.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.fastjson.JSON;
import com.gala.tv.voice.VoiceClient;
import com.galralor.common.helper.RxBus;
import com.galralor.lancy.ai.dto.MPCommandDTO;
import com.galralor.common.widget.recycler.CustomRecyclerView;
import com.galralor.common.widget.recycler.CustomRecyclerViewAdapter;
import com.galralor.lancy.assistant.activity.VodActivity;
import com.galralor.lancy.assistant.applet.AppletManager;
import com.galralor.lancy.assistant.base.BaseRecyclerViewAdapter;
import com.galralor.lancy.assistant.event.CommonEvent;
import com.galralor.lancy.assistant.helper.MediaManager;
import com.galralor.lancy.assistant.helper.QiyiManager;
import com.galralor.lancy.assistant.helper.VODManager;
import com.galralor.lancy.assistant.service.AppletService;
import com.galralor.lancy.assistant.test.TestQYActivity;
import com.velreren.tv.client.QiyiClient;
import com.velreren.tv.client.data.Media;
import com.velreren.tv.video.TvVideoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The video app's jobs from their starts, against the TV video app stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp")
public class VodTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private TvVideoService video;

    @Before
    public void setUp() throws Exception {
        Start.setUpDevice();
        Start.installHostStandIns();
        // installHostStandIns builds a new TvVideoService each time, so no test reads what an
        // earlier test's instance recorded.
        video = Start.videoApp;
    }

    /**
     * The clients are process-wide: end their connections, before and after.
     */
    @Before
    @After
    public void endConnections() {
        // Ending both static clients, before each test as well as after, means no test finds a
        // connection already open from an earlier one.
        Start.stopServices();
        QiyiClient.instance().disconnect();
        VoiceClient.release();
    }

    private void startAppletService() {
        // An explicit intent names this app's own class, so Start creates the service and starts
        // it on the single turn of the looper that follows.
        app.startService(new Intent(app, AppletService.class));
        Start.turnLooper(0);
    }

    @Test
    public void appletServiceStartConnectsAndAuthorises() {
        startAppletService();
        // The app answered the bind and took the signature that the resources give.
        assertTrue(QiyiManager.getInstance(app).isConnected());
    }

    @Test
    public void vodQueryShowsTheChannelsResultsTenAPageInFiveColumnsElseTheEmptyView() {
        startAppletService();
        // openVod returns only once the grid has data, so the assertions below see the first page.
        ActivityController<VodActivity> vod = openVod("熊出没", "动漫");
        CustomRecyclerView grid = grid(vod);
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The film series and the cartoon, 12 in all; the first page shows 10.
        List<Media> page = shown(vod);
        assertEquals(10, page.size());
        assertEquals("熊出没", page.get(0).getName());
        // Adapter position 0 is the header, so positions 1 to 5 form the first row and position 6
        // begins the second. The same top for 1 and 5, and a lower top for 6, show five columns.
        View first = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(first.getTop(), grid.findViewHolderForAdapterPosition(5).itemView.getTop());
        assertTrue(first.getTop() < grid.findViewHolderForAdapterPosition(6).itemView.getTop());
        // A move in the results reaches the grid, past its header.
        List<Integer> moved = new ArrayList<>();
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                moved.addAll(Arrays.asList(fromPosition, toPosition));
            }
        });
        ((CustomRecyclerViewAdapter) grid.getAdapter()).getInnerAdapter().notifyItemMoved(0, 2);
        assertEquals(Arrays.asList(1, 3), moved);

        // No film of the series is in the film channel: singleTask hands the new query on.
        vod.newIntent(vodQuery("熊出没", "电影"));
        // The TextView on the root is the empty view; waitFor turns the looper until it becomes
        // visible.
        waitFor(() -> child(vod, TextView.class).getVisibility() == View.VISIBLE);
        assertEquals(0, shown(vod).size());
        // The activity has to go all the way to destroy before the bus is expected to drop it.
        vod.pause().stop().destroy();
        // The bus lets the closed screen go.
        Map<Object, ?> subscribers = ReflectionHelpers.getField(RxBus.getInstance(), "mSubscriptions");
        assertFalse(subscribers.containsKey(vod.get()));
    }

    @Test
    public void spokenNumberOrClickPlaysTurnPageShowsTheNextPageAndAVoicePausePausesThePlay() {
        startAppletService();
        ActivityController<VodActivity> vod = openVod("熊出没", "动漫");
        // Page 1 is the second page; with 12 results at 10 a page, it holds only the last two.
        RxBus.getInstance().post(new CommonEvent.TurnPageEvent(1));
        Start.turnLooper(0);
        assertEquals(Arrays.asList("熊出没·逆转时空", "熊出没·重启未来"), names(shown(vod)));
        // Number 2 picks the second item on the page shown; number 3 falls past the page's two
        // items.
        RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(2));
        // A number past the page plays nothing.
        RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(3));
        Start.turnLooper(0);
        assertEquals(Collections.singletonList("熊出没·重启未来"), names(video.played));

        // Back on page 0, adapter position 3 is the third item, counting after the header.
        RxBus.getInstance().post(new CommonEvent.TurnPageEvent(0));
        Start.turnLooper(0);
        grid(vod).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_image).performClick();
        assertEquals("熊出没之雪岭熊风", video.played.get(1).getName());

        // Only the screen in front takes a spoken number.
        vod.pause();
        // While paused, the screen ignores the number, so the play count stays at two.
        RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(1));
        Start.turnLooper(0);
        assertEquals(2, video.played.size());
        vod.stop().destroy();

        // The video app that plays is in front: a spoken pause reaches it.
        Start.toFront(app.getString(R.string.config_qiyiPackageName));
        MediaManager.getInstance(app).handleSkill(skill("PAUSE"));
        assertEquals("熊出没之雪岭熊风", video.playing.getName());
        assertTrue(video.paused);
    }

    @Test
    public void mediaSkillControlsTheVideoAppOnlyWhileItIsInFront() {
        startAppletService();
        MediaManager media = MediaManager.getInstance(app);
        // With no video task in front, PLAY produces no voice event.
        media.handleSkill(skill("PLAY"));
        assertEquals(0, video.voiceEvents.size());

        Start.toFront(app.getString(R.string.config_qiyiPackageName));
        // Each intent gives one voice event, in order; the two seeks move by plus and minus 60000
        // ms.
        for (String intent : new String[] {"PLAY", "PAUSE", "NEXT", "PREV", "FAST_FORWARD", "FAST_BACKWARD"}) {
            media.handleSkill(skill(intent));
        }
        assertEquals(Arrays.asList("keywords 播放", "keywords 暂停", "nextEpisode 0", "previousEpisode 0",
                "seekOffset 60000", "seekOffset -60000"), voiceEvents());
    }

    @Test
    public void phoneVoiceOpensTheSearchAndControlsTheVideoApp() {
        startAppletService();
        // The spoken title reaches the screen as the media it searches.
        phone("我要看熊出没");
        // The phone command only queues VodActivity's intent, so the test builds that activity
        // itself from the queued intent.
        ActivityController<VodActivity> vod = Robolectric.buildActivity(VodActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> !shown(vod).isEmpty());
        assertEquals("熊出没", shown(vod).get(0).getName());
        // These four phrases produce the same events as the first four skill intents in the media
        // test.
        for (String phrase : new String[] {"播放", "暂停", "下一首", "上一首"}) {
            phone(phrase);
        }
        assertEquals(Arrays.asList("keywords 播放", "keywords 暂停", "nextEpisode 0", "previousEpisode 0"), voiceEvents());
        vod.pause().stop().destroy();
    }

    @Test
    public void debugScreenPlaysTheFoundMediaByDigitKey() {
        TestQYActivity activity = Robolectric.buildActivity(TestQYActivity.class).setup().get();
        Start.turnLooper(0);
        activity.findViewById(R.id.btn_getSearchSuggestion).performClick();
        Start.turnLooper(0);
        activity.findViewById(R.id.btn_getSearchMediaList).performClick();
        Start.turnLooper(0); // the click debounce lets clicks through again
        // The digit does nothing until the search is back.
        waitFor(() -> {
            // The key is pressed again on every pass until a play is recorded, because presses
            // made before the results arrive do nothing.
            activity.onKeyDown(KeyEvent.KEYCODE_0, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
            return !video.played.isEmpty();
        });
        assertEquals(Collections.singletonList("情满四合院"), names(video.played));
        // The found list is also logged with bracketed indexes; this waits for the entry at index
        // 1.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("[1] 复仇者联盟2：奥创纪元")));
    }

    @Test
    public void debugServiceSendsEachVoiceEventToTheVideoApp() {
        // The first start binds the service to the app; what comes once it is bound reaches the app.
        testQiyi(-1);
        testQiyi(10);
        assertEquals("锦绣未央", video.playing.getName());
        assertEquals(2, video.episode);
        testQiyi(6);
        testQiyi(4);
        testQiyi(5);
        assertEquals(3, video.episode);
        assertEquals(500000, video.positionMs);
        testQiyi(9);
        assertEquals(null, video.playing);
        // Five events for the five starts that follow the first one.
        assertEquals(5, video.voiceEvents.size());
    }

    /** Each voice event the TV video app got: its type, and its keywords or offset. */
    private List<String> voiceEvents() {
        List<String> events = new ArrayList<>();
        for (Bundle event : video.voiceEvents) {
            // A keywords event prints its keywords; any other prints the ms long, which getLong
            // gives as 0 when it is missing, hence "nextEpisode 0".
            events.add(event.getString("type") + " " + event.getString("keywords", String.valueOf(event.getLong("ms"))));
        }
        return events;
    }

    /** A phrase spoken into the phone applet. */
    private static void phone(String phrase) {
        // The command goes straight to AppletManager as a voice-type command carrying the phrase.
        AppletManager.getInstance(RuntimeEnvironment.getApplication()).handleCommand(new MPCommandDTO("voice", "voice", null, phrase));
    }

    private void testQiyi(int type) {
        app.startService(new Intent("com.galralor.action.TEST_QIYI").setPackage(app.getPackageName()).putExtra("type", type));
        Start.runStartedServices();
    }

    private static com.alibaba.fastjson.JSONObject skill(String intent) {
        // Builds the smallest skill JSON: a semantic array with one intent. The name is placed in
        // without escaping, so it must not contain quotes.
        return JSON.parseObject("{\"semantic\":[{\"intent\":\"" + intent + "\"}]}");
    }

    /** What the VOD skill starts for a spoken query of a title in a channel. */
    private Intent vodQuery(String media, String channel) {
        // The QUERY skill carries a media slot and a channel slot. The activity it starts is taken
        // from the shadow queue, so it has to be the next activity that was started.
        VODManager.getInstance(app).handleGalralorVODSkill(JSON.parseObject("{\"semantic\":[{\"intent\":\"QUERY\",\"slots\":["
                + "{\"name\":\"media\",\"value\":\"" + media + "\"},{\"name\":\"channel\",\"value\":\"" + channel + "\"}]}]}"));
        return shadowOf(app).getNextStartedActivity();
    }

    private ActivityController<VodActivity> openVod(String media, String channel) {
        ActivityController<VodActivity> vod = Robolectric.buildActivity(VodActivity.class, vodQuery(media, channel)).setup();
        waitFor(() -> !shown(vod).isEmpty());
        return vod;
    }

    private static CustomRecyclerView grid(ActivityController<VodActivity> vod) {
        return child(vod, CustomRecyclerView.class);
    }

    @SuppressWarnings("unchecked")
    private static List<Media> shown(ActivityController<VodActivity> vod) {
        // The outer adapter wraps the inner one; casting through Object gets past the generic
        // types to reach the inner BaseRecyclerViewAdapter's data list.
        return ((BaseRecyclerViewAdapter<Media>) (Object) ((CustomRecyclerViewAdapter) grid(vod).getAdapter()).getInnerAdapter()).getDataList();
    }

    /** The view of the given class on the screen's root. */
    private static <T extends View> T child(ActivityController<VodActivity> vod, Class<T> cls) {
        ViewGroup root = vod.get().findViewById(R.id.root);
        // Only the direct children of R.id.root are searched, and the first one of the class is
        // returned.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (cls.isInstance(root.getChildAt(i))) {
                return cls.cast(root.getChildAt(i));
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static List<String> names(List<Media> media) {
        List<String> names = new ArrayList<>();
        for (Media item : media) {
            names.add(item.getName());
        }
        return names;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Fails with "timed out" after 10000 ms of real time. Each pass turns the looper once,
        // which also starts any services queued in the meantime.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Start.turnLooper(0);
        }
    }
}
