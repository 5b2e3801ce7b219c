/*
 * Routes remote-control commands by their type string. Volume keys go to SystemManager and voice
 * commands to MPVoiceManager. Media, ktv, dsp and function commands are re-posted on RxBus as
 * DispatchCommandEvent. Remoter commands become a service Intent carrying an integer key code. One
 * shared instance is reached through getInstance, and the remoter package, action and extra key
 * are read from string resources once, in the constructor. Unknown types and keys are ignored
 * without logging.
 */
package com.galralor.lancy.assistant.applet;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;

import com.galralor.common.helper.RxBus;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.ai.dto.MPCommandDTO;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.event.MPCommandEvent;
import com.galralor.lancy.assistant.helper.MPVoiceManager;
import com.galralor.lancy.assistant.helper.SystemManager;

public class AppletManager {

    private static final String TAG = AppletManager.class.getSimpleName();
    private static final boolean DEBUG_METHOD = false;

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile AppletManager mInstance;

    private final Context mContext;

    private final String mRemoterKeyManagerPackage;
    private final String mRemoterKeyManagerAction;
    private final String mRemoterKeyManagerKey;

    /**
     * Resource lookups happen only here, and handleRemoterCommand reuses the stored strings.
     */
    public AppletManager(Context context) {
        this.mContext = context;
        this.mRemoterKeyManagerPackage = mContext.getResources().getString(R.string.config_remoterKeyManagerPackageName);
        this.mRemoterKeyManagerAction = mContext.getResources().getString(R.string.config_remoterKeyManagerAction);
        this.mRemoterKeyManagerKey = mContext.getResources().getString(R.string.config_remoterKeyManagerKey);
    }

    /**
     * The first caller's context is kept in a static field; contexts passed on later calls are
     * ignored.
     */
    public static AppletManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AppletManager.class) {
                if (mInstance == null) {
                    mInstance = new AppletManager(context);
                }
            }
        }
        return mInstance;
    }

    public void handleCommand(MPCommandDTO commandDTO) {
        // A String switch throws NullPointerException on a null type, and a type matching no case
        // does nothing.
        switch (commandDTO.getType()) {
            case "volume":
                handleVolumeCommand(commandDTO);
                break;

            case "voice":
                handleVoiceCommand(commandDTO);
                break;

            case "media":
                handleMediaCommand(commandDTO);
                break;

            case "ktv":
                handleKTVCommand(commandDTO);
                break;

            case "dsp":
                handleDSPCommand(commandDTO);
                break;

            case "function":
                handleFunctionCommand(commandDTO);
                break;

            case "remoter":
                handleRemoterCommand(commandDTO);
                break;

            default:
                break;
        }
    }

    private void handleVolumeCommand(MPCommandDTO commandDTO) {
        // Checked first because switching on a null key would throw.
        if (TextUtils.isEmpty(commandDTO.getKey())) {
            LogUtils.error(TAG, "Invalid command, key is empty.");
            return;
        }

        switch (commandDTO.getKey()) {
            case "up":
                SystemManager.getInstance(mContext).adjustVolume(AudioManager.ADJUST_RAISE);
                break;

            case "down":
                SystemManager.getInstance(mContext).adjustVolume(AudioManager.ADJUST_LOWER);
                break;

            case "toggleMute":
                SystemManager.getInstance(mContext).mute();
                break;

            default:
                break;
        }
    }

    private void handleVoiceCommand(MPCommandDTO commandDTO) {
        MPVoiceManager.getInstance(mContext).handleCommand(commandDTO);
    }

    private void handleMediaCommand(MPCommandDTO commandDTO) {
        // The media, ktv, dsp and function handlers each post the same event, so subscribers must
        // tell them apart by the DTO's type.
        RxBus.getInstance().post(new MPCommandEvent.DispatchCommandEvent(commandDTO));
    }

    private void handleKTVCommand(MPCommandDTO commandDTO) {
        RxBus.getInstance().post(new MPCommandEvent.DispatchCommandEvent(commandDTO));
    }

    private void handleDSPCommand(MPCommandDTO commandDTO) {
        RxBus.getInstance().post(new MPCommandEvent.DispatchCommandEvent(commandDTO));
    }

    private void handleFunctionCommand(MPCommandDTO commandDTO) {
        RxBus.getInstance().post(new MPCommandEvent.DispatchCommandEvent(commandDTO));
    }

    private void handleRemoterCommand(MPCommandDTO commandDTO) {
        Object obj = commandDTO.getValue();
        LogUtils.debug(TAG, "handleRemoterCommand, value: " + obj);
        // Only an Integer value is used; a String such as "5" or a Long is logged and skipped.
        if (obj instanceof Integer) {
            Integer value = (Integer) obj;
            Intent intent = new Intent();
            intent.setPackage(mRemoterKeyManagerPackage);
            intent.setAction(mRemoterKeyManagerAction);
            intent.putExtra(mRemoterKeyManagerKey, value);
            // The Intent is limited by package, so only a service in the configured package that
            // handles the configured action receives the key code.
            mContext.startService(intent);
        }
    }

}
