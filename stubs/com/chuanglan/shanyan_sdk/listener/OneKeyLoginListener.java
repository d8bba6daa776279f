// Stands in for the Chuanglan Shanyan one-key-login SDK's login listener (com.chuanglan.shanyan_sdk.listener), a host SDK not served on Maven Central.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Outcome of the login button on the auth page: a JSON result carrying the token, or a failure
 * code (1011: the user left the page).
 */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
