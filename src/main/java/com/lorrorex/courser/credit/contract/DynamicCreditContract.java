/*
 * Declares the view and presenter of the credit record list: the presenter requests one month's
 * records as a first page or as the next page, and the view receives a list with append and
 * end-of-data flags, or an empty or error state.
 */
package com.lorrorex.courser.credit.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.my.credit.DailyCreditRecord;

import java.util.List;

public interface DynamicCreditContract {
    interface DynamicView extends BaseView2<DynamicPresenter> {
        void showFilterDialog();

        void hideLoading();

        void onRequestError();

        /**
         * DynamicCreditPresenterImpl passes isMore as true for any page after the first, and sets
         * noMore once the loaded count reaches the total.
         */
        void showDynamicList(List<DailyCreditRecord> list,boolean isMore,boolean noMore);

        void showEmptyState();

        void showLoadingMore();

        void showContent();
    }

    interface DynamicPresenter extends BasePresenter<DynamicView> {
        void requestDynamicCredit(String month,boolean isMore);

    }
}
