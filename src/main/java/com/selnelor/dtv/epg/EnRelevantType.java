package com.selnelor.dtv.epg;

/**
 * What relates an event to another: the same programme or the same series (CRID). Sent by ordinal.
 */
public enum EnRelevantType {
    PROGRAMME, SERIES
}
