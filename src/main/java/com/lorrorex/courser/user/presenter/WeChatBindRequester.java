/*
 * Starts a WeChat bind from JSON parameters, and onDestroy releases the view.
 */
package com.lorrorex.courser.user.presenter;

import org.json.JSONObject;

/**
 * @Class describe 微信登录接口Requester
 */

public interface WeChatBindRequester {
    void requestBind(JSONObject params);
    void onDestroy();
}
