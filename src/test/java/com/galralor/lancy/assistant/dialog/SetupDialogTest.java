/*
 * Drives the setup dialog that appears on launch with Robolectric, using its list rows as a user
 * would and checking what each row changes: the skill switches, the radio rows shown below API 26,
 * the resource reset, the data clearing, the update check, and the cancel icon. setUp subscribes
 * to every RxBus event and collects them in events, and tearDown unsubscribes and stops services
 * so no test sees another's effects. The helpers build on each other: show() must run first
 * because it sets dialog, which list(), row(), click() and confirm() all read.
 */
package com.galralor.lancy.assistant.dialog;

import static com.galralor.lancy.assistant.helper.UpdatesTest.toasts;
import static com.galralor.lancy.assistant.helper.UpdatesTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galralor.common.helper.RxBus;
import com.galralor.common.util.FileUtils;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.Start;
import com.galralor.lancy.assistant.activity.SplashActivity;
import com.galralor.lancy.assistant.event.CommonEvent;
import com.galralor.lancy.assistant.event.SkillEvent;
import com.galralor.lancy.assistant.helper.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The setup panel as SplashActivity shows it on a Galralor box, each item used from the panel. */
@RunWith(RobolectricTestRunner.class)
public class SetupDialogTest {
    /**
     * Keys for the first seven rows, in row order; the test clicks rows 0 to 6 and expects these
     * keys and the posted event names in the same order.
     */
    private static final String[] SKILL_KEYS = {"volumeSkillEnable", "mediaSkillEnable", "listSkillEnable",
            "appSkillEnable", "TVLiveSkillEnable", "VODSkillEnable", "SoundSkillEnable"};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The directory that holds the wake-engine files, under external storage.
     */
    private final File ivw = new File(Environment.getExternalStorageDirectory(), "GalralorAssistant/ivw");
    /**
     * Every RxBus event posted while a test runs, appended by the subscriber registered in setUp.
     */
    private final List<Object> events = new ArrayList<>();
    private SetupDialog dialog;

