package com.selnelor.dtv.pvrfileplay;

/**
 * Video resolution of a recorded file, in pixels.
 */
public class Resolution {
    public int width;

    public int height;
}
