/*
 * Runs a quick goods filter: queryGoods on the presenter takes search text, year, gender, edition
 * and availability, and loadGoods on the model takes the same five values in the same order plus
 * an untyped ResultCallback2. The view toggles loading and shows a
 * StudyCenterGoodsFilterBean.DataBean result. cancel is declared on the model for stopping its
 * request.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.studycenter.StudyCenterGoodsFilterBean;

/**
 * 商品快捷筛选
 */
public interface GoodsFilterContract {

    interface GoodsFilterView extends BaseView2 {
        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 显示商品筛选结果
         *
         * @param data
         */
        void showFilter(StudyCenterGoodsFilterBean.DataBean data);
    }

    interface GoodsFilterModel extends BaseModel {
        void loadGoods(String searchText, String year, String gender, int edition, int available, ResultCallback2 callback);

        void cancel();
    }

    interface GoodsFilterPresenter extends BasePresenter {
        void queryGoods(String searchText, String year, String gender, int edition, int available);
    }
}
