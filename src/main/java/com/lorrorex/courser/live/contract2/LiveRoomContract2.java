/*
 * Declares the live-room roles. A data layer joins, leaves, refreshes and releases a room, and a
 * view renders normal or interactive lessons and shows toasts, ratings and cleared comments. An
 * event listener is attached to that view and receives join results, teachers and the room title.
 */
package com.lorrorex.courser.live.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.live.LiveRoomJoinResponse;
import com.lorrorex.courser.bean.live.LiveRoomLeaveResponse;
import com.lorrorex.courser.bean.studycenter.Teacher;
import com.lorrorex.courser.studycenter.bean.NormalLive;
import com.lorrorex.courser.studycenter.bean.SplitInteractive;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Contract：直播间的 MVP 模块定义
 */
public interface LiveRoomContract2 {

    interface LiveRoomPresenter extends BaseModel {
        /**
         * CLASS retention records JoinMode in the class file but not at runtime. It only marks
         * which int values joinRoom's mode parameter expects: 7 for normal live and 2 for
         * interactive.
         */
        @Retention(RetentionPolicy.CLASS)
        @interface JoinMode {
            /**
             * 普通直播
             */
            int MODE_NORMAL = 7;
            /**
             * 互动课
             */
            int MODE_INTERACTIVE = 2;
        }

        void refreshRoom();

        /**
         * mode is annotated with JoinMode, so callers are expected to pass MODE_NORMAL or
         * MODE_INTERACTIVE, though the int type itself accepts any value.
         */
        void joinRoom(long lessonId, long liveroom, @JoinMode int mode, ResultCallback2<LiveRoomJoinResponse> callback);

        void leaveRoom(String sessionId, ResultCallback2<LiveRoomLeaveResponse> callback);

        void release();
    }

    /**
     * View：V 层
     */
    interface LiveRoomView extends BaseView2 {
        void onNormalLiveLoaded(NormalLive liveData, String teacherName);

        void onInteractiveLoaded(SplitInteractive data);

        void onInteractiveStarted(SplitInteractive data, String sessionId);

        void onError(String session);

        void showToast(String message, ToastManager.TOAST_TYPE single);

        void clearComments();

        void showRating();
    }

    interface LiveRoomEventListener extends BasePresenter {
        void attachRoomView(LiveRoomView view);

        void onJoinSuccess(long liveroomId, long lessonId, long epochSeconds, String result, String msg, String period);

        void showTeachers(List<Teacher> teachers, String avatar, String roomNumber, long key);

        void onRoomTitle(String title);
    }

}
