/*
 * Tests AIUIService after a full launch by delivering AIUIEvents (wake-up, result, error, sleep)
 * to the current AIUIAgent and checking the effects: CommandEvents on RxBus, music volume and
 * mute, started activities, intents to other apps, toasts, dialogs and the lines the agent logs.
 * RxJava's computation scheduler is replaced with a TestScheduler, so delayed steps run only when
 * clock is advanced. startProgram launches the app, waits for the agent and its recording, then
 * clears commands, started activities, other-app intents and the log, so each test sees only its
 * own effects. Each delivery is followed by settle(), which runs the AIUI thread's looper and
 * starts any services that were started.
 */
package com.galralor.lancy.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.galralor.common.helper.RxBus;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.Start;
import com.galralor.lancy.assistant.dialog.ProgressDialog;
import com.galralor.lancy.assistant.dialog.VoiceOpenDialog;
import com.galralor.lancy.assistant.event.CommandEvent;
import com.galralor.lancy.assistant.event.CommonEvent;
import com.galralor.lancy.assistant.event.SkillEvent;
import com.galralor.lancy.assistant.helper.SPManager;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIConstant;
import com.iflytek.aiui.AIUIEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * AIUIService as the program's start starts it, fed the voice cloud's events through the AIUI stand-in's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AIUIServiceTest {
    /**
     * Package names of the apps that launches and intents are compared against.
     */
    private static final String KTV = "com.galralor.ktv";
    private static final String LSKTV = "com.hhc.huiaichang";
    private static final String VOD = "com.yimeilai.tv";
    private static final String TVLIVE = "com.cloudmedia.videoplayer";

    /**
     * Each CommandEvent as its command, or its command and data joined by a space; a subscriber
     * error is recorded as its text.
     */
    private final List<String> commands = new ArrayList<>();
    /**
     * Stands in for the computation scheduler, so delays such as the 5-second recording restart
     * happen only on advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();
    private Application app;
    private AudioManager audio;

    @Before
    public void startProgram() throws Exception {
        Start.setUpDevice();
        // Destroys an agent left current by an earlier test, so awaitNewAgent(null) can tell the
        // agent this launch creates.
        if (AIUIAgent.getCurrent() != null) {
            AIUIAgent.getCurrent().destroy();
        }
        // Installed before launch so the service's timers are created on clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        app = RuntimeEnvironment.getApplication();
        audio = app.getSystemService(AudioManager.class);
        Start.installHostStandIns();
        // The LSKTV app must be installed for the later test that brings it to the front.
        Start.installApp(LSKTV, null);
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommandEvent.class,
                event -> commands.add(event.getData() == null ? event.getCmd() : event.getCmd() + " " + event.getData()),
                throwable -> commands.add(throwable.toString())));
        ShadowSystemProperties.override("persist.sys.xyzs.sound_enable", "true");
        Start.launch();
        // Launch creates the agent asynchronously, so the setup waits for it and its recording
        // before going on.
        awaitNewAgent(null);
        settle();
        // Drains the activities started during launch so that launched() returns only later ones.
        launched();
        commands.clear();
        Start.OTHER_APP_INTENTS.clear();
        ShadowLog.clear();
    }

    @After
    public void stopProgram() {
        Start.stopServices();
        RxBus.getInstance().unRegisterSubscribe(this);
        RxJavaPlugins.reset();
    }

    @Test
    public void wakeUpKeywordsRunTheirCommandFamiliesWhileOfflineWakeUpIsOn() {
        // Offline wake-up is switched off first; the two keywords that follow must then do
        // nothing, and the toast confirms the switch-off.
        wake("关闭语音唤醒");
        wake("播放");
        wake("最大音量");
        assertEquals(Collections.emptyList(), commands);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        assertEquals(app.getString(R.string.msg_stop_off_line_wakeup), lastToast());

        wake("打开语音唤醒");
        assertEquals(app.getString(R.string.msg_start_off_line_wakeup), lastToast());
        // Each keyword once, in the order of the expected command list below; "第三个" yields a
        // position of 3 in the data.
        for (String keyword : ("同步歌曲 更新歌曲 扫码点歌 全屏播放 退出全屏 返回首页 播放 暂停 重唱 快退 快进 上一首 下一首 伴唱 原唱 "
                + "上一页 下一页 关闭页面 第三个 我的收藏 我的下载 打开热门歌曲 打开已点歌曲 欢呼").split(" ")) {
            wake(keyword);
        }
        assertEquals(Arrays.asList("function.sync.song", "function.update.song", "function.scan.code",
                "function.enter.fullscreen", "function.exit.fullscreen", "function.show.homePage",
                "media.control.play", "media.control.pause", "media.control.restart", "media.control.rewind",
                "media.control.forward", "media.control.prev", "media.control.next", "media.control.voiceOff",
                "media.control.voiceOn", "list.ope.prevPage", "list.ope.nextPage", "list.ope.closePage",
                "list.ope.order {\"position\":3}", "list.show.favoriteSong", "list.show.favorites", "list.show.download",
                "list.show.hotSong", "list.show.orderSong", "function.play.promptTone 1"), commands);

        // With wake-up on again, the volume keywords set maximum, zero, mute and unmute on the
        // music stream.
        wake("最大音量");
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        wake("最小音量");
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        wake("静音");
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        wake("取消静音");
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        wake("打开点歌");
        wake("打开点播");
        wake("打开直播");
        // Each keyword opens its app, in the order of the wake-ups.
        assertEquals(Arrays.asList(KTV, VOD, TVLIVE), launched());
        wake("打开音效");
        assertEquals("com.galralor.action.MV_DSP_SHOW_DIALOG", lastOtherAppIntent().getAction());

        // Channel and LSKTV commands go to the app in front.
        wake("下一个频道");
        // Still only the effects intent, so the channel keyword sent nothing while the TV app was
        // not in front.
        assertEquals(1, Start.OTHER_APP_INTENTS.size());
        Start.toFront(TVLIVE);
        wake("下一个频道");
        wake("上一个频道");
        assertEquals("com.cloudmedia.videoplayer.PreChannel", lastOtherAppIntent().getAction());
        // The two channel keywords added one intent each while the TV app was in front.
        assertEquals(3, Start.OTHER_APP_INTENTS.size());
        Start.toFront(LSKTV);
        commands.clear();
        // With LSKTV in front, the selection keyword posts no CommandEvent and goes out as a
        // broadcast carrying a uri instead.
        wake("第三个");
        assertEquals(Collections.emptyList(), commands);
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("huiaichang://?action=select_item&m0=3", broadcast.getStringExtra("uri"));
    }

    @Test
    public void understoodSpeechReachesEachSkill() {
        // Each call builds a one-semantic result for the named skill; the expected list shows how
        // intent and slots become command and data.
        result("Media", "PAUSE");
        result("GalralorList", "OPEN_PAGE", "page", "热门歌曲");
        result("GalralorList", "SELECT_ITEM", "number", "2");
        result("IKTV", "SEARCH_SONG", "artist", "歌手", "song", "歌名");
        result("IKTV", "UPDATE_SONG");
        result("GalralorScore", "SEARCH_IMAGE_SCORE", "song", "月亮");
        result("GalralorCommonOpe", "ENTER_FULLSCREEN");
        assertEquals(Arrays.asList("media.control.pause", "list.show.hotSong", "list.ope.order {\"position\":2}",
                "function.search.song {\"singer\":\"歌手\",\"song\":\"歌名\"}", "function.update.song",
                "function.search.imageScore {\"name\":\"月亮\"}", "function.enter.fullscreen"), commands);

        // The SET intent's index slot becomes the music volume, here 5.
        result("VolumeAdjust", "SET", "index", "5");
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        result("GalralorVOD", "QUERY", "channel", "电影");
        result("GalralorApp", "LAUNCH_KTV");
        assertEquals(Arrays.asList(VOD, KTV), launched());
        result("GalralorTVLive", "QUERY", "channel", "中央一台");
        // The spoken channel name is sent to the TV app as its full channel name.
        assertEquals("CCTV-1综合", lastOtherAppIntent().getStringExtra("channel_name"));
        result("GalralorApp", "LAUNCH_DSP");
        assertEquals(app.getString(R.string.config_DSPPackageName), lastOtherAppIntent().getPackage());

        // Unrecognised speech is answered with the wake-up words taken off.
        understood("{\"rc\":4,\"text\":\"小兰小兰跳个舞\",\"sid\":\"1\"}");
        // An utterance that is only the wake-up words leaves nothing to quote, so the plain error
        // is spoken.
        understood("{\"rc\":4,\"text\":\"小兰啊\",\"sid\":\"2\"}");
        // The first message quotes the utterance with the wake-up words removed; the second has no
        // quote.
        assertEquals(Arrays.asList(app.getString(R.string.msg_recognize_error_invalid_keyword, "跳个舞"),
                app.getString(R.string.msg_recognize_error)), agentLog("tts"));
    }

    @Test
    public void actionsAndRecordBroadcastsDriveTheAgent() {
        // The action's ttsText is passed to the agent and shows up as a tts log line.
        startService(new Intent("com.galralor.action.AIUI_PLAY_TTS").putExtra("ttsText", "你好"));
        assertEquals(Collections.singletonList("你好"), agentLog("tts"));

        app.sendBroadcast(new Intent("com.galralor.action.STOP_RECORD_AUDIO"));
        settle();
        app.sendBroadcast(new Intent("com.galralor.action.START_RECORD_AUDIO"));
        settle();
        AIUIAgent first = AIUIAgent.getCurrent();
        // Restarting recording destroys the agent and creates a new one, whose recording starts
        // again.
        startService(new Intent("com.galralor.action.RESTART_RECORD_AUDIO"));
        awaitNewAgent(first);
        // The stop and start broadcasts each reach the agent, and the restart adds stop, destroy
        // and start.
        assertEquals(Arrays.asList("stop record", "start record", "stop record", "agent destroyed", "start record"),
                agentLog("(stop record|start record|agent destroyed)"));

        // Stopping the service also destroys its agent.
        startService(new Intent("com.galralor.action.STOP_AIUI_SERVICE"));
        assertNull(Start.service(AIUIService.class));
        assertNull(AIUIAgent.getCurrent());
    }

    @Test
    public void errorEventsToastATimeoutAndRestartRecording() {
        // Error code 10120 shows the timeout toast.
        AIUIAgent.getCurrent().deliver(new AIUIEvent(AIUIConstant.EVENT_ERROR, 10120, 0, "timeout", null));
        settle();
        assertEquals(app.getString(R.string.msg_aiui_error_timeout), lastToast());

        // Error code 20006 stops recording at once and restarts it only after a delay.
        AIUIAgent.getCurrent().deliver(new AIUIEvent(AIUIConstant.EVENT_ERROR, 20006, 0, "record", null));
        settle();
        assertEquals(Collections.singletonList("stop record"), agentLog("(stop|start) record"));
        // Advancing clock by 5 seconds fires the delayed restart.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        settle();
        assertEquals(Arrays.asList("stop record", "start record"), agentLog("(stop|start) record"));
    }

    @Test
    public void restartAIUIEventShowsItsDialogRecreatesTheAgentAndToasts() {
        AIUIAgent first = AIUIAgent.getCurrent();
        // Posting this event shows a progress dialog with the restart message and replaces the
        // agent.
        RxBus.getInstance().post(new CommonEvent.RestartAIUIEvent());
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        assertEquals(app.getString(R.string.msg_restart_aiui), ((TextView) dialog.findViewById(R.id.tv_text)).getText().toString());
        awaitNewAgent(first);
        // The dialog stays open until 3 more seconds pass on clock; then the success toast shows.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.msg_restart_aiui_success), lastToast());
    }

    @Test
    public void mainKeywordMutesShowsTheListeningDialogAndSoundsUntilSleep() {
        // The main keyword mutes music, shows the listening dialog and plays the opening sound.
        wake("小兰小兰");
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VoiceOpenDialog && dialog.isShowing());
        // The service's SoundPool is read from its private field so the played sound can be
        // checked.
        SoundPool sounds = ReflectionHelpers.getField(Start.service(AIUIService.class), "mSoundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.lb_voice_open_2));

        // A sleep event unmutes music and closes the dialog.
        AIUIAgent.getCurrent().deliver(new AIUIEvent(AIUIConstant.EVENT_SLEEP, 0, 0, "", null));
        settle();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertFalse(dialog.isShowing());

        // The setup panel's other animation: the line wave along the bottom.
        RxBus.getInstance().post(new CommonEvent.VoiceAnimationChangedEvent(1));
        // After animation type 1 is posted, the next wake-up shows a dialog placed at the bottom
        // of the window.
        wake("小兰小兰");
        assertEquals(Gravity.BOTTOM, ShadowDialog.getLatestDialog().getWindow().getAttributes().gravity);
    }

    @Test
    public void skillSwitchesGateTheirSkills() {
        // Switched off as the setup panel does: saved, and told to those already running.
        for (String keyword : "鼓掌 播放 下一页".split(" ")) {
            wake(keyword);
        }
        // Saved false first; the events posted below then pass the change to the running service.
        for (String key : "mediaSkillEnable listSkillEnable SoundSkillEnable volumeSkillEnable appSkillEnable TVLiveSkillEnable".split(" ")) {
            SPManager.getInstance().putBoolean(app, key, false);
        }
        RxBus.getInstance().post(new SkillEvent.MediaSkillStateChangedEvent(false));
        RxBus.getInstance().post(new SkillEvent.ListSkillStateChangedEvent(false));
        RxBus.getInstance().post(new SkillEvent.SoundSkillStateChangedEvent(false));
        RxBus.getInstance().post(new SkillEvent.VolumeSkillStateChangedEvent(false));
        RxBus.getInstance().post(new SkillEvent.AppSkillStateChangedEvent(false));
        RxBus.getInstance().post(new SkillEvent.TVLiveSkillStateChangedEvent(false));
        settle();
        commands.clear();
        Start.toFront(TVLIVE);
        // Each keyword would otherwise run a command, set a volume, launch an app or send a
        // channel intent.
        for (String keyword : "播放 下一页 鼓掌 最大音量 打开点歌 下一个频道".split(" ")) {
            wake(keyword);
        }
        result("Media", "PLAY");
        result("GalralorList", "NEXT_PAGE");
        result("VolumeAdjust", "MAX");
        result("GalralorApp", "LAUNCH_KTV");
        result("GalralorTVLive", "QUERY", "channel", "中央一台");
        // Score and common operations have no switch.
        result("GalralorCommonOpe", "HOME_PAGE");
        // Only the common operation gets through, since it has no switch.
        assertEquals(Collections.singletonList("function.show.homePage"), commands);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        assertEquals(Collections.emptyList(), launched());
        assertEquals(Collections.emptyList(), Start.OTHER_APP_INTENTS);

        // Switching the media skill back on lets its keyword run again.
        RxBus.getInstance().post(new SkillEvent.MediaSkillStateChangedEvent(true));
        settle();
        wake("播放");
        assertEquals("media.control.play", commands.get(commands.size() - 1));
    }

    @Test
    public void keywordDigitsAreStrippedAndTheTimeoutToastShowsOncePerWakeUp() {
        // Trailing digits are removed before matching: "播放12" plays, and "小兰小兰3" acts as the main
        // keyword, which mutes music.
        wake("播放12");
        wake("小兰小兰3");
        assertEquals(Collections.singletonList("media.control.play"), commands);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        String timeout = app.getString(R.string.msg_aiui_error_timeout);
        // Two timeouts in one wake-up give one toast.
        for (int i = 0; i < 2; i++) {
            AIUIAgent.getCurrent().deliver(new AIUIEvent(AIUIConstant.EVENT_ERROR, 10120, 0, "timeout", null));
            settle();
        }
        assertEquals(1, Collections.frequency(toasts(), timeout));
        // A new wake-up allows the toast once more, so the total becomes 2.
        wake("暂停");
        AIUIAgent.getCurrent().deliver(new AIUIEvent(AIUIConstant.EVENT_ERROR, 10120, 0, "timeout", null));
        settle();
        assertEquals(2, Collections.frequency(toasts(), timeout));
    }

    /** Runs the AIUI thread's and the main thread's queues, and starts what was started. */
    private static void settle() {
        // Only loopers whose thread name ends with $AIUIThread are idled here.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().endsWith("$AIUIThread")) {
                shadowOf(looper).idle();
            }
        }
        Start.runStartedServices();
    }

    private static String ivw(String keyword) {
        // Nests the keyword as an escaped JSON string inside ivw_result: "播放" gives
        // {"ivw_result":"{\"keyword\":\"播放\"}"}.
        return "{\"ivw_result\":\"{\\\"keyword\\\":\\\"" + keyword + "\\\"}\"}";
    }

    private static void wake(String keyword) {
        AIUIAgent.getCurrent().deliver(new AIUIEvent(AIUIConstant.EVENT_WAKEUP, 0, 0, ivw(keyword), null));
        settle();
    }

    /** A result of the skill OS7725707100.service with one semantic: intent and slots given as name, value pairs. */
    private static void result(String service, String intent, String... slots) {
        StringBuilder json = new StringBuilder("[");
        // Slots come in name, value pairs, so an odd count throws on slots[i + 1]; %2$s reuses the
        // value as normValue.
        for (int i = 0; i < slots.length; i += 2) {
            json.append(i == 0 ? "" : ",").append(String.format("{\"name\":\"%s\",\"value\":\"%s\",\"normValue\":\"%2$s\"}",
                    slots[i], slots[i + 1]));
        }
        // For example, result("VolumeAdjust", "SET", "index", "5") gives service
        // OS7725707100.VolumeAdjust, intent SET and one slot
        // {"name":"index","value":"5","normValue":"5"}.
        understood(String.format("{\"rc\":0,\"text\":\"\",\"service\":\"OS7725707100.%s\",\"semantic\":[{\"intent\":\"%s\","
                + "\"slots\":%s]}]}", service, intent, json));
    }

    private static void understood(String intent) {
        Bundle data = new Bundle();
        // The result JSON sits in the bundle under key "7", the same key the event info names as
        // cnt_id.
        data.putByteArray("7", ("{\"intent\":" + intent + "}").getBytes(StandardCharsets.UTF_8));
        AIUIAgent.getCurrent().deliver(new AIUIEvent(AIUIConstant.EVENT_RESULT, 0, 0,
                "{\"data\":[{\"params\":{\"sub\":\"nlp\"},\"content\":[{\"cnt_id\":\"7\"}]}]}", data));
        settle();
    }

    private void startService(Intent intent) {
        // Setting the package makes the intent go to this app's own service.
        app.startService(intent.setPackage(app.getPackageName()));
        settle();
    }

    /** Waits for the agent the service creates once an io thread has read its params, and its recording. */
    private static void awaitNewAgent(AIUIAgent old) {
        // Polls for up to 10 seconds of wall-clock time; if the loop times out, the asserts below
        // fail the test.
        long end = System.currentTimeMillis() + 10000;
        // Waits for an agent that is set and is not the old one, and for the last "agent created"
        // or "start record" line to be a start.
        while ((AIUIAgent.getCurrent() == null || AIUIAgent.getCurrent() == old
                || !agentLog("agent created|start record").toString().endsWith("start record]"))
                && System.currentTimeMillis() < end) {
            Start.turnLooper(0);
        }
        assertNotNull(AIUIAgent.getCurrent());
        assertNotSame(old, AIUIAgent.getCurrent());
    }

    /** What the stand-in agent logged, in lines starting with regex: the text spoken, or the line up to its first comma. */
    private static List<String> agentLog(String regex) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AIUIAgent")) {
            // The regex is grouped and followed by .* so that it only has to match the start of
            // each line.
            if (item.msg.matches("(" + regex + ").*")) {
                // A tts line keeps the text after "text: "; any other line is cut at its first
                // comma, so "stop record, …" becomes "stop record".
                lines.add(item.msg.startsWith("tts") ? item.msg.replaceAll(".*text: ", "") : item.msg.replaceAll(",.*", ""));
            }
        }
        return lines;
    }

    private List<String> launched() {
        List<String> packages = new ArrayList<>();
        // Takes every pending started activity, so a later call returns only activities started
        // after this one.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            packages.add(intent.getComponent().getPackageName());
        }
        // Reversed so the list reads in the order the wake-ups launched the apps.
        Collections.reverse(packages);
        return packages;
    }

    private static Intent lastOtherAppIntent() {
        // Fails the test if no intent was sent to another app.
        assertFalse(Start.OTHER_APP_INTENTS.isEmpty());
        return Start.OTHER_APP_INTENTS.get(Start.OTHER_APP_INTENTS.size() - 1);
    }

    private List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            // Reads the TextView tagged "message" in each toast's view, as in
            // UpdatesTest.toasts().
            texts.add(((TextView) toast.getView().findViewWithTag("message")).getText().toString());
        }
        return texts;
    }

    private String lastToast() {
        List<String> texts = toasts();
        assertFalse(texts.isEmpty());
        return texts.get(texts.size() - 1);
    }
}
