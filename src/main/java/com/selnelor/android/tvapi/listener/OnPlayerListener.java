package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.TimingInfo;

import java.util.ArrayList;

/**
 *      This abstract class is the player listener class.
 */
public abstract class OnPlayerListener implements ITVListener {
    private static final String TAG = "HiMW_OnPlayerListener";

    /**
     * When the signal status is changed, this interface is invoked.
     *
     * @param status    Current signal status
     */
    public abstract void onSignalStatus(int status);

    /**
     * When a select source signal is received, this interface is invoked.
     *
     * @param source    Current source
     */
    public abstract void onSelectSource(int source);

    /**
     * When the resolution or format changes, this interface is invoked.
     *
     * @param timingInfo    Timing signal information
     */
    public abstract void onTimmingChanged(TimingInfo timingInfo);

    /**
     * When the lock status is changed, this interface is invoked.
     *
     * @param lock_status    Current lock status
     */
    public abstract void onPlayLock(ArrayList<Integer> lock_status);

    /**
     * When the select source status is changed, this interface is invoked.
     *
     * @param source    Current source
     * @param win       Current window
     * @param status    Current select source status
     */
    public abstract void onSelectSourceComplete(int source, int win, int status);

    /**
     * When a plug-in event on source detect occurs, this interface is invoked.
     *
     * @param detectedlist    List of detected plug-in sources
     */
    public abstract void onSrcDetectPlugin(ArrayList<Integer> detectedlist);

    /**
     * When a plug-out event on source detect occurs, this interface is invoked.
     *
     * @param detectedlist    List of detected plug-out sources
     */
    public abstract void onSrcDetectPlugout(ArrayList<Integer> detectedlist);

    /**
     * This interface is invoked when the source is auto detected by SCART.
     *
     * @param source    Source detected by SCART
     */
    public abstract void onScartSelectSource(int source);

    /**
     * When the audio stream is changed, this interface is invoked.
     *
     * @param type      stream type
     * @param volume    stream value
     */
    public abstract void onAudioStreamChanged(int type, int volume);

    /**
     * This interface is invoked when the PC automatic adjustment status is changed.
     *
     * @param status    PC automatic adjustment status
     */
    public abstract void onPCAutoAdjustStatus(int status);

    /**
     * This interface is invoked when a USB speed is updated.
     *
     * @param speed    USB speed
     */
    public abstract void onReportUsbSpeed(int speed);

    /**
     * This interface is invoked when the HDMIARC volume is changed.
     *
     * @param value    Current HDMIARC volume value
     */
    public abstract void onARCVolumeChanged(int value);

    /**
     * report TV event.
     *
     * @param param1    parameter
     * @param param2    parameter
     * @param param3    parameter
     * @param parcel    parameter
     */
    public void notifyMessage(int param1, int param2, int param3, Parcel parcel) {
        // The top 16 bits select the module group, and the sub-handler then matches the full code.
        // For example, 0x00010005 & 0xFFFF0000 = 0x00010000, the ATV player group.
        int group = param1 & 0xFFFF0000;

        switch (group) {
        case TVMessage.HI_MW_ATV_PLAYER:
            notifyMessageForAtvPlayer(param1, param2, param3, parcel);
            break;
        case TVMessage.HI_MW_SRCDETECT:
            notifyMessageForSrcDetect(param1, param2, param3, parcel);
            break;
        case TVMessage.HI_MW_FACTOY:
            notifyMessageForFactory(param1, param2, param3, parcel);
            break;
        case TVMessage.HI_MW_VOLUME:
            notifyMessageForVolume(param1, param2, param3, parcel);
            break;
        case TVMessage.HI_MW_HDMICEC:
            notifyMessageForHdmiCec(param1, param2, param3, parcel);
            break;
        case TVMessage.HI_MW_HDMIARC:
            notifyMessageForHdmiArc(param1, param2, param3, parcel);
            break;
        /* scan and 3D signal events are ignored here */
        case TVMessage.HI_MW_ATV_SCAN:
        case TVMessage.HI_MW_3DSIGNAL:
            break;
        default:
            HiMwLogTool.error(TAG, "register post event callback error, what: " + param1);
            break;
        }
    }

