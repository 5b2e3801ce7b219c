package com.selnelor.dtv.network.si;

import com.selnelor.dtv.network.EnNetworkType;

/**
 * An SI element (network or multiplex) of one network type.
 */
public interface SIElement {
    /**
     * Get the network type of the element.
     *
     * @return {@link EnNetworkType}.
     */
    EnNetworkType getNetworkType();
}
