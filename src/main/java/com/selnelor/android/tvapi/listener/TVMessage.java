package com.selnelor.android.tvapi.listener;

/**
 *      This class defines the listener event type.
 */
public abstract class TVMessage {

    /**
     * The base value of the player event. The event is defined as common information.
     */
    public static final int HI_MW_ATV_PLAYER = 0x00010000;

    /**
     * Start the player
     */
    public static final int HI_TV_EVT_START_PLAYER = 0x00010001;

    /**
     * Signal status
     */
    public static final int HI_TV_EVT_SIGNAL_STATUS = 0x00010002;

    /**
     * Start playing the channel
     */
    public static final int HI_TV_EVT_PLAYER_START = 0x00010003;

    /**
     * Stop playing the channel
     */
    public static final int HI_TV_EVT_PLAYER_STOP = 0x00010004;

    /**
     * Timing change
     */
    public static final int HI_TV_EVT_TIMMING_CHANGED = 0x00010005;

    /**
     * PC auto-adjustment status event
     */
    public static final int HI_TV_EVT_PC_ADJ_STATUS = 0x00010006;

    /**
     * The source selection is finished.
     */
    public static final int HI_TV_EVT_SELECT_SOURCE_COMPLETE = 0x00010007;

    /**
     * The locking status for the component source and the HDMI source is changed.
     */
    public static final int HI_TV_EVT_PLAYER_LOCK_CHANGED = 0x00010008;

    /**
     * The event related to channel scanning
     */
    public static final int HI_MW_ATV_SCAN = 0x00020000;

    /**
     * Scanning begins
     */
    public static final int HI_TV_EVT_SCAN_BEGIN = 0x00020002;

    /**
     * Scanning progress
     */
    public static final int HI_TV_EVT_SCAN_PROGRESS = 0x00020003;

    /**
     * A program is locked during scanning
     */
    public static final int HI_TV_EVT_SCAN_LOCK = 0x00020004;

    /**
     * Scanning is finished
     */
    public static final int HI_TV_EVT_SCAN_FINISH = 0x00020005;

    /**
     * Scanning timed out
     */
    public static final int HI_TV_EVT_SCAN_TIMEOUT = 0x00020006;

    /**
     * End of scan events
     */
    public static final int HI_TV_EVT_END_SCAN = 0x00020007;

    /**
     * The event related to the signal detection function
     */
    public static final int HI_MW_SRCDETECT = 0x00040000;

    /**
     * A new source is plugged
     */
    public static final int HI_TV_EVT_PLUGIN = 0x00040001;

    /**
     * A source is unplugged
     */
    public static final int HI_TV_EVT_PLUGOUT = 0x00040002;

    /**
     * Source switchover triggered by SCART
     */
    public static final int HI_TV_EVT_SCART_SELECT_SOURCE = 0x00040003;

    /**
     * The event related to the Factory Mode
     */
    public static final int HI_MW_FACTOY = 0x00030000;

    /**
     * Factory mode starts
     */
    public static final int HI_TV_EVT_START_FACTORY = 0x00030001;

    /**
     * adjust ADC's status.
     */
    public static final int HI_TV_EVT_ADC_ADJ_STATUS = 0x00030002;

    /**
     * Color temperature adjustment status
     */
    public static final int HI_TV_EVT_COLORTEMP_ADJ_STATUS = 0x00030003;

    /**
     * Report the speed of the USB
     */
    public static final int HI_TV_EVT_REPORT_USB_SPEED = 0x00030004;

    /**
     * End of factory events
     */
    public static final int HI_TV_EVT_END_FACTORY = 0x00030005;

    /**
     * report volume change
     */
    public static final int HI_MW_VOLUME = 0x00060000;

    /**
     * volume change
     */
    public static final int HI_TV_EVT_VOLUME_CHANGE = 0x00060001;

    /**
     * mute change
     */
    public static final int HI_TV_EVT_MUTE_CHANGE = 0x00060002;

    /**
     * audio stream type change
     */
    public static final int HI_TV_EVT_AUDIO_STREAM_TYPE_CHANGE = 0x00060003;

    /**
     * External event type of CEC
     */
    public static final int HI_MW_HDMICEC = 0x00080000;

    /**
     * Select source
     */
    public static final int HI_TV_EVT_CEC_SELECT_SOURCE = 0x00080002;

    /**
     * Standby
     */
    public static final int HI_TV_EVT_CEC_STANDBY = 0x00080003;

    /**
     * Image view on
     */
    public static final int HI_TV_EVT_CEC_IMAGE_VIEW_ON = 0x00080004;

    /**
     * Text view on
     */
    public static final int HI_TV_EVT_CEC_TEXT_VIEW_ON = 0x00080005;

    /**
     * Mute status change
     */
    public static final int HI_TV_EVT_CEC_MUTE_CHANGE = 0x00080006;

    /**
     * Device menu state
     */
    public static final int HI_TV_EVT_CEC_DEVICE_MENU_STATE = 0x00080007;

    /**
     * HDMIARC
     */
    public static final int HI_MW_HDMIARC = 0x00070000;

    /**
     * HDMIARC plugged in
     */
    public static final int HI_TV_EVT_PLUGIN_HDMIARC = 0x00070002;

    /**
     * HDMIARC plugged out
     */
    public static final int HI_TV_EVT_PLUGOUT_HDMIARC = 0x00070003;

    /**
     * HDMIARC enabled
     */
    public static final int HI_TV_EVT_ENABLE_HDMIARC = 0x00070004;

    /**
     * The information about the HDMIARC value is updated.
     */
    public static final int HI_TV_EVT_VOLUME_HDMIARC = 0x00070005;

    /**
     * 3d signal.
     */
    public static final int HI_MW_3DSIGNAL = 0x00050000;

    /**
     * 3d signal information is changed.
     */
    public static final int HI_TV_EVT_3DSIGNAL = 0x00050001;

}