    /**
     * Codes in this group without a case, such as player start and stop, end up in the error log.
     */
    private void notifyMessageForAtvPlayer(int param1, int param2, int param3, Parcel parcel) {
        switch (param1) {
        case TVMessage.HI_TV_EVT_SIGNAL_STATUS:
            int signalStatus = parcel.readInt();
            HiMwLogTool.info(TAG, "notify to report signal status [" + signalStatus + "]");
            onSignalStatus(signalStatus);
            break;
        case TVMessage.HI_TV_EVT_TIMMING_CHANGED:
            TimingInfo timingInfo = new TimingInfo();

            // Eight ints are read in fixed order. Interlace and MHL arrive as ints, where any
            // non-zero value means true.
            timingInfo.setiWidth(parcel.readInt());
            timingInfo.setiHeight(parcel.readInt());
            timingInfo.setiFrame(parcel.readInt());
            timingInfo.setbInterlace((parcel.readInt() != 0));
            timingInfo.setiHDMIFmt(parcel.readInt());
            timingInfo.setI3dFmt(parcel.readInt());
            timingInfo.setiColorSpace(parcel.readInt());
            timingInfo.setbMHL((parcel.readInt() != 0));
            onTimmingChanged(timingInfo);
            HiMwLogTool.info(TAG,
                    "notify timing changed, width = " + String.valueOf(timingInfo.getiWidth()) + "height"
                            + String.valueOf(timingInfo.getiHeight()));
            break;
        case TVMessage.HI_TV_EVT_PC_ADJ_STATUS:
            int progressValue = parcel.readInt();
            onPCAutoAdjustStatus(progressValue);
            break;
        case TVMessage.HI_TV_EVT_SELECT_SOURCE_COMPLETE:
            int source = parcel.readInt();
            int win = parcel.readInt();
            // The third int of this payload is read only to step past it to the status.
            parcel.readInt();
            int status = parcel.readInt();
            HiMwLogTool.info(TAG,
                    "notify select source complete, source:" + source + ", window:" + win + "status" + ":" + status);
            onSelectSourceComplete(source, win, status);
            break;
        case TVMessage.HI_TV_EVT_PLAYER_LOCK_CHANGED:
            ArrayList<Integer> lockStatusList = new ArrayList<Integer>();

            // The lock payload carries no count and is always exactly three ints.
            for (int size = 0; size < 3; size++) {
                lockStatusList.add(Integer.valueOf(parcel.readInt()));
            }
            HiMwLogTool.info(TAG, "notify lock status changed, lock status list:" + lockStatusList);
            onPlayLock(lockStatusList);
            break;
        default:
            HiMwLogTool.error(TAG, "register post event callback error");
            break;
        }
    }

    private void notifyMessageForSrcDetect(int param1, int param2, int param3, Parcel parcel) {
        switch (param1) {
        case TVMessage.HI_TV_EVT_PLUGIN:
            ArrayList<Integer> plugInList = new ArrayList<Integer>();
            // The payload is a count followed by that many ints. A negative count returns without
            // calling the listener. A count of zero delivers an empty list.
            int plugIn = parcel.readInt();
            if (plugIn < 0) {
                HiMwLogTool.info(TAG, "plugin list length is invalid!");
                return;
            }
            for (int size = 0; size < plugIn; size++) {
                plugInList.add(parcel.readInt());
            }
            onSrcDetectPlugin(plugInList);
            HiMwLogTool.info(TAG, "notify plugin event on source detect");
            break;
        case TVMessage.HI_TV_EVT_PLUGOUT:
            ArrayList<Integer> plugOutList = new ArrayList<Integer>();
            // Same layout and rules as the plug-in payload.
            int plugOut = parcel.readInt();
            if (plugOut < 0) {
                HiMwLogTool.info(TAG, "plugout list length is invalid!");
                return;
            }
            for (int size = 0; size < plugOut; size++) {
                plugOutList.add(parcel.readInt());
            }
            onSrcDetectPlugout(plugOutList);
            HiMwLogTool.info(TAG, "notify plugout event on source detect");
            break;
        case TVMessage.HI_TV_EVT_SCART_SELECT_SOURCE:
            int sourceScart = parcel.readInt();
            HiMwLogTool.info(TAG, "scart auto selectsource:" + sourceScart);
            onScartSelectSource(sourceScart);
            break;
        default:
            HiMwLogTool.error(TAG, "register post event callback error");
            break;
        }
    }

    /**
     * Only CEC select source is handled. Standby, view-on, mute and menu events are logged as
     * errors.
     */
    private void notifyMessageForHdmiCec(int param1, int param2, int param3, Parcel parcel) {
        switch (param1) {
        case TVMessage.HI_TV_EVT_CEC_SELECT_SOURCE:
            HiMwLogTool.info(TAG, "notify CEC select source");
            onSelectSource(parcel.readInt());
            break;
        default:
            HiMwLogTool.error(TAG, "register post event callback error");
            break;
        }
    }

    private void notifyMessageForHdmiArc(int param1, int param2, int param3, Parcel parcel) {
        switch (param1) {
        case TVMessage.HI_TV_EVT_VOLUME_HDMIARC:
            HiMwLogTool.info(TAG, "notify ARC volume");
            onARCVolumeChanged(parcel.readInt());
            break;
        default:
            HiMwLogTool.error(TAG, "register post event callback error");
            break;
        }
    }

    /**
     * Only stream type changes are handled, read as type then value. Volume and mute change codes
     * are logged as errors.
     */
    private void notifyMessageForVolume(int param1, int param2, int param3, Parcel parcel) {
        switch (param1) {
        case TVMessage.HI_TV_EVT_AUDIO_STREAM_TYPE_CHANGE:
            int streamType = parcel.readInt();
            int streamValue = parcel.readInt();
            onAudioStreamChanged(streamType, streamValue);
            HiMwLogTool.info(TAG,
                    "notify audio stream changed, type:" + streamType + ", value:" + streamValue);
            break;
        default:
            HiMwLogTool.error(TAG, "register post event callback error");
            break;
        }
    }

    /**
     * Only the USB speed report is handled here. ADC and colour temperature codes in this group
     * are logged as errors.
     */
    private void notifyMessageForFactory(int param1, int param2, int param3, Parcel parcel) {
        switch (param1) {
        case TVMessage.HI_TV_EVT_REPORT_USB_SPEED:
            HiMwLogTool.info(TAG, "notify usb speed.");
            onReportUsbSpeed(parcel.readInt());
            break;
        default:
            HiMwLogTool.error(TAG, "register post event callback error");
            break;
        }
    }
}
