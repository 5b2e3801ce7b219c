/*
 * Turns parsed karaoke voice-skill results into actions on whichever of two configured karaoke
 * apps is installed. handleGalralorIKTVSkill gets the semantic object from AIUIHelper, reads its
 * intent and dispatches. Page opening looks up a command in the AIUI key map, song search collects
 * artist and song slots, and sync, update and scan each post a fixed command string. Commands for
 * the first app go out as CommandEvent posts on RxBus, while the second app is reached by a
 * broadcast Intent whose uri is built in sendLSCmd. Install state of both packages is read once in
 * the constructor, so later installs or removals are not seen by the singleton.
 */
package com.galralor.lancy.assistant.helper;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.ApplicationUtils;
import com.galralor.common.util.CollectionUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.aiui.WakeUpKey;
import com.galralor.lancy.assistant.dto.SearchSongDTO;
import com.galralor.lancy.assistant.event.CommandEvent;

import java.util.List;
import java.util.Map;

public class IKTVManager {

    private static final String TAG = IKTVManager.class.getSimpleName();
    private static final boolean DEBUG = false;
    private final Context mContext;
    /**
     * Read from the config_KTVPackageName string resource; used both for the install check and for
     * the foreground check in isKTVResume.
     */
    private final String mIKTVPackageName;
    private final String mLSKTVPackageName;

    /**
     * IKTV是否已安装
     */
    private final boolean mIKTVInstalled;

    /**
     * LSKTV是否已安装
     */
    private final boolean mLSKTVInstalled;

    private final ActivityManager mActivityManager;

    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile IKTVManager mInstance;

