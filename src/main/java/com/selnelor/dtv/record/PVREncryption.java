package com.selnelor.dtv.record;

/**
 * Encryption of a recording: cipher type and key.
 */
public class PVREncryption {
    private int mPvrEncryptionType;

    private String mPvrKey;

    /**
     * Create the encryption of a recording.
     *
     * @param pvrEncryptionType cipher type.
     * @param pvrKey cipher key; at most 128 characters are used.
     */
    public PVREncryption(int pvrEncryptionType, String pvrKey) {
        mPvrEncryptionType = pvrEncryptionType;
        mPvrKey = pvrKey;
    }

    public int getPvrEncryptionType() {
        return mPvrEncryptionType;
    }

    public String getPvrKey() {
        return mPvrKey;
    }
}
