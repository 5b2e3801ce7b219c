package com.huawei.dtv.play;

import android.util.Log;

import com.selnelor.dtv.play.CIPlus;
import com.selnelor.dtv.play.OpInfo;
import com.huawei.dtv.commandexecutor.CIPlusCommandExecutor;

import java.util.List;

/**
 * CI and CI+ module access backed by CIPlusCommandExecutor. Every method forwards its arguments
 * unchanged and returns the executor's result. No checks are made here.
 */
public class LocalCIPlus extends CIPlus {


    private static final String TAG = "LocalCIPlus";
    private CIPlusCommandExecutor mCIPlusCommandExecutor = null;

    public LocalCIPlus() {
        Log.v(TAG, "LocalCIPlus");
        mCIPlusCommandExecutor = new CIPlusCommandExecutor();
    }

    /**
     * CI PLUS manager initialization method (memory initialization).
     */
    @Override
    public int initCIPlus() {
        return mCIPlusCommandExecutor.initCIPlus();
    }

    /**
     * CI+ Obtaining display frame content.
     *
     * @param type    Positive integer, menu type id. 1 is CI menu, 2 is
     *                system menu, 3 is CI+ 1.3 menu.
     * @return The string returned is the corresponding CI menu information in
     *         XML format.
     */
    @Override
    public String getCIPlusMenuStr(int type) {
        // Only 1, 2 and 3 are documented types. Other values are not filtered here.
        return mCIPlusCommandExecutor.getCIPlusMenuStr(type);
    }

    /**
     * Enter the CI+ menu  only CI+1.0.
     *
     * @param type  Positive integer, menu type id. 1 is CI menu, 2 is
     *                system menu, 3 is CI+ 1.3 menu.
     * @return 0 : success; others : failure.
     */
    @Override
    public int enterCIPlusMenu(int type) {
        // Takes the same type ids as getCIPlusMenuStr and, like it, does not filter them.
        return mCIPlusCommandExecutor.enterCIPlusMenu(type);
    }

    /**
     * Power-down, synchronous notification only CI+1.0.
     *
     * @return 0 : success; others : failure.
     */
    @Override
    public int noticeCIPlusPowerDown() {
        return mCIPlusCommandExecutor.noticeCIPlusPowerDown();
    }

    /**
     * Answer CI+ menu only CI+1.0.
     *
     * @param  choice  Non-negative integer, select option.
     * @return 0 : success; others : failure.
     */
    @Override
    public int answerCIPlusMenu(int choice) {
        // Not bounded here against getCIPlusNumItem(). A negative or too large choice goes to the
        // executor as is.
        return mCIPlusCommandExecutor.answerCIPlusMenu(choice);
    }

    /**
     * CI+ back Menu only CI + 1.0.
     *
     * @return 0 : success , others : failure
     */
    @Override
    public int backCIPlusMenu() {
        return mCIPlusCommandExecutor.backCIPlusMenu();
    }

    /**
     * Close CI + the menu only CI+1.0.
     *
     * @return 0 : success , others : failure.
     */
    @Override
    public int closeCIPlusMenu() {
        return mCIPlusCommandExecutor.closeCIPlusMenu();
    }

    /**
     * Get the number of items currently displayed in the menu only CI+1.0.
     *
     * @return Non-negative integer, the number of selected items.
     */
    @Override
    public int getCIPlusNumItem() {
        return mCIPlusCommandExecutor.getCIPlusNumItem();
    }

    /**
     * Get the current display menu  Title only CI+1.0.
     *
     * @return Menu  Title.
     */
    @Override
    public String getCIPlusTitle() {
        return mCIPlusCommandExecutor.getCIPlusTitle();
    }

    /**
     * Get the current display of the menu's  Subtitle only CI+1.0.
     *
     * @return Menu  subtitle.
     */
    @Override
    public String getCIPlusSubTitle() {
        return mCIPlusCommandExecutor.getCIPlusSubTitle();
    }

    /**
     * Get the current item value of the menu only CI+1.0.
     *
     * @param index Non-negative integer, select the number of menu.
     * @return Menu selection.
     */
    @Override
    public String getCIPlusItemText(int index) {
        // Same as answerCIPlusMenu: the index is not checked against getCIPlusNumItem() here.
        return mCIPlusCommandExecutor.getCIPlusItemText(index);
    }

    /**
     * Get the current menu of the bottom mark  only CI+1.0.
     *
     * @return Menu bottom mark.
     */
    @Override
    public String getCIPlusBottomText() {
        return mCIPlusCommandExecutor.getCIPlusBottomText();
    }

