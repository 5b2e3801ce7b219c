/*
 * Drives the app's launch start, boot start and guard-service starts through Start's static
 * helpers under Robolectric. It checks which services end up running, what UI appears and which
 * intents are sent. Each test begins with Start.setUpDevice and then Start.installHostStandIns,
 * which reset Start's service map and the app's singletons and set up the device and host
 * packages. Each test ends with Start.stopServices. A started service comes to life only when
 * Start.runStartedServices or Start.turnLooper drains the shadow application's queue of started
 * services.
 */
package com.galralor.lancy.assistant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.galralor.lancy.assistant.dialog.SetupDialog;
import com.galralor.lancy.assistant.service.AIUIService;
import com.galralor.lancy.assistant.service.AppletService;
import com.galralor.lancy.assistant.service.GuardService;
import com.galralor.lancy.assistant.service.MDNSService;
import com.galralor.lancy.assistant.service.ServerBinderManagerService;
import com.galralor.lancy.assistant.test.TestAppsActivity;
import com.galralor.lancy.assistant.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The app's three starts, as Android starts it, and the calls they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * These are GuardService plus the four services it starts, in the same order that the
     * guard-action test asserts.
     */
    private static final List<Class<?>> ALL = Arrays.asList(GuardService.class, ServerBinderManagerService.class,
            AIUIService.class, MDNSService.class, AppletService.class);

    private Application app;

    /**
     * The order matters: setUpDevice first destroys the last test's services and clears the
     * singletons, then writes the brand, Wi-Fi MAC, system properties and serial file. Only after
     * that are the video, KTV and live TV packages installed.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Start.setUpDevice();
        Start.installHostStandIns();
    }

    @After
    public void tearDown() {
        // Destroys every service still in Start's static map, so that none of them keeps running
        // into the next test.
        Start.stopServices();
    }

    @Test
    public void launchStartsTheServicesShowsToastAndPanelAndFinishes() {
        // launch builds the manifest's launcher activity and runs the services it started.
        // turnLooper(500) then turns the main looper for about half a second of real time and
        // starts any services queued in that time.
        Activity splash = Start.launch();
        Start.turnLooper(500);
        for (Class<?> cls : ALL) {
            // The raw Class cast lets a Class<?> be passed to the generic lookup. A null result
            // means the class was never created or has been destroyed.
            assertNotNull(cls.getSimpleName(), Start.service((Class) cls));
        }
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SetupDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutVoiceMediaTheVoiceServiceStaysOff() throws Exception {
        // This runs after setUpDevice has written true and before launch, so the start reads
        // false.
        ShadowSystemProperties.override("persist.sys.xyzs.voice_media_enable", "false");
        Start.launch();
        Start.turnLooper(500);
        assertNull(Start.service(AIUIService.class));
        assertNotNull(Start.service(MDNSService.class));
        // Another app's restart of the recording finds it off, and it stops again.
        app.startService(new Intent("com.galralor.action.RESTART_RECORD_AUDIO").setPackage(app.getPackageName()));
        // runStartedServices starts whatever the intent resolves to, then destroys any service
        // that stopped itself, so the lookup below sees the state after both steps.
        Start.runStartedServices();
        assertNull(Start.service(AIUIService.class));
    }

    @Test
    public void bootStartsTheServicesAndGuardActionsStartAgainAndStop() {
        // bootCompleted sends BOOT_COMPLETED and turns the looper once; that one turn also creates
        // and starts every service the broadcast queued.
        Start.bootCompleted();
        for (Class<?> cls : ALL) {
            assertNotNull(cls.getSimpleName(), Start.service((Class) cls));
        }
        GuardService guard = Start.service(GuardService.class);

        // Empties the started-service queue so that it holds only the intents queued by the direct
        // onStartCommand call below.
        shadowOf(app).clearStartedServices();
        // This calls the guard directly rather than through runStartedServices, so the intents it
        // queues stay in the queue to be read here instead of being started.
        guard.onStartCommand(new Intent("com.galralor.action.START_GALRALOR_ASSISTANT_SERVICES"), 0, 2);
        List<String> started = new java.util.ArrayList<>();
        Intent next;
        // Each queued intent must name an explicit component; otherwise getComponent would return
        // null and this line would throw.
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            started.add(next.getComponent().getClassName());
        }
        // Because the order is asserted, GuardService has to start the four services in exactly
        // this sequence.
        assertEquals(Arrays.asList(ServerBinderManagerService.class.getName(), AIUIService.class.getName(),
                MDNSService.class.getName(), AppletService.class.getName()), started);

        GuardService.stop(app);
        // runStartedServices destroys a service both when a stop intent is queued for it and when
        // it has stopped itself. The last assertion shows the guard stopped itself.
        Start.runStartedServices();
        assertNull(Start.service(GuardService.class));
        assertTrue(shadowOf(guard).isStoppedBySelf());
    }

    @Test
    public void tvLiveCallsSendTheirIntentsToTheVideoPlayer() {
        // Four calls are made but only three intents are read before the queue is empty, so the
        // call with the empty channel name queues nothing.
        AppUtils.openASTVLive(app, "CCTV1");
        AppUtils.openASTVLive(app, "");
        AppUtils.playASTVLivePrevChannel(app);
        AppUtils.playASTVLiveNextChannel(app);
        Intent open = shadowOf(app).getNextStartedService();
        assertEquals("com.cloudmedia.videoplayer.PlayChannelName", open.getAction());
        assertEquals("com.cloudmedia.videoplayer", open.getPackage());
        assertEquals("CCTV1", open.getStringExtra("channel_name"));
        // The sender's own package name goes along in the from extra.
        assertEquals(app.getPackageName(), open.getStringExtra("from"));
        assertEquals("com.cloudmedia.videoplayer.PreChannel", shadowOf(app).getNextStartedService().getAction());
        assertEquals("com.cloudmedia.videoplayer.NextChannel", shadowOf(app).getNextStartedService().getAction());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void debugScreenListsProcessesServicesAndTasks() {
        // the host's part: what ActivityManager knows of the running services and tasks
        ActivityManager am = app.getSystemService(ActivityManager.class);
        // The shadow ActivityManager reports only what is set here, so the one service and the one
        // task the screen lists are these two.
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName(app, GuardService.class);
        service.process = app.getPackageName();
        shadowOf(am).setServices(Collections.singletonList(service));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, TestAppsActivity.class);
        shadowOf(am).setTasks(Collections.singletonList(task));
        Activity activity = Robolectric.buildActivity(TestAppsActivity.class).setup().get();
        // Clears earlier log lines so that the search below covers only what the three clicks
        // logged.
        ShadowLog.clear();
        for (int id : new int[] {R.id.btn_running_app_process, R.id.btn_running_services, R.id.btn_running_tasks}) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the click debouncer lets the next one through
        }
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TestAppsActivity")) {
            log.append(item.msg).append('\n');
        }
        // Each check looks for a line the screen logged under its tag, and uses the whole log as
        // the failure message.
        assertTrue(log.toString(), log.indexOf("RunningAppProcessInfo") >= 0);
        assertTrue(log.toString(), log.indexOf("service.getClassName: " + GuardService.class.getName()) >= 0);
        assertTrue(log.toString(), log.indexOf("topActivity.getClassName: " + TestAppsActivity.class.getName()) >= 0);
    }
}
