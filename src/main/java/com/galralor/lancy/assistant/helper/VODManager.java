/*
 * Handles the voice assistant's video-on-demand skill. A lazily created singleton takes its enable
 * flag from preferences and keeps it in step with RxBus skill-state events. handleGalralorVODSkill
 * reads the practitioner, media and channel slots of a QUERY intent. When only a channel is given
 * it launches the plain video list through AppManager; otherwise it starts VodActivity with the
 * three values as extras. onDestroy drops the bus subscription made in the constructor.
 */
package com.galralor.lancy.assistant.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.activity.VodActivity;
import com.galralor.lancy.assistant.event.SkillEvent;

public class VODManager {
  private static final String TAG = "VODManager";
  private static final boolean DEBUG_VOD_SKILL = false;

  private static volatile VODManager mInstance;
  private final Context mContext;
  private boolean mVODSkillEnable;

  public VODManager(Context context) {
    this.mContext = context;
    // Defaults to enabled when no preference is stored. Later events overwrite this value.
    this.mVODSkillEnable = SPManager.getInstance().getBoolean(mContext, "VODSkillEnable", true);
    subscribeEvents();
  }

  /**
   * Only the first caller's Context is kept; later arguments are ignored.
   */
  public static VODManager getInstance(Context context) {
    if (mInstance == null) {
      synchronized (VODManager.class) {
        if (mInstance == null) {
          mInstance = new VODManager(context);
        }
      }
    }
    return mInstance;
  }

  private void subscribeEvents() {
    // Keyed by this instance as owner, which is what onDestroy uses to release it.
    RxBus.getInstance().addDisposable(this, RxBus.getInstance()
        .registerSubscribe(SkillEvent.VODSkillStateChangedEvent.class, event -> {
          mVODSkillEnable = event.isEnable();
          LogUtils.debug(TAG, "VODSkill state changed: " + mVODSkillEnable);
        }, error -> {
          LogUtils.error(TAG, "Handle SkillEvent.VODSkillStateChangedEvent error", error);
        }));
  }

  /**
   * Intents other than QUERY fall through with no action and no log.
   */
  public void handleGalralorVODSkill(JSONObject dataJO) {
    if (!isVODSkillEnable()) {
      LogUtils.error(TAG, "Can't handleGalralorVODSkill, VOD skill is not enable");
      return;
    }

    JSONObject semanticJO = AIUIHelper.getInstance(mContext).getSemanticJO(dataJO);
    if (semanticJO == null) {
      LogUtils.error(TAG, "Handle GalralorVODSkill error, semanticJO is null.");
      return;
    }

    String intent = semanticJO.getString("intent");
    LogUtils.debug(TAG, "intent: " + intent);
    if (TextUtils.isEmpty(intent)) {
      LogUtils.error(TAG, "Handle GalralorVODSkill error, intent is empty");
      return;
    }

    if ("QUERY".equals(intent)) {
      JSONArray slots = semanticJO.getJSONArray("slots");
      if (slots == null || slots.size() <= 0) {
        LogUtils.error(TAG, "Handle GalralorVODSkill QUERY intent error, slots is empty");
      } else {
        // All three start empty so that a missing slot reads as empty text. If a slot name
        // repeats, the last value wins.
        String practitioner = "";
        String media = "";
        String channel = "";
        for (int i = 0; i < slots.size(); i++) {
          JSONObject slotJO = slots.getJSONObject(i);
          LogUtils.info(TAG, "slotJO: " + slotJO.toJSONString());
          String slotName = slotJO.getString("name");
          if ("practitioner".equals(slotName)) {
            practitioner = slotJO.getString("value");
          } else if ("media".equals(slotName)) {
            media = slotJO.getString("value");
          } else if ("channel".equals(slotName)) {
            channel = slotJO.getString("value");
          }
        }

        LogUtils.info(TAG, "practitioner: " + practitioner + ", media: " + media + ", channel: " + channel);
        // Example: only a channel slot opens the list, while a channel plus a media slot opens the
        // panel. All three empty also reaches showVodPanel, which logs and returns.
        if (TextUtils.isEmpty(practitioner) && TextUtils.isEmpty(media) && !TextUtils.isEmpty(channel)) {
          // 打开视频列表
          AppManager.getInstance(mContext).handleLaunchVODCmd();
        } else {
          showVodPanel(mContext, practitioner, media, channel);
        }
      }
    }
  }

  private void showVodPanel(
      Context context,
      String practitioner,
      String media,
      String channel
  ) {
    // The flag is checked again here because the panel can be reached only through this class and
    // must respect a flag change made since the caller's check.
    if (!isVODSkillEnable()) {
      LogUtils.error(TAG, "Can't handleGalralorVODSkill, VOD skill is not enable");
      return;
    }

    // The panel opens only while the client manager reports a connection; otherwise the request is
    // dropped with a log.
    QiyiManager qiyiManager = QiyiManager.getInstance(context);
    if (!qiyiManager.isConnected()) {
      LogUtils.error(TAG, "Can't show vod panel, because QiyiClient is not connected.");
      return;
    }

    if (!TextUtils.isEmpty(practitioner) || !TextUtils.isEmpty(media) || !TextUtils.isEmpty(channel)) {
      Intent intent = new Intent(context, VodActivity.class);
      intent.putExtra("VODPractitioner", practitioner);
      intent.putExtra("VODMedia", media);
      intent.putExtra("VODChannel", channel);
      // Android requires NEW_TASK when an activity is started from a Context that is not an
      // Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } else {
      LogUtils.error(TAG, "Can't show vod panel, invalid params.");
    }
  }

  public boolean isVODSkillEnable() {
    return mVODSkillEnable;
  }

  /**
   * Releases every subscription registered with this instance as owner, after which skill-state
   * events no longer update the flag.
   */
  public void onDestroy() {
    RxBus.getInstance().unRegisterSubscribe(this);
  }
}
