/*
 * Starts password or SMS-code login through a single SmsLoginRequest and passes the typed
 * LoginData to a DataView. Success goes to onResult and errors go to onUpdate. Both methods check
 * model and view for null before use, but nothing in this class sets them to null.
 */
package com.lorrorex.courser.user.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.user.remote.SmsLoginRequest;
import com.lorrorex.courser.user.view.contract2.DataView;

public class LoginPresenter {
    protected SmsLoginRequest model;

    public LoginPresenter(DataView view) {
        this.model = new SmsLoginRequest();
        this.view = view;
    }

    /**
     * Declared after the constructor but assigned there. It is protected so subclasses share the
     * same view.
     */
    protected DataView view;

    public void loginByPassword(String areacode, String passwd) {
        if (model != null) {
            model.loginWithPassword(areacode, passwd, new ResultCallback2<LoginData>() {

                @Override
                public void onSuccess(LoginData data) {
                    if (view != null) {
                        view.onResult(data);
                    }
                }

                // Error data is forwarded too, so the view can read whatever the failed reply
                // carried.
                @Override
                public void onError(LoginData data) {
                    if (view != null) {
                        view.onUpdate(data);
                    }
                }

            });
        }
    }

    public void loginByCode(String phone, String code) {
        if (model != null) {
            model.loginWithSmsCode(phone, code, new ResultCallback2<LoginData>() {

                @Override
                public void onSuccess(LoginData data) {
                    if (view != null) {
                        view.onResult(data);
                    }
                }

                @Override
                public void onError(LoginData data) {
                    if (view != null) {
                        view.onUpdate(data);
                    }
                }
            });
        }
    }
}
