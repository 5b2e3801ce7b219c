package com.galralor.lancy.assistant.entity;

/**
 * What the CMS server holds for this box's assistant: the level of its wake-engine resources.
 */
public class DeviceAssistant {

    private Integer aiuiLevel;

    public Integer getAiuiLevel() {
        return aiuiLevel;
    }

    public void setAiuiLevel(Integer aiuiLevel) {
        this.aiuiLevel = aiuiLevel;
    }

    @Override
    public String toString() {
        return "DeviceAssistant{" +
                "aiuiLevel=" + aiuiLevel +
                '}';
    }
}
