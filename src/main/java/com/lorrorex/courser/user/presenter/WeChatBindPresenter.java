/*
 * Starts a WeChat bind through BindWeChatRequest and receives its own answer as the callback,
 * showing progress while the request runs. onDestroy clears the view, after which later answers
 * are ignored.
 */
package com.lorrorex.courser.user.presenter;

import com.lorrorex.base.viewmodel.BaseModelImpl;
import com.lorrorex.courser.user.remote.BindWeChatRequest;
import com.lorrorex.courser.bean.user.BindWeChatData;
import com.lorrorex.courser.user.view.contract.WeChatAccountView;

import org.json.JSONObject;

public class WeChatBindPresenter extends BaseModelImpl implements WeChatBindRequester, WeChatBindCallback {

    private WeChatAccountView view;
    private BindWeChatRequest loginApi;

    public WeChatBindPresenter(WeChatAccountView view) {
        super();
        this.view = view;
        loginApi = new BindWeChatRequest();
    }

    @Override
    public void requestBind(JSONObject params) {
        if (view != null) {
            view.showProgress();
        }
        loginApi.requestBindWeChat(params, this);
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onDestroy() {
        view = null;
    }


    /**
     * hideProgress runs on every response before the result is read; onBindFailed only on a refused
     * one. With no view attached the result is dropped.
     */
    @Override
    public void onSuccess(Object object) {
        if (view != null) {
            view.hideProgress();
        } else {
            return;
        }

        // A null answer ends after progress is hidden, with no failure shown.
        if (object == null) {
            return;
        }
        BindWeChatData data = (BindWeChatData) object;
        // brco 203 and 204 both go to onAccountInfo with the code. Any other brco under rpco 200
        // counts as an updated bind, so brco 205 calls onBindUpdated.
        if (data.rpco == 200 && data.rpbd != null) {
            if (data.rpbd.brco == 203) {
                view.onAccountInfo(data.rpbd, data.rpbd.brco);
            } else if (data.rpbd.brco == 204) {
                view.onAccountInfo(data.rpbd, data.rpbd.brco);
            } else {
                view.onBindUpdated(data.rpbd);
            }
        } else {
            view.onBindFailed();
            view.showError(data.msg);
        }
    }

    @Override
    public void onError(Object object) {
        // Errors skip hideProgress and report through onBindFailed, then show the payload's text,
        // or "" when it is null.
        if (view != null) {
            view.onBindFailed();
            if (object == null) {
                view.showError("");
            } else {
                view.showError(object.toString());
            }
        }

    }



    

}
