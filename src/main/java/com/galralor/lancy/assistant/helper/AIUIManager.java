/*
 * Drives the AIUI speech engine through a lazily created singleton. init builds an AIUIAgent from
 * an asset configuration and registers the listener, after which start, stop and write calls are
 * turned into AIUI messages. The listener tracks the engine state from state events, starts
 * recording automatically whenever the engine reports ready, and parses wake-up and result events.
 * Callers and the listener share two fields: mAudioRecording keeps start and stop from repeating,
 * and mCurrentState decides whether writeText wakes the engine first. Calls made before init, or
 * after a failed init, are dropped silently because sendMessage skips a null agent.
 */
package com.galralor.lancy.assistant.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIConstant;
import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.galralor.common.util.DeviceUtils;
import com.galralor.common.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@Deprecated
public class AIUIManager {

    private static final String TAG = "AIUIManager";

    private static volatile AIUIManager mInstance;

    private Context mContext;

    private AIUIAgent mAgent;

    /**
     * Fixed at true, so every event is printed and every result is dumped to the error log.
     */
    private boolean mDebug = true;

    /**
     * Changed only by init, startRecordAudio and stopRecordAudio, never by engine events, so it
     * reflects what was requested rather than what the engine reports.
     */
    private boolean mAudioRecording;
    // 1: STATE_IDLE, 2: STATE_READY, 3: STATE_WORKING
    private int mCurrentState = AIUIConstant.STATE_IDLE;

    /**
     * Only wake-up, state and result events are acted on; every other event type is at most
     * printed.
     */
    private AIUIListener mAIUIListener = event -> {
        if (mDebug) {
            printAIUIEvent(event);
        }
        switch (event.eventType) {
            case AIUIConstant.EVENT_WAKEUP: {  // 唤醒事件
                handleWakeUpEvent(event);
                break;
            }

            case AIUIConstant.EVENT_STATE: {  // 状态事件
                // Saving arg1 before the check keeps writeText's state test current. Each time
                // READY is reported, recording is started without a wake command, but if
                // mAudioRecording is still true the call sends nothing.
                mCurrentState = event.arg1;
                if (mCurrentState == AIUIConstant.STATE_READY) {
                    startRecordAudio(false);
                }
                break;
            }

            case AIUIConstant.EVENT_RESULT: {  // 结果事件
                handleResultEvent(event);
                break;
            }

            default:
                break;
        }
    };

    /**
     * Private, so getInstance is the only way in, and the first context passed is the one kept.
     */
    private AIUIManager(Context context) {
        mContext = context;
    }

