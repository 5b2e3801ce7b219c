/*
 * Loads wake-up keyword definitions from an asset into a map at construction. It also offers
 * helpers for AIUI results: picking the first semantic entry of an intent, finding a slot value by
 * name, and logging event types with readable labels. getSemanticJO's output feeds the slot
 * lookups, which return null rather than throw when data is missing. One instance is shared
 * through getInstance.
 */
package com.galralor.lancy.assistant.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.aiui.AIUIConstant;
import com.iflytek.aiui.AIUIEvent;
import com.galralor.common.util.CollectionUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.aiui.WakeUpKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AIUIHelper {

    private static final String TAG = "AIUIHelper";
    private static final boolean DEBUG_WAKEUP_KEYS = false;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile AIUIHelper mInstance;

    private final Context mContext;
    
    private Map<String, WakeUpKey> mAIUIKeyMap;

    /**
     * The constructor is public, so instances besides the shared one can be made, and each reads
     * the asset again.
     */
    public AIUIHelper(Context context) {
        mContext = context;
        initAIUIKeywords();
    }

    /**
     * The first caller's context is kept for the life of the instance; later contexts are ignored.
     */
    public static AIUIHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AIUIHelper.class) {
                if (mInstance == null) {
                    mInstance = new AIUIHelper(context);
                }
            }
        }
        
        return mInstance;
    }

    private void initAIUIKeywords() {
        AssetManager assetManager = mContext.getResources().getAssets();
        String keywordsConfig;
        try (InputStream inputStream = assetManager.open("cfg/custom/aiui_keywords.cfg")) {
            byte[] buf = new byte[inputStream.available()];
            inputStream.read(buf);
            keywordsConfig = new String(buf);

            // Entries are keyed by getKey(), and a repeated key keeps the later entry. For
            // example, two entries with key "a" leave one map entry, the second.
            List<WakeUpKey> wakeUpKeys = JSONObject.parseArray(keywordsConfig, WakeUpKey.class);
            // The map is created only after the asset is read, so an IOException leaves
            // mAIUIKeyMap null.
            mAIUIKeyMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(wakeUpKeys)) {
                for (WakeUpKey wakeUpKey : wakeUpKeys) {
                    mAIUIKeyMap.put(wakeUpKey.getKey(), wakeUpKey);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Map<String, WakeUpKey> getAIUIKeyMap() {
        // Covers a failed load, so callers get an empty map instead of null. The returned map is
        // the live field, so any change a caller makes is seen by everyone.
        if (mAIUIKeyMap == null) {
            mAIUIKeyMap = new HashMap<>();
        }
        return mAIUIKeyMap;
    }

    public JSONObject getSemanticJO(JSONObject intentJO) {
        if (intentJO == null) {
            LogUtils.error(TAG, "Get AIUI skill intent error, intentJO is null");
            return null;
        }
        // Only the first semantic entry is used, so {"semantic":[A,B]} returns A. A missing or
        // empty array gives null.
        JSONArray semanticJOArray = intentJO.getJSONArray("semantic");
        if (semanticJOArray != null
            && semanticJOArray.size() > 0) {
            return semanticJOArray.getJSONObject(0);
        }
        LogUtils.error(TAG, "Get AIUI skill intent error, semantic is emptyu.");
        return null;
    }

    /**
     * Scans slots in order and returns the raw value of the first slot whose name matches.
     * paramName must be non-null because equals is called on it.
     */
    public String getParamFromValue(JSONObject semanticJO, String paramName) {
        if (semanticJO == null) {
            LogUtils.error(TAG, "Get AIUI skill Param error, semanticJO is null.");
            return null;
        }

        JSONArray slotsJOArray = semanticJO.getJSONArray("slots");
        if (slotsJOArray != null
            && slotsJOArray.size() > 0) {
            for (int i = 0; i < slotsJOArray.size(); ++i) {
                JSONObject slotJO = slotsJOArray.getJSONObject(i);
                LogUtils.info(TAG, "slotJO: " + slotJO.toJSONString());
                // Each scanned slot is logged before the name check. For slot
                // {"name":"num","value":"three","normValue":"3"} and paramName num, this returns
                // three.
                if (paramName.equals(slotJO.getString("name"))) {
                    return slotJO.getString("value");
                }
            }
        } else {
            LogUtils.error(TAG, "Get AIUI skill Param error, slots is empty.");
        }

        return null;
    }

    /**
     * Same scan as getParamFromValue, but it reads normValue, so the same slot gives 3. A matching
     * slot without that field yields null.
     */
    public String getParamFromNormValue(JSONObject semanticJO, String paramName) {
        if (semanticJO == null) {
            LogUtils.error(TAG, "Get AIUI skill Param error, semanticJO is null.");
            return null;
        }

        JSONArray slotsJOArray = semanticJO.getJSONArray("slots");
        if (slotsJOArray != null
            && slotsJOArray.size() > 0) {
            for (int i = 0; i < slotsJOArray.size(); ++i) {
                JSONObject slotJO = slotsJOArray.getJSONObject(i);
                LogUtils.info(TAG, "slotJO: " + slotJO.toJSONString());
                if (paramName.equals(slotJO.getString("name"))) {
                    return slotJO.getString("normValue");
                }
            }
        } else {
            LogUtils.error(TAG, "Get AIUI skill Param error, slots is empty.");
        }

        return null;
    }

    /**
     * 打印AIUI事件
     *
     * @param event AIUI事件
     */
    public void printAIUIEvent(AIUIEvent event) {
        // Event types not listed stay the empty string and are not logged at all.
        String eventTypeStr = "";
        switch (event.eventType) {
            case AIUIConstant.EVENT_CONNECTED_TO_SERVER: {
                // 已连接服务器
                eventTypeStr = "与服务端建立起连接事件";
                break;
            }
            case AIUIConstant.EVENT_STATE: {// 状态事件
                // The state label comes from arg1; an unknown state leaves the label ending at the
                // separator.
                eventTypeStr = "服务状态事件 --- " + getCurState(event);
                break;
            }
            case AIUIConstant.EVENT_WAKEUP: {// 唤醒事件
                eventTypeStr = "唤醒事件";
                break;
            }
            case AIUIConstant.EVENT_SLEEP: {// 休眠事件
                eventTypeStr = "休眠事件";
                break;
            }
            case AIUIConstant.EVENT_RESULT: {
                // 结果事件
                eventTypeStr = "结果事件";
                break;
            }
            case AIUIConstant.EVENT_ERROR: {// 错误事件
                // Only error events include event.info in the label.
                eventTypeStr = "出错事件, " + event.info;
                break;
            }
            case AIUIConstant.EVENT_VAD: {// VAD事件
                eventTypeStr = "VAD事件";
                break;
            }
            case AIUIConstant.EVENT_START_RECORD: {
                // 开始录音事件
                eventTypeStr = "开始录音";
                break;
            }
            case AIUIConstant.EVENT_STOP_RECORD: {
                // 停止录音事件
                eventTypeStr = "停止录音";
                break;
            }
            case AIUIConstant.EVENT_CMD_RETURN: {
                eventTypeStr = "某条CMD命令对应的返回事件";
                break;
            }
            case AIUIConstant.EVENT_TTS: {// TTS事件
                eventTypeStr = "语音合成事件";
                break;
            }
            case AIUIConstant.EVENT_SERVER_DISCONNECTED: {
                // 已断开服务器连接
                eventTypeStr = "与服务端断开连接事件";
                break;
            }
            case AIUIConstant.EVENT_PRE_SLEEP: {     // 准备休眠事件
                eventTypeStr = "准备休眠事件";
                break;
            }
            default:
                break;
        }
        if (!TextUtils.isEmpty(eventTypeStr)) {
            LogUtils.verbose(TAG,
                "********* Thread[" + Thread.currentThread().getName() + "], event: [" + event.eventType + "]["
                    + eventTypeStr + "]");
        }
    }

    private String getCurState(AIUIEvent event) {
        String curState = "";
        // Unmatched arg1 values return the empty string.
        switch (event.arg1) {
            case AIUIConstant.STATE_IDLE: // 闲置状态，AIUI未开启
                curState = "STATE_IDLE";
                break;
            case AIUIConstant.STATE_READY: // AIUI已就绪，等待唤醒
                curState = "STATE_READY";
                break;
            case AIUIConstant.STATE_WORKING: // AIUI工作中，可进行交互
                curState = "STATE_WORKING";
                break;
        }
        return curState;
    }
}
