/*
 * Drives a recharge screen through a RechargeApi model: it submits a recharge, requests a balance
 * token and loads the recharge configuration. Each call passes an anonymous ResultCallback2 that
 * maps the reply's rpco onto view calls. Cached replies never reach the success views; they take
 * the failure path. The balance-token request has empty callbacks, so its reply never affects the
 * view.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.recharge.AddRechargeData;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.bean.my.recharge.RechargeConfigData;
import com.lorrorex.courser.contract6.RechargeContract;
import com.lorrorex.courser.api.RechargeApi;

public class RechargePresenter implements RechargeContract.RechargePresenter {

    RechargeContract.RechargeView view;
    RechargeContract.RechargeModel model;

    public RechargePresenter(RechargeContract.RechargeView view) {
        this.view = view;
        model = new RechargeApi();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void requestRecharge(String msg, long id) {
        // Every non-success outcome, whether cached, null or failed, goes to showBalanceToken as a
        // string. Only rpco 200 reaches showRechargeResult.
        model.submitRecharge(msg, id, new ResultCallback2<AddRechargeData>() {
            @Override
            public void onCacheSuccess(AddRechargeData result) {
                view.showBalanceToken("");
            }

            @Override
            public void onSuccess(AddRechargeData result) {
                if (result == null) {
                    view.showBalanceToken("");
                    // Returning here keeps the rpco check below from dereferencing null.
                    return;
                }
                if (result.rpco == 200) {
                    view.showRechargeResult(result);
                } else {
                    // Concatenating with "" turns a null msg into the text "null" instead of
                    // passing null to the view.
                    view.showBalanceToken("" + result.msg);
                }
            }
        });
    }

    @Override
    public void requestBalanceToken(String msg) {
        // Both callbacks are empty, so the outcome of this request is dropped and the view is not
        // updated.
        model.loadBalanceToken(msg, new ResultCallback2<BalanceTokenData>() {
            @Override
            public void onCacheSuccess(BalanceTokenData result) {

            }

            @Override
            public void onSuccess(BalanceTokenData result) {

            }
        });
    }

    @Override
    public void requestRechargeConfig() {
        model.loadRechargeConfig(new ResultCallback2<RechargeConfigData>() {
            @Override
            public void onCacheSuccess(RechargeConfigData result) {
                // The cached config is passed to the error view as its payload instead of being
                // shown.
                view.showError(BaseErrorView.ErrorState.Error, result);
            }

            @Override
            public void onSuccess(RechargeConfigData result) {
                // A null result reaches showError as null, so the view's error handler must accept
                // it.
                if (result == null || result.rpco != 200) {
                    view.showError(BaseErrorView.ErrorState.Error, result);
                } else {
                    view.showRechargeConfig(result);
                }
            }
        });
    }
}
