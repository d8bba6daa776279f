/*
 * Runs two WeChat-related requests for a WeChatBindView. bindWeChat posts the ticket, mobile and
 * SMS code through BindMobileRequest behind a progress dialog. queryWeChatStatus asks
 * AppCertRequest for a token's binding state. Each method builds an anonymous BaseDataCallback
 * that casts the answer to its bean and picks a view method from rpco and brco, and accepted binds
 * also store user details in the Session.
 */
package com.lorrorex.courser.user.presenter;

import android.app.Dialog;
import android.content.Context;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.user.remote.AppCertRequest;
import com.lorrorex.courser.user.remote.BindMobileRequest;
import com.lorrorex.courser.bean.user.AppcrtwxuData;
import com.lorrorex.courser.bean.user.BindWeChatData;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.user.view.contract.WeChatBindView;

/**
 * @Class describe 绑定手机号Helper
 */
public class WeChatBindHelper {

    WeChatBindView view;
    Context context;
    //绑定接口
    BindMobileRequest bindApi;
    //微信绑定状态接口
    AppCertRequest statusApi;


    /**
     * Kept in a field so the callback can dismiss the dialog shown when the request started. A
     * second bindWeChat call replaces it, so only the newest dialog stays reachable.
     */
    private Dialog loadingDialog;

    public WeChatBindHelper(Context context, WeChatBindView view) {
        this.view = view;
        this.context = context;
        bindApi = new BindMobileRequest();
        statusApi = new AppCertRequest();
    }


    /**
     * 绑定微信
     *
     * @param ticket
     * @param mobile
     * @param smsCode 验证码
     */
    public void bindWeChat(String ticket, String mobile, String smsCode) {
        loadingDialog = CustomDialogs.showProgressDialog(context, "", true, true);

        BaseDataCallback callback = new BaseDataCallback() {
            // Copies profile fields from the answer into a new UserInfoDetail and saves it as the
            // session user. leid becomes text by concatenation, so 12 becomes "12".
            private void saveBindInfo(BindWeChatData bindData) {
                UserInfoDetail detail = new UserInfoDetail();
                detail.bitd = bindData.rpbd.bitd;
                detail.scid = bindData.rpbd.scid;
                detail.subj = bindData.rpbd.subj;
                detail.region = bindData.rpbd.region;
                detail.grad = bindData.rpbd.grad;
                detail.leid = bindData.rpbd.leid + "";
                detail.nick = bindData.rpbd.nick;
                detail.sex = bindData.rpbd.sex;
                detail.utp = bindData.rpbd.utp;
                detail.himg = bindData.rpbd.himg;
                detail.tcId = bindData.rpbd.tid;
                detail.brco = bindData.rpbd.brco;
                detail.bmsg = bindData.rpbd.bmsg;
                //保存用户信息
                Session.initInstance().saveUserInfo(detail);
            }

            @Override
            public void onSuccess(Object data) {
                // A null answer returns before the dialog dismissal below.
                if (data == null) return;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                BindWeChatData bindData = (BindWeChatData) data;
                if (bindData.rpco == 200 && bindData.rpbd != null) {
                    int brco = bindData.rpbd.brco;
                    // brco 20115 and 20201 save and refresh with the returned token. 205 saves and
                    // refreshes with false and an empty token, 206 saves and reports bind success,
                    // and any other code shows bmsg without saving.
                    if (brco == 20115) {
                        saveBindInfo(bindData);
                        view.onRefresh(true, bindData.rpbd, bindData.rpbd.token);
                    } else if (brco == 20201) {
                        saveBindInfo(bindData);
                        view.onRefresh(true, bindData.rpbd, bindData.rpbd.token);
                    } else if (brco == 205) {
                        saveBindInfo(bindData);
                        view.onRefresh(false, bindData.rpbd, "");
                    } else if (brco == 206) {
                        saveBindInfo(bindData);
                        view.onBindSuccess(bindData.rpbd);
                    } else {
                        view.showBindError(bindData.rpbd.bmsg);
                    }
                } else {
                    // When rpco is not 200 or rpbd is missing, the top-level msg is shown and
                    // nothing is saved.
                    view.showBindError(bindData.msg);
                }
            }

            @Override
            public void onFailure(Object o) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A failure dismisses the dialog and passes null, not a message, to showBindError.
                view.showBindError(null);
            }
        };
        
        
        
        bindApi.requestBindMobile(ticket, mobile, smsCode, "AAECAwQ=", "AAECAwQ=",1, callback);
    }

    public void queryWeChatStatus(String token) {

        BaseDataCallback callback = new BaseDataCallback() {
            @Override
            public void onSuccess(Object data) {
                // A missing rpbd reports unbound with msg even when rpco is 200. Only rpco 200
                // with brco 203 or 204 reaches onAppcrtwxu.
                if (data == null) return;
                AppcrtwxuData bindData = (AppcrtwxuData) data;
                if (bindData.rpbd == null) {
                    view.onUnbind(bindData.msg);
                    return;
                }

                if (bindData.rpco == 200) {
                    int brco = bindData.rpbd.brco;
                    if (brco == 203 || brco == 204) {
                        view.onAppcrtwxu(bindData, bindData.rpbd.brco);
                    } else {
                        view.onUnbind(bindData.rpbd.bmsg);
                    }
                } else {
                    view.onUnbind(bindData.msg);
                }
            }

            @Override
            public void onFailure(Object o) {
                // A failure always ends in onUnbind, with "" for a null payload and its toString
                // otherwise. This query shows no dialog.
                if(o == null) {
                	view.onUnbind("");
                } else {
                	view.onUnbind(o.toString());
                }
            }
        };
        statusApi.requestAppCert(token, "AAECAwQ=", "AAECAwQ=",1, callback);
    }


}
