/*
 * Enumerates audio track modes, each paired with a fixed int code from 0 to 8. getValue exposes
 * the code and valueOf(int) maps it back, with AUDIO_TRACK_BUTT (8) also serving as the fallback
 * for any unmatched code.
 */
package com.selnelor.dtv.play;

/**
 * @Brief 音频声轨模式类型定义。
 */
public enum EnAudioTrackMode {
    /** 立体声模式 */
    AUDIO_TRACK_STEREO(0),
    /** 双单声道模式 */
    AUDIO_TRACK_DOUBLE_MONO(1),
    /** 双左声道模式 */
    AUDIO_TRACK_DOUBLE_LEFT(2),
    /** 双右声道模式 */
    AUDIO_TRACK_DOUBLE_RIGHT(3),
    /** 左右声道交换模式 */
    AUDIO_TRACK_EXCHANGE(4),
    /** 仅右声道模式 */
    AUDIO_TRACK_ONLY_RIGHT(5),
    /** 仅左声道模式 */
    AUDIO_TRACK_ONLY_LEFT(6),
    /** 静音模式 */
    AUDIO_TRACK_MUTED(7),
    /** 无效 */
    AUDIO_TRACK_BUTT(8);

    /**
     * Holds the int code given in the constant's declaration, set once by the constructor.
     */
    private int mIndex;

    private EnAudioTrackMode(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return this.mIndex;
    }

    /**
     * Overloads the built-in valueOf(String) with a linear check of codes 0 to 7. Any other int,
     * such as 8, -1 or 42, falls through to AUDIO_TRACK_BUTT, so the result cannot tell an unknown
     * code from a real BUTT.
     */
    public static EnAudioTrackMode valueOf(int index) {
        if (index == AUDIO_TRACK_STEREO.getValue()) {
            return AUDIO_TRACK_STEREO;
        }
        if (index == AUDIO_TRACK_DOUBLE_MONO.getValue()) {
            return AUDIO_TRACK_DOUBLE_MONO;
        }
        if (index == AUDIO_TRACK_DOUBLE_LEFT.getValue()) {
            return AUDIO_TRACK_DOUBLE_LEFT;
        }
        if (index == AUDIO_TRACK_DOUBLE_RIGHT.getValue()) {
            return AUDIO_TRACK_DOUBLE_RIGHT;
        }
        if (index == AUDIO_TRACK_EXCHANGE.getValue()) {
            return AUDIO_TRACK_EXCHANGE;
        }
        if (index == AUDIO_TRACK_ONLY_RIGHT.getValue()) {
            return AUDIO_TRACK_ONLY_RIGHT;
        }
        if (index == AUDIO_TRACK_ONLY_LEFT.getValue()) {
            return AUDIO_TRACK_ONLY_LEFT;
        }
        if (index == AUDIO_TRACK_MUTED.getValue()) {
            return AUDIO_TRACK_MUTED;
        }

        return AUDIO_TRACK_BUTT;
    }
}
