package com.selnelor.dtv.epg;

import java.util.Map;

/**
 * Extended event description of an EPG event.
 */
public interface IExtendedDescription {
    /** Get the long detail description information. */
    String getDetailDescription();

    /** Get the list of long detail items information. */
    Map<String,String> getItemsContent();
}
