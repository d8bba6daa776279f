/*
 * Declares the MVP interfaces for the mall goods list, keyed by a type string throughout. The
 * presenter has recommend, first-page and next-page requests. The model's two loaders deliver
 * MallListData through ResultCallback2. The view keeps a first list (showGoods) apart from
 * appended items (showMoreGoods), and also exposes its Context and a toast hook.
 */
package com.lorrorex.courser.contract6;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.mall.MallListData;

import java.util.List;

/**
 * 商城商品列表契约类
 */
public interface MallContract {

    /**
     * 商城商品列表界面功能接口
     */
    interface MallView extends BaseView2<MallPresenter> {
        void showGoods(List<GoodsInformation> goodsList);

        void showEmpty();

        void hideEmpty();

        void showProgress();

        void setRefreshing(boolean isLoadMore);

        void onLoadComplete();

        void hideProgress();

        void showMoreGoods(List<GoodsInformation> moreGoods);

        Context getContext();

        void showToast(String msg, ToastManager.TOAST_TYPE toastType);
    }

    /**
     * 商城商品列表界面逻辑处理接口
     */
    interface MallPresenter extends BasePresenter {
        void requestRecommend(String type);

        void requestGoods(String type);

        void requestMoreGoods(String type);

    }

    /**
     * 商城商品列表界面请求数据接口
     */
    interface MallModel extends BaseModel {
        void loadGoods(String type, ResultCallback2<MallListData> callback);

        /**
         * Takes the same type as loadGoods and no page number, so the paging position is not part
         * of this signature.
         */
        void loadGoodsPage(String type, ResultCallback2<MallListData> callback);
    }
}
