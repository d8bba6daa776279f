/*
 * Routes transaction requests to a TransactionApi and shows the results. applyTrans and
 * cancelTrans both call the same loadTrans method with two ints. applyTrans passes any success
 * reply to showTransResult without checks. cancelTrans shows the data only when rpco is 200 and
 * otherwise reports a load error. Both cache callbacks report an error with a null message.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.trans.TransData;
import com.lorrorex.courser.contract6.TransContract;
import com.lorrorex.courser.api.TransactionApi;

public class TransactionPresenterImpl implements TransContract.Presenter {
    TransContract.View2 view;
    TransContract.Model model;

    public TransactionPresenterImpl(TransContract.View2 view) {
        this.view = view;
        model = new TransactionApi();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void applyTrans(int totalPrice, int type) {
        model.loadTrans(totalPrice, type, new ResultCallback2<TransData>() {
            @Override
            public void onCacheSuccess(TransData transData) {
                view.showActionError(null);
            }

            @Override
            public void onSuccess(TransData transData) {
                view.showTransResult(transData);
            }
        });
    }

    @Override
    public void cancelTrans(int count, int pageNo) {
        model.loadTrans(count, pageNo, new ResultCallback2<TransData>() {
            @Override
            public void onCacheSuccess(TransData transData) {
                view.showLoadError(null);
            }

            @Override
            public void onSuccess(TransData transData) {
                // transData must be non-null here, since rpco is read without a null check.
                if (transData.rpco == 200) {
                    view.showTrans(transData);
                } else {
                    view.showLoadError(null);
                }
            }
        });
    }

}
