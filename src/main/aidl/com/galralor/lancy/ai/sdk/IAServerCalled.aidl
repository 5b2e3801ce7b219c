package com.galralor.lancy.ai.sdk;

/**
 * The calls a client app makes on the assistant.
 */
interface IAServerCalled {
    boolean init(String pkgName);
    boolean release(String pkgName);
    boolean playTTS(String tts);
    boolean sendMPCommand(String commandJson);
    boolean sendText(String text);
}
