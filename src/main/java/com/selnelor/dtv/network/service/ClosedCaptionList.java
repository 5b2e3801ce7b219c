package com.selnelor.dtv.network.service;

import java.util.List;

/**
 * Closed caption services of one caption type.
 */
public abstract class ClosedCaptionList {
    /**
     * Set the selected position in the list.
     *
     * @param position position of the selected caption.
     */
    public abstract void setCurrentPosition(int position);

    /**
     * Get the selected position in the list.
     *
     * @return position of the selected caption.
     */
    public abstract int getCurrentPosition();

    /**
     * Get the name of the caption group.
     *
     * @return group name.
     */
    public abstract String getListName();

    /**
     * Get the captions of the group.
     *
     * @return list of {@link ClosedCaptionComponent}.
     */
    public abstract List<ClosedCaptionComponent> getCCList();

    /**
     * Get the caption type of the group.
     *
     * @return {@link EnClosedCaptionType}.
     */
    public abstract EnClosedCaptionType getListType();
}
