/*
 * Implemented by VerifyNewPhoneNumberViewActivity: close finishes it, and showResultToast picks a
 * done or error toast by isSuccess.
 */
package com.lorrorex.courser.user.view.contract;

public interface PhoneChangeView {
    void close();

    void showResultToast(String message, boolean isSuccess);
}
