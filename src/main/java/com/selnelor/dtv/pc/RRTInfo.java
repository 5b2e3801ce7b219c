package com.selnelor.dtv.pc;

/**
 * Rating region table of one region: its dimensions and their rating values.
 */
public abstract class RRTInfo {
    /**
     * Get the number of dimensions of the table.
     *
     * @return number of dimensions.
     */
    public abstract int getDimensionsNum();

    /**
     * Get the name of a dimension.
     *
     * @param dimensionsIndex dimension index.
     * @return dimension name.
     */
    public abstract String getDimensionsName(int dimensionsIndex);

    /**
     * Get the number of rating values of a dimension.
     *
     * @param dimensionsIndex dimension index.
     * @return number of rating values.
     */
    public abstract int getDimensionsTypeNum(int dimensionsIndex);

    /**
     * Get the name of a rating value of a dimension.
     *
     * @param dimensionsIndex dimension index.
     * @param valueIndex rating value index.
     * @return rating value name.
     */
    public abstract String getDimensionsValueName(int dimensionsIndex, int valueIndex);
}
