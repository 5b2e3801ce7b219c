package com.selnelor.dtv.network.service;

/**
 * A subtitle stream of a channel.
 */
public abstract class SubtitleComponent {
    /** Gets the language code. */
    public abstract String getLanguageCode();

    /** Gets the PID. */
    public abstract int getPID();

    /** Gets the subtitle type. */
    public abstract EnSubtitleType getSubtitleType();

    /** Gets the subtitle component type. */
    public abstract EnSubtComponentType getSubtComponentType();

    /** Gets the teletext magazine number. */
    public abstract int getMagazingNum();

    /** Gets the teletext page number. */
    public abstract int getPageNum();

    /** Gets the position in the subtitle list. */
    public abstract int getPos();

    /** Whether the subtitle is HD. */
    public abstract boolean isHdSubtitle();

    /** Gets the component tag. */
    public abstract int getSubtComponentTag();
}
