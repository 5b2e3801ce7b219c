package com.selnelor.android.tvapi.vo;

/**
 * ADC gain and offset calibration of a source.
 */
public class ADCCalibrationInfo {
}
