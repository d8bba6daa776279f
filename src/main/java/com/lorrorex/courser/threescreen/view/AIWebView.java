/*
 * A FrameLayout that hosts a JS-bridge WebView plus an error/loading overlay for the AI course's
 * H5 pages. loadPage appends app parameters to the URL, stores it, and either loads it behind a
 * Loading overlay or shows a no-network state. The web and chrome clients track errors and
 * progress so the overlay is hidden once the page passes 85% without an error. Retry taps and
 * network recovery reload the stored URL. H5 messages arrive through the "sendAppMsg" bridge
 * handler and are forwarded to an optional OnWebEventListener, while sendAppMessage pushes
 * messages the other way. Detaching from the window tears the WebView down and nulls it.
 */
package com.lorrorex.courser.threescreen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.dialog.DialogHelper;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.scheme.WebUserProfileData;
import com.lorrorex.courser.bean.studycenter.aicourse.AIUserLearnInfoResponse;
import com.lorrorex.courser.bean.threescreen.JSReturnDataInfo;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class AIWebView extends FrameLayout {
    /**
     * Becomes null after onDetachedFromWindow; sendAppMessage and destroyWebView check for that.
     */
    private BridgeWebView webView;
    /**
     * Holds the full URL with the appended parameters. It stays empty until a non-empty URL is
     * loaded, and it is what retries and network recovery reload.
     */
    private String currentUrl = "";
    private DefaultErrorView errorView;
    /**
     * 页面加载错误
     */
    private boolean loadError = false;
    private OnWebEventListener webEventListener;
    /**
     * Saved by loadPage together with userLearnLinkId, so a reload sends the same ids again.
     */
    private String componentId = "";
    private String userLearnLinkId = "";

    public AIWebView(@NonNull Context context) {
        super(context);
        // initViews must run first, because bindListener uses webView and errorView, which
        // initViews looks up.
        initViews();
        bindListener();
    }

    private boolean reloadPage = false;

    /**
     * 返回给 H5 的成功结果
     */
    private String getReturnJson() {
        // Every bridge message type that is handled replies with this same success payload.
        JSReturnDataInfo JSReturnDataInfo = new JSReturnDataInfo();
        JSReturnDataInfo.success = "1";
        JSReturnDataInfo.reason = "";
        return GsonUtil.GsonString(JSReturnDataInfo);
    }

    private void onPageProgress(WebView view) {
        int progress = view.getProgress();
        // The threshold is exclusive: at 86 with no error the overlay is hidden. With loadError
        // set, setErrorViewVisible(true) does nothing, so the error overlay stays.
        if (progress > 85) {
            //加载成功后，不可点击重试按钮，隐藏对应的loading view。
            setErrorViewVisible(loadError);
        }
    }

    private void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(BaseErrorView.ErrorState.Error);
    }

    private void setErrorViewVisible(boolean isVisible) {
        // This method can only hide the overlay; passing true leaves it exactly as it was.
        if (!isVisible) {
            errorView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web content follows the app's configuration flag.
            WebView.setWebContentsDebuggingEnabled(AppConfig.isWebDebugEnabled());
        }
        String appVersionName = "";
        try {
            // If encoding throws, appVersionName stays empty and the user agent is still built.
            appVersionName = URLEncoder.encode(AppUtils.getAppVersionName(getContext()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String client = "";
        try {
            client = URLEncoder.encode("gk", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        WebSettings setting = webView.getSettings();
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        // Web database files go into an app-private directory.
        setting.setDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        setting.setAppCacheMaxSize(8 * 1024 * 1024);//缓存大小
        setting.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        //是否能访问本地文件
        setting.setAllowFileAccess(false);
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setAppCacheEnabled(true);
        // Pages are fetched from the network rather than served from the WebView cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setGeolocationEnabled(true);
        setting.setUseWideViewPort(true);
        //将图片调整到适合webview的大小
        setting.setLoadWithOverviewMode(true);
        setting.setMediaPlaybackRequiresUserGesture(false);
        // The page can recognise the app from the user agent suffix, e.g. " lorrorexApp/1.2
        // (Android;gk)". If encoding fails, the version part is empty.
        setting.setUserAgentString(AppUtils.getUserAgent() + " lorrorexApp/" + appVersionName + " (Android;" + client +
                ")");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http subresources, per the platform's compatibility
            // mode.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // A finished page runs the same progress check as progress updates, so the overlay
                // can be hidden here too.
                super.onPageFinished(webView, url);
                //页面处理
                onPageProgress(webView);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                //重置标志位
                loadError = false;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Marks the load as failed so later progress checks leave the error overlay
                // visible.
                loadError = true;
                showErrorView();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // An SSL error cancels the load; it does not show the error overlay itself.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The super result is discarded, and true is returned for every URL, so the
                // WebView never navigates itself. Only the two prefixes below get any handling;
                // other URLs are dropped.
                super.shouldOverrideUrlLoading(webView, url);
                if (url.startsWith("data://appData")) {
                    WebUserProfileData webUserProfileData = new WebUserProfileData();
                    String dataJson = new Gson().toJson(webUserProfileData);
                    // JSONObject.quote turns the JSON into a quoted JavaScript string literal, so
                    // the page's getAppData receives a string that it must parse.
                    AIWebView.this.webView.loadUrl("javascript:getAppData(" + JSONObject.quote(dataJson) + ")");
                    AIWebView.this.webView.removeJavascriptInterface("getAppData");
                    return true;
                }

                if (url.startsWith("lexuegaokao")) {
                    // URLs with this scheme prefix are passed to the app's scheme router instead
                    // of being loaded.
                    SchemeRouter.openScheme(getContext(), url);
                    return true;
                }

                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                CustomDialogs.showSimpleDialog(getContext(), "是否允许网页获取您的位置信息？",
                        "允许", "拒绝", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                // Access is granted only when the LEFT button is tapped. Passing
                                // false means the choice is not retained, so the page will be
                                // asked again next time.
                                callback.invoke(origin, dialogButton == CustomDialog.DialogButton.LEFT, false);
                            }
                        });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // A non-empty alert is shown in an app dialog, and result.cancel ends the page's
                // alert at once. An empty message falls back to the default handling.
                if (!TextUtils.isEmpty(message)) {
                    DialogHelper.showCustomDialog(view.getContext(), message, "确定", null);
                    result.cancel();
                } else {
                    return super.onJsAlert(view, url, message, result);
                }
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Each progress tick re-checks whether the overlay can be hidden.
                onPageProgress(view);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }

        });
        //回调接口
        webView.registerHandler("sendAppMsg", new BridgeHandler() {
            // Receives messages the page sends under "sendAppMsg"; the JSON "type" field selects
            // the action.
            @Override
            public void handler(String data, CallBackFunction function) {
                MyLogger.d("dayin", "sendAppMsg==" + data);
                // Empty data returns without calling function, so the page gets no reply.
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                try {
                    // Malformed JSON is caught below and logged, and no reply is sent.
                    JSONObject json = new JSONObject(data);
                    final String type = json.optString("type");
                    if (!TextUtils.isEmpty(type)) {
                        switch (type) {
                            case "LEARN_COMPONENT":
                                //回调给客户端当前组件的 id
                                AIUserLearnInfoResponse aiUserLearnInfoResponse = GsonUtil.GsonToBean(data,
                                        AIUserLearnInfoResponse.class);
                                if (webEventListener != null) {
                                    webEventListener.onLearnComponent(aiUserLearnInfoResponse);
                                }
                                // The reply is sent even when no listener is set.
                                function.onCallBack(getReturnJson());
                                break;
                            case "CLOSE_AI_PLAYER":
                                if (webEventListener != null) {
                                    webEventListener.onCloseAiPlayer();
                                }
                                function.onCallBack(getReturnJson());
                                break;
                            case "AI_IMAGE_UPLOAD":
                                if (webEventListener != null) {
                                    webEventListener.onAiImageUpload();
                                }
                                function.onCallBack(getReturnJson());
                                break;
                            // Unknown types are ignored and get no reply.
                            default:
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListener() {
        // When the listener returns true, the touch is consumed and the page never sees it; with
        // no listener, touches pass through.
        webView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (webEventListener != null) {
                    return webEventListener.shouldInterceptTouch();
                }
                return false;
            }
        });

        //错误页面点击重试的回调
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                // currentUrl already carries version, os, client, componentId and userLearnLinkId,
                // so loadPage finds them present and appends none again. Nothing happens if no
                // page has been loaded yet.
                if (!TextUtils.isEmpty(currentUrl)) {
                    loadPage(currentUrl, componentId, userLearnLinkId);
                }
            }
        });
    }

    private void initViews() {
        // The layout is inflated into this FrameLayout, so rootView is this view, and both
        // children are found inside it.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_game_webview, this);
        errorView = rootView.findViewById(R.id.custom_webview_error_view);
        webView = findViewById(R.id.custom_webview);
        initWebSettings();
    }

    public void destroyWebView() {
        if (webView != null) {
            // Unlike onDetachedFromWindow, this leaves the field set, so later null checks still
            // see a destroyed WebView.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The clients are cleared first, so no callback touches the overlay during teardown. The
        // view is removed from its parent before destroy. Nulling the field afterwards makes
        // sendAppMessage and destroyWebView no-ops.
        if (webView != null) {
            // 停止加载
            webView.stopLoading();
            // 清理资源
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            // 加载空白页
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.clearCache(true);
            ViewParent webViewParent = webView.getParent();
            // 如果webview还在 ViewGroup中, 就移除
            if (webViewParent != null) {
                ViewGroup parentVG = (ViewGroup) webViewParent;
                parentVG.removeView(webView);
            }
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 网络状态变化处理
     */
    public void onNetworkChanged(String connectType) {
        if ("net_type_none".equals(connectType)) {
            // The no-network state is shown only while this view is visible and the overlay is
            // hidden, so it never replaces a Loading or Error overlay already on screen.
            if (getVisibility() == View.VISIBLE && errorView != null && errorView.getVisibility() == View.GONE) {
                errorView.setVisibility(View.VISIBLE);
                errorView.setEmptyDataResId(R.string.recorder_test_paper_none_net);
                errorView.setEmptyDataImageResId(R.drawable.recorder_test_paper_none_net);
                errorView.setErrorType(BaseErrorView.ErrorState.NoData);
            }
        } else {
            // When the network returns with an overlay visible, the last URL is loaded again, or
            // the overlay is hidden if there is none.
            if (getVisibility() == View.VISIBLE && errorView != null && errorView.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(currentUrl)) {
                    loadPage(currentUrl, componentId, userLearnLinkId);
                } else {
                    setErrorViewVisible(false);
                }
            }
        }
    }

    /**
     * 客户端给 H5 发送消息
     */
    public void sendAppMessage(String msg, final CallBackFunction callBackFunction) {
        if (webView != null) {
            // Calls the page's "onAppMsg" handler; the page's reply is logged and forwarded, and a
            // null callback is allowed.
            webView.callHandler("onAppMsg", msg, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    MyLogger.d("dayin", "---发送消息后反馈" + data);
                    if (callBackFunction != null) {
                        callBackFunction.onCallBack(data);
                    }
                }
            });
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadPage(String url, String componentId, String userLearnLinkId) {
        // An empty URL hides the whole view and returns before any state changes, so the previous
        // URL and ids are kept.
        if (TextUtils.isEmpty(url)) {
            setVisibility(View.GONE);
            return;
        }
        this.componentId = componentId;
        this.userLearnLinkId = userLearnLinkId;

        String url_version = null;
        String url_client = null;
        WebSettings setting = webView.getSettings();
        // File URLs get file access with JavaScript off, and every other URL gets the reverse.
        // These settings persist until the next loadPage.
        if (url.startsWith("file://")) {
            setting.setAllowFileAccess(true);
            setting.setJavaScriptEnabled(false);
        } else {
            setting.setAllowFileAccess(false);
            setting.setJavaScriptEnabled(true);
        }

        try {
            url_version = URLEncoder.encode(AppUtils.getAppVersionName(getContext()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            url_client = URLEncoder.encode("gk", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //统一拼接基础参数
        Uri uri = Uri.parse(url);
        String tmpUrl = "";

        if (TextUtils.isEmpty(uri.getQueryParameter("version"))) {
            // When version is already present, tmpUrl starts as the unchanged URL and only the
            // missing keys are appended.
            tmpUrl += url + (url.contains("?") ? "&" : "?") + "version=" + url_version;
        } else {
            tmpUrl = url;
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("os"))) {
            tmpUrl += (tmpUrl.contains("?") ? "&" : "?")
                    + "os=Android";
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("client"))) {
            tmpUrl += (tmpUrl.contains("?") ? "&" : "?")
                    + "client=" + url_client;
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("componentId"))) {
            tmpUrl += (tmpUrl.contains("?") ? "&" : "?")
                    + "componentId=" + this.componentId;
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("userLearnLinkId"))) {
            tmpUrl += (tmpUrl.contains("?") ? "&" : "?")
                    + "userLearnLinkId=" + this.userLearnLinkId;
        }
        currentUrl = tmpUrl;

        setVisibility(VISIBLE);
        // When online, the Loading overlay covers the page and any earlier load is stopped; the
        // overlay is later hidden by the progress check.
        if (NetworkUtils.isConnected(getContext())) {
            errorView.setVisibility(VISIBLE);
            errorView.setErrorType(BaseErrorView.ErrorState.Loading);
            webView.stopLoading();
            webView.loadUrl(currentUrl);
        } else {
            // currentUrl is already stored, so when the network returns, onNetworkChanged reloads
            // it.
            onNetworkChanged("net_type_none");
        }
    }

    /**
     * H5 页面事件回调
     */
    public interface OnWebEventListener {
        /**
         * Only this return value is read here; the booleans from the other three callbacks are
         * ignored by this view.
         */
        boolean shouldInterceptTouch();

        boolean onCloseAiPlayer();

        boolean onAiImageUpload();

        boolean onLearnComponent(AIUserLearnInfoResponse aiUserLearnInfoResponse);
    }

    /**
     * web 处理逻辑监听
     */
    public void setOnWebClickListener(OnWebEventListener webEventListener) {
        // May be null; every use in this class checks for it first.
        this.webEventListener = webEventListener;
    }

    public void clearState() {
    }
}
