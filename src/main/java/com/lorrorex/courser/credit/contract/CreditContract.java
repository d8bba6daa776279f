/*
 * Declares the view and presenter of the credit summary screen: the presenter is typed to
 * CreditView through BasePresenter and has one loadCredit, while the view covers the loading,
 * error, empty and content states.
 */
package com.lorrorex.courser.credit.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.my.credit.CreditResponse;

public interface CreditContract {
    interface CreditView extends BaseView2<CreditPresenter> {
        void hideLoading();

        void showError();

        void showEmpty();

        void showCredit(CreditResponse.Credit data);

        void showContent();
    }

    interface CreditPresenter extends BasePresenter<CreditView> {
        void loadCredit();
    }
}
