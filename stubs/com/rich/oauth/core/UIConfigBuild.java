// Stands in for the Rich one-key-login SDK's auth-page settings (com.rich.oauth.core.UIConfigBuild), a host SDK not served on Maven Central.
package com.rich.oauth.core;

import android.view.View;

/**
 * Look of the one-key login page: content view, navigation bar, number field, login button,
 * switch text and privacy text.
 */
public class UIConfigBuild {
    final View authContentView;
    final int navBgColor;
    final String navText;
    final int navBack;
    final int statusBarColor;
    final boolean statusBarLightText;
    final int numFieldOffsetYBottom;
    final int loginBtnBg;
    final String loginBtnText;
    final int loginBtnWidth;
    final int loginBtnHeight;
    final int loginBtnTextColor;
    final int loginBtnOffsetYBottom;
    final String switchText;
    final int switchTextColor;
    final String protocolName;
    final String protocolUrl;
    final int privacyColor;
    final int privacyBaseColor;
    final String privacyContentText;
    final boolean autoCloseAuthPage;

    private UIConfigBuild(Builder b) {
        authContentView = b.authContentView;
        navBgColor = b.navBgColor;
        navText = b.navText;
        navBack = b.navBack;
        statusBarColor = b.statusBarColor;
        statusBarLightText = b.statusBarLightText;
        numFieldOffsetYBottom = b.numFieldOffsetYBottom;
        loginBtnBg = b.loginBtnBg;
        loginBtnText = b.loginBtnText;
        loginBtnWidth = b.loginBtnWidth;
        loginBtnHeight = b.loginBtnHeight;
        loginBtnTextColor = b.loginBtnTextColor;
        loginBtnOffsetYBottom = b.loginBtnOffsetYBottom;
        switchText = b.switchText;
        switchTextColor = b.switchTextColor;
        protocolName = b.protocolName;
        protocolUrl = b.protocolUrl;
        privacyColor = b.privacyColor;
        privacyBaseColor = b.privacyBaseColor;
        privacyContentText = b.privacyContentText;
        autoCloseAuthPage = b.autoCloseAuthPage;
    }

    /** Collects the settings; build() makes the UIConfigBuild. */
    public static class Builder {
        private View authContentView;
        private int navBgColor;
        private String navText;
        private int navBack;
        private int statusBarColor;
        private boolean statusBarLightText;
        private int numFieldOffsetYBottom;
        private int loginBtnBg;
        private String loginBtnText;
        private int loginBtnWidth;
        private int loginBtnHeight;
        private int loginBtnTextColor;
        private int loginBtnOffsetYBottom;
        private String switchText;
        private int switchTextColor;
        private String protocolName;
        private String protocolUrl;
        private int privacyColor;
        private int privacyBaseColor;
        private String privacyContentText;
        private boolean autoCloseAuthPage;

        public Builder setAuthContentView(View view) {
            this.authContentView = view;
            return this;
        }

        public Builder setNavBgColor(int color) {
            this.navBgColor = color;
            return this;
        }

        public Builder setNavText(String text) {
            this.navText = text;
            return this;
        }

        public Builder setNavBack(int drawableId) {
            this.navBack = drawableId;
            return this;
        }

        public Builder setStatusBar(int color, boolean lightText) {
            this.statusBarColor = color;
            this.statusBarLightText = lightText;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int offset) {
            this.numFieldOffsetYBottom = offset;
            return this;
        }

        public Builder setLoginBtnBg(int drawableId) {
            this.loginBtnBg = drawableId;
            return this;
        }

        public Builder setLoginBtnText(String text) {
            this.loginBtnText = text;
            return this;
        }

        public Builder setLoginBtnWidth(int width) {
            this.loginBtnWidth = width;
            return this;
        }

        public Builder setLoginBtnHight(int height) {
            this.loginBtnHeight = height;
            return this;
        }

        public Builder setLoginBtnTextColor(int color) {
            this.loginBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offset) {
            this.loginBtnOffsetYBottom = offset;
            return this;
        }

        public Builder setSwitchText(String text) {
            this.switchText = text;
            return this;
        }

        public Builder setSwitchTextColor(int color) {
            this.switchTextColor = color;
            return this;
        }

        public Builder setProtocol(String name, String url) {
            this.protocolName = name;
            this.protocolUrl = url;
            return this;
        }

        public Builder setPrivacyColor(int color, int baseColor) {
            this.privacyColor = color;
            this.privacyBaseColor = baseColor;
            return this;
        }

        public Builder setPrivacyContentText(String text) {
            this.privacyContentText = text;
            return this;
        }

        public Builder setAutoClosAuthPage(boolean autoClose) {
            this.autoCloseAuthPage = autoClose;
            return this;
        }

        /**
         * The built settings are only held in this stub. RichAuth.login here never opens an auth
         * page, so nothing reads them, whereas the real SDK draws its login page from them.
         */
        public UIConfigBuild build() {
            return new UIConfigBuild(this);
        }
    }
}
