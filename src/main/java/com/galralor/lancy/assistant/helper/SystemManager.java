/*
 * Controls the music stream's volume and mute state through AudioManager, and falls back to a
 * remote key manager service to toggle mute on releases before API 23. The AudioManager is fetched
 * lazily, and each volume method returns quietly if it is unavailable. The service package, action
 * and extra key are read from configuration strings in the constructor and are used only on that
 * mute fallback path.
 */
package com.galralor.lancy.assistant.helper;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;

import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.constants.RemoterConstants;

public class SystemManager {

    private static final String TAG = SystemManager.class.getSimpleName();
    private final Context mContext;
    private static volatile SystemManager mInstance;
    private AudioManager mAudioManager;
    private final String mRemoterKeyManagerPackage;
    private final String mRemoterKeyManagerAction;
    private final String mRemoterKeyManagerKey;

    /**
     * Reads all three service settings up front, so sendRemoterKeyCode needs no resource lookups
     * later.
     */
    public SystemManager(Context context) {
        this.mContext = context;
        mRemoterKeyManagerPackage = context.getResources().getString(R.string.config_remoterKeyManagerPackageName);
        mRemoterKeyManagerAction = context.getResources().getString(R.string.config_remoterKeyManagerAction);
        mRemoterKeyManagerKey = context.getResources().getString(R.string.config_remoterKeyManagerKey);
    }

    public static SystemManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SystemManager.class) {
                if (mInstance == null) {
                    mInstance = new SystemManager(context);
                }
            }
        }
        return mInstance;
    }

    public void adjustVolume(int direction) {
        if (getAudioManager() == null) {
            return;
        }
        // Only raise and lower pass; mute, unmute and same are ignored here and are handled by the
        // mute methods instead.
        if (direction != AudioManager.ADJUST_RAISE && direction != AudioManager.ADJUST_LOWER) {
            return;
        }
        // Adjusts the music stream by one step and shows the system volume panel.
        getAudioManager().adjustSuggestedStreamVolume(direction, AudioManager.STREAM_MUSIC, AudioManager.FLAG_SHOW_UI);
    }

    public void setVolumeMin() {
        if (getAudioManager() == null) {
            return;
        }
        getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_SHOW_UI);
    }

    public void setVolumeMax() {
        if (getAudioManager() == null) {
            return;
        }
        // Reads the device maximum on each call, since it differs between devices.
        int max = getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LogUtils.debug(TAG, "max music stream volume = " + max);
        getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, max, AudioManager.FLAG_SHOW_UI);
    }

    public void setVolume(int index) {
        if (getAudioManager() == null) {
            return;
        }
        int maxIndex = getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LogUtils.debug(TAG, "max music stream volume = " + maxIndex);
        // Bounds are inclusive: with a maximum of 15, indexes 0 to 15 are applied, while 16 or -1
        // is logged and dropped.
        if (index < 0 || index > maxIndex) {
            LogUtils.error(TAG, "Volume index out of bounds, index = " + index);
            return;
         }
        getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_SHOW_UI);
    }

    public void setVolumeMute(boolean mute) {
        setVolumeMute(mute, true);
    }

    public void setVolumeMute(boolean mute, boolean showUI) {
        if (getAudioManager() == null) {
            return;
        }
        // From API 23 mute goes through adjustStreamVolume; earlier releases use setStreamMute
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When showUI is false, passing FLAG_VIBRATE instead of FLAG_SHOW_UI keeps the volume
            // panel hidden.
            getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, showUI ? AudioManager.FLAG_SHOW_UI : AudioManager.FLAG_VIBRATE);
        } else {
            getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, mute);
        }
    }

    public void mute() {
        if (getAudioManager() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Toggles the state, unmuting a muted stream and muting an audible one, using
            // isStreamMute, which exists only from API 23.
            getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    getAudioManager().isStreamMute(AudioManager.STREAM_MUSIC) ? AudioManager.ADJUST_UNMUTE : AudioManager.ADJUST_MUTE,
                    AudioManager.FLAG_SHOW_UI);
        } else {
            // The remote key manager service handles this key code as mute
            sendRemoterKeyCode(RemoterConstants.KEYCODE_MUTE);
        }
    }

    private void sendRemoterKeyCode(Integer keyCode) {
        // Null or negative codes send nothing.
        if (keyCode != null && keyCode >= 0) {
            Intent intent = new Intent();
            intent.setPackage(mRemoterKeyManagerPackage);
            intent.setAction(mRemoterKeyManagerAction);
            intent.putExtra(mRemoterKeyManagerKey, keyCode);
            // Setting the package limits delivery to the configured app's service; the code
            // travels under the configured extra key.
            mContext.startService(intent);
        }
    }

    private AudioManager getAudioManager() {
        if (mAudioManager == null) {
            // Cached after the first lookup; a null result is looked up again on the next call.
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }
}
