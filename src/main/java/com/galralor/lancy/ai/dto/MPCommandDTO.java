package com.galralor.lancy.ai.dto;

/**
 * A command between the box and a phone applet or a client app, as JSON {type, func, key, value}.
 * The value is a string, a number or a JSON object, as the command needs.
 */
public class MPCommandDTO {

    private String type;
    private String func;
    private String key;
    private Object value;

    public MPCommandDTO() {
    }

    public MPCommandDTO(String type, String func, String key, Object value) {
        this.type = type;
        this.func = func;
        this.key = key;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "MPCommandDTO{" +
                "type='" + type + '\'' +
                ", func='" + func + '\'' +
                ", key='" + key + '\'' +
                ", value=" + value +
                '}';
    }
}
