package com.huawei.dtv.channel;

/**
 * The program manager's tables, for save, clear and restore. The ordinal is what the service
 * receives.
 */
public enum EnTableType {
    ALL, PROGRAME, TP, SATELLITE
}
