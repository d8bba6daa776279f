/*
 * Declares the shop-card contracts: a view that shows the products of one category or an error, a
 * loader for products, and a selector that picks or updates an item by category and subject.
 */
package com.lorrorex.courser.contract5;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.shopcard.ShopCardProductListResult;

public interface ShopCardContract {

    interface ShopCardView extends BaseView2 {

        void showProducts(long categoryId, ShopCardProductListResult result);

        void showError(String message);
    }

    interface ShopCardPresenter extends BaseModel {
        void release();

        /**
         * In ShopCardPresenterImpl, courseIds is added to the query only when non-empty, and each
         * call cancels the previous request.
         */
        void loadProducts(long categoryId, long subjectId, boolean isVip, String courseIds);
    }

    interface ShopCardSelector extends BasePresenter {
        void selectItem(long categoryId, long subjectId);

        void updateItem(long categoryId, long subjectId, String courseIds);
    }
}
