package com.lorrorex.courser.live.api;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.threescreen.LureRecommendProductResponse;

import java.util.List;

/**
 * Contract for goods on sale in the live room. As in the other contracts here, the model interface
 * extends BasePresenter and the presenter interface extends BaseModel. Only the presenter declares
 * release, and its results arrive through ResultCallback2. The toast type comes from ToastManager.
 */
public interface GoodsContract {
    /** Goods model, execute local methods */
    interface GoodsModel extends BasePresenter<Object> {
        /**
         * products on sale received
         * @param productId
         */
        void onGoodsSelected(String productId);
    }

    /** Goods view*/
    interface GoodsView extends BaseView2<Object> {
        /**
         * hide progress
         */
        void hideProgress();

        /**
         * show progress
         */
        void showProgress();

        /**
         * show products on sale
         * @param data
         */
        void showGoods(List<NewGoodsInformation> data);

        /**
         * show toast
         * @param message
         * @param toastType
         */
        void showToast(String message, ToastManager.TOAST_TYPE toastType);
    }

    /** Goods presenter */
    interface GoodsPresenter extends BaseModel {
        /**
         * fetch products on sale
         * @param wsToken
         * @param callback
         */
        void fetchLureProducts(String wsToken, ResultCallback2<LureRecommendProductResponse> callback);

        /**
         * release when view released, dismiss released
         */
        void release();
    }
}
