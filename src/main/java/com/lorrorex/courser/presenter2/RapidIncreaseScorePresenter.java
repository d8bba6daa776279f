/*
 * Loads a paged score list from RapidIncreaseScoreRepository and acts as its own result callback.
 * onSuccess and onFailure therefore handle every response, for the first page and for later ones.
 * loadScore always starts at page 1. refreshScore continues from currentData, which only a
 * successful response with a body sets. So refreshScore needs one earlier successful load.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.RapidIncreaseScoreData;
import com.lorrorex.courser.contract4.RapidIncreaseContract;
import com.lorrorex.courser.data.remote.RapidIncreaseScoreRepository;

/**
 * 描述：提分宝典 data download
 */
public class RapidIncreaseScorePresenter implements RapidIncreaseContract.RapidIncreasePresenter,
        RapidIncreaseContract.RapidIncreaseCallback{

    RapidIncreaseContract.RapidIncreaseView view;

    RapidIncreaseContract.RapidIncreaseRequester model;

    /**
     * The last successful page body; null until the first such response.
     */
    private RapidIncreaseScoreData.Rpbd currentData;

    public RapidIncreaseScorePresenter(RapidIncreaseContract.RapidIncreaseView view) {
        this.view = view;
        this.model = new RapidIncreaseScoreRepository();
    }

    @Override
    public void release() {

    }

    @Override
    public void loadScore(int pageSize) {
        if(null != view)
            view.showLoading();
        model.requestScore(1, pageSize, this);
    }

    @Override
    public void refreshScore(int pageSize) {
        // Requests page cur+1 while cur*siz is below tot. Example: cur 1, siz 10, tot 15 gives 10
        // < 15, so page 2 is requested.
        if(currentData.cur* currentData.siz < currentData.tot) {
            model.requestScore(currentData.cur + 1, pageSize, this);
        }else{
            if(view != null)
                view.showNoMoreData();
        }
    }

    @Override
    public void onSuccess(Object data) {
        if(null != view) {
            view.hideLoading();
            if (data == null) {
                view.showError(BaseErrorView.ErrorState.NoData, "无数据");
            } else {
                RapidIncreaseScoreData e = (RapidIncreaseScoreData) data;
                // A 200 response without a body shows the no-data error, and any non-200 code
                // shows the server's msg as an error.
                if (e.rpco == 200 && e.rpbd == null) {
                    view.showError(BaseErrorView.ErrorState.NoData, "无数据");
                } else if (e.rpco == 200) {
                    currentData = e.rpbd;
                    view.showScore(currentData);
                    // With tot 0 the page is still passed to showScore before the no-data state is
                    // shown.
                    if(currentData.tot == 0){
                        view.showNoData();
                    }
                } else {
                    view.showError(BaseErrorView.ErrorState.Error, e.msg);
                }
            }
        }
    }

    @Override
    public void onFailure(Object data) {
        if(null != view) {
            view.hideLoading();
            // The failure payload's toString becomes the error text; a null payload gives an empty
            // message.
            if (data != null) {
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, data.toString());
            } else {
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, "");
            }
        }
    }
}
