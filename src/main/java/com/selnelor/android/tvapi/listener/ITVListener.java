package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

/**
 * Receives the events of the TV middleware.
 */
public interface ITVListener {
    /**
     * Report a TV event.
     *
     * @param param1 event code.
     * @param param2 parameter.
     * @param param3 parameter.
     * @param parcel event data.
     */
    void notifyMessage(int param1, int param2, int param3, Parcel parcel);
}
