package com.selnelor.dtv;

import com.selnelor.dtv.book.BookManager;
import com.selnelor.dtv.channel.AtvChannelManager;
import com.selnelor.dtv.channel.ChannelManager;
import com.selnelor.dtv.ci.CiManager;
import com.selnelor.dtv.config.DTVConfig;
import com.selnelor.dtv.dsmcc.Dsmcc;
import com.selnelor.dtv.epg.EPG;
import com.selnelor.dtv.hardware.HardwareManager;
import com.selnelor.dtv.message.IDTVListener;
import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.dtv.network.service.ClosedCaptionManager;
import com.selnelor.dtv.ota.OTA;
import com.selnelor.dtv.pc.ParentalControlManager;
import com.selnelor.dtv.play.CIPlus;
import com.selnelor.dtv.play.PlayerManager;
import com.selnelor.dtv.pvrfileplay.PVRFileManager;
import com.selnelor.dtv.pvrfileplay.PVRFilePlayer;
import com.selnelor.dtv.record.RecorderManager;
import com.huawei.dtv.LocalDTV;

/**
 * DTV is the base class of the DTV interface.
 * Instances are obtained through {@link #getInstance(String)}.
 */
public abstract class DTV {
    /**
     * Java API version.
     */
    public static final String JAVA_API_VERSION = "v1.0.4.0";

    /**
     * DTV system.
     */
    public enum EnDtvSystem {
        /**
         * Selects DVB handling. setDtvSystem takes this value and getDtvSystem reports it back.
         */
        DVB_STANDARD,
        /**
         * Selects ATSC handling. It is the only other mode the DTV system can be set to.
         */
        ATSC_STANDARD
    }

    /**
     * get a instance of {@link DTV}.
     *
     * @param name DTV name.
     * @return the DTV instance.
     */
    public static final DTV getInstance(String name) {
        // Creating the instance, and deciding whether the same name gives back an existing one,
        // are left to LocalDTV. This base class only forwards the name.
        return LocalDTV.getDTVInstance(name);
    }

    /**
     * Get java api version.
     *
     * @return java api version string.
     */
    public static String getJavaAPIVersion() {
        // Returns the constant declared in this class. The result is the version of this Java API
        // layer, which is separate from the value getStackVersion reports.
        return JAVA_API_VERSION;
    }

    /**
     * Set area code.
     *
     * @param areaCode area code.
     * @return 0 on success, -1 if failed
     */
    public abstract int setAreaCode(int areaCode);

    /**
     * Get area code.
     *
     * @return area code value.
     */
    public abstract int getAreaCode();

    /**
     * Set country code using ISO-3166-1.
     *
     * @param countryCode ISO-3166-1 three letters string
     * @return 0 on success, -1 on failure.
     */
    public abstract int setCountry(String countryCode);

    /**
     * Get country.
     *
     * @return country code
     */
    public abstract String getCountry();

    /**
     * Set system language.
     *
     * @param codeStr must be ISO-639-1 code
     * @return 0 on success, -1 on failure
     */
    public abstract int setSysLang(String codeStr);

    /**
     * Get system language.
     *
     * @return iso6392 language code
     */
    public abstract String getSysLang();

    /**
     * Set DTV system (DVB or ATSC mode).
     *
     * @param dtvSystem {@link EnDtvSystem} dtv system. DVB or ATSC mode
     * @return 0 on success, -1 on failure.
     */
    public abstract int setDtvSystem(EnDtvSystem dtvSystem);

    /**
     * Get DTV system (DVB or ATSC mode).
     *
     * @return {@link EnDtvSystem}. DVB or ATSC mode
     */
    public abstract EnDtvSystem getDtvSystem();

    /**
     * Get android stack version.
     *
     * @return String version name.
     */
    public abstract String getStackVersion();

    /**
     * Set frontend to fake mode.
     *
     * @param enable true: set tuner to fake mode, false: set tuner to normal mode.
     * @return 0.
     */
    public abstract int setFeFakeMode(boolean enable);

    /**
     * Set screen blue mute enable.
     *
     * @param blue   true: set blue mute
     * @return 0 on success, -1 on failure.
     */
    public abstract int setScreenBlueEnable(boolean blue);

    /**
     * Get screen blue mute enable.
     *
     * @return  screenMute true: blue mute enable, false: blue mute disabled.
     */
    public abstract boolean getScreenBlueEnable();

    /**
     * Prepare android dtv enviroment.
     *<ul>
     *<li>PVR enviroment.</li>
     *<li>DemuxMmap enviroment.</li>
     *<li>Subtitle and teletext enviroment.</li>
     *</ul>
     *
     * @return 0.
     */
    public abstract int prepareDTV();

