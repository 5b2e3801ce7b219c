/*
 * Wraps the analogue-tuner channel API reached through HitvManager in static calls, and relays its
 * callbacks into Android Handler messages. Most methods look up the channel object on each call
 * and return the tuner's result unchanged. getProgList and getProgInfo copy TvProgram data into
 * AtvChannelNode objects, and getProgList filters and pages the list on the way. A caller
 * registers a Handler with a UI message code; handleListenerOfHitvManager maps that code through
 * mapMessage to a listener type and attaches one of two shared listeners. Those listeners post
 * each event back to the Handler under the same UI code the caller registered with.
 */
package com.huawei.dtv.hal;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import com.selnelor.android.tvapi.AtvChannel;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.listener.OnChannelScanListener;
import com.selnelor.android.tvapi.listener.OnPlayerListener;
import com.selnelor.android.tvapi.vo.ChannelScanInfo;
import com.selnelor.android.tvapi.vo.TimingInfo;
import com.selnelor.android.tvapi.vo.TvProgram;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.EnTagType;
import com.selnelor.dtv.play.EnCMDCode;
import com.selnelor.dtv.play.EnTTXRegion;
import com.huawei.dtv.channel.AtvChannelNode;

import java.util.ArrayList;
import java.util.HashMap;

public class HiAtvInterface {

    public static final boolean LOG_DEBUG = false;

    public static final String TAG = "HiAtvInterface";

    /**
     * Flag values handed to handleListenerOfHitvManager; FLAG_REGISTER attaches a listener and
     * FLAG_UNREGISTER detaches one, and any other value only logs an error.
     */
    private static final int FLAG_REGISTER = 0x00000000;

    private static final int FLAG_UNREGISTER = 0x00000001;

    /**
     * Built lazily by initMessageMap on the first register or unregister call; keys are the UI
     * message codes and values are the HitvManager listener types.
     */
    private static HashMap<Integer, Integer> mapMessage = null;

    /**
     * A single Handler shared by both listeners; each successful registration replaces it, so
     * every event goes to the Handler registered most recently.
     */
    private static Handler dtvMessageHandler = null;

    /**
     * One shared player listener for all eleven player listener types; each callback drops the
     * event when no Handler has been registered yet.
     */
    static OnPlayerListener onPlayerListener = new OnPlayerListener() {
        @Override
        public void onTimmingChanged(TimingInfo timingInfo) {
            if (dtvMessageHandler != null) {
                // 12582919 is the UI code that initMessageMap maps to listener type 65541, so the
                // Handler sees the same code it registered with; the TimingInfo rides along as the
                // message object.
                Message message = dtvMessageHandler.obtainMessage(12582919, 0, 0, timingInfo);
                dtvMessageHandler.sendMessage(message);
            }
        }

        @Override
        public void onSrcDetectPlugout(ArrayList<Integer> sourceList) {
            if (dtvMessageHandler != null) {
                // The source list is passed as the object, not copied, so the receiver sees
                // whatever list instance the tuner passed in.
                Message message = dtvMessageHandler.obtainMessage(12582921, 0, 0, sourceList);
                dtvMessageHandler.sendMessage(message);
            }
        }

        @Override
        public void onSrcDetectPlugin(ArrayList<Integer> sourceList) {
            if (dtvMessageHandler != null) {
                Message message = dtvMessageHandler.obtainMessage(12582920, 0, 0, sourceList);
                dtvMessageHandler.sendMessage(message);
            }
        }

        @Override
        public void onSignalStatus(int status) {
            if (dtvMessageHandler != null) {
                // Integer payloads go in arg1 (and arg2 when there is a second one), with no
                // object attached.
                Message message = dtvMessageHandler.obtainMessage(12582913, status, 0, null);
                dtvMessageHandler.sendMessage(message);
            }
        }

        @Override
        public void onPlayLock(ArrayList<Integer> lockList) {
            if (dtvMessageHandler != null) {
                Message message = dtvMessageHandler.obtainMessage(12582924, 0, 0, lockList);
                dtvMessageHandler.sendMessage(message);
            }
        }

        @Override
        public void onPCAutoAdjustStatus(int status) {
            if (dtvMessageHandler != null) {
                Message message = dtvMessageHandler.obtainMessage(12582922, status, 0, null);
                dtvMessageHandler.sendMessage(message);
            }

        }

        @Override
        public void onAudioStreamChanged(int stream,int status) {
            if (dtvMessageHandler != null) {
                // Both values reach the Handler: the stream in arg1 and the status in arg2.
                Message message = dtvMessageHandler.obtainMessage(12582925, stream, status, null);
                dtvMessageHandler.sendMessage(message);
            }
        }

        @Override
        public void onSelectSource(int source) {
            if (dtvMessageHandler != null) {
                Message message = dtvMessageHandler.obtainMessage(12582923, source, 0, null);
                dtvMessageHandler.sendMessage(message);
            }
        }

        @Override
        public void onSelectSourceComplete(int iSrc,int iStatus,int iFrameRate){
            if (dtvMessageHandler != null) {
                // Only the frame rate reaches the Handler, boxed as the message object; the source
                // and status arguments are not forwarded.
                Message message = dtvMessageHandler.obtainMessage(12582914, 0, 0, iFrameRate);
                dtvMessageHandler.sendMessage(message);
            }
        }

        // Posts nothing; initMessageMap also has no code for this event.
        @Override
        public void onARCVolumeChanged(int volume){
        }

        @Override
        public void onScartSelectSource(int source){
            if (dtvMessageHandler != null) {
                Message message = dtvMessageHandler.obtainMessage(12582927, source, 0, null);
                dtvMessageHandler.sendMessage(message);
            }
        }

        @Override
        public void onReportUsbSpeed(int speed){
            if (dtvMessageHandler != null) {
                Message message = dtvMessageHandler.obtainMessage(12582928, speed, 0, null);
                dtvMessageHandler.sendMessage(message);
            }
        }
    };

