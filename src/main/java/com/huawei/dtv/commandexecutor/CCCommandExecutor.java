/*
 * Exposes closed-caption control over a Parcel command channel, pairing each setting with a setter
 * and a getter and building the caption choices the user can pick from. Each request starts with
 * the interface token and a command code, goes out through the inherited invokeex or excuteCommand
 * helpers, and the reply is read back in the order the service writes it. ccGetList asks for the
 * supported caption-type bit mask and builds one list per set bit, each headed by an "off" entry
 * from ccGetOffItem. A component from those lists can then be passed to ccShow to select and show
 * it.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.network.service.ClosedCaptionComponent;
import com.selnelor.dtv.network.service.ClosedCaptionList;
import com.selnelor.dtv.network.service.EnCCAnalogSelector;
import com.selnelor.dtv.network.service.EnCCDigitalSelector;
import com.selnelor.dtv.network.service.EnClosedCaptionType;
import com.selnelor.dtv.network.service.EnColor;
import com.selnelor.dtv.network.service.EnFontEdgeEffect;
import com.selnelor.dtv.network.service.EnFontSize;
import com.selnelor.dtv.network.service.EnFontStyle;
import com.selnelor.dtv.network.service.EnOpacity;
import com.huawei.dtv.network.service.LocalClosedCaptionComponent;
import com.huawei.dtv.network.service.LocalClosedCaptionList;

import java.util.ArrayList;
import java.util.List;

public class CCCommandExecutor extends CommandExecutor {
    /**
     * Command codes written as the first int after the interface token; setters and getters come
     * in adjacent pairs, and the 0x10E01 group covers current-caption, type, show, visibility and
     * availability queries.
     */
    private static final int CMD_CC_SET_MODE = 0xE01;
    private static final int CMD_CC_GET_MODE = 0xE02;
    private static final int CMD_CC_SET_LANG = 0xE03;
    private static final int CMD_CC_GET_LANG = 0xE04;
    private static final int CMD_CC_SET_ANALOG_SELECTOR = 0xE05;
    private static final int CMD_CC_GET_ANALOG_SELECTOR = 0xE06;
    private static final int CMD_CC_SET_DIGITAL_SELECTOR = 0xE07;
    private static final int CMD_CC_GET_DIGITAL_SELECTOR = 0xE08;
    private static final int CMD_CC_SET_FONT_SIZE = 0xE09;
    private static final int CMD_CC_GET_FONT_SIZE = 0xE0A;
    private static final int CMD_CC_SET_FONT_STYLE = 0xE0B;
    private static final int CMD_CC_GET_FONT_STYLE = 0xE0C;
    private static final int CMD_CC_SET_FONT_COLOR = 0xE0D;
    private static final int CMD_CC_GET_FONT_COLOR = 0xE0E;
    private static final int CMD_CC_SET_FONT_OPACITY = 0xE0F;
    private static final int CMD_CC_GET_FONT_OPACITY = 0xE10;
    private static final int CMD_CC_SET_BG_COLOR = 0xE11;
    private static final int CMD_CC_GET_BG_COLOR = 0xE12;
    private static final int CMD_CC_SET_BG_OPACITY = 0xE13;
    private static final int CMD_CC_GET_BG_OPACITY = 0xE14;
    private static final int CMD_CC_SET_FONT_EDGE_EFFECT = 0xE15;
    private static final int CMD_CC_GET_FONT_EDGE_EFFECT = 0xE16;
    private static final int CMD_CC_SET_FONT_EDGE_COLOR = 0xE17;
    private static final int CMD_CC_GET_FONT_EDGE_COLOR = 0xE18;
    private static final int CMD_CC_SET_PREVIEW_ENABLE = 0xE19;
    private static final int CMD_CC_GET_CURRENT_CC = 0x10E01;
    private static final int CMD_CC_GET_CC_TYPE = 0x10E02;
    private static final int CMD_CC_SELECT_CC = 0x10E03;
    private static final int CMD_CC_SHOW_CC = 0x10E04;
    private static final int CMD_CC_IS_CC_VISIBLE = 0x10E05;
    private static final int CMD_CC_IS_AVAILABLE = 0x10E06;

    /**
     * Language code given to the position-0 entry of every list, while ON_STATUS labels the single
     * selectable ARIB entry.
     */
    private static final String OFF_STATUS = "off";
    private static final String ON_STATUS = "on";

    /**
     * Returns null instead of an empty list when the service reports no caption types or a
     * non-zero status, so callers must check for null.
     */
    public List<ClosedCaptionList> ccGetList() {
        Log.d("HiDtvMediaPlayer", "---------getCCList--------");

        int ccType = 0;

        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        parcel.writeInterfaceToken("hisi.dtv.IDTVService");
        parcel.writeInt(CMD_CC_GET_CC_TYPE);
        invokeex(parcel, reply);

        // The reply starts with a status int and the type mask follows only when that status is 0;
        // otherwise ccType stays 0, no list is built and the method returns null.
        if (reply.readInt() == 0) {
            ccType = reply.readInt();
        }
        Log.d("HiDtvMediaPlayer", "---------current CC type = " + ccType + "--------");

        // CC type is a bit mask: 1 = 608, 2 = 708, 4 = ARIB
        List<ClosedCaptionList> list = new ArrayList<ClosedCaptionList>();
        // Lists are appended in fixed order 608, 708, ARIB; for example a mask of 3 yields a 608
        // list followed by a 708 list, and a mask of 4 yields only the ARIB list.
        if ((ccType & 1) != 0) {
            ccAdd608ToList(list);
        }
        if ((ccType & 2) != 0) {
            ccAdd708ToList(list);
        }
        if ((ccType & 4) != 0) {
            ccAddAribToList(list);
        }

        // Both parcels are recycled only after the reply has been read; the list builders below do
        // not touch them.
        parcel.recycle();
        reply.recycle();

        Log.d("HiDtvMediaPlayer", "---------getCCList(), size =  " + list.size() + "--------");
        return (list.size() == 0) ? null : list;
    }

    /**
     * Builds nine 608 entries: "off" at position 0, CC1 to CC4 at positions 1 to 4, then TEXT1 to
     * TEXT4 at positions 5 to 8.
     */
    private void ccAdd608ToList(List<ClosedCaptionList> list) {
        LocalClosedCaptionList listItem = null;
        LocalClosedCaptionComponent component = null;
        List<ClosedCaptionComponent> componentList = new ArrayList<ClosedCaptionComponent>();

        componentList.add(ccGetOffItem(EnClosedCaptionType.CC608));

        for (int i = 1; i <= 4; i++) {
            Log.d("HiDtvMediaPlayer", "---------608CC--------");
            component = new LocalClosedCaptionComponent();
            component.setDataType(EnClosedCaptionType.CC608);
            component.setLanguageCode("CC" + i);
            component.setCurrentPosition(i);
            componentList.add(component);
        }

        for (int i = 1; i <= 4; i++) {
            Log.d("HiDtvMediaPlayer", "---------608TEXT--------");
            component = new LocalClosedCaptionComponent();
            component.setDataType(EnClosedCaptionType.CC608);
            component.setLanguageCode("TEXT" + i);
            // TEXT entries are offset by 4 so their positions follow the CC entries, e.g. TEXT2
            // gets position 6.
            component.setCurrentPosition(i + 4);
            componentList.add(component);
        }

        listItem = new LocalClosedCaptionList(EnClosedCaptionType.CC608);
        listItem.setCCList(componentList);
        listItem.setListType(EnClosedCaptionType.CC608);

        list.add(listItem);
    }

    /**
     * Builds seven 708 entries: "off" at position 0 and Service1 to Service6 at positions 1 to 6.
     */
    private void ccAdd708ToList(List<ClosedCaptionList> list) {
        LocalClosedCaptionList listItem = null;
        LocalClosedCaptionComponent component = null;
        List<ClosedCaptionComponent> componentList = new ArrayList<ClosedCaptionComponent>();

        listItem = new LocalClosedCaptionList(EnClosedCaptionType.CC708);
        componentList.add(ccGetOffItem(EnClosedCaptionType.CC708));

        for (int i = 1; i <= 6; i++) {
            Log.d("HiDtvMediaPlayer", "---------708--------");
            component = new LocalClosedCaptionComponent();
            component.setDataType(EnClosedCaptionType.CC708);
            component.setLanguageCode("Service" + i);
            component.setCurrentPosition(i);
            componentList.add(component);
        }

        listItem.setCCList(componentList);
        listItem.setListType(EnClosedCaptionType.CC708);

        list.add(listItem);
    }

    /**
     * ARIB offers only two choices, "off" at position 0 and "on" at position 1.
     */
    private void ccAddAribToList(List<ClosedCaptionList> list) {
        LocalClosedCaptionList listItem = null;
        LocalClosedCaptionComponent component = null;
        List<ClosedCaptionComponent> componentList = new ArrayList<ClosedCaptionComponent>();

        Log.d("HiDtvMediaPlayer", "---------arib--------");
        componentList.add(ccGetOffItem(EnClosedCaptionType.CCARIB));

        component = new LocalClosedCaptionComponent();
        component.setDataType(EnClosedCaptionType.CCARIB);
        component.setLanguageCode(ON_STATUS);
        component.setCurrentPosition(1);
        componentList.add(component);

        listItem = new LocalClosedCaptionList(EnClosedCaptionType.CCARIB);
        listItem.setCCList(componentList);
        listItem.setListType(EnClosedCaptionType.CCARIB);

        list.add(listItem);
    }

    /**
     * Shows or hides one specific caption service; a null component returns -1 without contacting
     * the service.
     */
    public int ccShow(boolean bOn, ClosedCaptionComponent ccComponent) {
        Log.d("HiDtvMediaPlayer", "showCC(" + bOn + ")");
        int ret = -1;

        if (ccComponent == null) {
            return ret;
        }

        Log.d("HiDtvMediaPlayer",
                "selectCC (type = " + ccComponent.getDataType() + ",pos =" + ccComponent.getCurrentPosition() + ")");

        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("hisi.dtv.IDTVService");
        parcel.writeInt(CMD_CC_SHOW_CC);
        // Arguments follow in a fixed order the receiver reads: show flag as 1 or 0, the caption
        // type's getValue(), then the list position, which is 0 for an "off" entry.
        parcel.writeInt(bOn ? 1 : 0);
        parcel.writeInt(ccComponent.getDataType().getValue());
        parcel.writeInt(ccComponent.getCurrentPosition());
        Parcel reply = Parcel.obtain();
        invokeex(parcel, reply);
        // The first reply int is returned as the result code.
        ret = reply.readInt();
        parcel.recycle();
        reply.recycle();
        Log.d("HiDtvMediaPlayer", "ret = " + ret);
        return ret;
    }

    /**
     * Unlike the overload above, this sends only the on/off flag with the mode command and names
     * no caption type or position.
     */
    public int ccShow(boolean bOn) {
        Log.d("HiDtvMediaPlayer", "showCC(" + bOn + ")");
        int ret = -1;

        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("hisi.dtv.IDTVService");
        parcel.writeInt(CMD_CC_SET_MODE);
        parcel.writeInt(bOn ? 1 : 0);
        Parcel reply = Parcel.obtain();
        invokeex(parcel, reply);
        ret = reply.readInt();
        parcel.recycle();
        reply.recycle();
        Log.d("HiDtvMediaPlayer", "ret = " + ret);
        return ret;
    }

    public boolean ccIsVisible() {
        Log.d("HiDtvMediaPlayer", "isCCVisible()");
        // Any result other than exactly 1, including error codes, is treated as not visible.
        return excuteCommand(CMD_CC_IS_CC_VISIBLE) == 1;
    }

    public boolean ccIsAvailable() {
        // Same rule as ccIsVisible: only a result of 1 means available.
        return excuteCommand(CMD_CC_IS_AVAILABLE) == 1;
    }

    /**
     * Every setter below follows this pattern: a null argument returns -1 without sending
     * anything, otherwise the enum's getValue() is sent as the single argument.
     */
    public int ccSetAnalogSelector(EnCCAnalogSelector selector) {
        if (selector == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_ANALOG_SELECTOR, selector.getValue());
    }

    /**
     * Every getter below follows this pattern: the returned int is used as an index into values(),
     * i.e. declaration order, and anything negative or past the end falls back to the first
     * constant.
     */
    public EnCCAnalogSelector ccGetAnalogSelector() {
        int ret = excuteCommandGetII(CMD_CC_GET_ANALOG_SELECTOR);
        // For example, if the enum has three constants, replies of 3 or -1 both become index 0, so
        // a failure reads as the first constant rather than throwing.
        if (ret >= EnCCAnalogSelector.values().length || ret < 0) {
            ret = 0;
        }
        return EnCCAnalogSelector.values()[ret];
    }

    public int ccSetDigitalSelector(EnCCDigitalSelector selector) {
        if (selector == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_DIGITAL_SELECTOR, selector.getValue());
    }

    public EnCCDigitalSelector ccGetDigitalSelector() {
        int ret = excuteCommandGetII(CMD_CC_GET_DIGITAL_SELECTOR);
        if (ret >= EnCCDigitalSelector.values().length || ret < 0) {
            ret = 0;
        }
        return EnCCDigitalSelector.values()[ret];
    }

    public int ccSetFontSize(EnFontSize fontSize) {
        if (fontSize == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_FONT_SIZE, fontSize.getValue());
    }

    public EnFontSize ccGetFontSize() {
        // Same clamping as the analog selector getter; an out-of-range reply yields
        // EnFontSize.values()[0].
        int ret = excuteCommandGetII(CMD_CC_GET_FONT_SIZE);
        if (ret >= EnFontSize.values().length || ret < 0) {
            ret = 0;
        }
        return EnFontSize.values()[ret];
    }

    public int ccSetFontStyle(EnFontStyle style) {
        if (style == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_FONT_STYLE, style.getValue());
    }

    public EnFontStyle ccGetFontStyle() {
        int ret = excuteCommandGetII(CMD_CC_GET_FONT_STYLE);
        if (ret >= EnFontStyle.values().length || ret < 0) {
            ret = 0;
        }
        return EnFontStyle.values()[ret];
    }

    public int ccSetFontColor(EnColor color) {
        if (color == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_FONT_COLOR, color.getValue());
    }

    public EnColor ccGetFontColor() {
        // Font, background and edge colours all read into the same EnColor range and clamp the
        // same way.
        int ret = excuteCommandGetII(CMD_CC_GET_FONT_COLOR);
        if (ret >= EnColor.values().length || ret < 0) {
            ret = 0;
        }
        return EnColor.values()[ret];
    }

    public int ccSetFontOpacity(EnOpacity opacity) {
        if (opacity == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_FONT_OPACITY, opacity.getValue());
    }

    public EnOpacity ccGetFontOpacity() {
        // Font and background opacity share the EnOpacity range and the same fallback to its first
        // constant.
        int ret = excuteCommandGetII(CMD_CC_GET_FONT_OPACITY);
        if (ret >= EnOpacity.values().length || ret < 0) {
            ret = 0;
        }
        return EnOpacity.values()[ret];
    }

    public int ccSetBgColor(EnColor color) {
        if (color == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_BG_COLOR, color.getValue());
    }

    public EnColor ccGetBgColor() {
        int ret = excuteCommandGetII(CMD_CC_GET_BG_COLOR);
        if (ret >= EnColor.values().length || ret < 0) {
            ret = 0;
        }
        return EnColor.values()[ret];
    }

    public int ccSetBgOpacity(EnOpacity opacity) {
        if (opacity == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_BG_OPACITY, opacity.getValue());
    }

    public EnOpacity ccGetBgOpacity() {
        int ret = excuteCommandGetII(CMD_CC_GET_BG_OPACITY);
        if (ret >= EnOpacity.values().length || ret < 0) {
            ret = 0;
        }
        return EnOpacity.values()[ret];
    }

    public int ccSetFontEdgeEffect(EnFontEdgeEffect fontEdgeEffect) {
        if (fontEdgeEffect == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_FONT_EDGE_EFFECT, fontEdgeEffect.getValue());
    }

    public EnFontEdgeEffect ccGetFontEdgeEffect() {
        // An out-of-range reply yields the first edge-effect constant, as for the other getters.
        int ret = excuteCommandGetII(CMD_CC_GET_FONT_EDGE_EFFECT);
        if (ret >= EnFontEdgeEffect.values().length || ret < 0) {
            ret = 0;
        }
        return EnFontEdgeEffect.values()[ret];
    }

    public int ccSetFontEdgeColor(EnColor color) {
        if (color == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_FONT_EDGE_COLOR, color.getValue());
    }

    public EnColor ccGetFontEdgeColor() {
        int ret = excuteCommandGetII(CMD_CC_GET_FONT_EDGE_COLOR);
        if (ret >= EnColor.values().length || ret < 0) {
            ret = 0;
        }
        return EnColor.values()[ret];
    }

    /**
     * Returns null when the reply status is non-zero; otherwise a component carrying only type and
     * position, with no language code set.
     */
    public ClosedCaptionComponent ccGetCurrentCC() {
        Log.d("HiDtvMediaPlayer", "getCurrentCC()");
        LocalClosedCaptionComponent component = null;
        int ccType = 0;
        int ccDataPos = 0;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        parcel.writeInterfaceToken("hisi.dtv.IDTVService");
        parcel.writeInt(CMD_CC_GET_CURRENT_CC);
        invokeex(parcel, reply);
        // Status, type and position are read in that order; the type and position are read only
        // after a status of 0.
        if (reply.readInt() == 0) {
            ccType = reply.readInt();
            ccDataPos = reply.readInt();
            component = new LocalClosedCaptionComponent();
            // Type codes match the bit values of the mask read in ccGetList, e.g. 2 maps to CC708;
            // any other value, including a combination such as 3, maps to CCBUTT.
            switch (ccType) {
                case 1:
                    component.setDataType(EnClosedCaptionType.CC608);
                    break;
                case 2:
                    component.setDataType(EnClosedCaptionType.CC708);
                    break;
                case 4:
                    component.setDataType(EnClosedCaptionType.CCARIB);
                    break;
                default:
                    component.setDataType(EnClosedCaptionType.CCBUTT);
                    break;
            }
            // The position is passed through unchecked, so it lines up with list entries only when
            // the service uses the same numbering as the list builders.
            component.setCurrentPosition(ccDataPos);
            Log.d("HiDtvMediaPlayer", "getCurrentCC() ccDataPos = " + ccDataPos);
        }
        parcel.recycle();
        reply.recycle();
        return component;
    }

    /**
     * Builds the "off" entry used at position 0 of every caption list; a fresh component is
     * created on each call.
     */
    public ClosedCaptionComponent ccGetOffItem(EnClosedCaptionType ccType) {
        LocalClosedCaptionComponent component = new LocalClosedCaptionComponent();
        component.setLanguageCode(OFF_STATUS);
        component.setCurrentPosition(0);
        component.setDataType(ccType);
        return component;
    }

    public int ccPreviewEnable(boolean bOn) {
        // Sends the preview flag as 1 or 0 and returns the helper's result unchanged.
        return excuteCommand(CMD_CC_SET_PREVIEW_ENABLE, bOn ? 1 : 0);
    }
}
