/*
 * Adapts the DTVConfig API to the DTV service. Each int or string get or set, and the reset to
 * defaults, is handed to one CfgCommandExecutor made in the constructor.
 */
package com.huawei.dtv.config;

import com.selnelor.dtv.config.DTVConfig;
import com.huawei.dtv.commandexecutor.CfgCommandExecutor;

/**
 * Configuration items kept by the DTV service. Each call is forwarded as is and returns the
 * executor's result.
 */
public class LocalDTVConfig extends DTVConfig {
    /**
     * Set only in the constructor and private, so every call on this object goes through the same
     * executor.
     */
    private CfgCommandExecutor mCfgCommandExecutor = null;

    public LocalDTVConfig() {
        mCfgCommandExecutor = new CfgCommandExecutor();
    }

    @Override
    public int getInt(String key, int defValue) {
        // defValue is passed on unchanged; what a missing key gives back is left to the executor.
        return mCfgCommandExecutor.cfgGetInt(key, defValue);
    }

    @Override
    public int setInt(String key, int value) {
        return mCfgCommandExecutor.cfgSetInt(key, value);
    }

    @Override
    public String getString(String key, String defValue) {
        return mCfgCommandExecutor.cfgGetString(key, defValue);
    }

    @Override
    public int setString(String key, String value) {
        return mCfgCommandExecutor.cfgSetString(key, value);
    }

    @Override
    public int restoreDefaultConfig() {
        // Returns the executor's status; this class keeps no values of its own to reset.
        return mCfgCommandExecutor.cfgRestoreDefaultConfig();
    }
}
