/*
 * Describes the timing of the current video input: size, frame value, interlace, HDMI and 3D
 * formats, colour space and an MHL flag. Only width and height have getters, so every other field
 * can be set but not read back here.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Timing of the current video input.
 */
public class TimingInfo {
    /**
     * Every field keeps the default 0 or false until its setter runs.
     */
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

    public void setiFrame(int iFrame) {
        this.iFrame = iFrame;
    }

    public void setbInterlace(boolean bInterlace) {
        this.bInterlace = bInterlace;
    }

    public void setiHDMIFmt(int iHDMIFmt) {
        this.iHDMIFmt = iHDMIFmt;
    }

    public void setI3dFmt(int i3dFmt) {
        this.i3dFmt = i3dFmt;
    }

    public void setiColorSpace(int iColorSpace) {
        this.iColorSpace = iColorSpace;
    }

    public void setbMHL(boolean bMHL) {
        this.bMHL = bMHL;
    }
}
