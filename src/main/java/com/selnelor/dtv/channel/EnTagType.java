package com.selnelor.dtv.channel;

/**
 * Edit tags of a channel; each takes the bit of its ordinal.
 */
public enum EnTagType {
    HIDE, LOCK, DEL
}
