/*
 * Handles the list skill's voice intents by posting RxBus commands, all gated by one enable flag.
 * The flag starts from SPManager key listSkillEnable (default true) and then follows
 * ListSkillStateChangedEvent through a subscription made in the constructor.
 * handleAIUIGalralorListSkill checks the flag, extracts the semantic object via AIUIHelper and
 * dispatches on its intent. Each public handler checks the flag again, so direct callers are gated
 * as well. onDestroy removes the subscriptions and clears the singleton, so the next getInstance
 * builds a new manager that rereads the stored flag.
 */
package com.galralor.lancy.assistant.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.aiui.WakeUpKey;
import com.galralor.lancy.assistant.dto.PositionDTO;
import com.galralor.lancy.assistant.event.CommandEvent;
import com.galralor.lancy.assistant.event.CommonEvent;
import com.galralor.lancy.assistant.event.SkillEvent;

import java.util.Map;

/**
 * 处理海报命令
 */
public class ListManager {

    private static final String TAG = ListManager.class.getSimpleName();
    private final Context mContext;

    /**
     * 海报技能是否已开启
     */
    private boolean mListSkillEnable;

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private volatile static ListManager mInstance;

    public ListManager(Context context){
        mContext = context;
        mListSkillEnable = SPManager.getInstance().getBoolean(context,
                "listSkillEnable", true);
        // Subscribing during construction means the flag tracks changes from the moment the
        // singleton exists. The subscriptions are registered under this object so onDestroy can
        // release them together.
        subscribeEvents();
    }

    /**
     * Double-checked locking. The context matters only on the first call, or the first call after
     * onDestroy.
     */
    public static ListManager getInstance(Context context){
        if(mInstance == null){
            synchronized (ListManager.class){
                if(mInstance == null){
                    mInstance = new ListManager(context);
                }
            }
        }

        return mInstance;
    }

