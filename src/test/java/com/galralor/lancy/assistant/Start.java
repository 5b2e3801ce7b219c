package com.galralor.lancy.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;

import com.galralor.lancy.assistant.constants.TVLiveConstants;
import com.velreren.tv.video.TvVideoService;

import cms.CmsServer;
import example.vendor.applet.AppletServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;

/**
 * The program's start under Robolectric, doing the host's part as Android would on a Galralor box, and no more:
 * the device set-up (Build fields, system properties, the SN in private storage), the host stand-ins, the launcher
 * activity, BOOT_COMPLETED, each service that was started created and started, and the main looper turning.
 * Run: {@code mvn -q test -Dtest=Start -Dstart.seconds=20}. Its static helpers start the program in tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The TV video app that installHostStandIns installed. */
    public static TvVideoService videoApp;
    /** Services created so far, by class, as Android keeps one instance of each. */
    private static final Map<Class<?>, ServiceController<? extends Service>> SERVICES = new LinkedHashMap<>();
    private static final String[] SINGLETONS = {"com.galralor.common.helper.RxBus",
            "com.galralor.common.helper.StyleManager", "com.galralor.common.helper.CustomToastManager",
            "com.galralor.common.helper.AppUpdateManager", "com.galralor.common.download.DownloadManager",
            "com.galralor.lancy.assistant.db.CommonDBManager", "com.galralor.lancy.assistant.applet.AppletManager",
            "com.galralor.lancy.assistant.helper.CommonManager", "com.galralor.lancy.assistant.helper.AIUIHelper",
            "com.galralor.lancy.assistant.helper.ScoreManager", "com.galralor.lancy.assistant.helper.MediaManager",
            "com.galralor.lancy.assistant.helper.MPVoiceManager", "com.galralor.lancy.assistant.helper.VODManager",
            "com.galralor.lancy.assistant.helper.AppManager", "com.galralor.lancy.assistant.helper.QIVoiceManager",
            "com.galralor.lancy.assistant.helper.ListManager", "com.galralor.lancy.assistant.helper.QiyiManager",
            "com.galralor.lancy.assistant.helper.DspManager", "com.galralor.lancy.assistant.helper.SPManager",
            "com.galralor.lancy.assistant.helper.DeviceHelper", "com.galralor.lancy.assistant.helper.SystemManager",
            "com.galralor.lancy.assistant.helper.IKTVManager", "com.galralor.lancy.assistant.helper.CommonOperateManager",
            "com.galralor.lancy.assistant.helper.TVLiveManager"};
    /** Every service of this app started in the run, in order. */
    private static final Set<String> STARTED = new LinkedHashSet<>();
    /** Services started in other apps' packages, in order. */
    public static final List<Intent> OTHER_APP_INTENTS = new ArrayList<>();

    @Test
    public void run() throws Exception {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item);
        }
        ShadowLog.stream = System.out;
        // the maker's applet and CMS servers, stood in for on this machine (their names point here)
        System.setProperty("javax.net.ssl.trustStore", AppletServer.keyStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        AppletServer applet = new AppletServer(AppletServer.HOST, 443, true).listen();
        CmsServer cms = CmsServer.start(80);
        setUpDevice();
        installHostStandIns();
        // Android keeps the network state as a sticky broadcast
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        launch();
        bootCompleted();
        turnLooper(Long.getLong("start.seconds", 20) * 1000);
        System.out.println("Services started: " + STARTED + "; running at the end: " + SERVICES.keySet());
        stopServices();
        applet.stop(1000);
        cms.stop();
    }

    /**
     * A Galralor box with voice media on, and its serial number in private storage; in a test, a new process: the
     * last one's services stopped and the app's singletons made anew.
     */
    public static void setUpDevice() throws IOException {
        for (ServiceController<? extends Service> controller : SERVICES.values()) {
            try {
                controller.destroy(); // ends its threads and sockets; its receivers went with the last application
            } catch (RuntimeException e) {
                System.out.println("Start: " + e);
            }
        }
        SERVICES.clear();
        OTHER_APP_INTENTS.clear();
        for (String name : SINGLETONS) {
            try {
                ReflectionHelpers.setStaticField(Class.forName(name), "mInstance", null);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ShadowBuild.setBrand("Galralor");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("02:1a:2b:3c:4d:5e");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        ShadowSystemProperties.override("ro.product.brand", "Galralor");
        ShadowSystemProperties.override("persist.sys.xyzs.voice_media_enable", "true");
        File sn = new File(Environment.getExternalStorageDirectory(), "private/sn");
        sn.getParentFile().mkdirs();
        Files.write(sn.toPath(), "GLR000000000000001".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The host apps that the assistant drives and opens, each installed with its launcher activity: the TV video app,
     * whose service answers both the client SDK's and the voice SDK's binds, the KTV app and the live TV app.
     */
    public static void installHostStandIns() {
        Application app = RuntimeEnvironment.getApplication();
        String video = app.getString(R.string.config_VODPackageName);
        installApp(video, "点播");
        videoApp = Robolectric.setupService(TvVideoService.class);
        ComponentName component = new ComponentName(video, TvVideoService.class.getName());
        for (String action : new String[] {TvVideoService.ACTION_CLIENT, TvVideoService.ACTION_VOICE}) {
            Intent intent = new Intent(action).setPackage(video);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, videoApp.onBind(intent));
        }
        installApp(app.getString(R.string.config_KTVPackageName), "欢唱");
        installApp(TVLiveConstants.ASTVLive.PACKAGE_NAME, "直播");
    }

    /** Installs a package whose one activity, with the given label, is the launcher's. */
    public static void installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    /** Brings an installed app's launcher activity to the front, as its start or the user would. */
    public static void toFront(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, packageName + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setTasks(Collections.singletonList(task));
    }

    /** Launches the manifest's launcher activity as the launcher would. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(activityClass(info.activityInfo.name), intent).setup().get();
        runStartedServices();
        return activity;
    }

    public static void bootCompleted() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        turnLooper(0);
    }

    /**
     * Creates and starts each service of this app that was started since the last call, destroys each that was
     * stopped, as Android would; intents for other apps stay recorded for the caller to read.
     */
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = serviceClass(intent);
            if (cls == null) {
                OTHER_APP_INTENTS.add(intent);
                continue;
            }
            ServiceController<? extends Service> controller = SERVICES.get(cls);
            if (controller == null) {
                controller = Robolectric.buildService(cls, intent).create();
                SERVICES.put(cls, controller);
            }
            controller.withIntent(intent).startCommand(0, SERVICES.size());
            STARTED.add(cls.getSimpleName());
            shadowOf(Looper.getMainLooper()).idle();
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            stop(serviceClass(intent));
        }
        for (Class<?> cls : SERVICES.keySet().toArray(new Class<?>[0])) {
            if (shadowOf(SERVICES.get(cls).get()).isStoppedBySelf()) {
                stop(cls);
            }
        }
    }

    /** Destroys every service still running, as Android does when the app's process ends. */
    public static void stopServices() {
        for (Class<?> cls : SERVICES.keySet().toArray(new Class<?>[0])) {
            stop(cls);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> controller = SERVICES.get(cls);
        return controller == null ? null : (T) controller.get();
    }

    /** Turns the main looper for the given time, in step with the clock, starting what gets started meanwhile. */
    public static void turnLooper(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            runStartedServices();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private static void stop(Class<?> cls) {
        ServiceController<? extends Service> controller = cls == null ? null : SERVICES.remove(cls);
        if (controller != null) {
            controller.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null || !app.getPackageName().equals(info.serviceInfo.packageName)) {
                return null;
            }
            component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        } else if (!app.getPackageName().equals(component.getPackageName())) {
            return null;
        }
        try {
            return (Class<? extends Service>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
