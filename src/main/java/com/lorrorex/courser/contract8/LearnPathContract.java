/*
 * Declares the learning-path contract: a presenter fetches a course's path by course and subject
 * and answers through a callback, a view shows the component list or an error, and a separate
 * interface pushes progress for one component.
 */
package com.lorrorex.courser.contract8;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.studycenter.aicourse.AICourseLearningPathComponentBean;
import com.lorrorex.courser.bean.studycenter.aicourse.AIUserLearnPathInfoResponse;

import java.util.List;

public interface LearnPathContract {

    interface LearnPathView extends BaseView2 {

        void showLearningPath(List<AICourseLearningPathComponentBean> componentBean);

        /**
         * 显示错误
         */
        void showError(String errorMsg);

    }

    interface LearnPathPresenter extends BaseModel {
        /**
         * subjectId is a long while courseId is a String, and the result comes only through the
         * callback.
         */
        void fetchLearnPath(String courseId, long subjectId, BaseDataV2Callback<AIUserLearnPathInfoResponse> callback);

        void onRequestFinished();
    }

    interface LearnPathProgressView extends BasePresenter {
        /**
         * Progress is keyed by the component's String id.
         */
        void updateProgress(String componentId, long progress);
    }
}
