package com.lorrorex.courser.contract9;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.product.ProductBuyStatusBean;

import java.util.List;

/**
 * 订单创建对应的操作
 */
public interface OrderCreateContract {

    /**
     * 订单创建和具体相关内容
     */
    interface OrderCreatePresenter extends BaseModel {
        /**
         * 请求订单是否可见
         *
         * @param productId
         * @param callback
         */
        void requestBuyStatus(long productId, ResultCallback2 callback);

        /**
         * 根据课程的Id ,获取对应的购买状态
         *
         * @param productId
         * @param callback
         */
        void requestCourseBuyStatus(long productId, ResultCallback2 callback);

        /**
         * 创建对应的订单提交的信息
         *
         * @param productId
         * @param productSkuId
         * @param callback
         */
        void createOrder(long productId, long productSkuId, String isBatch, String productUp, String productEnd, String isGroup, List<String> couponList, ResultCallback2 callback);

        /**
         * Fragment释放掉对应的接口
         */
        void disposeOrderRequest();
    }


    /**
     * 具体创建过程相关订单
     */
    interface OrderCreateView extends BasePresenter {
        /**
         * 通过OrderId查询对应的订单
         * @param orderId
         */
        void queryOrder(long orderId);
        /**
         * 点击对应的取消操作
         */
        void cancelOrder(long orderId);

        /**
         * 第一步已经创建好对应的订单,这个是购买前默认设置
         * @param isBatch 是否是捆绑的
         * @param produceSkuId 款式商品Id
         * @param provinceId 选中的省的数据
         * @param couponList 现金券数据选中
         */
        void prepareOrder(long productId, long produceSkuId, String isBatch, String provinceId, String cityId, String schoolId, List<String> couponList);

    }


    /**
     * 状态和结果
     *
     */
    interface OrderCreateResultView extends BaseView2 {

        /**
         * 状态数据
         * @param data
         */
        void showBuyStatus( ProductBuyStatusBean data);

        /**
         * 创建提交订单结果
         * @param data
         */
        void showOrderCreated(OrderCreateData data);

        /**
         * 展示提交订单
         */
        void showCreateLoading();

        /**
         * 展示提交结果
         * @param data
         */
        void showOrderResult(CommonBean data);
    }
}
