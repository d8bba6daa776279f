/*
 * Presenter that submits a new phone number together with its SMS code to VerifyCodeRequest and
 * reports the outcome through PhoneChangeView. A business code of 20120 in the response body
 * counts as success: the view shows the message and closes, and a ChangeNewNumberEvent is posted
 * on the default EventBus. Other business codes and non-200 responses show a failure toast
 * instead.
 */
package com.lorrorex.courser.accountsafe.verify;

import android.content.Context;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.user.remote.VerifyCodeRequest;
import com.lorrorex.courser.bean.user.accountsafe.VerifyCodeData;
import com.lorrorex.courser.eventbus.my.ChangeNewNumberEvent;
import com.lorrorex.courser.user.view.contract.PhoneChangeView;

import org.greenrobot.eventbus.EventBus;

public class ChangeNumberPresenter implements ChangeNumberActions {
    VerifyCodeRequest repository;
    PhoneChangeView view;
    Context context;

    public ChangeNumberPresenter(Context context, PhoneChangeView view) {
        this.context = context;
        this.view = view;
        repository = new VerifyCodeRequest();
    }

    private void clearReferences() {
        context = null;
        view = null;
    }


    @Override
    public void submitNewPhone(String phone,String smsCode) {
        BaseDataCallback callback = new BaseDataCallback() {
            @Override
            public void onFailure() {
                // The no-argument failure is the only failure callback that tells the user
                // anything; the one taking data is left empty.
                view.showResultToast("网络异常，请稍后重试", false);
            }

            @Override
            public void onFailure(Object data) {

            }

            @Override
            public void onSuccess(Object data) {
                VerifyCodeData tokenInAccountSafeData = (VerifyCodeData) data;
                // rpco is the outer status, and only 200 leads to reading the body's business code
                // brco and message bmsg.
                if (tokenInAccountSafeData.rpco == 200) {  // 请求成功

                    int brco = tokenInAccountSafeData.rpbd.getBrco();
                    final String bmsg = tokenInAccountSafeData.rpbd.getBmsg();

                    switch (brco) {
                        case 20120:

                            view.showResultToast(bmsg, true);
                            view.close();
                            EventBus.getDefault().post(ChangeNewNumberEvent.build());
                            break;
                        // 20121 and any other code are handled the same way: the body's message
                        // appears as a failure toast and the view stays open.
                        case 20121:
                            view.showResultToast(bmsg, false);
                            break;

                        default:
                            view.showResultToast(bmsg, false);
                            break;
                    }
                } else {
                    final String msg = tokenInAccountSafeData.msg;
                    // An empty msg produces no toast at all.
                    if (!StringUtils.isEmpty(msg)) {   // 请求成功，但是结果为失败 的描述
                        view.showResultToast(msg, false);
                    }
                }


            }

        };
        repository.verifySmsCode(phone, smsCode, callback);

    }

}