    /**
     * One shared scan listener serving the four scan listener types 131074 to 131077; start,
     * progress, lock and finish each post under their own UI code.
     */
    static OnChannelScanListener sOnChannelScanListener = new OnChannelScanListener() {

        @Override
        public void onChannelScanProgress(ChannelScanInfo info) {
            if (dtvMessageHandler != null) {
                // Percent goes in arg1 and the current frequency in arg2, so the Handler can show
                // progress without an object payload.
                Message message = dtvMessageHandler.obtainMessage(12582916, info.getPercent(),
                        info.getCurrFreq(), null);
                dtvMessageHandler.sendMessage(message);
            }
        }

        @Override
        public void onChannelScanLock(TvProgram prog) {
            if (dtvMessageHandler != null) {
                // The program id goes in arg1, and the long frequency is cast to int so it fits in
                // arg2.
                Message message = dtvMessageHandler.obtainMessage(12582917,
                        prog.getiId(), (int) prog.getlFreq(), null);
                dtvMessageHandler.sendMessage(message);
            }
        }

        @Override
        public void onChannelScanStart() {
            if (dtvMessageHandler != null) {
                Message message = dtvMessageHandler.obtainMessage(12582915, 0, 0, null);
                dtvMessageHandler.sendMessage(message);
            }
        }

        @Override
        public void onChannelScanFinish() {
            if (dtvMessageHandler != null) {
                Message message = dtvMessageHandler.obtainMessage(12582918, 0, 0, null);
                dtvMessageHandler.sendMessage(message);
            }

        }
    };

    /**
     * Fetched again on every call, so each wrapper below uses whatever channel object HitvManager
     * holds at that moment.
     */
    public static AtvChannel getAtvChannelManager() {
        return HitvManager.getInstance().getAtvChannel();
    }

    public static int autoScan() {
        return getAtvChannelManager().autoScan();

    }

    /**
     * Same as the no-argument scan, but limited to the given frequency range.
     */
    public static int autoScan(long startFreq, long endFreq) {
        return getAtvChannelManager().autoScan(startFreq, endFreq);
    }

    /**
     * Passes the fine-tune permission straight through; the range overload below adds start and
     * end frequencies.
     */
    public static int manualScan(boolean isFineTuneAllow) {
        return getAtvChannelManager().manualScan(isFineTuneAllow);

    }

