package com.galralor.lancy.ai.sdk;

/**
 * A client app's receiver of the assistant's commands.
 */
interface IACommandObserver {
    void onCommand(String cmd, String data);
}
