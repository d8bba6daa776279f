/*
 * Untyped callback, with onSuccess for results and onError for failures.
 */
package com.lorrorex.courser.user.presenter;

/**
 * @Class describe 微信登录接口回调
 */

public interface RequestCallback {

    void onSuccess(Object object);
    void onError(Object result);
}
