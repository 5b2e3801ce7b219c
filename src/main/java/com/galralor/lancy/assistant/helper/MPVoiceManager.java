/*
 * Turns recognized speech text into device actions: a shared instance holds command tables parsed
 * from JSON assets, a map of launcher app labels, and install flags for a karaoke app, a dance app
 * and a live-TV player. handleCommand first tries prefix commands by comparing the leading
 * characters in Chinese and in pinyin: song search, dance search, volume set, numbered selection,
 * on-demand video and app launch. If none matches, it tries whole-phrase commands, and finally
 * context commands chosen by the package of the foreground task. Most results go out as
 * CommandEvent or CommonEvent posts on RxBus. The rest call SystemManager, QIVoiceManager, the app
 * launcher, the live-TV opener or VodActivity. init must run before handleCommand, because every
 * table and flag it reads is filled there.
 */
package com.galralor.lancy.assistant.helper;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.github.promeg.pinyinhelper.Pinyin;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.ApplicationUtils;
import com.galralor.common.util.CollectionUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.ai.dto.MPCommandDTO;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.activity.VodActivity;
import com.galralor.lancy.assistant.dto.PositionDTO;
import com.galralor.lancy.assistant.dto.SearchSongDTO;
import com.galralor.lancy.assistant.entity.VoiceCommand;
import com.galralor.lancy.assistant.event.CommandEvent;
import com.galralor.lancy.assistant.event.CommonEvent;
import com.galralor.lancy.assistant.util.AppUtils;
import com.galralor.lancy.assistant.util.ConvertUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance per process, created by getInstance and filled by init; none of its state is
 * guarded by locks after construction.
 */
public class MPVoiceManager {

    private static final String TAG = MPVoiceManager.class.getSimpleName();
    private static final boolean DEBUG = true;
    private static final boolean DEBUG_COMMANDS = false;

    /**
     * Matches exactly one Chinese numeral character from one to ten, so numbered selection accepts
     * only positions 1 to 10 spoken as a single character.
     */
    private static final String SELECT_SONG_NUMBER_REGEX = "[一二三四五六七八九十]";
    /**
     * One or two Chinese numeral characters, zero included; setVolume tries this literal form
     * before it converts through pinyin.
     */
    private static final String VOLUME_INDEX_CHINESE_NUMBER_REGEX = "[零一二三四五六七八九十]{1,2}";

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile MPVoiceManager mInstance = null;
    /**
     * The context passed to the first getInstance call; contexts passed on later calls are
     * ignored.
     */
    private final Context mContext;

    /**
     * Set in initData and read only by getTopAppPackageName, which tolerates it being null.
     */
    private ActivityManager mActivityManager;
    /**
     * Install flags are computed once in initData and gate handleTVLiveCommand, handleDanceCommand
     * and handleKTVCommand, so an app installed or removed later is not noticed until init runs
     * again.
     */
    private boolean mTVLiveInstalled, mDanceInstalled, mKTVInstalled;
    private String mKTVPackageName, mDancePackageName;
    /**
     * Command tables keyed by VoiceCommand key; mTVLiveCmdMap is built only when the live-TV
     * player is installed and stays null otherwise, which is why each read of it sits behind
     * mTVLiveInstalled.
     */
    private Map<String, VoiceCommand> mCmdMap, mTVLiveCmdMap;
    /**
     * Launcher app label to package name, and the label's space-separated pinyin to package name;
     * both are filled by initApps and used by the launch-app branch.
     */
    private Map<String, String> mAppZHExpressionMap, mAppPYExpressionMap;

