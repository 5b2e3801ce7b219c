package com.selnelor.dtv.network.service;

import java.util.List;

/**
 * Controls closed captions: turning them on or off, preview, and display attributes. Each
 * attribute setter returns an int result and has a matching getter. Font color, edge color and
 * background color share EnColor, and font and background opacity share EnOpacity, so the same
 * constants apply to each. The two-argument showCC names the component to show. isCCVisible and
 * isCCShow are separate queries. Analog and digital caption sources are chosen independently, each
 * with its own selector.
 */
public abstract class ClosedCaptionManager {
    /**
     * Judge media has CC Feature.
     * 
     * @return result.
     */
    public abstract boolean ccIsAvailable();

    /**
     * Enable CC preview.
     * 
     * @param enable
     *            true or false.
     * @return result int.
     */
    public abstract int enableCCPreview(boolean enable);

    /**
     * Judge CC Visible.
     *
     * @return result.
     */
    public abstract boolean isCCVisible();

    /**
     * Judge CC Is shown.
     *
     * @return result.
     */
    public abstract boolean isCCShow();

    /**
     * collect lists that used by now.
     * 
     * @return lists.
     */
    public abstract List<ClosedCaptionList> getUsedCCLists();

    /**
     * Enable/disable CC Feature.
     * 
     * @param show
     *            true or false.
     */
    public abstract int showCC(boolean show);

    /**
     * @param component
     *            ClosedCaption.
     */
    public abstract int showCC(boolean show, ClosedCaptionComponent component);

    /**
     * @return current cc component
     */
    public abstract ClosedCaptionComponent getCurrentCC();

    /**
     * set Font Size.
     * 
     * @param size
     *            font size.
     * @return result int.
     */
    public abstract int setFontSize(EnFontSize size);

    /**
     * @return font size.
     */
    public abstract EnFontSize getFontSize();

    /**
     * set Font Style.
     * 
     * @param style
     *            font style.
     * @return result int.
     */
    public abstract int setFontStyle(EnFontStyle style);

    /**
     * Get font style.
     * 
     * @return font style.
     */
    public abstract EnFontStyle getFontStyle();

    /**
     * set Font Color.
     * 
     * @param color
     *            font color.
     * @return result int.
     */
    public abstract int setFontColor(EnColor color);

    /**
     * @return font color.
     */
    public abstract EnColor getFontColor();

    /**
     * set Font Edge Color.
     * 
     * @param color
     *            font edge color.
     * @return result int.
     */
    public abstract int setFontEdgeColor(EnColor color);

    /**
     * @return font edge color.
     */
    public abstract EnColor getFontEdgeColor();

    /**
     * set Font Edge Effect.
     * 
     * @param effect
     *            font edge effect.
     * @return result int.
     */
    public abstract int setFontEdgeEffect(EnFontEdgeEffect effect);

    /**
     * @return font edge effect.
     */
    public abstract EnFontEdgeEffect getFontEdgeEffect();

    /**
     * set Font Opacity.
     * 
     * @param opacity
     *            font opacity.
     * @return result int.
     */
    public abstract int setFontOpacity(EnOpacity opacity);

    /**
     * @return font opacity.
     */
    public abstract EnOpacity getFontOpacity();

    /**
     * set Background Color.
     * 
     * @param color
     *            background color.
     * @return result int.
     */
    public abstract int setBackgroundColor(EnColor color);

    /**
     * @return background color.
     */
    public abstract EnColor getBackgroundColor();

    /**
     * set Background Opacity.
     * 
     * @param opacity
     *            background opacity.
     * @return result int.
     */
    public abstract int setBackgroundOpacity(EnOpacity opacity);

    /**
     * @return background opacity.
     */
    public abstract EnOpacity getBackgroundOpacity();

    /**
     * Get calling the analog aerial tv closed caption type .
     * 
     * @return EnCCAnalogSelector
     */
    public abstract EnCCAnalogSelector getAnalogSelector();

    /**
     * Set calling the analog aerial tv closed caption type .
     * 
     * @param selector
     *            EnCCAnalogSelector
     * @return int
     */
    public abstract int setAnalogSelector(EnCCAnalogSelector selector);

    /**
     * Get calling the digital tv closed caption type .
     * 
     * @return EnCCDigitalSelector
     */
    public abstract EnCCDigitalSelector getDigitalSelector();

    /**
     * Set calling the digital tv closed caption type .
     * 
     * @param selector
     *            EnCCDigitalSelector
     * @return int
     */
    public abstract int setDigitalSelector(EnCCDigitalSelector selector);
}