    /**
     * To CAM to return ENQ enquiry information  only CI+1.0.
     *
     * @param cmd  User input.
     * @return 0 : success; others : failure.
     */
    @Override
    public int responseCIPlusEnq(String cmd) {
        // The reply is not checked against getCIPlusEnqLength() or isCIPlusEnqHide() here; the
        // string is passed as given.
        return mCIPlusCommandExecutor.responseCIPlusEnq(cmd);
    }

    /**
     * Get the content of the query information only CI+1.0.
     *
     * @return A prompt for the query.
     */
    @Override
    public String getCIPlusEnqTitle() {
        return mCIPlusCommandExecutor.getCIPlusEnqTitle();
    }

    /**
     * Inquire about whether to use the hidden display mode only CI+1.0.
     *
     * @return false : normal display; true : hidden display.
     */
    @Override
    public boolean isCIPlusEnqHide() {
        return mCIPlusCommandExecutor.isCIPlusEnqHide();
    }

    /**
     * Inquire about the length of the return information only CI+1.0.
     *
     * @return Non-negative number, enquiry information length.
     */
    @Override
    public int getCIPlusEnqLength() {
        return mCIPlusCommandExecutor.getCIPlusEnqLength();
    }

    /**
     * Get the type of CI slot and current status information.
     *
     * @return List of card status values.
     */
    @Override
    public List<Integer> getCIPlusCardStatus() {
        return mCIPlusCommandExecutor.getCIPlusCardStatus();
    }


    /**
     * Whether CI software is upgrading.
     *
     * @return True means upgrading, false means not.
     */
    @Override
    public boolean isCIPlusUpgrading() {
        return mCIPlusCommandExecutor.isCIPlusUpgrading();
    }

    /**
     * Get the number of operator card configurations.
     *
     * @return Number.
     */
    @Override
    public int getCIPlusOpInfoNum() {
        return mCIPlusCommandExecutor.getCIPlusOpInfoNum();
    }

    /**
     * Get the information operator  card configuration.
     *
     * @param  index Number, select the first operator configuration
     *                information.
     * @param  num   Number, select the number of operator configuration
     *                information.
     * @return List<OpInfo>.
     */
    @Override
    public List<OpInfo> getCIPlusOpInfoList(int index, int num) {
        // index is the first entry and num the count, so index 2 with num 3 asks for three entries
        // starting at 2. Staying within getCIPlusOpInfoNum() is not enforced here.
        return mCIPlusCommandExecutor.getCIPlusOpInfoList(index, num);
    }

    /**
     * Start CI+ search  only CI+1.0.
     *
     * @return 0 : success; others : failure.
     */
    @Override
    public int startCIPlusSearch() {
        return mCIPlusCommandExecutor.startCIPlusSearch();
    }

    /**
     * Enter the operator configuration information.
     *
     * @param index Number, select the first operator configuration
     *                information.
     * @return 0 : success; others : failure.
     */
    @Override
    public int enterCIPlusOP(int index) {
        return mCIPlusCommandExecutor.enterCIPlusOP(index);
    }

    /**
     * From the operator to exit the configuration information.
     *
     * @return 0 : success; others : failure.
     */
    @Override
    public int exitCIPlusOP() {
        return mCIPlusCommandExecutor.exitCIPlusOP();
    }


    /**
     * Remove the specified operator configuration information.
     *
     * @param index Non-negative integer, selects the index of operator
     *                configure information to be removed.
     * @return  0 : success, others : failure
     */
    @Override
    public int deleteCIPlusOPInfo(int index) {
        return mCIPlusCommandExecutor.deleteCIPlusOPInfo(index);
    }

    /**
     * Modify mode CI + standby.
     *
     * @param value System standby mode : 1 - PowerOnly; 2 - SlotPwr.
     * @return  0 : success, others : failure.
     */
    @Override
    public int setCIPlusStandbyMode(int value) {
        // Only 1 (PowerOnly) and 2 (SlotPwr) are documented. Other values are not rejected here.
        return mCIPlusCommandExecutor.setCIPlusStandbyMode(value);
    }

    /**
     * Notice CAM to release TS data before need switch program.
     *
     * @return 0 : success, others : failure
     */
    @Override
    public int askCIPlusRelease() {
        return mCIPlusCommandExecutor.askCIPlusRelease();
    }

    /**
     * get CI mode.
     *
     * @return 0 : CI mode, 1 : CI_PLUS mode.
     */
    @Override
    public int getCIMode() {
        return mCIPlusCommandExecutor.getCIMode();
    }

    /**
     * set application running status to mmi, other application all control(CI) or none control.
     *
     * @param bRun bRun is false represents none control,
     *                bRun is true represents other application all control
     * @return 0 : success, others : failure.
     */
    @Override
    public int setAppRunningStatus(boolean bRun) {
        return mCIPlusCommandExecutor.setAppRunningStatus(bRun);
    }

}
