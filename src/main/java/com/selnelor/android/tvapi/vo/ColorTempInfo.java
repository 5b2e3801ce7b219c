package com.selnelor.android.tvapi.vo;

/**
 * Colour temperature gains and offsets.
 */
public class ColorTempInfo {
}
