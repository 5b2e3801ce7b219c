/*
 * Wraps a command in two immutable event types: one carries a raw response string, the other an
 * MPCommandDTO. Neither checks for null.
 */
package com.galralor.lancy.assistant.event;

import com.galralor.lancy.ai.dto.MPCommandDTO;

public class MPCommandEvent  {

  public static class ResponseCommandEvent {

    private final String command;

    public ResponseCommandEvent(String command) {
      this.command = command;
    }

    public String getCommand() {
      return command;
    }
  }

  public static class DispatchCommandEvent {

    private final MPCommandDTO command;

    public DispatchCommandEvent(MPCommandDTO command) {
      this.command = command;
    }

    public MPCommandDTO getCommand() {
      return command;
    }
  }
}
