/*
 * Enumerates window stacking moves with codes 0 to 3, plus INVALIDTYPE at 4. Player.setZOrder
 * takes one of these values.
 */
package com.selnelor.dtv.play;

/**
 * @Brief 控制窗口前后关系
 */
public enum EnZOrder {
    /** 窗口到最顶层 */
    MOVETOP(0),
    /** 窗口向上移动 */
    MOVEUP(1),
    /** 窗口移动到底部 */
    MOVEBOTTOM(2),
    /** 窗口向下移动 */
    MOVEDOWN(3),
    /** 无效值 */
    INVALIDTYPE(4);
    private int mIndex;

    private EnZOrder(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return this.mIndex;
    }

    /**
     * Maps 0 to 3 to their moves; any other int, such as 4 or 9, becomes INVALIDTYPE.
     */
    public static EnZOrder valueOf(int index) {
        if (index == MOVETOP.getValue()) {
            return MOVETOP;
        }
        if (index == MOVEUP.getValue()) {
            return MOVEUP;
        }
        if (index == MOVEBOTTOM.getValue()) {
            return MOVEBOTTOM;
        }
        if (index == MOVEDOWN.getValue()) {
            return MOVEDOWN;
        }
        return INVALIDTYPE;
    }
}
