package com.selnelor.dtv.pvrfileplay;

/**
 * Video resolution of a recorded file, in pixels.
 */
public class Resolution {
    /** Width in pixels. */
    public int width;

    /** Height in pixels. */
    public int height;
}
