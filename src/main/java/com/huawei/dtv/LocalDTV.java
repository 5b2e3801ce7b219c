package com.huawei.dtv;

import android.os.SystemProperties;
import android.util.Log;

import com.selnelor.dtv.DTV;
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
import com.huawei.dtv.book.LocalBookManager;
import com.huawei.dtv.channel.LocalAtvChannelManager;
import com.huawei.dtv.channel.LocalChannelManager;
import com.huawei.dtv.ci.LocalCiManager;
import com.huawei.dtv.commandexecutor.CfgCommandExecutor;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.config.LocalDTVConfig;
import com.huawei.dtv.dsmcc.LocalDsmcc;
import com.huawei.dtv.epg.LocalEPG;
import com.huawei.dtv.hardware.LocalHardwareManager;
import com.huawei.dtv.network.LocalNetworkManager;
import com.huawei.dtv.network.service.LocalClosedCaptionManager;
import com.huawei.dtv.ota.LocalOTA;
import com.huawei.dtv.pc.LocalParentalControlManager;
import com.huawei.dtv.play.LocalCIPlus;
import com.huawei.dtv.play.LocalPlayerManager;
import com.huawei.dtv.pvrfileplay.LocalPVRFileManager;
import com.huawei.dtv.pvrfileplay.LocalPVRFilePlayer;
import com.huawei.dtv.record.LocalRecorderManager;

import java.io.IOException;

public class LocalDTV extends DTV {
    private static final String TAG = "LocalDTV";
    /**
     * Only release synchronizes on this lock, while it clears sInstance.
     */
    private static Object dtvLock = new Object();
    /**
     * Read once when the class loads, so changing the property later has no effect on a running
     * process.
     */
    private static final boolean ENABLE_TV_SOURCE = SystemProperties
            .getBoolean("ro.config.tv.source", false);
    /**
     * Volatile, so the unsynchronized first check in getDTVInstance sees either null or a fully
     * built instance.
     */
    private static volatile LocalDTV sInstance = null;
    /**
     * Fetched in both modes, so subScribeEvent, the two-argument unSubScribeEvent and release call
     * it without testing ENABLE_TV_SOURCE.
     */
    private HiDtvMediaPlayer mHiDtvMediaPlayer = null;
    private LocalChannelManager localChannelManager = null;
    private LocalAtvChannelManager localAtvChannelManager = null;
    private LocalPlayerManager localPlayerManager = null;
    private LocalPVRFileManager localPVRFileManager = null;
    private LocalClosedCaptionManager mLocalCCManager = null;
    private LocalNetworkManager mLocalNetworkManager = null;
    private LocalDTVConfig mLocalDTVConfig = null;
    private LocalEPG mLocalEPGMgr = null;
    private LocalBookManager mLocalBookManager = null;
    private LocalCiManager mLocalCiManager = null;
    private LocalHardwareManager mLocalHardwareManager = null;
    private LocalRecorderManager mLocalRecorderManager = null;
    private LocalPVRFilePlayer mLocalPVRFilePlayer = null;
    private LocalOTA mLocalOTAMgr = null;
    private LocalParentalControlManager mLocalPCManager = null;
    private LocalCIPlus mLocalCIPlus = null;
    private LocalDsmcc mLocalDsmcc = null;
    /**
     * The three executors stay null when the source is disabled. Every method that uses them tests
     * ENABLE_TV_SOURCE first.
     */
    private FECommandExecutor mFECommandExecutor = null;
    private CommonCommandExecutor mCommonCommandExecutor = null;
    private CfgCommandExecutor mCfgCommandExecutor = null;
    /**
     * Set by release. Getters that test it stop building managers, so afterwards they return
     * whatever is still cached, which is null for every field release clears.
     */
    private boolean mRelease = false;
    public LocalDTV(String uri) {
        // Returns before the URI is checked, so in disabled mode any uri, null included, is
        // accepted and the executors stay null.
        if (!ENABLE_TV_SOURCE) {
            mHiDtvMediaPlayer = HiDtvMediaPlayer.getInstance();
            return;
        }
        Log.v(TAG, "LocalDTV created by " + uri + ".");
        mHiDtvMediaPlayer = HiDtvMediaPlayer.getInstance();
        mRelease = false;
        mFECommandExecutor = new FECommandExecutor();
        mCommonCommandExecutor = new CommonCommandExecutor();
        mCfgCommandExecutor = new CfgCommandExecutor();
        if(null != uri){
            if (uri.startsWith("dtv-live://")) {
                try {
                    mHiDtvMediaPlayer.setPlugins(uri);
                } catch (IOException e) {
                    throw new IllegalArgumentException("parameter is invalid,library file load failure");
                }
            } else {
                throw new IllegalArgumentException(
                        "parameter is invalid,the string should be start with dtv-live://");
            }
        }else{
            throw new IllegalArgumentException(
                    "parameter is invalid,the string should be start with dtv-live://");
        }
        Log.v(TAG, "+++ mHiDtvMediaPlayer=" + mHiDtvMediaPlayer);
        // initSubObject has an empty body, so no manager is created here; every manager waits for
        // its getter.
        initSubObject();
    }

