/*
 * Supplies the emotion list to the view, fetching it from EmotionRepository and then serving it
 * from an in-memory map under the single key "default". The first onEmotionSwitched call goes to
 * the repository; a network success stores the list and shows it, so later calls skip the fetch. A
 * cached response only reports its code and message through showEmotionUpdate.
 */
package com.lorrorex.courser.barrage;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.threescreen.EmotionResponse;
import com.lorrorex.courser.live.api.EmotionContract;
import com.lorrorex.courser.live.repository.EmotionRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmotionListPresenter implements EmotionContract.EmotionModel {
    /**
     * The only key used, both for the map and for every view call.
     */
    private static final String DEFAULT_KEY = "default";
    private EmotionContract.EmotionView2 view;
    private EmotionContract.EmotionPresenter repository;
    /**
     * Per-instance cache, filled only from onSuccess, so a cached response never populates it.
     */
    private Map<String, List<EmotionResponse.Emotion>> emotionCache = new HashMap<>();

    public EmotionListPresenter(EmotionContract.EmotionView2 view) {
        this.view = view;
        repository = new EmotionRepository();
    }

    @Override
    public void release() {
        repository.release();
    }

    @Override
    public void onEmotionSwitched(final boolean isPortrait) {
        // A stored null list reads the same as a missing entry, so it triggers another fetch.
        List<EmotionResponse.Emotion> emotionList = emotionCache.get(DEFAULT_KEY);
        if (emotionList != null) {
            view.showEmotionList(DEFAULT_KEY, emotionList, isPortrait);
        } else {
            repository.fetchEmotions(DEFAULT_KEY, new ResultCallback2<EmotionResponse>() {
                @Override
                public void onCacheSuccess(EmotionResponse emotionResponse) {
                    // When the cached response is null, -500 and an empty message are reported
                    // instead.
                    int code = -500;
                    String message = "";
                    if (emotionResponse != null) {
                        code = emotionResponse.getCode();
                        message = emotionResponse.getMessage();
                    }
                    view.showEmotionUpdate(DEFAULT_KEY, code, message);
                }

                @Override
                public void onSuccess(EmotionResponse emotionResponse) {
                    List<EmotionResponse.Emotion> responseEmotionList = emotionResponse.getData();
                    // Stored before showing so that the next switch reuses the list without a
                    // request.
                    emotionCache.put(DEFAULT_KEY, responseEmotionList);
                    view.showEmotionList(DEFAULT_KEY, responseEmotionList, isPortrait);
                }
            });
        }
    }
}
