package com.galralor.lancy.assistant.event;

/**
 * A command for the client apps, such as "media.control.play", with its data as JSON text when
 * it has any.
 */
public class CommandEvent {

    private final String cmd;
    private final String data;

    public CommandEvent(String cmd) {
        this(cmd, null);
    }

    public CommandEvent(String cmd, String data) {
        this.cmd = cmd;
        this.data = data;
    }

    public String getCmd() {
        return cmd;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CommandEvent{" +
                "cmd='" + cmd + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