    public static int manualScan(long startFreq, long endFreq, boolean isFineTuneAllow) {
        return getAtvChannelManager().manualScan(startFreq, endFreq, isFineTuneAllow);
    }

    public static int fineTune(long startFreq) {
        return getAtvChannelManager().fineTune(startFreq);

    }

    public static int pauseScan() {
        return getAtvChannelManager().pauseScan();
    }

    public static int resumeScan() {
        return getAtvChannelManager().resumeScan();
    }

    public static int endManualScan() {
        return getAtvChannelManager().endManualScan();

    }

    public static int exitScan() {
        return getAtvChannelManager().exitScan();
    }

    public static int clearAll() {
        return getAtvChannelManager().clearAll();

    }

    public static int delete(int programNumber) {
        return getAtvChannelManager().delete(programNumber);

    }

    public static int favorite(int programNumber, boolean isFavorite) {
        return getAtvChannelManager().favorite(programNumber, isFavorite);
    }

    public static int lock(int programNumber, boolean isLocked) {
        // The public name lock maps onto the tuner's enableLock call.
        return getAtvChannelManager().enableLock(programNumber, isLocked);

    }

    public static int rename(int programNumber, String name) {
        return getAtvChannelManager().rename(programNumber, name);
    }

    public static int skip(int programNumber, boolean isSkipped) {
        return getAtvChannelManager().skip(programNumber, isSkipped);
    }

    public static int swap(int programNumber1, int programNumber2) {
        return getAtvChannelManager().swap(programNumber1, programNumber2);
    }

    public static int progDown() {
        return getAtvChannelManager().progDown();

    }

    public static int progReturn() {
        return getAtvChannelManager().progReturn();

    }

    public static int progUp() {
        return getAtvChannelManager().progUp();

    }

    /**
     * With no argument, the tuner picks the program itself; the overload below selects a given
     * program number.
     */
    public static int selectProg() {
        return getAtvChannelManager().selectProg();
    }

    public static int selectProg(int progNumber) {
        return getAtvChannelManager().selectProg(progNumber);

    }

    public static int getAvailProgCount() {
        return getAtvChannelManager().getAvailProgCount();
    }

    public static int getCurBand(long freq) {
        return getAtvChannelManager().getCurBand(freq);

    }

    public static int getCurProgNumber() {
        return getAtvChannelManager().getCurProgNumber();

    }

    public static int getCurrentFrequency() {
        return getAtvChannelManager().getCurrentFrequency();

    }

    public static int getMaxTuneFreq() {
        return getAtvChannelManager().getMaxTuneFreq();

    }

    public static int getMinTuneFreq() {
        return getAtvChannelManager().getMinTuneFreq();
    }

    public static AtvChannelNode getProgInfo(int progNumber) {
        // Program numbers of zero or below return null at once, without asking the tuner.
        if (progNumber <= 0) {
            return null;
        } else {
            TvProgram tvProgram = getAtvChannelManager().getProgInfo(progNumber);
            return getAtvChannelNode(tvProgram);
        }
    }