    /**
     * The unsynchronized check skips the lock once the instance exists; the second check inside
     * the lock stops two threads that both saw null from building two instances.
     */
    public static MPVoiceManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MPVoiceManager.class) {
                if (mInstance == null) {
                    mInstance = new MPVoiceManager(context);
                }
            }
        }
        return mInstance;
    }

    private MPVoiceManager(Context context) {
        mContext = context;
    }

    /**
     * Order matters: initData sets mTVLiveInstalled before initTVLiveCommands reads it to decide
     * whether to load the channel table; the two other managers are initialized last.
     */
    public void init() {
        initData();
        initCommands();
        initTVLiveCommands();
        initApps();
        QIVoiceManager.getInstance(mContext).init();
        QiyiManager.getInstance(mContext).initQiyiClient();
    }

    private void initData() {
        mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // This hard-coded package is also compared with the foreground package in handleCommand to
        // decide whether live-TV phrases apply.
        mTVLiveInstalled = ApplicationUtils.isAppInstalled(mContext, "com.cloudmedia.videoplayer");
        // The dance and karaoke package names come from string resources, and the same names are
        // later compared with the foreground package.
        mDancePackageName = mContext.getString(R.string.config_dancePackageName);
        mDanceInstalled = ApplicationUtils.isAppInstalled(mContext, mDancePackageName);
        mKTVPackageName = mContext.getString(R.string.config_KTVPackageName);
        mKTVInstalled = ApplicationUtils.isAppInstalled(mContext, mKTVPackageName);
    }

    private void initCommands() {
        AssetManager assetManager = mContext.getResources().getAssets();
        try {
            InputStream is = assetManager.open("cfg/custom/mp_voice_commands.cfg");
            // The whole asset is read in one call into a buffer sized by available(), then decoded
            // with the platform default charset, which is UTF-8 on Android.
            byte[] bytes = new byte[is.available()];
            is.read(bytes);
            // Each VoiceCommand supplies the key used for lookup, the Chinese and pinyin
            // expression lists matched against speech, and the cmd string posted when it matches.
            List<VoiceCommand> commands = JSONObject.parseArray(new String(bytes), VoiceCommand.class);
            mCmdMap = new HashMap<>();
            // A key repeated in the file replaces the earlier entry, so the last occurrence wins.
            for (VoiceCommand command : commands) {
                mCmdMap.put(command.getKey(), command);
            }
            is.close();
        } catch (IOException e) {
            // An IO failure is only printed; init goes on with its remaining steps.
            e.printStackTrace();
        }
    }

    /**
     * Dispatches one recognized utterance. The payload must be a String of at least two
     * characters; a non-String, null or one-character value is logged and dropped. Branches are
     * tried in a fixed order and the first match wins, so a phrase starting with a song-search
     * prefix is never treated as an app launch or a whole-phrase command. Each key fetched with
     * mCmdMap.get must exist in the loaded table.
     */
    public void handleCommand(final MPCommandDTO mpCommand) {
        // A payload that is not a String becomes null here, so the emptiness check below rejects
        // it as well.
        final String value = mpCommand.getValue() instanceof String ? (String) mpCommand.getValue() : null;
        if (TextUtils.isEmpty(value) || value.length() < 2) {
            LogUtils.error(TAG, "Invalid voice command, value is empty or too short...");
            return;
        }
        // An empty JSON array in the command asset leaves an empty map, and no command can be
        // matched.
        if (mCmdMap.isEmpty()) {
            LogUtils.error(TAG, "Invalid command map.");
            return;
        }
        // 搜歌, 如：搜 xxx 的歌 or 搜 xxx
        if (value.length() > 3 && mCmdMap.get("searchSong").getZhExpresses().contains(value.substring(0, 3))) {
            // Song search requires a length above 3, so at least one character follows the
            // three-character prefix; for example, a five-character utterance whose first three
            // characters are a listed Chinese expression passes its last two characters to
            // searchSong.
            searchSong(value.substring(3));
        } else if (value.length() > 3 && mCmdMap.get("searchSong").getPyExpresses().contains(Pinyin.toPinyin(value.substring(0, 3), " "))) {
            // The same prefix is checked again as pinyin, so recognized text with different
            // characters that sound the same still matches if its space-separated pinyin is
            // listed.
            searchSong(value.substring(3));
        }
        // 搜舞，如：搜 xxx 的舞
        else if (value.length() > 3 && mCmdMap.get("searchDance").getZhExpresses().contains(value.substring(0, 3))) {
            // Dance search posts the raw remainder as the payload of function.search.dance,
            // without the singer and song split that searchSong applies.
            RxBus.getInstance().post(new CommandEvent("function.search.dance", value.substring(3)));
        } else if (value.length() > 3 && mCmdMap.get("searchDance").getPyExpresses().contains(Pinyin.toPinyin(value.substring(0, 3), " "))) {
            RxBus.getInstance().post(new CommandEvent("function.search.dance", value.substring(3)));
        }
        // 声音设到xxx
        else if (value.length() > 4 && mCmdMap.get("volumeSet").getZhExpresses().contains(value.substring(0, 4))) {
            // The volume-set prefix is four characters, so the remainder starts at index 4; a
            // four-character prefix followed by "30" calls setVolume("30").
            setVolume(value.substring(4));
        } else if (value.length() > 4 && mCmdMap.get("volumeSet").getPyExpresses().contains(Pinyin.toPinyin(value.substring(0, 4), " "))) {
            setVolume(value.substring(4));
        }
        // 选择第几首歌，如：点第几首(歌)、点歌第几首、第几首(歌）等
        else if (value.length() == 3
                && mCmdMap.get("numberSelectPrefix")
                .getPyExpresses()
                .contains(Pinyin.toPinyin(value, " ").split(" ")[0])
                && mCmdMap.get("numberSelectSuffix")
                .getPyExpresses()
                .contains(Pinyin.toPinyin(value, " ").split(" ")[2])) {
            // Numbered selection applies only to exactly three characters: pinyin syllable 0 must
            // be a listed prefix and syllable 2 a listed suffix, and the middle syllable is passed
            // on as the number to resolve.
            selectByNumber(Pinyin.toPinyin(value, " ").split(" ")[1]);
        }
        // 点播
        else if (value.length() > 3 && mCmdMap.get("vod").getZhExpresses().contains(value.substring(0, 3))) {
            // The keyword is everything after the three-character on-demand prefix.
            final String keyword = value.substring(3);
            // The keyword's pinyin is first tried as a live channel name; only when no channel
            // matches does it open the on-demand panel. That also happens when the player is not
            // installed, because handleTVLiveCommand then returns false.
            if (!handleTVLiveCommand(Pinyin.toPinyin(keyword, " "))) {
                showVodPanel(keyword);
            }
        } else if (value.length() > 3 && mCmdMap.get("vod").getPyExpresses().contains(Pinyin.toPinyin(value.substring(0, 3), " "))) {
            final String keyword = value.substring(3);
            if (!handleTVLiveCommand(Pinyin.toPinyin(keyword, " "))) {
                showVodPanel(keyword);
            }
        }
        // 打开应用
        else if (value.length() > 2 && mCmdMap.get("launchApp").getPyExpresses().contains(Pinyin.toPinyin(value.substring(0, 2), " "))) {
            // Launch app matches its two-character prefix in pinyin only; the rest of the value is
            // taken as the app label.
            final String appZHLabel = value.substring(2);
            // An exact match on the visible label is tried first.
            String packageName = mAppZHExpressionMap.get(appZHLabel);
            if (DEBUG) {
                LogUtils.debug(TAG, "App zh label: " + appZHLabel + ", pckageName: " + packageName);
            }
            if (TextUtils.isEmpty(packageName)) {
                // Falls back to the label's pinyin, which catches same-sounding characters; if
                // both lookups miss, nothing is launched and only the debug log records it.
                final String appPYLabel = Pinyin.toPinyin(appZHLabel, " ");
                packageName = mAppPYExpressionMap.get(appPYLabel);
                if (DEBUG) {
                    LogUtils.debug(TAG, "App py label: " + appPYLabel + ", pckageName: " + packageName);
                }
            }
            if (!TextUtils.isEmpty(packageName)) {
                try {
                    // Any exception from launching is printed and not rethrown, so handleCommand
                    // still returns normally.
                    ApplicationUtils.launchApp(mContext, packageName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 其他命令
        else {
            // The remaining commands must match as a whole: the entire value is converted to
            // space-separated pinyin and compared with each command's pinyin list in turn, and the
            // Chinese lists are not consulted here.
            final String pyExpress = Pinyin.toPinyin(value, " ");
            if (DEBUG) {
                LogUtils.debug(TAG, "Voice cmd pyExpress: [" + pyExpress + "]");
            }

            // 播放
            if (mCmdMap.get("play").getPyExpresses().contains(pyExpress)) {
                // Play both posts the table's cmd for in-app listeners and tells QIVoiceManager
                // directly; pause, next and previous follow the same pair of steps.
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("play").getCmd()));
                QIVoiceManager.getInstance(mContext).play();
            }
            // 暂停
            else if (mCmdMap.get("pause").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("pause").getCmd()));
                QIVoiceManager.getInstance(mContext).pause();
            }
            // 切歌
            else if (mCmdMap.get("playNext").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent("media.control.next"));
                QIVoiceManager.getInstance(mContext).playNext();
            }
            // 上一曲
            else if (mCmdMap.get("playPrev").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("playPrev").getCmd()));
                QIVoiceManager.getInstance(mContext).playPrev();
            }
            // 重播
            else if (mCmdMap.get("replay").getPyExpresses().contains(pyExpress)) {
                // Replay, voice on and voice off only post the table's cmd and do not call
                // QIVoiceManager.
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("replay").getCmd()));
            }
            // 开声音
            else if (mCmdMap.get("voiceOn").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("voiceOn").getCmd()));
            }
            // 关声音
            else if (mCmdMap.get("voiceOff").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("voiceOff").getCmd()));
            }
            // 声音加大
            else if (mCmdMap.get("volumeUp").getPyExpresses().contains(pyExpress)) {
                // The volume commands from here down to unmute call SystemManager directly and
                // post no event.
                SystemManager.getInstance(mContext).adjustVolume(AudioManager.ADJUST_RAISE);
            }
            // 声音减小
            else if (mCmdMap.get("volumeDown").getPyExpresses().contains(pyExpress)) {
                SystemManager.getInstance(mContext).adjustVolume(AudioManager.ADJUST_LOWER);
            }
            // 声音最大
            else if (mCmdMap.get("volumeMax").getPyExpresses().contains(pyExpress)) {
                SystemManager.getInstance(mContext).setVolumeMax();
            }
            // 声音最小
            else if (mCmdMap.get("volumeMin").getPyExpresses().contains(pyExpress)) {
                SystemManager.getInstance(mContext).setVolumeMin();
            }
            // 静音
            else if (mCmdMap.get("mute").getPyExpresses().contains(pyExpress)) {
                SystemManager.getInstance(mContext).setVolumeMute(true);
            }
            // 取消静音
            else if (mCmdMap.get("unmute").getPyExpresses().contains(pyExpress)) {
                SystemManager.getInstance(mContext).setVolumeMute(false);
            }
            // 下一页
            else if (mCmdMap.get("nextPage").getPyExpresses().contains(pyExpress)) {
                // Page turning posts two events, a CommandEvent and a TurnPageEvent, so listeners
                // of either type react.
                RxBus.getInstance().post(new CommandEvent("list.ope.nextPage"));
                RxBus.getInstance().post(new CommonEvent.TurnPageEvent(CommonEvent.TurnPageEvent.NEXT_PAGE));
            }
            // 上一页
            else if (mCmdMap.get("prevPage").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent("list.ope.prevPage"));
                RxBus.getInstance().post(new CommonEvent.TurnPageEvent(CommonEvent.TurnPageEvent.PREV_PAGE));
            }
            // 全屏
            else if (mCmdMap.get("enterFullscreen").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("enterFullscreen").getCmd()));
            }
            // 退出全屏
            else if (mCmdMap.get("exitFullscreen").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("exitFullscreen").getCmd()));
            }
            // 首页
            else if (mCmdMap.get("homePage").getPyExpresses().contains(pyExpress)) {
                // Home page and song sync below post the table's cmd like the other whole-phrase
                // commands.
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("homePage").getCmd()));
            }
            // 刷新歌库
            else if (mCmdMap.get("syncSongs").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("syncSongs").getCmd()));
            } else {
                // KTV中
                if (mKTVPackageName.equals(getTopAppPackageName()) && handleKTVCommand(pyExpress)) return;
                // 视频直播(AS TV)
                if ("com.cloudmedia.videoplayer".equals(getTopAppPackageName()) && handleTVLiveCommand(pyExpress)) return;
                // 找舞中
                if (mDancePackageName.equals(getTopAppPackageName())) {
                    // Reached only when no whole-phrase command matched and neither the karaoke
                    // check nor the live-TV check returned true. Each check queries the foreground
                    // package again, so one utterance can cause up to three task lookups. The
                    // dance result is unused because nothing follows it.
                    handleDanceCommand(pyExpress);
                }
            }
        }
    }

    /**
     * Karaoke context commands: posts the matching table cmd and returns true. It returns false
     * when the app is not installed or no key matches, so the caller goes on to the live-TV check.
     */
    private boolean handleKTVCommand(String pyExpress) {
        if (mKTVInstalled) {
            // 刷新歌库
            if (mCmdMap.get("syncSongs").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("syncSongs").getCmd()));
                return true;
            }
            // 已点歌曲
            else if (mCmdMap.get("orderSongList").getPyExpresses().contains(pyExpress)) {
                // Each branch below has the same shape: test the phrase against one key's pinyin
                // list, post that key's cmd, and return true.
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("orderSongList").getCmd()));
                return true;
            }
            // 歌手
            else if (mCmdMap.get("singers").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("singers").getCmd()));
                return true;
            }
            // 话题
            else if (mCmdMap.get("topic").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("topic").getCmd()));
                return true;
            }
            // 综艺
            else if (mCmdMap.get("variety").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("variety").getCmd()));
                return true;
            }
            // 语言
            else if (mCmdMap.get("language").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("language").getCmd()));
                return true;
            }
            // 本地
            else if (mCmdMap.get("localSongs").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("localSongs").getCmd()));
                return true;
            }
            // 收藏
            else if (mCmdMap.get("favoriteSongs").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("favoriteSongs").getCmd()));
                return true;
            }
            // 下载
            else if (mCmdMap.get("downloadSongs").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("downloadSongs").getCmd()));
                return true;
            }
            // 抖音
            else if (mCmdMap.get("tiktokSongs").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("tiktokSongs").getCmd()));
                return true;
            }
            // 热门新歌
            else if (mCmdMap.get("hotNewSongs").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("hotNewSongs").getCmd()));
                return true;
            }
        }
        // False when the app is not installed or no listed expression equals the phrase.
        return false;
    }

    /**
     * Channel lookup used both for on-demand keywords and for phrases spoken while the live-TV
     * player is in front. Keys are tested in a fixed order, and the first channel whose pinyin
     * list contains the phrase is opened with its cmd. Every key tested must exist in the channel
     * asset.
     */
    private boolean handleTVLiveCommand(String pyExpress) {
        // This guard is what keeps the null channel table unread when the player is not installed.
        if (mTVLiveInstalled) {
            if (mTVLiveCmdMap.get("CCTV1").getPyExpresses().contains(pyExpress)) {
                // The channel entry's cmd is handed unchanged to AppUtils.openASTVLive, which does
                // the actual switching.
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV1").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV2").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV2").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV3").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV3").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV4").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV4").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV5").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV5").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV6").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV6").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV7").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV7").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV8").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV8").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV9").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV9").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV10").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV10").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV11").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV11").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV12").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV12").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV13").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV13").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV14").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV14").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("CCTV15").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("CCTV15").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("huNanTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("huNanTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("dongNanTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("dongNanTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("zheJiangTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("zheJiangTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("jiangSuTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("jiangSuTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("dongFangTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("dongFangTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("beiJingTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("beiJingTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("guangDongTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("guangDongTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("shenZhenTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("shenZhenTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("anHuiTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("anHuiTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("huBeiTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("huBeiTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("tianJinTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("tianJinTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("shanDongTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("shanDongTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("heNanTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("heNanTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("liaoNingTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("liaoNingTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("heiLongJiangTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("heiLongJiangTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("jiLingTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("jiLingTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("heBeiTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("heBeiTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("siChuanTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("siChuanTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("chongQingTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("chongQingTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("shanXiTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("shanXiTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("xiaMenTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("xiaMenTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("jiangxiTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("jiangxiTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("guangXiTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("guangXiTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("neiMengGuTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("neiMengGuTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("yunNanTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("yunNanTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("guiZhouTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("guiZhouTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("qingHaiTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("qingHaiTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("ningXiaTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("ningXiaTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("xiZangTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("xiZangTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("xinJiangTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("xinJiangTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("ganSuTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("ganSuTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("haiNanTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("haiNanTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("bingTuanTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("bingTuanTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("sanShaTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("sanShaTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("haiXiaTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("haiXiaTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("siChuanKangBaTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("siChuanKangBaTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("shanDongJiaoYuTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("shanDongJiaoYuTV").getCmd());
                return true;
            } else if (mTVLiveCmdMap.get("shanXiNongLinTV").getPyExpresses().contains(pyExpress)) {
                AppUtils.openASTVLive(mContext, mTVLiveCmdMap.get("shanXiNongLinTV").getCmd());
                return true;
            }
        }
        // False means no channel matched; handleCommand then opens the on-demand panel or stops.
        return false;
    }

    /**
     * Dance context commands use keys from the main command table, not the channel table, and
     * return true when a cmd was posted.
     */
    private boolean handleDanceCommand(String pyExpress) {
        if (mDanceInstalled) {
            if (mCmdMap.get("exchangeDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("exchangeDance").getCmd()));
                return true;
            } else if (mCmdMap.get("recommendDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("recommendDance").getCmd()));
                return true;
            } else if (mCmdMap.get("exclusiveDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("exclusiveDance").getCmd()));
                return true;
            } else if (mCmdMap.get("squareDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("squareDance").getCmd()));
                return true;
            } else if (mCmdMap.get("danceActivities").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("danceActivities").getCmd()));
                return true;
            } else if (mCmdMap.get("healthVideo").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("healthVideo").getCmd()));
                return true;
            } else if (mCmdMap.get("goldTeachers").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("goldTeachers").getCmd()));
                return true;
            } else if (mCmdMap.get("danceDaren").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("danceDaren").getCmd()));
                return true;
            } else if (mCmdMap.get("modernDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("modernDance").getCmd()));
                return true;
            } else if (mCmdMap.get("folkDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("folkDance").getCmd()));
                return true;
            } else if (mCmdMap.get("nationalDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("nationalDance").getCmd()));
                return true;
            } else if (mCmdMap.get("socialDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("socialDance").getCmd()));
                return true;
            } else if (mCmdMap.get("tibetanDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("tibetanDance").getCmd()));
                return true;
            } else if (mCmdMap.get("chachaDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("chachaDance").getCmd()));
                return true;
            } else if (mCmdMap.get("jittebug").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("jittebug").getCmd()));
                return true;
            } else if (mCmdMap.get("latinDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("latinDance").getCmd()));
                return true;
            } else if (mCmdMap.get("jiamusiDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("jiamusiDance").getCmd()));
                return true;
            } else if (mCmdMap.get("shuffleDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("shuffleDance").getCmd()));
                return true;
            } else if (mCmdMap.get("classicalDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("classicalDance").getCmd()));
                return true;
            } else if (mCmdMap.get("bellyDance").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("bellyDance").getCmd()));
                return true;
            } else if (mCmdMap.get("settingUpExercise").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("settingUpExercise").getCmd()));
                return true;
            } else if (mCmdMap.get("slimnastics").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("slimnastics").getCmd()));
                return true;
            } else if (mCmdMap.get("healthExercises").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("healthExercises").getCmd()));
                return true;
            } else if (mCmdMap.get("yoga").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("yoga").getCmd()));
                return true;
            } else if (mCmdMap.get("taiChi").getPyExpresses().contains(pyExpress)) {
                RxBus.getInstance().post(new CommandEvent(mCmdMap.get("taiChi").getCmd()));
                return true;
            }
        }
        // False when the dance app is not installed or no expression matched.
        return false;
    }

    /**
     * 搜歌
     */
    private void searchSong(String cmd) {
        // cmd is the text left after the three-character search prefix.
        if (DEBUG) {
            LogUtils.debug(TAG, "searchSong, cmd: " + cmd);
        }
        String singer = null;
        String song = null;
        // A trailing two-character suffix marks the text as a singer name: the suffix is cut off
        // and the rest becomes singer with song null, otherwise the whole text is the song. A
        // five-character cmd ending in the suffix yields a three-character singer.
        if (cmd.endsWith("的歌")) {
            singer = cmd.substring(0, cmd.length() - 2);
        } else {
            song = cmd;
        }
        if (DEBUG) {
            LogUtils.debug(TAG, "搜歌, singer: " + singer + ", song: " + song);
        }
        // Both are empty only when cmd is exactly the suffix, which leaves an empty singer, or
        // when cmd itself is empty.
        if (TextUtils.isEmpty(singer) && TextUtils.isEmpty(song)) {
            LogUtils.warn(TAG, "Invalid singer or song......");
            return;
        }
        // WriteMapNullValue keeps the null field in the JSON instead of dropping it, so receivers
        // always see both singer and song.
        String data = JSON.toJSONString(new SearchSongDTO(singer, song), SerializerFeature.WriteMapNullValue);
        if (DEBUG) {
            LogUtils.debug(TAG, "data: " + data);
        }
        RxBus.getInstance().post(new CommandEvent("function.search.song", data));
    }

    /**
     * 根据数字选择
     */
    private void selectByNumber(String pyNumber) {
        // pyNumber is the single pinyin syllable taken from the middle of a three-character
        // utterance.
        if (DEBUG) {
            LogUtils.debug(TAG, "selectSongByNumber, pyNumber: " + pyNumber);
        }

        // ConvertUtils maps the syllable back to a Chinese numeral; a null result counts as
        // invalid below.
        String numberStr = ConvertUtils.pinyin2ChineseNumber(pyNumber);
        if (DEBUG) {
            LogUtils.debug(TAG, "numberStr: " + numberStr);
        }

        // The numeral must be exactly one character from one to ten, so zero and multi-character
        // numbers are rejected before conversion.
        if (numberStr == null || !numberStr.matches(SELECT_SONG_NUMBER_REGEX)) {
            LogUtils.error(TAG, "Invalid number......");
            return;
        }

        Integer number = ConvertUtils.chineseNumber2ArabicNumber(numberStr);
        if (DEBUG) {
            LogUtils.debug(TAG, "第几首, number = " + number);
        }
        // Only positive positions are sent, first as a list.ope.order command carrying PositionDTO
        // JSON, then as a NumberSelectEvent with the same number.
        if (number > 0) {
            RxBus.getInstance().post(new CommandEvent("list.ope.order", JSON.toJSONString(new PositionDTO(number), SerializerFeature.WriteMapNullValue)));
            RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(number));
        }
    }

    /**
     * Parses the text after the volume-set prefix in three forms, tried in order: Arabic digits,
     * one or two Chinese numerals, then pinyin syllables mapped back to numerals.
     */
    private void setVolume(String volumeIndexStr) {
        if (DEBUG) {
            LogUtils.debug(TAG, "setVolume, indexStr: " + volumeIndexStr);
        }

        // -1 is the no-result marker, so the literal input "-1" parses to the same value and is
        // rejected like unparseable text.
        int volumeIndex = -1;
        // Digits with an optional leading minus; "35" gives 35. A digit string beyond int range
        // makes parseInt throw NumberFormatException, which this method does not catch.
        if (volumeIndexStr.matches("^\\-?[0-9]+$")) {
            volumeIndex = Integer.parseInt(volumeIndexStr);
        } else if (volumeIndexStr.matches(VOLUME_INDEX_CHINESE_NUMBER_REGEX)) {
            // One or two Chinese numeral characters, for example the characters for three and
            // five, are converted by ConvertUtils.
            volumeIndex = ConvertUtils.chineseNumber2ArabicNumber(volumeIndexStr);
        } else {
            // Any other text is split into pinyin syllables so that same-sounding characters can
            // still be read as numerals.
            String indexPYStr = Pinyin.toPinyin(volumeIndexStr, " ");
            if (DEBUG) {
                LogUtils.debug(TAG, "indexPYStr: " + indexPYStr);
            }
            StringBuilder builder = new StringBuilder();
            // Every syllable must convert: the first one that does not empties the builder and
            // ends the loop. Three syllables of which only the first two are numerals therefore
            // leave the builder empty and the index at -1.
            for (String str : indexPYStr.split(" ")) {
                String convertStr = ConvertUtils.pinyin2ChineseNumber(str);
                LogUtils.debug(TAG, "PYStr: " + str + ", convertStr: " + convertStr);
                if (!TextUtils.isEmpty(convertStr)) {
                    builder.append(convertStr);
                } else {
                    if (builder.length() > 0) {
                        builder.delete(0, builder.length());
                    }
                    break;
                }
            }
            if (builder.length() > 0) {
                // The joined numeral characters, for example those for five and ten, are converted
                // as one number by ConvertUtils.
                volumeIndex = ConvertUtils.chineseNumber2ArabicNumber(builder.toString());
            }
        }

        // Reached for text in none of the three forms and for a literal -1; the request is logged
        // and dropped.
        if (volumeIndex == -1) {
            LogUtils.error(TAG, "Invalid volume index......");
            return;
        }
        if (DEBUG) {
            LogUtils.debug(TAG, "声音调到, index = " + volumeIndex);
        }
        // No range check happens here; SystemManager.setVolume receives the parsed index as is.
        SystemManager.getInstance(mContext).setVolume(volumeIndex);
    }

    /**
     * Builds the two label maps from the launcher apps once during init; apps installed later are
     * unknown until init runs again.
     */
    private void initApps() {
        mAppZHExpressionMap = new HashMap<>();
        mAppPYExpressionMap = new HashMap<>();
        final PackageManager pm = mContext.getPackageManager();
        // Both maps are created before this call, so they exist even when no launcher apps are
        // returned.
        List<ResolveInfo> apps = ApplicationUtils.getLauncherApps(mContext);
        if (!CollectionUtils.isEmpty(apps)) {
            for (ResolveInfo info : apps) {
                // The label is loaded through PackageManager, so it is the user-visible name in
                // the current locale.
                String appLabel = info.loadLabel(pm).toString();
                // Empty labels are skipped, so neither map gets an empty-string key.
                if (!TextUtils.isEmpty(appLabel)) {
                    // Apps sharing a label overwrite each other, the later one in the list
                    // winning; different labels with the same pinyin likewise collapse to one
                    // entry in the pinyin map.
                    mAppZHExpressionMap.put(appLabel, info.activityInfo.packageName);
                    String pyLabel = Pinyin.toPinyin(appLabel, " ");
                    mAppPYExpressionMap.put(pyLabel, info.activityInfo.packageName);
                }
            }
        }
        if (DEBUG) {
            LogUtils.debug(TAG, "mAppZHExpressionMap: " + mAppZHExpressionMap);
            LogUtils.debug(TAG, "mAppPYExpressionMap: " + mAppPYExpressionMap);
        }
    }

    /**
     * The channel table is loaded only when the live-TV player is installed; otherwise the map
     * stays null and handleTVLiveCommand, which checks the same flag, never reads it.
     */
    private void initTVLiveCommands() {
        if (!mTVLiveInstalled) {
            LogUtils.error(TAG, "TVLive is not installed.");
            return;
        }
        AssetManager assetManager = mContext.getResources().getAssets();
        try {
            // Same read, parse and key-by-key fill as initCommands, using the channel asset.
            InputStream is = assetManager.open("cfg/custom/mp_voice_commands_tvlive_name.cfg");
            byte[] bytes = new byte[is.available()];
            is.read(bytes);
            List<VoiceCommand> commands = JSONObject.parseArray(new String(bytes), VoiceCommand.class);
            // A repeated key in the channel file keeps only its last entry.
            mTVLiveCmdMap = new HashMap<>();
            for (VoiceCommand command : commands) {
                mTVLiveCmdMap.put(command.getKey(), command);
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens VodActivity with the keyword in the "VODMedia" extra, but only while QiyiManager
     * reports a connection; otherwise the request is logged and dropped.
     */
    private void showVodPanel(String vodKeyword) {
        if (!QiyiManager.getInstance(mContext).isConnected()) {
            LogUtils.error(TAG, "Can't show vod panel, because QiyiClient is not connected.");
            return;
        }
        Intent intent = new Intent(mContext, VodActivity.class);
        intent.putExtra("VODMedia", vodKeyword);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Returns the package of the top activity in the most recent task, or an empty string when the
     * service is missing, the list is empty or the task has no top activity. Callers can therefore
     * call equals on the result without a null check.
     */
    private String getTopAppPackageName() {
        if (mActivityManager != null) {
            // Asks for at most one task, the most recently active; since Android 5.0 the platform
            // limits what this call reports about other apps' tasks.
            List<ActivityManager.RunningTaskInfo> taskList = mActivityManager.getRunningTasks(1);
            if (!CollectionUtils.isEmpty(taskList)) {
                ComponentName topActivity = taskList.get(0).topActivity;
                if (topActivity != null) {
                    return topActivity.getPackageName();
                }
            }
        }
        return "";
    }
}
