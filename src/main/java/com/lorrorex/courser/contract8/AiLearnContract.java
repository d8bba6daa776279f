/*
 * Declares the view and presenter contracts for an AI-course learning screen. AiLearnView receives
 * learn info, learn state and messages. AiLearnPresenter issues requests whose results come back
 * through BaseDataV2Callback objects rather than return values. AiLearnComponentPresenter holds
 * the actions a screen triggers while a component plays. Nothing here enforces an order of calls:
 * each request carries its own callback, and onRequestFinished is a separate hook.
 */
package com.lorrorex.courser.contract8;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.player.AILearnComponentRequestBody;
import com.lorrorex.courser.bean.player.VideoProgressBlock;
import com.lorrorex.courser.bean.player.VideoProgressData;
import com.lorrorex.courser.bean.player.VideoTokensData;
import com.lorrorex.courser.bean.studycenter.aicourse.AIUserLearnInfoResponse;

import java.util.ArrayList;

public interface AiLearnContract {

    interface AiLearnView extends BaseView2 {
        /**
         * 更新页面
         */
        void showLearnInfo(AIUserLearnInfoResponse response);

        /**
         * 显示消息
         *
         * @param message 消息
         */
        void showMessage(String message);

        /**
         * 显示学习状态
         */
        void showLearnState(AIUserLearnInfoResponse response);

        /**
         * Takes no argument, so it only signals that loading ended; the data itself arrives
         * through showLearnInfo or showLearnState.
         */
        void onDataLoaded();
    }

    interface AiLearnPresenter extends BaseModel {

        /**
         * isPlayFinished is sent with the position and duration, so one call records both the
         * progress and the completion.
         */
        void saveLearnInfo(String courseId, String lessonId, long id,
                           long duration, String json, boolean isPlayFinished, BaseDataV2Callback<AIUserLearnInfoResponse> callback);

        /**
         * The watched ranges travel as a list of blocks, with duration and realDuration passed
         * beside them as separate values.
         */
        void reportProgress(String courseId, String coursePlayId, long subjectId, ArrayList<VideoProgressBlock> blocks,
                            long duration, long realDuration, String eventId, long checkTime, BaseDataV2Callback<VideoProgressData> callback);

        void submitComponent(AILearnComponentRequestBody body, String lessonId, BaseDataV2Callback<AIUserLearnInfoResponse> callback);

        void fetchVideoTokens(BaseDataV2Callback<VideoTokensData> callback);

        void onRequestFinished();
    }

    interface AiLearnComponentPresenter extends BasePresenter {
        void startComponent(AILearnComponentRequestBody body, String lessonId);

        /**
         * Positions here are ints, while updateLearnInfo and the block methods below take longs,
         * so callers holding long positions must narrow them.
         */
        void addProgressBlock(String courseId, String lessonId, int id, int endTime);

        /** The same as addProgressBlock: a watched range of the current component. */
        default void recordProgress(String courseId, String lessonId, int start, int end) {
            addProgressBlock(courseId, lessonId, start, end);
        }

        /**
         * The learn info goes in as a String, unlike saveLearnInfo's json, and is paired with the
         * finished flag.
         */
        void updateLearnInfo(String courseId, String lessonId, long position,
                             long endTime, String learnInfo, boolean isPlayFinished);

        void saveBlockProgress(long mediaBlockId, long position, long textureWidth);

        void recordWatchDuration(long mediaBlockId, long position, long duration);
    }
}
