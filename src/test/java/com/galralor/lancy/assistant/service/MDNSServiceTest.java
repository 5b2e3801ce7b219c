/*
 * Checks MDNSService, the phone remote control, by sending UDP datagrams on loopback from a
 * DatagramSocket that plays the phone, with the service started by the program's own launch.
 * Because the listener thread runs apart from the main looper, launch() detects that it has
 * started by counting its start-up log lines. The helpers turn the looper in 50 to 300 ms steps
 * while waiting. Replies are polled with short socket timeouts between looper turns. For the
 * accepted path, connect() first stores a known user and then handshakes. An SDK client bound
 * through ServerBinderManagerService appends the plain and MP commands it is handed to one shared
 * list, which the tests compare in order.
 */
package com.galralor.lancy.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.lancy.ai.dto.MPCommandDTO;
import com.galralor.lancy.ai.sdk.IACommandObserver;
import com.galralor.lancy.ai.sdk.IAMPCommandObserver;
import com.galralor.lancy.ai.sdk.IAServerBinderManager;
import com.galralor.lancy.ai.sdk.IAServerCalled;
import com.galralor.lancy.ai.sdk.IAServerFeedback;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.Start;
import com.galralor.lancy.assistant.dialog.AuthorizeDialog;
import com.galralor.lancy.assistant.entity.RemoteClient;
import com.galralor.lancy.assistant.entity.RemoteUser;
import com.galralor.lancy.assistant.helper.CommonManager;
import com.galralor.lancy.assistant.helper.MPVoiceManager;
import com.galralor.lancy.assistant.util.ConvertUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Phone remote control: datagrams on loopback to MDNSService, started as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class MDNSServiceTest {
    /**
     * Toggling mute is the tests' sign that a datagram from a client was accepted. The music
     * stream ends up muted only when it is.
     */
    private static final String MUTE = "{\"type\":\"volume\",\"func\":\"adjust\",\"key\":\"toggleMute\"}";
    /**
     * The reply an accepted handshake gets back.
     */
    private static final String OK = "{\"func\":\"handShake\",\"key\":\"success\",\"type\":\"global\"}";
    private Application app;
    private int port;
    private DatagramSocket phone;
    private AudioManager audio;
    /**
     * Filled by the SDK observers from sdkClient(), in arrival order. Plain commands are stored as
     * "cmd data" and MP commands as JSON.
     */
    private final List<String> commands = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        Start.setUpDevice();
        app = RuntimeEnvironment.getApplication();
        // Datagrams go to the port in the app's config.
        port = app.getResources().getInteger(R.integer.config_mDNSServicePort);
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        phone = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    }

    @After
    public void tearDown() {
        Start.stopServices();
        phone.close();
    }

    private void launch() {
        // The count is taken before starting, so a restart is recognized by a higher count rather
        // than by log lines left from an earlier start in the same test.
        int listening = listening();
        Start.launch();
        await(() -> listening() > listening);
    }

    private static int listening() {
        return (int) ShadowLog.getLogsForTag("MDNSService").stream()
                .filter(log -> log.msg.startsWith("UdpListenThread start running")).count();
    }

    private static void await(BooleanSupplier condition) {
        // Up to 100 turns of 50 ms. Unlike the applet test's wait, it does not turn at all when
        // the condition already holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Start.turnLooper(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void send(DatagramSocket from, String json) throws Exception {
        // UTF-8, so the Chinese text in voice and handshake commands arrives intact.
        byte[] data = json.getBytes("UTF-8");
        from.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
    }

    private void send(String json) throws Exception {
        send(phone, json);
        // Gives the service 300 ms of looper time to act before the test checks for effects.
        Start.turnLooper(300);
    }

    private static String reply(DatagramSocket to) throws Exception {
        // A reply longer than 1024 bytes would be cut to the buffer's size.
        DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
        // Forty tries, each a 50 ms looper turn plus a 20 ms wait on the socket. Null means
        // nothing arrived in that window, which tests use to assert that no reply was sent.
        to.setSoTimeout(20);
        for (int i = 0; i < 40; i++) {
            Start.turnLooper(50);
            try {
                to.receive(packet);
                return new String(packet.getData(), 0, packet.getLength(), "UTF-8");
            } catch (SocketTimeoutException e) {
                // not yet
            }
        }
        return null;
    }

    /**
     * Built by plain concatenation, so the nickname and URL must not contain quotes.
     */
    private static String handShake(String nickName, String avatarUrl) {
        return "{\"type\":\"global\",\"func\":\"handShake\",\"value\":{\"nickName\":\"" + nickName
                + "\",\"avatarUrl\":\"" + avatarUrl + "\"}}";
    }

    private void connect() throws Exception {
        // The user is stored before the handshake, so the service treats Ann as known and replies
        // OK without showing the authorize dialog.
        CommonManager.getInstance(app).saveRemoteUser(new RemoteUser("Ann", null));
        // This send does not turn the looper itself; reply() does the turning while it waits.
        send(phone, handShake("Ann", ""));
        assertEquals(OK, reply(phone));
    }

    private void saveClient(String ip, int clientPort) {
        RemoteClient client = new RemoteClient();
        client.setIp(ip);
        client.setPort(clientPort);
        client.setNickName(ip);
        CommonManager.getInstance(app).saveOrUpdateRemoteClient(client);
    }

    private List<RemoteClient> clients() {
        // blockingFirst takes the first list the stream emits, that is, the clients stored at the
        // moment of the call.
        return CommonManager.getInstance(app).getRemoteClients().blockingFirst();
    }

    /** An SDK client app bound to ServerBinderManagerService, recording what it is handed. */
    private IAServerCalled sdkClient() throws Exception {
        IAServerBinderManager manager = IAServerBinderManager.Stub.asInterface(Start.service(ServerBinderManagerService.class)
                .onBind(new Intent("com.galralor.action.LAIUI_CLIENT_BIND")));
        IAServerFeedback feedback = IAServerFeedback.Stub.asInterface(manager.queryBinder(IAServerFeedback.class.getName()));
        feedback.subscribeCommand("sdk", new IACommandObserver.Stub() {
            @Override
            public void onCommand(String cmd, String data) {
                commands.add(cmd + (data == null ? "" : " " + data));
            }
        });
        feedback.subscribeMPCommand("sdk", new IAMPCommandObserver.Stub() {
            @Override
            public void onMPCommand(String json) {
                commands.add(json);
            }
        });
        return IAServerCalled.Stub.asInterface(manager.queryBinder(IAServerCalled.class.getName()));
    }

    @Test
    public void knownUserHandShakeAddsClientAndRepliesSuccess() throws Exception {
        launch();
        connect();
        assertEquals(1, clients().size());
        // The stored client holds the phone socket's loopback address and local port, and the
        // nickname from the handshake.
        assertEquals("127.0.0.1:" + phone.getLocalPort() + " Ann",
                clients().get(0).getIp() + ":" + clients().get(0).getPort() + " " + clients().get(0).getNickName());
    }

    @Test
    public void unknownUserIsAskedForCancelSendsNothingOkSavesAndReplies() throws Exception {
        launch();
        File avatar = File.createTempFile("avatar", ".png");
        // A 4×4 PNG in a temp file gives the dialog an avatar to load from a file URI.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(avatar));
        send(handShake("Bob", Uri.fromFile(avatar).toString()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.iv_avatar);
        // The avatar loads without blocking the test, so the test waits for the image view to get
        // its drawable.
        await(() -> image.getDrawable() != null);
        assertEquals(app.getString(R.string.msg_authorize_confirm, "Bob"),
                ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and sends the phone nothing within reply()'s window.
        assertNull(reply(phone));

        // This time the avatar URL is empty. Pressing OK replies OK, shows the save toast, stores
        // Bob as a user and adds one client.
        send(handShake("Bob", ""));
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(OK, reply(phone));
        await(() -> app.getString(R.string.msg_save_remote_user_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Bob", CommonManager.getInstance(app).getRemoteUserByName("Bob").blockingFirst().getNickName());
        assertEquals(1, clients().size());
    }

    @Test
    public void clientLimitShowsToastAndAsksNothing() throws Exception {
        // A later start on this boot restores the clients: as many as the limit allows.
        ShadowSystemProperties.override("sys.galralor.mdns_service_start", "1");
        // One address string per saved client. Indexing by i means the configured limit must not
        // exceed these five entries.
        String[] loopback = {"127.0.0.1", "localhost", "127.1", "127.0.1", "2130706433"};
        for (int i = 0; i < app.getResources().getInteger(R.integer.config_mDNSMaxRemoteClients); i++) {
            saveClient(loopback[i], 1);
        }
        launch();
        // The phone's own address and port are not among the saved clients, so this is a new
        // client beyond the limit.
        send(handShake("Bob", ""));
        assertEquals(app.getString(R.string.msg_max_remote_clients), ShadowToast.getTextOfLatestToast());
        // getLatestDialog may be null or some other dialog. The instanceof check rejects only an
        // authorize dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AuthorizeDialog);
        assertNull(reply(phone));
    }

    @Test
    public void commandsFromConnectedClientReachVolumeVoiceSdkClientsAndRemoter() throws Exception {
        launch();
        sdkClient();
        send(MUTE);
        // At this point the phone has not handshaken, so its address is not a known client.
        assertFalse("unknown address ignored", audio.isStreamMute(AudioManager.STREAM_MUSIC));

        connect();
        send(MUTE);
        await(() -> audio.isStreamMute(AudioManager.STREAM_MUSIC));

        // The voice command reaches the SDK client as the plain command media.control.pause. Each
        // of the four typed commands arrives as MP JSON re-serialized with its fields in
        // alphabetical order, making five entries.
        send("{\"type\":\"voice\",\"func\":\"speak\",\"value\":\"暂停\"}");
        for (String type : new String[] {"media", "ktv", "dsp", "function"}) {
            send("{\"type\":\"" + type + "\",\"func\":\"f\",\"key\":\"k\",\"value\":1}");
        }
        await(() -> commands.size() == 5);
        assertEquals("[media.control.pause, {\"func\":\"f\",\"key\":\"k\",\"type\":\"media\",\"value\":1}, "
                + "{\"func\":\"f\",\"key\":\"k\",\"type\":\"ktv\",\"value\":1}, {\"func\":\"f\",\"key\":\"k\",\"type\":\"dsp\",\"value\":1}, "
                + "{\"func\":\"f\",\"key\":\"k\",\"type\":\"function\",\"value\":1}]", commands.toString());

        // A remoter key command becomes an intent to the configured package and action, carrying
        // the key code 23 in the configured extra. The test takes the last intent the program sent
        // to other apps.
        send("{\"type\":\"remoter\",\"func\":\"key\",\"value\":23}");
        await(() -> Start.OTHER_APP_INTENTS.stream().anyMatch(
                i -> app.getString(R.string.config_remoterKeyManagerAction).equals(i.getAction())));
        Intent key = Start.OTHER_APP_INTENTS.get(Start.OTHER_APP_INTENTS.size() - 1);
        assertEquals(app.getString(R.string.config_remoterKeyManagerPackageName) + " "
                        + app.getString(R.string.config_remoterKeyManagerAction) + " 23",
                key.getPackage() + " " + key.getAction() + " " + key.getIntExtra(app.getString(R.string.config_remoterKeyManagerKey), 0));
    }

    @Test
    public void sdkResponseIsSentToEveryConnectedClient() throws Exception {
        // With this property set, the start restores the stored clients, so both sockets are known
        // without a handshake.
        ShadowSystemProperties.override("sys.galralor.mdns_service_start", "1");
        DatagramSocket second = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        saveClient("127.0.0.1", phone.getLocalPort());
        saveClient("localhost", second.getLocalPort());
        launch();
        sdkClient().sendMPCommand("{\"type\":\"ktv\",\"func\":\"status\"}");
        // Unlike the applet link, the SDK's JSON goes to each client unchanged, with no wrapper.
        assertEquals("{\"type\":\"ktv\",\"func\":\"status\"}", reply(phone));
        assertEquals("{\"type\":\"ktv\",\"func\":\"status\"}", reply(second));
        second.close();
    }

    @Test
    public void firstStartAfterBootClearsClientsLaterStartRestoresThem() throws Exception {
        // Saved before a launch without the property set. That first start clears the stored
        // clients, so the phone's mute is then ignored.
        saveClient("127.0.0.1", phone.getLocalPort());
        launch();
        assertEquals(0, clients().size());
        send(MUTE);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        connect();
        // Stopping and then starting the service again, once the phone has handshaken, keeps the
        // client. MUTE is then accepted with no new handshake.
        MDNSService.stop(app);
        // Handles the service intents the stop produced before the new start is issued.
        Start.runStartedServices();
        int listening = listening();
        app.startService(new Intent(app, MDNSService.class));
        await(() -> listening() > listening);
        send(MUTE);
        await(() -> audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void invalidDatagramNumberOrHandshakeLeavesTheListenerRunning() throws Exception {
        launch();
        // Three bad datagrams: text that is not JSON, JSON without func, and a handshake whose
        // value is a string instead of an object. None of them stops the listener, since the later
        // handshake and MUTE still work.
        send("volume up please");
        send("{\"type\":\"volume\"}");
        send("{\"type\":\"global\",\"func\":\"handShake\",\"value\":\"Ann\"}");
        connect();
        send("{\"type\":\"voice\",\"func\":\"speak\",\"value\":\"点这首\"}");
        send(MUTE);
        await(() -> audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    /**
     * Feeds the phrase straight to MPVoiceManager instead of over UDP, then handles any services
     * it started, so effects are in place before the next line.
     */
    private void say(String text) {
        MPVoiceManager.getInstance(app).handleCommand(new MPCommandDTO("voice", "speak", null, text));
        Start.runStartedServices();
    }

    @Test
    public void voiceGrammarPrefixesPhrasesAndTheAppInFront() throws Exception {
        String ktv = app.getString(R.string.config_KTVPackageName);
        Start.installHostStandIns();
        launch();
        sdkClient();
        // Seven phrases give six entries. Only one of the two sayings of the last phrase, with the
        // KTV app brought to the front between them, adds list.show.singer.
        say("我要唱周杰伦的歌");
        say("我想唱青花瓷");
        say("我要跳广场舞");
        say("第三首");
        say("下一页");
        say("歌手");
        Start.toFront(ktv);
        say("歌手");
        assertEquals("[function.search.song {\"singer\":\"周杰伦\",\"song\":null}, function.search.song {\"singer\":null,\"song\":\"青花瓷\"}, "
                + "function.search.dance 广场舞, list.ope.order {\"position\":3}, list.ope.nextPage, list.show.singer]", commands.toString());

        say("声音调到十二");
        // The first volume phrase sets the music stream to 12. The next phrase leaves it at 15.
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        say("声音调到食物");
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        say("我要看湖南卫视");
        // The last intent sent to another app carries the channel name from the phrase in its
        // channel_name extra.
        Intent live = Start.OTHER_APP_INTENTS.get(Start.OTHER_APP_INTENTS.size() - 1);
        assertEquals("com.cloudmedia.videoplayer.PlayChannelName 湖南卫视", live.getAction() + " " + live.getStringExtra("channel_name"));

        // Empties the queue of activities started by launch, so the next one read is the one the
        // phrase opens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drain the launch's activities
        }
        say("打开欢畅");
        // The phrase starts an activity in the KTV package.
        assertEquals(ktv, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void chineseTensConvert() {
        // Each input's expected number is at the same position in the list as the input.
        assertEquals("[20, 90, 15, 25]", Arrays.asList(ConvertUtils.chineseNumber2ArabicNumber("二十"),
                ConvertUtils.chineseNumber2ArabicNumber("九十"), ConvertUtils.chineseNumber2ArabicNumber("十五"),
                ConvertUtils.chineseNumber2ArabicNumber("二十五")).toString());
    }
}
