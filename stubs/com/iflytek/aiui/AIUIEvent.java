/*
 * Stand-in for the voice SDK's com.iflytek.aiui.AIUIEvent (see AIUIAgent): what the agent reports
 * to its listener. A run builds one to deliver a wake-up, result, error, state or sleep event as
 * the voice cloud would, e.g. a wake-up:
 *   new AIUIEvent(AIUIConstant.EVENT_WAKEUP, 0, 0, "{\"ivw_result\":\"{\\\"keyword\\\":\\\"...\\\"}\"}", null)
 * and a result: info {"data":[{"params":{"sub":"nlp"},"content":[{"cnt_id":"0"}]}]} with the
 * NLP JSON ({"intent":{...}}) as UTF-8 bytes under key "0" of data.
 */
package com.iflytek.aiui;

import android.os.Bundle;

public class AIUIEvent {
    public final int eventType;
    public final int arg1;
    public final int arg2;
    public final String info;
    public final Bundle data;

    public AIUIEvent(int eventType, int arg1, int arg2, String info, Bundle data) {
        this.eventType = eventType;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.info = info;
        this.data = data;
    }
}
