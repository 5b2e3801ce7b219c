/*
 * Drives the song-comparison button of DebugSkillActivity on a virtual clock. RxJava's computation
 * scheduler is swapped for a TestScheduler, so each 5-second step is advanced by hand, and IO work
 * runs at once on the test thread. At each step the test reads the text just sent to the AIUI
 * agent from the log and answers it with an NLP result carrying a return code. At the end it
 * checks all sent texts and the file of unmatched songs.
 */
package com.galralor.lancy.assistant.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.galralor.lancy.assistant.R;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIConstant;
import com.iflytek.aiui.AIUIEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class DebugSkillActivityTest {

    @After
    public void resetClock() {
        // Clears both scheduler handlers so later tests get the real schedulers again.
        RxJavaPlugins.reset();
    }

    @Test
    public void compareSongsSendsOneEvery5sAndRecordsTheMissing() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Trampoline runs IO work at once on the calling thread, so the file reads and writes
        // finish before each assertion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        File dir = Environment.getExternalStorageDirectory();
        // The blank second line must be skipped: the final check lists only three sent texts.
        Files.write(new File(dir, "song_number_chinese_clean.txt").toPath(), "甲\n\n乙\n丙\n".getBytes(StandardCharsets.UTF_8));
        Activity activity = Robolectric.buildActivity(DebugSkillActivity.class).setup().get();
        activity.findViewById(R.id.btn_compare_song).performClick();

        for (String rc : new String[] {"0", "0", "4"}) {
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            // substring(3) strips the three-character prefix 来一首, leaving the song name just sent.
            String song = written().get(written().size() - 1).substring(3);
            Bundle data = new Bundle();
            // The key "1" is the same as the cnt_id named in the event JSON below.
            data.putByteArray("1", ("{\"intent\":{\"rc\":" + rc + ",\"text\":\"来一首" + song + "\",\"sid\":\"s\"}}")
                    .getBytes(StandardCharsets.UTF_8));
            AIUIAgent.getCurrent().deliver(new AIUIEvent(AIUIConstant.EVENT_RESULT, 0, 0,
                    "{\"data\":[{\"params\":{\"sub\":\"nlp\"},\"content\":[{\"cnt_id\":\"1\"}]}]}", data));
            if (rc.equals("0")) {
                assertTrue(((TextView) activity.findViewById(R.id.tv_match_log)).getText().toString().endsWith("[" + song + "]"));
            }
        }
        // Two more periods pass after the list ends, and the next assertion shows no fourth text
        // was written.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("来一首甲", "来一首乙", "来一首丙"), written());
        // Only the song answered with rc 4 ends up in the missing-record file.
        assertEquals(Arrays.asList("丙"), Files.readAllLines(new File(dir, "song_missing_record.txt").toPath()));
    }

    /** The texts written to the stand-in agent. */
    private static List<String> written() {
        // Keeps messages starting with "write" under the AIUIAgent tag and cuts everything up to
        // "text: ", so each entry is the bare text sent, in log order.
        List<String> texts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AIUIAgent")) {
            if (item.msg.startsWith("write")) {
                texts.add(item.msg.replaceAll(".*text: ", ""));
            }
        }
        return texts;
    }
}
