/*
 * Drives the bind-phone check: onJsonResult shows progress and passes the JSON parameters to a
 * BindPhoneRequest, with this presenter as the callback. The request answers through onSuccess or
 * onError. Both answers reach the UserInfoActionView only while it is set. onDestroy clears the
 * view, so results that arrive afterward are dropped.
 */
package com.lorrorex.courser.user.presenter;

import com.lorrorex.base.viewmodel.BaseModelImpl;
import com.lorrorex.courser.bean.user.IsBindPhoneData;
import com.lorrorex.courser.user.remote.BindPhoneRequest;
import com.lorrorex.courser.user.view.contract.UserInfoActionView;

import org.json.JSONObject;

/**
 * {程序功能}：绑定手机号的业务层
 */
public class BindPhonePresenter extends BaseModelImpl implements RequestCallback, JsonCallback {

    private UserInfoActionView view;
    private BindPhoneRequest model;

    public BindPhonePresenter(UserInfoActionView view) {
        this.view = view;
        this.model = new BindPhoneRequest();
    }

    @Override
    public void onError(Object object) {
        if (view != null) {
            view.onActionFailed();
            if (object != null) {
                view.onActionError(object.toString());
            }
        }
    }

    @Override
    public void onJsonResult(JSONObject param) {
        if (view != null) {
            view.showProgress();
        }
        // Passing this as the callback sends the reply back to onSuccess or onError below.
        model.checkBindPhone(param, this);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(Object object) {
        if (view != null) {
            view.onActionFailed();
            view.hideProgress();
            IsBindPhoneData result = (IsBindPhoneData) object;
            if (result != null) {
                // Only an rpco of 200 with a body is routed by brco: 205 sends the body, 20115
                // sends its token and 202 sends its opentk. Any other brco leaves the view with
                // progress hidden and nothing else.
                if (result.rpco == 200 && result.rpbd != null) {//请求成功
                    if (result.rpbd.brco == 205) {
                        view.onUserInfoChanged(result.rpbd);
                    } else if (result.rpbd.brco == 20115) {
                        view.onActionResult(result.rpbd.token);
                    } else if (result.rpbd.brco == 202) {
                        view.onActionDone(result.rpbd.opentk);
                    }
                } else {
                    //请求失败
                    view.onActionError(result.msg);
                }
            }
        }
    }

    @Override
    public void onDetach() {

    }
}
