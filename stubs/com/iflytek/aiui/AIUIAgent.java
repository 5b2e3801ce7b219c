/*
 * Stand-in for the voice SDK's com.iflytek.aiui.AIUIAgent. The SDK is not served, and its speech
 * recognition and understanding run on its maker's cloud, so it is not rebuilt: this agent keeps
 * the listener given to createAgent, follows the commands the app sends (wake-up, start and stop
 * record, write, TTS), reports each in the log, and tells the listener of the state and recording
 * changes they cause. What the cloud would answer (wake-up, result, error, state and sleep
 * events) a run or test delivers itself: AIUIAgent.getCurrent().deliver(new AIUIEvent(...)).
 * destroy ends the agent; it then ignores commands and delivers nothing.
 */
package com.iflytek.aiui;

import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;

public class AIUIAgent {
    private static final String TAG = "AIUIAgent";
    private static final int CMD_STOP_WRITE = 3;
    private static final int CMD_TTS = 27;

    private static volatile AIUIAgent sCurrent;

    private volatile AIUIListener mListener;
    private boolean mRecording;

    private AIUIAgent(AIUIListener listener) {
        mListener = listener;
    }

    public static void setSystemInfo(String key, String value) {
        Log.i(TAG, "system info " + key + " = " + value);
    }

    public static AIUIAgent createAgent(Context context, String params, AIUIListener listener) {
        AIUIAgent agent = new AIUIAgent(listener);
        sCurrent = agent;
        Log.i(TAG, "agent created, params: " + params);
        agent.deliver(new AIUIEvent(AIUIConstant.EVENT_STATE, AIUIConstant.STATE_READY, 0, "", null));
        return agent;
    }

    /**
     * The agent last created and not destroyed, or null.
     */
    public static AIUIAgent getCurrent() {
        return sCurrent;
    }

    public void sendMessage(AIUIMessage message) {
        if (mListener == null) {
            Log.w(TAG, "agent destroyed, command " + message.msgType + " ignored");
            return;
        }
        switch (message.msgType) {
            case AIUIConstant.CMD_WAKEUP:
                Log.i(TAG, "wake up");
                deliver(new AIUIEvent(AIUIConstant.EVENT_STATE, AIUIConstant.STATE_WORKING, 0, "", null));
                break;
            case AIUIConstant.CMD_START_RECORD:
                Log.i(TAG, "start record, params: " + message.params);
                if (!mRecording) {
                    mRecording = true;
                    deliver(new AIUIEvent(AIUIConstant.EVENT_START_RECORD, 0, 0, "", null));
                }
                break;
            case AIUIConstant.CMD_STOP_RECORD:
                Log.i(TAG, "stop record, params: " + message.params);
                if (mRecording) {
                    mRecording = false;
                    deliver(new AIUIEvent(AIUIConstant.EVENT_STOP_RECORD, 0, 0, "", null));
                }
                break;
            case AIUIConstant.CMD_WRITE:
                Log.i(TAG, "write, params: " + message.params + ", " + describe(message));
                break;
            case CMD_STOP_WRITE:
                Log.i(TAG, "stop write, params: " + message.params);
                break;
            case CMD_TTS:
                Log.i(TAG, "tts, params: " + message.params + ", " + describe(message));
                break;
            default:
                Log.i(TAG, "command " + message.msgType + ", params: " + message.params);
                break;
        }
    }

    /**
     * Hands an event to the listener, as the SDK does with the cloud's answers.
     */
    public void deliver(AIUIEvent event) {
        AIUIListener listener = mListener;
        if (listener != null) {
            listener.onEvent(event);
        }
    }

    public void destroy() {
        Log.i(TAG, "agent destroyed");
        mListener = null;
        mRecording = false;
        if (sCurrent == this) {
            sCurrent = null;
        }
    }

    private static String describe(AIUIMessage message) {
        if (message.data == null) {
            return "no data";
        }
        if (message.params != null && message.params.contains("data_type=audio")) {
            return message.data.length + " bytes of audio";
        }
        return "text: " + new String(message.data, StandardCharsets.UTF_8);
    }
}
