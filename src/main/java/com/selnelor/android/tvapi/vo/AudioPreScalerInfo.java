package com.selnelor.android.tvapi.vo;

/**
 * Audio pre-scaler of a source.
 */
public class AudioPreScalerInfo {
}
