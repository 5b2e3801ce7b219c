/*
 * Plain data holder pairing a wake-up key with a command string, an optional integer argument and
 * an LSWakeUpKey parameter. toString prints all four fields for logging.
 */
package com.galralor.lancy.assistant.aiui;

import com.galralor.lancy.assistant.ls.LSWakeUpKey;

public class WakeUpKey {

    private String key;
    private String cmd;
    /**
     * Boxed Integer, so it may be null and callers must check before unboxing.
     */
    private Integer arg1;
    private LSWakeUpKey lsParam;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Integer getArg1() {
        return arg1;
    }

    public void setArg1(Integer arg1) {
        this.arg1 = arg1;
    }

    public LSWakeUpKey getLsParam() {
        return lsParam;
    }

    public void setLsParam(LSWakeUpKey lsParam) {
        this.lsParam = lsParam;
    }

    @Override
    public String toString() {
        return "WakeUpKey{" +
                "key='" + key + '\'' +
                ", cmd='" + cmd + '\'' +
                ", arg1=" + arg1 +
                ", lsParam=" + lsParam +
                '}';
    }

}
