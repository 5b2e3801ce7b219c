package com.selnelor.dtv.network.service;

/**
 * A subtitle stream of a channel.
 */
public abstract class SubtitleComponent {
    /**
     * Get the language code of the subtitle.
     *
     * @return language code.
     */
    public abstract String getLanguageCode();

    /**
     * Get the PID of a DVB subtitle.
     *
     * @return PID, -1 for a teletext subtitle.
     */
    public abstract int getPID();

    /**
     * Get the subtitle type.
     *
     * @return {@link EnSubtitleType}.
     */
    public abstract EnSubtitleType getSubtitleType();

    /**
     * Get the subtitle component type.
     *
     * @return {@link EnSubtComponentType}.
     */
    public abstract EnSubtComponentType getSubtComponentType();

    /**
     * Get the magazine number of a teletext subtitle.
     *
     * @return magazine number, -1 for a DVB subtitle.
     */
    public abstract int getMagazingNum();

    /**
     * Get the page number of a teletext subtitle.
     *
     * @return page number, -1 for a DVB subtitle.
     */
    public abstract int getPageNum();

    /**
     * Get the position of the subtitle in the subtitle list.
     *
     * @return position in the list.
     */
    public abstract int getPos();

    /**
     * Get whether the subtitle is HD.
     *
     * @return true if HD, false otherwise.
     */
    public abstract boolean isHdSubtitle();

    /**
     * Get the component tag of the subtitle.
     *
     * @return component tag.
     */
    public abstract int getSubtComponentTag();
}
