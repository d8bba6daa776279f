/*
 * Hands an ad request straight to its own AdModelImpl. Both callbacks are empty, so results are
 * not passed to the view, and onDestroy does nothing.
 */
package com.lorrorex.courser.qrcode.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.qrcode.contract.AdContract;
import com.lorrorex.courser.qrcode.model.AdModelImpl;

public class AdPresenterImpl implements AdContract.AdPresenter {

    AdContract.AdView view;
    AdContract.AdModel model;

    /**
     * The model is created here rather than injected, so each presenter owns its own AdModelImpl.
     */
    public AdPresenterImpl(AdContract.AdView view) {
        this.view = view;
        model = new AdModelImpl();
    }

    @Override
    public void requestAd(final int bt, final String bi, String pf, String url) {
        // The bt, bi, pf and url arguments are forwarded unchanged to the model.
        model.fetchAd(bt, bi, pf,url, new ResultCallback2<CommonBean>() {
            @Override
            public void onCacheSuccess(CommonBean cached) {

            }

            @Override
            public void onSuccess(CommonBean data) {

            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
