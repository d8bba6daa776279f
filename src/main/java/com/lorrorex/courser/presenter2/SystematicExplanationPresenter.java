/*
 * Pages through a list of explanations, with the presenter serving as its own repository callback.
 * loadPage shows loading and always sends 1 as the first request argument. onSuccess keeps the
 * latest body in currentData, which selectPage reads to decide whether another page exists.
 * selectPage therefore depends on at least one successful load having stored currentData first.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.SystematicExplanationData;
import com.lorrorex.courser.contract4.SystematicExplanationContract;
import com.lorrorex.courser.data.remote.SystematicExplanationRepository;

public class SystematicExplanationPresenter implements SystematicExplanationContract.SystematicPresenter, SystematicExplanationContract.SystematicCallback {

    private SystematicExplanationContract.SystematicExplanationView view;
    private SystematicExplanationContract.SystematicRequester model;
    private SystematicExplanationData.Rpbd currentData;

    public SystematicExplanationPresenter(SystematicExplanationContract.SystematicExplanationView view) {
        this.view = view;
        model = new SystematicExplanationRepository();
    }

    @Override
    public void loadPage(int page) {
        if (this.view != null) {
            this.view.showLoading();
        }
        model.requestExplanation(1, page, this);
    }

    @Override
    public void selectPage(int page) {
        // While cur × siz is below tot, more items remain. With cur 2, siz 10 and tot 25, 20 < 25,
        // so the request goes out with first argument 3. With tot 20, the no-more state is shown
        // instead.
        int oldPage = currentData.cur;
        int newPage = oldPage * currentData.siz;
        if (newPage < currentData.tot) {
            oldPage++;
            model.requestExplanation(oldPage, page, this);
        } else if (view != null) {
            view.showNoMoreExplanation();
        }
    }

    @Override
    public void onFailure(Object result) {
        if (view != null) {
            this.view.hideLoading();
            if (result != null) {
                this.view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, result.toString());
            } else {
                this.view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, "");
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (view != null) {
            this.view.hideLoading();
            if (result == null) {
                this.view.showError(BaseErrorView.ErrorState.NoData, "");
                return;
            }
            SystematicExplanationData data = (SystematicExplanationData) result;
            // A non-200 code shows the Error state with msg. A 200 reply without a body shows
            // NoData and leaves currentData as it was.
            if (data.rpco == 200) {
                if (data.rpbd == null) {
                    this.view.showError(BaseErrorView.ErrorState.NoData, "");
                    return;
                }
                this.currentData = data.rpbd;
                this.view.showExplanation(data.rpbd);
                // A total of 0 still passes the body to showExplanation, then also shows the empty
                // state.
                if (currentData.tot == 0) {
                    view.showEmptyExplanation();
                }
            } else {
                this.view.showError(BaseErrorView.ErrorState.Error, data.msg);
            }
        }
    }
}
