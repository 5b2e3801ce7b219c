/*
 * Abstract contract for requesting and releasing DSMCC files and stream events; every operation
 * returns an int result.
 */
package com.selnelor.dtv.dsmcc;

public abstract class Dsmcc {
    public abstract int requestDSMCCStreamEvent(String namePath, String eventName, long maxTimeout);
    public abstract int releaseDSMCCFile(String filePath);
    public abstract int releaseDSMCCStreamEvent(String namePath, String eventName);
    public abstract int requestDSMCCFile(String filePath, long maxTimeout);
}
