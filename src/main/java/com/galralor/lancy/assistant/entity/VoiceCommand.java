/*
 * Holds one voice command: a key, a command string and two phrase lists. The getters and setters
 * do no validation, so any field may be null.
 */
package com.galralor.lancy.assistant.entity;

import java.util.List;

public class VoiceCommand {

    private String key;

    private String cmd;

    /**
     * The lists are stored and returned by reference, so a caller that mutates one changes this
     * object.
     */
    private List<String> zhExpresses;

    private List<String> pyExpresses;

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

    public List<String> getZhExpresses() {
        return zhExpresses;
    }

    public void setZhExpresses(List<String> zhExpresses) {
        this.zhExpresses = zhExpresses;
    }

    public List<String> getPyExpresses() {
        return pyExpresses;
    }

    public void setPyExpresses(List<String> pyExpresses) {
        this.pyExpresses = pyExpresses;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, and null fields appear as the text null.
        return "VoiceCommand{" +
            "key='" + key + '\'' +
            ", cmd='" + cmd + '\'' +
            ", zhExpresses=" + zhExpresses +
            ", pyExpresses=" + pyExpresses +
            '}';
    }
}
