/*
 * Builds its WebView in code as the whole content view and loads the url from the launching
 * Intent. Back walks the page history before closing, and the WebView is destroyed with the
 * activity.
 */
package com.lorrorex.courser.debug.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrorex.base.ui.BaseActivity;

/**
 * Debug tool: opens the url typed on the debug screen (EXTRA_WEB_URL) in a bare WebView with
 * JavaScript on and remote WebView debugging enabled.
 */
public class DebugWebViewActivity extends BaseActivity {
    public static final String EXTRA_WEB_URL = "extra_web_url";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This static switch turns on remote debugging for every WebView in the process, not only
        // this one, and it stays on after the activity closes.
        WebView.setWebContentsDebuggingEnabled(true);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_WEB_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
