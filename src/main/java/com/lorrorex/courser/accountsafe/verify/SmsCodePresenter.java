/*
 * Presenter for a dialog that verifies a phone's SMS code. smsToken is shared state: it can be
 * injected through setSmsToken or refreshed by requestSmsToken, and verifyPhoneCode sends whatever
 * value it holds at call time together with the entered code. A 200 response opens the
 * set-new-password page for the phone just verified, and other responses toast the server message.
 */
package com.lorrorex.courser.accountsafe.verify;

import android.content.Context;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.user.accountsafe.api.VerifyCodeApi;
import com.lorrorex.courser.bean.user.accountsafe.VerifyCodeData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.user.view.contract.DialogView;

public class SmsCodePresenter implements SmsCodeActions {

    DialogView view;
    String smsToken;
    VerifyCodeApi model;
    Context context;
    /**
     * Stored on each verifyPhoneCode call so the asynchronous callback can pass the phone on.
     */
    String phone;

    public SmsCodePresenter(DialogView dialogView, Context context) {
        this.context = context;
        this.view = dialogView;
        model = new VerifyCodeApi();
    }

    @Override
    public void release() {

    }

    @Override
    public void requestSmsToken() {
        BaseDataCallback callback = new BaseDataCallback() {
            @Override
            public void onFailure(Object data) {

            }

            @Override
            public void onSuccess(Object data) {
                VerifyCodeData tokenInAccountSafeData = (VerifyCodeData) data;
                // The current token is sent, then overwritten with the token from the response
                // body.
                smsToken = tokenInAccountSafeData.rpbd.getSmsToken();
                // Logs only whether the token is non-null, never its value.
                MyLogger.e("alex--短信token::", "" + (smsToken != null));
            }

        };
        model.checkSafeToken(smsToken, callback);
    }

    @Override
    public void verifyPhoneCode(final String phone, String code) {
        this.phone = phone;
        BaseDataCallback callback = new BaseDataCallback() {
            @Override
            public void onFailure(Object data) {

            }

            @Override
            public void onSuccess(Object data) {
                VerifyCodeData tokenInAccountSafeData = (VerifyCodeData) data;
                if (tokenInAccountSafeData != null) {
                    if (tokenInAccountSafeData.rpco == 200) {
                        // The final true is a flag of openSetNewPassword; the phone-change flow
                        // passes false instead.
                        ActivityNavigator.openSetNewPassword(context, SmsCodePresenter.this.phone, true);
                    } else {
                        ToastManager.getInstance().showToastCenter(tokenInAccountSafeData.msg + "", ToastManager.TOAST_TYPE.ERROR);
                    }
                }
            }
        };

        model.verifySmsCode(smsToken, code, callback);
    }

    @Override
    public void refreshView() {
        view.close();
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }
}
