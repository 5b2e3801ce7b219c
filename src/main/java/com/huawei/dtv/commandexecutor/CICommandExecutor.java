package com.huawei.dtv.commandexecutor;

import android.util.Log;

import com.selnelor.dtv.ci.EnCICardStatus;
import com.selnelor.dtv.ci.EnCIMMIType;

import java.util.List;

/**
 * CI commands. The CI menu (MMI) is the CI+ one, so each call sends the matching CI+ command. The
 * service has no command for the menu state, the MMI type, the menu date or the TS pass-by mode.
 */
public class CICommandExecutor extends CIPlusCommandExecutor {
    /** Menu type id of the CI menu, as enterCIPlusMenu takes it. */
    private static final int CI_MENU_TYPE = 1;

    /**
     * The status of the first slot; UNKNOW when the call fails.
     */
    public EnCICardStatus ciGetCardStatus() {
        List<Integer> status = getCIPlusCardStatus();
        if (status.isEmpty()) {
            return EnCICardStatus.UNKNOW;
        }
        return EnCICardStatus.valueOf(status.get(0));
    }

    public int ciEnterMainMenu() {
        return enterCIPlusMenu(CI_MENU_TYPE);
    }

    public int ciEnterSubMenu(int s32Select) {
        return answerCIPlusMenu(s32Select);
    }

    public boolean ciIsMenuShow() {
        Log.e("HiDtvMediaPlayer", "ciIsMenuShow() not support");
        return false;
    }

    public String ciGetMenuTitle() {
        return getCIPlusTitle();
    }

    public String ciGetMenuSubTitle() {
        return getCIPlusSubTitle();
    }

    public int ciGetMenuChoiceNum() {
        return getCIPlusNumItem();
    }

    public String ciGetMenuChoiceText(int s32Index) {
        return getCIPlusItemText(s32Index);
    }

    public String ciGetMenuBottomTitle() {
        return getCIPlusBottomText();
    }

    public EnCIMMIType ciGetCurMMIType() {
        Log.e("HiDtvMediaPlayer", "ciGetCurMMIType() not support");
        return EnCIMMIType.UNKNOW;
    }

    public int ciBackToPreMenu() {
        return backCIPlusMenu();
    }

    public int ciCloseMenu() {
        return closeCIPlusMenu();
    }

    public String ciGetEnqContent() {
        return getCIPlusEnqTitle();
    }

    public int ciGetEnqLength() {
        return getCIPlusEnqLength();
    }

    public boolean ciGetEnqBlindMode() {
        return isCIPlusEnqHide();
    }

    public int ciSetEnqAnswer(String u8AnswerString) {
        return responseCIPlusEnq(u8AnswerString);
    }

    public boolean ciIsMenuHaveDate() {
        Log.e("HiDtvMediaPlayer", "ciIsMenuHaveDate() not support");
        return false;
    }

    public int ciSetTsPassbyMode(boolean bTs) {
        Log.e("HiDtvMediaPlayer", "ciSetTsPassbyMode() not support");
        return -1;
    }
}