    /**
     * Unprepare android dtv enviroment.
     *
     * @return 0.
     */
    public abstract int unPrepareDTV();

    /**
     * Release android dtv enviroment.
     */
    public abstract void release();

    /**
     * Get {@link PlayerManager} object.
     *
     * @return {@link PlayerManager}.
     */
    public abstract PlayerManager getPlayerManager();

    /**
     * Get {@link PVRFileManager} object.
     *
     * @return {@link PVRFileManager}.
     */
    public abstract PVRFileManager getPVRFileManager();

    /**
     * Get {@link PVRFilePlayer} object.
     *
     * @return {@link PVRFilePlayer}.
     */
    public abstract PVRFilePlayer getPVRFilePlayer();

    /**
     * Get {@link CIPlus} object.
     *
     * @return {@link CIPlus}.
     */
    public abstract CIPlus getCIPlus();

    /**
     * Get {@link RecorderManager} object.
     *
     * @return {@link RecorderManager}.
     */
    public abstract RecorderManager getRecordManager();

    /**
     * Get {@link ChannelManager} object.
     *
     * @return {@link ChannelManager}.
     */
    public abstract ChannelManager getChannelManager();

    /**
     * Get {@link AtvChannelManager} object.
     *
     * @return {@link AtvChannelManager}.
     */
    public abstract AtvChannelManager getAtvChannelManager();

    /**
     * Get {@link NetworkManager} object.
     *
     * @return {@link NetworkManager}.
     */
    public abstract NetworkManager getNetworkManager();

    /**
     * Get {@link ClosedCaptionManager} object.
     *
     * @return   {@link ClosedCaptionManager}.
     */
    public abstract ClosedCaptionManager getCCManager();

    /**
     * Get {@link EPG} object.
     *
     * @return {@link EPG}.
     */
    public abstract EPG getEPG();

    /**
     * Get {@link Dsmcc} object.
     *
     * @return   {@link Dsmcc}.
     */
    public abstract Dsmcc getDsmcc();

    /**
     * Get {@link DTVConfig} object.
     *
     * @return {@link DTVConfig}.
     */
    public abstract DTVConfig getConfig();

    /**
     * Get {@link OTA} object.
     *
     * @return {@link OTA}.
     */
    public abstract OTA getOTA();

    /**
     * Get {@link BookManager} object.
     *
     * @return {@link BookManager}.
     */
    public abstract BookManager getBookManager();

    /**
     * Get {@link HardwareManager} object.
     *
     * @return   {@link HardwareManager}.
     */
    public abstract HardwareManager getHWManager();

    /**
     * Get {@link ParentalControlManager} object.
     *
     * @return {@link ParentalControlManager}.
     */
    public abstract ParentalControlManager getParentalControlManager();

    /**
     * Get {@link CiManager} object.
     *
     * @return   {@link CiManager}.
     */
    public abstract CiManager getCiManager();

    /**
     * SubScribe dtv event listener, filter means ui just need this message.
     *
     * @param eventId dtv event in service.
     * @param listener IDTVListener which is used to receive dtv event
     * @param filter event filer value.
     */
    public abstract void subScribeEvent(int eventId, IDTVListener listener, int filter);

    /**
     * unSubScribe dtv event listener and will not receive event.
     *
     * @param eventId dtv event in service.
     */
    public abstract void unSubScribeEvent(int eventId);

    /**
     * unSubScribe dtv event listener and will not receive event.
     *
     * @param eventId dtv event in service.
     *
     * @param ilistener IDTVListener.
     */
    public abstract void unSubScribeEvent(int eventId, IDTVListener ilistener);

    /**
     * Release DTV Memory.
     *
     * @return 0 on success, -1 if failed
     */
    public abstract int releaseDTVMem();

    /**
     * release object memory and save player status.
     *
     * @return 0.
     */
    public abstract int onStandby();

    /**
     * resume all android dtv object memory and resume player status.
     *
     * @return 0.
     */
    public abstract int onWakeup();

    /**
     * resume all android dtv object memory and resume status.
     *
     * @return 0.
     */
    public abstract int resumeDTVMem();

    /**
     * start inject ts.
     *
     * @param path ts file's path.
     *
     * @return 0 on success, -1 if failed
     */
    public abstract int startInject(String path);

    /**
     * stop inject ts.
     *
     * @return 0 on success, -1 if failed
     */
    public abstract int stopInject();

}
