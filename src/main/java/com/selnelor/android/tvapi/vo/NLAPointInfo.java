package com.selnelor.android.tvapi.vo;

/**
 * A point of the non-linear volume curve.
 */
public class NLAPointInfo {
}
