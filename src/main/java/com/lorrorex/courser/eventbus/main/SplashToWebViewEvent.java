/*
 * Event carrying a URL string; instances come only from build because the constructor is private.
 */
package com.lorrorex.courser.eventbus.main;

import com.lorrorex.base.event.BaseEvent;

public class SplashToWebViewEvent extends BaseEvent {

    /**
     * 该数据从splash传递过来
     */
    public String url;

    /**
     * The url is stored as given, null included, with no validation.
     */
    private SplashToWebViewEvent(String url) {
        this.url = url;
    }

    public static SplashToWebViewEvent build(String url) {
        return new SplashToWebViewEvent(url);
    }
}
