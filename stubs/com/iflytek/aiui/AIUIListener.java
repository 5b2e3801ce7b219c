/*
 * Stand-in for the voice SDK's com.iflytek.aiui.AIUIListener (see AIUIAgent): receives the
 * agent's events.
 */
package com.iflytek.aiui;

public interface AIUIListener {
    void onEvent(AIUIEvent event);
}
