/*
 * Contract for the presenter that verifies the phone-change SMS code and manages its tokens.
 */
package com.lorrorex.courser.accountsafe.verify;

//修改手机号 验证控制器
public interface PhoneVerifyActions {

    void release();

    void fetchCstk();  //请求短信token

    void showOriginPhone(String phone);

    void verifyNewPhone(String smsCode, boolean isCorrectPhone);

    void refreshView();

}
