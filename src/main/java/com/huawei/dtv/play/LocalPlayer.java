package com.huawei.dtv.play;

import android.graphics.Rect;
import android.os.SystemProperties;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.play.AdControl;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnPlayStatus;
import com.selnelor.dtv.play.EnStopType;
import com.selnelor.dtv.play.EnTrickMode;
import com.selnelor.dtv.play.EnZOrder;
import com.selnelor.dtv.play.Ginga;
import com.selnelor.dtv.play.Player;
import com.selnelor.dtv.play.TeletextControl;
import com.selnelor.dtv.play.TimeShiftInfo;
import com.selnelor.dtv.record.PVREncryption;
import com.huawei.dtv.HiDtvMediaPlayer;
import com.huawei.dtv.LocalDTV;
import com.huawei.dtv.channel.AtvChannelNode;
import com.huawei.dtv.channel.ChannelNode;
import com.huawei.dtv.channel.LocalAnalogChannel;
import com.huawei.dtv.channel.LocalChannel;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;
import com.huawei.dtv.commandexecutor.AVCommandExecutor;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.huawei.dtv.commandexecutor.SubtCommandExecutor;
import com.huawei.dtv.hardware.LocalTuner;

import java.util.List;

/**
 * 
 * This class fro processing basic functions of local player.
 * 
 */
public class LocalPlayer extends Player {
    private static final String TAG = "LocalPlayer";

    
    /**
     * Number of per-source history slots. getValue maps a network type value to an index in this
     * range.
     */
    private static final int SOURCE_NUM = 10;
    private static final int MAX_WIDTH = 1920;
    private static final int MAX_HEIGHT = 1080;
    private HiDtvMediaPlayer mDtvMediaPlayer = null;
    private NetworkManager mNetworkManager = null;
    private LocalTeletextControl mLocalDigtalTtxControl = null;
    private LocalTeletextControl mLocalAnalogTtxControl = null;
    private LocalTimeShift mLocalTimeShiftInfo = null;
    private int mPlayerID = -1;
    private final Channel[] mSourceCurList = new Channel[SOURCE_NUM];
    /**
     * Previous channel per source, of any service type. It is filled on the first channel switch
     * for that source.
     */
    private final Channel[] mSourcePrevTVChannel = new Channel[SOURCE_NUM];
    private Channel mCurChannel = null;
    /**
     * Last TV channel left on any source. It is set only when a previous channel already existed
     * for that source.
     */
    private Channel mPrevTVChannel = null;
    private Channel mPrevRadioChannel = null;
    private Channel mPrevChannel = null;
    private LocalTuner mLocalTuner = null;
    private final int mTunerID = 0;
    private final LocalDTV mlocalDtv;
    private LocalAdControl mLocalAdControl = null;
    
    /**
     * Freeze state as last requested through freezeVideo on a digital network. Analog state is
     * never kept here.
     */
    private boolean mbVideoFreezed = false;
    
    private LocalGinga mLocalGinga = null;
    private PVREncryption mPvrEncryption = null;
    
    private SubtCommandExecutor mSubtCommandExecutor = null;
    private FECommandExecutor mFECommandExecutor = null;
    private PVRCommandExecutor mPVRCommandExecutor = null;
    private CommonCommandExecutor mCommonCommandExecutor = null;
    private PMCommandExecutor mPMCommandExecutor = null;
    private AVCommandExecutor mAVCommandExecutor = null;
    private ATVCommandExecutor mATVCommandExecutor = null;

    /**
     * This is Constructor of LocalPlayer.
     * 
     * @param dtv ,the local DTV
     * @param playerID ,the ID of player
     */
    public LocalPlayer(LocalDTV dtv, int playerID) {
        Log.v(TAG, "public LocalPlayer(LocalDTV localDTV,playerID = " + playerID + ")");

        mDtvMediaPlayer = HiDtvMediaPlayer.getInstance();
        this.mlocalDtv = dtv;
        // With a null dtv, mNetworkManager stays null. isAtvNetWork then reports digital, but the
        // channel history and getPreviousChannel(ALL) still need the manager.
        if (null != mlocalDtv) {
            mNetworkManager = mlocalDtv.getNetworkManager();
        }
        mLocalDigtalTtxControl = new LocalTeletextControl(1);
        mLocalAnalogTtxControl = new LocalTeletextControl(2);
        mLocalTimeShiftInfo = new LocalTimeShift(playerID);
        mLocalAdControl = new LocalAdControl(playerID);
        mLocalGinga = new LocalGinga();
        mPlayerID = playerID;
        
        mFECommandExecutor = new FECommandExecutor();
        mSubtCommandExecutor = new SubtCommandExecutor();
        mPVRCommandExecutor = new PVRCommandExecutor();
        mCommonCommandExecutor = new CommonCommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
        mAVCommandExecutor = new AVCommandExecutor();
        mATVCommandExecutor = new ATVCommandExecutor();

        // Every source slot starts empty, so the first changeChannel for each source takes the
        // first branch of saveChannelDispose.
        for (int i = 0; i < mSourceCurList.length; i++) {
            mSourceCurList[i] = null;
            mSourcePrevTVChannel[i] = null;
        }
    }