    @Before
    public void setUp() throws IOException {
        Start.setUpDevice();
        // Set before any test calls show(), so the dialog built at launch already sees the
        // property.
        ShadowSystemProperties.override("persist.sys.xyzs.sound_enable", "true");
        // Subscribing to Object.class catches every event type, and keying the disposable on this
        // lets tearDown remove it with one call.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(Object.class, events::add,
                Throwable::printStackTrace));
    }

    @After
    public void tearDown() {
        // Without this, the subscriber would keep adding to this instance's list after the test
        // has ended.
        RxBus.getInstance().unRegisterSubscribe(this);
        // Stops services started during the test so they cannot act in the next one.
        Start.stopServices();
    }

    @Test
    public void skillSwitchesSaveTheirStateAndPostTheirEvent() {
        show();
        // At the default SDK there are ten rows: the seven switches, then reset at 7, clear at 8
        // and update at 9.
        assertEquals(10, list().getCount());
        for (int i = 0; i < SKILL_KEYS.length; i++) {
            click(i);
        }
        // Runs the queued main-looper work so that every post from the clicks reaches events
        // before it is read.
        Start.turnLooper(0);
        List<String> posted = new ArrayList<>();
        for (Object event : events) {
            // Keeps only classes nested in SkillEvent, since events also holds every other event
            // type posted.
            if (event.getClass().getEnclosingClass() == SkillEvent.class) {
                assertFalse(ReflectionHelpers.callInstanceMethod(event, "isEnable"));
                // Removes the shared suffix, so VolumeSkillStateChangedEvent becomes "Volume" and
                // the list can be compared with click order.
                posted.add(event.getClass().getSimpleName().replace("SkillStateChangedEvent", ""));
            }
        }
        assertEquals(List.of("Volume", "Media", "List", "App", "TVLive", "VOD", "Sound"), posted);
        for (String key : SKILL_KEYS) {
            // The default passed is true, so the check passes only if each click stored an
            // explicit false.
            assertFalse(key, SPManager.getInstance().getBoolean(app, key, true));
        }
    }

    @Test
    public void wakeUpTypeAndAnimationRadiosBelowApi26SaveTheChoiceAndTellAIUI() {
        // Forcing SDK_INT to 25 before launch makes the dialog build its rows for that level; the
        // finally block sets it to 35 even if show() throws, so later tests do not run at 25.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            show();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        // Twelve rows at this level, with radio groups on rows 7 and 8; child 1 of each group is
        // the second choice.
        assertEquals(12, list().getCount());
        ((ViewGroup) row(7).findViewById(R.id.radio_group)).getChildAt(1).performClick();
        ((ViewGroup) row(8).findViewById(R.id.radio_group)).getChildAt(1).performClick();
        // The saves, the broadcast and the bus posts happen on the looper, so it is run before
        // they are checked.
        Start.turnLooper(0);

        // The default is 0, so reading 1 shows the second radio choice was saved.
        assertEquals(1, SPManager.getInstance().getInt(app, "wakeUpType", 0));
        assertEquals(1, SPManager.getInstance().getInt(app, "voiceAnimType", 0));
        // get() throws if no broadcast with this action was sent, which fails the test.
        Intent broadcast = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.galralor.action.VOICE_WAKEUP_TYPE_CHANGED".equals(i.getAction())).findFirst().get();
        assertEquals(1, broadcast.getIntExtra("wakeUpType", 0));
        assertTrue(events.stream().anyMatch(e -> e instanceof CommonEvent.RestartAIUIEvent));
        assertTrue(events.stream().anyMatch(e -> e instanceof CommonEvent.VoiceAnimationChangedEvent
                && ((CommonEvent.VoiceAnimationChangedEvent) e).getVoiceAnimationType() == 1));
    }

    @Test
    public void resetResourceCopiesWakeEngineFilesAndRestartsAIUIOrSaysItFailed() throws IOException {
        show();
        // A directory where a wake-engine file goes makes the copy fail.
        File blocker = new File(ivw, "hlw_bc.cfg");
        // Clears anything left from before so the directory below is created fresh.
        FileUtils.deleteFiles(blocker);
        // Making a child turns hlw_bc.cfg into a non-empty directory, where the copy expects to
        // write a file.
        new File(blocker, "x").mkdirs();
        // Row 7 is the resource reset at the default SDK.
        confirm(7);
        waitFor(() -> toasts().contains("资源重置失败"));
        // A failed copy must not restart the voice engine.
        assertFalse(events.stream().anyMatch(e -> e instanceof CommonEvent.RestartAIUIEvent));

        // Removing the directory lets the second reset write its files.
        FileUtils.deleteFiles(blocker);
        confirm(7);
        // The progress dialog is already showing right after OK, while the copy still runs.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        waitFor(() -> toasts().contains("资源已重置"));
        // Lets the dismissal and the restart post run after the success toast has appeared.
        Start.turnLooper(0);
        for (String name : new String[]{"hlw_bc.cfg", "res_bc.bin", "hlw_mk.cfg", "res_mk.bin"}) {
            // Each copied file must match its asset under cfg/ byte for byte.
            assertArrayEquals(app.getAssets().open("cfg/" + name).readAllBytes(), Files.readAllBytes(new File(ivw, name).toPath()));
        }
        assertFalse(progress.isShowing());
        assertTrue(events.stream().anyMatch(e -> e instanceof CommonEvent.RestartAIUIEvent));
    }

    @Test
    public void clearDataDeletesTheFilesAndRelaunches() throws IOException {
        show();
        // One file in the wake-engine directory and one in the external cache directory; clearing
        // must remove both.
        ivw.mkdirs();
        new File(ivw, "res_bc.bin").createNewFile();
        File cached = new File(app.getExternalCacheDir(), "cached");
        cached.createNewFile();
        confirm(8);
        // The process kill marks the end of the clearing, after the toast and the relaunch
        // request.
        waitFor(() -> ShadowProcess.wasKilled(Process.myPid()));

        assertTrue(toasts().contains("数据已清除"));
        assertFalse(ivw.exists() || cached.exists());
        assertFalse(dialog.isShowing());
        // The next started activity is the splash screen, which shows the app was relaunched.
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateAppAsksTheServerForTheUserAndCloses() {
        show();
        // Row 9 acts on a plain click, without a confirm dialog.
        click(9);
        // The dialog closes at once, before the update check has any answer.
        assertFalse(dialog.isShowing());
        // No CMS server runs here, so the user is told the check failed.
        waitFor(() -> toasts().contains("检查更新失败"));
    }

    @Test
    public void cancelIconCloses() {
        show();
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    private void show() {
        Start.launch();
        // get() fails the test if launch showed no SetupDialog.
        dialog = (SetupDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SetupDialog).findFirst().get();
        assertTrue(dialog.isShowing());
    }

    private ListView list() {
        return dialog.findViewById(R.id.lv_setup);
    }

    /** The row at the position, scrolled into view. */
    private View row(int position) {
        ListView list = list();
        // setSelection scrolls the row into view, and idling the looper lays it out so it exists
        // as a child view.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Child views are indexed from the first visible row: position 8 with row 3 first visible
        // is child 5.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private void click(int position) {
        // The position also serves as the item id.
        list().performItemClick(row(position), position, position);
    }

    /** Clicks the item, then OK in the confirm dialog it opens. */
    private void confirm(int position) {
        click(position);
        // Fails here if the row acted directly instead of asking for confirmation first.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }
}
