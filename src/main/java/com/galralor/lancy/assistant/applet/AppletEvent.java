/*
 * Empty event type with only a no-argument constructor and no data.
 */
package com.galralor.lancy.assistant.applet;

public class AppletEvent {

    public AppletEvent() {

    }

}
