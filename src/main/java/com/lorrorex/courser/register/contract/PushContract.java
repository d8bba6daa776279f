/*
 * Declares the push-settings roles: a presenter that loads and saves the push switch and handles
 * logout, a data source that makes the matching requests, and a view that shows the sound and push
 * switches, loading state, messages and error dialogs.
 */
package com.lorrorex.courser.register.contract;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.courser.bean.my.PusInfoData;
import com.lorrorex.courser.bean.my.SetPusInfoData;

public interface PushContract {

    /**
     * Logout results use this untyped callback instead of ResultCallback2; PushRemoteDataSource
     * reports a cached logout answer through onFailure.
     */
    interface PushResultCallback {
        void onSuccess(Object o);
        void onFailure(Object o);
    }

    interface PushView {
        void setSoundEnabled(boolean enabled);
        void setPushEnabled(boolean enabled);
        void showLoading();
        void hideLoading();
        void showMessage(int code, String msg);
        void showErrorDialog(ErrorState status, Object o);
    }

    interface PushDataSource {

        void logOut(PushResultCallback requestCallback);

        void getPushInfo(ResultCallback2<PusInfoData> requestCallback);

        void setPushInfo(String appId, String appUniqueId, String registrationId, boolean status, ResultCallback2<SetPusInfoData> requestCallback);
    }

    interface PushPresenter {
        void loadPushInfo();

        void savePushInfo(String appId, String appUniqueId, String registrationId, boolean status);

        void onLogoutRequested();
    }
}
