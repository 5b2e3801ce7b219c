/*
 * Lazily created singleton that turns a prompt-tone request into a CommandEvent posted on RxBus.
 */
package com.galralor.lancy.assistant.helper;

import com.galralor.common.helper.RxBus;
import com.galralor.lancy.assistant.event.CommandEvent;

public class DspManager {

    private static volatile DspManager mInstance;

    public static DspManager getInstance() {
        if (mInstance == null) {
            synchronized (DspManager.class) {
                if (mInstance == null) {
                    mInstance = new DspManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * A null role posts nothing. Otherwise the role is sent as its decimal string.
     */
    public void playPromptTone(Integer role) {
        if (role != null) {
            RxBus.getInstance().post(new CommandEvent("function.play.promptTone", String.valueOf(role)));
        }

    }
}