    /**
     * This function used to change channel.
     * 
     * @param channel , the channel info that need be changed.
     * @return ERROR=-1; SUCCESS=0
     */
    @Override
    public int changeChannel(Channel channel) {
        int retCode;
        if (null == channel) {
            Log.v(TAG, "changeChannel: input channel is null");
            return -1;
        }
        int channelID = channel.getChannelID();
        if (channelID < 0) {
            Log.v(TAG, "changeChannel:channel ID is invalid,channelID = " + channelID);
            return -1;
        }

        // History is updated before the play command and regardless of its result. A failed switch
        // still moves the old current channel into the previous slot.
        saveChannelDispose(channel);

        // The executor is chosen from the channel's own network type, while most other methods use
        // the current network type through isAtvNetWork. The two can differ.
        if ((channel.getNetworkType() == EnNetworkType.RF)
                || (channel.getNetworkType() == EnNetworkType.J83B)) {
            retCode = mATVCommandExecutor.atvPlayById(mPlayerID, channelID);
        } else {
            retCode = mAVCommandExecutor.avPlayById(mPlayerID, channelID);
        }
        return retCode;
    }

    /**
     * This function used to get clip rectangle.
     * 
     * @return the clipped rectange
     */
    @Override
    public Rect getClipRect() {
        if (isAtvNetWork()) {
            return null;
        }

        return mAVCommandExecutor.avGetClipRect(mPlayerID);
    }

    /**
     * This function used to get current audio.
     * 
     * @return current audio component,null for failed
     */
    @Override
    public List<AudioComponent> getCurrentAudioComponents() {
        if (isAtvNetWork()) {
            return null;
        }

        return mAVCommandExecutor.avGetAudioList(mPlayerID);
    }
    
    /**
     * select an audio the used by this current source.
     * 
     * @return audio component,return null if failed.
     */
    @Override
    public AudioComponent getCurrentAudio() {
        if (isAtvNetWork()) {
            return null;
        }
        return mAVCommandExecutor.avGetCurrentAudio(mPlayerID);
    }

    /**
     * This function used to get the current channel.
     * 
     * @return the current channel, return null if failed
     */
    @Override
    public Channel getCurrentChannel() {
        if (isAtvNetWork()) {
            // The analog path asks for the current program without a player ID, so its result does
            // not depend on mPlayerID.
            int progId = mATVCommandExecutor.atvGetCurrentProgId();
            AtvChannelNode atvChannelNode = mATVCommandExecutor.atvGetProgInfo(progId);
            if (null != atvChannelNode) {
                return new LocalAnalogChannel(atvChannelNode);
            }

            return null;
        }
        // get current channel id
        int channelID = mAVCommandExecutor.avGetCurChannelID(mPlayerID);
        // get current channel info by channel id
        ChannelNode channelNode = mPMCommandExecutor.getChannelByID(channelID);
        if (null != channelNode) {
            return new LocalChannel(channelNode);
        }
        return null;
    }

    /**
     * This function used to get the replace channel.
     * 
     * @return the replace channel, return null if failed
     */
    @Override
    public Channel getReplaceChannel() {
        if (isAtvNetWork()) {
            return null;
        }

        // get the replace channel id that current channel.
        int replaceChannelID = mPMCommandExecutor.getReplaceChannelID();

        // get the replace channel info.
        ChannelNode channelNode = mPMCommandExecutor.getChannelByID(replaceChannelID);

        if (null != channelNode) {
            return new LocalChannel(channelNode);
        }
        return null;
    }

    /**
     * select an subtitle the used by this current source.
     * 
     * @return subtitle component,return null if not available.
     */
    @Override
    public SubtitleComponent getCurrentSubtitle() {
        if (isAtvNetWork()) {
            return null;
        }

        return mSubtCommandExecutor.subtGetCurrentSubtitle(mPlayerID);
    }

    /**
     * This function used to get clip status.
     * 
     * @return true for support,false for not support.
     */
    @Override
    public boolean getSupportStatus() {
        return mAVCommandExecutor.avGetSupportStatus(mPlayerID);
    }

    /**
     * This function used to get mute status.
     * 
     * @return true for mute, false for unmute
     */
    @Override
    public boolean getMuteStatus() {
        return mAVCommandExecutor.avGetMuteStatus(mPlayerID);
    }

    /**
     * This function used to get the previous channel.
     * 
     * @param enRadioTV, the Radio or TV,or All channel
     * @return the previous channel, null for failed
     */
    @Override
    public Channel getPreviousChannel(EnTVRadioFilter enRadioTV) {
        if (enRadioTV == EnTVRadioFilter.RADIO) {
            return mPrevRadioChannel;
        } else if (enRadioTV == EnTVRadioFilter.TV) {
            return mPrevTVChannel;

        } else if (enRadioTV == EnTVRadioFilter.ALL) {
            // ALL returns the per-source previous entry for the current network, which may be a
            // radio or a TV channel. It throws if mNetworkManager is null. Any other filter value,
            // including null, gives null.
            return mSourcePrevTVChannel[getValue(mNetworkManager.getCurrentNetworkType().getValue())];
        }
        return null;
    }

    /**
     * This function used to get current play status.
     * 
     * @return Pluing,Stoped,Pause,Paused,NONE or playing status
     */
    @Override
    public EnPlayStatus getStatus() {
        if (isAtvNetWork()) {
            return null;
        }

        return mAVCommandExecutor.avGetPlayStatus(mPlayerID);
    }

