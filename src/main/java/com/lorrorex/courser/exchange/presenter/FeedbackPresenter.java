/*
 * Submits a feedback JSON object through a FeedbackSubmitter and routes the reply to a view.
 * submit shows loading and passes the presenter itself to the model as the callback. The later
 * onSuccess or onFailure hides loading and then shows either the result or an error state. A reply
 * counts as a result only when its rpco is 200.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.FeedBackResultData;
import com.lorrorex.courser.api.FeedbackSubmitter;
import com.lorrorex.courser.contract6.FeedBackResultContract;

import org.json.JSONObject;

public class FeedbackPresenter implements FeedBackResultContract.Presenter, ResultCallback2<FeedBackResultData>{
    private FeedBackResultContract.View2 view;
    private FeedBackResultContract.Model model;

    public FeedbackPresenter(FeedBackResultContract.View2 view){
        this.view = view;
        model = new FeedbackSubmitter();
    }
 @Override
    public void submit(JSONObject jsonObject) {
        if (view != null) {
            view.showLoading();
        }
        // Because the presenter is the callback, the reply comes back through onFailure or
        // onSuccess below.
        model.submitFeedbackResult(jsonObject, this);
    }


    @Override
    public void onFailure(FeedBackResultData data) {
        if (view != null) {
            view.hideLoading();
            // With no failure payload, the error is still shown, with an empty message in place of
            // data.msg.
            if (data != null)
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, data.msg);
            else
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, "");
        }
    }

    @Override
    public void onSuccess(FeedBackResultData payData) {
        if (view != null)
            view.hideLoading();
        if(payData == null){
            view.showError(BaseErrorView.ErrorState.NoData,"没数据");
            return;
        }

        if (payData != null) {
            // Only code 200 reaches showResult; any other code shows ErrorState.Error with the
            // server's msg.
            if (payData.rpco == 200) {
                view.showResult(payData);

            } else {

                view.showError(BaseErrorView.ErrorState.Error, payData.msg);
            }

        }


    }
}
