// Stands in for the Chuanglan Shanyan one-key-login SDK's auth-page settings (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig), a host SDK not served on Maven Central.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Look of the auth page: the views the app adds and the page's settings. The app sets most
 * settings through setters whose names came to it scrambled (one letter each); they are kept
 * here under those letters, each storing its value under its letter and argument count.
 */
public class ShanYanUIConfig {
    private final List<CustomView> customViews;
    private final Map<String, Object[]> settings;

    private ShanYanUIConfig(Builder builder) {
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
        settings = Collections.unmodifiableMap(new HashMap<>(builder.settings));
    }

    /** A view added to the auth page, whether a click closes the page, and its listener. */
    static final class CustomView {
        final View view;
        final boolean finishOnClick;
        final boolean addToNavigationBar;
        final ShanYanCustomInterface listener;

        CustomView(View view, boolean finishOnClick, boolean addToNavigationBar, ShanYanCustomInterface listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.addToNavigationBar = addToNavigationBar;
            this.listener = listener;
        }
    }

    /** Collects the views and settings; build() makes the ShanYanUIConfig. */
    public static class Builder {
        private final List<CustomView> customViews = new ArrayList<>();
        private final Map<String, Object[]> settings = new HashMap<>();

        public Builder addCustomView(View view, boolean finishOnClick, boolean addToNavigationBar,
                                     ShanYanCustomInterface listener) {
            customViews.add(new CustomView(view, finishOnClick, addToNavigationBar, listener));
            return this;
        }

        private Builder set(String name, Object... values) {
            settings.put(name + "/" + values.length, values);
            return this;
        }

        public Builder a(String text) {
            return set("a", text);
        }

        /** Icon of the close button. */
        public Builder a(Drawable drawable) {
            return set("a", drawable);
        }

        /** Name and url of the app's privacy clause. */
        public Builder a(String name, String url) {
            return set("a", name, url);
        }

        public Builder a(String s1, String s2, String s3, String s4, String s5) {
            return set("a", s1, s2, s3, s4, s5);
        }

        public Builder a(int left, int top, int right, int bottom) {
            return set("a", left, top, right, bottom);
        }

        public Builder B(int value) {
            return set("B", value);
        }

        public Builder c(int color) {
            return set("c", color);
        }

        public Builder c(int color1, int color2) {
            return set("c", color1, color2);
        }

        public Builder d(Drawable drawable) {
            return set("d", drawable);
        }

        public Builder D(int value) {
            return set("D", value);
        }

        public Builder e(Drawable drawable) {
            return set("e", drawable);
        }

        public Builder f(Drawable drawable) {
            return set("f", drawable);
        }

        public Builder H(int value) {
            return set("H", value);
        }

        public Builder j(boolean value) {
            return set("j", value);
        }

        public Builder K(int value) {
            return set("K", value);
        }

        public Builder q(boolean value) {
            return set("q", value);
        }

        public Builder r(int color) {
            return set("r", color);
        }

        public Builder t(int value) {
            return set("t", value);
        }

        public Builder u(int value) {
            return set("u", value);
        }

        public Builder v(int value) {
            return set("v", value);
        }

        public Builder w(int value) {
            return set("w", value);
        }

        public Builder y(int value) {
            return set("y", value);
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
