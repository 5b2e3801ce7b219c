package com.selnelor.dtv.epg;

import java.util.Map;

/**
 * Extended event description of an EPG event.
 */
public interface IExtendedDescription {
    /**
     * Get the long detail description.
     *
     * @return detail description.
     */
    String getDetailDescription();

    /**
     * Get the items of the long detail description.
     *
     * @return item names mapped to their text.
     */
    Map<String,String> getItemsContent();
}
