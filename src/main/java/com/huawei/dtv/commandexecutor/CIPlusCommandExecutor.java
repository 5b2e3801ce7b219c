/*
 * Wraps CI Plus commands as request parcels for the service that the "hisi.dtv.IDTVService" token
 * names. Each public method builds one request: the token, then a command code derived from
 * CMD_CIPLUS_INIT, then any arguments. It passes the request and an empty reply parcel to the
 * inherited invokeex, then reads the reply. The reply starts with an int status. Status-only
 * methods return that int unchanged, while getters read further data only when it is 0 and
 * otherwise return "", 0, false or an empty list. Calls share only the constants, and each obtains
 * and recycles its own pair of parcels.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;

import com.selnelor.dtv.play.OpInfo;
import com.huawei.dtv.play.LocalOpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * CI plus command executor.
 */
public class CIPlusCommandExecutor extends CommandExecutor {

    /**
     * 0x1301 is 4865, and every code below is defined as this value plus an offset, so changing it
     * moves all of them; initCIPlus also sends this value as a command of its own.
     */
    private static final int CMD_CIPLUS_INIT = 0x1301;

    // Enter menu
    private static final int CMD_CIPLUS_ENTER_MENU = CMD_CIPLUS_INIT + 1;

    // answer menu
    private static final int CMD_CIPLUS_ANSWER_MENU = CMD_CIPLUS_INIT + 2;

    // back menu
    private static final int CMD_CIPLUS_BACK_MENU = CMD_CIPLUS_INIT + 3;

    // close menu
    private static final int CMD_CIPLUS_CLOSE_MENU = CMD_CIPLUS_INIT + 4;

    // get menu titile
    private static final int CMD_CIPLUS_GET_MENU_TITLE = CMD_CIPLUS_INIT + 5;

    // get menu subtitle
    private static final int CMD_CIPLUS_GET_MENU_SUBTITLE = CMD_CIPLUS_INIT + 6;

    // get numbers of item
    private static final int CMD_CIPLUS_GET_NUM_ITEMS = CMD_CIPLUS_INIT + 7;

    // get item text
    private static final int CMD_CIPLUS_GET_ITEM_TEXT = CMD_CIPLUS_INIT + 0x8;// 4873

    // get bottom text
    private static final int CMD_CIPLUS_GET_BOTTOM_TEXT = CMD_CIPLUS_INIT + 0x9;// 4874

    /**
     * Offset 0xA gives 4875; getCIPlusMenuStr sends it together with a string offset.
     */
    private static final int CMD_CIPLUS_GET_MENU_STR = CMD_CIPLUS_INIT + 0xA;// 4875

    /**
     * Offset 0xB gives 4876; noticeCIPlusPowerDown sends it with no arguments.
     */
    private static final int CMD_CIPLUS_POWER_DOWN = CMD_CIPLUS_INIT + 0xB;// 4876

    // response
    private static final int CMD_CIPLUS_ENQ_RESPONSE = CMD_CIPLUS_INIT + 0xC;// 4877

    // get title
    private static final int CMD_CIPLUS_GET_ENQ_TITLE = CMD_CIPLUS_INIT + 0xD;// 4878

    // is enter isHide
    private static final int CMD_CIPLUS_IS_ENQ_HIDE = CMD_CIPLUS_INIT + 0xE;// 4879

    // get enter length
    private static final int CMD_CIPLUS_GET_ENQ_LENGTH = CMD_CIPLUS_INIT + 0xF;// 4880

    // is upgrading
    private static final int CMD_CIPLUS_IS_UPGRADING = CMD_CIPLUS_INIT + 0x10;// 4881

    // get card status
    private static final int CMD_CIPLUS_GET_CARD_STATUS = CMD_CIPLUS_INIT + 0x11;// 4882

    // get opInfo number
    private static final int CMD_CIPLUS_GET_OPINFO_NUM = CMD_CIPLUS_INIT + 0x12;// 4883

    // get opInfo list
    private static final int CMD_CIPLUS_GET_OPINFO_LIST = CMD_CIPLUS_INIT + 0x13;// 4884

    // search start
    private static final int CMD_CIPLUS_SEARCH_START = CMD_CIPLUS_INIT + 0x14;// 4885

    // enter operator
    private static final int CMD_CIPLUS_ENTER_OP = CMD_CIPLUS_INIT + 0x15;// 4886

    // exit operator
    private static final int CMD_CIPLUS_EXIT_OP = CMD_CIPLUS_INIT + 0x16;// 4887

    // delete operator
    private static final int CMD_CIPLUS_DEL_OPINFO = CMD_CIPLUS_INIT + 0x17;// 4888

