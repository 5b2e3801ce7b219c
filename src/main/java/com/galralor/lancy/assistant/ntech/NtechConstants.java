/*
 * Holds the system property name and value that mark an Ntech device.
 */
package com.galralor.lancy.assistant.ntech;

public class NtechConstants {
	/**
    使用Ntech方案设备属性
	 */
	public static final String NTECH_ROOM_PROP = "ro.build.sys.config";
	public static final String NTECH_ROOM_VALUE = "android_domestic";
}
