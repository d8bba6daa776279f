/*
 * Shows a game page in a bridge-enabled WebView with an overlay view that shows loading, error and
 * no-network states. The constructor inflates the layout, sets up the WebView and its clients, and
 * registers the "sendGameMsg" bridge handler. Then it binds the touch and retry listeners. loadUrl
 * adds any missing query parameters, stores the result in currentUrl and shows the loading
 * overlay. The page callbacks hide the overlay once progress passes 85, unless an error was
 * flagged. Incoming messages are routed by their "type". COCOS messages and sendMessageToGame do
 * nothing until a NATIVE_MESSAGE with action ON_READY sets gameReady. Forwarded game events go to
 * the registered OnWebClickListener.
 */
package com.lorrorex.courser.live.widget;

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
import com.lorrorex.courser.bean.live.game.LiveGameCocosMessage;
import com.lorrorex.courser.bean.scheme.WebUserProfileData;
import com.lorrorex.courser.bean.threescreen.GameNativeMessageInfo;
import com.lorrorex.courser.bean.threescreen.JSReturnDataInfo;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.CocosMessageParser;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cocos游戏WebView
 */
@SuppressLint("ViewConstructor")
public class GameWebView extends FrameLayout {

    /**
     * Overlay drawn above the page for the loading, error and no-network states; its retry button
     * reloads currentUrl.
     */
    private DefaultErrorView errorView;

    /**
     * Set to null in onDetachedFromWindow; destroyWebView and sendMessageToGame check for that.
     */
    private BridgeWebView webView;

    /**
     * 当前请求的URL
     */
    private String currentUrl = "";
    /**
     * 页面是否加载异常
     */
    private boolean hasError = false;

    /**
     * Receives touches and forwarded game messages; may be null, and every use checks it first.
     */
    private OnWebClickListener clickListener;

    /**
     * cocos准备就绪
     */
    private boolean gameReady = false;

    /**
     * Raw string handed back to the game as extra.returnData when it asks for join-room data;
     * while null, that request is echoed back unchanged.
     */
    private String roomData;

    /**
     * initViews must run first, because bindListeners dereferences the webView and errorView
     * fields that initViews assigns.
     */
    public GameWebView(@NonNull Context context) {
        super(context);
        initViews();
        bindListeners();
    }

    /**
     * cocos信息反馈
     *
     * @return JS返回数据
     */
    private String getReturnJson() {
        // Builds the acknowledgement sent back for ON_READY and for every COCOS message handled:
        // success "1" with an empty reason, serialized through GsonUtil.
        JSReturnDataInfo info = new JSReturnDataInfo();
        info.success = "1";
        info.reason = "";
        return GsonUtil.GsonString(info);
    }

    /**
     * Called from both onPageFinished and onProgressChanged. At progress 90 with hasError false
     * the overlay is hidden; with hasError true it stays in the Error state shown by showError.
     */
    private void checkProgress(WebView view) {
        if (view.getProgress() > 85) {
            setErrorHidden(hasError);
        }
    }

    private void showError() {
        errorView.setVisibility(VISIBLE);
        errorView.setErrorType(BaseErrorView.ErrorState.Error);
    }

