/*
 * Stand-in for the TV video app's voice SDK (com.gala.tv.voice), which no registry serves: a voice
 * event, carried to the app as a Bundle with its "type" and fields. VoiceEventFactory makes them.
 */
package com.gala.tv.voice;

import android.os.Bundle;

public class VoiceEvent {

    final Bundle bundle = new Bundle();

    VoiceEvent(String type) {
        bundle.putString("type", type);
    }
}
