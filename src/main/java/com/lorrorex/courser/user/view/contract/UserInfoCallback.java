/*
 * Callbacks for loading or editing user info. Loaded, updated, failed and saved each carry a
 * UserInfoDetail, while start, cancel and error carry nothing and onUserInfoMessage passes text.
 */
package com.lorrorex.courser.user.view.contract;

import com.lorrorex.base.user.UserInfoDetail;

public interface UserInfoCallback {
    void onUserInfoLoaded(UserInfoDetail userInfo);
    void onUserInfoStart();
    void onUserInfoUpdated(UserInfoDetail userInfo);
    void onUserInfoFailed(UserInfoDetail userInfo);

    void onUserInfoCancel();

    void onUserInfoError();

    void onUserInfoSaved(UserInfoDetail userInfo);

    void onUserInfoMessage(String message);
}
