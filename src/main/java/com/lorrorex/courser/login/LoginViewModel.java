/*
 * Turns AuthRepository callbacks, reached through the inherited presenter, into DataResource
 * values posted on SingleLiveEvent fields. Each call returns the same event object for its kind,
 * so observers of an earlier call also receive the results of later ones.
 */
package com.lorrorex.courser.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.viewmodel.BaseViewModel;
import com.lorrorex.base.viewmodel.SingleLiveEvent;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.user.LogOutData;
import com.lorrorex.courser.bean.user.LoginData;

public class LoginViewModel extends BaseViewModel<AuthRepository> {

    private SingleLiveEvent<DataResource<LoginData>> loginResult = new SingleLiveEvent<>();

    private SingleLiveEvent<DataResource<LogOutData>> logoutResult = new SingleLiveEvent<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    //登录
    public SingleLiveEvent<DataResource<LoginData>> login(String phone, String password) {
        // Maps the events as follows: onStart posts start wrapping an empty LoginData, cached data
        // posts fail(data), and a network success posts success(data).
        presenter.requestLogin(phone, password, new BaseDataCallback<LoginData>() {
            @Override
            public void onCacheSuccess(LoginData data) {
                if (loginResult != null) {
                    loginResult.setValue(DataResource.fail(data));
                }
            }

            @Override
            public void onSuccess(LoginData data) {
                if (loginResult != null) {
                    loginResult.setValue(DataResource.success(data));
                }
            }

            @Override
            public void onStart() {
                if (loginResult != null) {
                    loginResult.setValue(DataResource.start(new LoginData()));
                }
            }
        });
        return loginResult;
    }

    //退出登录
    public SingleLiveEvent<DataResource<LogOutData>> logout() {
        // There is no onStart override here, so logout posts only fail for cached data and success
        // for a result that passed the repository's rpco and brco check.
        presenter.requestLogout(new BaseDataCallback<LogOutData>() {
            @Override
            public void onCacheSuccess(LogOutData data) {
                logoutResult.setValue(DataResource.fail(data));
            }

            @Override
            public void onSuccess(LogOutData data) {
                logoutResult.setValue(DataResource.success(data));
            }
        });
        return logoutResult;
    }

}
