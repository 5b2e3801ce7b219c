package com.selnelor.android.tvapi.vo;

/**
 * Sharpness gains.
 */
public class SharpGainInfo {
}