    // set active standby mode
    private static final int CMD_CIPLUS_SET_ACTIVE_STANDBY_MODE = CMD_CIPLUS_INIT + 0x18;// 4889

    // ask release
    private static final int CMD_CIPLUS_ASK_RELEASE = CMD_CIPLUS_INIT + 0x19;// 4890

    // get ci mode
    private static final int CMD_CIPLUS_GET_CI_MODE = CMD_CIPLUS_INIT + 0x1A;// 4891

    /**
     * Offset 0x1D gives 4894, skipping 0x1B and 0x1C, which no constant here uses;
     * setAppRunningStatus sends it with 1 or 0.
     */
    private static final int CMD_CIPLUS_SET_APP_RUNNING_STATUS = CMD_CIPLUS_INIT + 0x1D;// 4894

    /**
     * Sends CMD_CIPLUS_INIT with no arguments and returns the reply's first int unchanged as the
     * status.
     */
    public int initCIPlus() {
        // This -1 is always overwritten by the reply read below, so it is never returned as
        // written.
        int ret = -1;

        // Both parcels come from Android's parcel pool and go back to it through recycle at the
        // end, so neither may be touched after that.
        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        // Every request in this class starts with this token, then the command code, then the
        // arguments, and that layout must stay the same in every method.
        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_INIT);

        // invokeex gets the request and the empty reply parcel, and the reply is read from
        // ret_parcel afterwards, starting at its first int.
        invokeex(dataPlus, ret_parcel);

        ret = ret_parcel.readInt();

        // Recycling comes after the reads, because the reply data must be consumed before the
        // parcel returns to the pool.
        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * Get the content for the menu item (except the title, bottom, subtitle name and selected
     * items).
     * 
     * @param strOff [in] The offset that need to parse string
     * @return menu string
     */
    public String getCIPlusMenuStr(int strOff) {
        // Writes strOff right after the command code. The string is read only when the status int
        // is 0; otherwise "" is returned, so a failure and empty menu text look the same to the
        // caller.
        String str = "";
        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_GET_MENU_STR);
        dataPlus.writeInt(strOff);
        invokeex(dataPlus, ret_parcel);
        if (ret_parcel.readInt() == 0) {
            str = ret_parcel.readString();
        }

        dataPlus.recycle();
        ret_parcel.recycle();

