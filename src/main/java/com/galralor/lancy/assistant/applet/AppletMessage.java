/*
 * Holds a message's integer code and a payload of any type; the three constructors set neither,
 * only the code, or both.
 */
package com.galralor.lancy.assistant.applet;

/**
 * A message between the box and the applet server, as JSON {code, content}.
 */
public class AppletMessage<T> {

    /**
     * Boxed, so it stays null when the no-argument constructor is used and nothing calls setCode.
     * Both int constructors always set it.
     */
    private Integer code;
    private T content;

    public AppletMessage() {
    }

    public AppletMessage(int code) {
        this.code = code;
    }

    public AppletMessage(int code, T content) {
        this.code = code;
        this.content = content;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "AppletMessage{" +
                "code=" + code +
                ", content=" + content +
                '}';
    }
}
