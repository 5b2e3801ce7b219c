/*
 * Holds the properties of one subtitle track, which may be a DVB subtitle or a teletext subtitle
 * depending on its subtitle type. Setters store values without checks. The getters for PID,
 * magazine number and page number report a value only for the matching type and return -1
 * otherwise. toString is built from those same getters, so it shows the values as callers see
 * them.
 */
package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.EnSubtComponentType;
import com.selnelor.dtv.network.service.EnSubtitleType;
import com.selnelor.dtv.network.service.SubtitleComponent;

public class LocalSubtitleComponent extends SubtitleComponent {
    private String mLanguageCode = null;
    private int mDVBSubtPid = -1;
    private EnSubtitleType enSubtitleType = null;
    private EnSubtComponentType enSubtComponentType = null;
    /**
     * Teletext magazine and page numbers; -1 means not set.
     */
    private int mTTXMagazineNumber = -1;
    private int mTTXPageNumber = -1;
    private int mPosition = 0;
    private boolean bHdSubtitle = false;
    /**
     * Not reset by the constructor, so it stays -1 until setSubtComponentTag is called.
     */
    private int mSubtComponentTag = -1;

    /**
     * The type defaults to SUBTITLE, so getPID returns the stored PID and the teletext getters
     * return -1 until the type is changed.
     */
    public LocalSubtitleComponent() {
        this.mLanguageCode = null;
        this.mDVBSubtPid = -1;
        this.enSubtitleType = EnSubtitleType.SUBTITLE;
        this.enSubtComponentType = EnSubtComponentType.NORMAL;
        this.mTTXMagazineNumber = -1;
        this.mTTXPageNumber = -1;
    }

    @Override
    public String getLanguageCode() {
        return this.mLanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    /**
     * After setPID(100) and then setSubtitleType(TELETEXT), this returns -1. Setting the type back
     * to SUBTITLE makes 100 visible again, because the stored PID is never cleared.
     */
    @Override
    public int getPID() {
        if (enSubtitleType == EnSubtitleType.SUBTITLE) {
            return this.mDVBSubtPid;
        }
        return -1;
    }

    public void setPID(int pid) {
        this.mDVBSubtPid = pid;
    }

    @Override
    public EnSubtitleType getSubtitleType() {
        return enSubtitleType;
    }

    public void setSubtitleType(EnSubtitleType type) {
        this.enSubtitleType = type;
    }

    @Override
    public EnSubtComponentType getSubtComponentType() {
        return enSubtComponentType;
    }

    /**
     * Returns the value just stored, so a caller can chain on the result.
     */
    public EnSubtComponentType setSubtComponentType(EnSubtComponentType type) {
        this.enSubtComponentType = type;
        return this.enSubtComponentType;
    }

    /**
     * Returns the stored number only when the type is TELETEXT; a null type also gives -1.
     */
    @Override
    public int getMagazingNum() {
        if (enSubtitleType == EnSubtitleType.TELETEXT) {
            return this.mTTXMagazineNumber;
        }
        return  -1;
    }

    public void setMagazingNum(int num) {
        this.mTTXMagazineNumber = num;
    }

    @Override
    public int getPageNum() {
        if (enSubtitleType == EnSubtitleType.TELETEXT) {
            return this.mTTXPageNumber;
        }
        return -1;
    }

    public void setPageNum(int num) {
        this.mTTXPageNumber = num;
    }

    @Override
    public int getPos() {
        return mPosition;
    }

    public void setPos(int pos) {
        this.mPosition = pos;
    }

    public void setHdSubtitleFlag(boolean bhd) {
        this.bHdSubtitle = bhd;
    }

    @Override
    public boolean isHdSubtitle() {
        return bHdSubtitle;
    }

    /**
     * Gated values appear as -1 when the type does not match. Position, HD flag and component tag
     * are left out.
     */
    @Override
    public String toString() {
        String temp = "";
        temp += ", mDVBSubtPid =" + getPID();
        temp += ", mTTXMagazineNumber =" + getMagazingNum();
        temp += ", mTTXPageNumber =" + getPageNum();
        temp += ", mLanguageCode = " + getLanguageCode();
        temp += ", enSubtitleType = " + getSubtitleType();
        temp += ", enSubtComponentType = " + getSubtComponentType();

        return temp;
    }

    public void setSubtComponentTag(int compTag) {
        this.mSubtComponentTag = compTag;
    }

    @Override
    public int getSubtComponentTag() {
        return this.mSubtComponentTag;
    }
}
