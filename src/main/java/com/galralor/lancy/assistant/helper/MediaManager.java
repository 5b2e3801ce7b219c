/*
 * Turns media-control voice intents into RxBus commands and, when the configured on-demand app is
 * in front, also drives QIVoiceManager. Two flags gate the work: the media flag gates every
 * handler, and the VOD flag gates only the QIVoiceManager calls. Both flags are read from
 * SPManager (default true) and then updated by event subscriptions. handleSkill reads the first
 * semantic entry directly from the input rather than through AIUIHelper. Play, pause, next,
 * previous, forward and rewind post their command first and then check the top app, while replay,
 * original and accompaniment only post a command.
 */
package com.galralor.lancy.assistant.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.ApplicationUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.event.CommandEvent;
import com.galralor.lancy.assistant.event.SkillEvent;

public class MediaManager {

    private static final String TAG = MediaManager.class.getSimpleName();

    private final Context mContext;

    /**
     * 奇艺点播程序包名
     */
    private final String mQiyiPackageName;
    /**
     * Used only to find the top app's package before the extra QIVoiceManager calls.
     */
    private final ActivityManager mActivityManager;

    /**
     * 多媒体技能是否可用
     */
    private boolean mMediaSkillEnable;

    /**
     * 点播技能是否可用
     */
    private boolean mVODSkillEnable;

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private volatile static MediaManager mInstance;

    public MediaManager(Context context){
        mContext = context;

        // Loaded from the config_qiyiPackageName resource and compared against the foreground
        // package in the playback handlers.
        mQiyiPackageName = mContext.getString(R.string.config_qiyiPackageName);
        mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        mMediaSkillEnable = SPManager.getInstance().getBoolean(mContext,
                "mediaSkillEnable", true);
        mVODSkillEnable = SPManager.getInstance().getBoolean(mContext,
                "VODSkillEnable", true);

        // Must run after both flags are loaded, so that events arriving later overwrite the stored
        // values rather than the reverse.
        subscribeEvent();
    }

    public static MediaManager getInstance(Context context){
        if(mInstance == null){
            synchronized (MediaManager.class){
                if(mInstance == null){
                    mInstance = new MediaManager(context);
                }
            }
        }

        return mInstance;
    }

