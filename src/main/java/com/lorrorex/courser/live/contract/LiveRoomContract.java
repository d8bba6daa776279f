/*
 * Declares the MVP contract for the live classroom screen. The Model issues the join and leave
 * room requests and reports their outcome through ResultCallback2. The Presenter turns lesson and
 * user data into room loading, teacher display and room entry. The View renders loading state,
 * messages and one of three room layouts. attachView hands the presenter the LiveRoomView it
 * drives, and the Model's cancelRequests and onDestroy let the owner stop its calls when the
 * screen goes away.
 */
package com.lorrorex.courser.live.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView;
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

public interface LiveRoomContract {

    /**
     * Model层
     */
    interface Model extends BaseModel {

        /**
         * 进教室请求的模式
         */
        @Retention(RetentionPolicy.CLASS)
        @interface Device {
            int ANDROID_PHONE = 2;
            int ANDROID_PAD = 7;
        }

        /**
         * 离开教室
         *
         * @param roomNum  教室号
         * @param callback 请求结果回调
         */
        void leaveRoom(String roomNum, ResultCallback2<LiveRoomLeaveResponse> callback);

        /**
         * 进入教室
         * @param device   请求设备
         * @param userId   会员id
         * @param lessonId 课程id
         */
        void joinRoom(long userId, long lessonId, @Model.Device int device, ResultCallback2<LiveRoomJoinResponse> callback);

        /**
         * 销毁
         */
        void onDestroy();

        /**
         * 取消网络请求
         */
        void cancelRequests();
    }

    /**
     * View层
     */
    interface LiveRoomView extends BaseView {

        /**
         * 显示加载中提示
         */
        void showLoading();

        /**
         * 隐藏加载中提示
         */
        void hideLoading();

        /**
         * 展示提示
         */
        void showMessage(String toast);

        /**
         * 展示Toast
         */
        void showToast(String toast, ToastManager.TOAST_TYPE toastType);

        /**
         * 展示普清教室
         *
         * @param info 普清教室相关信息
         */
        void showNormalLive(NormalLive info);

        /**
         * 展示分直播
         *
         * @param info 分直播相关信息
         */
        void showSplitInteractive(SplitInteractive info);

        /**
         * 展示带录播的分直播教室
         * @param info  带录播的分直播相关信息
         */
        void showInteractiveResult(SplitInteractive info);
    }

    /**
     * Presenter层
     */
    interface LiveRoomPresenter extends BasePresenter {

        /**
         * 加载教室号
         *
         * @param lessonId
         */
        void loadRoomInfo(String lessonId);

        /**
         * 加载讲师数据
         *
         * @param subjectList
         */
        void showTeachers(List<Teacher> subjectList, String teacherTitle, String teacherSource, long allSubjectLiveId);

        /**
         * 进入教室
         */
        void enterRoom(long userId, long lessonId, long liveId, String from, String token, String version);

        /**
         * Supplies the view that receives the loading, message and room display calls declared in
         * LiveRoomView.
         */
        void attachView(LiveRoomContract.LiveRoomView view);
    }
}
