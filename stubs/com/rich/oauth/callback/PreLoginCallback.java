// Stands in for the Rich one-key-login SDK's pre-login callback (com.rich.oauth.callback.PreLoginCallback), a host SDK not served on Maven Central.
package com.rich.oauth.callback;

/**
 * Outcome of pre-login (fetching the number mask from the carrier's gateway).
 */
public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String errorCode);
}
