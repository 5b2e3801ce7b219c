package com.selnelor.dtv.message;

/**
 * Receives the messages of the DTV.
 */
public interface IDTVListener {
    /**
     * Report a DTV message.
     *
     * @param messageID message id.
     * @param param1 parameter.
     * @param param2 parameter.
     * @param obj message data.
     */
    void notifyMessage(int messageID, int param1, int param2, Object obj);
}
