/*
 * Routes the voice assistant's live TV skill to an external player app. A lazily created singleton
 * reads the skill flag from preferences and checks once whether the player package is installed.
 * It then loads a key-to-command table from a bundled asset and subscribes to skill-state events
 * on the RxBus. handleAIUIGalralorTVLiveSkill sends a QUERY intent to a channel lookup that maps a
 * spoken name onto a player command. PREV and NEXT go to channel stepping, which acts only while
 * the player is the top app. The enable flag is written by the event callback and read by every
 * handler, while the installed flag never changes after construction.
 */
package com.galralor.lancy.assistant.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.ApplicationUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.entity.VoiceCommand;
import com.galralor.lancy.assistant.event.SkillEvent;
import com.galralor.lancy.assistant.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TVLiveManager {
  private static final String TAG = "TVLiveManager";
  /**
   * When true, the parsed command list is dumped to the debug log after loading.
   */
  private static final boolean DEBUG_TVLIVE_COMMANDS = true;
  /**
   * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
   * instance.
   */
  private static volatile TVLiveManager mInstance;
  private final Context mContext;
  private final ActivityManager mActivityManager;
  /**
   * Sampled once in the constructor, so installing or removing the player later is not noticed by
   * the singleton.
   */
  private final boolean mTVLiveInstalled;
  /**
   * Starts from the stored preference and is then overwritten by each
   * TVLiveSkillStateChangedEvent.
   */
  private boolean mTVLiveSkillEnable;
  /**
   * Indexed by VoiceCommand.getKey(), so a later duplicate key replaces an earlier one. It stays
   * null when the player is not installed or the asset cannot be read.
   */
  private Map<String, VoiceCommand> mTVLiveCmdMap;

  public TVLiveManager(Context context) {
    this.mContext = context;
    this.mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    // Defaults to enabled when no preference is stored. It is read before subscribing, so any
    // event that arrives afterwards overrides it.
    this.mTVLiveSkillEnable = SPManager.getInstance().getBoolean(mContext, "TVLiveSkillEnable", true);
    this.mTVLiveInstalled = ApplicationUtils.isAppInstalled(mContext, "com.cloudmedia.videoplayer");
    // The installed flag must already be assigned here, because initTVLiveCommands returns early
    // when it is false.
    initTVLiveCommands();
    subscribeEvents();
  }

  /**
   * Only the first caller's Context is kept. Later arguments are ignored once the instance exists.
   */
  public static TVLiveManager getInstance(Context context) {
    if (mInstance == null) {
      synchronized (TVLiveManager.class) {
        if (mInstance == null) {
          mInstance = new TVLiveManager(context);
        }
      }
    }
    return mInstance;
  }

  private void initTVLiveCommands() {
    if (!isTVLiveInstalled()) {
      return;
    }

    Resources resources = mContext.getResources();
    AssetManager assetManager = resources.getAssets();
    try (InputStream inputStream = assetManager.open("cfg/custom/tvlive_commands.cfg")) {
      // The buffer is sized from available() and filled with a single read call. The bytes are
      // then decoded with the platform default charset.
      int size = inputStream.available();
      byte[] buffer = new byte[size];
      inputStream.read(buffer);
      String voiceCmdJson = new String(buffer);
      List<VoiceCommand> commands = JSONObject.parseArray(voiceCmdJson, VoiceCommand.class);
      mTVLiveCmdMap = new HashMap<>();
      for (VoiceCommand cmd : commands) {
        mTVLiveCmdMap.put(cmd.getKey(), cmd);
      }
      if (DEBUG_TVLIVE_COMMANDS) {
        LogUtils.debugCollections(TAG, "MPVoiceCommands", commands);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void subscribeEvents() {
    // The subscription is registered under this instance as its owner key, so the bus can release
    // it per owner.
    RxBus.getInstance().addDisposable(this, RxBus.getInstance()
        .registerSubscribe(SkillEvent.TVLiveSkillStateChangedEvent.class, event -> {
          mTVLiveSkillEnable = event.isEnable();
          LogUtils.debug(TAG, "TVLive skill state changed: " + mTVLiveSkillEnable);
        }, error -> {
          LogUtils.error(TAG, "Handle SkillEvent.TVLiveSkillStateChangedEvent error", error);
        }));
  }

  /**
   * Checks run in a fixed order: skill enabled, player installed, then semantic object present.
   * Only QUERY, PREV and NEXT do anything; any other intent, including a null one, is silently
   * ignored.
   */
  public void handleAIUIGalralorTVLiveSkill(JSONObject dataJO) {
    if (!isTVLiveSkillEnable()) {
      LogUtils.error(TAG, "Open TVLive error, TVLive skill is not enable.");
      return;
    }

    if (!isTVLiveInstalled()) {
      LogUtils.error(TAG, "Handle AIUIGalralorTVLiveSkill error, There is no TVLive app.");
      return;
    }

    JSONObject semanticJO = AIUIHelper.getInstance(mContext).getSemanticJO(dataJO);
    if (semanticJO == null) {
      LogUtils.error(TAG, "Handle AIUIGalralorTVLiveSkill error, .");
      return;
    }

    String intent = semanticJO.getString("intent");
    LogUtils.debug(TAG, "intent: " + intent);
    if ("QUERY".equals(intent)) {
      // The channel value may be empty; openTVLiveByChannelName rejects that case itself.
      String channel = AIUIHelper.getInstance(mContext).getParamFromValue(semanticJO, "channel");
      LogUtils.debug(TAG, "channel: " + channel);
      openTVLiveByChannelName(channel);
    } else if ("PREV".equals(intent)) {
      playPrev();
    } else if ("NEXT".equals(intent)) {
      playNext();
    }
  }

  /**
   * Rejects an empty name first, then a disabled skill, then a missing player, logging each case.
   */
  public void openTVLiveByChannelName(String channelName) {
    if (TextUtils.isEmpty(channelName)) {
      LogUtils.error(TAG, "Open TVLive error, invalid channel.");
      return;
    }

    if (!isTVLiveSkillEnable()) {
      LogUtils.error(TAG, "Open TVLive error, TVLive skill is not enable.");
      return;
    }

    if (!isTVLiveInstalled()) {
      LogUtils.error(TAG, "Open TVLive error, There is no TVLive app");
      return;
    }

    // When no entry's Chinese expressions contain the spoken name, the name is passed on
    // unchanged. Entries are tested in a fixed order and the first match wins. For example, a name
    // listed under both the first and second keys sends the first key's command.
    String channel = channelName;
    if (mTVLiveCmdMap.get("CCTV1").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV1").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV2").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV2").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV3").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV3").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV4").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV4").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV5").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV5").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV6").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV6").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV7").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV7").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV8").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV8").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV9").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV9").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV10").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV10").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV11").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV11").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV12").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV12").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV13").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV13").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV14").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV14").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV15").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV15").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV16").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV16").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV17").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV17").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV风云足球").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV风云足球").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV世界地理").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV世界地理").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV怀旧剧场").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV怀旧剧场").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV第一剧场").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV第一剧场").getCmd();
    } else if (mTVLiveCmdMap.get("CCTV风云剧场").getZhExpresses().contains(channelName)) {
      channel = mTVLiveCmdMap.get("CCTV风云剧场").getCmd();
    }

    // The player receives either the mapped command or the raw spoken name.
    AppUtils.openASTVLive(mContext, channel);
  }

  /**
   * Acts only when the player is installed, the skill is enabled and the player is the foreground
   * package. A PREV command while another app is in front therefore does nothing.
   */
  public void playPrev() {
    if (!isTVLiveInstalled()) {
      return;
    }

    if (!isTVLiveSkillEnable()) {
      return;
    }

    if (mActivityManager == null) {
      return;
    }

    // The foreground package is queried on each call rather than cached.
    String packageName = ApplicationUtils.getTopAppPackageName(mActivityManager);
    if ("com.cloudmedia.videoplayer".equals(packageName)) {
      AppUtils.playASTVLivePrevChannel(mContext);
    }
  }

  /**
   * Uses the same three guards and foreground check as playPrev, but requests the next channel.
   */
  public void playNext() {
    if (!isTVLiveInstalled()) {
      return;
    }

    if (!isTVLiveSkillEnable()) {
      return;
    }

    if (mActivityManager == null) {
      return;
    }

    String packageName = ApplicationUtils.getTopAppPackageName(mActivityManager);
    if ("com.cloudmedia.videoplayer".equals(packageName)) {
      AppUtils.playASTVLiveNextChannel(mContext);
    }
  }

  public boolean isTVLiveInstalled() {
    return mTVLiveInstalled;
  }

  public boolean isTVLiveSkillEnable() {
    return mTVLiveSkillEnable;
  }
}
