/*
 * Android client settings holder: whether third-party login is shown.
 */
package com.lorrorex.courser.model.contact;

public class AndroidConfig {
    private boolean showThirdLogin;

    public void setShowThirdLogin(boolean showThirdLogin) {
        this.showThirdLogin = showThirdLogin;
    }
}
