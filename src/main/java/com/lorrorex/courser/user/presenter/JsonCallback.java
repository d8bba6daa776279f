/*
 * Contract for handing a JSON request parameter to a handler and for releasing that handler
 * afterward.
 */
package com.lorrorex.courser.user.presenter;

import org.json.JSONObject;

/**
 * {程序功能}：绑定手机号的请求回调
 */
public interface JsonCallback {
    void onJsonResult(JSONObject param);
    void onDestroy();
}
