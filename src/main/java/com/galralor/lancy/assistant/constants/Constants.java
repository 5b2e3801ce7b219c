/*
 * Central store of assistant constants: download hosts and base URLs, file names, directory and
 * config paths, preference keys, broadcast actions and extras, a system property name, VOD field
 * names, and small integer type codes. Some values repeat or equal others, so edits must keep
 * those pairs in step.
 */
package com.galralor.lancy.assistant.constants;

public class Constants {
    public static final String DOWNLOAD_FILE_HOST_PREPARATORY = "download-alt.example";
    public static final String DOWNLOAD_FILE_HOST_EMERGENCY = "download-backup.example";
    public static final String DOWNLOAD_FILE_HOST = "download.example";
    public static final String DOWNLOAD_FILE_URL_PREPARATORY = "http://download-alt.example/android/assistant/aiui/";
    public static final String DOWNLOAD_FILE_URL_EMERGENCY = "http://download-backup.example/android/assistant/aiui/";
    public static final String DOWNLOAD_FILE_URL = "http://download.example/android/assistant/aiui/";

    /**
     * Each file name has a bc and an mk form, like the config paths and wake-up type codes below.
     */
    public static final String FILE_RES_BC = "res_bc.bin";
    public static final String FILE_RES_MK = "res_mk.bin";
    public static final String FILE_HLW_BC = "hlw_bc.cfg";
    public static final String FILE_HLW_MK = "hlw_mk.cfg";

    public static final String AIUI_DIR_DEFAULT = "/system/media/aiui/ivw";
    public static final String AIUI_DIR_CUSTOM = "/GalralorAssistant/ivw";
    /**
     * These paths are relative, with no leading slash, so they name a file only once joined to a
     * base directory.
     */
    public static final String AIUI_CONFIG_FILE_BC = "cfg/aiui_bc.cfg";
    public static final String AIUI_CONFIG_FILE_BC_CUSTOM = "cfg/aiui_bc_custom.cfg";
    public static final String AIUI_CONFIG_FILE_MK = "cfg/aiui_mk.cfg";
    public static final String AIUI_CONFIG_FILE_MK_CUSTOM = "cfg/aiui_mk_custom.cfg";

    public static final String SP_NAME = "sp_galralor_assistant";
    /**
     * Keys are case-sensitive and not uniform: the sound, VOD and TV-live keys start upper-case
     * and the rest start lower-case; SP_KEY_WAKEUP_TYPE has the same value as
     * EXTRA_VOICE_WAKEUP_TYPE.
     */
    public static final String SP_KEY_OFF_LINE_WAKEUP_ENABLE = "offLineWakeUpEnable";
    public static final String SP_KEY_RESOURCE_TYPE = "resourceType";
    public static final String SP_KEY_VOICE_ANIM_TYPE = "voiceAnimType";
    public static final String SP_KEY_VOICE_ENABLE = "voiceEnable";
    public static final String SP_KEY_SOUND_SKILL_ENABLE = "SoundSkillEnable";
    public static final String SP_KEY_VOD_SKILL_ENABLE = "VODSkillEnable";
    public static final String SP_KEY_TVLIVE_SKILL_ENABLE = "TVLiveSkillEnable";
    public static final String SP_KEY_MEDIA_SKILL_ENABLE = "mediaSkillEnable";
    public static final String SP_KEY_APP_SKILL_ENABLE = "appSkillEnable";
    public static final String SP_KEY_LIST_SKILL_ENABLE = "listSkillEnable";
    public static final String SP_KEY_VOLUME_SKILL_ENABLE = "volumeSkillEnable";
    public static final String SP_KEY_ORDER_SONG_BY_VOICE = "orderSongByVoice";
    public static final String SP_KEY_WAKEUP_TYPE = "wakeUpType";
    public static final String SP_KEY_AIUI_LEVEL = "aiuiLevel";

    /**
     * The value repeats ACTION_ after the dotted prefix, unlike the other two actions.
     */
    public static final String ACTION_VOICE_STATE_CHANGE = "com.galralor.action.ACTION_VOICE_STATE_CHANGE";
    public static final String EXTRA_VOICE_STATE = "state";

    public static final String ACTION_VOICE_WAKEUP_TYPE_CHANGED = "com.galralor.action.VOICE_WAKEUP_TYPE_CHANGED";
    public static final String EXTRA_VOICE_WAKEUP_TYPE = "wakeUpType";

    public static final String PROP_ASSISTANT_SOUND_ENABLE = "persist.sys.xyzs.sound_enable";

    public static final String ACTION_AIUI_PLAY_TTS = "com.galralor.action.AIUI_PLAY_TTS";
    public static final String EXTRA_KEY_TTS_TEXT = "ttsText";

    public static final String VOD_PRACTITIONER = "VODPractitioner";
    public static final String VOD_CHANNEL = "VODChannel";
    public static final String VOD_KEYWORD = "VODKeyword";
    public static final String VOD_MEDIA = "VODMedia";

    /**
     * In each integer group DEFAULT equals the first value, 0, and the other value is 1; because
     * WAKEUP_TYPE_DEFAULT and WAKEUP_TYPE_BC are both 0, for example, a switch cannot list both as
     * case labels.
     */
    public static final int RESOURCE_TYPE_DEFAULT = 0;
    public static final int RESOURCE_TYPE_SYSTEM = 0;
    public static final int RESOURCE_TYPE_CUSTOM = 1;

    public static final int VOICE_ANIM_TYPE_DEFAULT = 0;
    public static final int VOICE_ANIM_TYPE_VUI = 0;
    public static final int VOICE_ANIM_TYPE_LINE_WAVE = 1;

    public static final int WAKEUP_TYPE_DEFAULT = 0;
    public static final int WAKEUP_TYPE_BC = 0;
    public static final int WAKEUP_TYPE_MK = 1;
}
