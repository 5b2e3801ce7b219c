/*
 * Declares, as an abstract class with no state or method bodies, the CI Plus control operations a
 * concrete subclass must supply: card status, operator profiles, enquiry prompts, menu navigation,
 * search, and power and standby notices. Every member is abstract, so callers depend only on these
 * signatures. Most members return an int, and the rest return lists, strings or booleans.
 */
package com.selnelor.dtv.play;

import java.util.List;

/**
 * Control CIPlus.
 *
 */
public abstract class CIPlus {

    public abstract List<Integer> getCIPlusCardStatus();

    public abstract int initCIPlus();

    public abstract int getCIPlusOpInfoNum();

    /**
     * This is the only member that returns OpInfo objects. Nothing here limits its two int
     * arguments, so their valid ranges are set by the subclass.
     */
    public abstract List<OpInfo> getCIPlusOpInfoList(int req_num,
            int start_num);

    public abstract int deleteCIPlusOPInfo(int prof_id);

    public abstract int enterCIPlusOP(int profId);

    public abstract int getCIPlusEnqLength();

    public abstract boolean isCIPlusEnqHide();

    public abstract String getCIPlusEnqTitle();

    public abstract String getCIPlusBottomText();

    public abstract int responseCIPlusEnq(String response);

    public abstract String getCIPlusTitle();

    public abstract String getCIPlusSubTitle();

    public abstract int getCIPlusNumItem();

    public abstract String getCIPlusItemText(int index);

    public abstract int enterCIPlusMenu(int index);

    public abstract int answerCIPlusMenu(int anwserNum);

    public abstract int exitCIPlusOP();

    public abstract int closeCIPlusMenu();

    public abstract int backCIPlusMenu();

    public abstract int startCIPlusSearch();

    public abstract int noticeCIPlusPowerDown();

    public abstract int setCIPlusStandbyMode(int status);

    public abstract int askCIPlusRelease();

    public abstract int setAppRunningStatus(boolean onTop);

    public abstract int getCIMode();

    public abstract boolean isCIPlusUpgrading();

    public abstract String getCIPlusMenuStr(int item);

}
