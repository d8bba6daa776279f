/*
 * Declares view and presenter roles for a list of a teacher's new goods, with no model interface
 * declared. The presenter loads by teacher, time range and start time, and a refresh flag goes
 * with each request.
 */
package com.lorrorex.courser.h0.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.main.NewGoodsInformation;

import java.util.List;

public interface NewGoodsContract {

    interface NewGoodsView extends BaseView2 {

        void showLoading();

        void hideLoading();

        void showEmptyView();

        void showRetry();

        void showNewGoods(List<NewGoodsInformation> newGoodsList, boolean hasMore);

    }

    interface NewGoodsPresenter extends BasePresenter {

        void loadNewGoods(long teacherId, String timeRange, long startTime, boolean refresh);

    }

}
