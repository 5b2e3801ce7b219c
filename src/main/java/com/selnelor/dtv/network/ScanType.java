/*
 * Holds the parameters of one channel scan as a mutable bean: base scan type, result mode,
 * scramble, TV/radio and transmission filters, an ATSC frequency table, a network id, NIT and SDT
 * flags, a frequency step and an ATV direction. Each field starts at a default, and each setter
 * stores its argument as given, with no range check and no link between fields, so any combination
 * can be held.
 */
package com.selnelor.dtv.network;

import com.selnelor.dtv.channel.EnScrambleFilter;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.channel.EnTransmissionTypeFilter;

/**
 * basic scan parameter.
 * 
 */
public class ScanType {
    /**
     * Defaults to a blind scan until setBaseType replaces it.
     */
    private EnBaseScanType mScanType = EnBaseScanType.BLIND;

    private EnScrambleFilter mCAType = EnScrambleFilter.ALL;

    private EnTVRadioFilter mGroupType = EnTVRadioFilter.ALL;

    private EnTransmissionTypeFilter mTransmissionType = EnTransmissionTypeFilter.ALL;

    private EnFrequencyTable mFreqTable = EnFrequencyTable.ATSC_AUTO;

    /**
     * Starts at 0xffff (65535) and keeps it until setNetworkId is called; any int is accepted.
     */
    private int mNetworkId = 0xffff;

    private boolean mNitTag = false;

    private boolean mSdtTag = false;

    /**
     * Zero until set; setFrequencyStep stores any int, negative values included.
     */
    private int mFrequencyStep = 0;

    private boolean mAtvForward = false;

    /**
     * New instances use REPLACE; only setResultMode changes it.
     */
    private EnResultMode mResultMode = EnResultMode.REPLACE;

    /**
     * enum result mode.
     * 
     */
    public enum EnResultMode {
        /**
         * The numbers given here, 1 to 3, are what getValue and toString use, one above each
         * constant's ordinal.
         */
        UPDATE(1),
        REPLACE(2),
        REINSTALL(3);
        private int mIndex = 0;

        /**
         * @param index index.
         */
        private EnResultMode(int index) {
            this.mIndex = index;
        }

        /**
         * get result type int value.
         * 
         * @return int.
         */
        public int getValue() {
            return mIndex;
        }

        /**
         * @param i ordinal.
         * @return ResultMode.
         */
        public static EnResultMode valueOf(int i) {

            // The check and lookup use the ordinal, 0 to 2, not the getValue number: valueOf(1)
            // returns REPLACE, whose getValue is 2, and valueOf(3) throws.
            if ((i < 0) || (i >= EnResultMode.values().length)) {
                throw new IndexOutOfBoundsException("EnScanMode Invalid ordinal=" + i);
            }

            return EnResultMode.values()[i];
        }

        @Override
        public String toString() {
            String tempstring = "";
            // Switches on the stored number rather than the constant name, so REINSTALL prints
            // with a hyphen as RE-INSTALL.
            switch (mIndex) {
            case 1:
                tempstring = "UPDATE";
                break;
            case 2:
                tempstring = "REPLACE";
                break;
            case 3:
                tempstring = "RE-INSTALL";
                break;

            default:
                tempstring = "Invalid Mode";
                break;
            }
            return tempstring;
        }
    }

    public EnResultMode getResultMode() {
        return mResultMode;
    }

    public void setResultMode(EnResultMode resultMode) {
        mResultMode = resultMode;
    }

    /**
     * Carries no numbers of its own, so only a constant's name or ordinal identifies it.
     */
    public enum EnBaseScanType {
        /**
         * single multiplex auto scan.
         */
        SINGLE_MULTI,
        /**
         * full multiplex auto scan.
         */
        AUTO_FULL,
        /**
         * blind scan.
         */
        BLIND,
        /**
         * zone scan.
         */
        ZONE,
        /**
         * step scan.
         */
        STEP,
        /**
         * auto full scan first.
         */
        AUTO_FULL_FIRST,
        /**
         * atv manual scan.
         */
        ATV_MANUAL,
        /**
         * atv fine scan.
         */
        ATV_FINE
    }

    /**
     * @param scanType to set.
     */
    public void setBaseType(EnBaseScanType scanType) {
        mScanType = scanType;
    }

    /**
     * @return scan type.
     */
    public EnBaseScanType getBaseType() {
        return mScanType;
    }

    /**
     * @param networkid network id.
     */
    public void setNetworkId(int networkid) {
        this.mNetworkId = networkid;
    }

    /**
     * @return network id.
     */
    public int getNetworkId() {
        return mNetworkId;
    }

    /**
     * @param nit nit.
     */
    public void enableNit(boolean nit) {
        this.mNitTag = nit;
    }

    /**
     * @return nit.
     */
    public boolean isEnableNit() {
        return mNitTag;
    }

    /**
     * @param sdt sdt.
     */
    public void enableSdt(boolean sdt) {
        this.mSdtTag = sdt;
    }

    /**
     * @return sdt.
     */
    public boolean isEnableSdt() {
        return mSdtTag;
    }

    /**
     * @param frequencyStep frequencyStep.
     */
    public void setFrequencyStep(int frequencyStep) {
        this.mFrequencyStep = frequencyStep;
    }

    /**
     * @return frequencyStep.
     */
    public int getFrequencyStep() {
        return mFrequencyStep;
    }

    /**
     * @param forward forward.
     */
    public void setAtvScanDirection(boolean forward) {
        // Stores the flag unchanged for isAtvScanForward, which returns false until this is
        // called.
        this.mAtvForward = forward;
    }

    /**
     * @return forward.
     */
    public boolean isAtvScanForward() {
        return mAtvForward;
    }

    /**
     * @param contrlType contrlType.
     */
    public void setFTAFilter(EnScrambleFilter contrlType) {
        this.mCAType = contrlType;
    }

    /**
     * @return scramble filter.
     */
    public EnScrambleFilter getFTAFilter() {
        return mCAType;
    }

    /**
     * @param groupType groupType.
     */
    public void setTVRadioFilter(EnTVRadioFilter groupType) {
        this.mGroupType = groupType;
    }

    /**
     * @return groupType.
     */
    public EnTVRadioFilter getTVRadioFilter() {
        return mGroupType;
    }

    /**
     * @param transmissionType transmissionType.
     */
    public void setTransmissionTypeFilter(EnTransmissionTypeFilter transmissionType) {
        this.mTransmissionType = transmissionType;
    }

    /**
     * @return transmission type.
     */
    public EnTransmissionTypeFilter getTransmissionTypeFilter() {
        return mTransmissionType;
    }

    /**
     * ATSC frequency table.
     * 
     */
    public enum EnFrequencyTable {
        /**
         * Like EnBaseScanType it has no explicit numbers; ATSC_AUTO is the value mFreqTable starts
         * with.
         */
        ATSC_AUTO,
        ATSC_STD,
        ATSC_HRC,
        ATSC_IRC
    }

    /**
     * @param frequencyTable frequencyTable.
     */
    public void setFrequencyTable(EnFrequencyTable frequencyTable) {
        this.mFreqTable = frequencyTable;
    }

    /**
     * @return frequencyTable.
     */
    public EnFrequencyTable getFrequencyTable() {
        return mFreqTable;
    }

}
