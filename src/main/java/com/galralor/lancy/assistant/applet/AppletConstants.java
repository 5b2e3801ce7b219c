/*
 * WebSocket endpoint for the applet server and the text compared against as a heartbeat reply.
 */
package com.galralor.lancy.assistant.applet;

public class AppletConstants {

    public static final String APPLET_SERVER_URL = "wss://applet.example/client/ws/android";

    public static final String HEART_BEAT_PONG = "PONG";

}
