/*
 * WebSocket client for the applet server whose open, message, close and error callbacks do
 * nothing, so received data is discarded. The library's SSL parameter setup runs only on Android N
 * and above, and any exception it throws is printed rather than passed on.
 */
package com.galralor.lancy.assistant.applet;

import android.os.Build;

import java.net.URI;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class AppletWebSocketClient extends WebSocketClient {

    public AppletWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {

    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onClose(int code, String reason, boolean remote) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    protected void onSetSSLParameters(SSLParameters sslParameters) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                super.onSetSSLParameters(sslParameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
