package com.selnelor.android.tvapi.vo;

/**
 * Automatic colour management gains.
 */
public class AcmGainInfo {
}
