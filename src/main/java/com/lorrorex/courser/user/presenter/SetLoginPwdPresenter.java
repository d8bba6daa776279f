/*
 * Sets a login password through LoginPwdRequest in two ways: setLoginPassword sends only the new
 * input, and setPasswordByCode sends it together with a bptk. Both check brco only when rpco is
 * 200 and a body exists, but they expect different success codes. Their failure reporting also
 * differs: the first always calls onFailure, while the second skips the call when the message is
 * empty.
 */
package com.lorrorex.courser.user.presenter;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.viewmodel.BaseModelImpl;
import com.lorrorex.courser.bean.user.SetLoginPwdData;
import com.lorrorex.courser.user.remote.LoginPwdRequest;
import com.lorrorex.courser.user.view.contract.SetPasswordView;

public class SetLoginPwdPresenter extends BaseModelImpl{
    SetPasswordView view;
    LoginPwdRequest model;

    public SetLoginPwdPresenter(SetPasswordView callback) {
        this.view = callback;
        model=new LoginPwdRequest();
    }

    @Override
    public void onDetach() {

    }
    public void setLoginPassword(String userinput){
        BaseDataCallback callback=new BaseDataCallback() {
            @Override
            public void onSuccess(Object object) {
                SetLoginPwdData result= (SetLoginPwdData) object;
                if(result.rpco==200&&result.rpbd!=null){
                    // Brco 20119 counts as success here. onPasswordSet receives the whole reply
                    // before success() is called.
                    if(result.rpbd.getBrco()==20119){
                        view.onPasswordSet(result);
                        view.success();
                    }else{
                        // Concatenating with an empty string turns a null bmsg into the text null
                        // instead of passing null.
                        view.onFailure(""+result.rpbd.getBmsg());
                    }
                }else{
                    // A non-200 reply prefers the body's bmsg and falls back to the top-level msg.
                    if(result!=null&&result.rpbd!=null){
                        view.onFailure(""+result.rpbd.getBmsg());
                    }else {
                        view.onFailure(result.msg);
                    }
                }
            }

            @Override
            public void onError(Object object) {
                // A transport error reports a fixed text meaning the setting failed.
                view.onFailure("设置失败");
            }
        };
        model.setLoginPwd(userinput,callback);
    }

    public void setPasswordByCode(String bptk,String userinput) {
        BaseDataCallback callback=new BaseDataCallback() {
            @Override
            public void onSuccess(Object object) {
                SetLoginPwdData result= (SetLoginPwdData) object;
                if(result.rpco==200&&result.rpbd!=null){
                    // This flow expects brco 206 instead of 20119.
                    if(result.rpbd.getBrco()==206){
                        view.onPasswordSet(result);
                        view.success();
                    }else {
                        // An empty bmsg leaves the view without any callback for this reply.
                        if(!StringUtils.isEmpty(result.rpbd.getBmsg())) {
                            view.onFailure("" + result.rpbd.getBmsg());
                        }
                    }
                }else{
                    // Likewise, a non-200 reply with an empty msg produces no callback.
                    if(!StringUtils.isEmpty(result.msg))
                    view.onFailure(""+result.msg);
                }
            }

            @Override
            public void onError(Object object) {
                view.onFailure("设置失败");
            }
        };
        model.changePwdByBptk(bptk,userinput,callback);
    }
}
