/*
 * Checks the old and new passwords locally and only then sends them through ChangePasswordRequest,
 * reporting results to an SmsVerifyView. The server reply is read as raw JSON text rather than as
 * a typed bean.
 */
package com.lorrorex.courser.user.presenter;

import android.content.Context;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.viewmodel.BaseModelImpl;
import com.lorrorex.courser.user.remote.ChangePasswordRequest;
import com.lorrorex.courser.user.view.contract.SmsVerifyView;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordPresenter extends BaseModelImpl {

    ChangePasswordRequest api;
    SmsVerifyView view;
    Context context;

    public PasswordPresenter(SmsVerifyView view, Context context) {
        this.view = view;
        this.context = context;
        api = new ChangePasswordRequest();
    }

    @Override
    public void onDetach() {
    }


    /**
     * Only the old password is checked for emptiness. The new one must be 6 to 18 characters
     * inclusive, so "abcde" is refused and "abcdef" is sent. newPass must be non-null, since its
     * length is read directly.
     */
    public void changePassword(String pass, String newPass) {

        if (StringUtils.isEmpty(pass)) {
            view.showResult("请填写原密码", false);
        }
        else if (newPass.length() < 6 || newPass.length() > 18) {
            view.showResult("请输入6到18位以内新密码", false);
        } else {
            api.requestChangePassword(pass, newPass, new BaseDataCallback() {
                @Override
                public void onSuccess(Object data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        int rpco = jsonObject.getInt("rpco");
                        // Both rpco 40020 and 200 count as success. Other codes show msg only when
                        // it is non-empty, so an empty msg leaves the view unchanged.
                        if (rpco == 40020 || rpco == 200) {
                            view.success();
                        } else {
                            String msg = jsonObject.getString("msg");
                            if (!StringUtils.isEmpty(msg)) {
                                view.showResult(msg, false);
                            }
                        }
                    } catch (JSONException e) {
                        // An unparseable response hides loading, as a transport failure does.
                        e.printStackTrace();
                        view.hideLoading();
                    }
                }

                @Override
                public void onFailure(Object o) {
                    view.hideLoading();
                }
            });
        }
    }


}
