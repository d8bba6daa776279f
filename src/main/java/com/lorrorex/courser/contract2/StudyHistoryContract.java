/*
 * Shows watch history. The presenter's only entry is refresh, and the model's loadHistory answers
 * with a StudyHistoryResponse through ResultCallback2. The view shows lessons as LessonListBean
 * items, an empty page, a network error, a toast, a loading state or an error, and can hide the
 * error page. cancel on the model is declared for stopping the request.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.studycenter.LessonListBean;
import com.lorrorex.courser.bean.studycenter.StudyHistoryResponse;

import java.util.List;

/**
 * 观看历史
 */
public interface StudyHistoryContract {
    interface StudyHistoryView extends BaseView2 {
        /**
         * 隐藏错误页面
         */
        void hideErrorView();

        /**
         * 展示空页面
         */
        void showEmpty();

        /**
         * 显示加载中状态
         */
        void showLoading();

        /**
         * 展示课时记录
         */
        void showLessons(List<LessonListBean> lessons);

        /**
         * 显示网络错误
         */
        void showNetworkError();

        /**
         * 展示提示语
         *
         * @param msg        信息
         * @param toast_type 显示等级
         */
        void showToast(String msg, ToastManager.TOAST_TYPE type);

        /**
         * 隐藏加载
         */
        void showError();
    }

    interface StudyHistoryModel extends BaseModel {
        void loadHistory(ResultCallback2<StudyHistoryResponse> callback);

        void cancel();
    }

    interface StudyHistoryPresenter extends BasePresenter {
        void refresh();
    }
}
