/*
 * Holds one satellite LNB's settings: its band, its LO type, low and high LO values and the
 * Unicable slot, slot frequency and satellite ID. The nested enums map each choice to an int code
 * through getValue, and their valueOf(int) turns a code back into the constant. Every constructor
 * funnels into the seven-argument one. The setters keep the current value when given null or a
 * non-positive number, and toString builds a short label from band, type and LO values.
 */
package com.selnelor.dtv.hardware;

public class LNBData {

    public enum EnLNBType {
        LNB_SINGLE_LO(0),
        LNB_DUAL_LO(1),
        LNB_UNICABLE(2);

        private int mIndex;

        EnLNBType(int value) {
            mIndex = value;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Indexes values() by ordinal, not by matching getValue; that works here because the codes
         * are 0 to 2 in declaration order. Any other number, such as -1 or 3, throws
         * IndexOutOfBoundsException instead of returning null.
         */
        public static EnLNBType valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("LNBTYPE Invalid ordinal ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    public enum EnLNBBand {
        LNB_BAND_C(0),
        LNB_BAND_KU(1);

        private int mIndex;

        EnLNBBand(int value) {
            mIndex = value;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Same ordinal lookup as EnLNBType: 0 gives LNB_BAND_C, 1 gives LNB_BAND_KU, and anything
         * else throws.
         */
        public static EnLNBBand valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnLNBBand Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    public enum EnUNISCRNO {
        CHANNEL_1(0),
        CHANNEL_2(1),
        CHANNEL_3(2),
        CHANNEL_4(3),
        CHANNEL_5(4),
        CHANNEL_6(5),
        CHANNEL_7(6),
        CHANNEL_8(7),
        NONE(8);

        private int mIndex;

        EnUNISCRNO(int value) {
            mIndex = value;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Codes 0 to 7 map to CHANNEL_1 to CHANNEL_8 and 8 maps to NONE, because each code equals
         * its ordinal.
         */
        public static EnUNISCRNO valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnUNISCRNO Invalid ordinal ordinal="
                        + ordinal);
            }
            return values()[ordinal];
        }
    }

    public enum EnUNISatID {
        SATID_0(0),
        SATID_1(1),
        NONE(2);

        private int mIndex;

        EnUNISatID(int value) {
            mIndex = value;
        }

        public int getValue() {
            return mIndex;
        }

        public static EnUNISatID valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnUNISatID Invalid ordinal ordinal="
                        + ordinal);
            }
            return values()[ordinal];
        }
    }

    /**
     * All seven defaults match the no-argument constructor, which sets the same values again
     * through the main constructor.
     */
    private LNBData.EnLNBType LNBType = LNBData.EnLNBType.LNB_SINGLE_LO;
    private int LowLO = 5150;
    private int HightLO = 5150;
    private LNBData.EnLNBBand LNBBand = LNBData.EnLNBBand.LNB_BAND_C;
    private LNBData.EnUNISCRNO UNIScrNo = LNBData.EnUNISCRNO.NONE;
    private int UNIFreq = 0;
    private LNBData.EnUNISatID UNISatID = EnUNISatID.NONE;

    /**
     * Unlike the setters, this stores every argument as given, including null enums and zero or
     * negative LO values.
     */
    public LNBData(LNBData.EnLNBBand band, LNBData.EnLNBType type, int lowLO,
                   int highLO, LNBData.EnUNISCRNO uniScrNo, int uniFreq,
                   LNBData.EnUNISatID uniSatId) {
        LNBBand = band;
        LNBType = type;
        LowLO = lowLO;
        HightLO = highLO;
        UNIScrNo = uniScrNo;
        UNIFreq = uniFreq;
        UNISatID = uniSatId;
    }

    /**
     * Builds a non-Unicable LNB: slot NONE, slot frequency 0 and satellite ID NONE.
     */
    public LNBData(LNBData.EnLNBBand band, LNBData.EnLNBType type, int lowLO, int highLO) {
        this(band, type, lowLO, highLO, LNBData.EnUNISCRNO.NONE, 0, LNBData.EnUNISatID.NONE);
    }

    public LNBData() {
        this(LNBData.EnLNBBand.LNB_BAND_C, LNBData.EnLNBType.LNB_SINGLE_LO, 5150, 5150,
                LNBData.EnUNISCRNO.NONE, 0 , LNBData.EnUNISatID.NONE);
    }

    /**
     * LNBType data setting
     *
     * @param type Enum-LNBType
     */
    public void setLNBTYPE(LNBData.EnLNBType type) {
        if (type != null) {
            LNBType = type;
        }
    }

    /**
     * get LNBType
     *
     * @return Enum-LNBType
     */
    public LNBData.EnLNBType getLNBTYPE() {
        return LNBType;
    }

    /**
     * LNB_Band data setting
     *
     * @param lnbBand Enum-EnLNBBand
     */
    public void setLNBBAND(LNBData.EnLNBBand lnbBand) {
        if (lnbBand != null) {
            LNBBand = lnbBand;
        }
    }

    /**
     * get LNB_Band
     *
     * @return Enum-LNBBand
     */
    public LNBData.EnLNBBand getLNBBAND() {
        return LNBBand;
    }

    /**
     * LNB_HightLO data setting
     *
     * @param highLO value int
     */
    public void setHighLO(int highLO) {
        // Zero or negative input is ignored, so setHighLO(0) leaves the previous value, 5150 by
        // default, in place.
        if (highLO > 0) {
            HightLO = highLO;
        }
    }

    /**
     * get LNB_HightLO
     *
     * @return value int
     */
    public int getHighLO() {
        return HightLO;
    }

    /**
     * LNB_LowLO data setting
     *
     * @param lowLO value int
     */
    public void setLowLO(int lowLO) {
        if (lowLO > 0) {
            LowLO = lowLO;
        }
    }

    /**
     * get LNB_LowLO
     *
     * @return value int
     */
    public int getLowLO() {
        return LowLO;
    }

    /**
     * LNB_UNIScrNo data setting
     *
     * @param scrNo Enum-EnUNISCRNO
     */
    public void setUNISCRNO(LNBData.EnUNISCRNO scrNo) {
        if (scrNo != null) {
            UNIScrNo = scrNo;
        }
    }

    /**
     * get LNB_UNIScrNo
     *
     * @return Enum-EnUNISCRNO
     */
    public LNBData.EnUNISCRNO getUNISCRNO() {
        return UNIScrNo;
    }

    /**
     * LNB_UNIFreq data setting
     *
     * @param uniFreq value int
     */
    public void setUNISCRFREQ(int uniFreq) {
        // Because only positive values are stored, this setter can't put the slot frequency back
        // to 0 once it has been set.
        if (uniFreq > 0) {
            UNIFreq = uniFreq;
        }
    }

    /**
     * get LNB_UNIFreq
     *
     * @return value int
     */
    public int getUNISCRFREQ() {
        return UNIFreq;
    }

    /**
     * LNB_UNISatID data setting
     *
     * @param satId Enum-EnUNISatID
     */
    public void setUNISATID(LNBData.EnUNISatID satId) {
        if (satId != null) {
            UNISatID = satId;
        }
    }

    /**
     * get LNB_UNISatID
     *
     * @return Enum-EnUNISatID
     */
    public LNBData.EnUNISatID getUNISATID() {
        return UNISatID;
    }

    /**
     * get LNB data toString
     *
     * @return LNB data
     */
    @Override
    public String toString() {
        String s;
        // The label starts with "C" for C band and "Ku" for any other band.
        if (LNBBand == EnLNBBand.LNB_BAND_C) {
            s = "C";
        } else {
            s = "Ku";
        }
        if (LNBType == EnLNBType.LNB_DUAL_LO) {
            // Dual LO shows both values; for Ku band with 9750 and 10600 the result is
            // "Ku-9750/10600".
            s += "-" + LowLO + "/" + HightLO;
        } else if (LNBType == EnLNBType.LNB_UNICABLE) {
            // Unicable replaces the band prefix entirely, so it yields "KU-" plus both LO values
            // even when the band is C.
            s = "KU" + "-" + LowLO + "/" + HightLO;
        } else {
            // Single LO shows only the low value; a default object prints "C-5150".
            s += "-" + LowLO;
        }
        return s;
    }
}
