package com.huawei.dtv.epg;

import com.selnelor.dtv.epg.IExtendedDescription;

import java.util.HashMap;
import java.util.Map;

/**
 * Local implementation of IExtendedDescription.
 *
 */
public class LocalExtendedDescription implements IExtendedDescription {
    /**
     * Empty until setItemsContent is called. The getter returns this map itself, not a copy.
     */
    private HashMap<String, String> mMap = new HashMap<>();
    private String mDetailDescription = "";

    /**
     * Get the long detail description information.
     *
     * @return the long detail description information
     */
    @Override
    public String getDetailDescription() {
        return mDetailDescription;
    }

    /**
     * Set the long detail description information.
     *
     * @param detailDescription
     *            the long detail description information
     */
    public void setDetailDescription(String detailDescription) {
        mDetailDescription = detailDescription;
    }

    /**
     * Get the list of long detail items information.
     *
     * @return The list of long detail items information
     */
    @Override
    public Map<String, String> getItemsContent() {
        return mMap;
    }

    /**
     * Set the list of long detail items information.
     *
     * @param map The list of long detail items information
     */
    public void setItemsContent(HashMap<String, String> map) {
        // The caller's map is stored by reference. A null argument makes getItemsContent return
        // null.
        mMap = map;
    }
}