        return str;
    }

    /**
     * Enter the context page, synchronous function
     * 
     * @param pageEntryPath [in] The menu that need to enter
     * @return 0 means succeeded, other means failed
     */
    public int enterCIPlusMenu(int pageEntryPath) {
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_ENTER_MENU);

        // The page path is the only argument and follows the command code.
        dataPlus.writeInt(pageEntryPath);

        invokeex(dataPlus, ret_parcel);

        ret = ret_parcel.readInt();

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * Inform the CA module that the TV is shutting down.
     * 
     * @return 0 means succeeded, other means failed
     */
    public int noticeCIPlusPowerDown() {
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_POWER_DOWN);

        invokeex(dataPlus, ret_parcel);

        ret = ret_parcel.readInt();

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * Select context page, synchronous function
     * 
     * @param val [in] Selecting the next page
     * @return 0 means succeeded, other means failed
     */
    public int answerCIPlusMenu(int val) {
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_ANSWER_MENU);

        // The choice is sent as a single int after the command code, and the reply's first int
        // comes back as the status.
        dataPlus.writeInt(val);

        invokeex(dataPlus, ret_parcel);

        ret = ret_parcel.readInt();

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * Back to the superior context page, synchronous function
     * 
     * @return 0 means succeeded, other means failed
     */
    public int backCIPlusMenu() {
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_BACK_MENU);

        invokeex(dataPlus, ret_parcel);

        ret = ret_parcel.readInt();

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * @return 0 means succeeded, other means failed
     */
    public int closeCIPlusMenu() {
        // Sends CMD_CIPLUS_CLOSE_MENU with no arguments and returns the reply's first int.
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_CLOSE_MENU);

        invokeex(dataPlus, ret_parcel);

        ret = ret_parcel.readInt();

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * Reads the title string only when the reply status is 0. Any other status returns "" without
     * reading further.
     */
    public String getCIPlusTitle() {
        String str = "";
        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_GET_MENU_TITLE);
        invokeex(dataPlus, ret_parcel);
        if (ret_parcel.readInt() == 0) {
            str = ret_parcel.readString();
        }

        dataPlus.recycle();
        ret_parcel.recycle();

        return str;
    }

    /**
     * Follows the same status-then-string pattern as getCIPlusTitle, using
     * CMD_CIPLUS_GET_MENU_SUBTITLE.
     */
    public String getCIPlusSubTitle() {
        String str = "";
        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_GET_MENU_SUBTITLE);
        invokeex(dataPlus, ret_parcel);
        if (ret_parcel.readInt() == 0) {
            str = ret_parcel.readString();
        }

        dataPlus.recycle();
        ret_parcel.recycle();

        return str;
    }

    /**
     * @return number of items
     */
    public int getCIPlusNumItem() {
        // The default is 0, not -1, so a failed call reports zero items rather than an error code.
        int ret = 0;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_GET_NUM_ITEMS);

        invokeex(dataPlus, ret_parcel);

        // The count is a second int and is read only after a 0 status.
        if (ret_parcel.readInt() == 0) {
            ret = ret_parcel.readInt();
        }

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * val is sent as the only argument, and the text is read only on a 0 status, otherwise "".
     */
    public String getCIPlusItemText(int val) {
        String str = "";
        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_GET_ITEM_TEXT);
        dataPlus.writeInt(val);
        invokeex(dataPlus, ret_parcel);
        if (ret_parcel.readInt() == 0) {
            str = ret_parcel.readString();
        }

        dataPlus.recycle();
        ret_parcel.recycle();

        return str;
    }

    /**
     * Uses the same status-then-string reply as the other text getters, with no argument.
     */
    public String getCIPlusBottomText() {
        String str = "";
        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_GET_BOTTOM_TEXT);
        invokeex(dataPlus, ret_parcel);
        if (ret_parcel.readInt() == 0) {
            str = ret_parcel.readString();
        }

        dataPlus.recycle();
        ret_parcel.recycle();

        return str;
    }

    /**
     * The user's input travels as a string argument, and the reply's first int is returned as the
     * status.
     */
    public int responseCIPlusEnq(String input) {
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_ENQ_RESPONSE);
        dataPlus.writeString(input);
        invokeex(dataPlus, ret_parcel);

        ret = ret_parcel.readInt();

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * Returns the enquiry title on a 0 status, or "" otherwise.
     */
    public String getCIPlusEnqTitle() {
        String str = "";
        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_GET_ENQ_TITLE);
        invokeex(dataPlus, ret_parcel);

        if (ret_parcel.readInt() == 0) {
            str = ret_parcel.readString();
        }

        dataPlus.recycle();
        ret_parcel.recycle();

        return str;
    }

    /**
     * After a 0 status the next int is compared with 1: a 1 gives true, and any other value, for
     * example 2, gives false, as does any nonzero status.
     */
    public boolean isCIPlusEnqHide() {
        boolean ret = false;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_IS_ENQ_HIDE);

        invokeex(dataPlus, ret_parcel);

        if (ret_parcel.readInt() == 0) {
            ret = (ret_parcel.readInt() == 1);
        }

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * On a 0 status the length is the reply's second int; otherwise 0 is returned, the same as a
     * reported length of zero.
     */
    public int getCIPlusEnqLength() {
        int ret = 0;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_GET_ENQ_LENGTH);

        invokeex(dataPlus, ret_parcel);
        if (ret_parcel.readInt() == 0) {
            ret = ret_parcel.readInt();
        }

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * The reply holds a status, then a count, then that many ints, which are added in order. A
     * count of 0 or a negative count adds nothing.
     */
    public List<Integer> getCIPlusCardStatus() {
        List<Integer> list = new ArrayList<Integer>();

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();
        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_GET_CARD_STATUS);

        invokeex(dataPlus, ret_parcel);

        if (ret_parcel.readInt() == 0) {
            // This count comes from the reply and is not bounded here, so the loop reads exactly
            // that many ints.
            int len = ret_parcel.readInt();
            for (int i = 0; i < len; i++) {
                list.add(ret_parcel.readInt());
            }
        }

        dataPlus.recycle();
        ret_parcel.recycle();

        return list;
    }

    /**
     * Same pattern as isCIPlusEnqHide: true only when the status is 0 and the following int is
     * exactly 1.
     */
    public boolean isCIPlusUpgrading() {
        boolean ret = false;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_IS_UPGRADING);

        invokeex(dataPlus, ret_parcel);

        if (ret_parcel.readInt() == 0) {
            ret = (ret_parcel.readInt() == 1);
        }

        dataPlus.recycle();
        ret_parcel.recycle();
        return ret;
    }

    /**
     * Returns the count on a 0 status and 0 otherwise, so failure and zero entries look the same.
     */
    public int getCIPlusOpInfoNum() {
        int ret_int = 0;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_GET_OPINFO_NUM);

        invokeex(dataPlus, ret_parcel);

        if (ret_parcel.readInt() == 0) {
            ret_int = ret_parcel.readInt();
        }

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret_int;
    }

    /**
     * @param index Tell me where to start, please
     * @param max You tell me max of the list, please
     * @return kinds of net operator you want
     */
    public List<OpInfo> getCIPlusOpInfoList(int index, int max) {
        List<OpInfo> list = new ArrayList<OpInfo>();

        // Rejects bad arguments before any parcel is obtained. For example, index 0 with max 20
        // passes, but max 21, max 0 or index -1 returns the empty list and no request is sent.
        if (index < 0 || max <= 0 || max > 20) {
            return list;
        }

        Parcel dataPlus = Parcel.obtain();
        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_GET_OPINFO_LIST);

        dataPlus.writeInt(index);
        dataPlus.writeInt(max);

        // The reply parcel is obtained only after validation, so the early return above leaves no
        // parcel to recycle.
        Parcel ret_parcel = Parcel.obtain();

        invokeex(dataPlus, ret_parcel);

        if (ret_parcel.readInt() == 0) {
            // This count is taken from the reply and is not checked against max here.
            int len = ret_parcel.readInt();

            for (int i = 0; i < len; i++) {
                LocalOpInfo opInfo = new LocalOpInfo();

                // Each record is read as netType, rowID, then the name string, and this order must
                // match the reply layout or every later field shifts.
                int netType = ret_parcel.readInt();
                int rowID = ret_parcel.readInt();
                String strName = ret_parcel.readString();

                opInfo.setNetType(netType);
                opInfo.setRowId(rowID);
                opInfo.setProfileName(strName);
                list.add(opInfo);
            }
        }

        dataPlus.recycle();
        ret_parcel.recycle();
        return list;
    }

    /**
     * Sends CMD_CIPLUS_SEARCH_START with no arguments and returns the reply's first int.
     */
    public int startCIPlusSearch() {
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_SEARCH_START);

        invokeex(dataPlus, ret_parcel);
        ret = ret_parcel.readInt();
        dataPlus.recycle();
        ret_parcel.recycle();
        return ret;
    }

    /**
     * value is the only argument, and the reply's first int is returned as the status.
     */
    public int enterCIPlusOP(int value) {
        int ret = -1;
        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_ENTER_OP);

        dataPlus.writeInt(value);
        invokeex(dataPlus, ret_parcel);
        ret = ret_parcel.readInt();
        dataPlus.recycle();
        ret_parcel.recycle();
        return ret;
    }

    /**
     * Sends CMD_CIPLUS_EXIT_OP with no arguments and returns the reply's first int.
     */
    public int exitCIPlusOP() {
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");

        dataPlus.writeInt(CMD_CIPLUS_EXIT_OP);
        invokeex(dataPlus, ret_parcel);

        ret = ret_parcel.readInt();
        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * value is sent as the single argument after CMD_CIPLUS_DEL_OPINFO, and the first reply int is
     * returned.
     */
    public int deleteCIPlusOPInfo(int value) {
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_DEL_OPINFO);
        dataPlus.writeInt(value);

        invokeex(dataPlus, ret_parcel);
        ret = ret_parcel.readInt();

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * value is passed through unchecked as one int, and the status int from the reply is returned.
     */
    public int setCIPlusStandbyMode(int value) {
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_SET_ACTIVE_STANDBY_MODE);
        dataPlus.writeInt(value);

        invokeex(dataPlus, ret_parcel);
        ret = ret_parcel.readInt();

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * Sends CMD_CIPLUS_ASK_RELEASE with no arguments and returns the reply's first int.
     */
    public int askCIPlusRelease() {
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_ASK_RELEASE);

        invokeex(dataPlus, ret_parcel);

        ret = ret_parcel.readInt();
        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    public int getCIMode() {
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_GET_CI_MODE);

        invokeex(dataPlus, ret_parcel);

        // Unlike the getters that test a status first, this returns the reply's first int as is
        // and reads nothing more.
        ret = ret_parcel.readInt();
        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }

    /**
     * Tells the service whether the player app is running.
     * 
     * @param isAppRunning true if the player app is running
     * @return 0 means succeeded, other means failed
     */
    public int setAppRunningStatus(boolean isAppRunning) {
        int ret = -1;

        Parcel dataPlus = Parcel.obtain();
        Parcel ret_parcel = Parcel.obtain();

        dataPlus.writeInterfaceToken("hisi.dtv.IDTVService");
        dataPlus.writeInt(CMD_CIPLUS_SET_APP_RUNNING_STATUS);
        // The boolean is encoded as an int: true becomes 1 and false becomes 0.
        dataPlus.writeInt(isAppRunning ? 1 : 0);
        invokeex(dataPlus, ret_parcel);
        ret = ret_parcel.readInt();

        dataPlus.recycle();
        ret_parcel.recycle();

        return ret;
    }
}
