/*
 * Stand-in for the analog channel part of the TV chip's analog middleware (see HitvManager): it
 * records each call and answers 0, false, an empty program list, or a program with no data.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.TvChannelAttr;
import com.selnelor.android.tvapi.vo.TvProgram;

import java.util.ArrayList;

public class AtvChannel {
    public int autoScan() {
        return HitvManager.call("autoScan");
    }

    public int autoScan(long startFreq, long endFreq) {
        return HitvManager.call("autoScan", startFreq, endFreq);
    }

    public int manualScan(boolean isFineTuneAllow) {
        return HitvManager.call("manualScan", isFineTuneAllow);
    }

    public int manualScan(long startFreq, long endFreq, boolean isFineTuneAllow) {
        return HitvManager.call("manualScan", startFreq, endFreq, isFineTuneAllow);
    }

    public int fineTune(long startFreq) {
        return HitvManager.call("fineTune", startFreq);
    }

    public int pauseScan() {
        return HitvManager.call("pauseScan");
    }

    public int resumeScan() {
        return HitvManager.call("resumeScan");
    }

    public int endManualScan() {
        return HitvManager.call("endManualScan");
    }

    public int exitScan() {
        return HitvManager.call("exitScan");
    }

    public int clearAll() {
        return HitvManager.call("clearAll");
    }

    public int delete(int programNumber) {
        return HitvManager.call("delete", programNumber);
    }

    public int favorite(int programNumber, boolean isFavorite) {
        return HitvManager.call("favorite", programNumber, isFavorite);
    }

    public int enableLock(int programNumber, boolean isLocked) {
        return HitvManager.call("enableLock", programNumber, isLocked);
    }

    public int rename(int programNumber, String name) {
        return HitvManager.call("rename", programNumber, name);
    }

    public int skip(int programNumber, boolean isSkipped) {
        return HitvManager.call("skip", programNumber, isSkipped);
    }

    public int swap(int programNumber1, int programNumber2) {
        return HitvManager.call("swap", programNumber1, programNumber2);
    }

    public int progDown() {
        return HitvManager.call("progDown");
    }

    public int progReturn() {
        return HitvManager.call("progReturn");
    }

    public int progUp() {
        return HitvManager.call("progUp");
    }

    public int selectProg() {
        return HitvManager.call("selectProg");
    }

    public int selectProg(int progNumber) {
        return HitvManager.call("selectProg", progNumber);
    }

    public int getAvailProgCount() {
        return HitvManager.call("getAvailProgCount");
    }

    public int getCurBand(long freq) {
        return HitvManager.call("getCurBand", freq);
    }

    public int getCurProgNumber() {
        return HitvManager.call("getCurProgNumber");
    }

    public int getCurrentFrequency() {
        return HitvManager.call("getCurrentFrequency");
    }

    public int getMaxTuneFreq() {
        return HitvManager.call("getMaxTuneFreq");
    }

    public int getMinTuneFreq() {
        return HitvManager.call("getMinTuneFreq");
    }

    public int enableAFT(boolean enable) {
        return HitvManager.call("enableAFT", enable);
    }

    public int enableChangeMode(boolean enable) {
        return HitvManager.call("enableChangeMode", enable);
    }

    public int setAudioSystem(int audioSystem) {
        return HitvManager.call("setAudioSystem", audioSystem);
    }

    public int getAudioSystem() {
        return HitvManager.call("getAudioSystem");
    }

    public int setColorSystem(int colorSys) {
        return HitvManager.call("setColorSystem", colorSys);
    }

    public int getColorSystem() {
        return HitvManager.call("getColorSystem");
    }

    public int setVolOffset(int programNumber, int offset) {
        return HitvManager.call("setVolOffset", programNumber, offset);
    }

    public int getVolOffset(int programNumber) {
        return HitvManager.call("getVolOffset", programNumber);
    }

    public int setMtsMode(int mtsMode) {
        return HitvManager.call("setMtsMode", mtsMode);
    }

    public int setSortIndex(int program, int sort) {
        return HitvManager.call("setSortIndex", program, sort);
    }

    public boolean isAFTEnable() {
        HitvManager.call("isAFTEnable");
        return false;
    }

    public boolean isChangeModeEnable() {
        HitvManager.call("isChangeModeEnable");
        return false;
    }

    public TvProgram getProgInfo(int progNumber) {
        HitvManager.call("getProgInfo", progNumber);
        TvProgram program = new TvProgram();
        program.setStChannelAttr(new TvChannelAttr());
        return program;
    }

    public ArrayList<TvProgram> getProgList() {
        HitvManager.call("getProgList");
        return new ArrayList<TvProgram>();
    }
}
