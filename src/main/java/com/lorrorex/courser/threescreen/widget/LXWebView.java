package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the in-class interaction pages: no over-scroll glow and no scroll bars over
 * the video; loading stops and child views go when it is destroyed.
 */
public class LXWebView extends WebView {

    public LXWebView(Context context) {
        super(context);
        init();
    }

    public LXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public void destroy() {
        stopLoading();
        removeAllViews();
        super.destroy();
    }
}
