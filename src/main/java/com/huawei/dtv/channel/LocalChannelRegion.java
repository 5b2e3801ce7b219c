/*
 * Holds a channel region's name, country code, region depth and three integer codes in mutable
 * fields, returned by the ChannelRegion getters and filled by the matching setters. The two
 * strings start empty rather than null, and the integers start at zero until they are set.
 */
package com.huawei.dtv.channel;

import com.selnelor.dtv.channel.ChannelRegion;

public class LocalChannelRegion extends ChannelRegion {

    private String mName = "";
    private String mCountryCode = "";
    private int mRegionDepth;
    private int mPrc;
    private int mSrc;
    private int mTrc;

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    @Override
    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    @Override
    public int getRegionDepth() {
        return mRegionDepth;
    }

    public void setRegionDepth(int mRegionDepth) {
        this.mRegionDepth = mRegionDepth;
    }

    @Override
    public int getPrc() {
        return mPrc;
    }

    public void setPrc(int mPrc) {
        this.mPrc = mPrc;
    }

    @Override
    public int getSrc() {
        return mSrc;
    }

    public void setSrc(int mSrc) {
        this.mSrc = mSrc;
    }

    @Override
    public int getTrc() {
        return mTrc;
    }

    public void setTrc(int mTrc) {
        this.mTrc = mTrc;
    }
}
