package com.selnelor.dtv.play;

/**
 * Audio description of a player.
 */
public abstract class AdControl {
    /** Set whether enable ad. */
    public abstract int setAdEnable(boolean status);

    /** Get whether ad enabled. */
    public abstract boolean isAdEnable();

    /** Set mix ad byte alignment. */
    public abstract int setAdBalance(int align);

    /** Get ad mix balance value. */
    public abstract int getAdBalance();

    /** Make ad data transport. */
    public abstract int setAdToSomePort(boolean bTransport);

    /** Get ad if transport. */
    public abstract boolean isAdToSomePort();
}
