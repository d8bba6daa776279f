package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.main.NewSubCourseGoods;

import java.util.List;

/**
 * 新课程（Goods）展示页的 MVP 契约定义。
 */
public interface NewGoodsContract {

    /** 视图层接口：展示新课程列表与交互反馈。 */
    interface NewGoodsView extends BaseView<NewGoodsPresenter> {
        /** 展示新课程列表。 */
        void showGoods(List<NewGoodsInformation> data, boolean needRefresh);
        /** 隐藏加载状态。 */
        void hideLoading();
        /** 错误提示。 */
        void showError(Object error);
    }

    /** Presenter 层接口。 */
    interface NewGoodsPresenter extends BasePresenter {
        /** 加入清单。 */
        void addToCart(int goodsId, String tag);
        /** 下单。 */
        void submitOrder(int goodsId, String tag);
    }

    /** Requester 层接口：封装新课程数据源。 */
    interface NewGoodsRequester extends BaseModel {
        /**
         * 请求新课程数据。
         */
        void requestGoods(int pageNo, String order, int type, int pageSize, ResultCallback2<NewSubCourseGoods> callback);
        /** 释放资源。 */
        void destory();
    }
}
