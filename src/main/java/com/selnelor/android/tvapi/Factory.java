/*
 * Declares an abstract factory-level hardware and tuning interface covering panel and LVDS/VBO
 * output, spread spectrum for several clocks and buses, picture gains, colour temperature, ADC
 * calibration, GPIO, I2C, UART, watchdog and device identity values. It holds no state, and every
 * method is abstract, so a subclass provides all behaviour. Many settings come as matching get/set
 * or enable/is pairs. Several setters take the same value object type that the matching getter
 * returns.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.ADCCalibrationInfo;
import com.selnelor.android.tvapi.vo.ADCGainOffsetScope;
import com.selnelor.android.tvapi.vo.AcmGainInfo;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.DciGainInfo;
import com.selnelor.android.tvapi.vo.NLAPointInfo;
import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.SharpGainInfo;

public abstract class Factory {

    public abstract int getOverModulation();

    public abstract int setOverModulation(int value);

    public abstract int getSinkDelay();

    public abstract int setSinkDelay(int value);

    public abstract int getUartVgaDdcMode();

    public abstract int setUartVgaDdcMode(int mode);

    public abstract int setEDIDType(int type);

    public abstract int getEDIDType();

    public abstract int getGmacDrvCur();

    public abstract int setGmacDrvCur(int gmacDrvCur);

    /**
     * The enable flag is separate from the format, bit mode, voltage and current values set below.
     */
    public abstract int enableLvds(boolean enable);

    public abstract boolean isLvdsEnable();

    public abstract int getLvdsFormat();

    public abstract int getLvdsBitMode();

    public abstract int getLvdsComVoltage();

    public abstract int getLvdsDrvCurrent();

    public abstract int setLvdsFormat(int lvdsFormat);

    public abstract int setLvdsBitMode(int lvdsBitMode);

    public abstract int setLvdsComVoltage(int lvdsComVoltage);

    public abstract int setLvdsDrvCurrent(int lvdsDrvCurrent);

    public abstract int getLvdsMap();

    public abstract int setLvdsMap(int value);

    public abstract int getLvdsSwap();

    public abstract int setLvdsSwap(int lvdsSwap);

    /**
     * It takes no arguments and returns an int, and it is declared next to the individual LVDS
     * setters it sits beside.
     */
    public abstract int resetLvdsSetting();

    public abstract int getUSB3DrvCur();

    public abstract int setUSB3DrvCur(int usb3DrvCur);

    public abstract int getVBODrvCur();

    public abstract int setVBODrvCur(int vboDrvCur);

    /**
     * NLA points are addressed by nlaIndex, and setNLAPoint takes the same index with the
     * NLAPointInfo to store.
     */
    public abstract NLAPointInfo getNLAPoint(int nlaIndex);

    public abstract int setNLAPoint(int nlaIndex, NLAPointInfo nlaPoint);

    public abstract int getNLAItem();

    public abstract int setNLAItem(int nlaItem);

    public abstract int getGamma();

    public abstract int setGamma(int gamma);

    public abstract int getPanelEmphasis();

    public abstract int setPanelEmphasis(int panelEmphasis);

    public abstract int getVBOEmphasis();

    public abstract int setVBOEmphasis(int vboEmphasis);

    public abstract int setPanelFlipMirror(int value);

    public abstract int getPanelFlipMirror();

    public abstract int getPanelComVoltage();

    public abstract int setPanelComVoltage(int panelComVoltage);

    public abstract int getPanelDrvCurrent();

    public abstract int setPanelDrvCurrent(int panelDrvCurrent);

    /**
     * These range getters return int arrays, and the declaration fixes no length for them. Callers
     * must check the array before indexing into it.
     */
    public abstract int[] GetPanelDrvCurrentRange();

    public abstract int[] GetPanelComVoltageRange();

    public abstract int[] GetPanelEmphasisRange();

    /**
     * These names start with a capital letter, unlike most getters here, so callers must use the
     * exact spelling.
     */
    public abstract int GetPanelIntfType();

    public abstract String getPanelBinVersionInfo();

    public abstract int enableLvdsSpread(boolean enable);

    public abstract int enableVBOSpread(boolean enable);

    public abstract int setLvdsSpreadFreq(int LVDSSpreadFreq);

    public abstract int getLvdsSpreadFreq();

    public abstract int setLvdsSpreadRatio(int LVDSSpreadRa);

    public abstract int getLvdsSpreadRatio();

    public abstract int setVBOSpreadFreq(int vBOSpreadFreq);

    public abstract int getVBOSpreadFreq();

    public abstract int setVBOSpreadRadio(int vBOSpreadRadio);

    public abstract int getVBOSpreadRadio();

    public abstract boolean isLvdsSpreadEnable();

    public abstract boolean isVBOSpreadEnable();

    public abstract int getWdgTime();

    public abstract int enableWdt(boolean enable);

    public abstract int setWdgTime(int wdgTime);

    public abstract boolean isWdtEnable();

    public abstract int setTunerBandwidth(int tunerBandwidth);

    public abstract int getTunerBandwidth();

    /**
     * Panel spread ranges come back as int arrays, the same way the drive current and voltage
     * ranges do.
     */
    public abstract int[] GetPanelSpreadFreqRange();

    public abstract int[] GetPanelSpreadRatioRange();

    public abstract int enablePanelSpread(boolean enable);

    public abstract int setPanelSpreadFreq(int panelSpreadEqMod);

    public abstract int getPanelSpreadFreq();

    public abstract int setPanelSpreadRatio(int panelSpreadRaMod);

    public abstract int getPanelSpreadRatio();

    public abstract boolean isPanelSpreadEnable();

    /**
     * It returns an int array while setPanelIndex takes a single int, so the read and write shapes
     * differ.
     */
    public abstract int[] getPanelIndex();

    public abstract int setPanelIndex(int panelIndex);

    /**
     * Descriptions are returned as a String array, separate from the int array returned by
     * getPanelIndex.
     */
    public abstract String[] getPanelDescription();

    /**
     * ACM, DCI and sharpness gains are each read and written as a whole value object rather than
     * as single ints.
     */
    public abstract AcmGainInfo getAcmGain();

    public abstract int setAcmGain(AcmGainInfo acmGain);

    public abstract DciGainInfo getDciGain();

    public abstract int setDciGain(DciGainInfo dciGain);

    public abstract SharpGainInfo getSharpGain();

    public abstract int setSharpGain(SharpGainInfo sharpGain);

    /**
     * The setter takes two ints, a gain selector and its value, while getCtiGain takes one int.
     * The same two-to-one shape repeats for the NR, brightness, saturation and hue gains.
     */
    public abstract int setCtiGain(int ctiGain, int ctiGainVal);

    public abstract int getCtiGain(int gainVal);

    public abstract int setNrGain(int nrGain, int nrGainVal);

    public abstract int getNrGain(int gainVal);

    public abstract int getBriGain(int briGain);

    public abstract int setBriGain(int briGain, int briGainVal);

    public abstract int getSatGain(int satGain);

    public abstract int setSatGain(int satGain, int satGainVal);

    public abstract int getHueGain(int hueGain);

    public abstract int setHueGain(int hueGain, int hueGainVal);

    /**
     * Colour temperature is keyed by source, and setColorTemp takes the same source with the
     * ColorTempInfo to store.
     */
    public abstract ColorTempInfo getColorTemp(int source);

    public abstract int setColorTemp(int source, ColorTempInfo colorTemp);

    /**
     * ADC gain and offset are kept per source as an ADCCalibrationInfo. getADCGainOffsetScope
     * takes no source.
     */
    public abstract ADCCalibrationInfo getADCGainOffset(int source);

    public abstract int setADCGainOffset(int source, ADCCalibrationInfo adcCalibrationVal);

    public abstract ADCGainOffsetScope getADCGainOffsetScope();

    /**
     * It takes no arguments, and its only visible result is the returned int.
     */
    public abstract int autoCalibration();

    public abstract boolean isVDACEnable();

    public abstract int enableVDAC(boolean enable);

    public abstract int getATVIniChn();

    public abstract int setATVIniChn(int ATVIniChn);

    public abstract int setMplusMode(int mplusMode);

    public abstract int getMplusMode();

    /**
     * The DDR and eMMC spread groups each have getters, setters and an enable. Their is...Enable
     * checks are declared further down with the GMAC and USB3 ones.
     */
    public abstract int getDdrSpreadFreq();

    public abstract int getDdrSpreadRatio();

    public abstract int enableDdrSpread(boolean enable);

    public abstract int setDdrSpreadFreq(int ddrSpreadFreq);

    public abstract int setDdrSpreadRatio(int ddrSpreadRatio);

    public abstract int getEmmcSpreadFreq();

    public abstract int getEmmcSpreadRatio();

    public abstract int enableEmmcSpread(boolean enable);

    public abstract int setEmmcSpreadFreq(int emmcSpreadFreq);

    public abstract int setEmmcSpreadRatio(int emmcSpreadRatio);

    public abstract int enableGmacSpread(boolean enable);

    public abstract int enableUSB3Spread(boolean enable);

    public abstract int getGmacSpreadFreq();

    public abstract int getGmacSpreadRadio();

    public abstract int getUSB3SpreadFreq();

    public abstract int getUSB3SpreadRadio();

    public abstract int setGmacSpreadFreq(int gmacSpreadFreq);

    public abstract int setGmacSpreadRadio(int gmacSpreadRadio);

    public abstract int setUSB3SpreadFreq(int usb3SpreadFreq);

    public abstract int setUSB3SpreadRadio(int usb3SpreadRadio);

    public abstract boolean isDdrSpreadEnable();

    public abstract boolean isEmmcSpreadEnable();

    public abstract boolean isGmacSpreadEnable();

    public abstract boolean isUSB3SpreadEnable();

    /**
     * I2C is enabled per bus, and isI2CEnable must be given the same bus number.
     */
    public abstract int enableI2C(int bus, boolean enable);

    public abstract boolean isI2CEnable(int bus);

    /**
     * The caller passes its own byte array plus a separate length, so the array size and the
     * length are independent values.
     */
    public abstract int getUartData(byte[] data, int length);

    public abstract int setUartData(byte[] data, int length);

    /**
     * The getter returns a boolean, while setZVTAging takes an int.
     */
    public abstract boolean getZVTAging();

    public abstract int setZVTAging(int zvtAging);

    /**
     * The serial number travels as a String in both directions.
     */
    public abstract String getSerialNo();

    public abstract int setSerialNo(String serialNo);

    public abstract int getPoweronMode();

    public abstract int setPoweronMode(int poweronMode);

    public abstract int getSuspendMode();

    public abstract int setSuspendMode(int mode);

    public abstract int getTestPattern();

    public abstract int setTestPattern(int testPatternId);

    /**
     * Output delay is keyed by audioSource, and the setter takes the same source followed by the
     * delay.
     */
    public abstract int getAudioOutputDelay(int audioSource);

    public abstract int setAudioOutputDelay(int audioSource, int audioOutputDelay);

    public abstract int setLEDGpioOutput(int ledBrightness);

    /**
     * A GPIO line is addressed by group and bit, and value is the level to apply.
     */
    public abstract int controlGpio(int group, int bit, int value);

    public abstract boolean isLogRecordable();

    public abstract int enableLogRecord(boolean enable);

    public abstract int getWindowRotation();

    /**
     * The rotation is passed as an int angle.
     */
    public abstract int setWindowRotation(int angle);

    public abstract int getWolMode();

    public abstract int setWolMode(int wolMode);

    public abstract int setPowerMusicNo(int powerMusicNo);

    public abstract int getPowerMusicNo();

    public abstract int setPowerMusicVol(int powerMusicVol);

    public abstract int getPowerMusicVol();

    public abstract boolean isPowerMusicEnable();

    public abstract int enablePowerMusic(boolean isPowerMusicEnable);

    public abstract int enableAef(boolean isAefEnable);

    public abstract int getAVCThreshold();

    public abstract int setAVCThreshold(int threshold);

    public abstract int getNRThreshold();

    public abstract int setNRThreshold(int nrThreshold);

    /**
     * The test target is given as a String path.
     */
    public abstract int startUsbSpeedTest(String path);

    /**
     * offset, file path and Chiptype are passed together in one call, and the result is an int.
     */
    public abstract int upgradeExtChip(int offset, String file, int Chiptype);

    public abstract boolean isPLLEnable();

    public abstract int enablePLL(boolean isPLLEnable);

    /**
     * Overscan is read and written as a RectInfo object.
     */
    public abstract RectInfo getOverscan();

    public abstract int setOverscan(RectInfo overscan);

    public abstract int enableUart(boolean enable);

    public abstract boolean isUartEnable();

    public abstract int enableVBOClk(boolean enable);

    public abstract boolean isVBOClkEnable();

    public abstract int enableCiClk(boolean enable);

    public abstract boolean isCiClkEnable();

    public abstract int enableGmacClk(boolean enable);

    public abstract boolean isGmacClkEnable();

    public abstract int enableAgingMode(boolean enable);

    public abstract boolean isAgingModeEnable();

    /**
     * The frequency offset is a plain int get/set pair with no range getter declared here.
     */
    public abstract int getFrequencyOffset();

    public abstract int setFrequencyOffset(int value);

    public abstract boolean isTvdPedestalEnable();

    public abstract int enableTvdPedestal(boolean isTvdPedestalEnable);

    /**
     * It takes no arguments and returns an int.
     */
    public abstract int resetNVM();

    /**
     * The MAC address travels as a String in both directions, like the serial number.
     */
    public abstract String getMacAddress();

    public abstract int setMacAddress(String macAddress);

}
