package com.velreren.tv.client;

import static com.velreren.tv.client.command.CommandBundles.executeCommands;
import static com.velreren.tv.client.command.CommandBundles.getIntentCommand;
import static com.velreren.tv.client.command.CommandBundles.invokeCommand;
import static com.velreren.tv.client.command.CommandBundles.parseResultCode;
import static com.velreren.tv.client.command.CommandBundles.startActivityCommand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;

import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.Start;
import com.velreren.tv.client.command.CommandBundles;
import com.velreren.tv.client.command.CommandExecutor;
import com.velreren.tv.client.command.FavoriteManagerImpl;
import com.velreren.tv.client.data.Media;
import com.velreren.tv.client.feature.favorite.FavoriteManager;
import com.velreren.tv.video.TvVideoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QiyiClientTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final QiyiClient client = QiyiClient.instance();
    /**
     * Filled by the listener that connect installs: each entry names one callback, with the code
     * appended for errors.
     */
    private final List<String> calls = new ArrayList<>();
    private TvVideoService tvApp;

    @Before
    public void setUp() {
        // The client is process-wide: an earlier test may have left it bound.
        client.disconnect();
        Start.installHostStandIns();
        tvApp = Start.videoApp;
        connect("galralor-lancy-assistant");
    }

    @After
    public void tearDown() {
        // Unbinds so the next test, which shares the same client, starts without a binding.
        client.disconnect();
    }

    /**
     * The host checks the signature: the tests expect the app's own name to end in onAuthSuccess
     * and any other name to end in onError with CODE_REFUSED.
     */
    private void connect(String signature) {
        client.initialize(app, signature, app.getString(R.string.config_qiyiPackageName));
        client.setListener(new ConnectionListener() {
            @Override
            public void onConnected() {
                calls.add("connected");
            }

            @Override
            public void onAuthSuccess() {
                calls.add("auth");
            }

            @Override
            public void onDisconnected() {
                calls.add("disconnected");
            }

            @Override
            public void onError(int code) {
                calls.add("error " + code);
            }
        });
        client.connect();
        // Binding and the auth exchange reach the listener through the main looper, so running it
        // here completes calls before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedSignatureKeepsCommandsFromTheApp() {
        // Undoes the setUp connection and, after idling, drops its "connected" and "auth" entries,
        // so only the second connection's callbacks are compared.
        client.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        calls.clear();
        connect("unknown");
        assertEquals(Arrays.asList("connected", "error " + TvVideoService.CODE_REFUSED), calls);
        assertFalse(client.isAuthSuccess());
        // With auth refused, the search is not served and the client answers code 3.
        assertEquals(3, client.getSearchMediaList("战狼", -1, 10).code);
    }

    @Test
    public void searchesPageByPageAndPlays() {
        // 38 catalogue items: 40 asks page 1 for 20 and the last page for the 20 left.
        assertEquals(38, client.getSearchMediaList("", -1, 40).data.size());
        assertEquals(9, client.getSearchMediaList("", 2, 100).data.size());
        assertEquals(Arrays.asList("复仇者联盟", "复仇者联盟2：奥创纪元"), client.getSearchSuggestion("复仇者").data);

        Result<List<Media>> found = client.getSearchMediaList("琅琊榜", -1, 10);
        Media album = found.data.get(0);
        assertEquals(0, found.code);
        assertEquals(2, album.getType());
        assertEquals("琅琊榜 全54集", album.getTitle());
        // Playing the album hands the video app the bare name, without the episode suffix that the
        // title shows.
        assertEquals(0, client.playMedia(album));
        assertEquals("琅琊榜", tvApp.played.get(0).getName());
    }

    @Test
    public void playerSettingsRoundTrip() {
        // Each setter returns 0 and its matching getter reads the value back, so each pair checks
        // that the setting is stored.
        CommandBundles commands = new CommandBundles(app);
        assertEquals(0, commands.setScreenScale(true));
        assertTrue(commands.getScreenScale().data);
        assertEquals(0, commands.setStreamType(5));
        assertEquals(Integer.valueOf(5), commands.getStreamType().data);
        assertEquals(0, commands.setSkipHeaderTailer(true));
        assertTrue(commands.getSkipHeaderTailer().data);
    }

    @Test
    public void favouritesAndTheirChangeBroadcast() {
        FavoriteManager favorites = new FavoriteManagerImpl(app);
        List<String> changes = new ArrayList<>();
        // Records each change as the action plus the media name, or "-" when the change carries no
        // media, as a clear does.
        favorites.setOnFavoriteChangedListener((action, media) -> changes.add(action + " " + (null == media ? "-" : media.getName())));
        favorites.start();
        List<Media> list = favorites.getFavoriteList(30).data;
        assertEquals(3, list.size());
        assertEquals(0, favorites.deleteFavorite(list.get(0)));
        assertEquals(0, favorites.clearAnonymousFavorite());
        // Change broadcasts arrive through the main looper, so it is run before the list is
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(TvVideoService.FAVORITE_DELETED + " 琅琊榜", TvVideoService.FAVORITE_CLEARED + " -"), changes);

        // After stop the listener gets no more broadcasts: the clear below still succeeds, but
        // changes keeps only the two earlier entries.
        favorites.stop();
        assertEquals(0, favorites.clearFavorite());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, changes.size());
        // clearFavorite leaves no favourites at all.
        assertEquals(0, favorites.getFavoriteList(30).data.size());
        // A null media is rejected with IllegalArgumentException rather than answered with a
        // result code.
        try {
            favorites.deleteAnonymousFavorite(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void commandChainsAndResultCodes() {
        // executeCommands with an empty Bundle is expected to yield code 6.
        assertEquals(6, parseResultCode(executeCommands(new Bundle())));
        // A failing command ends the chain before the activity is started.
        assertEquals(TvVideoService.CODE_UNSUPPORTED,
                parseResultCode(executeCommands(null, invokeCommand(app, 12345, 20003), startActivityCommand(app))));
        assertNull(shadowOf(app).getNextStartedActivity());
        // getIntentCommand builds the intent for page 10101 and startActivityCommand starts it, so
        // the next started activity carries 10101 in its "page" extra.
        assertEquals(0, parseResultCode(executeCommands(null, getIntentCommand(app, 10101), startActivityCommand(app))));
        assertEquals(10101, shadowOf(app).getNextStartedActivity().getIntExtra("page", 0));

        // Fetched before the remote is replaced below, so the search itself is served normally.
        Media album = client.getSearchMediaList("琅琊榜", -1, 10).data.get(0);
        // Every transaction on this binder throws DeadObjectException, so playMedia meets a dead
        // remote and answers 8.
        CommandExecutor.getInstance().setRemote(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws DeadObjectException {
                throw new DeadObjectException();
            }
        });
        assertEquals(8, client.playMedia(album));
        client.disconnect();
        // After disconnect the same call answers 3 rather than the dead-binder 8.
        assertEquals(3, client.playMedia(album));
    }
}
