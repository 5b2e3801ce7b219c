/*
 * Exercises two update paths against a CmsServer listening on port 80, which serves JSON held in
 * cms.data: the wake-engine upgrade that a connectivity broadcast starts, and the app self-update
 * started by AppUpdateManager.updateApp. setUp starts the server before launching the app, then
 * writes known old contents into two wake-engine files. Each test edits cms.data to shape the
 * server's answers, then checks the files, the stored level, installer sessions, dialogs and
 * services. The static waitFor and toasts helpers are also imported by other test classes.
 */
package com.galralor.lancy.assistant.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;
import android.widget.Toast;

import com.galralor.common.helper.AppUpdateManager;
import com.galralor.lancy.assistant.Start;
import com.galralor.lancy.assistant.activity.SplashActivity;
import com.galralor.lancy.assistant.dialog.ProgressDialog;
import com.galralor.lancy.assistant.service.GuardService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cms.CmsServer;

/**
 * The updates from the maker's servers, against their stand-in (stubs/cms) on loopback: the wake-engine upgrade
 * on network up (GuardService's receiver) and the app's self-update (updateApp).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {
    /**
     * Path prefix of the level-2 wake-engine files in the server's files object.
     */
    private static final String AIUI = "android/assistant/aiui/2/";
    private final Application app = RuntimeEnvironment.getApplication();
    private final File ivw = new File(Environment.getExternalStorageDirectory(), "GalralorAssistant/ivw");
    private CmsServer cms;

    @Before
    public void setUp() throws IOException {
        // Started before launch so that requests made during launch find a server.
        cms = CmsServer.start(80);
        Start.setUpDevice();
        Start.launch();
        ivw.mkdirs();
        // Known old contents, later expected either unchanged or moved to a .back file.
        write("res_bc.bin", "old resource");
        write("hlw_bc.cfg", "old words");
    }

    @After
    public void tearDown() {
        // Stopping the server frees port 80 for the next test.
        cms.stop();
        Start.stopServices();
    }

    @Test
    public void networkUpReplacesWakeEngineFilesWithNewLevelAndRestarts() throws IOException {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Saved so the network can be restored after the simulated drop.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network drops while the query runs (the stand-in answers one request at a time under its lock, so
        // holding that lock holds the answer), and comes back.
        synchronized (cms) {
            // The first broadcast starts a query whose answer is held back while this block holds
            // the server's lock.
            networkChange();
            shadowOf(Looper.getMainLooper()).idle();
            // A null active network, then another broadcast, stand for the drop while the query is
            // still waiting.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            networkChange();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The lock is released at the end of the block, so the held answer goes out; then the
        // network returns and a third broadcast follows.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        networkChange();
        // The process kill signals that the upgrade has finished and the app is restarting.
        waitFor(() -> ShadowProcess.wasKilled(Process.myPid()));
        // Runs the services that the restart started.
        Start.runStartedServices();

        assertEquals(file(AIUI + "res_bc.bin"), read("res_bc.bin"));
        assertEquals(file(AIUI + "hlw_bc.cfg"), read("hlw_bc.cfg"));
        // The old contents are kept under a .back suffix.
        assertEquals("old resource", read("res_bc.bin.back"));
        assertEquals("old words", read("hlw_bc.cfg.back"));
        // The default is 1, so reading 2 shows the new level was stored.
        assertEquals(2, SPManager.getInstance().getInt(app, "aiuiLevel", 1));
        // A progress dialog was shown and has since been dismissed.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && !d.isShowing()));
        assertNull(Start.service(GuardService.class));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateAppDownloadsNewerVersionAndInstallsIt() throws IOException {
        AppUpdateManager.getInstance(app).updateApp();
        // A PackageInstaller session appears only once the downloaded apk is handed on for
        // installation.
        waitFor(() -> !app.getPackageManager().getPackageInstaller().getAllSessions().isEmpty());

        assertTrue(toasts().contains("正在下载新版本"));
        // The download is saved as app_update.apk in the cache directory and must equal the
        // server's file.
        assertEquals(file("android/assistant/app/galralor-assistant-3.0.13.apk"),
                new String(Files.readAllBytes(new File(app.getCacheDir(), "app_update.apk").toPath())));
    }

    @Test
    public void failedAnswerChangesNothingAndTheUserIsTold() throws IOException {
        // Emptying devices and apps leaves both checks without an entry to read.
        cms.data.getJSONObject("devices").clear();
        cms.data.getJSONObject("apps").clear();
        assertUnchangedAfterChecks("检查更新失败");
    }

    @Test
    public void equalLevelAndVersionChangeNothing() throws IOException {
        // Sets the stored level to 2 and the server's version name to 3.0.12, which this test
        // treats as no newer than what the device has.
        SPManager.getInstance().putInt(app, "aiuiLevel", 2);
        cms.data.getJSONObject("apps").getJSONObject("galralor-assistant").put("versionName", "3.0.12");
        assertUnchangedAfterChecks("已是最新版本");
        assertEquals(2, SPManager.getInstance().getInt(app, "aiuiLevel", 1));
    }

    @Test
    public void downloadErrorsLeaveTheFilesInPlaceAndTheUserIsTold() throws IOException {
        // Removes the two files from the server while the devices and apps entries stay, so only
        // the downloads fail.
        cms.data.getJSONObject("files").remove(AIUI + "hlw_bc.cfg");
        cms.data.getJSONObject("files").remove("android/assistant/app/galralor-assistant-3.0.13.apk");
        assertUnchangedAfterChecks("检查更新失败");
    }

    /** The user's check shows the given toast; a network up then leaves the files, the level and the services. */
    private void assertUnchangedAfterChecks(String toast) throws IOException {
        AppUpdateManager.getInstance(app).updateApp();
        waitFor(() -> toasts().contains(toast));
        // A connectivity broadcast after the user's check, to show the upgrade path changes
        // nothing either.
        networkChange();
        // Two seconds of looper time, in which an upgrade would otherwise have begun.
        Start.turnLooper(2000);
        assertEquals("old resource", read("res_bc.bin"));
        assertEquals("old words", read("hlw_bc.cfg"));
        assertTrue(app.getPackageManager().getPackageInstaller().getAllSessions().isEmpty());
        // GuardService is still running and no progress dialog was ever shown.
        assertTrue(Start.service(GuardService.class) != null && !ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof ProgressDialog));
    }

    private void networkChange() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Runs up to 150 rounds of 100 ms of looper time, 15 seconds in all, stopping early once the
     * condition holds; the final assert fails the test if it never does.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Start.turnLooper(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The texts of the toasts shown so far: a service started meanwhile may show its own after the one looked for. */
    public static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Reads the TextView tagged "message" in each toast's view; a toast whose view lacks
            // that tag would fail here.
            texts.add(((TextView) toast.getView().findViewWithTag("message")).getText().toString());
        }
        return texts;
    }

    private String file(String path) {
        // The content the server serves for the path, used as the expected file contents.
        return cms.data.getJSONObject("files").getString(path);
    }

    private void write(String name, String text) throws IOException {
        Files.write(new File(ivw, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private String read(String name) throws IOException {
        // Read as UTF-8, the charset write uses.
        return new String(Files.readAllBytes(new File(ivw, name).toPath()), StandardCharsets.UTF_8);
    }
}
