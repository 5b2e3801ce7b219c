package com.selnelor.dtv.ci;

/**
 * Common interface card and its MMI menus.
 */
public abstract class CiManager {
    /**
     * Get the status of the CI card.
     *
     * @return {@link EnCICardStatus}.
     */
    public abstract EnCICardStatus ciGetCardStatus();

    /**
     * Enter the main menu of the card.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int ciEnterMainMenu();

    /**
     * Enter the sub menu of a menu choice.
     *
     * @param s32Select index of the choice.
     * @return 0 on success, -1 on failure.
     */
    public abstract int ciEnterSubMenu(int s32Select);

    /**
     * Get whether a menu is shown.
     *
     * @return true if shown, false otherwise.
     */
    public abstract boolean ciIsMenuShow();

    /**
     * Get the title of the menu.
     *
     * @return menu title.
     */
    public abstract String ciGetMenuTitle();

    /**
     * Get the sub title of the menu.
     *
     * @return menu sub title.
     */
    public abstract String ciGetMenuSubTitle();

    /**
     * Get the number of choices of the menu.
     *
     * @return number of choices.
     */
    public abstract int ciGetMenuChoiceNum();

    /**
     * Get the text of a menu choice.
     *
     * @param s32Index index of the choice.
     * @return choice text.
     */
    public abstract String ciGetMenuChoiceText(int s32Index);

    /**
     * Get the bottom title of the menu.
     *
     * @return bottom title.
     */
    public abstract String ciGetMenuBottomTitle();

    /**
     * Get the type of the current MMI.
     *
     * @return {@link EnCIMMIType}.
     */
    public abstract EnCIMMIType ciGetCurMMIType();

    /**
     * Go back to the previous menu.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int ciBackToPreMenu();

    /**
     * Close the menu.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int ciCloseMenu();

    /**
     * Get the text of the enquiry.
     *
     * @return enquiry text.
     */
    public abstract String ciGetEnqContent();

    /**
     * Get the expected length of the enquiry answer.
     *
     * @return answer length.
     */
    public abstract int ciGetEnqLength();

    /**
     * Get whether the enquiry answer is hidden while typed.
     *
     * @return true if hidden, false otherwise.
     */
    public abstract boolean ciGetEnqBlindMode();

    /**
     * Answer the enquiry.
     *
     * @param u8AnswerString the answer.
     * @return 0 on success, -1 on failure.
     */
    public abstract int ciSetEnqAnswer(String u8AnswerString);

    /**
     * Get whether the menu has data.
     *
     * @return true if it has data, false otherwise.
     */
    public abstract boolean ciIsMenuHaveDate();

    /**
     * Set whether the TS bypasses the card.
     *
     * @param bTs true to bypass the card.
     * @return 0 on success, -1 on failure.
     */
    public abstract int ciSetTsPassbyMode(boolean bTs);
}
