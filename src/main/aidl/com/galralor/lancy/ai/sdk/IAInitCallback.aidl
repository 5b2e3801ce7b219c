package com.galralor.lancy.ai.sdk;

/**
 * Told how a client app's init goes.
 */
interface IAInitCallback {
    void onInitializing();
    void onSuccess();
}
