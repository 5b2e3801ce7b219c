/*
 * Holds the serial-number system property key and the device name matched against Build.DEVICE.
 */
package com.galralor.lancy.assistant.aihua;

public class AihuaConstants {

    public static final String PROPERTY_SERIAL_NUMBER = "ro.serialno";
    public static final String AIHUA_DEVICE = "GALRALOR";

}
