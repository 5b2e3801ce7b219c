/*
 * Holds one integer key-code constant for a remote, set to 11.
 */
package com.galralor.lancy.assistant.constants;

public class RemoterConstants {

    public static final int KEYCODE_MUTE = 11;
}
