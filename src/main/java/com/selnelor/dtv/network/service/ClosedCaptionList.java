package com.selnelor.dtv.network.service;

import java.util.List;

/**
 * Closed caption services of one caption type.
 */
public abstract class ClosedCaptionList {
    /** Sets the selected position. */
    public abstract void setCurrentPosition(int position);

    /** Gets the selected position. */
    public abstract int getCurrentPosition();

    /** Get caption group name. */
    public abstract String getListName();

    /** Get caption group list. */
    public abstract List<ClosedCaptionComponent> getCCList();

    /** Get group type of caption. */
    public abstract EnClosedCaptionType getListType();
}
