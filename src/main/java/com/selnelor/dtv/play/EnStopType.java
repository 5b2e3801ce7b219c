/*
 * Enumerates the stop types for video or audio: FREEZE (0) and BLACKSCREEN (1), with
 * STOP_TYPE_BUTT coded 8 rather than 2.
 */
package com.selnelor.dtv.play;

/**
 * @Brief 视频或者音频的停止类型。
 */
public enum EnStopType {
    /** 冻结 */
    FREEZE(0),
    /** 黑屏 */
    BLACKSCREEN(1),
    /** 无效 */
    STOP_TYPE_BUTT(8);

    private int mIndex;

    private EnStopType(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return this.mIndex;
    }

    /**
     * Any code other than 0 and 1, including 2 or 8, yields STOP_TYPE_BUTT.
     */
    public static EnStopType valueOf(int index) {
        if (index == FREEZE.getValue()) {
            return FREEZE;
        }
        if (index == BLACKSCREEN.getValue()) {
            return BLACKSCREEN;
        }

        return STOP_TYPE_BUTT;
    }

    }
