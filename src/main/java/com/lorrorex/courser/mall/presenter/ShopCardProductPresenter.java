/*
 * Loads shop-card products for an item and rule through ShopCardPresenterImpl and receives the
 * results as the ShopCardCallback passed into it. selectItem and updateItem make the same
 * loadProducts call. They differ only in the boolean flag (true or false) and in passing null or
 * the caller's order string.
 */
package com.lorrorex.courser.mall.presenter;

import android.text.TextUtils;

import com.lorrorex.courser.bean.shopcard.ShopCardProductListResult;
import com.lorrorex.courser.contract5.ShopCardContract;
import com.lorrorex.courser.presenter3.ShopCardPresenterImpl;

public class ShopCardProductPresenter implements ShopCardContract.ShopCardSelector, ShopCardPresenterImpl.ShopCardCallback {

    private ShopCardContract.ShopCardView view;
    private ShopCardContract.ShopCardPresenter model;

    public ShopCardProductPresenter(ShopCardContract.ShopCardView v) {
        this.view = v;
        model = new ShopCardPresenterImpl(this);
    }

    @Override
    public void release() {
        model.release();
    }

    @Override
    public void selectItem(long itemId, long ruleId) {
        model.loadProducts(itemId, ruleId, true, null);
    }

    @Override
    public void onProductsLoaded(long itemId, ShopCardProductListResult data) {
        // The item id reported by the model goes to the view together with the products.
        view.showProducts(itemId, data);
    }

    @Override
    public void onProductsFailed(ShopCardProductListResult data) {
        // When data is null or its msg is empty, the view gets this fixed fallback.
        String msg = "网络不给力";
        if (data != null && !TextUtils.isEmpty(data.msg)) {
            msg = data.msg;
        }
        view.showError(msg);
    }

    @Override
    public void updateItem(long itemId, long ruleId, String order) {
        model.loadProducts(itemId, ruleId, false, order);
    }
}
