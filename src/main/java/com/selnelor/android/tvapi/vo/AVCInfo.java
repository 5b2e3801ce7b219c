package com.selnelor.android.tvapi.vo;

/**
 * Automatic volume control settings.
 */
public class AVCInfo {
}
