package com.selnelor.dtv.network.service;

/**
 * Subtitle carried as DVB subtitle or as teletext.
 */
public enum EnSubtitleType {
    SUBTITLE, TELETEXT
}
