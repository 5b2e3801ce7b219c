/*
 * Holds one operator profile's network type, row id and profile name as plain fields, filled
 * through setters and read through the OpInfo getters. Fields not yet set read as 0, 0 and null.
 */
package com.huawei.dtv.play;

import com.selnelor.dtv.play.OpInfo;

/**
 * One CI+ operator profile, as read from the service.
 */
public class LocalOpInfo extends OpInfo {
    private int mNetType = 0;
    private int mRowId = 0;
    private String mProfileName = null;

    @Override
    public int getNetType() {
        return mNetType;
    }

    public void setNetType(int netType) {
        mNetType = netType;
    }

    @Override
    public int getRowId() {
        return mRowId;
    }

    public void setRowId(int rowId) {
        mRowId = rowId;
    }

    @Override
    public String getProfileName() {
        return mProfileName;
    }

    public void setProfileName(String profileName) {
        mProfileName = profileName;
    }
}
