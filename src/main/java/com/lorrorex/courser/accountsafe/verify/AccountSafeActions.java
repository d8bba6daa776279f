/*
 * Contract for the account-safety screen's presenter: SMS code, token loading and navigation.
 */
package com.lorrorex.courser.accountsafe.verify;

public interface AccountSafeActions {
    void requestSmsCode();  //请求短信验证码

    void openVerifyPage();

    void loadTokenData();

    void openHelpPage();
}
