package com.selnelor.dtv.network;

/**
 * A multiplex received over DVB-S. It adds symbol rate and polarity to the frequency, id and name
 * of Multiplex.
 */
public abstract class DVBSTransponder extends Multiplex {
    /**
     * Get Symbol Rate
     *
     * @return Symbol Rate.
     */
    public abstract int getSymbolRate();

    /**
     * Set Symbol Rate for DVB-S Transponder
     *
     * @return result int
     */
    public abstract int setSymbolRate(int symbolRate);

    /**
     * Set polarity for DVB-S Transponder
     * 
     * @param polarity
     *            polarity to set
     * @return result int
     */
    public abstract int setPolarity(EnPolarity polarity);

    /**
     * Get polarity for DVB-S Transponder
     * 
     * @return polarity for DVB-S Transponder
     */
    public abstract EnPolarity getPolarity();

    public enum EnPolarity {
        HORIZONTAL(0), // 水平
        VERTICAL(1), // 垂直
        LEFTHAND(2), // 左旋
        RIGHTHAND(3); // 右旋
        /**
         * @param index
         *            int.
         */
        private EnPolarity(int index) {
            this.mIndex = index;
        }

        private int mIndex = 0;

        /**
         * get channel polarity int value.
         * 
         * @return int.
         */
        public int getValue() {
            return mIndex;
        }

        /**
         * @param i int.
         * @return polarity enum.
         */
        public static EnPolarity valueOf(int i) {
            // The argument is used as the ordinal. This works only while each constant's value
            // equals its position, 0 to 3. Any other input throws IndexOutOfBoundsException.
            if ((i < 0) || (i >= EnPolarity.values().length)) {
                throw new IndexOutOfBoundsException("EnPolarity Invalid ordinal=" + i);
            }
            return EnPolarity.values()[i];
        }
    }
}