    /**
     * Only a false argument acts; true leaves the overlay as it is rather than showing it.
     */
    private void setErrorHidden(boolean value) {
        if (!value) {
            errorView.setVisibility(GONE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Remote debugging follows the AppConfig flag and is only available from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(AppConfig.isWebDebugEnabled());
        }
        WebSettings settings;
        String appVersionName = "";
        String client = "";
        // Version name and client tag are URL-encoded for the user agent, e.g. version 1.2.0
        // yields "... lorrorexApp/1.2.0 (Android;gk)".
        try {
            appVersionName = URLEncoder.encode(AppUtils.getAppVersionName(getContext()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            client = URLEncoder.encode("gk", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // These are the defaults: file access off and JavaScript on. loadUrl sets both again for
        // each URL according to its scheme. LOAD_NO_CACHE makes every load go to the network.
        settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The database files live in the app's private "database" directory.
        String dir = getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        //添加UA统一标识信息
        settings.setUserAgentString(
                AppUtils.getUserAgent() + " lorrorexApp/" + appVersionName + " (Android;" + client + ")");
        // The mixed-content mode setter exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Each override calls super where the bridge client has its own processing, so the JS
        // bridge keeps working.
        webView.setWebViewClient(new BridgeWebViewClient(webView) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                checkProgress(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cleared on each new page so that a fresh load can hide the overlay again.
                hasError = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Flagged so that later progress callbacks leave the error overlay visible.
                hasError = true;
                showError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request, so the page fails instead of loading.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The bridge client handles its own URLs in super; its return value is ignored,
                // and this method returns true for every URL, so the WebView never navigates by
                // itself.
                super.shouldOverrideUrlLoading(view, url);
                // Serializes a default WebUserProfileData to JSON and quotes it as a JavaScript
                // string literal. It then calls the page's getAppData function with it.
                if (url.startsWith("data://appData")) {
                    String profile = new Gson().toJson(new WebUserProfileData());
                    webView.loadUrl("javascript:getAppData(" + JSONObject.quote(profile) + ")");
                    webView.removeJavascriptInterface("getAppData");
                    return true;
                } else if (url.startsWith("lexuegaokao")) {
                    // URLs with the app's own scheme prefix are handed to SchemeRouter; other URLs
                    // are swallowed.
                    SchemeRouter.openScheme(getContext(), url);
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
                // The LEFT button grants location access and any other button denies it; passing
                // false as the retain flag means the choice is not remembered.
                CustomDialogs.showSimpleDialog(getContext(), "是否允许网页获取您的位置信息？",
                        "允许", "拒绝", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                callback.invoke(origin, dialogButton == CustomDialog.DialogButton.LEFT, false);
                            }
                        });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // A non-empty alert is shown in an app dialog. Cancelling the result and returning
                // true stops the default browser alert. Empty messages fall through to the default
                // handling.
                if (!TextUtils.isEmpty(message)) {
                    DialogHelper.showCustomDialog(view.getContext(), message, "\u786e\u5b9a", null);
                    result.cancel();
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                checkProgress(view);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        /**
         * 游戏通信内容
         */
        webView.registerHandler("sendGameMsg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                MyLogger.d("dayin", "---- " + data);
                // Empty payloads are ignored, and malformed JSON is caught below and only logged.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject jsonData = new JSONObject(data);
                    String type = jsonData.optString("type");
                    if (TextUtils.isEmpty(type)) {
                        return;
                    }
                    // Any type other than the three below is ignored without a reply.
                    switch (type) {
                        //cocos消息处理
                        case "COCOS_MESSAGE":
                            // Before ON_READY, COCOS messages are dropped and no callback is sent
                            // to the page.
                            if (gameReady)
                                cocosMessageHandle(jsonData, callBackFunction);
                            break;
                        case "COCOS_NATIVE_MESSAGE":
                            if (gameReady)
                                cocosNativeMessageHandle(jsonData, callBackFunction);

                            break;
                        //原生自定义消息
                        case "NATIVE_MESSAGE":
                            // Receives the raw string, because nativeMessageHandle parses it again
                            // into a typed bean with Gson.
                            nativeMessageHandle(data, callBackFunction);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 非标准cocos消息处理
     * HTML5给应用的通信消息，交互规定的类型为NATIVE_MESSAGE
     */
    private void nativeMessageHandle(String data, CallBackFunction callBackFunction) {
        // A message without data or without an action is ignored, so the page gets no reply.
        GameNativeMessageInfo messageInfo = GsonUtil.GsonToBean(data, GameNativeMessageInfo.class);
        GameNativeMessageInfo.WebData messageData = messageInfo.data;
        if (messageData == null || TextUtils.isEmpty(messageData.action)) {
            return;
        }
        switch (messageData.action) {
            //游戏初始化完成
            case "ON_READY":
                // From this point COCOS messages are routed and sendMessageToGame is allowed.
                gameReady = true;
                //返回反馈
                callBackFunction.onCallBack(getReturnJson());
                break;
            //返回获取进入房间信息
            case "GET_USER_JOIN_ROOM_DATA":
                // Echoes the whole request back. When roomData is set, it is placed in
                // extra.returnData, and extra is created if it was absent. For example, a request
                // with no extra and roomData set comes back with data.extra.returnData equal to
                // roomData.
                GameNativeMessageInfo.ExtraData extraData = messageData.extra;
                if (roomData != null) {
                    if (extraData == null) {
                        extraData = new GameNativeMessageInfo.ExtraData();
                        messageData.extra = extraData;
                    }
                    extraData.returnData = roomData;
                }
                String joinData = GsonUtil.GsonString(messageInfo);
                callBackFunction.onCallBack(joinData);
                break;
        }
    }

    /**
     * 原生cocos消息事件
     */
    private void cocosNativeMessageHandle(JSONObject jsonData, CallBackFunction callBackFunction) {

        // Only CAMERA_GRAB is forwarded to the listener, but every action handled here gets the
        // success acknowledgement.
        switch (CocosMessageParser.getCocosAction(jsonData)) {
            case "CAMERA_GRAB":
                if (clickListener != null) {
                    clickListener.onGameMessage(CocosMessageParser.parseCocosMessage(jsonData));
                }
                break;
        }

        //返回反馈
        callBackFunction.onCallBack(getReturnJson());
    }

    /**
     * cocos事件
     */
    private void cocosMessageHandle(JSONObject jsonData, CallBackFunction callBackFunction) {

        // START_GAME and END_GAME fall through to default, so every action is forwarded and then
        // acknowledged the same way.
        switch (CocosMessageParser.getCocosAction(jsonData)) {
            case "START_GAME":
            case "END_GAME":
            // 其他事件同样转发
            default:
                if (clickListener != null) {
                    clickListener.onGameMessage(CocosMessageParser.parseCocosMessage(jsonData));

                }
                //返回反馈
                callBackFunction.onCallBack(getReturnJson());
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        // The listener's result decides whether the touch is consumed: true keeps the event from
        // the WebView. Without a listener the touch passes through.
        webView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (clickListener != null) {
                    return clickListener.onWebTouch();
                }
                return false;
            }
        });

        // currentUrl already carries the parameters added by loadUrl. Since loadUrl only adds
        // parameters missing from the URL it is given, a retry does not duplicate them.
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                if (!TextUtils.isEmpty(currentUrl)) {
                    loadUrl(currentUrl);
                }
            }
        });

    }

    private void initViews() {
        // Inflates the layout into this view. Both fields must be assigned before initWebView,
        // which uses webView.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_game_webview, this);
        errorView = rootView.findViewById(R.id.custom_webview_error_view);
        webView = findViewById(R.id.custom_webview);
        initWebView();
    }

    /**
     * 销毁webView
     */
    public void destroyWebView() {
        // The field is not cleared here, so onDetachedFromWindow will still run its own teardown
        // later.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            // The clients are removed before about:blank is loaded, so the teardown load triggers
            // none of the callbacks above. The view leaves its parent before it is destroyed, and
            // the field is nulled to mark it unusable.
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.clearCache(true);
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
            webView = null;
        }
    }

    public void onNetworkChanged(String netType) {

        // Shows the no-network state only while this view is visible and the overlay is hidden. An
        // overlay already showing loading or an error is left alone.
        if ("net_type_none".equals(netType)) {
            if (getVisibility() != VISIBLE || errorView == null || errorView.getVisibility() != GONE) {
                return;
            }
            errorView.setVisibility(VISIBLE);

            errorView.setEmptyDataResId(R.string.recorder_test_paper_none_net);
            errorView.setEmptyDataImageResId(R.drawable.recorder_test_paper_none_net);
            errorView.setErrorType(BaseErrorView.ErrorState.NoData);
        } else {
            // When the network returns, a visible overlay is hidden whatever state it shows,
            // including Error.
            if (getVisibility() != VISIBLE || errorView == null || errorView.getVisibility() != VISIBLE) {
                return;
            }
            setErrorHidden(false);
        }
    }

    /**
     * 主动发送cocos事件
     *
     * @param message 数据
     */
    public void sendMessageToGame(String message, final CallBackFunction callback) {
        // Before ON_READY or after detach the message is dropped, and callback is never invoked.
        if (webView == null || !gameReady) {
            return;
        }
        // Calls the page's "onGameMsg" handler; the page's reply is logged and passed on to the
        // optional callback.
        webView.callHandler("onGameMsg", message, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                MyLogger.d("dayin", "---发送消息后反馈" + data);
                if (callback != null) {
                    callback.onCallBack(data);
                }
            }
        });
    }


    /**
     * Implemented by the host. onWebTouch returns true to consume touches on the page.
     */
    public interface OnWebClickListener {
        boolean onWebTouch();

        /**
         * cocos事件回调
         */
        void onGameMessage(LiveGameCocosMessage message);
    }

    public void setOnWebClickListener(OnWebClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Read when the game requests join data, so the value current at that moment is sent.
     */
    public void setRoomData(String roomData) {
        this.roomData = roomData;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadUrl(String url) {
        // An empty URL hides the whole view and loads nothing.
        if (TextUtils.isEmpty(url)) {
            setVisibility(GONE);
            return;
        }
        WebSettings settings = webView.getSettings();
        if (url.startsWith("file://")) {
            settings.setAllowFileAccess(true);
            settings.setJavaScriptEnabled(false);
        } else {
            settings.setAllowFileAccess(false);
            settings.setJavaScriptEnabled(true);
        }

        String appVersionName = null;
        String client = null;
        try {
            appVersionName = URLEncoder.encode(AppUtils.getAppVersionName(getContext()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            client = URLEncoder.encode("gk", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Uri uri = Uri.parse(url);
        String version = uri.getQueryParameter("version");
        if (TextUtils.isEmpty(version)) {
            url = url + (url.contains("?") ? "&version=" + appVersionName : "?version=" + appVersionName);
        }

        String os = uri.getQueryParameter("os");
        if (TextUtils.isEmpty(os)) {
            url = url + (url.contains("?") ? "&os=Android" : "?os=Android");
        }

        String clientType = uri.getQueryParameter("client");
        if (TextUtils.isEmpty(clientType)) {
            url = url + (url.contains("?") ? "&client=" + client : "?client=" + client);
        }

        String env = uri.getQueryParameter("env");
        if (TextUtils.isEmpty(env)) {
            String envSuffix = AppConfig.getEnvSuffix();
            url = url + (url.contains("?") ? "&env=" + envSuffix : "?env=" + envSuffix);
        }

        String apiBaseUrl = uri.getQueryParameter("apiBaseUrl");
        if (TextUtils.isEmpty(apiBaseUrl)) {
            String urlEncodeApiUrl = "";
            try {
                // The API base is itself a URL, so it is encoded before being embedded as a
                // parameter value.
                urlEncodeApiUrl = URLEncoder.encode(AppConfig.resolveApiUrl(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            url = url + (url.contains("?") ? "&apiBaseUrl=" + urlEncodeApiUrl : "?apiBaseUrl=" + urlEncodeApiUrl);
        }

        // Stored with all parameters so that retry reloads exactly this address.
        currentUrl = url;

        setVisibility(VISIBLE);
        // When offline, the no-network state is shown and nothing is loaded, but currentUrl is
        // already set, so retry can load it later.
        if (!NetworkUtils.isConnected(getContext())) {
            //无网络状态
            onNetworkChanged("net_type_none");
            return;
        }
        // The loading overlay stays until checkProgress sees progress above 85.
        errorView.setVisibility(VISIBLE);
        errorView.setErrorType(BaseErrorView.ErrorState.Loading);
        webView.stopLoading();
        webView.loadUrl(currentUrl);
    }
}
