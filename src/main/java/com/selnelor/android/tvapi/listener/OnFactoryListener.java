package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

import com.selnelor.android.tvapi.util.HiMwLogTool;

/**
 *      This abstract class is factory listener class, which overrided {@link #notifyMessage(int,int,int,Parcel)}.
 */
public abstract class OnFactoryListener implements ITVListener {
    private static final String TAG = "HiMW_OnFactoryListener";

    /**
     * This interface is invoked when the ADC adjustment status is changed.
     *
     * @param status    ADC adjustment status
     */
    public abstract void onAutoCalibrationAdjustStatus(int status);

    /**
     * report TV event.
     *
     * @param param1    parameter
     * @param param2    parameter
     * @param param3    parameter
     * @param parcel    parameter
     */
    public void notifyMessage(int param1, int param2, int param3, Parcel parcel) {
        // Only the ADC adjustment event is handled, and its status is the first int of the parcel.
        // Other codes, such as colour temperature status, are only logged.
        switch (param1) {
        case TVMessage.HI_TV_EVT_ADC_ADJ_STATUS:
            int status = parcel.readInt();
            onAutoCalibrationAdjustStatus(status);
            break;
        default:
            HiMwLogTool.error(TAG, "register post event callback error");
            break;
        }
    }
}
