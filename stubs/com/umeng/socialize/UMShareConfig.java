// Stands in for the Umeng share SDK's settings (com.umeng.socialize.UMShareConfig), a host SDK not served on Maven Central.
package com.umeng.socialize;

/**
 * Share settings: whether getting a user's info asks for authorization each time.
 */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
