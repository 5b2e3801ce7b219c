package com.selnelor.android.tvapi.vo;

/**
 * Allowed range of the ADC gain and offset.
 */
public class ADCGainOffsetScope {
}
