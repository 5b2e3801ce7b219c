package com.selnelor.dtv.play;

import com.selnelor.dtv.network.service.TeletextComponent;

/**
 * Teletext of a player.
 */
public abstract class TeletextControl {
    /** Gets the current teletext. */
    public abstract TeletextComponent getCurrentTTX();

    /** Sends a teletext command. */
    public abstract int setCommand(EnCMDCode enCmd);

    /** Whether teletext is shown. */
    public abstract boolean isTTXVisible();

    /** Whether teletext is available. */
    public abstract boolean isTTXAvailable();

    /** Shows or hides teletext. */
    public abstract int showTTX(boolean visible);

    /** Sets the teletext language. */
    public abstract int setTTXLanguage(String language);

    /** Gets the teletext language. */
    public abstract String getTTXLanguage();

    /** Sets the teletext region. */
    public abstract int setTTXRegion(EnTTXRegion enTTXRegion);

    /** Gets the teletext region. */
    public abstract EnTTXRegion getTTXRegion();

    /** Shows or hides the HbbTV teletext application. */
    public abstract int showHbbtvTtxApp(boolean visible);

    /** Whether the HbbTV teletext application is shown. */
    public abstract boolean isHbbtvTtxAppVisible();

    /** Whether the HbbTV teletext application is available. */
    public abstract boolean isHbbtvTtxAppAvailable();

    /** Shows teletext subtitles. */
    public abstract int showSubtitle();
}
