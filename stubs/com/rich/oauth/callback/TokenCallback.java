// Stands in for the Rich one-key-login SDK's login callback (com.rich.oauth.callback.TokenCallback), a host SDK not served on Maven Central.
package com.rich.oauth.callback;

/**
 * Outcome of the one-key login page: a token, a failure, the user choosing another login way, or
 * the back key.
 */
public interface TokenCallback {
    void onTokenSuccessResult(String token, String accessToken);

    void onTokenFailureResult(String errorCode);

    void onOtherLoginWayResult();

    void onBackPressedListener();
}
