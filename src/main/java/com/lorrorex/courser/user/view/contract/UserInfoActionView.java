/*
 * Callbacks for actions on user info: the changed UserInfoDetail, result, error and done messages,
 * a bare failure, and showing or hiding progress.
 */
package com.lorrorex.courser.user.view.contract;

import com.lorrorex.base.user.UserInfoDetail;

public interface UserInfoActionView {
    void onUserInfoChanged(UserInfoDetail userInfoDetail);

    void onActionResult(String msg);
    void onActionError(String msg);

    void onActionDone(String msg);
    void onActionFailed();

    void showProgress();
    void hideProgress();
}