    /**
     * Filters the tuner's full program list, then returns a page: offset counts matching programs
     * only, and num caps the page size. For example, offset 2 and num 3 skip the first two
     * matches, add the third to fifth, and stop the loop after the fifth. A null filter keeps
     * every program.
     */
    public static ArrayList<AtvChannelNode> getProgList(ChannelFilter filter, int offset, int num) {
        ArrayList<AtvChannelNode> outChannelList = new ArrayList<AtvChannelNode>();
        ArrayList<TvProgram> progList = getAtvChannelManager().getProgList();
        int progNum = progList.size();
        int progId = 0;

        for (int i = 0; i < progNum; i++) {
            TvProgram tvProgram = progList.get(i);
            if (filter != null) {
                // A program is dropped if a non-empty favourite filter is set and the program is
                // not a favourite, or if the tag filter contains HIDE and the program's skip flag
                // is set; the contents of the favourite set are not checked.
                if (((filter.getFavType() != null && filter.getFavType().size() > 0) && (!tvProgram
                        .getStChannelAttr().isbFavorite()))
                        || ((filter.getTagType() != null && filter.getTagType().size() > 0) 
                                && (filter.getTagType().contains(EnTagType.HIDE)) && (tvProgram
                                        .getStChannelAttr().isbSkip()))) {
                    continue;
                }

                if (filter.getFirstLetters() != null && filter.getFirstLetters().length() > 0) {
                    String firstLetters = filter.getFirstLetters();
                    // One letter is compared case-insensitively with the first character of the
                    // name, so "a" matches "Alpha". A longer string must appear in the name with
                    // exact case. Programs with empty names are dropped whenever this filter is
                    // set.
                    if (firstLetters.length() == 1) {
                        // first letters
                        if (tvProgram.getStrName().length() == 0
                            || !firstLetters.equalsIgnoreCase(tvProgram.getStrName().substring(0, 1))) {
                            continue;
                        }

                    } else {
                        // search keyword
                        if (tvProgram.getStrName().length() == 0
                            || !tvProgram.getStrName().contains(firstLetters)) {
                            continue;
                        }
                    }
                }

            }

            // progId counts only programs that passed the filter, so offset and num refer to
            // positions in the filtered list.
            if (progId >= offset) {
                AtvChannelNode atvChannelNode = getAtvChannelNode(tvProgram);
                outChannelList.add(atvChannelNode);
            }
            progId++;
            // Breaks once offset + num matches have been counted, so the rest of the list is not
            // scanned.
            if (progId >= (offset + num)) {
                break;
            }
        }
        return outChannelList;
    }

    /**
     * Copies the id, frequency, offset and name, then the flags and settings from the channel
     * attribute object; the result does not refer back to the TvProgram.
     */
    private static AtvChannelNode getAtvChannelNode(TvProgram tvProgram) {
        AtvChannelNode atvChannelNode = new AtvChannelNode();
        atvChannelNode.iId = tvProgram.getiId();
        atvChannelNode.lFreq = tvProgram.getlFreq();
        atvChannelNode.lFreqOffset = tvProgram.getlFreqOffset();
        atvChannelNode.strName = tvProgram.getStrName();
        atvChannelNode.iAudioSys = tvProgram.getStChannelAttr().getiAudioSys();
        atvChannelNode.iMtsMode = tvProgram.getStChannelAttr().getiMtsMode();
        atvChannelNode.iColorSys = tvProgram.getStChannelAttr().getiColorSys();
        atvChannelNode.iColorSysOriginal = tvProgram.getStChannelAttr().getiColorSysOriginal();
        atvChannelNode.bAft = tvProgram.getStChannelAttr().isbAft();
        atvChannelNode.bSkip = tvProgram.getStChannelAttr().isbSkip();
        atvChannelNode.bHide = tvProgram.getStChannelAttr().isbHide();
        atvChannelNode.bLock = tvProgram.getStChannelAttr().isbLock();
        atvChannelNode.bFavorite = tvProgram.getStChannelAttr().isbFavorite();
        atvChannelNode.iVolComp = tvProgram.getStChannelAttr().getiVolComp();
        // The node's sortTag comes from the program's sort index, the same value atvSetSortTag
        // writes through setSortIndex.
        atvChannelNode.sortTag = tvProgram.getiSortIndex();
        return atvChannelNode;
    }

    public static int enableAFT(boolean enable) {
        return getAtvChannelManager().enableAFT(enable);

    }

    public static boolean isAFTEnable() {
        return getAtvChannelManager().isAFTEnable();
    }

    public static int enableChangeMode(boolean enable) {
        return getAtvChannelManager().enableChangeMode(enable);
    }

    public static boolean isChangeModeEnable() {
        return getAtvChannelManager().isChangeModeEnable();
    }

    public static int setAudioSystem(int audioSystem) {
        return getAtvChannelManager().setAudioSystem(audioSystem);

    }

    public static int getAudioSystem() {
        return getAtvChannelManager().getAudioSystem();

    }

    public static int setColorSystem(int colorSys) {
        return getAtvChannelManager().setColorSystem(colorSys);

    }