    /**
     * Double-checked creation: only the call that builds the instance uses uri, and later calls
     * return the existing object whatever uri they pass. If the constructor throws, sInstance
     * stays null, so the next call tries again.
     */
    public static LocalDTV getDTVInstance(String uri) {
        if (null == sInstance) {
            synchronized (LocalDTV.class) {
                if (null == sInstance) {
                    sInstance = new LocalDTV(uri);
                }
            }
        }
        return sInstance;
    }

    /**
     * Unlike most getters, this one and the CIPlus and Dsmcc getters do not test mRelease, so they
     * still create an object after release.
     */
    @Override
    public CiManager getCiManager() {
        if (mLocalCiManager == null) {
            mLocalCiManager = new LocalCiManager();
        }
        return mLocalCiManager;
    }
    
    @Override
    public CIPlus getCIPlus() {
        if (null == mLocalCIPlus) {
            mLocalCIPlus = new LocalCIPlus();
        }
        return mLocalCIPlus;
    }
    
    @Override
    public Dsmcc getDsmcc() {
        if (null == mLocalDsmcc) {
            mLocalDsmcc = new LocalDsmcc();
        }
        return mLocalDsmcc;
    }

    /**
     * Lazy pattern used by the getters below: build only when nothing is cached and release has
     * not run, then return the cached field.
     */
    @Override
    public BookManager getBookManager() {
        if (null == mLocalBookManager && !mRelease) {
            mLocalBookManager = new LocalBookManager();
        }
        return mLocalBookManager;
    }

    @Override
    public ChannelManager getChannelManager() {
        if (null == localChannelManager && !mRelease) {
            localChannelManager = new LocalChannelManager();
        }
        return localChannelManager;
    }

    @Override
    public AtvChannelManager getAtvChannelManager() {
        if (localAtvChannelManager == null && !mRelease) {
            localAtvChannelManager = new LocalAtvChannelManager();
        }
        return localAtvChannelManager;
    }

    /**
     * Logs on every call, even when the cached manager is returned.
     */
    @Override
    public ClosedCaptionManager getCCManager() {
        Log.i(TAG, " ----- getCCManager ----------");
        if (null == mLocalCCManager && !mRelease) {
            mLocalCCManager = new LocalClosedCaptionManager();
        }
        return mLocalCCManager;
    }

    @Override
    public ParentalControlManager getParentalControlManager() {
        if (null == mLocalPCManager && !mRelease) {
            mLocalPCManager = new LocalParentalControlManager();
        }
        return mLocalPCManager;
    }

    @Override
    public DTVConfig getConfig() {
        if (null == mLocalDTVConfig && !mRelease) {
            mLocalDTVConfig = new LocalDTVConfig();
        }
        return mLocalDTVConfig;
    }