    /**
     * This function used to get teletext.
     * 
     * @return teletext control, null for failed
     */
    @Override
    public TeletextControl getTeletextControl() {
        // Analog and digital networks each have their own teletext control built in the
        // constructor. A change of network type changes which object is returned.
        if (isAtvNetWork()) {
            return mLocalAnalogTtxControl;
        }
        return mLocalDigtalTtxControl;
    }

    /**
     * This function used to get the current timeshift info.
     * 
     * @return timeshift info, null for failed
     */
    @Override
    public TimeShiftInfo getTimeShiftInfo() {
        return mLocalTimeShiftInfo;
    }

    /**
     * This function used to get the current trick mode.
     * 
     * @return the current trick mode, null for failed
     */
    @Override
    public EnTrickMode getTrickMode() {
        if (isAtvNetWork()) {
            return null;
        }

        return mPVRCommandExecutor.pvrTimeShiftGetCurrentTrickMode(mPlayerID);
    }

    /**
     * This function used to get tuner.
     * 
     * @return the tuner, null for failed
     */
    @Override
    public Tuner getTuner() {
        if (isAtvNetWork()) {
            return null;
        }

        // Created lazily on the first digital call and reused afterwards. It always uses tuner 0,
        // whatever the player ID. Analog networks get null and never create it.
        if (null == mLocalTuner) {
            mLocalTuner = new LocalTuner(mTunerID);
        }

        return mLocalTuner;
    }

    /**
     * This function used to get window rectangle.
     * 
     * @return the rectangle for window
     */
    @Override
    public Rect getWindowRect() {
        return mAVCommandExecutor.avGetWindowRect(mPlayerID);
    }

    /**
     * This function used to know if there was visible subtitle or not.
     * 
     * @return false for invisible, true for visible
     */
    @Override
    public boolean isSubtitleVisible() {
        if (isAtvNetWork()) {
            return false;
        }

        return mSubtCommandExecutor.subtIsVisible(mPlayerID);
    }

    /**
     * This function used to pause subtitle.
     * 
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int pauseSubtitle() {
        if (isAtvNetWork()) {
            return -2;
        }

        return mSubtCommandExecutor.subtPause(mPlayerID);
    }

    /**
     * This function used to resume subtitle.
     * 
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int resumeSubtitle() {
        if (isAtvNetWork()) {
            return -2;
        }

        return mSubtCommandExecutor.subtResume(mPlayerID);
    }
    
    /**
     * This function used to set  HOH is available .
     * 
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int setSubtitleHiAvailable(boolean available){
    	if (isAtvNetWork()) {
            return -2;
        }
    	
    	return mSubtCommandExecutor.subtSetHohAvailable(mPlayerID, available);
    }

    /**
     * This function used to set  HOH open or close .
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int setSubtitleHiStatus(boolean status) {
        if (isAtvNetWork()) {
            return -2;
        }
        return mSubtCommandExecutor.subtSetHohStatus(mPlayerID, status);
        
    }
    
    /**
     * This function used to get  HOH open or close .
     * @return true current HOH is open, false current HOH is close.
     */
    @Override
    public boolean getSubtitleHiStatus() {
        if (isAtvNetWork()) {
            return false;
        }
        return mSubtCommandExecutor.subtGetHohStatus(mPlayerID);
    }
    
