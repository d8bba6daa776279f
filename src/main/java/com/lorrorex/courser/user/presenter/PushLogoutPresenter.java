/*
 * Handles push settings and logout through PushRemoteDataSource, created in the constructor.
 * Loading and saving push info use their own ResultCallback2 instances. Logout passes the
 * presenter itself as the result callback, so its onSuccess and onFailure answer only logOut.
 */
package com.lorrorex.courser.user.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.register.contract.PushContract;
import com.lorrorex.courser.user.remote.PushRemoteDataSource;
import com.lorrorex.courser.bean.my.PusInfoData;
import com.lorrorex.courser.bean.my.SetPusInfoData;
import com.lorrorex.courser.bean.user.LogOutData;

/**
 * @Class describe 推送Presenter实现类
 */
public class PushLogoutPresenter implements PushContract.PushPresenter, PushContract.PushResultCallback {

    private PushContract.PushView view;
    private PushContract.PushDataSource model;

    public PushLogoutPresenter(PushContract.PushView view) {
        this.view = view;
        model = new PushRemoteDataSource();
    }

    @Override
    public void loadPushInfo() {
         // Any missing, refused or failed answer falls back to showing push as enabled.
         model.getPushInfo(new ResultCallback2<PusInfoData>() {
            @Override
            public void onSuccess(PusInfoData data) {
                if (data != null && data.isSucceed() && data.getData() != null) {
                    view.setPushEnabled(data.getData().isOpenPush);
                } else {
                    view.setPushEnabled(true);
                }
            }

            @Override
            public void onFailure(PusInfoData data) {
                view.setPushEnabled(true);
            }
        });
    }

    @Override
    public void savePushInfo(String token, String deviceId, String bestPhoneTime, boolean pushEnable) {
         // setSoundEnabled reports the save outcome: true only for a non-null succeeded answer,
         // and false for a refused or failed request.
         model.setPushInfo(token, deviceId, bestPhoneTime, pushEnable, new ResultCallback2<SetPusInfoData>() {
            @Override
            public void onSuccess(SetPusInfoData data) {
                if (data != null && data.isSucceed()) {
                    view.setSoundEnabled(true);
                } else {
                    view.setSoundEnabled(false);
                }
            }

            @Override
            public void onFailure(SetPusInfoData data) {
                view.setSoundEnabled(false);
            }
        });
    }



    /**
     * Handles the logout answer: loading is hidden first, and a null result opens the NoData error
     * dialog.
     */
    @Override
    public void onSuccess(Object object) {
        if (view != null) {
            view.hideLoading();
        }
        if (object == null) {
            view.showErrorDialog(BaseErrorView.ErrorState.NoData, object);
            return;
        }

        LogOutData data = (LogOutData) object;
        if (data != null) {
            // rpco 200 with brco 208 shows the server's own bmsg. Any other response without rpbd
            // ends here with no message.
            if (data.rpco==200&&data.rpbd!=null&&data.rpbd.brco==208){
                view.showMessage(data.rpbd.brco, data.rpbd.bmsg);
                return;
            }
            if(data.rpbd==null)
                return;
            // The remaining brco values map to fixed texts, e.g. 40102 shows "其他设备登录". A code
            // outside this list, such as 208 when rpco is not 200, shows nothing.
            if (data.rpbd.brco==4000){
                view.showMessage(data.rpbd.brco, "参数错误");
            }else if (data.rpbd.brco==50001){
                view.showMessage(data.rpbd.brco, "内部服务错误");
            }else if (data.rpbd.brco==50002){
                view.showMessage(data.rpbd.brco, "错误网关,链接超时");
            }else if (data.rpbd.brco==50000){
                view.showMessage(data.rpbd.brco, "系统错误");
            }else if (data.rpbd.brco==40011){
                view.showMessage(data.rpbd.brco, "未知错误码");
            }else if (data.rpbd.brco==40102){
                view.showMessage(data.rpbd.brco, "其他设备登录");
            }else if (data.rpbd.brco==40103){
                view.showMessage(data.rpbd.brco, "登录超时");
            }else if(data.rpbd.brco==401){
                view.showMessage(data.rpbd.brco, "用户未登录");
            }
        }
    }

    @Override
    public void onFailure(Object object) {
        // A transport failure hides loading and opens the NetworkNotAvailable dialog with no
        // payload.
        if (view != null) {
            view.hideLoading();
            view.showErrorDialog(BaseErrorView.ErrorState.NetworkNotAvailable, null);
        }
    }

    @Override
    public void onLogoutRequested() {
        if (view != null) {
            // Loading is shown before logOut so that onSuccess or onFailure can hide it.
            view.showLoading();
        }

        model.logOut(this);

    }


}