    private void subscribeEvent(){
        // 监听多媒体技能状态变更
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                SkillEvent.MediaSkillStateChangedEvent.class,
                event -> {
                    mMediaSkillEnable = event.isEnable();
                    LogUtils.debug(TAG, "MediaSkill state changed: " + mMediaSkillEnable);
                },
                throwable -> {
                    LogUtils.error(TAG, "Handle SkillEvent.MediaSkillStateChangedEvent " +
                            "error", throwable);
                }));

        // 监听点播技能状态变更
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                SkillEvent.VODSkillStateChangedEvent.class,
                event -> {
                    mVODSkillEnable = event.isEnable();
                    LogUtils.debug(TAG, "VODSkill state changed: " + mVODSkillEnable);
                },
                throwable -> {
                    LogUtils.error(TAG, "Handle SkillEvent.VODSkillStateChangedEvent " +
                            "error", throwable);
                }));
    }

    /**
     * The enable gate comes before the null check, so a disabled skill returns early for any
     * input.
     */
    public void handleSkill(com.alibaba.fastjson.JSONObject jsonObject){
        if(!isMediaSkillEnable()){
            LogUtils.error(TAG, "MediaSkill is not enable.");
            return;
        }
        if(jsonObject == null){
            LogUtils.error(TAG, "handleCommand error, intentJO is null");
            return;
        }

        // A missing or empty array ends handling. Only element 0 is used and any further entries
        // are ignored.
        JSONArray semanticArray = jsonObject.getJSONArray("semantic");
        if(semanticArray == null || semanticArray.size() <= 0){
            LogUtils.error(TAG, "handleCommand error, semantic is emptyu.");
            return;
        }
        com.alibaba.fastjson.JSONObject semanticJO = semanticArray.getJSONObject(0);
        String intent = semanticJO.getString("intent");
        LogUtils.debug(TAG, "intent: " + intent);
        if(TextUtils.isEmpty(intent)){
            LogUtils.error(TAG, "handleCommand error, intent is emptyu.");
            return;
        }

        // Unlisted intents are ignored without a log.
        switch (intent){
            case "PLAY":
                handlePlayCmd();
                break;
            case "PAUSE":
                handlePauseCmd();
                break;
            case "NEXT":
                handleNextCmd();
                break;
            case "PREV":
                handlePrevCmd();
                break;
            case "REPLAY":
                handleReplayCmd();
                break;
            case "ORIGINAL":
                handleOriginalCmd();
                break;
            case "ACCOMP":
                handleAccompCmd();
                break;
            case "FAST_FORWARD":
                handleForwardCmd();
                break;
            case "FAST_BACKWARD":
                handleRewindCmd();
                break;
        }

    }

    /**
     * 播放
     */
    public void handlePlayCmd(){
        if(!isMediaSkillEnable()) return;

        // The command is posted whichever app is in front. For example, with media on, VOD off and
        // the configured app on top, only this event goes out.
        RxBus.getInstance().post(new CommandEvent("media.control.play"));

        // The configured name is the receiver of equals, so a null top package simply compares
        // false.
        String topAppPackageName = ApplicationUtils.getTopAppPackageName(mActivityManager);
        if(mQiyiPackageName.equals(topAppPackageName) && isVODSkillEnable()){    // 当前是奇艺点播
            QIVoiceManager.getInstance(mContext).play();
        }
    }

    /**
     * 暂停
     */
    public void handlePauseCmd(){
        if(!isMediaSkillEnable()) return;

        RxBus.getInstance().post(new CommandEvent("media.control.pause"));

        String topAppPackageName = ApplicationUtils.getTopAppPackageName(mActivityManager);
        if(mQiyiPackageName.equals(topAppPackageName) && isVODSkillEnable()){    // 当前是奇艺点播
            QIVoiceManager.getInstance(mContext).pause();
        }
    }

    /**
     * 下一个
     */
    public void handleNextCmd(){
        if(!isMediaSkillEnable()) return;

        RxBus.getInstance().post(new CommandEvent("media.control.next"));

        String topAppPackageName = ApplicationUtils.getTopAppPackageName(mActivityManager);
        if(mQiyiPackageName.equals(topAppPackageName) && isVODSkillEnable()){    // 当前是奇艺点播
            QIVoiceManager.getInstance(mContext).playNext();
        }
    }

    /**
     * 上一个
     */
    public void handlePrevCmd(){
        if(!isMediaSkillEnable()) return;

        RxBus.getInstance().post(new CommandEvent("media.control.prev"));

        String topAppPackageName = ApplicationUtils.getTopAppPackageName(mActivityManager);
        if(mQiyiPackageName.equals(topAppPackageName) && isVODSkillEnable()){    // 当前是奇艺点播
            QIVoiceManager.getInstance(mContext).playPrev();
        }
    }

    /**
     * 重新播放歌曲
     */
    public void handleReplayCmd(){
        if(!isMediaSkillEnable()) return;

        // Replay, original and accompaniment have no foreground check and never reach
        // QIVoiceManager.
        RxBus.getInstance().post(new CommandEvent("media.control.restart"));
    }

    /**
     * 打开原声
     */
    public void handleOriginalCmd(){
        if(!isMediaSkillEnable()) return;

        // The original-voice intent maps to voiceOn, and the accompaniment intent below maps to
        // voiceOff.
        RxBus.getInstance().post(new CommandEvent("media.control.voiceOn"));
    }

    /**
     * 打开伴唱
     */
    public void handleAccompCmd(){
        if(!isMediaSkillEnable()) return;

        RxBus.getInstance().post(new CommandEvent("media.control.voiceOff"));
    }

    /**
     * 快进
     */
    public void handleForwardCmd(){
        if(!isMediaSkillEnable()) return;

        RxBus.getInstance().post(new CommandEvent("media.control.forward"));

        String topAppPackageName = ApplicationUtils.getTopAppPackageName(mActivityManager);
        if(mQiyiPackageName.equals(topAppPackageName) && isVODSkillEnable()){    // 当前是奇艺点播
            QIVoiceManager.getInstance(mContext).forward();
        }
    }

    /**
     * 快退
     */
    public void handleRewindCmd(){
        if(!isMediaSkillEnable()) return;

        RxBus.getInstance().post(new CommandEvent("media.control.rewind"));

        String topAppPackageName = ApplicationUtils.getTopAppPackageName(mActivityManager);
        if(mQiyiPackageName.equals(topAppPackageName) && isVODSkillEnable()){    // 当前是奇艺点播
            QIVoiceManager.getInstance(mContext).rewind();
        }
    }

    /**
     * 多媒体技能是否可用
     */
    public boolean isMediaSkillEnable(){
        // Read by every public handler, so toggling it through a MediaSkillStateChangedEvent takes
        // effect on the next command.
        return mMediaSkillEnable;
    }

    /**
     * 点播技能是否可用
     */
    private boolean isVODSkillEnable(){
        return mVODSkillEnable;
    }

    /**
     * Releases both subscriptions made in subscribeEvent and clears the singleton. The next
     * getInstance then rereads both stored flags.
     */
    public void onDestory(){
        RxBus.getInstance().unRegisterSubscribe(this);
        mInstance = null;
    }

}
