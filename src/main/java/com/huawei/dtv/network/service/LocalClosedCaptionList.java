package com.huawei.dtv.network.service;

import android.util.Log;

import com.selnelor.dtv.network.service.ClosedCaptionComponent;
import com.selnelor.dtv.network.service.ClosedCaptionList;
import com.selnelor.dtv.network.service.EnClosedCaptionType;

import java.util.List;

/**
 * Holds a group of caption components that share one type. The list stays null until setCCList is
 * called, and the position starts at 0.
 */
public class LocalClosedCaptionList extends ClosedCaptionList {
    private static final String TAG = "CCList";
    private List<ClosedCaptionComponent> mCCList = null;
    private EnClosedCaptionType mListType = null;
    private int mPosition = 0;

    /**
     * Without an explicit type the group starts as CCBUTT.
     */
    public LocalClosedCaptionList() {
        this(EnClosedCaptionType.CCBUTT);
    }

    public LocalClosedCaptionList(EnClosedCaptionType type) {
        Log.v(TAG, "--- LocalClosedCaptionList()---------");
        this.mListType = type;
    }

    /**
     * Get caption group name
     *
     * @return caption group name
     */
    public String getListName() {
        // mListType must be non-null here, because calling toString() on null throws
        // NullPointerException. Neither the one-argument constructor nor setListType may be given
        // null.
        Log.v(TAG, "--- getListName = " + mListType.toString() + "---------");
        return this.mListType.toString();
    }

    /**
     * Set caption group list
     *
     * @param list List of caption information
     */
    public void setCCList(List<ClosedCaptionComponent> list) {
        Log.v(TAG, "--- setCCList()---------");
        // The caller's list reference is stored as is, so later changes the caller makes to that
        // list show up here.
        this.mCCList = list;
    }

    /**
     * Get caption group list
     *
     * @return List of caption information
     */
    public List<ClosedCaptionComponent> getCCList() {
        return this.mCCList;
    }

    /**
     * Set group type of caption
     *
     * @param type caption group type
     */
    public void setListType( EnClosedCaptionType type) {
        Log.v(TAG, "--- setGroupType()---------");
        this.mListType = type;
    }

    /**
     * Get group type of caption
     *
     * @return caption group type
     */
    public EnClosedCaptionType getListType() {
        Log.v(TAG, "--- getGroupType()---------");
        return this.mListType;
    }

    @Override
    public void setCurrentPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public int getCurrentPosition() {
        return this.mPosition;
    }

}
