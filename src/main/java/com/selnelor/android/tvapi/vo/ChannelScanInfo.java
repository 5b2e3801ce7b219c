/*
 * Carries one snapshot of scan progress: current frequency, band, program count, percent and
 * program id. Only currFreq and percent have getters, so the other three fields can be set but not
 * read back through this class.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Progress of an analog channel scan.
 */
public class ChannelScanInfo {
    private int currFreq;

    private int enBand;

    private int programCount;

    private int percent;

    private int progId;

    public int getCurrFreq() {
        return currFreq;
    }

    public void setCurrFreq(int currFreq) {
        this.currFreq = currFreq;
    }

    public void setEnBand(int enBand) {
        this.enBand = enBand;
    }

    public void setProgramCount(int programCount) {
        this.programCount = programCount;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setProgId(int progId) {
        this.progId = progId;
    }
}
