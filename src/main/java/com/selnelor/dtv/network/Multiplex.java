package com.selnelor.dtv.network;

import com.selnelor.dtv.network.si.SIElement;

/**
 * Base of all multiplex kinds. Each multiplex belongs to the Network returned by getBelongNetwork.
 */
public abstract class Multiplex implements SIElement {
    /**
     * get frequency.
     * 
     * @return frequency.
     */
    public abstract int getFrequency();

    /**
     * get multiplex id.
     * 
     * @return multiplex id.
     */
    public abstract int getID();

    /**
     * get multiplex name.
     * 
     * @return multiplex name.
     */
    public abstract String getName();

    public abstract EnVersionType getVersion();

    public abstract int setVersion(EnVersionType type);

    /**
     * Values equal ordinals, 0 to 2, so valueOf(getValue()) returns the same constant. Keep the
     * two in step when adding or reordering constants.
     */
    public enum EnVersionType {
        Version_1(0),
        Version_2(1),
        Version_all(2);

        /**
         * @param index
         *            int.
         */
        private EnVersionType(int index) {
            this.mIndex = index;
        }

        private int mIndex = 0;

        /**
         * get version type int value.
         * 
         * @return int.
         */
        public int getValue() {
            return mIndex;
        }

        /**
         * @param i int.
         * @return version type enum.
         */
        public static EnVersionType valueOf(int i) {
            // Out of range input, negatives included, throws IndexOutOfBoundsException instead of
            // returning a default.
            if ((i < 0) || (i >= EnVersionType.values().length)) {
                throw new IndexOutOfBoundsException("EnVersionType Invalid ordinal=" + i);
            }
            return EnVersionType.values()[i];
        }
    }

    /**
     * Set frequency.
     * 
     * @param frequency
     *            multiplex frequency to set.
     * @return result for set frequency.
     */
    public abstract int setFrequency(int frequency);

    public abstract Network getBelongNetwork();
}
