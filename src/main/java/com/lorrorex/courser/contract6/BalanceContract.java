/*
 * Groups the Model, View2 and Presenter interfaces for the balance and recharge screen. The Model
 * returns MyBalanceData and BalanceTokenData through ResultCallback2, and the view can show the
 * balance, a recharge token, a loading state or an error object.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;

public interface BalanceContract {

    interface Model extends BaseModel {
        void loadBalance(ResultCallback2<MyBalanceData> listener);

        void fetchRechargeToken(String productId, ResultCallback2<BalanceTokenData> listener);
    }

    interface View2 extends BaseView2<Presenter> {

        void showLoading();

        void showError(Object err);

        void showBalance(MyBalanceData data);

        /**
         * Takes a plain String, not the BalanceTokenData that the Model yields, so the token has
         * to be taken out of that object before it reaches the view.
         */
        void showRechargeToken(String token);
    }

    interface Presenter extends BasePresenter {

        void refreshBalance();

        void recharge(String productId);
    }
}
