package com.galralor.lancy.ai.sdk;

/**
 * A client app's receiver of phone-applet commands, as MPCommandDTO JSON.
 */
interface IAMPCommandObserver {
    void onMPCommand(String commandJson);
}
