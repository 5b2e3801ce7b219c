/*
 * Serves the closed-caption manager API by passing every request to one CCCommandExecutor. The
 * executor is built in the constructor and kept for the life of the manager. Each getter returns
 * the executor's value unchanged, and each setter returns the executor's int result. Only the
 * showCC overload that takes a component does its own check before calling the executor.
 */
package com.huawei.dtv.network.service;

import android.util.Log;

import com.selnelor.dtv.network.service.ClosedCaptionComponent;
import com.selnelor.dtv.network.service.ClosedCaptionList;
import com.selnelor.dtv.network.service.ClosedCaptionManager;
import com.selnelor.dtv.network.service.EnCCAnalogSelector;
import com.selnelor.dtv.network.service.EnCCDigitalSelector;
import com.selnelor.dtv.network.service.EnColor;
import com.selnelor.dtv.network.service.EnFontEdgeEffect;
import com.selnelor.dtv.network.service.EnFontSize;
import com.selnelor.dtv.network.service.EnFontStyle;
import com.selnelor.dtv.network.service.EnOpacity;
import com.huawei.dtv.commandexecutor.CCCommandExecutor;

import java.util.List;

public class LocalClosedCaptionManager extends ClosedCaptionManager {
    private static final String TAG = "LocalCCManager";

    /**
     * Assigned once in the constructor; all methods below depend on it being non-null.
     */
    private CCCommandExecutor mCCCommandExecutor = null;

    public LocalClosedCaptionManager() {
        Log.v(TAG, "LocalClosedCaptionManager()");
        mCCCommandExecutor = new CCCommandExecutor();
    }

    /**
     * The executor's list is returned as is, with no copy and no filtering.
     */
    @Override
    public List<ClosedCaptionList> getUsedCCLists() {
        return mCCCommandExecutor.ccGetList();
    }

    @Override
    public ClosedCaptionComponent getCurrentCC() {

        return mCCCommandExecutor.ccGetCurrentCC();
    }

    /**
     * A null component is rejected here with -1 and a log line, without calling the executor.
     * Otherwise the executor's result is passed back unchanged.
     */
    @Override
    public int showCC(boolean show, ClosedCaptionComponent component) {
        if (null == component) {
            Log.v(TAG, "showCC: cc component is null");
            return -1;
        }
        return mCCCommandExecutor.ccShow(show, component);
    }

    @Override
    public boolean isCCVisible() {
        return mCCCommandExecutor.ccIsVisible();
    }

    @Override
    public boolean ccIsAvailable() {
        return mCCCommandExecutor.ccIsAvailable();
    }

    /**
     * Unlike the overload above, no component is given; the executor decides what is shown or
     * hidden.
     */
    @Override
    public int showCC(boolean show) {
        return mCCCommandExecutor.ccShow(show);
    }

    /**
     * Makes the same executor call as isCCVisible, so the two methods always return the same
     * answer.
     */
    @Override
    public boolean isCCShow() {
        return mCCCommandExecutor.ccIsVisible();
    }

    /**
     * The analog and digital selectors are set through separate executor calls, and each call
     * returns its own status.
     */
    @Override
    public int setAnalogSelector(EnCCAnalogSelector selector) {
        return mCCCommandExecutor.ccSetAnalogSelector(selector);
    }

    @Override
    public EnCCAnalogSelector getAnalogSelector() {
        return mCCCommandExecutor.ccGetAnalogSelector();
    }

    @Override
    public int setDigitalSelector(EnCCDigitalSelector selector) {
        return mCCCommandExecutor.ccSetDigitalSelector(selector);
    }

    @Override
    public EnCCDigitalSelector getDigitalSelector() {
        return mCCCommandExecutor.ccGetDigitalSelector();
    }

    /**
     * The font, background and edge setters below share one pattern: the value goes straight to
     * the executor with no null check, and the executor's int result is returned.
     */
    @Override
    public int setFontSize(EnFontSize size) {
        return mCCCommandExecutor.ccSetFontSize(size);
    }

    @Override
    public EnFontSize getFontSize() {
        return mCCCommandExecutor.ccGetFontSize();
    }

    @Override
    public int setFontStyle(EnFontStyle style) {
        return mCCCommandExecutor.ccSetFontStyle(style);
    }

    @Override
    public EnFontStyle getFontStyle() {
        return mCCCommandExecutor.ccGetFontStyle();
    }

    @Override
    public int setFontColor(EnColor color) {
        return mCCCommandExecutor.ccSetFontColor(color);
    }

    @Override
    public EnColor getFontColor() {
        return mCCCommandExecutor.ccGetFontColor();
    }

    @Override
    public int setFontOpacity(EnOpacity opacity) {
        return mCCCommandExecutor.ccSetFontOpacity(opacity);
    }

    @Override
    public EnOpacity getFontOpacity() {
        return mCCCommandExecutor.ccGetFontOpacity();
    }

    /**
     * The background setters map to the executor's ccSetBg methods.
     */
    @Override
    public int setBackgroundColor(EnColor color) {
        return mCCCommandExecutor.ccSetBgColor(color);
    }

    @Override
    public EnColor getBackgroundColor() {
        return mCCCommandExecutor.ccGetBgColor();
    }

    @Override
    public int setBackgroundOpacity(EnOpacity opacity) {
        return mCCCommandExecutor.ccSetBgOpacity(opacity);
    }

    @Override
    public EnOpacity getBackgroundOpacity() {
        return mCCCommandExecutor.ccGetBgOpacity();
    }

    @Override
    public int setFontEdgeEffect(EnFontEdgeEffect effect) {
        return mCCCommandExecutor.ccSetFontEdgeEffect(effect);
    }

    @Override
    public EnFontEdgeEffect getFontEdgeEffect() {
        return mCCCommandExecutor.ccGetFontEdgeEffect();
    }

    @Override
    public int setFontEdgeColor(EnColor color) {
        return mCCCommandExecutor.ccSetFontEdgeColor(color);
    }

    @Override
    public EnColor getFontEdgeColor() {
        return mCCCommandExecutor.ccGetFontEdgeColor();
    }

    /**
     * The flag goes straight to the executor's preview switch, and its int result is returned.
     */
    @Override
    public int enableCCPreview(boolean flag) {
        return mCCCommandExecutor.ccPreviewEnable(flag);
    }

}