    public static AIUIManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AIUIManager.class) {
                if (mInstance == null) {
                    mInstance = new AIUIManager(context);
                }
            }
        }
        return mInstance;
    }

    public void init() {
        // Reset first so that a stale recording flag from an earlier run does not block start
        // calls after a repeated init.
        mAudioRecording = false;    // 当前未录音

        if (!initAIUIAgent()) {
            LogUtils.error(TAG, "Init AIUIAgent fail...");
        }
    }

    private boolean initAIUIAgent() {
        try {
            // Registered as system info before the agent is created, so the value is in place when
            // createAgent runs.
            String sn = DeviceUtils.getWritedMac(mContext, "");
            LogUtils.debug(TAG, "SN: " + sn);
            AIUIAgent.setSystemInfo("sn", sn);

            String aiuiParams = getAIUIParams();
            // Any exception leaves mAgent unchanged (null on a first init), and the failure is
            // reported through the return value.
            mAgent = AIUIAgent.createAgent(mContext, aiuiParams, mAIUIListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mAgent != null;
    }

    private String getAIUIParams() {
        AssetManager assetManager = mContext.getResources().getAssets();
        String params = "";
        try {
            // On an IOException the empty string is returned and passed to createAgent as the
            // parameters.
            InputStream ins = assetManager.open("cfg/aiui_bc.cfg");
            byte[] buf = new byte[ins.available()];
            ins.read(buf);
            ins.close();

            params = new String(buf);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * 开启录音
     *
     * @param wakeUp true: 唤醒后录音
     */
    public void startRecordAudio(boolean wakeUp) {
        // Two calls in a row send only one start. With wakeUp true, CMD_WAKEUP is sent ahead of
        // CMD_START_RECORD.
        LogUtils.info(TAG, "startRecordAudio, Thread[" + Thread.currentThread().getName() + "]");
        if (!mAudioRecording) {
            mAudioRecording = true; // 开始录音状态
            if (wakeUp) {
                sendMessage(new AIUIMessage(AIUIConstant.CMD_WAKEUP, 0, 0, "", null));
            }
            // Stop sends the same data_type and sample_rate without dwa.
            sendMessage(new AIUIMessage(AIUIConstant.CMD_START_RECORD, 0, 0,
                "data_type=audio,sample_rate=16000,dwa=wpgs", null));
        }
    }

    /**
     * 停止录音
     */
    public void stopRecordAudio() {
        // Logged at error level even on a normal stop. A message is sent only if the flag records
        // a start, so a stop without a prior start does nothing.
        LogUtils.error(TAG, "stopRecordAudio, Thread[" + Thread.currentThread().getName() + "]");
        if (mAudioRecording) {
            mAudioRecording = false;    // 当前未录音
            sendMessage(new AIUIMessage(AIUIConstant.CMD_STOP_RECORD, 0, 0,
                "data_type=audio,sample_rate=16000", null));
        }
    }

    /**
     * The engine is woken first unless the last state event reported WORKING. text must be
     * non-null, and its bytes use the platform default charset.
     */
    public void writeText(String text) {
        // 非工作状态时先唤醒
        if (mCurrentState != AIUIConstant.STATE_WORKING) {
            sendMessage(new AIUIMessage(AIUIConstant.CMD_WAKEUP, 0, 0, "", null));
        }

        //引用空占位向AIUI写入文本
        AIUIMessage writeMessage = new AIUIMessage(AIUIConstant.CMD_WRITE, 0, 0,
            "data_type=text,pers_param={\"appid\":\"\",\"uid\":\"\"}", text.getBytes());
        sendMessage(writeMessage);
    }

    /**
     * Drops the message when no agent exists, for example before init or after createAgent failed.
     */
    private void sendMessage(AIUIMessage aiuiMessage) {
        if (mAgent != null) {
            mAgent.sendMessage(aiuiMessage);
        }
    }

    /**
     * 打印AIUI事件
     *
     * @param event AIUI事件
     */
    private void printAIUIEvent(AIUIEvent event) {
        // Same mapping as AIUIHelper.printAIUIEvent: unlisted event types produce no log line.
        String eventTypeStr = "";
        switch (event.eventType) {
            case AIUIConstant.EVENT_CONNECTED_TO_SERVER: {
                // 已连接服务器
                eventTypeStr = "与服务端建立起连接事件";
                break;
            }
            case AIUIConstant.EVENT_STATE: {// 状态事件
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
        // Unknown arg1 values give the empty string, so the state label ends at the separator.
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

    /**
     * Reads the keyword from JSON nested inside info. ivw_result is itself a serialized JSON
     * string, so it is parsed a second time.
     */
    private void handleWakeUpEvent(AIUIEvent aiuiEvent) {

        String info = aiuiEvent.info;
        LogUtils.debug(TAG, "EVENT_WAKEUP, info: " + info);
        if (TextUtils.isEmpty(info)) {
            return;
        }
        try {
            JSONObject wakeupInfoJO = JSONObject.parseObject(info);
            JSONObject ivwResultJO = JSONObject.parseObject(wakeupInfoJO.getString("ivw_result"));
            String word = ivwResultJO.getString("keyword");
            LogUtils.info(TAG, "wakeup keyword: [" + word + "]");
            if (TextUtils.isEmpty(word)) {
                return;
            }
            // Digits are stripped before the emptiness check. A keyword such as "123" becomes
            // empty and is logged as an error, while "a1" leaves "a".
            String wordReplace = word.replaceAll("[0-9]", "");
            if (TextUtils.isEmpty(wordReplace)) {
                LogUtils.error(TAG, "Empty keyword...");
                return;
            }

        } catch (Exception e) {
            // Malformed info, or a missing ivw_result, ends here as a logged error instead of
            // escaping to the listener.
            LogUtils.error(TAG, "Failed to parse wakeup event", e);
        }
    }

    private void handleResultEvent(AIUIEvent aiuiEvent) {
        if (mDebug) {
            LogUtils.error(TAG, "******************************************************************************************");
            LogUtils.error(TAG, "* EVENT_RESULT, info: " + aiuiEvent.info);
            LogUtils.error(TAG, "* EVENT_RESULT, data: " + aiuiEvent.data);
            LogUtils.error(TAG, "EVENT_RESULT *****************************************************************************");
            LogUtils.error(TAG, "");
        }
        String info = aiuiEvent.info;
        if (TextUtils.isEmpty(info)) {
            return;
        }
        try {
            // The path is info.data[0].params.sub, and only an nlp result whose content[0] has
            // cnt_id is read further. For info
            // {"data":[{"params":{"sub":"nlp"},"content":[{"cnt_id":"0"}]}]}, the payload is the
            // byte array stored under key "0" in event.data.
            JSONObject dataJO = JSONObject.parseObject(info);
            JSONObject resultJO = dataJO.getJSONArray("data").getJSONObject(0);
            JSONObject paramsJO = resultJO.getJSONObject("params");
            String dataType = paramsJO.getString("sub");
            if ("nlp".equals(dataType)) {
                // 解析得到语义结果
                JSONObject contentJO = resultJO.getJSONArray("content").getJSONObject(0);
                // 在线语义结果
                if (contentJO.containsKey("cnt_id")) {
                    String cnt_id = contentJO.getString("cnt_id");
                    // The semantic JSON lives in the event's data bundle, not in info; info only
                    // names the key to read it from.
                    JSONObject semanticJO = JSONObject.parseObject(new String(aiuiEvent.data.getByteArray(cnt_id),
                        StandardCharsets.UTF_8)).getJSONObject("intent");
                    LogUtils.info(TAG, "intentJO: " + semanticJO.toJSONString());
                    // An intent with two keys or fewer is skipped without logging.
                    if (semanticJO.size() > 2) {
                        String text = semanticJO.getString("text");
                        int rc = semanticJO.getIntValue("rc");
                        // An rc of 0 names a target service, which is logged. Any other rc logs
                        // the text as not recognized.
                        if (rc == 0) {
                            String targetSkill = semanticJO.getString("service");
                            LogUtils.debug(TAG, "Target skill: " + targetSkill);
                            if ("OS7725707100.IKTV".equals(targetSkill)) {
                            } else if ("OS7725707100.VolumeAdjust".equals(targetSkill)) {
                            }
                        } else {
                            // 文本语义不理解
                            LogUtils.error(TAG, "============================================================");
                            LogUtils.error(TAG, "无法识别: " + text + ", write to missing file");
                            LogUtils.error(TAG, "============================================================");
                            LogUtils.error(TAG, "   ");
                        }
                    }
                }
            }

        } catch (Exception e) {
            // A missing key anywhere along the path causes a null dereference that is caught here,
            // so a bad result is logged and dropped.
            LogUtils.error(TAG, "Failed to parse RESULT_EVENT", e);
        }
    }
}
