/*
 * Implements the CiManager operations by forwarding each call unchanged to one CICommandExecutor
 * created in the constructor, and returning its result as is. Only the constructor,
 * ciGetCardStatus and ciEnterMainMenu write a log line. The other methods are plain pass-throughs
 * for card status, menu navigation and text, enquiry prompts and answers, and the transport-stream
 * pass-by mode.
 */
package com.huawei.dtv.ci;

import android.util.Log;

import com.selnelor.dtv.ci.CiManager;
import com.selnelor.dtv.ci.EnCICardStatus;
import com.selnelor.dtv.ci.EnCIMMIType;
import com.huawei.dtv.commandexecutor.CICommandExecutor;

public class LocalCiManager extends CiManager {
    private static final String TAG = "LocalCiManager";

    /**
     * Set once in the constructor and read by every method; nothing in this class reassigns it.
     */
    private CICommandExecutor mCICommandExecutor = null;

    public LocalCiManager() {
        Log.d(TAG, "ci log:LocalCiManager");
        this.mCICommandExecutor = new CICommandExecutor();
    }

    public EnCICardStatus ciGetCardStatus() {
        Log.d(TAG, "ci log:ciGetCardStatus");
        return mCICommandExecutor.ciGetCardStatus();
    }

    public int ciEnterMainMenu() {
        Log.d(TAG, "ci log:ciEnterMainMenu");
        return mCICommandExecutor.ciEnterMainMenu();
    }

    /**
     * The selection value is forwarded without any check in this class.
     */
    public int ciEnterSubMenu(int s32Select) {
        return mCICommandExecutor.ciEnterSubMenu(s32Select);
    }

    public boolean ciIsMenuShow() {
        return mCICommandExecutor.ciIsMenuShow();
    }

    public String ciGetMenuTitle() {
        return mCICommandExecutor.ciGetMenuTitle();
    }

    public String ciGetMenuSubTitle() {
        return mCICommandExecutor.ciGetMenuSubTitle();
    }

    public int ciGetMenuChoiceNum() {
        return mCICommandExecutor.ciGetMenuChoiceNum();
    }

    /**
     * The index is forwarded without a range check in this class.
     */
    public String ciGetMenuChoiceText(int s32Index) {
        return mCICommandExecutor.ciGetMenuChoiceText(s32Index);
    }

    public String ciGetMenuBottomTitle() {
        return mCICommandExecutor.ciGetMenuBottomTitle();
    }

    public EnCIMMIType ciGetCurMMIType() {
        return mCICommandExecutor.ciGetCurMMIType();
    }

    public int ciBackToPreMenu() {
        return mCICommandExecutor.ciBackToPreMenu();
    }

    public int ciCloseMenu() {
        return mCICommandExecutor.ciCloseMenu();
    }

    public String ciGetEnqContent() {
        return mCICommandExecutor.ciGetEnqContent();
    }

    public int ciGetEnqLength() {
        return mCICommandExecutor.ciGetEnqLength();
    }

    public boolean ciGetEnqBlindMode() {
        return mCICommandExecutor.ciGetEnqBlindMode();
    }

    /**
     * The answer string goes to the executor as given, including null.
     */
    public int ciSetEnqAnswer(String u8AnswerString) {
        return mCICommandExecutor.ciSetEnqAnswer(u8AnswerString);
    }

    public boolean ciIsMenuHaveDate() {
        return mCICommandExecutor.ciIsMenuHaveDate();
    }

    /**
     * The flag is passed straight to the executor; this class keeps no copy of the mode.
     */
    public int ciSetTsPassbyMode(boolean bTs) {
        return mCICommandExecutor.ciSetTsPassbyMode(bTs);
    }
}
