/*
 * Loads a learning report for one lesson of a course. requestReport on the presenter takes
 * lessonId, courseId and a sourceEntry string. loadReport on the model takes the same three in the
 * same order plus a BaseDataV2Callback typed to LearnReportListBean. The view either shows the
 * report or shows an error page chosen by a BaseErrorView.ErrorState. cancel on the model is
 * declared for stopping the request.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.studycenter.LearnReportListBean;

public interface LearnReportContract {
    interface LearnReportView extends BaseView2 {
        /**
         * 显示学习报告
         *
         * @param data
         */
        void showReport(LearnReportListBean data);

        /**
         * 显示错误页面
         *
         * @param state
         */
        void showErrorView(BaseErrorView.ErrorState state);
    }

    interface LearnReportModel extends BaseModel {
        /**
         * 加载学习报告
         *
         * @param lessonId
         * @param courseId
         * @param sourceEntry
         * @param callback
         */
        void loadReport(long lessonId, long courseId, String sourceEntry, BaseDataV2Callback<LearnReportListBean> callback);

        /**
         * 取消网络请求
         */
        void cancel();
    }

    interface LearnReportPresenter extends BasePresenter {
        void requestReport(long lessonId, long courseId, String sourceEntry);
    }
}
