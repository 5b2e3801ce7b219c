package com.galralor.lancy.ai.sdk;

/**
 * Where a client app, by package name, leaves its observers (IACommandObserver,
 * IAMPCommandObserver) and its IAInitCallback.
 */
interface IAServerFeedback {
    void subscribeCommand(String pkgName, IBinder binder);
    void subscribeMPCommand(String pkgName, IBinder binder);
    void setInitCallback(String pkgName, IBinder binder);
}
