package com.selnelor.dtv.play;

import com.selnelor.dtv.network.service.TeletextComponent;

/**
 * Teletext of a player.
 */
public abstract class TeletextControl {
    /**
     * Get the current teletext.
     *
     * @return {@link TeletextComponent}, or null for analog teletext.
     */
    public abstract TeletextComponent getCurrentTTX();

    /**
     * Send a teletext command, such as a key.
     *
     * @param enCmd {@link EnCMDCode} command.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setCommand(EnCMDCode enCmd);

    /**
     * Get whether teletext is shown.
     *
     * @return true if shown, false otherwise.
     */
    public abstract boolean isTTXVisible();

    /**
     * Get whether teletext is available.
     *
     * @return true if available, false otherwise.
     */
    public abstract boolean isTTXAvailable();

    /**
     * Show or hide teletext.
     *
     * @param visible true to show, false to hide.
     * @return 0 on success, -1 on failure.
     */
    public abstract int showTTX(boolean visible);

    /**
     * Set the teletext language.
     *
     * @param language language code.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setTTXLanguage(String language);

    /**
     * Get the teletext language.
     *
     * @return language code, empty for analog teletext.
     */
    public abstract String getTTXLanguage();

    /**
     * Set the teletext region.
     *
     * @param enTTXRegion {@link EnTTXRegion} region.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setTTXRegion(EnTTXRegion enTTXRegion);

    /**
     * Get the teletext region.
     *
     * @return {@link EnTTXRegion}.
     */
    public abstract EnTTXRegion getTTXRegion();

    /**
     * Show or hide the HbbTV teletext application.
     *
     * @param visible true to show, false to hide.
     * @return 0 on success, -1 on failure.
     */
    public abstract int showHbbtvTtxApp(boolean visible);

    /**
     * Get whether the HbbTV teletext application is shown.
     *
     * @return true if shown, false otherwise.
     */
    public abstract boolean isHbbtvTtxAppVisible();

    /**
     * Get whether the HbbTV teletext application is available.
     *
     * @return true if available, false otherwise.
     */
    public abstract boolean isHbbtvTtxAppAvailable();

    /**
     * Show teletext subtitles.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int showSubtitle();
}
