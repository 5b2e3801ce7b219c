/*
 * Holds the system property name and value that mark a ZVT device.
 */
package com.galralor.lancy.assistant.zvt;

public class ZvtConstants {
    public static final String ZVT_BRADN_PROP = "persist.zvt.brand";
    public static final String ZVT_BRADN_VALUE = "ZVT";
}
