/*
 * Declares the ad contract: a loader fetches ads through a callback, a presenter can be detached,
 * and a view receives the ad list, and the home contract extends all three.
 */
package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.main.AdBean;

import java.util.List;

/**
 * 广告相关契约，聚焦展示与加载。
 */
public interface AdContract {

    interface AdView extends BaseView2 {
        /**
         * 显示广告列表。
         */
        void showAds(List<AdBean> ads);
    }

    /**
     * The ad result comes back through a raw BaseDataCallback, so the signature fixes no element
     * type.
     */
    interface AdLoader extends BaseModel {
        /**
         * 加载广告。
         */
        void loadAd(BaseDataCallback callback);
    }

    interface AdPresenter extends BasePresenter {
        /**
         * 释放广告相关资源或监听。
         */
        void detach();
    }
}
