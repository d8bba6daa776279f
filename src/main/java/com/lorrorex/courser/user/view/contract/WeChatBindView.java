/*
 * WeChat binding callbacks: a refresh with login state, bind data and nickname, bind success, an
 * unbind message, an AppcrtwxuData reply with a code, and bind errors.
 */
package com.lorrorex.courser.user.view.contract;

import com.lorrorex.courser.bean.user.AppcrtwxuData;
import com.lorrorex.courser.bean.user.BindWeChatData;

public interface WeChatBindView {
    void onRefresh(boolean isLogin, BindWeChatData.Rpbd data, String nickName );

    void onBindSuccess(BindWeChatData.Rpbd rpbd);

    void onUnbind(String message);

    void onAppcrtwxu(AppcrtwxuData data, int code);

    void showBindError(String message);
}
