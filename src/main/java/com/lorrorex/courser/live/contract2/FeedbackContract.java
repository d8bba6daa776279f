/*
 * Declares the feedback flow in three roles: a view that shows labels and reacts to dismissal and
 * submission, and a listener for the user's send and close actions. The third is a data layer that
 * fetches labels and submits a FeedbackRequest, with each result arriving through a
 * ResultCallback2.
 */
package com.lorrorex.courser.live.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.live.FeedbackLabelsBean;
import com.lorrorex.courser.bean.live.FeedbackRequest;

import java.util.List;

public interface FeedbackContract {
    /**
     * 意见反馈模块
     */
    interface FeedbackView extends BaseView2 {
        void setFeedbackLabels(List<FeedbackLabelsBean.DataBean> beans);
        void dismissFeedback();
        void onFeedbackSubmitted(String title);
    }

    interface FeedbackListener extends BasePresenter {
        void sendFeedback(FeedbackRequest request);
        void onFeedbackClosed();
    }

    interface FeedbackPresenter extends BaseModel {
        void fetchFeedbackLabels(ResultCallback2<FeedbackLabelsBean> callback);

        void submitFeedback(FeedbackRequest request, ResultCallback2<BaseDataV2> callback);

        void release();
    }
}
