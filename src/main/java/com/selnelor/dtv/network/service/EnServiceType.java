package com.selnelor.dtv.network.service;

import java.util.Arrays;
import java.util.List;

/**
 * Service type of a channel, valued as the DVB service_type.
 */
public enum EnServiceType {
    RESERVED(0x00), TV(0x01), RADIO(0x02), FM_RADIO(0x07), ADVANCED_CODEC_RADIO(0x0A),
    HD_TV(0x11), ADVANCED_CODEC_SD_TV(0x16), ADVANCED_CODEC_HD_TV(0x19);

    private int mIndex;

    EnServiceType(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Matches by value; an unknown value, 0 included, gives RESERVED instead of an exception.
     *
     * @param index service_type value.
     * @return the service type.
     */
    public static EnServiceType valueOf(int index) {
        for (EnServiceType type : values()) {
            if (type.mIndex == index) {
                return type;
            }
        }
        return RESERVED;
    }

    /**
     * Get the television service types.
     *
     * @return the television service types.
     */
    public static List<EnServiceType> getTVServiceTypes() {
        return Arrays.asList(TV, HD_TV, ADVANCED_CODEC_SD_TV, ADVANCED_CODEC_HD_TV);
    }

    /**
     * Get the radio service types.
     *
     * @return the radio service types.
     */
    public static List<EnServiceType> getRadioServiceTypes() {
        return Arrays.asList(RADIO, FM_RADIO, ADVANCED_CODEC_RADIO);
    }
}