    public static int getColorSystem() {
        return getAtvChannelManager().getColorSystem();
    }

    /**
     * Looks up the current program number, then writes the value into the original colour system
     * field of the TvProgram that getProgInfo returns. It always returns 0, whatever that write
     * achieves.
     */
    public static int saveCurrentColorSystem(int colorSys) {
        int curProgNumber = getAtvChannelManager().getCurProgNumber();
        TvProgram tvProgram = getAtvChannelManager().getProgInfo(curProgNumber);
        tvProgram.getStChannelAttr().setiColorSysOriginal(colorSys);
        return 0;
    }

    /**
     * Reads from the current program's attribute object, in contrast to getColorSystem, which asks
     * the tuner directly.
     */
    public static int getOriginalColorSystem() {
        int curProgNumber = getAtvChannelManager().getCurProgNumber();
        TvProgram tvProgram = getAtvChannelManager().getProgInfo(curProgNumber);
        return tvProgram.getStChannelAttr().getiColorSysOriginal();
    }

    public static int getCurrentColorSystem() {
        int curProgNumber = getAtvChannelManager().getCurProgNumber();
        TvProgram tvProgram = getAtvChannelManager().getProgInfo(curProgNumber);
        return tvProgram.getStChannelAttr().getiColorSys();
    }

    /**
     * Fixed at 1; no tuner call is made.
     */
    public static int getAtvDeliveryCount() {
        return 1;
    }

    /**
     * Like saveCurrentColorSystem, this writes the audio system into the current program's
     * attribute object and always returns 0.
     */
    public static int saveCurrentAudioSystem(int audioSystem) {
        int curProgNumber = getAtvChannelManager().getCurProgNumber();
        TvProgram tvProgram = getAtvChannelManager().getProgInfo(curProgNumber);
        tvProgram.getStChannelAttr().setiAudioSys(audioSystem);
        return 0;
    }

    public static int getCurrentAudioSystem() {
        int curProgNumber = getAtvChannelManager().getCurProgNumber();
        TvProgram tvProgram = getAtvChannelManager().getProgInfo(curProgNumber);
        return tvProgram.getStChannelAttr().getiAudioSys();
    }

    public static int setVolOffset(int programNumber, int offset) {
        return getAtvChannelManager().setVolOffset(programNumber, offset);
    }

    public static int getVolOffset(int programNumber) {
        return getAtvChannelManager().getVolOffset(programNumber);
    }

    public static int setMtsMode(int mtsMode) {
        return getAtvChannelManager().setMtsMode(mtsMode);

    }

    /**
     * The public name atvSetSortTag maps onto the tuner's setSortIndex call.
     */
    public static int atvSetSortTag(int program ,int sort) { 
        return getAtvChannelManager().setSortIndex(program, sort);
    }

    /**
     * Freeze goes through the picture object of HitvManager, not the channel object.
     */
    public static int enableFreeze(boolean enable) {
        return HitvManager.getInstance().getPicture().enableFreeze(enable);
    }

    public static boolean isFreezeEnable() {
        return HitvManager.getInstance().getPicture().isFreezeEnable();

    }