    @Override
    public EPG getEPG() {
        if (null == mLocalEPGMgr && !mRelease) {
            mLocalEPGMgr = new LocalEPG();
        }
        return mLocalEPGMgr;
    }

    @Override
    public OTA getOTA() {
        if (null == mLocalOTAMgr && !mRelease) {
            mLocalOTAMgr = new LocalOTA();
        }

        return mLocalOTAMgr;
    }

    /**
     * Gets the config through getConfig, so the hardware manager is built with the same cached
     * config instance that getConfig hands out.
     */
    @Override
    public HardwareManager getHWManager() {
        Log.e(TAG, " == mHiDtvMediaPlayer=" + mHiDtvMediaPlayer);
        if (null == mLocalHardwareManager && !mRelease) {
            mLocalHardwareManager = new LocalHardwareManager(getConfig());
        }
        return mLocalHardwareManager;
    }

    @Override
    public NetworkManager getNetworkManager() {
        if (null == mLocalNetworkManager && !mRelease) {
            mLocalNetworkManager = new LocalNetworkManager();
        }
        return mLocalNetworkManager;
    }

    /**
     * Receives this object, so the player manager is tied to this particular instance rather than
     * to whatever getDTVInstance returns later.
     */
    @Override
    public PlayerManager getPlayerManager() {
        if (null == localPlayerManager && !mRelease) {
            localPlayerManager = new LocalPlayerManager(this);
        }
        return localPlayerManager;
    }

    @Override
    public RecorderManager getRecordManager() {
        if (null == mLocalRecorderManager && !mRelease) {
            mLocalRecorderManager = new LocalRecorderManager();
        }
        return mLocalRecorderManager;
    }

    @Override
    public PVRFilePlayer getPVRFilePlayer() {
        if (null == mLocalPVRFilePlayer && !mRelease) {
            mLocalPVRFilePlayer = new LocalPVRFilePlayer();
        }
        return mLocalPVRFilePlayer;
    }

    @Override
    public PVRFileManager getPVRFileManager() {
        if (null == localPVRFileManager && !mRelease) {
            localPVRFileManager = new LocalPVRFileManager();
        }
        return localPVRFileManager;
    }

    private void initSubObject() {
    }

    /**
     * Disconnects the player first, then sets the flag and drops cached managers. The ATV channel,
     * PVR file manager, parental control, OTA, CI, CIPlus and Dsmcc fields are not cleared here.
     * Clearing sInstance makes the next getDTVInstance build a new object, while callers holding
     * this one keep using it.
     */
    public void release() {
        // Runs in disabled mode too, since there is no ENABLE_TV_SOURCE test in this method.
        mHiDtvMediaPlayer.dtvDisconnect();
        mRelease = true;
        localChannelManager = null;
        localPlayerManager = null;
        mLocalCCManager = null;
        mLocalNetworkManager = null;
        mLocalDTVConfig = null;
        mLocalEPGMgr = null;
        mLocalBookManager = null;
        mLocalHardwareManager = null;
        mLocalRecorderManager = null;
        mLocalPVRFilePlayer = null;
        synchronized (dtvLock) {
            sInstance = null;
        }
    }

    /**
     * Forwarded straight to the player in both modes.
     */
    public void subScribeEvent(int eventType, IDTVListener listener,
                               int flag) {
        mHiDtvMediaPlayer.subScribeEvent(eventType, listener, flag);
    }

    /**
     * Disabled mode returns here. In enabled mode a null listener is passed to the player along
     * with the event type.
     */
    public void unSubScribeEvent(int eventType) {
        if (!ENABLE_TV_SOURCE) {
            return;
        }
        mHiDtvMediaPlayer.unSubScribeEvent(eventType, null);
    }

    public void unSubScribeEvent(int eventType, IDTVListener listener) {
        mHiDtvMediaPlayer.unSubScribeEvent(eventType, listener);
    }

