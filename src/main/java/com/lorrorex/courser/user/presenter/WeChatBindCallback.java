/*
 * Untyped callback for the bind request, with success and error entry points.
 */
package com.lorrorex.courser.user.presenter;

/**
 * @Class describe 微信登录接口回调
 */

public interface WeChatBindCallback {

    void onSuccess(Object object);
    void onError(Object result);
}
