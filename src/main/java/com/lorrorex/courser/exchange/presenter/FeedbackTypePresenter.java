/*
 * Loads the list of feedback type tags and gives it to the view. loadTypes shows loading and
 * passes this presenter to FeedbackTypeTagFetcher as the callback. Both callbacks dismiss loading
 * first, then show the tags, a no-data state or an error.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.courser.api.FeedbackTypeTagFetcher;
import com.lorrorex.courser.contract6.FeedBackTypeContract;

public class FeedbackTypePresenter implements FeedBackTypeContract.Presenter, ResultCallback2<FeedBackTypeTagData>{

    private FeedBackTypeContract.View2 view;
    private FeedBackTypeContract.Model model;

    public FeedbackTypePresenter(FeedBackTypeContract.View2 view){
        this.view = view;
        model = new FeedbackTypeTagFetcher();
    }

    @Override
    public void onFailure(FeedBackTypeTagData data) {
        if (view != null) {
            view.dismissLoading();

            // The failure payload is ignored, so no server message reaches the view on this path.
            view.showError(BaseErrorView.ErrorState.NetworkNotAvailable,null);
        }    }


    @Override
    public void onSuccess(FeedBackTypeTagData data) {

        if (view != null)
            view.dismissLoading();

        if (data == null) {
            view.showError(BaseErrorView.ErrorState.NoData, data);

        } else if (data.rpco == 200) {
            // A 200 reply with a null rpbd changes nothing on the view except the dismissed
            // loading.
            if (data.rpbd != null) {
                view.showTypeTag(data.rpbd);
            }
        } else {
            view.showError(BaseErrorView.ErrorState.Error, data.msg);
        }
    }
    @Override
    public void loadTypes() {
        if (view != null) {

            view.showLoading2();
        }
        model.fetchTypes(this);
    }
}
