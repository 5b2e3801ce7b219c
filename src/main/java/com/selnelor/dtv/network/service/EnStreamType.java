package com.selnelor.dtv.network.service;

/**
 * Elementary stream type (ISO/IEC 13818-1 stream_type) of an audio component.
 */
public enum EnStreamType {
    HI_PSISI_STREAM_RESERVED(0x00),
    HI_PSISI_STREAM_AUDIO_MPEG1(0x03),
    HI_PSISI_STREAM_AUDIO_MPEG2(0x04),
    HI_PSISI_STREAM_AUDIO_AAC(0x0F),
    HI_PSISI_STREAM_AUDIO_AC3(0x81);

    private int mIndex;

    EnStreamType(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Matches by value; an unknown value gives HI_PSISI_STREAM_RESERVED, not an exception.
     *
     * @param index stream_type value.
     * @return the stream type.
     */
    public static EnStreamType valueOf(int index) {
        for (EnStreamType type : values()) {
            if (type.mIndex == index) {
                return type;
            }
        }
        return HI_PSISI_STREAM_RESERVED;
    }
}
