/*
 * Checks ServerBinderManagerService as client apps use it. Before each test, the service is
 * created and started through Robolectric's ServiceController and bound with the client action.
 * The feedback and called binders are then taken from the returned manager by interface name.
 * Commands posted on RxBus reach observers subscribed through feedback, and tests idle the main
 * looper before reading the seen list they fill. Calls on the called binder start the TTS service
 * or post a response event. Extra start intents make the service log its clients or stop itself.
 */
package com.galralor.lancy.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.galralor.common.helper.RxBus;
import com.galralor.lancy.ai.dto.MPCommandDTO;
import com.galralor.lancy.ai.sdk.IACommandObserver;
import com.galralor.lancy.ai.sdk.IAInitCallback;
import com.galralor.lancy.ai.sdk.IAMPCommandObserver;
import com.galralor.lancy.ai.sdk.IAServerBinderManager;
import com.galralor.lancy.ai.sdk.IAServerCalled;
import com.galralor.lancy.ai.sdk.IAServerFeedback;
import com.galralor.lancy.assistant.event.CommandEvent;
import com.galralor.lancy.assistant.event.MPCommandEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A client app binds to the SDK service, as AppUtils.startServices starts it, and uses its binders. */
@RunWith(RobolectricTestRunner.class)
public class ServerBinderManagerServiceTest {

    private static final String PKG = "com.example.client";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by every observer and callback a test registers, so its order shows the order of
     * delivery.
     */
    private final List<String> seen = new ArrayList<>();
    private ServiceController<ServerBinderManagerService> controller;
    private IAServerFeedback feedback;
    private IAServerCalled called;

    @Before
    public void bind() throws Exception {
        // Start id 1. Later starts in the print and stop test use ids 2 and 3.
        controller = Robolectric.buildService(ServerBinderManagerService.class).create().startCommand(0, 1);
        IBinder binder = controller.get().onBind(new Intent("com.galralor.action.LAIUI_CLIENT_BIND"));
        IAServerBinderManager manager = IAServerBinderManager.Stub.asInterface(binder);
        feedback = IAServerFeedback.Stub.asInterface(manager.queryBinder(IAServerFeedback.class.getName()));
        called = IAServerCalled.Stub.asInterface(manager.queryBinder(IAServerCalled.class.getName()));
    }

    @After
    public void unbind() {
        controller.destroy();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void subscribe() throws Exception {
        // Plain commands are recorded as "cmd=data", so a null data shows up as "=null".
        feedback.subscribeCommand(PKG, new IACommandObserver.Stub() {
            @Override
            public void onCommand(String cmd, String data) {
                seen.add(cmd + "=" + data);
            }
        });
        feedback.subscribeMPCommand(PKG, new IAMPCommandObserver.Stub() {
            @Override
            public void onMPCommand(String json) {
                seen.add(json);
            }
        });
    }

    @Test
    public void bindsOnlyWithTheClientActionAndHandsBindersByName() throws Exception {
        // Any action other than the client bind action yields no binder.
        assertNull(controller.get().onBind(new Intent("com.example.OTHER")));
        IAServerBinderManager manager = IAServerBinderManager.Stub.asInterface(
                controller.get().onBind(new Intent("com.galralor.action.LAIUI_CLIENT_BIND")));
        // Fully qualified interface names give back the very binders taken in bind(). Other
        // interface names and the empty string give null.
        assertSame(feedback.asBinder(), manager.queryBinder("com.galralor.lancy.ai.sdk.IAServerFeedback"));
        assertSame(called.asBinder(), manager.queryBinder("com.galralor.lancy.ai.sdk.IAServerCalled"));
        assertNull(manager.queryBinder("com.galralor.lancy.ai.sdk.IACommandObserver"));
        assertNull(manager.queryBinder(""));
    }

    @Test
    public void initCallsBackAndReleaseDropsTheClient() throws Exception {
        feedback.setInitCallback(PKG, new IAInitCallback.Stub() {
            @Override
            public void onInitializing() {
                seen.add("initializing");
            }

            @Override
            public void onSuccess() {
                seen.add("success");
            }
        });
        subscribe();
        // init runs twice, with a release in between, yet seen ends up holding one
        // initializing/success pair and neither posted event. After the release, the client's
        // callback and observers no longer receive anything.
        assertTrue(called.init(PKG));
        assertTrue(called.release(PKG));
        assertTrue(called.init(PKG));
        RxBus.getInstance().post(new CommandEvent("media.control.play"));
        RxBus.getInstance().post(new MPCommandEvent.DispatchCommandEvent(new MPCommandDTO("ktv", "play", null, null)));
        idle();
        assertEquals(Arrays.asList("initializing", "success"), seen);
    }

    @Test
    public void commandsReachSubscribedClients() throws Exception {
        subscribe();
        // A plain command with data, then an MP command, which is serialized with its fields in
        // alphabetical order.
        RxBus.getInstance().post(new CommandEvent("list.ope.order", "{\"position\":2}"));
        RxBus.getInstance().post(new MPCommandEvent.DispatchCommandEvent(new MPCommandDTO("ktv", "play", null, null)));
        idle();
        assertEquals(Arrays.asList("list.ope.order={\"position\":2}",
                "{\"func\":\"play\",\"key\":null,\"type\":\"ktv\",\"value\":null}"), seen);
    }

    @Test
    public void playTtsStartsTheVoiceServiceAndSendMPCommandPostsAResponse() throws Exception {
        // Registered with this test as its key, so unRegisterSubscribe(this) below removes it
        // before the next test.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                MPCommandEvent.ResponseCommandEvent.class, e -> seen.add(e.getCommand()), t -> { }));
        // Empty input is refused, and no service is started for it.
        assertFalse(called.playTTS(""));
        assertFalse(called.sendMPCommand(""));
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(called.playTTS("你好"));
        Intent tts = shadowOf(app).getNextStartedService();
        assertEquals("com.galralor.action.AIUI_PLAY_TTS", tts.getAction());
        assertEquals("你好", tts.getStringExtra("ttsText"));
        // The TTS intent resolves through the manifest to AIUIService.
        assertEquals(AIUIService.class.getName(),
                app.getPackageManager().resolveService(tts, 0).serviceInfo.name);
        // The JSON is posted as a ResponseCommandEvent exactly as given.
        assertTrue(called.sendMPCommand("{\"type\":\"ktv\",\"func\":\"state\"}"));
        idle();
        RxBus.getInstance().unRegisterSubscribe(this);
        assertEquals(Arrays.asList("{\"type\":\"ktv\",\"func\":\"state\"}"), seen);
    }

    @Test
    public void printActionLogsTheClientsAndStopActionStopsTheService() throws Exception {
        subscribe();
        // The print action logs the packages holding command observers, and the service keeps
        // running afterwards.
        controller.withIntent(new Intent("com.galralor.action.SERVER_BINDER_MANAGER_PRINT")).startCommand(0, 2);
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("ServerBinderManagerService").stream()
                .anyMatch(l -> l.msg.equals("CommandObserverMap: [" + PKG + "]")));
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        // stop(app) starts the service with a stop intent. Feeding that intent through the
        // controller makes the service stop itself.
        ServerBinderManagerService.stop(app);
        Intent stop = shadowOf(app).getNextStartedService();
        controller.withIntent(stop).startCommand(0, 3);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
