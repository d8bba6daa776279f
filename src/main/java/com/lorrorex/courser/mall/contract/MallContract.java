package com.lorrorex.courser.mall.contract;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.SubCourseGoods;

/**
 * The goods of one mall category, page by page.
 */
public interface MallContract {

    interface MallView {
        void showLoading();

        /** The user asked to load again after an error. */
        void onRetry();

        /** A page of goods; the first page replaces what is shown. */
        void showGoods(SubCourseGoods.RpbdBean.PcatBean pcat);

        void showError(BaseErrorView.ErrorState errorState, String message);

        void showNoMoreData();

        void showEmpty();
    }
}
