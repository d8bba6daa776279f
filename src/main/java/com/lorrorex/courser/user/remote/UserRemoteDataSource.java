/*
 * Implements the account data source: loadBalance fetches the balance with a GET, and
 * cancelAccount posts a cancel request. Fresh answers go to the caller's onSuccess, and
 * cancelAccount also forwards a cached answer to onCacheSuccess.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.user.CancelUserData;
import com.lorrorex.courser.register.contract.UserContract;

public class UserRemoteDataSource implements UserContract.UserDataSource {

    @Override
    public void loadBalance(final ResultCallback2<MyBalanceData> callback) {
        new GetRequest<MyBalanceData>(ApiEndpoints.balanceUrl, MyBalanceData.class).setTag(this)
                .execute(new BaseDataCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // The untyped answer is cast to MyBalanceData, so an answer of any other
                        // type throws ClassCastException here.
                        callback.onSuccess((MyBalanceData) o);
                    }

                    @Override
                    public void onCacheSuccess(Object o) {
                        callback.onCacheSuccess(null);
                    }
                });
    }

    @Override
    public void cancelAccount(final ResultCallback2<CancelUserData> callback) {
        // No JSON params are set on this post, and its answer is typed as CancelUserData.
        new PostJsonRequest<CancelUserData>(ApiEndpoints.cancelAccountUrl, CancelUserData.class)
                .setTag(this)
                .execute(new BaseDataCallback<CancelUserData>() {
                    @Override
                    public void onCacheSuccess(CancelUserData response) {
                        // callback must not be null, because both answers are forwarded without a
                        // check.
                        callback.onCacheSuccess(response);
                    }

                    @Override
                    public void onSuccess(CancelUserData data) {
                        callback.onSuccess(data);
                    }
                });
    }
}