    /**
     * The context passed here is kept for the object's lifetime and is used for AIUIHelper lookups
     * and for sending broadcasts.
     */
    public IKTVManager(Context context) {
        mContext = context;

        mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        mIKTVPackageName = context.getString(R.string.config_KTVPackageName);
        mLSKTVPackageName = context.getString(R.string.config_LSKTVPackageName);
        mIKTVInstalled = ApplicationUtils.isAppInstalled(context, mIKTVPackageName);
        mLSKTVInstalled = ApplicationUtils.isAppInstalled(context, mLSKTVPackageName);

        LogUtils.debug(TAG, "IKTV installed: " + mIKTVInstalled);
        LogUtils.debug(TAG, "LSKTV installed: " + mLSKTVInstalled);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both constructing. Only the first call's context
     * is used, and later arguments are ignored.
     */
    public static IKTVManager getInstance(Context context){
        if(mInstance == null){
            synchronized (IKTVManager.class){
                if(mInstance == null){
                    mInstance = new IKTVManager(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * 处理KTV技能命令
     */
    public void handleGalralorIKTVSkill(com.alibaba.fastjson.JSONObject jsonObject){
        com.alibaba.fastjson.JSONObject semanticJO = AIUIHelper.getInstance(mContext)
                .getSemanticJO(jsonObject);
        if(semanticJO == null){
            LogUtils.error(TAG, "Handle GalralorIKTVSkill error, semanticJO is null.");
            return;
        }

        String intent = semanticJO.getString("intent");
        LogUtils.debug(TAG, "intent: " + intent);
        if(TextUtils.isEmpty(intent)){
            LogUtils.error(TAG, "Handle GalralorIKTVSkill error, intent is empty");
            return;
        }

        // Intents not listed here fall through with no action and no log.
        switch (intent){
            case "OPEN_PAGE":
                // The page value is read with getParamFromValue, whereas the list skill reads its
                // page with getParamFromNormValue.
                String page = AIUIHelper.getInstance(mContext).getParamFromValue(semanticJO, "page");
                LogUtils.debug(TAG, "page: " + page);
                openPage(page);
                break;
            case "SEARCH_SONG":
                handleIKTVQuerySongCmd(semanticJO);
                break;
            case "SYNC_SONG" :
                handleSyncSongCmd();
                break;
            case "UPDATE_SONG" :
                handleUpdateSongCmd();
                break;
            case "SCAN_CODE" :
                handleScanCodeCmd();
                break;
        }

    }

    /**
     * 搜索歌曲
     */
    private void handleIKTVQuerySongCmd(com.alibaba.fastjson.JSONObject semanticJO){
        // These start as empty strings rather than null, so a missing slot reaches sendLSCmd as ""
        // and is still appended. For example, a song-only request gives
        // action=order_song&m0=&m1=<song>.
        String singer = "";
        String songName = "";
        JSONArray slots = semanticJO.getJSONArray("slots");
        // If a slot name repeats, the later value overwrites the earlier one.
        for(int j = 0; j < slots.size(); ++j){
            JSONObject slotJO = slots.getJSONObject(j);
            LogUtils.info(TAG, "slotJO: " + slotJO.toJSONString());
            if("artist".equals(slotJO.getString("name"))){
                singer = slotJO.getString("value");
            } else if("song".equals(slotJO.getString("name"))){
                songName = slotJO.getString("value");
            }
        }
        LogUtils.debug(TAG, "singer: " + singer + ", song: " + songName);

        // A search goes out when at least one of the two is non-empty, and both empty does
        // nothing.
        if(!TextUtils.isEmpty(singer) || !TextUtils.isEmpty(songName)){
            String data = JSON.toJSONString(new SearchSongDTO(singer, songName),
                    SerializerFeature.WriteMapNullValue);
            LogUtils.debug(TAG, "data: " + data);
            // The first app wins when both are installed, and with neither installed nothing is
            // sent.
            if(mIKTVInstalled){
                RxBus.getInstance().post(new CommandEvent("function.search.song", data));
            } else if(mLSKTVInstalled){
                sendLSCmd("order_song", singer, songName);
            }
        }
    }

    /**
     * 控制页面打开或关闭
     */
    private void openPage(String ktvPage){
        if(TextUtils.isEmpty(ktvPage)){
            LogUtils.error(TAG, "Can't open page, page is empty");
            return;
        }

        Map<String, WakeUpKey> aiuiKtvPageMap = AIUIHelper.getInstance(mContext).getAIUIKeyMap();
        // Unknown page keys, null entries and entries with an empty command are silently ignored.
        if(aiuiKtvPageMap.containsKey(ktvPage)){
            WakeUpKey wakeUpKey = aiuiKtvPageMap.get(ktvPage);
            if (wakeUpKey != null && !TextUtils.isEmpty(wakeUpKey.getCmd())) {
                RxBus.getInstance().post(new CommandEvent(wakeUpKey.getCmd()));
            }
        }
    }

    /**
     * Builds a query-style uri from the action plus optional m0 and m1. Each value is appended
     * only when non-null and is concatenated as given, with no encoding step in this method.
     */
    public void sendLSCmd(String action, String m0, String m1){
        if(TextUtils.isEmpty(action)){
            LogUtils.error(TAG, "LSWakeUpKey action is empty");
            return;
        }

        String uri = "huiaichang://?action=" + action;
        if(m0 != null){
            uri += "&m0=" + m0;
        }
        if(m1 != null){
            uri += "&m1=" + m1;
        }

        LogUtils.info(TAG, "=============== uri: " + uri);
        // No package or component is set, so the broadcast goes to every receiver registered for
        // this action.
        Intent intent = new Intent();
        intent.setAction("com.hhc.huiaichang.AI_ACTION");
        intent.putExtra("uri", uri);
        mContext.sendBroadcast(intent);

    }

    /**
     * 直接操作列表项
     */
    public void handleOpenCategoryItemCmd(String itemTitle){
        // The item title itself is used as the command string.
        RxBus.getInstance().post(new CommandEvent(itemTitle));
    }

    public void handleSyncSongCmd(){
        RxBus.getInstance().post(new CommandEvent("function.sync.song"));
    }

    public void handleUpdateSongCmd(){
        RxBus.getInstance().post(new CommandEvent("function.update.song"));
    }

    public void handleScanCodeCmd(){
        RxBus.getInstance().post(new CommandEvent("function.scan.code"));
    }

    /**
     * KTV是否在前台运行
     */
    public boolean isKTVResume(){
        // Stays false when the activity manager is unavailable, the task list is empty or the top
        // activity is null.
        boolean result = false;
        if(mActivityManager != null){
            List<ActivityManager.RunningTaskInfo> runningTasks =
                    mActivityManager.getRunningTasks(1);
            if(!CollectionUtils.isEmpty(runningTasks)){
                ComponentName topActivity = runningTasks.get(0).topActivity;
                if(topActivity != null){

                    String packageName = topActivity.getPackageName();
                    if(mIKTVPackageName.equals(packageName) ||
                            mLSKTVPackageName.equals(packageName)){
                        result = true;
                    }
                }
            }
        }

        return result;
    }

}