    /**
     * This function used to set First Second language of subtitle
     * 
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int SetSubtitleLanguage(String firstLang,String secondLang){
    	// The null check comes first, so null languages give -1 even on an analog network, where
    	// non-null ones give -2.
    	if ((null == firstLang)||(null == secondLang)) {
            return -1;
        }
    	
        if (isAtvNetWork()) {
            return -2;
        }
        
        return mSubtCommandExecutor.subtSetLanguage(firstLang,secondLang);
    	
    }
    
    @Override
    public List<String> getSubtFirSecLang() {
        return mSubtCommandExecutor.subtGetLanguage();
    }

    /**
     * This function used to pause playing.
     * 
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int pause() {
        if (isAtvNetWork()) {
            return -2;
        }

        return mPVRCommandExecutor.pvrTimeShiftPause(mPlayerID);
    }

    /**
     * This function used to play the timeshift.
     * 
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int play() {
        if (isAtvNetWork()) {
            return -2;
        }

        // Timeshift playback needs the object stored by setTimeShiftEncryption. Without it the
        // call returns -1 before reaching the PVR executor.
        if (null == mPvrEncryption) {
            Log.v(TAG, "timeshift play failed, not set TimeShift encrytion!");
            return -1;
        }
        return mPVRCommandExecutor.pvrTimeShiftPlay(mPlayerID, mPvrEncryption);
    }

    /**
     * This function used to release resource.
     * 
     * @param resID ,the resource id
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int releaseResource(int resID) {
        if (isAtvNetWork()) {
            return -2;
        }

        // stop search channel when release the resource
        if (1 == resID) {
            // For resource 1, a running channel search is stopped and pmRecover is called before
            // the play resource is released. Other IDs skip both steps.
            mFECommandExecutor.feStopSearch(true);
            mPMCommandExecutor.pmRecover();
        }

        return mAVCommandExecutor.avReleasePlayResource(mPlayerID, resID);
    }

    /**
     * This function used to resume resource.
     * 
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int resumeResource() {
        if (isAtvNetWork()) {
            return -2;
        }

        return mAVCommandExecutor.avResumePlayResource(mPlayerID);
    }

    /**
     * This function used to play timeshift use a specified time.
     * 
     * @param millisecond, the seconds that play at the time.
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int seek(long millisecond) {
        if (isAtvNetWork()) {
            return -2;
        }

        // Negative positions are rejected. Zero is accepted.
        if (0 > millisecond) {
            return -1;
        }
        return mPVRCommandExecutor.pvrTimeShiftSeekPlay(mPlayerID, millisecond);
    }

    /**
     * This function used to select an audio component.
     * 
     * @param audio , the audio component will be use
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int selectAudio(AudioComponent audio) {
        if (isAtvNetWork()) {
            return -2;
        }

        // The analog check runs first, so a null audio component gives -2 rather than -1 on an
        // analog network.
        if (null == audio) {
            Log.v(TAG, "selectAudio: audio component is null");
            return -1;
        }

        return mAVCommandExecutor.avSelectAudio(mPlayerID, audio);
    }

    /**
     * This function used to select an subtitle component.
     * 
     * @param subtitle , the subtitle component will be use
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int selectSubtitle(SubtitleComponent subtitle) {
        if (isAtvNetWork()) {
            return -2;
        }

        // As in selectAudio, an analog network gives -2 even when subtitle is null.
        if (null != subtitle) {
            return mSubtCommandExecutor.subtSelectSubtitle(mPlayerID, subtitle);
        }
        Log.v(TAG, "selectSubtitle: subtitle component is null");
        return -1;
    }

    /**
     * This function used to set the clip rectangle
     * 
     * @param rect, the clip rectangle
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int setClipRect(Rect rect) {
        if (isAtvNetWork()) {
            return -2;
        }

        if (isRectVaild(rect)) {
            return mAVCommandExecutor.avSetClipRect(mPlayerID, rect);
        }
        Log.v(TAG, "setClip:parameter is invalid.");
        return -1;
    }

    /**
     * This function used to set mute of not.
     * 
     * @param isMute ,the mute status.
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int setMute(boolean isMute) {
        return mAVCommandExecutor.avSetMuteStatus(mPlayerID, isMute);
    }

    /**
     * This function used to set the surface.
     * 
     * @param holder the surface will be set
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int setSurface(SurfaceHolder holder) {
        // A null holder is not an error here. A null surface with zero size is passed on so that a
        // surface is created inside, as the log states.
        if (null == holder) {
            Log.v(TAG, "setSurface:surfaceHolder is null! Create surface inside.");
            return mCommonCommandExecutor.commSetSurface(null, 0, 0);
        }

        Surface surface = holder.getSurface();
        Rect frame = holder.getSurfaceFrame();

        // The frame is checked before the surface's validity, so a null frame is reported first.
        // Both failures return -1.
        if (null == frame) {
            Log.v(TAG, "frame is invalid");
            return -1;
        }

        float width = frame.width();
        float height = frame.height();
        Log.v(TAG, "setSurface holder=" + holder + "  surface=" + holder.getSurface() + "  width="
                + (int)width + "  height=" + (int)height);
        if (!surface.isValid()) {
            Log.v(TAG, "surface is invalid,ignore it.");
            return -1;
        }

        Log.v(TAG, "setSurface end");
        return mCommonCommandExecutor.commSetSurface(surface, (int) width, (int) height);
    }

    /**
     * This function used to set the surface.
     * 
     * @param surface ,the surface need to be set
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int setSurface(Surface surface) {
        if (null == surface) {
            Log.v(TAG, "setSurface:Surface is null! Create surface inside.");
            return mCommonCommandExecutor.commSetSurface(null, 0, 0);
        }
        Log.v(TAG, " surface=" + surface);
        if (!surface.isValid()) {
            Log.v(TAG, "surface is invalid,ignore it.");
            return -1;
        }

        Log.v(TAG, "setSurface end");

        // The real size of the surface is ignored. The native side gets 1280x720 only when the
        // property reads exactly "true", and 1920x1080 otherwise.
        if ("true".equals(SystemProperties.get("persist.display.720p"))) {
            return mCommonCommandExecutor.commSetSurface(surface, 1280, 720);
        } else {
            return mCommonCommandExecutor.commSetSurface(surface, 1920, 1080);
        }
    }
    @Override
    public int setDisplay(Surface surface) {
        Log.v(TAG, "setDisplay");
        // A null or invalid surface gives -1 without reaching the executor.
        if ((surface == null) || (!surface.isValid())) {
            return -1;
        }
        return mCommonCommandExecutor.commsetDisplay(surface);
    }
    
    @Override
    public int clearDisplay(Surface surface) {
        Log.v(TAG, "clearDisplay");
        // Same precondition as setDisplay: a null or invalid surface gives -1.
        if ((surface == null) || (!surface.isValid())) {
            return -1;
        }
        return mCommonCommandExecutor.commClearDisplay(surface);
    }
    /**
     * This function used to set the window rectangle for play.
     * 
     * @param screenSize , the window rectangle for play
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int setWindowRect(Rect screenSize) {
        if (null == screenSize) {
            Log.v(TAG, "setWindowRect:rect is null.");
            return -1;
        }

        // Unlike setClipRect, no MAX_WIDTH or MAX_HEIGHT limit applies here. Only a non-negative
        // origin and a positive size are required.
        if ((screenSize.left >= 0) && (screenSize.top >= 0) && (screenSize.width() > 0)
                && (screenSize.height() > 0)) {
            return mAVCommandExecutor.avSetWindowRect(mPlayerID, screenSize);
        }
        Log.v(TAG, "setWindowRect:screen size param is invalid");
        return -1;
    }

    /**
     * This function used to set Z-Order about subtitile,               	
     * 
     * @param enOrder  ,the Z-Order value
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int setZOrder(EnZOrder enOrder) {
        if (isAtvNetWork()) {
            return -2;
        }

        // INVALIDTYPE is refused like null, with -1.
        if ((null == enOrder) || (enOrder == EnZOrder.INVALIDTYPE)) {
            Log.v(TAG, "setZOrder: enOrder parameter is invalid.");
            return -1;
        }
        return mDtvMediaPlayer.setLayerOrder(mPlayerID, enOrder);
    }

    /**
     * This function used to set show or hide the subtitle.
     * 
     * @param isVisible ,the subtitle status.
     * @return ERROR=-1; SUCCESS=0,FAILED_UNSUPPORTED=-2
     */
    @Override
    public int showSubtitle(boolean isVisible) {
        if (isAtvNetWork()) {
            return -2;
        }

        return mSubtCommandExecutor.subtShow(mPlayerID, isVisible);
    }

