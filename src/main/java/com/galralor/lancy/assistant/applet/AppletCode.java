/*
 * Integer message codes for the applet link. Connection, heartbeat, command and handshake codes
 * run 1 to 5, device bind results 20 to 23, and the bind-client query is 30.
 */
package com.galralor.lancy.assistant.applet;

public class AppletCode {

    public static final int DEVICE_CONNECT_SUCCESS = 1;
    public static final int DEVICE_CONNECT_ERROR = 2;
    public static final int HEART_BEAT = 3;
    public static final int COMMAND = 4;
    public static final int HAND_SHAKE = 5;

    public static final int BIND_DEVICE_SUCCESS = 20;
    public static final int BIND_DEVICE_ERROR = 21;
    public static final int UNBIND_DEVICE_SUCCESS = 22;
    public static final int UNBIND_DEVICE_ERROR = 23;
    public static final int QUERY_BIND_CLIENTS = 30;

}
