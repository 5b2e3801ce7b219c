package com.selnelor.dtv.channel;

/**
 * Free or scrambled filter. ALL (ordinal 0) means no filter.
 */
public enum EnScrambleFilter {
    ALL, FTA, SCRAMBLE
}
