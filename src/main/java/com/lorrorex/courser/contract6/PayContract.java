/*
 * Groups Model, View2 and Presenter interfaces for one submission of content, an int rating and an
 * order id. The Model uses the older BaseDataCallback, and the view has only hideLoading and
 * showError hooks.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;

public interface PayContract {
    interface Model extends BaseModel {

        void createOrder(String content, int level, long orderId, BaseDataCallback callback);

    }

    interface View2 extends BaseView2<Presenter> {

        /** The request is done (the review was published). */
        void hideLoading();

        void showError(Object err);
    }

    interface Presenter extends BasePresenter {

        /**
         * The presenter calls the int score, while Model.createOrder calls the same position
         * level.
         */
        void submitOrder(String content, int score, long orderId);
    }
}
