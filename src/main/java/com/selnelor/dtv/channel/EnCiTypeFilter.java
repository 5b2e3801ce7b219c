package com.selnelor.dtv.channel;

/**
 * CI filter of a channel list. ALL (ordinal 0) means no CI filter.
 */
public enum EnCiTypeFilter {
    ALL, NORMAL, CI, CIPLUS
}
