package com.selnelor.dtv.network.service;

/**
 * A teletext stream of a channel.
 */
public abstract class TeletextComponent {
    /** Gets the language code. */
    public abstract String getLanguageCode();

    /** Gets the magazine number. */
    public abstract int getMagazingNum();

    /** Gets the page number. */
    public abstract int getPageNum();
}
