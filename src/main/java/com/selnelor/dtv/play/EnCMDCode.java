/*
 * Enumerates teletext remote keys as int codes 0 to 29: digits, then page, subpage and magazine
 * stepping, four colour keys and display toggles, ending with TTX_KEY_BUTT at 29. getValue returns
 * a key's code, and valueOf(int) turns a code back into a key, with TTX_KEY_BUTT standing for
 * anything unmatched.
 */
package com.selnelor.dtv.play;

/**
 * @Brief teletext key type.
 */
public enum EnCMDCode {

    /**
     * Digit keys hold codes equal to their digit, so a digit d converts with valueOf(d) for d from
     * 0 to 9.
     */
    TTX_KEY_0(0),

    TTX_KEY_1(1),

    TTX_KEY_2(2),

    TTX_KEY_3(3),

    TTX_KEY_4(4),

    TTX_KEY_5(5),

    TTX_KEY_6(6),

    TTX_KEY_7(7),

    TTX_KEY_8(8),

    TTX_KEY_9(9),

    /**
     * Codes 10 to 15 step pages, subpages and magazines, and each previous key sits one code below
     * its matching next key.
     */
    TTX_KEY_PREVIOUS_PAGE(10),

    TTX_KEY_NEXT_PAGE(11),

    TTX_KEY_PREVIOUS_SUBPAGE(12),

    TTX_KEY_NEXT_SUBPAGE(13),

    TTX_KEY_PREVIOUS_MAGAZINE(14),

    TTX_KEY_NEXT_MAGAZINE(15),

    /**
     * The four colour keys take the consecutive codes 16 to 19, in the order red, green, yellow,
     * cyan.
     */
    TTX_KEY_RED(16),

    TTX_KEY_GREEN(17),

    TTX_KEY_YELLOW(18),

    TTX_KEY_CYAN(19),

    TTX_KEY_INDEX(20),

    TTX_KEY_REVEAL(21),

    TTX_KEY_HOLD(22),

    TTX_KEY_MIX(23),

    TTX_KEY_UPDATE(24),

    TTX_KEY_ZOOM(25),

    TTX_KEY_SUBPAGE(26),

    TTX_KEY_CANCEL(27),

    TTX_KEY_TIME(28),

    TTX_KEY_BUTT(29);

    /**
     * Holds the key's code, fixed by the constructor call in each constant.
     */
    private int mIndex;

    private EnCMDCode(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return this.mIndex;
    }

    /**
     * Tests codes 0 to 28 one at a time in declaration order, so a lookup takes up to 29
     * comparisons. An unmatched value such as 30 or -1 returns TTX_KEY_BUTT, the same result as
     * code 29 itself.
     */
    public static EnCMDCode valueOf(int index) {
        if (index == TTX_KEY_0.getValue()) {
            return TTX_KEY_0;
        }
        if (index == TTX_KEY_1.getValue()) {
            return TTX_KEY_1;
        }
        if (index == TTX_KEY_2.getValue()) {
            return TTX_KEY_2;
        }
        if (index == TTX_KEY_3.getValue()) {
            return TTX_KEY_3;
        }
        if (index == TTX_KEY_4.getValue()) {
            return TTX_KEY_4;
        }
        if (index == TTX_KEY_5.getValue()) {
            return TTX_KEY_5;
        }
        if (index == TTX_KEY_6.getValue()) {
            return TTX_KEY_6;
        }
        if (index == TTX_KEY_7.getValue()) {
            return TTX_KEY_7;
        }
        if (index == TTX_KEY_8.getValue()) {
            return TTX_KEY_8;
        }
        if (index == TTX_KEY_9.getValue()) {
            return TTX_KEY_9;
        }
        if (index == TTX_KEY_PREVIOUS_PAGE.getValue()) {
            return TTX_KEY_PREVIOUS_PAGE;
        }
        if (index == TTX_KEY_NEXT_PAGE.getValue()) {
            return TTX_KEY_NEXT_PAGE;
        }
        if (index == TTX_KEY_PREVIOUS_SUBPAGE.getValue()) {
            return TTX_KEY_PREVIOUS_SUBPAGE;
        }
        if (index == TTX_KEY_NEXT_SUBPAGE.getValue()) {
            return TTX_KEY_NEXT_SUBPAGE;
        }
        if (index == TTX_KEY_PREVIOUS_MAGAZINE.getValue()) {
            return TTX_KEY_PREVIOUS_MAGAZINE;
        }
        if (index == TTX_KEY_NEXT_MAGAZINE.getValue()) {
            return TTX_KEY_NEXT_MAGAZINE;
        }
        if (index == TTX_KEY_RED.getValue()) {
            return TTX_KEY_RED;
        }
        if (index == TTX_KEY_GREEN.getValue()) {
            return TTX_KEY_GREEN;
        }
        if (index == TTX_KEY_YELLOW.getValue()) {
            return TTX_KEY_YELLOW;
        }
        if (index == TTX_KEY_CYAN.getValue()) {
            return TTX_KEY_CYAN;
        }
        if (index == TTX_KEY_INDEX.getValue()) {
            return TTX_KEY_INDEX;
        }
        if (index == TTX_KEY_REVEAL.getValue()) {
            return TTX_KEY_REVEAL;
        }
        if (index == TTX_KEY_HOLD.getValue()) {
            return TTX_KEY_HOLD;
        }
        if (index == TTX_KEY_MIX.getValue()) {
            return TTX_KEY_MIX;
        }
        if (index == TTX_KEY_UPDATE.getValue()) {
            return TTX_KEY_UPDATE;
        }
        if (index == TTX_KEY_ZOOM.getValue()) {
            return TTX_KEY_ZOOM;
        }
        if (index == TTX_KEY_SUBPAGE.getValue()) {
            return TTX_KEY_SUBPAGE;
        }
        if (index == TTX_KEY_CANCEL.getValue()) {
            return TTX_KEY_CANCEL;
        }
        if (index == TTX_KEY_TIME.getValue()) {
            return TTX_KEY_TIME;
        }

        return TTX_KEY_BUTT;
    }
}
