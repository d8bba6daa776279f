// Stands in for the Chuanglan Shanyan one-key-login SDK's auth-page listener (com.chuanglan.shanyan_sdk.listener), a host SDK not served on Maven Central.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Outcome of opening the auth page: code 1000 when it opened, any other code when it failed.
 */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
