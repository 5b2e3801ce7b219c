package com.selnelor.android.tvapi.vo;

/**
 * Dynamic contrast gains.
 */
public class DciGainInfo {
}
