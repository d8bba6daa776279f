/*
 * Sends an apec value through CreatePwdLoginRequest and reduces the reply to success or failure on
 * the RetryView.
 */
package com.lorrorex.courser.user.presenter;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.viewmodel.BaseModelImpl;
import com.lorrorex.courser.bean.user.CreatePwdLoginData;
import com.lorrorex.courser.user.remote.CreatePwdLoginRequest;
import com.lorrorex.courser.user.view.contract.RetryView;

public class CreatePwdLoginPresenter extends BaseModelImpl {
    RetryView view;
    CreatePwdLoginRequest model;
    public CreatePwdLoginPresenter(RetryView view) {
        this.view=view;
        model=new CreatePwdLoginRequest();
    }

    @Override
    public void onDetach() {

    }

    /**
     * The view is called without a null check, so it must stay usable until the callback fires.
     */
    public void createPasswordLogin(String apec){
        model.createPwdLogin(apec, new BaseDataCallback() {
            @Override
            public void onSuccess(Object object) {
                CreatePwdLoginData result = (CreatePwdLoginData) object;
                CreatePwdLoginData.Rpbd rpbd = result.rpbd;
                // Success needs a body with brco 20119. Otherwise the view gets the reply's msg,
                // and a transport error gives it null.
                if (rpbd != null && rpbd.brco == 20119) {
                    view.success();
                } else {
                    view.onFailure(result.msg);
                }
            }

            @Override
            public void onError(Object object) {
                view.onFailure(null);
            }
        });
    }
}