    /**
     * Returns an empty string in disabled mode instead of asking the stack.
     */
    public String getStackVersion() {
        if (!ENABLE_TV_SOURCE) {
            return "";
        }
        return mCommonCommandExecutor.commGetStackVersion();
    }

    /**
     * In disabled mode this and the other int commands return 0 without reaching the stack. In
     * enabled mode they return the executor's result unchanged.
     */
    public int prepareDTV() {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mCommonCommandExecutor.commPrepareDTV();
    }

    public int unPrepareDTV() {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mCommonCommandExecutor.commUnPrepareDTV();
    }

    public int releaseDTVMem() {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mCommonCommandExecutor.commReleaseDTVMem();
    }

    public int resumeDTVMem() {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mCommonCommandExecutor.commResumeDTVMem();
    }

    /**
     * Standby goes to the front-end executor, whereas wakeup below goes to the common executor.
     */
    public int onStandby() {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mFECommandExecutor.commOnStandby();
    }

    public int onWakeup() {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mCommonCommandExecutor.commOnWakeup();
    }

    public int setCountry(String strCountry) {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mCfgCommandExecutor.cfgSetCountry(strCountry);
    }

    /**
     * Disabled mode returns an empty string, like getSysLang.
     */
    public String getCountry() {
        if (!ENABLE_TV_SOURCE) {
            return "";
        }
        return mCfgCommandExecutor.cfgGetCountry();
    }

    public String getSysLang() {
        if (!ENABLE_TV_SOURCE) {
            return "";
        }
        return mCfgCommandExecutor.cfgGetLang();
    }

    public int setSysLang(String strLang) {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mCfgCommandExecutor.cfgSetLang(strLang);
    }

    public int setScreenBlueEnable(boolean flag) {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mCfgCommandExecutor.cfgSetScreenBlueEnable(flag);
    }

    /**
     * Disabled mode reports true rather than false.
     */
    public boolean getScreenBlueEnable() {
        if (!ENABLE_TV_SOURCE) {
            return true;
        }
        return mCfgCommandExecutor.cfgGetScreenBlueEnable();
    }

    public int setAreaCode(int areaCode) {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mCfgCommandExecutor.cfgSetAreaCode(areaCode);
    }

    public int getAreaCode() {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mCfgCommandExecutor.cfgGetAreaCode();
    }

    /**
     * Maps the enum to the stack's integer: ATSC_STANDARD becomes 1, and anything else, including
     * DVB_STANDARD or null, becomes 0.
     */
    public int setDtvSystem(EnDtvSystem type) {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        int nType = 0;
        if (type == EnDtvSystem.ATSC_STANDARD) {
            nType = 1;
        }

        return mCommonCommandExecutor.commSetDtvSystem(nType);
    }

    /**
     * Inverse of the mapping in setDtvSystem: only 1 gives ATSC_STANDARD, so 0 or any unexpected
     * code gives DVB_STANDARD. Disabled mode always reports DVB_STANDARD.
     */
    public EnDtvSystem getDtvSystem() {
        if (!ENABLE_TV_SOURCE) {
            return EnDtvSystem.DVB_STANDARD;
        }
        if (mCommonCommandExecutor.commGetDtvSystem() == 1) {
            return EnDtvSystem.ATSC_STANDARD;
        } else {
            return EnDtvSystem.DVB_STANDARD;
        }
    }

    /**
     * In enabled mode, injection goes to the player directly rather than through an executor;
     * disabled mode returns 0.
     */
    @Override
    public int startInject(String mediaPath) {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mHiDtvMediaPlayer.startInject(mediaPath);
    }

    @Override
    public int stopInject() {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mHiDtvMediaPlayer.stopInject();
    }

    /**
     * Like injection, front-end fake mode is handled by the player, and disabled mode returns 0.
     */
    @Override
    public int setFeFakeMode(boolean flag) {
        if (!ENABLE_TV_SOURCE) {
            return 0;
        }
        return mHiDtvMediaPlayer.setFeFakeMode(flag);
    }
}
