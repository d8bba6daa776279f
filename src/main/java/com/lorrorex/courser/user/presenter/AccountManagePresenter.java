/*
 * Asks UserRemoteDataSource for the balance or for an account cancellation and turns each answer
 * into a view call. The balance callbacks check the view for null first, while the cancel
 * callbacks call the view directly.
 */
package com.lorrorex.courser.user.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.register.contract.UserContract;
import com.lorrorex.courser.user.remote.UserRemoteDataSource;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.user.CancelUserData;

/**
 * @Class describe  账户管理Presenter实现类
 */
public class AccountManagePresenter implements UserContract.UserActionPresenter {

    private UserContract.BalanceView view;
    private UserContract.UserDataSource model;

    public AccountManagePresenter(UserContract.BalanceView view) {
        this.view = view;
        model = new UserRemoteDataSource();
    }


    @Override
    public void onBalanceRequested() {
        model.loadBalance(new ResultCallback2<MyBalanceData>() {
            @Override
            public void onSuccess(MyBalanceData data) {
                // A null body, any rpco other than 200 or a missing rpbd all go to
                // showResult(null), the same call a transport failure makes, so the view gets a
                // single failure signal.
                if (data == null || data.rpco != 200 || data.rpbd == null) {
                    if (view != null) {
                        view.showResult(null);
                    }
                    return;
                }
                if (view != null) {
                    view.showBalance(data);
                }
            }

            @Override
            public void onFailure(MyBalanceData data) {
                if (view != null) {
                    view.showResult(null);
                }
            }
        });
    }

    @Override
    public void onCancelRequested() {

        model.cancelAccount(new ResultCallback2<CancelUserData>() {
            @Override
            public void onSuccess(CancelUserData data) {
                // A succeeded cancel answer calls showLoading. Otherwise the server message is
                // shown, or "网络错误" when no body came back.
                if (data != null && data.isSucceed()) {
                    view.showLoading();
                } else {
                    view.showError(data != null ? data.getMessage() : "网络错误");
                }
            }

            @Override
            public void onFailure(CancelUserData cancelUserData) {
                view.showError("网络错误");
            }
        });
    }
}