    private void subscribeEvents(){
        // 监听海报技能状态变更
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                SkillEvent.ListSkillStateChangedEvent.class,
                event -> {
                    mListSkillEnable = event.isEnable();
                    LogUtils.debug(TAG, "List skill state changed: " + mListSkillEnable);
                },
                throwable -> {
                    LogUtils.error(TAG, "Handle SkillEvent.ListSkillStateChangedEvent " +
                            "error", throwable);
                }));
    }

    /**
     * 处理海报技能命令
     */
    public void handleAIUIGalralorListSkill(com.alibaba.fastjson.JSONObject jsonObject){
        // Checked before any parsing, so a disabled skill does no further work.
        if(!isListSkillEnable()){
            LogUtils.error(TAG, "Can't handleAIUIGalralorListSkill, List skill is not enable.");
            return;
        }

        com.alibaba.fastjson.JSONObject semanticJO = AIUIHelper.
                getInstance(mContext).getSemanticJO(jsonObject);
        if(semanticJO == null){
            LogUtils.error(TAG, "Handle GalralorListSkill error, semanticJO is null.");
            return;
        }

        String intent = semanticJO.getString("intent");
        LogUtils.debug(TAG, "intent: " + intent);
        if(TextUtils.isEmpty(intent)){
            LogUtils.error(TAG, "Handle GalralorListSkill error, intent is emptyu.");
            return;
        }

        switch (intent) {
            case "OPEN_PAGE":
                // Page and number are both read through getParamFromNormValue.
                String page = AIUIHelper.getInstance(mContext)
                        .getParamFromNormValue(semanticJO, "page");
                LogUtils.debug(TAG, "page: " + page);
                openPage(page);
                break;
            case "CLOSE_PAGE":
                handleClosePageCmd();
                break;
            case "NEXT_PAGE":
                handleNextPageCmd();
                break;
            case "PREV_PAGE":
                handlePrevPageCmd();
                break;
            case "SELECT_ITEM":
                String number = AIUIHelper.getInstance(mContext)
                        .getParamFromNormValue(semanticJO, "number");
                LogUtils.debug(TAG, "number = " + number);
                handleSelectCmd(number);
                break;
            case "ORDER_ITEM":
                break;
            case "DELETE_ITEM":
                break;
            case "FAVORITE_ITEM":
                break;
            case "TOP_ITEM":
                break;
            default:

                break;

        }

    }

    /**
     * 打开指定页面，并不能关闭指定页面
     */
    private void openPage(String page){
        if(!isListSkillEnable()) return;

        if(TextUtils.isEmpty(page)){
            LogUtils.error(TAG, "Can't open page, page is empty");
            return;
        }

        // Same lookup as the karaoke page handler: only keys present in the AIUI key map with a
        // non-empty command post anything.
        Map<String, WakeUpKey> aiuiKeyMap = AIUIHelper.getInstance(mContext).getAIUIKeyMap();
        if(aiuiKeyMap.containsKey(page)){
            WakeUpKey wakeUpKey = aiuiKeyMap.get(page);
            if (wakeUpKey != null && !TextUtils.isEmpty(wakeUpKey.getCmd())) {
                RxBus.getInstance().post(new CommandEvent(wakeUpKey.getCmd()));
            }
        }
    }

    /**
     * 打开我的最爱
     */
    public void handleMyFavoritesCmd(){
        if(!isListSkillEnable()) return;

        // Both command strings are posted, in this order, so a subscriber matching either one
        // reacts.
        RxBus.getInstance().post(new CommandEvent("list.show.favoriteSong"));
        RxBus.getInstance().post(new CommandEvent("list.show.favorites"));
    }

    /**
     * 打开我的下载
     */
    public void handleMyDownloadCmd(){
        if(!isListSkillEnable()) return;

        RxBus.getInstance().post(new CommandEvent("list.show.download"));
    }

    public void handleClosePageCmd(){
        if(!isListSkillEnable()) return;

        RxBus.getInstance().post(new CommandEvent("list.ope.closePage"));
    }

    /**
     * 下页
     */
    public void handleNextPageCmd(){
        if(!isListSkillEnable()) return;

        RxBus.getInstance().post(new CommandEvent("list.ope.nextPage"));
        // Besides the string command, a typed TurnPageEvent is posted for subscribers that listen
        // by event class instead of command text.
        CommonEvent.TurnPageEvent turnPageEvent = new CommonEvent.TurnPageEvent(CommonEvent.TurnPageEvent.NEXT_PAGE);
        RxBus.getInstance().post(turnPageEvent);
    }

    /**
     * 上页
     */
    public void handlePrevPageCmd(){
        if(!isListSkillEnable()) return;

        RxBus.getInstance().post(new CommandEvent("list.ope.prevPage"));
        CommonEvent.TurnPageEvent turnPageEvent = new CommonEvent.TurnPageEvent(CommonEvent.TurnPageEvent.PREV_PAGE);
        RxBus.getInstance().post(turnPageEvent);
    }

    /**
     * 根据编号播放歌曲或海报
     */
    public void handleSelectCmd(String numberStr){
        if(!isListSkillEnable()) return;

        // Only non-empty, all-digit strings act. For "3", PositionDTO(3) is serialized and posted
        // as list.ope.order data, then NumberSelectEvent(3) is posted. Input such as "-1" or
        // "three" fails isDigitsOnly and is ignored.
        if(!TextUtils.isEmpty(numberStr)){
            if(TextUtils.isDigitsOnly(numberStr)){
                PositionDTO selectDTO = new PositionDTO(Integer.parseInt(numberStr));
                // WriteMapNullValue keeps null fields in the JSON instead of dropping them.
                String data = JSON.toJSONString(selectDTO, SerializerFeature.WriteMapNullValue);
                CommandEvent commandEvent = new CommandEvent("list.ope.order", data);
                RxBus.getInstance().post(commandEvent);

                CommonEvent.NumberSelectEvent selectEvent = new CommonEvent.
                        NumberSelectEvent(Integer.parseInt(numberStr));
                RxBus.getInstance().post(selectEvent);
            }
        }
    }

    /**
     * 海报技能是否可用
     */
    public boolean isListSkillEnable(){
        return mListSkillEnable;
    }

    /**
     * Unregisters the subscriptions added for this object and clears the singleton. Anyone still
     * holding the old reference keeps a manager whose flag no longer follows events.
     */
    public void onDestroy(){
        RxBus.getInstance().unRegisterSubscribe(this);
        mInstance = null;
    }

}