    /**
     * Turns each key constant into the integer the source manager expects: digit keys 0 to 9 map
     * to 0 to 9, then the page, subpage and magazine keys, colour keys and mode keys follow in
     * order as 10 to 26. For example, TTX_KEY_RED becomes 16.
     */
    public static int atvSetTTXCommand(EnCMDCode enCmdCode) {
        int tType = 0;
        switch (enCmdCode) {
            case TTX_KEY_0:
                tType = 0;
                break;
            case TTX_KEY_1:
                tType = 1;
                break;
            case TTX_KEY_2:
                tType = 2;
                break;
            case TTX_KEY_3:
                tType = 3;
                break;
            case TTX_KEY_4:
                tType = 4;
                break;
            case TTX_KEY_5:
                tType = 5;
                break;
            case TTX_KEY_6:
                tType = 6;
                break;
            case TTX_KEY_7:
                tType = 7;
                break;
            case TTX_KEY_8:
                tType = 8;
                break;
            case TTX_KEY_9:
                tType = 9;
                break;
            case TTX_KEY_PREVIOUS_PAGE:
                tType = 10;
                break;
            case TTX_KEY_NEXT_PAGE:
                tType = 11;
                break;
            case TTX_KEY_PREVIOUS_SUBPAGE:
                tType = 12;
                break;
            case TTX_KEY_NEXT_SUBPAGE:
                tType = 13;
                break;
            case TTX_KEY_PREVIOUS_MAGAZINE:
                tType = 14;
                break;
            case TTX_KEY_NEXT_MAGAZINE:
                tType = 15;
                break;
            case TTX_KEY_RED:
                tType = 16;
                break;
            case TTX_KEY_GREEN:
                tType = 17;
                break;
            case TTX_KEY_YELLOW:
                tType = 18;
                break;
            case TTX_KEY_CYAN:
                tType = 19;
                break;
            case TTX_KEY_INDEX:
                tType = 20;
                break;
            case TTX_KEY_REVEAL:
                tType = 21;
                break;
            case TTX_KEY_HOLD:
                tType = 22;
                break;
            case TTX_KEY_MIX:
                tType = 23;
                break;
            case TTX_KEY_UPDATE:
                tType = 24;
                break;
            case TTX_KEY_ZOOM:
                tType = 25;
                break;
            case TTX_KEY_SUBPAGE:
                tType = 26;
                break;
            // Constants with no mapping return 0 without sending anything to the source manager.
            default:
                return 0;
        }

        return HitvManager.getInstance().getSourceManager().setTTXCommand(tType);

    }

    public static boolean isAtvTTXVisible() {
        return  HitvManager.getInstance().getSourceManager().isTTXVisible();
    }

    /**
     * The boolean becomes 1 for show and 0 for hide before it is passed to showTTX.
     */
    public static int atvShowTTX(boolean option){
        if (option == true) {
            return HitvManager.getInstance().getSourceManager().showTTX(1);
        } else {
            return HitvManager.getInstance().getSourceManager().showTTX(0);
        }
    }
    /**
     * Maps each region to the integer language index used by setTTXLanguage: Arabic 0, East Europe
     * 1, West Europe 2, Farsi 3, Russian 4. Other values return 0 without any call.
     */
    public static int atvSetTTXRegion(EnTTXRegion ttxRegion) {
        int tType = 0;        // TTX_REGION_ARABIC
        switch (ttxRegion) { 
            case TTX_REGION_WEST_EUROPE:
                tType = 2;
                break;
            case TTX_REGION_EAST_EUROPE:
                tType = 1;
                break;
            case TTX_REGION_RUSSIAN:
                tType = 4;
                break;
            case TTX_REGION_ARABIC:
                tType = 0;
                break;
            case TTX_REGION_FARSI:
                tType = 3;
                break;
            default:
                return 0;
        }
        return HitvManager.getInstance().getSourceManager().setTTXLanguage(tType);
    }

    /**
     * Reverses the mapping in atvSetTTXRegion, so a region that is set is read back unchanged; for
     * example, index 4 becomes TTX_REGION_RUSSIAN.
     */
    public static EnTTXRegion atvGetTTXRegion() {
        // Returned when the source manager reports an index outside 0 to 4.
        EnTTXRegion tType = EnTTXRegion.TTX_REGION_BUTT;
        int iTTXLanguage = HitvManager.getInstance().getSourceManager().getTTXLanguage();
        if ( iTTXLanguage == 0 ) {
            tType = EnTTXRegion.TTX_REGION_ARABIC;
        } else if ( iTTXLanguage == 1) {
            tType = EnTTXRegion.TTX_REGION_EAST_EUROPE;
        } else if ( iTTXLanguage == 2) {
            tType = EnTTXRegion.TTX_REGION_WEST_EUROPE;
        } else if ( iTTXLanguage == 3) {
            tType = EnTTXRegion.TTX_REGION_FARSI;
        } else if ( iTTXLanguage == 4) {
            tType = EnTTXRegion.TTX_REGION_RUSSIAN;
        }
        return tType;
    }

    public static int atvSetTTXLanguage(String language) {
        return 0;
    }

