package com.selnelor.android.tvapi.vo;

/**
 * Information of the current audio stream.
 */
public class AudioStreamInfo {
}