    /**
     * This function used to set the show or hide of the video.
     * 
     * @param isVisible ,the video status.
     * @return ERROR=-1; SUCCESS=0,FAILED_UNSUPPORTED=-2
     */
    @Override
    public int showVideo(boolean isVisible) {
        if (isAtvNetWork()) {
            return -2;
        }

        return mAVCommandExecutor.avShowVideo(mPlayerID, isVisible);
    }

    /**
     * This function used to set the freeze of the video or not.
     * 
     * @param isFreezed ,the video status.
     * @return ERROR=-1; SUCCESS=0,FAILED_UNSUPPORTED=-2
     */
    @Override
    public int freezeVideo(boolean isFreezed) {
        // On analog networks the request goes straight to the ATV executor, and the cached digital
        // flag is left unchanged.
        if (isAtvNetWork()) {
            return mATVCommandExecutor.atvEnableFreeze(isFreezed);
        }
        
        // The flag is stored before the command runs and is kept even if the command fails.
        // isVideoFreezed therefore reports the requested state, not a confirmed one.
        mbVideoFreezed = isFreezed;
        
        return mAVCommandExecutor.avFreezeVideo(mPlayerID, isFreezed);
    }

    /**
     * This function used to get the freeze of the video or not.
     * 
     * @return The video main window status.
     */
    @Override
    public boolean isVideoFreezed() { 
        // Analog state is read back from the ATV executor. Digital state is the flag cached by
        // freezeVideo, which stays false until freezeVideo has been called.
        if (isAtvNetWork()) {
            return mATVCommandExecutor.atvIsFreezeEnable();
        }
        
        return mbVideoFreezed;
    }
    /**
     * This function used to take a snapshot and storage to the specified file.
     * 
     * @param filePathName the pathname of the file
     * @return ERROR=-1; SUCCESS=0, FAILED_UNSUPPORTED=-2
     */
    @Override
    public int snapshot(String filePathName) {
        if (isAtvNetWork()) {
            return -2;
        }

        // A null path gives -1. Any non-null path, including an empty one, is passed on unchecked.
        if (null != filePathName)
        {
            return mDtvMediaPlayer.catchSnapshot(mPlayerID, filePathName);
        }
        Log.v(TAG, "snapshot : parameter is invalid,path is null.");
        return -1;
    }

    /**
     * This function used to stop the current play.
     * 
     * @param enStopType ,the parameter for stop.
     * @return ERROR=-1; SUCCESS=0,FAILED_UNSUPPORTED=-2
     */
    @Override
    public int stop(EnStopType enStopType) {
        if (isAtvNetWork()) {
            return -2;
        }

        if (null != enStopType) {
            // The stop type is sent as its ordinal, so reordering the constants of EnStopType
            // changes the value passed on.
            return mAVCommandExecutor.avStopLivePlay(mPlayerID, enStopType.ordinal());
        }
        Log.v(TAG, "stop:StopType parameter is invalid,enStopType is null.");
        return -1;
    }

    /**
     * This function used to start TimeShift.
     * 
     * @return ERROR=-1; SUCCESS=0,FAILED_UNSUPPORTED=-2
     */
    @Override
    public int startTimeShift() {
        if (isAtvNetWork()) {
            return -2;
        }

        // configuration item
        int iLength = mlocalDtv.getConfig().getInt("u64TimeShiftDuration", 900);
        // mlocalDtv must be non-null for these reads, although the constructor accepts null. The
        // duration falls back to 900 and the file size to 0 when the keys are absent. Both are
        // read even when the encryption check below then fails.
        int iSize = mlocalDtv.getConfig().getInt("u64TimeShiftFileSize", 0);
        // Timeshift cannot start until setTimeShiftEncryption has stored an object. play() follows
        // the same rule.
        if (null == mPvrEncryption) {
            Log.v(TAG, "startTimeShift:not set TimeShift encrytion!");
            return -1;
        }
        return mPVRCommandExecutor.pvrTimeShiftStart(mPlayerID, iLength, iSize, mPvrEncryption);
    }

