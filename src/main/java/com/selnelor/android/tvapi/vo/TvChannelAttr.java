/*
 * Holds the attributes of one analog program: volume compensation, audio and colour systems, MTS
 * mode, and the AFT, skip, hide, lock and favourite flags. The colour system is kept twice, as the
 * value in use and as iColorSysOriginal. Each has its own setter, so changing one never changes
 * the other.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Attributes of an analog program.
 */
public class TvChannelAttr {
    private int iVolComp;

    private int iAudioSys;

    private int iColorSys;

    private int iColorSysOriginal;

    private int iMtsMode;

    private boolean bAft;

    private boolean bSkip;

    private boolean bHide;

    private boolean bLock;

    private boolean bFavorite;

    public int getiVolComp() {
        return iVolComp;
    }

    public void setiVolComp(int iVolComp) {
        this.iVolComp = iVolComp;
    }

    public int getiAudioSys() {
        return iAudioSys;
    }

    public void setiAudioSys(int iAudioSys) {
        this.iAudioSys = iAudioSys;
    }

    public int getiColorSys() {
        return iColorSys;
    }

    public void setiColorSys(int iColorSys) {
        this.iColorSys = iColorSys;
    }

    public int getiColorSysOriginal() {
        return iColorSysOriginal;
    }

    public void setiColorSysOriginal(int iColorSysOriginal) {
        this.iColorSysOriginal = iColorSysOriginal;
    }

    /**
     * No method in this class assigns iMtsMode, so this returns its default 0.
     */
    public int getiMtsMode() {
        return iMtsMode;
    }

    public boolean isbAft() {
        return bAft;
    }

    public void setbAft(boolean bAft) {
        this.bAft = bAft;
    }

    public boolean isbSkip() {
        return bSkip;
    }

    public void setbSkip(boolean bSkip) {
        this.bSkip = bSkip;
    }

    public boolean isbHide() {
        return bHide;
    }

    public void setbHide(boolean bHide) {
        this.bHide = bHide;
    }

    public boolean isbLock() {
        return bLock;
    }

    public void setbLock(boolean bLock) {
        this.bLock = bLock;
    }

    public boolean isbFavorite() {
        return bFavorite;
    }

    public void setbFavorite(boolean bFavorite) {
        this.bFavorite = bFavorite;
    }
}
