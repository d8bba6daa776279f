/*
 * Rechecks the cart status each time it is told the cart changed, and passes every reply, whether
 * success or failure, unchanged to the listener's onCheckStatus.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.shopcard.contract.ShopCardCallbacks;
import com.lorrorex.courser.shopcard.model.ShopCardModelImpl;

public class CommonStatusPresenter implements ShopCardCallbacks.CartChangeListener {

    private final ShopCardModelImpl model;
    private ShopCardCallbacks.CheckStatusListener view;

    public CommonStatusPresenter(ShopCardCallbacks.CheckStatusListener view) {
        this.view = view;
        this.model = new ShopCardModelImpl();
    }

    /**
     * Clears view so late replies are dropped; the model is not disposed.
     */
    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onCartChanged() {
        // Each cart change starts a new request, and nothing in this class cancels an earlier one.
        // Both callbacks check view, so replies that arrive after destroy are dropped.
        model.checkCartStatus(new ResultCallback2<CommonBooleanIntegerBean>() {
            @Override
            public void onSuccess(CommonBooleanIntegerBean booleanBean) {
                if (view != null) {
                    view.onCheckStatus(booleanBean);
                }
            }

            @Override
            public void onFailure(CommonBooleanIntegerBean booleanBean) {
                if (view != null) {
                    view.onCheckStatus(booleanBean);
                }
            }
        });
    }
}