    /**
     * This function used to stop TimeShift.
     * 
     * @return ERROR=-1; SUCCESS=0,FAILED_UNSUPPORTED=-2
     */
    @Override
    public int stopTimeShift() {
        if (isAtvNetWork()) {
            return -2;
        }

        return mPVRCommandExecutor.pvrTimeShiftStop(mPlayerID);
    }

    /**
     * This function used to set the trick play mode .
     * 
     * @param enTrickMode ,the trick mode.
     * @return ERROR=-1; SUCCESS=0,FAILED_UNSUPPORTED=-2
     */
    @Override
    public int trickPlay(EnTrickMode enTrickMode) {
        if (isAtvNetWork()) {
            return -2;
        }

        // INVALID_TRICK_MODE is refused like null, with -1.
        if ((null == enTrickMode) || (enTrickMode == EnTrickMode.INVALID_TRICK_MODE)) {
            Log.v(TAG, "trickPlay:EnTrickMode parameter is invalid.");
            return -1;
        }

        return mPVRCommandExecutor.pvrTimeShiftTrickPlay(mPlayerID, enTrickMode);
    }

    /**
     * This function used to set the audio track mode.
     * 
     * @param enTrackMode ,the audio track mode.
     * @return ERROR=-1; SUCCESS=0,FAILED_UNSUPPORTED=-2
     */
    @Override
    public int setAudioTrackMode(EnAudioTrackMode enTrackMode) {
        if (isAtvNetWork()) {
            return  -2;
        }

        if ((null == enTrackMode) || (EnAudioTrackMode.AUDIO_TRACK_BUTT == enTrackMode)) {
            Log.v(TAG, "setAudioTrackMode:enTrackMode parameter is invalid");
            return -1;
        }

        return mAVCommandExecutor.avSetTrackMode(mPlayerID, enTrackMode);
    }

    @Override
    public int SetAudioLanguage(String firstLang,String secondLang){
    	// Same order as SetSubtitleLanguage: null gives -1 before the analog check can give -2.
    	if ((null == firstLang)||(null == secondLang)) {
            return -1;
        }
    	
        if (isAtvNetWork()) {
            return -2;
        }
        
        return mAVCommandExecutor.avSetAudioLanguage(firstLang,secondLang);
    	
    }
    
    @Override
    public List<String> getAudioFirSecLang(){
    	return mAVCommandExecutor.avGetAudioLanguage();
    }
    
    /**
     * This function used to get the audio track mode.
     * 
     * @return EnAudioTrackMode
     */
    @Override
    public EnAudioTrackMode getAudioTrackMode() {
        if (isAtvNetWork()) {
            // On analog networks this returns AUDIO_TRACK_BUTT, the same value setAudioTrackMode
            // treats as invalid.
            return EnAudioTrackMode.AUDIO_TRACK_BUTT;
        }
        return mAVCommandExecutor.avGetTrackMode(mPlayerID);
    }

    /**
     * This function used to set the stop mode for switch or play method.
     * 
     * @param enStopMode ,the enum stop mode
     * @return ERROR=-1; SUCCESS=0,FAILED_UNSUPPORTED=-2
     */
    @Override
    public int setStopMode(EnStopType enStopMode) {

        // Null is rejected before the network check, so it gives -1 on analog networks too. Unlike
        // most setters here, analog networks are served through the ATV executor.
        if (null != enStopMode) {
            if (isAtvNetWork()) {
                return mATVCommandExecutor.atvSetStopMode(mPlayerID, enStopMode);
            }
            return mAVCommandExecutor.avSetStopMode(mPlayerID, enStopMode);
        }
        Log.v(TAG, "setStopMode:enStopMode parameter is invalid");
        return -1;
    }

    /**
     * This function used to get the stop mode for switch or play method.
     * 
     * @return enum stop mode
     */
    @Override
    public EnStopType getStopMode() {
        // Mirrors setStopMode, with analog and digital each reading from their own executor.
        if (isAtvNetWork()) {
            return mATVCommandExecutor.atvGetStopMode(mPlayerID);
        }
        return mAVCommandExecutor.avGetStopMode(mPlayerID);
    }

    /**
     * This function used to the video resolution height
     * 
     * @return -1 for failed, others for the resolution height.
     */
    @Override
    public int getVideoResolutionHeight() {
        return mAVCommandExecutor.avGetVideoResolutionHeight(mPlayerID);
    }

    /**
     * This function used to the video resolution width
     * 
     * @return -1 for failed, others for the resolution width.
     */
    @Override
    public int getVideoResolutionWidth() {
        return mAVCommandExecutor.avGetVideoResolutionWidth(mPlayerID);
    }

    /**
     * This function used to the video FPS
     * 
     * @return -1 for failed, 0 for unknown,others for the FPS.
     */
    @Override
    public int getFPS() {
        return mAVCommandExecutor.avGetFPS(mPlayerID);
    }

    /**
     * This function used to stop the audio output.
     * 
     * @return ERROR=-1; SUCCESS=0
     */
    @Override
    public int stopAudioStreamOutput() {
        return mAVCommandExecutor.avStopAudioStreamOutput(mPlayerID);
    }

