/*
 * Holds the language, magazine number and page number of one teletext component. These are stored
 * through plain setters and returned by the overridden getters, with no checks. A value of -1
 * marks a number that has not been set.
 */
package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.TeletextComponent;

public class LocalTeletextComponent extends TeletextComponent {
    private String mLanguageCode = null;
    private int mMagazineNum = -1;
    private int mPageNum = -1;

    public LocalTeletextComponent() {
        this.mLanguageCode = null;
        this.mMagazineNum = -1;
        this.mPageNum = -1;
    }

    @Override
    public String getLanguageCode() {
        return this.mLanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    @Override
    public int getMagazingNum() {
        return this.mMagazineNum;
    }

    public void setMagazineNum(int num) {
        this.mMagazineNum = num;
    }

    @Override
    public int getPageNum() {
        return this.mPageNum;
    }

    public void setPageNum(int num) {
        this.mPageNum = num;
    }

    /**
     * The output is built from the getters, so it shows the current values, with -1 for numbers
     * that were never set.
     */
    public String toString() {
        String temp = " mLanguageCode:" + getLanguageCode();
        temp += ", mMagazineNum:" + getMagazingNum();
        temp += ", mPagetNum:" + getPageNum();
        return temp;
    }
}
