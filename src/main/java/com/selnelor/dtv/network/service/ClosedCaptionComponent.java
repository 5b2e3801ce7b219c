package com.selnelor.dtv.network.service;

/**
 * A closed caption service of the current channel.
 */
public abstract class ClosedCaptionComponent {
    /** Get language code of caption. */
    public abstract String getLanguageCode();

    /** Get cc type of caption. */
    public abstract EnClosedCaptionType getDataType();

    /** Gets the position in its list. */
    public abstract int getCurrentPosition();
}
