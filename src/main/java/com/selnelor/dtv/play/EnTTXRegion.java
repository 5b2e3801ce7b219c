package com.selnelor.dtv.play;

/**
 * @Brief teletext region type.
 */
public enum EnTTXRegion {
    /** teletext display west europe */
    TTX_REGION_WEST_EUROPE(0),
    /** teletext display east europe */
    TTX_REGION_EAST_EUROPE(1),
    /** teletext display russian */
    TTX_REGION_RUSSIAN(2),
    /** teletext display arabic */
    TTX_REGION_ARABIC(3),
    /** teletext display farsi */
    TTX_REGION_FARSI(4),
    /** teletext display invalid */
    TTX_REGION_BUTT(5);

    private int mIndex;

    private EnTTXRegion(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return this.mIndex;
    }

    /**
     * Codes 0 to 4 return their region. Code 5 and any other int, negatives included, return
     * TTX_REGION_BUTT and never null. A new region needs a constant below the sentinel and its own
     * branch here.
     */
    public static EnTTXRegion valueOf(int index) {
        if (index == TTX_REGION_WEST_EUROPE.getValue()) {
            return TTX_REGION_WEST_EUROPE;
        }
        if (index == TTX_REGION_EAST_EUROPE.getValue()) {
            return TTX_REGION_EAST_EUROPE;
        }
        if (index == TTX_REGION_RUSSIAN.getValue()) {
            return TTX_REGION_RUSSIAN;
        }
        if (index == TTX_REGION_ARABIC.getValue()) {
            return TTX_REGION_ARABIC;
        }
        if (index == TTX_REGION_FARSI.getValue()) {
            return TTX_REGION_FARSI;
        }

        return TTX_REGION_BUTT;
    }
}
