/*
 * View callbacks for closing, phone or code errors, retrying, and showing or hiding loading.
 */
package com.lorrorex.courser.user.view.contract;

public interface AccountSafeView {
    void close();

    void onPhoneError(String message);
    void onCodeError(String message);

    void onRetry();
    void onLoading();
    void dismissLoading();

}
