/*
 * Declares the golden-bean task screen in three roles. TaskModel issues the list, progress, take,
 * sign and reward requests, each answering through its own ResultCallback2, and can cancel them
 * all at once. TaskView receives loading, result, sign and check-in updates, and TaskPresenter
 * exposes the selected task's texts and reacts to a chosen mission or an error.
 */
package com.lorrorex.courser.goldenbean.contract;

import androidx.annotation.Nullable;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.goldenbean.CheckInItem;
import com.lorrorex.courser.bean.goldenbean.TaskBeanResponse;
import com.lorrorex.courser.bean.goldenbean.TaskProgressResponse;
import com.lorrorex.courser.bean.goldenbean.TaskTakeResponse;
import com.lorrorex.courser.bean.sign.SignBean;

import java.util.List;

/**
 * 金豆任务领取接口
 */

public interface TaskContract {
    interface TaskModel extends BaseModel {
        /**
         * 加载任务
         * @param taskBeanCallback 结果接口
         */
        void loadTaskList(ResultCallback2<TaskBeanResponse> taskBeanCallback);

        /**
         * 加载任务进度数据
         * @param taskProgressCallback 结果接口
         */
        void loadTaskProgress(ResultCallback2<TaskProgressResponse> taskProgressCallback);

        /**
         * 领取任务
         * @param missionId 任务id
         * @param taskTakeCallback 结果接口
         */
        void takeTask(long missionId, ResultCallback2<TaskTakeResponse> taskTakeCallback);

        /**
         * 签到
         * @param signCallback 结果接口
         */
        void sign(ResultCallback2<SignBean> signCallback);

        /**
         * 领取任务奖励
         * @param missionId 任务id
         * @param taskTakeCallback 结果接口
         */
        void takeReward(long missionId, ResultCallback2<TaskTakeResponse> taskTakeCallback);

        /**
         * 取消所有请求
         */
        void cancelAll();
    }

    interface TaskView extends BaseView2 {
        void showLoading();

        void hideLoading();

        /** The mission list request is over. */
        void hideProgress();

        void showError(String taskTakeError);

        void showTaskResult(String rpe, String rpa);

        /**
         * Takes the id of the taken mission; showRewardResult likewise pairs a mission id with a
         * gold amount.
         */
        void onTaskTaken(long missionId);

        void showRewardResult(long missionId, long gold);

        /**
         * Takes the text and a ToastManager.TOAST_TYPE, matching the toast method of the page
         * view.
         */
        void showToast(String text, ToastManager.TOAST_TYPE type);

        void showSignResult(SignBean signBeanResponse);

        void onSignStart();

        void showCheckIns(String deta, int st, int et, int et2, List<CheckInItem> checkListItems);

        void hideSignLoading();

        /**
         * May receive null, so implementations must check before iterating the groups.
         */
        void showMissions(@Nullable List<TaskProgressResponse.MissionGroup> missions);

        /**
         * Reports to callers whether the view currently allows signing in.
         */
        boolean isSignable();

    }

    interface TaskPresenter extends BasePresenter {
        void onResult(int type, String text);

        /**
         * May return null, as may the description and RpbdBean getters below, so callers must
         * handle a missing value.
         */
        @Nullable
        String getTaskTitle();

        @Nullable
        String getTaskDesc();

        @Nullable
        SignBean.RpbdBean getRpbdBean();

        void onError();

        void onTaskSelected(long missionId);

        /** Cancels the requests in flight. */
        void cancelRequests();
    }
}
