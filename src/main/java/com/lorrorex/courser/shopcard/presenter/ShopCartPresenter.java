package com.lorrorex.courser.shopcard.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.shopcard.contract.ShopCardContract;
import com.lorrorex.courser.shopcard.contract.ShopCartContract;
import com.lorrorex.courser.shopcard.model.ShopCardModelImpl;

/**
 * Loads the number of items in the cart for a badge, through the cart status request.
 */
public class ShopCartPresenter {

    private final ShopCartContract.CartView view;
    private final ShopCardContract.ShopCardModel model;

    public ShopCartPresenter(ShopCartContract.CartView view) {
        this.view = view;
        this.model = new ShopCardModelImpl();
    }

    /** Asks for the cart count; cached and network replies both reach the view. */
    public void loadCartCount() {
        model.checkCartStatus(new ResultCallback2<CommonBooleanIntegerBean>() {
            @Override
            public void onSuccess(CommonBooleanIntegerBean result) {
                view.onCartCountResult(result);
            }

            @Override
            public void onCacheSuccess(CommonBooleanIntegerBean result) {
                view.onCartCountResult(result);
            }
        });
    }

    /** Same as loadCartCount. */
    public void loadCartInfo() {
        loadCartCount();
    }
}
