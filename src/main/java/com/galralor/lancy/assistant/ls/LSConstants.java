/*
 * Defines the broadcast action and extra key for speech commands, plus command names for ordering
 * a song, setting volume and selecting an item.
 */
package com.galralor.lancy.assistant.ls;

public class LSConstants {
	public static final String SPEECH_CMD_ACTION = "com.hhc.huiaichang.AI_ACTION";
	public static final String SPEECH_CMD_EXTRA_KEY = "uri";

	/** 语音指令：点歌 **/
	public static final String ORDER_SONG_CMD_ACTION = "order_song";

	/** 语音指令：音量调整 **/
	public static final String SET_VOLUME_CMD_ACTION = "set_volume";
	/** 语音指令：选择某一元素**/
	public static final String SELECT_ITEM_CMD_ACTION = "select_item";
}
