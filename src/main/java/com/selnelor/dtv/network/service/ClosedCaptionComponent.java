package com.selnelor.dtv.network.service;

/**
 * A closed caption service of the current channel.
 */
public abstract class ClosedCaptionComponent {
    /**
     * Get the language code of the caption.
     *
     * @return language code.
     */
    public abstract String getLanguageCode();

    /**
     * Get the caption type.
     *
     * @return {@link EnClosedCaptionType}.
     */
    public abstract EnClosedCaptionType getDataType();

    /**
     * Get the position of the caption in its list.
     *
     * @return position in the list.
     */
    public abstract int getCurrentPosition();
}
