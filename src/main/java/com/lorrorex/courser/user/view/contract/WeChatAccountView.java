/*
 * Extends BaseView2 for a WeChat account screen. Account info arrives with an int code, bind info
 * and bind updates carry BindWeChatData.Rpbd, and further callbacks cover failure, error text and
 * progress.
 */
package com.lorrorex.courser.user.view.contract;

import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.user.BindWeChatData;

public interface WeChatAccountView extends BaseView2 {
    void onAccountInfo(BindWeChatData.Rpbd info, int code);

    void onBindInfo(BindWeChatData.Rpbd info);

    void onBindUpdated(BindWeChatData.Rpbd info);

    void onBindFailed();

    void showError(String message);

    void showProgress();

    void hideProgress();
}
