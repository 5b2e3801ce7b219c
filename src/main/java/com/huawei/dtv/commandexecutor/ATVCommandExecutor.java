/*
 * Maps analog-TV requests onto static calls of HiAtvInterface and returns its int status or
 * objects unchanged. Most methods are one-to-one pass-throughs. The scan methods turn an RF's scan
 * multiplex list into frequency arguments: two LocalRFChannelDot entries give a start and an end
 * frequency, and one gives a fine-tune frequency. Stop mode is held as a boolean change-mode flag
 * behind the interface and mapped to and from EnStopType here. The class keeps no fields, so all
 * state lives behind HiAtvInterface.
 */
package com.huawei.dtv.commandexecutor;

import android.view.SurfaceHolder;

import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;
import com.selnelor.dtv.play.EnCMDCode;
import com.selnelor.dtv.play.EnStopType;
import com.selnelor.dtv.play.EnTTXRegion;
import com.huawei.dtv.channel.AtvChannelNode;
import com.huawei.dtv.hal.HiAtvInterface;
import com.huawei.dtv.network.LocalRFChannelDot;
import com.huawei.dtv.network.RF;

import java.util.List;

public class ATVCommandExecutor extends CommandExecutor {
    /**
     * A null rf returns -1. A scan list of exactly two LocalRFChannelDot entries scans from the
     * first dot's frequency to the second's. Anything else falls back to the full-band autoScan().
     */
    public int atvAutoScan(RF rf, ScanType type) {
        if (rf == null) {
            return -1;
        }
        List<Multiplex> dots = rf.getScanMultiplexes();
        Multiplex startDot = null;
        Multiplex endDot = null;
        if (dots == null || dots.size() != 2) {
            return HiAtvInterface.autoScan();
        } else {
            startDot = dots.get(0);
            endDot = dots.get(1);
            if (!(startDot instanceof LocalRFChannelDot) || !(endDot instanceof LocalRFChannelDot)) {
                return HiAtvInterface.autoScan();
            }
        }
        // The first entry is used as the start and the second as the end, with no check on their
        // order.
        return HiAtvInterface.autoScan(((LocalRFChannelDot) startDot).getFrequency(),
                ((LocalRFChannelDot) endDot).getFrequency());
    }

    /**
     * Works like atvAutoScan but also needs a non-null type, which gives the scan direction in
     * both branches; a null rf or type returns -1. With exactly two LocalRFChannelDot entries it
     * scans between their frequencies, and otherwise it falls back to the direction-only
     * manualScan.
     */
    public int atvManualScan(RF rf, ScanType type) {
        if (rf == null || type == null) {
            return -1;
        }
        List<Multiplex> dots = rf.getScanMultiplexes();
        Multiplex startDot = null;
        Multiplex endDot = null;
        if (dots == null || dots.size() != 2) {
            return HiAtvInterface.manualScan(type.isAtvScanForward());
        } else {
            startDot = dots.get(0);
            endDot = dots.get(1);
            if (!(startDot instanceof LocalRFChannelDot) || !(endDot instanceof LocalRFChannelDot)) {
                return HiAtvInterface.manualScan(type.isAtvScanForward());
            }
        }
        return HiAtvInterface.manualScan(((LocalRFChannelDot) startDot).getFrequency(),
                ((LocalRFChannelDot) endDot).getFrequency(), type.isAtvScanForward());
    }

    public int atvFineScan(RF rf, ScanType type) {
        int ret = -1;
        if (rf == null) {
            return ret;
        }
        // -1 is kept for a null rf and -2 means the list was not exactly one LocalRFChannelDot, so
        // no tuning was tried. In every other case the return value is fineTune's result for that
        // dot's frequency.
        ret = -2;
        List<Multiplex> dots = rf.getScanMultiplexes();
        if (dots != null && dots.size() == 1 && (dots.get(0) instanceof LocalRFChannelDot)) {
            ret = HiAtvInterface.fineTune(((LocalRFChannelDot) dots.get(0)).getFrequency());
        }
        return ret;
    }

    public int atvStopSearch() {
        return HiAtvInterface.exitScan();
    }

    public int atvPauseSearch() {
        return HiAtvInterface.pauseScan();
    }

    public int atvResumeSearch() {
        return HiAtvInterface.resumeScan();
    }

    public int atvGetMaxTuneFreq() {
        return HiAtvInterface.getMaxTuneFreq();
    }

    public int atvGetMinTuneFreq() {
        return HiAtvInterface.getMinTuneFreq();
    }

    public int atvGetCurrentProgId() {
        return HiAtvInterface.getCurProgNumber();
    }

    public int atvPlayById(int mode, int progid) {
        return HiAtvInterface.selectProg(progid);
    }

