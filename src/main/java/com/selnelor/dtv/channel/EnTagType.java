package com.selnelor.dtv.channel;

/**
 * Edit tags of a channel; each takes the bit of its ordinal, in the order the device reads the
 * edit flags (hide, skip, lock, delete).
 */
public enum EnTagType {
    HIDE, SKIP, LOCK, DEL
}
