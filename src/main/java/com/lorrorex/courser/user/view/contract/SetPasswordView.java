/*
 * Callbacks for setting a login password: a failure message, a plain success, or the
 * SetLoginPwdData reply.
 */
package com.lorrorex.courser.user.view.contract;

import com.lorrorex.courser.bean.user.SetLoginPwdData;

public interface SetPasswordView {
    void onFailure(String message);

    void success();
    void onPasswordSet(SetLoginPwdData data);
}
