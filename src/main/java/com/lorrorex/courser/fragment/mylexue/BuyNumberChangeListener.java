/*
 * Recomputes the order total in the product view each time the buy quantity changes, using the
 * product detail the confirmation fragment holds.
 */
package com.lorrorex.courser.fragment.mylexue;

import com.lorrorex.courser.model.contact.ProductDetailInfo;
import com.lorrorex.courser.view.mylexue.MyOrderProductView;

/**
 * A new quantity updates the total: the real price per piece plus the express fee once.
 */
class BuyNumberChangeListener implements MyOrderProductView.BuyNumberListener {

    private final MyOrderConfirmFragment fragment;

    BuyNumberChangeListener(MyOrderConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBuyNumberChanged(int number) {
        // Until the product detail has loaded there is no price, so the total shown stays as it
        // was.
        if (fragment.productDetailData == null || fragment.productDetailData.product_detail == null) {
            return;
        }
        ProductDetailInfo product = fragment.productDetailData.product_detail;
        // Example: a real price of 30, a quantity of 3 and an express fee of 10 give 30*3+10 =
        // 100; without express data the fee counts as 0.
        int total = product.product_real_price * number + (product.express != null ? product.express.express_price : 0);
        fragment.productView.setTotalMoney(String.valueOf(total));
    }
}
