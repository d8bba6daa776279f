/*
 * Extends BaseView2 for SMS verification with a result message flagged by success, plus success
 * and hideLoading callbacks.
 */
package com.lorrorex.courser.user.view.contract;

import com.lorrorex.base.BaseView2;

public interface SmsVerifyView extends BaseView2 {
    void showResult(String message, boolean isSuccess);

    void success();

    void hideLoading();
}
