/*
 * Holds fixed strings for the live-TV player in one nested class: its package name, four action
 * names that each begin with that package name and a dot, and three extra-key names.
 */
package com.galralor.lancy.assistant.constants;

public class TVLiveConstants {

    public static class ASTVLive {
        public static final String PACKAGE_NAME = "com.cloudmedia.videoplayer";// 直播应用包名

        public static final String ACTION_OPEN_CHANNEL_BY_NAME = "com.cloudmedia.videoplayer.PlayChannelName";
        public static final String ACTION_OPEN_CHANNEL_BY_NUMBER = "com.cloudmedia.videoplayer.ChangeChannel";
        public static final String ACTION_PLAY_NEXT_CHANNEL = "com.cloudmedia.videoplayer.NextChannel";
        public static final String ACTION_PLAY_PREV_CHANNEL = "com.cloudmedia.videoplayer.PreChannel";

        public static final String EXTRA_KEY_FROM = "from";
        public static final String EXTRA_KEY_CHANNEL_NAME = "channel_name";
        public static final String EXTRA_KEY_CHANNEL_NUMBER = "channel_num";
    }
}
