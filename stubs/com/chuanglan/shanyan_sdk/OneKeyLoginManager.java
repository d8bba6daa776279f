// Stands in for the Chuanglan Shanyan one-key-login SDK's entry point (com.chuanglan.shanyan_sdk.OneKeyLoginManager), a host SDK not served on Maven Central; its auth server always refuses.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * One-key login. The carrier's auth server can't be reached, so opening the auth page always
 * fails: the open listener gets {@link #CODE_AUTH_REFUSED} and the page never shows, so the login
 * listener is never called. Callbacks are posted to the main looper.
 */
public class OneKeyLoginManager {
    /** Code of a successfully opened auth page. */
    public static final int CODE_OPENED = 1000;
    /** Code of the auth server's refusal. */
    public static final int CODE_AUTH_REFUSED = 1023;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OneKeyLoginManager instance;

    private ShanYanUIConfig authThemeConfig;

    private OneKeyLoginManager() {
    }

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.authThemeConfig = config;
    }

    public void openLoginAuth(boolean finishOnLogin, final OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        if (openListener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(CODE_AUTH_REFUSED,
                        "{\"innerCode\":" + CODE_AUTH_REFUSED + ",\"innerDesc\":\"auth server refused\"}");
            }
        });
    }

    /** Closes the auth page; it never opens here, so there is nothing to close. */
    public void finishAuthActivity() {
    }
}
