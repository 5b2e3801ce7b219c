/*
 * Describes one analog program: id, frequency and frequency offset as longs, display name, sort
 * index, and a TvChannelAttr holding its attributes. The attribute object is stored by reference,
 * so changes made through the object from getStChannelAttr show up in this program.
 */
package com.selnelor.android.tvapi.vo;

/**
 * An analog program: number, frequency, name and attributes.
 */
public class TvProgram {
    private int iId;

    private long lFreq;

    private long lFreqOffset;

    private TvChannelAttr stChannelAttr;

    private String strName;

    private int iSortIndex;

    public int getiId() {
        return iId;
    }

    public void setiId(int iId) {
        this.iId = iId;
    }

    public long getlFreq() {
        return lFreq;
    }

    public void setlFreq(long lFreq) {
        this.lFreq = lFreq;
    }

    public long getlFreqOffset() {
        return lFreqOffset;
    }

    public void setlFreqOffset(long lFreqOffset) {
        this.lFreqOffset = lFreqOffset;
    }

    public TvChannelAttr getStChannelAttr() {
        return stChannelAttr;
    }

    public void setStChannelAttr(TvChannelAttr stChannelAttr) {
        this.stChannelAttr = stChannelAttr;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    /**
     * No method here assigns iSortIndex, so this returns its default 0.
     */
    public int getiSortIndex() {
        return iSortIndex;
    }
}
