package com.selnelor.dtv.pc;

/**
 * Rating region table of one region: its dimensions and their rating values.
 */
public abstract class RRTInfo {
    /** Gets the number of dimensions. */
    public abstract int getDimensionsNum();

    /** Gets the name of a dimension. */
    public abstract String getDimensionsName(int dimensionsIndex);

    /** Gets the number of rating values of a dimension. */
    public abstract int getDimensionsTypeNum(int dimensionsIndex);

    /** Gets the name of a rating value of a dimension. */
    public abstract String getDimensionsValueName(int dimensionsIndex, int valueIndex);
}
