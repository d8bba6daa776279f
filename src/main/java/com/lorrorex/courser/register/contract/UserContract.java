/*
 * Declares the account actions of cancelling the account and loading the balance. The presenter
 * receives each request, the data source makes the calls with typed callbacks, and the view shows
 * loading, errors, the balance or a generic result.
 */
package com.lorrorex.courser.register.contract;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.user.CancelUserData;

public interface UserContract {

    interface BalanceView {
        void showLoading();
        void showError(String message);
        void showBalance(MyBalanceData data);
        void showResult(Object result);
    }

    interface UserDataSource {
        void cancelAccount(ResultCallback2<CancelUserData> callback);
        void loadBalance(ResultCallback2<MyBalanceData> callback);
    }

    interface UserActionPresenter {
        void onCancelRequested();

        void onBalanceRequested();
    }

}