    /**
     * This function used to start the audio output.
     * 
     * @return ERROR=-1; SUCCESS=0
     */
    @Override
    public int startAudioStreamOutput() {
        return mAVCommandExecutor.avStartAudioStreamOutput(mPlayerID);
    }

    /**
     * This function used to set the volume for audio output.
     * 
     * @param iVolume the volume value
     * @return ERROR=-1; SUCCESS=0
     */
    @Override
    public int setVolume(int iVolume) {
        return mAVCommandExecutor.avSetVolume(iVolume);
    }

    /**
     * This function used to get the volume for audio output.
     * 
     * @return iVolume, -1 means error
     */
    @Override
    public int getVolume() {
        return mAVCommandExecutor.avGetVolume();
    }

    /**
     * This function used to get the player Id.
     * 
     * @return playerID, -1 means error
     */
    public int getPlayerID() {
        Log.v(TAG, "getPlayerID(playerID = " + mPlayerID + ")");
        return mPlayerID;
    }

    /**
     * This function used to check the rect param.
     * 
     * @param rect , the rect info
     * @return TRUE for valid,FALSE for failed
     */
    private boolean isRectVaild(Rect rect) {
        // The rect must lie fully inside a 1920x1080 frame. For example, left 1800 with width 200
        // reaches 2000 and is rejected. Zero or negative width or height is rejected too.
        if ((rect == null) || (rect.left < 0) || (rect.top < 0) || (rect.width() <= 0)
                || (rect.height() <= 0) || (rect.left + rect.width() > MAX_WIDTH)
                || (rect.top + rect.height() > MAX_HEIGHT)) {
            return false;
        }
        return true;
    }

    /**
     * This function used to get the the value n, if the param is 2^n.
     * 
     * @param values , the input value
     * @return n, if vlues==2^n.
     */
    public static int getValue(int values) {
        int value = 0;
        // Base-2 logarithm, truncated toward zero by the cast. 8 gives 3, and 12 also gives 3
        // because it lies between 2^3 and 2^4. An input of 0 gives negative infinity, which casts
        // to Integer.MIN_VALUE. A negative input gives NaN, which casts to 0.
        value = (int)(Math.log(values) / Math.log(2));
        // Only slots 0 to SOURCE_NUM - 1 exist, so 1024 (giving 10) and anything larger falls back
        // to 0, as do zero and negative inputs. Slot 0 is therefore shared by a value of 1 and
        // every out-of-range input.
        if ((value >= 0) && (value < SOURCE_NUM)) {
            return value;
        }
        return 0;
    }

    /**
     * Records the channel as current for the active network type and keeps the
     * previous channel per source, as well as the last TV and radio channel.
     */
    private void saveChannelDispose(Channel channel) {
        // Requires mNetworkManager to be set. It stays null when the player was built with a null
        // LocalDTV, and this line then throws. The slot is chosen from the current network type,
        // not from the channel's own type.
        int tempValue = getValue(mNetworkManager.getCurrentNetworkType().getValue());
        // The first switch on a source has no earlier channel, so the new channel itself becomes
        // that source's previous channel. mPrevTVChannel and mPrevRadioChannel are left unchanged
        // in that case.
        if (mSourcePrevTVChannel[tempValue] == null) {
            mSourcePrevTVChannel[tempValue] = channel;
        } else {
            mSourcePrevTVChannel[tempValue] = mSourceCurList[tempValue];
            EnServiceType prevType = mSourcePrevTVChannel[tempValue].getServiceType();
            Log.v(TAG, "saveChannelDispose(prevChannel.getServiceType() = " + prevType
                    + ")");
            // The TV and radio histories are shared by all sources, so the last TV channel may
            // belong to a different source than the current one. A service type in neither set
            // updates only the per-source entry.
            if (EnServiceType.getTVServiceTypes().contains(prevType)) {
                mPrevTVChannel = mSourcePrevTVChannel[tempValue];
            }
            if (EnServiceType.getRadioServiceTypes().contains(prevType)) {
                mPrevRadioChannel = mSourcePrevTVChannel[tempValue];
            }
        }
        // Must run after the previous entry has been taken from this slot. Doing it first would
        // make previous and current the same channel.
        mSourceCurList[tempValue] = channel;
    }

    /**
     * This function used to get the stream type from DolbyInfo.
     * 
     * @return the stream type, -1 means error.
     */
    @Override
    public int getDolbyInfoStreamType() {
        return mAVCommandExecutor.avGetDolbyInfoStreamType(mPlayerID);
    }

    /**
     * This function used to the Dolby information Acmod.
     * 
     * @return acmod information, -1 means error.
     */
    @Override
    public int getDolbyInfoAcmod() {
        return mAVCommandExecutor.avGetDolbyInfoAcmod(mPlayerID);
    }

    /**
     * This function used to set the Dolby Range.
     * 
     * @param range
     * @return ERROR=-1; SUCCESS=0,FAILED_UNSUPPORTED=-2
     */
    @Override
    public int setDolbyRange(int range) {
        return mAVCommandExecutor.avSetDolbyRange(mPlayerID, range);
    }

    /**
     * This function used to Get DRA Raw Channel Num.
     * 
     * @return DRA Raw Channel Num.
     */
    @Override
    public int getDRARawChannel() {
        return mAVCommandExecutor.avGetDRARawChannel(mPlayerID);
    }

