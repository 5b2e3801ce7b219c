package com.selnelor.android.tvapi.vo;

/**
 * Timing of the current video input.
 */
public class TimingInfo {
    private int iWidth;

    private int iHeight;

    private int iFrame;

    private boolean bInterlace;

    private int iHDMIFmt;

    private int i3dFmt;

    private int iColorSpace;

    private boolean bMHL;

    public int getiWidth() {
        return iWidth;
    }

    public void setiWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getiHeight() {
        return iHeight;
    }

    public void setiHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getiFrame() {
        return iFrame;
    }

    public void setiFrame(int iFrame) {
        this.iFrame = iFrame;
    }

    public boolean isbInterlace() {
        return bInterlace;
    }

    public void setbInterlace(boolean bInterlace) {
        this.bInterlace = bInterlace;
    }

    public int getiHDMIFmt() {
        return iHDMIFmt;
    }

    public void setiHDMIFmt(int iHDMIFmt) {
        this.iHDMIFmt = iHDMIFmt;
    }

    public int getI3dFmt() {
        return i3dFmt;
    }

    public void setI3dFmt(int i3dFmt) {
        this.i3dFmt = i3dFmt;
    }

    public int getiColorSpace() {
        return iColorSpace;
    }

    public void setiColorSpace(int iColorSpace) {
        this.iColorSpace = iColorSpace;
    }

    public boolean isbMHL() {
        return bMHL;
    }

    public void setbMHL(boolean bMHL) {
        this.bMHL = bMHL;
    }
}
