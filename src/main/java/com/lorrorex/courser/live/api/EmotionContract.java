package com.lorrorex.courser.live.api;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.threescreen.EmotionResponse;

import java.util.List;

/**
 * 直播——表情包数据契约
 */
public interface EmotionContract {

    /** 表情包——view层：主要执行 dialogFragment 的逻辑（显示emotion列表） */
    interface EmotionView2 extends BaseView2<Object> {
        /**
         * 显示最新的表情包信息，用于在收到新的版本号的时候更新表情
         * @param chatId
         * @param version
         * @param emotionUrl
         */
        void showEmotionUpdate(String chatId, int version, String emotionUrl);

        /**
         * 显示emotion列表，用于第一次拉到数据，更新dialog上的图标
         * @param classCaseId
         * @param data
         * @param success
         */
        void showEmotionList(String classCaseId, List<EmotionResponse.Emotion> data, boolean success);
    }

    /** 表情包——model层 */
    interface EmotionModel extends BasePresenter<Object> {
        /**
         * emotion 开关，false：删除本地缓存，true：拉取表情数据
         * @param on
         */
        void onEmotionSwitched(boolean on);
    }

    /** 表情包——presenter层 */
    interface EmotionPresenter extends BaseModel {
        /**
         * 获取emotion
         * @param chatId
         * @param callback
         */
        void fetchEmotions(String chatId, ResultCallback2<EmotionResponse> callback);

        /**
         * 释放，子view释放，dismiss时释放
         */
        void release();
    }
}
