/*
 * Declares the mall screen's contracts: a page view with per-position loading and error states, a
 * hits view that adds, clears and reports hits, and a presenter that loads one page of the mall
 * list into a callback.
 */
package com.lorrorex.courser.contract5;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.NewSubCourseGoods;
import com.lorrorex.courser.bean.mall.MallListData;

public interface MallContract {

    interface MallPageView {
        void showPageLoading(int position);

        void showPageError(int position);
    }

    interface MallHitsView {
        void showHitsLoading();

        void hideHitsLoading();

        void addHit(NewSubCourseGoods.DataBean.HitsBean hitsBean);

        void clearHits();

        void showHitsError(BaseErrorView.ErrorState errorState, String message);

        void showHitsEmpty();
    }

    interface MallPresenter {
        /**
         * MallListPresenterImpl reads the first argument as a mall type and the second as the page
         * number, and it uses its own page size of 20.
         */
        void loadMallList(int page, int pageSize, ResultCallback2<MallListData> mallListDataResultCallback2);
    }

}
