package com.selnelor.dtv.ci;

/**
 * Common interface card and its MMI menus.
 */
public abstract class CiManager {
    /** Gets the card status. */
    public abstract EnCICardStatus ciGetCardStatus();

    /** Enters the main menu of the card. */
    public abstract int ciEnterMainMenu();

    /** Enters the sub menu of a choice. */
    public abstract int ciEnterSubMenu(int s32Select);

    /** Whether a menu is shown. */
    public abstract boolean ciIsMenuShow();

    /** Gets the menu title. */
    public abstract String ciGetMenuTitle();

    /** Gets the menu sub title. */
    public abstract String ciGetMenuSubTitle();

    /** Gets the number of menu choices. */
    public abstract int ciGetMenuChoiceNum();

    /** Gets the text of a menu choice. */
    public abstract String ciGetMenuChoiceText(int s32Index);

    /** Gets the menu bottom title. */
    public abstract String ciGetMenuBottomTitle();

    /** Gets the type of the current MMI. */
    public abstract EnCIMMIType ciGetCurMMIType();

    /** Goes back to the previous menu. */
    public abstract int ciBackToPreMenu();

    /** Closes the menu. */
    public abstract int ciCloseMenu();

    /** Gets the enquiry text. */
    public abstract String ciGetEnqContent();

    /** Gets the expected answer length of the enquiry. */
    public abstract int ciGetEnqLength();

    /** Whether the enquiry answer is hidden while typed. */
    public abstract boolean ciGetEnqBlindMode();

    /** Answers the enquiry. */
    public abstract int ciSetEnqAnswer(String u8AnswerString);

    /** Whether the menu has data. */
    public abstract boolean ciIsMenuHaveDate();

    /** Sets whether the TS passes by the card. */
    public abstract int ciSetTsPassbyMode(boolean bTs);
}
