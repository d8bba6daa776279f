/*
 * Requests discover data and hands it to a DiscoverView. The request is issued from detach with
 * the fixed arguments 14 and an empty string, and release does nothing.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.DiscoverData;
import com.lorrorex.courser.contract4.DiscoverContract;
import com.lorrorex.courser.data.remote.DiscoverRepository;

public class DiscoverPresenter implements DiscoverContract.DiscoverPresenter {
    DiscoverContract.DiscoverView view;
    DiscoverContract.DiscoverRequester repository;

    public DiscoverPresenter(DiscoverContract.DiscoverView view) {
        this.view = view;
        this.repository = new DiscoverRepository();
    }

    @Override
    public void detach() {
        repository.requestDiscover(14, "", new ResultCallback2<DiscoverData>() {
            @Override
            public void onFailure(DiscoverData data) {
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable);
            }

            @Override
            public void onSuccess(DiscoverData data) {
                // A null body, a null rpbd, an rpco other than 200 or null frames are all shown as
                // the network-unavailable state, the same as a transport failure. The view is used
                // here without a null check.
                if(data == null || data.rpbd == null || data.rpco != 200 || data.rpbd.frames == null) {
                    view.showError(BaseErrorView.ErrorState.NetworkNotAvailable);
                    return;
                }
                view.showDiscover(data);
            }
        });
    }
    @Override
    public void release() {
    }
}
