package com.lorrorex.courser.shopcard.contract;

import com.lorrorex.courser.bean.CommonBooleanIntegerBean;

/**
 * Contract of the cart count shown on the cart badge of other screens.
 */
public interface ShopCartContract {

    interface CartView {
        /** The reply of the cart status request; rpbd.intRes is the number of items in the cart. */
        void onCartCountResult(CommonBooleanIntegerBean data);
    }
}
