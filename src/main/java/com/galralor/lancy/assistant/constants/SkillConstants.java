/*
 * Groups skill identifiers into two nested holders: Service values name skills under one
 * namespace, and Intent values are upper-case operation names for paging, playback, volume, search
 * and launch. Both hold only fixed strings, so matching depends on exact, case-sensitive text.
 */
package com.galralor.lancy.assistant.constants;

public class SkillConstants {
    /**
     * Every value is the same namespace, a dot, then a name. Suffixes need not match field names:
     * GALRALOR_MEDIA is Media, and GALRALOR_COMMON_OPERATE is GalralorCommonOpe.
     */
    public static final class Service {
        public static final String GALRALOR_APP = "YOUR_NAMESPACE.GalralorApp";
        public static final String GALRALOR_VOD = "YOUR_NAMESPACE.GalralorVOD";
        public static final String GALRALOR_TVLIVE = "YOUR_NAMESPACE.GalralorTVLive";
        public static final String GALRALOR_MEDIA = "YOUR_NAMESPACE.Media";
        public static final String GALRALOR_LIST = "YOUR_NAMESPACE.GalralorList";
        public static final String GALRALOR_SCORE = "YOUR_NAMESPACE.GalralorScore";
        /**
         * GALRALOR_IKTV and GALRALOR_VOLUME also differ: their values end in IKTV and
         * VolumeAdjust, without the Galralor prefix.
         */
        public static final String GALRALOR_IKTV = "YOUR_NAMESPACE.IKTV";
        public static final String GALRALOR_COMMON_OPERATE = "YOUR_NAMESPACE.GalralorCommonOpe";
        public static final String GALRALOR_VOLUME = "YOUR_NAMESPACE.VolumeAdjust";
    }

    /**
     * A nested holder of strings, not a platform type; code that also imports another class named
     * Intent must refer to one of the two by its qualified name.
     */
    public static final class Intent {
        /**
         * Except for IKTV_SEARCH_SONG, every value spells its field name exactly; for example,
         * LAUNCH_TVLIVE holds LAUNCH_TVLIVE.
         */
        public static final String QUERY = "QUERY";
        public static final String SET = "SET";
        public static final String FAVORITE_ITEM = "FAVORITE_ITEM";

        public static final String PREV_PAGE = "PREV_PAGE";
        public static final String NEXT_PAGE = "NEXT_PAGE";
        public static final String HOME_PAGE = "HOME_PAGE";
        public static final String CLOSE_PAGE = "CLOSE_PAGE";
        public static final String OPEN_PAGE = "OPEN_PAGE";
        public static final String SELECT_ITEM = "SELECT_ITEM";
        public static final String ORDER_ITEM = "ORDER_ITEM";
        public static final String DELETE_ITEM = "DELETE_ITEM";
        public static final String TOP_ITEM = "TOP_ITEM";

        public static final String UPDATE_SONG = "UPDATE_SONG";
        public static final String SCAN_CODE = "SCAN_CODE";

        public static final String LAUNCH_VOD = "LAUNCH_VOD";

        public static final String LAUNCH_DSP = "LAUNCH_DSP";
        public static final String RAISE = "RAISE";
        public static final String LOWER = "LOWER";
        public static final String PLAY = "PLAY";
        public static final String PAUSE = "PAUSE";
        public static final String REPLAY = "REPLAY";
        public static final String MIN = "MIN";
        public static final String MAX = "MAX";
        public static final String ORIGINAL = "ORIGINAL";
        public static final String ACCOMP = "ACCOMP";
        public static final String ENTER_FULLSCREEN = "ENTER_FULLSCREEN";
        public static final String EXIT_FULLSCREEN = "EXIT_FULLSCREEN";
        public static final String MUTE = "MUTE";
        public static final String UNMUTE = "UNMUTE";

        public static final String NEXT = "NEXT";
        public static final String PREV = "PREV";
        public static final String FAST_FORWARD = "FAST_FORWARD";
        public static final String FAST_BACKWARD = "FAST_BACKWARD";
        public static final String SYNC_SONG = "SYNC_SONG";

        public static final String LAUNCH_TVLIVE = "LAUNCH_TVLIVE";

        /**
         * These share the SEARCH_ prefix with the SEARCH_SONG value below, so only a full-string
         * comparison separates them.
         */
        public static final String SEARCH_SCORE = "SEARCH_SCORE";
        public static final String SEARCH_MUSIC_SCORE = "SEARCH_MUSIC_SCORE";
        public static final String SEARCH_IMAGE_SCORE = "SEARCH_IMAGE_SCORE";

        /**
         * The value drops the IKTV_ prefix and reads SEARCH_SONG, so it cannot be told apart by
         * value alone from any other intent named SEARCH_SONG.
         */
        public static final String IKTV_SEARCH_SONG = "SEARCH_SONG";

        public static final String LAUNCH = "LAUNCH";
        public static final String LAUNCH_KTV = "LAUNCH_KTV";
    }
}
