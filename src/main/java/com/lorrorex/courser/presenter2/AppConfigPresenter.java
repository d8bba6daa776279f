/*
 * Reloads app configs whenever the grade changes. onConfigChanged shows loading and asks
 * AppConfigRepository for that grade, passing the presenter itself as the callback. onFailure
 * hides loading and shows a network error, while onSuccess hides loading and shows the rpbd
 * payload only when rpco is 200.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.AppConfigData;
import com.lorrorex.courser.contract4.AppConfigContract;
import com.lorrorex.courser.data.remote.AppConfigRepository;

public class AppConfigPresenter implements AppConfigContract.ConfigChangeListener, ResultCallback2<AppConfigData> {
    private AppConfigContract.ConfigView view;
    private AppConfigContract.ConfigRequester repository;

    public AppConfigPresenter(AppConfigContract.ConfigView view) {
        this.view = view;
        repository = new AppConfigRepository();
    }

    @Override
    public void onFailure(AppConfigData data) {
        if(view != null) {
            view.hideLoading();
            view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, data);
        }
    }

    @Override
    public void onSuccess(AppConfigData data) {
        if(view != null) {
            view.hideLoading();
        }
        if(data == null) {
            view.showError(BaseErrorView.ErrorState.NoData, data);
            return;
        }
        // Any other rpco leaves the view as it is after loading is hidden, with no error shown.
        if(data.rpco == 200) {
            view.showConfigs(data.rpbd);
        }
    }

    @Override
    public void onConfigChanged(int gradeId) {
        if(view != null) {
            view.showLoading();
        }
        repository.requestConfig(gradeId, this);
    }
}
