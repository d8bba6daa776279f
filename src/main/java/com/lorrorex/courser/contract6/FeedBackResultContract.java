/*
 * Declares Model, View2 and Presenter interfaces for submitting a feedback result built as an
 * org.json JSONObject. The view has paired showLoading and hideLoading hooks and receives either
 * FeedBackResultData or an error object with its ErrorState.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.FeedBackResultData;

import org.json.JSONObject;

public interface FeedBackResultContract {
    interface Model {
        void submitFeedbackResult(JSONObject jsonObject, ResultCallback2<FeedBackResultData> listener);
    }

    interface View2 {

        void showLoading();

        void hideLoading();

        void showError(BaseErrorView.ErrorState state, Object error);

        void showResult(FeedBackResultData data);
    }

    interface Presenter {

        void submit(JSONObject jsonObject);
    }
}
