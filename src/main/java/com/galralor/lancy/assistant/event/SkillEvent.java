/*
 * Defines seven immutable event types, one per skill, each holding only an on/off flag set in the
 * constructor. The classes share no base type and no field that tells them apart, so a receiver
 * distinguishes them by class. Adding a skill means adding another class of the same shape.
 */
package com.galralor.lancy.assistant.event;

public class SkillEvent {

  public static class MediaSkillStateChangedEvent {

    /**
     * The flag is final, so each event reports a single state, and a state change needs a new
     * event.
     */
    private final boolean mEnable;

    public MediaSkillStateChangedEvent(boolean enable) {
      mEnable = enable;
    }

    public boolean isEnable() {
      return mEnable;
    }
  }

  public static class VolumeSkillStateChangedEvent {

    private final boolean mEnable;

    public VolumeSkillStateChangedEvent(boolean enable) {
      mEnable = enable;
    }

    public boolean isEnable() {
      return mEnable;
    }
  }

  public static class ListSkillStateChangedEvent {

    private final boolean mEnable;

    public ListSkillStateChangedEvent(boolean enable) {
      mEnable = enable;
    }

    public boolean isEnable() {
      return mEnable;
    }
  }

  public static class AppSkillStateChangedEvent {

    private final boolean mEnable;

    public AppSkillStateChangedEvent(boolean enable) {
      mEnable = enable;
    }

    public boolean isEnable() {
      return mEnable;
    }
  }

  public static class TVLiveSkillStateChangedEvent {

    private final boolean mEnable;

    public TVLiveSkillStateChangedEvent(boolean enable) {
      mEnable = enable;
    }

    public boolean isEnable() {
      return mEnable;
    }
  }

  public static class VODSkillStateChangedEvent {

    private final boolean mEnable;

    public VODSkillStateChangedEvent(boolean enable) {
      mEnable = enable;
    }

    public boolean isEnable() {
      return mEnable;
    }
  }

  public static class SoundSkillStateChangedEvent {

    private final boolean mEnable;

    public SoundSkillStateChangedEvent(boolean enable) {
      mEnable = enable;
    }

    public boolean isEnable() {
      return mEnable;
    }
  }

}
