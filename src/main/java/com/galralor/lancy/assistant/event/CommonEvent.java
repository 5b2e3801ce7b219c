/*
 * Groups small immutable event classes, each holding a value set once in its constructor and read
 * back by a getter. The empty restart class carries no data and signals by its type alone.
 */
package com.galralor.lancy.assistant.event;

public class CommonEvent {

  public static class RestartAIUIEvent {}


  public static class VoiceAnimationChangedEvent {

    private final int mVoiceAnimationType;

    public VoiceAnimationChangedEvent(int voiceAnimationType) {
      mVoiceAnimationType = voiceAnimationType;
    }

    public int getVoiceAnimationType() {
      return mVoiceAnimationType;
    }
  }

  public static class VoiceStateChangedEvent {

    private final boolean enable;

    public VoiceStateChangedEvent(boolean enable) {
      this.enable = enable;
    }

    public boolean isEnable() {
      return enable;
    }
  }

  public static class TurnPageEvent {

    /**
     * The direction is not checked against these two constants; any int is stored as given.
     */
    public static final int PREV_PAGE = 0;
    public static final int NEXT_PAGE = 1;
    private final int mDirection;

    public TurnPageEvent(int direction) {
      mDirection = direction;
    }

    public int getDirection() {
      return mDirection;
    }
  }

  public static class NumberSelectEvent {

    /**
     * Boxed Integer, so the number can be null.
     */
    private final Integer mNumber;

    public NumberSelectEvent(Integer number) {
      mNumber = number;
    }

    public Integer getNumber() {
      return mNumber;
    }
  }

}
