/*
 * Submits a password reset for a given aptk and apec through ResetPasswordRequest and reports
 * plain success or failure to a FailureView.
 */
package com.lorrorex.courser.user.presenter;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.viewmodel.BaseModelImpl;
import com.lorrorex.courser.bean.user.ReSetPwdByForgetData;
import com.lorrorex.courser.user.remote.ResetPasswordRequest;
import com.lorrorex.courser.user.view.contract.FailureView;

public class ResetPwdPresenter extends BaseModelImpl {
    FailureView view;
    ResetPasswordRequest model;
    public ResetPwdPresenter(FailureView view) {
        this.view=view;
        model=new ResetPasswordRequest();
    }

    @Override
    public void onDetach() {

    }
    public void resetPassword(String aptk,String apec){
        BaseDataCallback callback=new BaseDataCallback() {

            @Override
            public void onSuccess(Object object) {
                ReSetPwdByForgetData result= (ReSetPwdByForgetData) object;
                // Success needs rpco 200, a body and brco 206. Anything else passes the reply's
                // msg, and a transport error passes null.
                if(result.rpco==200&&result.rpbd!=null&&result.rpbd.brco==206){
                    view.success();
                }else{
                    view.onFailure(result.msg);
                }
            }

            @Override
            public void onError(Object object) {
                view.onFailure(null);
            }
        };
        // The two fixed string arguments and the 1 are sent unchanged on every call; only aptk and
        // apec vary.
        model.resetPassword(aptk,apec,"AAECAwQ=","AAECAwQ=",1,callback);
    }
}
