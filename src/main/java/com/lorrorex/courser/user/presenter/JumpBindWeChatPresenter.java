/*
 * Acts as both requester and callback. requestJumpBind puts the view in its start state and hands
 * this presenter to JumpBindWeChatRequest, whose answer comes back to onSuccess or onError. After
 * onDestroy clears the view, late answers to either method are dropped.
 */
package com.lorrorex.courser.user.presenter;

import android.text.TextUtils;

import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.viewmodel.BaseModelImpl;
import com.lorrorex.courser.user.remote.JumpBindWeChatRequest;
import com.lorrorex.courser.bean.user.JumpBindWeChatData;
import com.lorrorex.courser.user.view.contract.UserInfoCallback;

import org.json.JSONObject;

public class JumpBindWeChatPresenter extends BaseModelImpl implements JumpBindRequester, JumpBindCallback {

    private UserInfoCallback view;
    private JumpBindWeChatRequest api;

    public JumpBindWeChatPresenter(UserInfoCallback view) {
        super();
        this.view = view;
        api = new JumpBindWeChatRequest();
    }

    @Override
    public void requestJumpBind(JSONObject params) {
        if (view != null) {
            view.onUserInfoStart();
        }
        api.requestJumpBindWeChat(params, this);
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onDestroy() {
        view = null;
    }


    @Override
    public void onSuccess(Object object) {
        // onUserInfoCancel and onUserInfoError both run on every delivered response before its
        // content is read, which ends the start state.
        if (view != null) {
            view.onUserInfoCancel();
            view.onUserInfoError();
        } else {
            return;
        }

        if (object == null) {
            view.onUserInfoMessage("网络错误");
            return;
        }
        JumpBindWeChatData data = (JumpBindWeChatData) object;
        if (data.rpco == 200 && data.rpbd != null) {
            UserInfoDetail rpbd = data.rpbd;
            // brco picks the view method: 206 calls updated, 20101 loaded, 20103 failed and 20100
            // saved. Any other code shows bmsg, or an empty string when bmsg is empty.
            if (rpbd.brco == 206) {
                view.onUserInfoUpdated(rpbd);
            } else if (rpbd.brco == 20101) {
                view.onUserInfoLoaded(rpbd);
            } else if (rpbd.brco == 20103) {
                view.onUserInfoFailed(rpbd);
            } else if (rpbd.brco == 20100) {
                view.onUserInfoSaved(rpbd);
            } else {
                //显示消息
                view.onUserInfoMessage(TextUtils.isEmpty(rpbd.bmsg) ? "" : rpbd.bmsg);
            }
        } else {
            // When rpco is not 200 or rpbd is missing, the top-level msg is shown instead.
            view.onUserInfoMessage(data.msg);
        }
    }

    @Override
    public void onError(Object object) {
        if (view != null) {
            view.onUserInfoCancel();
            view.onUserInfoError();
            if (object == null) {
                view.onUserInfoMessage("网络错误");
            } else {
                view.onUserInfoMessage(object.toString());
            }
        }

    }


}