    /**
     * This function used to get the ad control.
     * 
     * @return the adControl, null for failed
     */
    @Override
    public AdControl getAdControl() {
        return mLocalAdControl;
    }

    /**
     * This function used to set the time shift encryption.
     * 
     * @param pvrEncryption timeshift encryption object
     * @return ERROR=-1; SUCCESS=0
     */
    @Override
    public int setTimeShiftEncryption(PVREncryption pvrEncryption) {
        // A null argument is rejected and the stored object is kept, so once set, the encryption
        // cannot be cleared through this method.
        if (null != pvrEncryption) {
            this.mPvrEncryption = pvrEncryption;
            return 0;
        }

        return -1;
    }

    /**
     * This function used to control system broadcast.
     * 
     * @param bEnable the PID of the system broadcast or not
     * @return ERROR=-1; SUCCESS=0,FAILED_UNSUPPORTED=-2
     */
    @Override
    public int ewsActionControl(boolean bEnable) {
        if (isAtvNetWork()) {
            return -2;
        }

        return mAVCommandExecutor.ewsActionControl(mPlayerID, bEnable);
    }

    /**
     * This function used to get the ginga.
     * 
     * @return the ginga, null for failed.
     */
    @Override
    public Ginga getGinga() {
        return mLocalGinga;
    }

    /**
     * Switch to special channel frequency.
     * @param curChannel , the current channel
     * @return int error of success
     */
    @Override
    public int switchToBarkerChannelFre(Channel curChannel) {
        int retCode;
        if (null == curChannel) {
            Log.v(TAG, "switchToBarkerChannelFre: input channel is null");
            return -1;
        }
        int channelID = curChannel.getChannelID();
        if (channelID < 0) {
            Log.v(TAG, "switchToBarkerChannelFre:channel ID is invalid,channelID = " + channelID);
            return -1;
        }
        // Only the channel ID is sent, without the player ID. Unlike changeChannel, the channel
        // history is not updated.
        retCode = mAVCommandExecutor.avSwitchToBarkerChannelFre(channelID);
        return retCode;
    }

    /**
     * This function used to get AvFramePlaying status.
     * @return boolean current AvFramePlaying status.
     */
    @Override
    public boolean getAvFramePlaying() {
        return mAVCommandExecutor.avGetPlaying(mPlayerID);
    }

    /**
     * This function used to get all audio components in a program.
     *         
     * @return the list of audio components.
     */
    @Override
    public List<AudioComponent> getTimeshiftAudioComponents() {
        return mPVRCommandExecutor.pvrPlayGetAudioComponents();
        
    }

    /**
     * This function used to change audio component which is from getTimeshiftAudioComponents tip.
     * 
     * @param audio , the audio component want to chose.
     * 
     * @return ERROR=-1; SUCCESS=0.
     */
    @Override
    public int selectTimeshiftAudio(AudioComponent audio) {
        return mPVRCommandExecutor.pvrPlaySelectAudio(audio);
    }

    /**
     * This function used to get current audio component which is from getTimeshiftAudioComponents tip.
     * 
     * @return ERROR=null; Current audio component.
     */
    @Override
    public AudioComponent getTimeshiftCurrentAudio() {
        return mPVRCommandExecutor.pvrPlayGetCurrentAudio();
    }

    /**
     * This function used to determine whether it is a barker channel
     * @param curChannel,the channel Node.
     * @return true means success
     */
    @Override
    public boolean isBarkerChannel(Channel curChannel) {
        if (null == curChannel) {
            Log.v(TAG, "isBarkerChannel: input channel is null");
            return false;
        }
        // Negative IDs are passed through here, whereas changeChannel and switchToBarkerChannelFre
        // reject them with -1.
        int channelID = curChannel.getChannelID();
        return mAVCommandExecutor.avIsBarkerChannel(channelID);
    }

    /**
     * This function used to set audio dec type
     * @param enAudioType,the audio type
     * @return ste success or fail
     */
    @Override
    public int avSetAudioType(EnAudioType enAudioType) {
        return mAVCommandExecutor.avSetAudioType(enAudioType);
    }

    /**
     * This function used to get audio dec type
     * @return the audio type 
     */
    @Override
    public EnAudioType avGetAudioType() {
        return mAVCommandExecutor.avGetAudioType();
    }

    /**
     * This function used to start PhysicalChannel
     * @param iChannelId,physical channel number
     * @return state success or fail
     */
    @Override
    public int startPhyChn(int iChannelId) {
        return mAVCommandExecutor.avStartPhyChn(iChannelId);
    }
    
    /**
     * This function used to stop PhysicalChannel
     * @return state success or fail
     */
    @Override
    public int stopPhyChn() {
        return mAVCommandExecutor.avStopPhyChn();
    }

    
    /**
     * RF and J83B networks are handled as analog, and most digital-only calls return -2, null or
     * false for them. Without a network manager this reports false, so the digital path is taken.
     */
    private boolean isAtvNetWork() {
        if (null == mNetworkManager) {
            return false;
        }
        EnNetworkType tempNetWorkType = mNetworkManager.getCurrentNetworkType();
        if ((tempNetWorkType == EnNetworkType.RF) || (tempNetWorkType == EnNetworkType.J83B)) {
            return true;
        }
        return false;
    }

}