    public int atvFavorite(int progid, boolean menable) {
        return HiAtvInterface.favorite(progid, menable);
    }

    public int atvSkip(int progid, boolean menable) {
        return HiAtvInterface.skip(progid, menable);
    }

    public int atvLock(int progid, boolean menable) {
        return HiAtvInterface.lock(progid, menable);
    }

    public int atvRename(int progid, String name) {
        return HiAtvInterface.rename(progid, name);
    }

    public int atvDelete(int progid) {
        return HiAtvInterface.delete(progid);
    }

    public int atvDeleteAll() {
        return HiAtvInterface.clearAll();
    }

    public int atvSwap(int firstProgId, int secondProgId) {
        return HiAtvInterface.swap(firstProgId, secondProgId);
    }

    public int atvGetProgCount() {
        return HiAtvInterface.getAvailProgCount();
    }

    /**
     * Paged form: filter, iStart and iLen are passed on unchecked.
     */
    public List<AtvChannelNode> atvGetProgList(ChannelFilter filter, int iStart, int iLen) {
        return HiAtvInterface.getProgList(filter, iStart, iLen);
    }

    public List<AtvChannelNode> atvGetProgList(ChannelFilter filter) {
        // Asks for the whole list from index 0, with the length taken from a separate count call;
        // a count of 0 asks for an empty range.
        return HiAtvInterface.getProgList(filter, 0, atvGetProgCount());
    }

    public AtvChannelNode atvGetProgInfo(int progid) {
        return HiAtvInterface.getProgInfo(progid);
    }

    public int atvSetStopMode(int progId, EnStopType mode) {
        // Only FREEZE turns change mode on. Any other value, including null, turns it off; the ==
        // comparison never throws on null.
        if (mode == EnStopType.FREEZE) {
            return HiAtvInterface.enableChangeMode(true);
        }
        return HiAtvInterface.enableChangeMode(false);
    }

    public EnStopType atvGetStopMode(int progId) {
        // Inverse of atvSetStopMode, except that any non-FREEZE mode set earlier reads back as
        // BLACKSCREEN.
        if (HiAtvInterface.isChangeModeEnable()) {
            return EnStopType.FREEZE;
        }
        return EnStopType.BLACKSCREEN;
    }

    public int atvEnableAFT(boolean enable) {
        return HiAtvInterface.enableAFT(enable);
    }

    public int atvSetColorSystem(int caorSys) {
        return HiAtvInterface.setColorSystem(caorSys);
    }

    public int atvGetColorSystem() {
        return HiAtvInterface.getColorSystem();
    }

    public int atvGetOriginalColorSystem() {
        return HiAtvInterface.getOriginalColorSystem();
    }

    public int atvSetAudioSystem(int sound) {
        return HiAtvInterface.setAudioSystem(sound);
    }

    public int atvSetMtsMode(int mtsMode) {
        return HiAtvInterface.setMtsMode(mtsMode);
    }

    public int atvEnableFreeze(boolean enable) {
        return HiAtvInterface.enableFreeze(enable);
    }

    public boolean atvIsFreezeEnable() {
        return HiAtvInterface.isFreezeEnable();
    }

    public int atvUnSubScribeEvent(int eCallID) {
        return HiAtvInterface.unRegisterListener(eCallID);
    }

    public Multiplex atvGetCurrentMultiplexe() {
        // A fresh RF is built on each call, so the returned dot is never tied to an RF used for
        // scanning, and two calls never share an RF.
        RF rf = new RF(0, "RF", false);
        int fre = HiAtvInterface.getCurrentFrequency();
        // Wraps whatever frequency the interface reports at this moment.
        return new LocalRFChannelDot(rf, fre);
    }

    public int atvSetTTXCommand(EnCMDCode enCMDCode) {
        return HiAtvInterface.atvSetTTXCommand(enCMDCode);
    }

    public boolean atvIsTTXVisible() {
        return HiAtvInterface.isAtvTTXVisible();
    }

    public int atvShowTTX(boolean isVisible) {
        return HiAtvInterface.atvShowTTX(isVisible);
    }

    public int atvSetTTXLanguage(String language) {
        return HiAtvInterface.atvSetTTXLanguage(language);
    }

    public int atvSetTTXSurface(SurfaceHolder surface) {
        return HiAtvInterface.atvSetTTXSurface(surface);
    }

    public int atvSetTTXRegion(EnTTXRegion region) {
        return HiAtvInterface.atvSetTTXRegion(region);
    }

    public EnTTXRegion atvGetTTXRegion() {
        return HiAtvInterface.atvGetTTXRegion();
    }

    public int atvSetSortTag(int progId, int sortTag) {
        return HiAtvInterface.atvSetSortTag(progId, sortTag);
    }
}
