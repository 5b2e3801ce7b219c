package com.selnelor.dtv.network.service;

/**
 * Subtitle for all viewers or for the hard of hearing.
 */
public enum EnSubtComponentType {
    NORMAL, HOH
}
