package com.selnelor.dtv.network;

/**
 * An analog (RF) multiplex.
 */
public abstract class RFChannelDot extends Multiplex {
}
