/*
 * Turns voice-assistant semantic results for screen and navigation operations into CommandEvent
 * posts on RxBus. handleGalralorCommonOperateSkill takes the semantic object from AIUIHelper,
 * reads its "intent" string and maps three known intents to fixed command strings. The public
 * handlers can also be called directly and post without any enabled check. The context is used
 * only to reach AIUIHelper.
 */
package com.galralor.lancy.assistant.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.event.CommandEvent;

public class CommonOperateManager {

    private static final String TAG = CommonOperateManager.class.getSimpleName();

    private final Context mContext;

    /**
     * Volatile so the double-checked locking publishes a fully built instance; only the first
     * caller's context is kept.
     */
    private volatile static CommonOperateManager mInstance;

    public CommonOperateManager(Context context) {
        mContext = context;
    }

    public static CommonOperateManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CommonOperateManager.class) {
                if (mInstance == null) {
                    mInstance = new CommonOperateManager(context);
                }
            }
        }
        return mInstance;
    }

    public void handleGalralorCommonOperateSkill(JSONObject answerJO) {
        JSONObject semanticJO = AIUIHelper.getInstance(mContext).getSemanticJO(answerJO);
        if (semanticJO == null) {
            LogUtils.error(TAG, "Handle GalralorIKTVSkill error, semanticJO is null.");
            return;
        }
        String intent = semanticJO.getString("intent");
        LogUtils.debug(TAG, "intent: " + intent);
        if (TextUtils.isEmpty(intent)) {
            LogUtils.error(TAG, "Handle GalralorIKTVSkill error, intent is empty");
            return;
        }
        // Switch on a String compares with equals; there is no default, so an unrecognised intent
        // is dropped silently.
        switch (intent) {
            case "ENTER_FULLSCREEN":
                handleEnterFullScreenCmd();
                break;
            case "EXIT_FULLSCREEN":
                handleExitFullScreenCmd();
                break;
            case "HOME_PAGE":
                handleShowHomePageCmd();
                break;
        }
    }

    /**
     * Subscribers receive this string as the command, so renaming it changes what every
     * CommandEvent listener is given.
     */
    public void handleEnterFullScreenCmd() {
        RxBus.getInstance().post(new CommandEvent("function.enter.fullscreen"));
    }

    public void handleExitFullScreenCmd() {
        RxBus.getInstance().post(new CommandEvent("function.exit.fullscreen"));
    }

    /**
     * Posts synchronously from the caller's thread; what happens next depends on how subscribers
     * observe the bus.
     */
    public void handleShowHomePageCmd() {
        RxBus.getInstance().post(new CommandEvent("function.show.homePage"));
    }
}
