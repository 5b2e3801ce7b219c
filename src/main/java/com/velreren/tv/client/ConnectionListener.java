package com.velreren.tv.client;

/**
 * Callbacks of QiyiClient's connection to the TV video app, called on the main thread.
 */
public interface ConnectionListener {

    void onConnected();

    void onAuthSuccess();

    void onDisconnected();

    void onError(int code);
}
