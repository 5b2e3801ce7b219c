package com.selnelor.dtv.network.si;

import com.selnelor.dtv.network.EnNetworkType;

/**
 * An SI element (network or multiplex) of one network type.
 */
public interface SIElement {
    /** Gets the network type. */
    EnNetworkType getNetworkType();
}