    /**
     * Passes the SurfaceHolder to the source manager and returns its result unchanged.
     */
    public static int atvSetTTXSurface(SurfaceHolder surfaceHolder) {
        return HitvManager.getInstance().getSourceManager().setTTXSurface(surfaceHolder);

    }

    /**
     * Attaches the matching shared listener and stores mHandle as the target for all relayed
     * events; a null handler only logs an error.
     */
    public static int registerListener(int nMessage, Handler mHandle) {
      return handleListenerOfHitvManager(nMessage,FLAG_REGISTER,mHandle);

    }

    /**
     * Detaches the matching listener but leaves the stored Handler in place.
     */
    public static int unRegisterListener(int nMessage) {
        return handleListenerOfHitvManager(nMessage,FLAG_UNREGISTER,null);

    }
    
    /**
     * Always returns 0 for mapped codes, whether registration happened or only an error was
     * logged, so callers cannot tell success from the return value.
     */
    private static int handleListenerOfHitvManager(int nMessage, int flag, Handler mHandler) {
        initMessageMap();

        // A code missing from the map gives null, and switching on a null Integer throws
        // NullPointerException, so nMessage must be one of the keys added in initMessageMap.
        Integer messageDBF = mapMessage.get(new Integer(nMessage));
        switch (messageDBF) {
        // channel scan listener types
        case 131074:
        case 131075:
        case 131076:
        case 131077:
            // The Handler is stored only after the tuner registration call, so a throwing
            // registration leaves the previous Handler in place.
            if (flag == FLAG_REGISTER && mHandler != null) {
                HitvManager.getInstance().registerListener(messageDBF, sOnChannelScanListener);
                dtvMessageHandler = mHandler;
            } else if (flag == FLAG_UNREGISTER) {
                HitvManager.getInstance().unregisterListener(messageDBF, sOnChannelScanListener);
            } else {
                Log.e(TAG, "invalid flag");
            }
            break;
        // player listener types
        case 65538:
        case 65541:
        case 65542:
        case 65543:
        case 65544:
        case 196612:
        case 262145:
        case 262146:
        case 262147:
        case 393219:
        case 524290:
            // All eleven player types share onPlayerListener; registering several codes attaches
            // the same instance once for each type.
            if (flag == FLAG_REGISTER && mHandler != null) {
                HitvManager.getInstance().registerListener(messageDBF, onPlayerListener);
                dtvMessageHandler = mHandler;
            } else if (flag == FLAG_UNREGISTER) {
                HitvManager.getInstance().unregisterListener(messageDBF, onPlayerListener);
            } else {
                Log.e(TAG, "invalid flag");
            }
            break;
        default:
            break;
        }
        return 0;
    }

    // maps UI message codes to HitvManager listener types
    private static void initMessageMap() {
        // The null check makes the map build only once; the posting codes in both listeners must
        // stay equal to these keys, or the Handler will receive codes other than those it
        // registered with.
        if (mapMessage == null) {
            mapMessage = new HashMap<Integer, Integer>(14);
            Log.d(TAG, "mapMessage init= ");
            mapMessage.put(new Integer(12582913), new Integer(65538));
            mapMessage.put(new Integer(12582915), new Integer(131074));
            mapMessage.put(new Integer(12582916), new Integer(131075));
            mapMessage.put(new Integer(12582917), new Integer(131076));
            mapMessage.put(new Integer(12582918), new Integer(131077));
            mapMessage.put(new Integer(12582919), new Integer(65541));
            mapMessage.put(new Integer(12582920), new Integer(262145));
            mapMessage.put(new Integer(12582921), new Integer(262146));
            mapMessage.put(new Integer(12582922), new Integer(65542));
            mapMessage.put(new Integer(12582923), new Integer(524290));
            mapMessage.put(new Integer(12582924), new Integer(65544));
            mapMessage.put(new Integer(12582914), new Integer(65543));
            mapMessage.put(new Integer(12582925), new Integer(393219));
            mapMessage.put(new Integer(12582927), new Integer(262147));
            mapMessage.put(new Integer(12582928), new Integer(196612));
        }
    }
}
