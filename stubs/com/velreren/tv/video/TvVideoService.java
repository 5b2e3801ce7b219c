/*
 * Stand-in for the box's TV video app (package com.yimeilai.tv, as the assistant names it), a host
 * program that is not rebuilt here. Its service answers QiyiClient's commands (auth, search with
 * paging, suggestions, play, favourites, player settings) and VoiceClient's events from
 * catalogue.json beside this file (on the class path), and records what it is asked to play.
 * catalogue.json: "signatures" the app accepts, "channels" name to id, and "media" rows of
 * [type (1 video, 2 album, 3 playlist), channel id, name, title, favourite (0 no, 1 yes, 2 anonymous)].
 */
package com.velreren.tv.video;

import static com.velreren.tv.client.command.CommandBundles.createBundle;
import static com.velreren.tv.client.command.CommandBundles.parseMedia;
import static com.velreren.tv.client.command.CommandBundles.putMedia;
import static com.velreren.tv.client.command.CommandBundles.setResultData;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gala.tv.voice.VoiceClient;
import com.velreren.tv.client.command.CommandExecutor;
import com.velreren.tv.client.data.Album;
import com.velreren.tv.client.data.Media;
import com.velreren.tv.client.data.Playlist;
import com.velreren.tv.client.data.Video;
import com.velreren.tv.client.impl.ResultType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TvVideoService extends Service {

    public static final String ACTION_CLIENT = "com.velreren.tv.sdk.action.CLIENT_SERVICE";
    public static final String ACTION_VOICE = "com.gala.tv.voice.action.VOICE_SERVICE";
    /** Favourite change actions it broadcasts. */
    public static final int FAVORITE_DELETED = 1;
    public static final int FAVORITE_CLEARED = 2;
    /** Its own result codes, beside 0 = OK. */
    public static final int CODE_UNSUPPORTED = 2;
    public static final int CODE_REFUSED = 4;

    private static final String EXTRA = "com.velreren.tv.sdk.extra.";
    private static final String CATALOGUE = "catalogue.json";

    /** What it was asked to play, in order; and each voice event it got. */
    public final List<Media> played = new ArrayList<>();
    public final List<Bundle> voiceEvents = new ArrayList<>();
    /** The player: the media playing (null when none), paused, position and episode. */
    public Media playing;
    public boolean paused;
    public long positionMs;
    public int episode;

    private JSONObject catalogue;
    private final List<Media> media = new ArrayList<>();
    private final List<Integer> channels = new ArrayList<>();
    private final List<Media> favorites = new ArrayList<>();
    private final List<Media> anonymousFavorites = new ArrayList<>();
    private boolean screenScale;
    private int streamType;
    private boolean skipHeaderTailer;

    private final Binder clientBinder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != CommandExecutor.TRANSACTION_EXECUTE) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(CommandExecutor.DESCRIPTOR);
            Bundle result = execute(data.readBundle(Media.class.getClassLoader()));
            reply.writeNoException();
            reply.writeBundle(result);
            return true;
        }
    };

    private final Binder voiceBinder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != VoiceClient.TRANSACTION_DISPATCH) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(VoiceClient.DESCRIPTOR);
            boolean handled = onVoiceEvent(data.readBundle(getClass().getClassLoader()));
            reply.writeNoException();
            reply.writeInt(handled ? 1 : 0);
            return true;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            try (InputStream in = TvVideoService.class.getResourceAsStream(CATALOGUE)) {
                catalogue = JSONObject.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("TV video app stand-in: cannot read " + CATALOGUE, e);
        }
        JSONArray rows = catalogue.getJSONArray("media");
        for (int i = 0; i < rows.size(); i++) {
            JSONArray row = rows.getJSONArray(i);
            int type = row.getIntValue(0);
            String name = row.getString(2);
            String title = row.getString(3);
            Media item = type == 1 ? new Video(name, title, "") : type == 2 ? new Album(name, title, "") : new Playlist(name, title, "");
            media.add(item);
            channels.add(row.getIntValue(1));
            if (row.getIntValue(4) == 1) {
                favorites.add(item);
            } else if (row.getIntValue(4) == 2) {
                anonymousFavorites.add(item);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return ACTION_VOICE.equals(intent.getAction()) ? voiceBinder : clientBinder;
    }

    private synchronized Bundle execute(Bundle request) {
        int target = request.getInt(EXTRA + "EXTRA_OPERATION_TARGET");
        int type = request.getInt(EXTRA + "EXTRA_OPERATION_TYPE");
        if (type == 20001) {
            // The page to open, as an Intent the client starts from any context.
            Bundle result = createBundle(0);
            result.putParcelable(EXTRA + "EXTRA_RESULT_DATA_VALUE", new Intent("com.velreren.tv.video.action.OPEN_PAGE")
                    .putExtra("page", target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return result;
        }
        if (target == 10001 && type == 20002) {
            boolean known = catalogue.getJSONArray("signatures").contains(request.getString(EXTRA + "EXTRA_SIGNATURE"));
            return createBundle(known ? 0 : CODE_REFUSED);
        }
        if (target == 10401 && type == 20003) {
            List<Media> found = search(request.getString(EXTRA + "EXTRA_KEYWORD"), request.getInt(EXTRA + "EXTRA_CHANNEL_ID", -1));
            Bundle result = createBundle(0);
            if (request.getInt(EXTRA + "EXTRA_OPERATION_DATA_TYPE") == 30007) {
                ArrayList<String> names = new ArrayList<>();
                for (Media item : found) {
                    names.add(item.getName());
                }
                result.putInt(EXTRA + "EXTRA_RESULT_DATA_TYPE", ResultType.RESULT_TYPE_STRING_ARRAYLIST);
                result.putStringArrayList(EXTRA + "EXTRA_RESULT_DATA_VALUE", page(request, names));
            } else {
                setResultData(result, page(request, found));
            }
            return result;
        }
        if (target == 10501 && type == 20209) {
            Media item = parseMedia(request);
            if (null == item) {
                return createBundle(CODE_REFUSED);
            }
            play(item);
            return createBundle(0);
        }
        if (target >= 10502 && target <= 10504 && (type == 20002 || type == 20003)) {
            return setting(target, type == 20002, request);
        }
        if (target == 10003) {
            return favorite(type, request);
        }
        return createBundle(CODE_UNSUPPORTED);
    }

    /** Media whose name holds the keyword, in the channel unless it is -1. */
    private List<Media> search(String keyword, int channelId) {
        List<Media> found = new ArrayList<>();
        for (int i = 0; i < media.size(); i++) {
            if (media.get(i).getName().contains(keyword) && (channelId == -1 || channels.get(i) == channelId)) {
                found.add(media.get(i));
            }
        }
        return found;
    }

    /** Page PAGE_NO of PAGE_SIZE items (all when not > 0), at most MAX_COUNT of them when that is >= 0. */
    private static <T> ArrayList<T> page(Bundle request, List<T> all) {
        int size = request.getInt(EXTRA + "EXTRA_PAGE_SIZE", -1);
        int from = size > 0 ? Math.min(all.size(), (request.getInt(EXTRA + "EXTRA_PAGE_NO", 1) - 1) * size) : 0;
        int count = size > 0 ? size : all.size();
        int max = request.getInt(EXTRA + "EXTRA_MAX_COUNT", -1);
        if (max >= 0) {
            count = Math.min(count, max);
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    private void play(Media item) {
        played.add(item);
        playing = item;
        paused = false;
        positionMs = 0;
        episode = 1;
    }

    private Bundle setting(int target, boolean set, Bundle request) {
        Bundle result = createBundle(0);
        if (target == 10502) {
            screenScale = set ? request.getBoolean(EXTRA + "EXTRA_SCREEN_SCALE") : screenScale;
            result.putBoolean(EXTRA + "EXTRA_SCREEN_SCALE", screenScale);
        } else if (target == 10503) {
            streamType = set ? request.getInt(EXTRA + "EXTRA_STREAM_TYPE") : streamType;
            result.putInt(EXTRA + "EXTRA_STREAM_TYPE", streamType);
        } else {
            skipHeaderTailer = set ? request.getBoolean(EXTRA + "EXTRA_SKIP_HEADER_TAILER") : skipHeaderTailer;
            result.putBoolean(EXTRA + "EXTRA_SKIP_HEADER_TAILER", skipHeaderTailer);
        }
        return result;
    }

    private Bundle favorite(int type, Bundle request) {
        if (type == 20003) {
            Bundle result = createBundle(0);
            setResultData(result, page(request, favorites));
            return result;
        }
        List<Media> list = type == 20207 || type == 20213 ? favorites : anonymousFavorites;
        if (type == 20207 || type == 20208) {
            list.clear();
            favoriteChanged(FAVORITE_CLEARED, null);
            return createBundle(0);
        }
        if (type != 20213 && type != 20214) {
            return createBundle(CODE_UNSUPPORTED);
        }
        Media item = find(list, parseMedia(request));
        if (null == item) {
            return createBundle(CODE_REFUSED);
        }
        list.remove(item);
        favoriteChanged(FAVORITE_DELETED, item);
        return createBundle(0);
    }

    private static Media find(List<Media> list, Media wanted) {
        for (Media item : list) {
            if (null != wanted && item.getType() == wanted.getType() && item.getName().equals(wanted.getName())) {
                return item;
            }
        }
        return null;
    }

    private void favoriteChanged(int action, Media item) {
        Intent intent = new Intent("com.velreren.tv.client.ACTION_FAVORITE_CHANGED_ACTION");
        Bundle extras = new Bundle();
        extras.putInt(EXTRA + "EXTRA_FAVORITE_CHANGED_ACTION", action);
        putMedia(extras, item);
        sendBroadcast(intent.putExtras(extras));
    }

    /** Page and category keywords are taken at any time; the other events act on the player. */
    private synchronized boolean onVoiceEvent(Bundle event) {
        voiceEvents.add(event);
        String type = event.getString("type");
        String keywords = event.getString("keywords");
        if ("search".equals(type)) {
            return !search(keywords, -1).isEmpty();
        }
        if ("play".equals(type)) {
            Map<String, Object> ids = catalogue.getJSONObject("channels");
            Object channel = ids.get(event.getString("channel"));
            List<Media> found = search(event.getString("title"), null == channel ? -1 : (Integer) channel);
            if (found.isEmpty()) {
                return false;
            }
            play(found.get(0));
            episode = event.getInt("episode", 1);
            return true;
        }
        boolean playerKeyword = "播放".equals(keywords) || "暂停".equals(keywords) || "退出".equals(keywords);
        if ("keywords".equals(type) && !playerKeyword) {
            return true;
        }
        if (null == playing) {
            return false;
        }
        switch (type) {
            case "keywords":
                paused = "暂停".equals(keywords);
                playing = "退出".equals(keywords) ? null : playing;
                return true;
            case "seekTo":
                positionMs = event.getLong("ms");
                return true;
            case "seekOffset":
                positionMs = Math.max(0, positionMs + event.getLong("ms"));
                return true;
            case "nextEpisode":
                episode++;
                return true;
            case "previousEpisode":
                if (episode <= 1) {
                    return false;
                }
                episode--;
                return true;
            case "selectEpisode":
                episode = event.getInt("episode");
                return true;
            default:
                return false;
        }
    }
}
