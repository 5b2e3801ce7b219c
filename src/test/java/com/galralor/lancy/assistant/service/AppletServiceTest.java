/*
 * Exercises the program's websocket link to an AppletServer listening on loopback, under
 * Robolectric, with the main looper turned by hand and RxJava's computation scheduler swapped for
 * a TestScheduler so ping and reconnect timers fire only when a test moves the clock. setUp
 * prepares the device, points the JVM trust store at the server's key store and starts the server
 * on port 443. tearDown undoes all three. Each test first calls connect(), which raises
 * connectivity, launches the program and waits for the handshake. It then drives the server with
 * bind, unbind or command and checks what the server received, the applet clients in the database,
 * or what a bound SDK observer was handed.
 */
package com.galralor.lancy.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.galralor.common.util.DeviceUtils;
import com.galralor.lancy.ai.dto.MPCommandDTO;
import com.galralor.lancy.ai.sdk.IAMPCommandObserver;
import com.galralor.lancy.ai.sdk.IAServerBinderManager;
import com.galralor.lancy.ai.sdk.IAServerCalled;
import com.galralor.lancy.ai.sdk.IAServerFeedback;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.Start;
import com.galralor.lancy.assistant.db.CommonDBManager;
import com.galralor.lancy.assistant.entity.RemoteClient;
import com.galralor.lancy.assistant.test.TestWebSocketActivity;

