/*
 * Presenter for the step that checks an SMS code while changing the phone number. It holds a
 * session token and a bind token from its creator. fetchCstk sends the session token to
 * VerifyCodeApi.checkSafeToken and replaces it with the cstk from a 200 response. verifyNewPhone
 * sends the bind token with the code and, on success, opens either the set-new-password page or
 * the verify-new-number page. The constructor shows the original-phone hint and calls release
 * straight away, so context and view must be usable at construction time.
 */
package com.lorrorex.courser.accountsafe.verify;

import android.content.Context;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.viewmodel.BaseModelImpl;
import com.lorrorex.courser.R;
import com.lorrorex.courser.user.accountsafe.api.VerifyCodeApi;
import com.lorrorex.courser.bean.user.accountsafe.VerifyCodeData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.user.view.contract.AccountSafeView;

//修改手机号 验证控制器
public class PhoneVerifyPresenter extends BaseModelImpl implements PhoneVerifyActions {

    AccountSafeView view;
    VerifyCodeApi model;
    /**
     * Replaced in place by fetchCstk on success, so later calls send the refreshed value.
     */
    String sessionToken;
    String bindToken;
    Context context;

    public PhoneVerifyPresenter(Context context, AccountSafeView view, String phone, String sessionToken, String bindToken) {
        this.context = context;
        this.view = view;
        this.sessionToken = sessionToken;
        this.bindToken = bindToken;
        model = new VerifyCodeApi();
        showOriginPhone(phone);
        release();
    }


    @Override
    public void release() {
        view.onLoading();
    }


    /**
     * Clearing view lets late callbacks in fetchCstk and verifyNewPhone detect a detached screen
     * and skip UI work.
     */
    @Override
    public void detach() {
        view = null;
    }


    /**
     * 显示修改手机的提示信息
     *
     * @param phone
     */
    @Override
    public void showOriginPhone(String phone) {
        // The resource string is a format pattern whose placeholder is filled by the phone, and
        // the result goes to the view's onPhoneError.
        String format = String.format(context.getString(R.string.verify_origin_phone), phone);
        view.onPhoneError(format);
    }

    /**
     * 获取cstk
     */
    @Override
    public void fetchCstk() {
        BaseDataCallback callback = new BaseDataCallback() {
            @Override
            public void onFailure(Object data) {

            }

            @Override
            public void onSuccess(Object data) {
                VerifyCodeData tokenInAccountSafeData = (VerifyCodeData) data;
                if (tokenInAccountSafeData.rpco == 200) {
                    sessionToken = tokenInAccountSafeData.rpbd.getCstk();
                } else if (view != null) {
                    String desc = tokenInAccountSafeData.msg;
                    view.onCodeError(desc);
                }

            }

        };
        model.checkSafeToken(sessionToken, callback);
    }

    /**
     * 验证新的手机号码
     *
     * @param smsCode
     */
    @Override
    public void verifyNewPhone(final String smsCode, final boolean isCorrectPhone) {
        BaseDataCallback callback = new BaseDataCallback() {
            @Override
            public void onFailure(Object data) {

            }

            @Override
            public void onSuccess(Object data) {
                VerifyCodeData tokenInAccountSafeData = (VerifyCodeData) data;
                if (view == null) {
                    return;
                }
                if (tokenInAccountSafeData.rpco == 200) {
                    // isCorrectPhone picks the branch: true opens set-new-password with the new
                    // mobile from the body and closes this screen, while false opens
                    // verify-new-number with the bind token and leaves this screen open.
                    if (isCorrectPhone) {
                        String handleNewMobile = tokenInAccountSafeData.rpbd.getHandleNewMobile();
                        ActivityNavigator.openSetNewPassword(context, handleNewMobile, false);
                        view.close();
                    } else {
                        String bmsg = tokenInAccountSafeData.rpbd.getBmsg();
                        ActivityNavigator.openVerifyNewPhoneNumber(context, bindToken);
                    }
                } else {
                    String desc = tokenInAccountSafeData.msg;
                    view.onCodeError(desc);

                }

            }


        };
        model.verifySmsCode(bindToken, smsCode, callback);
    }

    @Override
    public void refreshView() {
        view.close();
    }


}
