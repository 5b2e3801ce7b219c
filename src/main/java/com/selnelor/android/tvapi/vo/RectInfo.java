package com.selnelor.android.tvapi.vo;

/**
 * Overscan rectangle.
 */
public class RectInfo {
}
