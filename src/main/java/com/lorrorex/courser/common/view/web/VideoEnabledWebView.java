package com.lorrorex.courser.common.view.web;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VideoEnabledWebView {
    private WebSettings settings;
    private WebViewClient webViewClient;
    private FullscreenWebChromeClient webChromeClient;
    private WebView.HitTestResult hitTestResult;
    private View.OnLongClickListener onLongClickListener;
    private String url;
    private int scrollY;

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    public void setWebChromeClient(FullscreenWebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
    }

    public WebView.HitTestResult getHitTestResult() {
        return hitTestResult;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public String getUrl() {
        return url;
    }

    public int getScrollY() {
        return scrollY;
    }

    // TODO-GEN method loadUrl static=False args=['java.lang.String'] ret=None

    // TODO-GEN method removeJavascriptInterface static=False args=['java.lang.String'] ret=None

    // TODO-GEN method stopLoading static=False args=[] ret=None

    // TODO-GEN method canGoBack static=False args=[] ret=BOOL

    // TODO-GEN method goBack static=False args=[] ret=None

    // TODO-GEN method onPause static=False args=[] ret=None

    // TODO-GEN method onResume static=False args=[] ret=None

    // TODO-GEN method clearCache static=False args=['boolean'] ret=None

    // TODO-GEN method destroy static=False args=[] ret=None

    // TODO-GEN method reload static=False args=[] ret=None
}
