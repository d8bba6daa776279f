/*
 * Contract for a dialog presenter fetching an SMS token and verifying a phone code.
 */
package com.lorrorex.courser.accountsafe.verify;

public interface SmsCodeActions  {
    void release();

    /**
     * 请求短信token
     */
    void requestSmsToken();

    /**
     * 验证手机验证码
     */
    void verifyPhoneCode(final String phone, String code);

    void refreshView();

}
