/*
 * Handles a skill product's detail and favorite state. SkillProductPresenter fetches the detail
 * into a BaseDataCallback and the collect state into a ResultCallback2. SkillProductAction carries
 * the user's collect, cancel and check actions. SkillProductView shows the detail, a loading
 * indicator, and the collect result or an error message.
 */
package com.lorrorex.courser.contract9;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.product.ProductCollectGoodData;
import com.lorrorex.courser.bean.product.SkillProductDetailBean;

public interface SkillProductContract {


    /**
     * Both callback parameters are raw types, so the signature does not fix the type of data they
     * carry, and the compiler does not check it.
     */
    interface SkillProductPresenter extends BaseModel {

        /**
         * 请求对应的商品的详细信息
         * @param productId
         * @param operationId
         * @param callback
         */
        void requestSkillDetail(long productId, long operationId, BaseDataCallback callback);


        /**
         * 请求对应的收藏数据
         * @param productId
         * @param collectionType
         * @param callback
         */
        void requestSkillCollectState(long productId, String collectionType, ResultCallback2 callback);

        /**
         * 释放
         */
        void disposeSkillRequest();
    }


    /**
     * 通过Action来进行对应的操作,收藏或者是取消收藏
     */
    interface SkillProductAction extends BasePresenter {
        /**
         * 收藏对应的收藏的项目内容
         * @param productId
         * @param collectionType
         */
        void collectSkill(long productId, String collectionType);

        /**
         * 取消对应的收藏
         */
        void cancelSkillCollect();

        /**
         * 查看对应的收藏信息
         * @param operationId
         * @param productId
         */
        void checkSkillCollect(long operationId, long productId);
    }

    /**
     * 展示对应的收藏信息
     */
    interface SkillProductView extends BaseView2 {

        /**
         * Receives the whole SkillProductDetailBean. Collect outcomes go separately to
         * showSkillCollectResult or showSkillError, with showSkillLoading and hideSkillLoading
         * declared as their own calls.
         */
        void showSkillDetail(SkillProductDetailBean tipDataBean);


        /**
         * 显示加载的Loading
         */
        void showSkillLoading();


        /**
         * 显示收藏结果
         * @param goodData
         */
        void showSkillCollectResult(ProductCollectGoodData goodData);

        /**
         * 显示错误信息
         * @param message
         */
        void showSkillError(String message);

        /**
         * 隐藏收藏信息
         */
        void hideSkillLoading();

    }
}
