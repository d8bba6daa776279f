package com.lorrorex.courser.contract9;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.product.ProductCollectGoodData;
import com.lorrorex.courser.bean.product.ProductDetailDataBean;

/**
 * 商品收藏操作
 */
public interface ProductCollectContract {

    /**
     * 收藏对应的Presenter
     */
    interface ProductCollectPresenter extends BaseModel {
        /**
         * 请求对应的商品信息
         * @param productId
         * @param callback
         */
        void requestProductDetail(long productId, long operationId,BaseDataCallback callback);

        /**
         * 请求对应的具体商品信息
         * @param productTypeId
         * @param productId
         * @param collectionType
         * @param callback
         */
        void requestProductInfo(String productTypeId, long productId, String collectionType, ResultCallback2<ProductDetailDataBean> callback);

        /**
         * 请求对应的收藏数据
         * @param productId
         * @param collectionType
         * @param callback
         */
        void requestCollectState(long productId, String collectionType, ResultCallback2 callback);

        /**
         * 停止对应的请求
         */
        void disposeCollectRequest();
    }

    /**
     * 通过productCollected实现对应的功能
     */
    interface ProductCollectAction extends BasePresenter {
        /**
         * 查看是否收藏数据
         * @param operationId
         * @param productId
         */
        void checkCollect(long operationId, long productId);


        /**
         * 同步对应的收藏数据
         * @param productId
         * @param productAttrId
         * @param collectionType
         */
        void syncCollectData(String productId, long productAttrId, String collectionType);

        /**
         * 收藏对应的商品信息
         *
         * @param productId
         * @param collectionType
         */
        void collectProduct(long productId, String collectionType);

        /**
         * 取消对应的收藏信息
         */
        void clearCollect();
    }


    /**
     * 展示对应的收藏
     */
    interface ProductCollectView extends BaseView2 {

        /**
         * 商品详情
         * @param data
         */
        void showProductDetail(ProductDetailDataBean data);

        /**
         * 收藏成功开始Loading
         */
        void showCollectLoading();

        /**
         * 显示对应的收藏结果
         * @param data
         */
        void showCollectResult(ProductCollectGoodData data);

        /**
         * 收藏错误展示结果
         * @param message
         */
        void showCollectError(String message);

        /**
         * 隐藏
         */
        void hideCollectLoading();
    }
}
