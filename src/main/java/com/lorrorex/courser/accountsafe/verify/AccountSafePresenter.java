/*
 * Presenter behind the account-safety screen: it requests an SMS verification code for the view,
 * fetches an account-safety token and, once that token arrives, opens the change-phone-number page
 * with it, and sends help to the change-password screen. loadTokenData and openVerifyPage share
 * the tokenData field: the fetch fills it and then calls openVerifyPage itself, so calling
 * openVerifyPage before a successful fetch does nothing. Network results come back through
 * BaseDataCallback instances handed to AccountSafeApi.
 */
package com.lorrorex.courser.accountsafe.verify;

import android.content.Context;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.viewmodel.BaseModelImpl;
import com.lorrorex.courser.user.accountsafe.api.AccountSafeApi;
import com.lorrorex.courser.bean.user.accountsafe.TokenInAccountSafeData;
import com.lorrorex.courser.bean.user.accountsafe.VerificationCode;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.user.view.contract.CodeCallback;

public class AccountSafePresenter extends BaseModelImpl implements AccountSafeActions {
    CodeCallback view;
    AccountSafeApi model;
    Context context;
    /**
     * Holds the body of the last successful token response and stays null until loadTokenData
     * succeeds, which gates openVerifyPage.
     */
    TokenInAccountSafeData.Rpbd tokenData = null;

    public AccountSafePresenter(CodeCallback CodeCallback, Context context) {
        this.view = CodeCallback;
        this.context = context;
        model = new AccountSafeApi();
    }

    @Override
    public void requestSmsCode() {
        model.requestVerificationCode(new BaseDataCallback<VerificationCode>() {
            @Override
            public void onFailure(VerificationCode data) {
                view.onCodeSent(data);
            }

            @Override
            public void onSuccess(VerificationCode data) {
                if (data != null && data.isSuccess() && data.getRpbd() != null) {
                    view.onCodeFailed(data.getRpbd());
                    return;
                }
                view.onCodeSent(data);

            }
        });

    }

    @Override
    public void openVerifyPage() {
        // This guard makes the call a no-op until a token body has been stored.
        if (tokenData != null) {
            String maskToken = tokenData.getMtk();
            String smsToken = tokenData.getSmsToken();
            String handleMobile = tokenData.getHandleMobile();
            ActivityNavigator.openChangePhoneNumber(context, maskToken, smsToken, handleMobile, false);

        }
    }

    @Override
    public void loadTokenData() {
        BaseDataCallback callback = new BaseDataCallback() {
            @Override
            public void onFailure(Object data) {
                ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
            }

            @Override
            public void onSuccess(Object data) {
                TokenInAccountSafeData tokenInAccountSafeData = (TokenInAccountSafeData) data;
                // Success needs a non-null response, rpco exactly 200 and a body; for example,
                // rpco 200 with a null rpbd falls to the error branch and toasts msg.
                if (tokenInAccountSafeData != null && tokenInAccountSafeData.rpco == 200
                        && tokenInAccountSafeData.rpbd != null) {
                    tokenData = tokenInAccountSafeData.rpbd;
                    openVerifyPage();
                } else {
                    if (tokenInAccountSafeData != null) {
                        // Appending an empty string makes the argument a String even when msg is
                        // null, which then shows as the text null.
                        ToastManager.getInstance().showToastCenter(tokenInAccountSafeData.msg + "", ToastManager.TOAST_TYPE.ERROR);
                    } else {
                        ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                    }
                }
            }
        };
        model.requestAccountSafeToken(callback);
    }


    @Override
    public void openHelpPage() {
        ActivityNavigator.openChangePassword(context);
    }


    @Override
    public void detach() {

    }
}
