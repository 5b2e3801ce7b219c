/*
 * Routes a score-search voice result to one of three bus commands. handleGalralorScoreSkill gets
 * the semantic object and its intent through AIUIHelper, reads the song slot, and passes it to the
 * matching handler. Each handler wraps a non-empty name in a SearchScoreDTO, serializes it to JSON
 * and posts it on RxBus as a CommandEvent. Subscribers, not this class, act on the command.
 */
package com.galralor.lancy.assistant.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.galralor.common.helper.RxBus;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.dto.SearchScoreDTO;
import com.galralor.lancy.assistant.event.CommandEvent;

public class ScoreManager {

    private static final String TAG = ScoreManager.class.getSimpleName();
    private final Context mContext;
    private static volatile ScoreManager mInstance;

    public ScoreManager(Context context) {
        this.mContext = context;
    }

    public static ScoreManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ScoreManager.class) {
                if (mInstance == null) {
                    mInstance = new ScoreManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Missing semantics or an empty intent end with an error log; an intent that matches none of
     * the three names is ignored, with no log beyond the intent line.
     */
    public void handleGalralorScoreSkill(JSONObject returnJO) {
        JSONObject semanticJO = AIUIHelper.getInstance(mContext).getSemanticJO(returnJO);
        if (semanticJO == null) {
            LogUtils.error(TAG, "Handle GalralorScoreSkill error, semanticJO is null.");
            return;
        }
        String intent = semanticJO.getString("intent");
        LogUtils.debug(TAG, "intent: " + intent);
        if (TextUtils.isEmpty(intent)) {
            LogUtils.error(TAG, "Handle GalralorScoreSkill error, intent is empty");
            return;
        }

        // All three intents read the same song slot; only the command name that is posted differs.
        if ("SEARCH_SCORE".equals(intent)) {
            String searchResult = AIUIHelper.getInstance(mContext).getParamFromNormValue(semanticJO, "song");
            LogUtils.debug(TAG, "Search score: " + searchResult);
            handleSearchScore(searchResult);
        } else if ("SEARCH_MUSIC_SCORE".equals(intent)) {
            String searchResult = AIUIHelper.getInstance(mContext).getParamFromNormValue(semanticJO, "song");
            LogUtils.debug(TAG, "Search music score: " + searchResult);
            handleSearchMusicScore(searchResult);
        } else if ("SEARCH_IMAGE_SCORE".equals(intent)) {
            String searchResult = AIUIHelper.getInstance(mContext).getParamFromNormValue(semanticJO, "song");
            LogUtils.debug(TAG, "Search image score: " + searchResult);
            handleSearchImageScore(searchResult);
        }
    }

    private void handleSearchScore(String name) {
        // An empty or null name posts nothing, so a recognized intent without a title has no
        // effect.
        if (!TextUtils.isEmpty(name)) {
            SearchScoreDTO dto = new SearchScoreDTO(name);
            // WriteMapNullValue keeps null fields in the JSON as explicit nulls instead of
            // omitting them.
            String msgString = JSON.toJSONString(dto, SerializerFeature.WriteMapNullValue);
            // Receivers tell the three searches apart only by this command string; for example, an
            // image intent posts function.search.imageScore.
            RxBus.getInstance().post(new CommandEvent("function.search.score", msgString));
        }
    }

    private void handleSearchMusicScore(String name) {
        if (!TextUtils.isEmpty(name)) {
            SearchScoreDTO dto = new SearchScoreDTO(name);
            String msgString = JSON.toJSONString(dto, SerializerFeature.WriteMapNullValue);
            RxBus.getInstance().post(new CommandEvent("function.search.musicScore", msgString));
        }
    }

    private void handleSearchImageScore(String name) {
        if (!TextUtils.isEmpty(name)) {
            SearchScoreDTO dto = new SearchScoreDTO(name);
            String msgString = JSON.toJSONString(dto, SerializerFeature.WriteMapNullValue);
            RxBus.getInstance().post(new CommandEvent("function.search.imageScore", msgString));
        }
    }
}
