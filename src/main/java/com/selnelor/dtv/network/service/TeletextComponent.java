package com.selnelor.dtv.network.service;

/**
 * A teletext stream of a channel.
 */
public abstract class TeletextComponent {
    /**
     * Get the language code of the teletext.
     *
     * @return language code.
     */
    public abstract String getLanguageCode();

    /**
     * Get the magazine number of the teletext.
     *
     * @return magazine number, -1 if not set.
     */
    public abstract int getMagazingNum();

    /**
     * Get the page number of the teletext.
     *
     * @return page number, -1 if not set.
     */
    public abstract int getPageNum();
}