import example.vendor.applet.AppletServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The box's link to the applet server, from the program's start, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class AppletServiceTest {

    /**
     * The JSON the box sends once its link is open. connect() waits for it, and the first test
     * checks it has arrived only once when the second open request is seen.
     */
    private static final String HANDSHAKE = "{\"code\":5,\"content\":null}";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stands in for every computation scheduler (see setUp), so delays and intervals on it move
     * only through advanceTimeBy or triggerActions.
     */
    private final TestScheduler clock = new TestScheduler();
    private AppletServer server;

    @Before
    public void setUp() throws Exception {
        Start.setUpDevice();
        // Certificates the server presents from its key store are then trusted by the program's
        // SSL connections.
        System.setProperty("javax.net.ssl.trustStore", AppletServer.keyStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        // The hook returns the same clock for every request, and it is installed before launch so
        // schedulers obtained while the program starts are the clock too.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // listen() returns the server itself, so it can be started and assigned in one step.
        server = new AppletServer(AppletServer.HOST, 443, true).listen();
    }

    @After
    public void tearDown() throws Exception {
        Start.stopServices();
        server.stop(1000);
        // Removes the scheduler hook so the next test starts with RxJava's default schedulers.
        RxJavaPlugins.reset();
    }

    /** Turns the looper (at least once, as a click's debounce needs) until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // The i == 0 clause forces one turn even when the condition already holds. After that, it
        // turns at most 200 times. For example, a condition true on entry still gets one
        // turnLooper(0) before the assert, and one still false after 200 turns fails the assert.
        for (int i = 0; i == 0 || i < 200 && !condition.getAsBoolean(); i++) {
            Start.turnLooper(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    private long count(String what) {
        // Counts exact matches among everything the server has recorded, such as open requests,
        // pings and JSON messages, so a repeated message shows up as a higher count.
        return server.received.stream().filter(what::equals).count();
    }

    /** The program starts, the network comes up, and the box says hello. */
    private void connect() {
        // A sticky broadcast stays with the system, so a receiver the program registers during
        // launch still gets it after this call.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Start.launch();
        until(() -> server.received.contains(HANDSHAKE));
    }

    private static RemoteClient applet(String openId) {
        RemoteClient client = new RemoteClient();
        client.setOpenId(openId);
        client.setNickName("nick " + openId);
        return client;
    }

    /**
     * Open ids of the applet clients the database holds, in the order the query returns them.
     * Tests compare this list with ordered lists such as [a, b].
     */
    private List<String> boundInDatabase() {
        return CommonDBManager.getInstance(app).getAppletRemoteClients(null, null).stream()
                .map(RemoteClient::getOpenId).collect(Collectors.toList());
    }

    /** A client app binds to the SDK service, subscribes to applet commands and gets its calls. */
    private IAServerCalled sdkClient(List<String> commands) throws Exception {
        // Only the client bind action yields a binder manager. The test for that service shows
        // onBind returns null for other actions.
        IAServerBinderManager manager = IAServerBinderManager.Stub.asInterface(Start.service(
                ServerBinderManagerService.class).onBind(new Intent("com.galralor.action.LAIUI_CLIENT_BIND")));
        // The observer is registered under a package name and appends each command's JSON to the
        // caller's list.
        IAServerFeedback.Stub.asInterface(manager.queryBinder(IAServerFeedback.class.getName()))
                .subscribeMPCommand("com.example.client", new IAMPCommandObserver.Stub() {
                    @Override
                    public void onMPCommand(String json) {
                        commands.add(json);
                    }
                });
        return IAServerCalled.Stub.asInterface(manager.queryBinder(IAServerCalled.class.getName()));
    }

    @Test
    public void connectsWithTheMacClearsOldBindingsPingsAndReconnects() {
        // A binding saved before connecting. The database is empty afterwards, which shows that
        // connecting removes old bindings.
        CommonDBManager.getInstance(app).saveOrUpdateAppletRemoteClient(applet("stale"));
        connect();
        // The expected open request carries the MAC in upper case. The next line checks it ends in
        // twelve hex digits with no separators.
        String open = "open /client/ws/android?macAddress=" + DeviceUtils.getWritedMac(app, "").toUpperCase();
        assertTrue(open, open.matches("open .*=[0-9A-F]{12}"));
        // The open request must be the very first record, ahead of the handshake.
        assertEquals(open, server.received.get(0));
        assertTrue(CommonDBManager.getInstance(app).getAppletRemoteClients(null, null).isEmpty());

        // Answered pings every 30 s after the first at 10 s keep the link.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        // Ping n is due at 10 + 30·(n−1) s. Each pass waits for it, turns the looper 100 ms so the
        // server's answer is handled, then moves 30 s. After pass five the clock is at 160 s,
        // where ping six falls due.
        for (int ping = 1; ping <= 5; ping++) {
            int n = ping;
            until(() -> count("ping") == n);
            Start.turnLooper(100);
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
        }
        // Unanswered: the box closes after the fourth ping goes unanswered, and connects again.
        server.answerPings = false;
        // From 160 s, 90 s more brings pings seven to nine at 190, 220 and 250 s. With answers off
        // from ping six, that makes four unanswered pings in a row.
        clock.advanceTimeBy(90, TimeUnit.SECONDS);
        until(() -> count("ping") == 9);
        Start.turnLooper(200);
        // The link has not been reopened yet. The close only follows once the clock moves past the
        // fourth unanswered ping.
        assertEquals(1, count(open));
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        // the reconnect schedule's first try comes at once, the next ones a minute apart
        until(() -> {
            // Each turn also runs any actions due now on the clock, so the reconnect's immediate
            // first try runs without moving time.
            clock.triggerActions();
            return count(open) == 2;
        });
        assertEquals(1, count(HANDSHAKE));
    }

    @Test
    public void bindAndUnbindAreKeptInTheDatabase() {
        connect();
        server.bind(applet("a"));
        server.bind(applet("b"));
        // Both binds must be stored, and the database must return them in bind order.
        until(() -> boundInDatabase().equals(Arrays.asList("a", "b")));
        server.unbind(applet("a"));
        until(() -> boundInDatabase().equals(Arrays.asList("b")));
    }

    @Test
    public void commandsGoToAppletManager() throws Exception {
        List<String> commands = new ArrayList<>();
        connect();
        sdkClient(commands);
        // A command with a null func is not handed on. Only the second command reaches the
        // observer, serialized with its fields in alphabetical order.
        server.command(new MPCommandDTO("ktv", null, null, null));
        server.command(new MPCommandDTO("ktv", "play", null, null));
        // Waiting for the first delivery, then asserting a one-element list, shows the first
        // command was dropped rather than merely delayed.
        until(() -> !commands.isEmpty());
        assertEquals(Arrays.asList("{\"func\":\"play\",\"key\":null,\"type\":\"ktv\",\"value\":null}"), commands);
    }

    @Test
    public void sdkResponsesGoToTheServerWhileAnAppletIsBound() throws Exception {
        connect();
        IAServerCalled sdk = sdkClient(new ArrayList<>());
        // What the box sends for an SDK message: code 4 wrapping the command re-serialized as
        // func, key, type, value, with key null.
        String response = "{\"code\":4,\"content\":{\"func\":\"state\",\"key\":null,\"type\":\"ktv\",\"value\":%d}}";
        // Sent on only while an applet is bound: 1 and 3 are dropped, and would reach the server before 2 and 4.
        for (int value = 1; value <= 4; value++) {
            // Trace: value 1 is sent with nothing bound, value 2 after binding "a", value 3 after
            // unbinding, and value 4 after binding again. Only 2 and 4 may reach the server.
            if (value == 2 || value == 4) {
                server.bind(applet("a"));
                until(() -> boundInDatabase().equals(Arrays.asList("a")));
            }
            sdk.sendMPCommand("{\"type\":\"ktv\",\"func\":\"state\",\"value\":" + value + "}");
            // The send is handled before the next bind, so a dropped value could not be held back
            // and sent once an applet is bound.
            Start.turnLooper(0);
            if (value == 2) {
                until(() -> server.received.contains(String.format(response, 2)));
                server.unbind(applet("a"));
                until(() -> boundInDatabase().isEmpty());
            }
        }
        // Four records in total: the open request, the handshake and responses 2 and 4. That is
        // why the responses are the sublist from index 2 to 4.
        until(() -> server.received.size() == 4);
        assertEquals(Arrays.asList(String.format(response, 2), String.format(response, 4)), server.received.subList(2, 4));
    }

    @Test
    public void debugScreenConnectsSendsAndDisconnects() throws Exception {
        // The debug screen takes its server address from this property, so it connects to the
        // plain (third argument false) server started on the next line.
        ShadowSystemProperties.override("persist.sys.debug_ws_server", "127.0.0.1:8080");
        AppletServer debug = new AppletServer("127.0.0.1", 8080, false).listen();
        try {
            Activity screen = Robolectric.setupActivity(TestWebSocketActivity.class);
            screen.findViewById(R.id.btn_connect).performClick();
            until(() -> debug.received.contains("open /client/ws/android?ip=192.168.1.79"));
            screen.findViewById(R.id.btn_send).performClick();
            // Clicking send makes the screen send a code 1 message carrying its fixed text.
            until(() -> debug.received.contains("{\"code\":1,\"content\":\"好好学习\"}"));
            screen.findViewById(R.id.btn_disconnect).performClick();
            until(() -> debug.received.contains("close"));
            screen.findViewById(R.id.btn_connect).performClick();
            // A fourth record, after open, message and close, shows the connect button works again
            // after a disconnect.
            until(() -> debug.received.size() == 4);
        } finally {
            // The debug server is stopped even when one of the waits fails.
            debug.stop(1000);
        }
    }
}
