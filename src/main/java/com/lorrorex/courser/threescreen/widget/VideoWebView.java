/*
 * Wraps a web view with a loading and error overlay and a listener. It loads app pages with
 * version, os and client query parameters and hands link clicks to the host instead of following
 * them. The overlay is added after the web view, so it sits on top. loadPage shows it in loading
 * state, onReceivedError switches it to error, and progress above 85 with no recorded error hides
 * it. loadError links these callbacks: it is reset when a page starts and set on a load error.
 * Detaching from the window destroys the web view and nulls the field.
 */
package com.lorrorex.courser.threescreen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.dialog.DialogHelper;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.bean.scheme.WebUserProfileData;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * 默认wevbview
 */
public class VideoWebView extends FrameLayout {
    private LXWebView webView;
    private DefaultErrorView errorView;
    private VideoWebViewListener listener;
    /**
     * Reset in onPageStarted and set in onReceivedError; read by handleProgress so the overlay
     * stays up after a failed load.
     */
    private boolean loadError = false; // 加载错误为true


    public VideoWebView(@NonNull Context context) {
        this(context, null);
    }

    public VideoWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
        initTouchListener();
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    public VideoWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWebView();
        initTouchListener();
    }

    /**
     * Called from both onProgressChanged and onPageFinished. Whichever first sees progress above
     * 85 hides the overlay, but only if no error was recorded.
     */
    private void handleProgress(WebView webView) {
        if (webView.getProgress() > 85) {
            updateErrorVisibility(loadError);
        }
    }

    private void showErrorView() {
        errorView.setVisibility(VISIBLE);
        errorView.setErrorType(BaseErrorView.ErrorState.Error);
    }

    /**
     * Only ever hides the overlay; showing it is left to showErrorView, loadPage and
     * setNetErrorTip.
     */
    private void updateErrorVisibility(boolean isError) {
        if (!isError) {
            errorView.setVisibility(GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (listener != null) {
                    // A listener returning true consumes the touch, so the web page never sees it.
                    return listener.onTouchIntercept();
                }
                return false;
            }
        });
    }

    @SuppressLint({"InflateParams", "SetJavaScriptEnabled"})
    private void initWebView() {
        ViewGroup.LayoutParams viewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView = new LXWebView(getContext());
        webView.setLayoutParams(viewParams);
        // Added before errorView, so the overlay added last is drawn above the page.
        addView(webView);
        // chrome debug for 4.4
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(AppConfig.isWebDebugEnabled());
        }
        String version = "";
        try {
            // Percent-encoded for use in the user agent; if encoding throws, version stays empty.
            version = URLEncoder.encode(AppUtils.getAppVersionName(getContext()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String client = "";
        try {
            client = URLEncoder.encode("gk", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 常用设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 禁用wevbview访问本地文件
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        // 存储数据
        webSettings.setDomStorageEnabled(true);
        // 开启数据库存储
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());

        // 开启缓存
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 地理位置
        webSettings.setGeolocationEnabled(true);
        // 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 自动播放视频
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // UA
        webSettings.setUserAgentString(AppUtils.getUserAgent() + " lorrorexApp/" + version + " (Android;" + client + ")");


        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // event
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                loadError = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // app 定制
                if (url != null) {

                    // The page asks for app data by navigating to this scheme. The reply is a call
                    // to the page's getAppData function with a JSON string, escaped by
                    // JSONObject.quote so it is a valid JavaScript string literal.
                    if (url.startsWith("data://appData")) {
                        WebUserProfileData mWebUserProfileData = new WebUserProfileData();
                        String userProfileData = new Gson().toJson(mWebUserProfileData);
                        loadUrl("javascript:getAppData(" + JSONObject.quote(userProfileData) + ")");
                        return true;
                    }

                    if (listener != null) {
                        listener.onUrlClick(url);
                    }

                }
                // Returns true for every URL, so the web view never navigates by itself. Other
                // links only reach the host through onUrlClick.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadError = true;
                showErrorView();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                handleProgress(webView);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any load that hits a certificate error. The page then does not
                // show.
                handler.cancel();
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                MyLogger.d("jsLog", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                handleProgress(view);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                CustomDialogs.showSimpleDialog(getContext(), "是否允许网页获取您的位置信息？",
                        "允许", "拒绝", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                // The LEFT button grants access. The false argument means the
                                // choice is not remembered, so the prompt appears again on the
                                // next request.
                                callback.invoke(origin, dialogButton == CustomDialog.DialogButton.LEFT, false);
                            }
                        });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // JS -  Alert
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                // Non-empty alerts are shown in a native dialog. result.cancel() releases the
                // page's script at once instead of waiting for the dialog.
                if (!TextUtils.isEmpty(message)) {
                    DialogHelper.showCustomDialog(webView.getContext(), message, "确定", null);
                    result.cancel();
                    return true;
                } else {
                    return super.onJsAlert(webView, url, message, result);
                }
            }
        });

        errorView = new DefaultErrorView(getContext());
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                // The retry button only tells the listener; reloading is up to the host.
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        errorView.setLayoutParams(viewParams);
        addView(errorView);
    }

    @SuppressLint("JavascriptInterface")
    protected void addJsInterface(Object jsInterface, String key) {
        webView.addJavascriptInterface(jsInterface, key);
    }

    public void loadUrl(String url) {
        loadUrlWithHeaders(url, null);
    }

    public void loadUrlWithHeaders(String url, Map<String, String> header) {
        if (webView != null) {
            // An empty header map is treated the same as null, so no extra headers are sent.
            if (header == null || header.isEmpty()) {
                webView.loadUrl(url);
            } else {
                webView.loadUrl(url, header);
            }
        }
    }

    public void reloadPage() {
        if (webView != null) {
            webView.reload();
        }
    }


    public void removeJsInterface(String key) {
        if (!TextUtils.isEmpty(key)) {
            webView.removeJavascriptInterface(key);
        }
    }

    /**
     * 加载网页, 缺少时补上version、os、client参数
     *
     * @param url 页面地址
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void loadPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            WebSettings webSettings = webView.getSettings();
            if (url.startsWith("file://")) {
                // 启用wevbview访问本地文件
                webSettings.setAllowFileAccess(true);
                // js访问本地文件
                webSettings.setJavaScriptEnabled(false);
            } else {
                webSettings.setAllowFileAccess(false);
                webSettings.setJavaScriptEnabled(true);
            }
            String version = null;
            try {
                version = URLEncoder.encode(AppUtils.getAppVersionName(getContext()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String client = null;
            try {
                client = URLEncoder.encode("gk", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Uri uri = Uri.parse(url);
            //加version参数
            if (TextUtils.isEmpty(uri.getQueryParameter("version"))) {
                url += ("" + (url.contains("?") ? "&version=" : "?version=") + version);
            }
            //加os参数
            if (TextUtils.isEmpty(uri.getQueryParameter("os"))) {
                url += (url.contains("?") ? "&os=Android" : "?os=Android");
            }
            //加client参数
            if (TextUtils.isEmpty(uri.getQueryParameter("client"))) {
                url += ("" + (url.contains("?") ? "&client=" : "?client=") + client);
            }

            MyLogger.d("dayin", "---" + url);
            setVisibility(VISIBLE);

            // With no network only the listener is told. The page is not loaded and the overlay is
            // left as it was.
            if (!NetworkUtils.isConnected(getContext())) {
                if (listener != null) {
                    listener.onNetworkUnavailable();
                }
            } else {
                // 显示loading
                errorView.setVisibility(VISIBLE);
                errorView.setErrorType(BaseErrorView.ErrorState.Loading);
                // Stops any load still in progress so its callbacks do not run into the new page.
                webView.stopLoading();
                webView.loadUrl(url);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this block webView is null. Methods that check for null then do nothing, so the
        // view cannot be reused once detached.
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearFormData();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    public interface VideoWebViewListener {
        boolean onTouchIntercept();

        void onRetry();

        void onUrlClick(String url);

        void onNetworkUnavailable();
    }

    // 停止webView加载
    public void stopPageLoading() {
        if (webView != null) {
            webView.stopLoading();
        }
    }


    public void setListener(VideoWebViewListener listener) {
        this.listener = listener;
    }


    /**
     * @param networkType          网络类型, 如 "net_type_none"
     * @param emptyDataTipResId    空页面提示语
     * @param emptyDataImageResID  空页面提示图片
     * @param isRequestNetworkDone 是否是请求网络过程中的网络失败还是直接无网络的错误
     */
    public void setNetErrorTip(String networkType, int emptyDataTipResId, int emptyDataImageResID, boolean isRequestNetworkDone) {
        // Only acts while both this view and the overlay are visible, which means a loading or
        // error state is already showing.
        if (getVisibility() == VISIBLE && errorView != null && errorView.getVisibility() == VISIBLE) {

            if ("net_type_none".equals(networkType)) {
                errorView.setVisibility(VISIBLE);
                if (emptyDataTipResId > 0) {
                    errorView.setEmptyDataResId(emptyDataTipResId);
                }
                if (emptyDataImageResID > 0) {
                    errorView.setEmptyDataImageResId(emptyDataImageResID);
                }
                // isRequestNetworkDone picks the network-unavailable state; otherwise the overlay
                // shows the no-data state, using any positive resource ids passed in.
                errorView.setErrorType(isRequestNetworkDone ? BaseErrorView.ErrorState.NetworkNotAvailable : BaseErrorView.ErrorState.NoData);
            } else {
                updateErrorVisibility(false);
            }
        }
    }
}
