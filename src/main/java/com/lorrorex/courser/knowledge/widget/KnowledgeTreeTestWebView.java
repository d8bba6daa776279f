/*
 * Wraps a bridge-enabled WebView and a shared error/loading overlay in one FrameLayout to host a
 * knowledge-map test page. loadUrl appends any missing version, os and client query parameters,
 * stores the result as currentUrl, shows the loading overlay and starts the load. WebView
 * callbacks track pageError, and the overlay is hidden once progress passes 85 if no error was
 * seen. The page talks to the app through the "sendAppMsg" handler, which routes map back/finish
 * to the listener or opens a video player and remembers its id. VideoPositionEvent posts from
 * EventBus are sent back to the page through "onAppMsg". Detaching tears the WebView down and
 * nulls it, while attaching rebuilds it, reloads currentUrl and re-registers with EventBus.
 */
package com.lorrorex.courser.knowledge.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
import androidx.annotation.Nullable;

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
import com.lorrorex.courser.bean.knowledge.VideoInfoBean;
import com.lorrorex.courser.bean.scheme.WebUserProfileData;
import com.lorrorex.courser.bean.threescreen.JSReturnDataInfo;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.knowledge.VideoPositionEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class KnowledgeTreeTestWebView extends FrameLayout {
    private BridgeWebView webView = null;
    private DefaultErrorView errorView;
    /**
     * Holds the last URL passed to loadUrl, with its added query parameters. It stays empty until
     * a non-empty URL is loaded, and retry and re-attach reload it.
     */
    private String currentUrl = "";
    /**
     * Reset at every page start and set by onReceivedError. checkProgress reads it to decide
     * whether the overlay may be hidden.
     */
    private boolean pageError = false;
    private boolean loadFinished = false;
    private KnowledgeMapListener mapListener;

    /**
     * In each constructor initViews must run before initErrorListener, because the latter uses the
     * errorView that initViews looks up.
     */
    public KnowledgeTreeTestWebView(@NonNull Context context) {
        super(context);
        initViews();
        initErrorListener();
    }

    public KnowledgeTreeTestWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initErrorListener();
    }

    public KnowledgeTreeTestWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initErrorListener();
    }

    /**
     * Serializes a JSReturnDataInfo whose success is "1" and whose reason is empty.
     */
    private String getReturnJson() {
        JSReturnDataInfo dataInfo = new JSReturnDataInfo();
        dataInfo.success = "1";
        dataInfo.reason = "";
        return GsonUtil.GsonString(dataInfo);
    }

    /**
     * Called from both onProgressChanged and onPageFinished. A progress of 86 or more hides the
     * overlay unless the page reported an error; at 85 or below nothing changes.
     */
    private void checkProgress(WebView view) {
        if (view.getProgress() > 85) {
            setErrorVisible(pageError);
        }
    }

    private void showErrorView() {
        errorView.setVisibility(VISIBLE);
        errorView.setErrorType(BaseErrorView.ErrorState.Error);
    }

    /**
     * Only ever hides the overlay. Passing true does nothing, so showing it goes through
     * showErrorView or onNetTypeChanged.
     */
    private void setErrorVisible(boolean visible) {
        if (!visible) {
            errorView.setVisibility(GONE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        //适配4.4加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of WebView content is enabled only when the app runs in its debug
            // environment.
            WebView.setWebContentsDebuggingEnabled(AppConfig.isDebugEnv());
        }

        // If encoding throws, version stays an empty string and the user agent carries no version.
        String version = "";
        try {
            version = URLEncoder.encode(AppUtils.getAppVersionName(getContext()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String gkClientFrom = "";
        try {
            gkClientFrom = URLEncoder.encode("gk", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);//设置适应Html5的一些方法
        webSettings.setDatabaseEnabled(true);
        // Web database files go under the app's private "database" directory.
        webSettings.setDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network, even though the app cache is configured
        // above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不使用缓存
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到合适webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Appends an app marker to the system user agent: the encoded app version after
        // "lorrorexApp/", then "(Android;" plus the encoded client tag and ")".
        webSettings.setUserAgentString(AppUtils.getUserAgent() + " lorrorexApp/" + version + " (Android;" + gkClientFrom + ")");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so a secure page may load insecure
            // subresources.
            webSettings.setMixedContentMode(0);
        }

        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For the app-data request, a fresh WebUserProfileData is serialized with Gson and
                // passed to the page's getAppData function. JSONObject.quote wraps and escapes the
                // JSON so it arrives as a single JavaScript string argument.
                if (url.startsWith("data://appData")) {
                    Gson gson = new Gson();
                    String data = gson.toJson(new WebUserProfileData());
                    webView.loadUrl("javascript:getAppData(" + JSONObject.quote(data) + ")");
                    webView.removeJavascriptInterface("getAppData");
                    return true;
                } else if (url.startsWith("lexuegaokao://")) {
                    // URLs with the app's own scheme prefix are handed to SchemeRouter instead of
                    // being loaded.
                    SchemeRouter.openScheme(getContext(), url);
                    return true;
                }
                // Every other URL is loaded in this same view, and true is returned so the system
                // never hands the URL elsewhere.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                // Clears any earlier failure so that a new page can hide the overlay again.
                pageError = false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                checkProgress(webView);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                pageError = true;
                showErrorView();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The LEFT button ("允许") grants the origin location access and the other button
                // denies it. The last argument of invoke is false, so the choice is not retained.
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
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // A non-empty alert is shown in the app's own dialog, and result.cancel plus
                // returning true keep the WebView from showing its own alert. An empty message
                // falls through to the default handling.
                if (!TextUtils.isEmpty(message)) {
                    DialogHelper.showCustomDialog(view.getContext(), message, "确定", null);
                    result.cancel();
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                checkProgress(webView);
            }
        });

        // Receives JSON messages from the page and dispatches them on their "type" field. Empty
        // data, an empty type and unknown types are ignored, and malformed JSON is caught and
        // printed. The reply function is never called.
        webView.registerHandler("sendAppMsg", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                MyLogger.d("dayin", "sendAppMsg==" + data);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String type = jsonObject.optString("type");
                        if (!TextUtils.isEmpty(type)) {
                            switch (type) {
                                case "KNOWLEDGE_MAP_BACK":
                                    if (mapListener != null) {
                                        mapListener.onMapBack();
                                    }
                                    break;
                                case "KNOWLEDGE_MAP_FINISH":
                                    if (mapListener != null) {
                                        mapListener.onMapFinish();
                                    }
                                    break;
                                case "KNOWLEDGE_VIDEO_PLAY":
                                    String videoData = jsonObject.optString("data");
                                    if (!TextUtils.isEmpty(videoData)) {
                                        VideoInfoBean videoInfoBean = GsonUtil.GsonToBean(videoData, VideoInfoBean.class);
                                        // Remembered so that later position events can be tagged
                                        // with this video's id.
                                        videoId = videoInfoBean.id;
                                        String coverImageUrl = "";
                                        String videoUrl = "";
                                        if (videoInfoBean.coverImageUrl != null) {
                                            coverImageUrl = videoInfoBean.coverImageUrl.replaceAll("\\/", "/");
                                        }
                                        if (videoInfoBean.videoUrl != null) {
                                            videoUrl = videoInfoBean.videoUrl.replaceAll("\\/", "/");
                                        }
                                        // A null cover or video URL is passed on as an empty
                                        // string. The position and duration come from the page
                                        // unchanged.
                                        ActivityNavigator.openAnswerVideoWithDefaults(getContext(), coverImageUrl,
                                                videoUrl, videoInfoBean.currentPosition, videoInfoBean.duration);

                                    }
                                    break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Empty until the page first asks to play a video. onEvent sends it back with each position
     * update.
     */
    public String videoId = "";

    @SuppressLint("ClickableViewAccessibility")
    private void initErrorListener() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                if (!TextUtils.isEmpty(currentUrl)) {
                    loadUrl(currentUrl);
                }
            }
        });
    }

    /**
     * Inflates the layout into this FrameLayout, then configures the WebView it contains.
     * onAttachedToWindow calls removeAllViews first, so a rebuild does not stack a second copy.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_webview,
                this);
        errorView = findViewById(R.id.custom_webview_error_view);
        webView = (BridgeWebView) findViewById(R.id.custom_webview);
        initWebView();
    }

    /**
     * Destroys the WebView but leaves the field non-null, so onAttachedToWindow will not rebuild
     * it afterward. Only onDetachedFromWindow nulls the field.
     */
    public void destroyWebView() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * "net_type_none" switches the overlay to the no-network empty state, but only while this view
     * is visible and the overlay is hidden. Any other value hides a visible overlay. Nothing is
     * reloaded here.
     */
    public void onNetTypeChanged(String netType) {
        if ("net_type_none".equals(netType)) {
            if (this.getVisibility() == View.VISIBLE && errorView != null && errorView.getVisibility() == View.GONE) {
                errorView.setVisibility(View.VISIBLE);
                errorView.setEmptyDataResId(R.string.recorder_test_paper_none_net);
                errorView.setEmptyDataImageResId(R.drawable.recorder_test_paper_none_net);
                errorView.setErrorType(BaseErrorView.ErrorState.NoData);
            }
        } else {
            if (this.getVisibility() == View.VISIBLE && errorView != null && errorView.getVisibility() == View.VISIBLE) {
                setErrorVisible(false);
            }
        }
    }

    /**
     * Calls the page's "onAppMsg" handler and forwards its reply to callBack if one was given.
     * After detach webView is null and the message is dropped.
     */
    public void sendAppMessage(String message, final CallBackFunction callBack) {
        if (webView != null) {
            webView.callHandler("onAppMsg", message, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (callBack != null) {
                        callBack.onCallBack(data);
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null webView means the view was detached before, so the layout is rebuilt and the last
        // URL is loaded again.
        if (webView == null) {
            removeAllViews();
            initViews();
            initErrorListener();
            if (!TextUtils.isEmpty(currentUrl)) {
                loadUrl(currentUrl);
            }
        }
        //注册eventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The clients are removed before blank loading and clearing, so no later callback reaches
        // this view or its overlay. The WebView is taken out of its parent before destroy, then
        // nulled so a later attach rebuilds it.
        super.onDetachedFromWindow();
        if (webView != null) {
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
        //注销eventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Example message for a position of 120 with videoId "v1":
     * {"type":"ON_VIDEO_PLAY_DURATION","data":{"currentPosition":120,"id":"v1"}}. If a put throws,
     * whatever was built so far is still sent.
     */
    @Subscribe
    public void onEvent(VideoPositionEvent event) {
        if (event != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "ON_VIDEO_PLAY_DURATION");
                JSONObject dataJson = new JSONObject();
                dataJson.put("currentPosition", event.currentPosition);
                dataJson.put("id", videoId);
                jsonObject.put("data", dataJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendAppMessage(jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String s) {

                }
            });
        }
    }

    /**
     * An empty URL hides the view and returns without changing currentUrl. Otherwise webView must
     * be non-null, which holds from construction until detach.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            setVisibility(GONE);
            return;
        } else {
            WebSettings webSettings = webView.getSettings();
            if (url.startsWith("file://")) {
                webSettings.setAllowFileAccess(true);
                webSettings.setJavaScriptEnabled(false);
            } else {
                webSettings.setAllowFileAccess(false);
                webSettings.setJavaScriptEnabled(true);
            }
        }

        String version = null;
        try {
            version = URLEncoder.encode(AppUtils.getAppVersionName(getContext()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String gkClientFrom = null;
        try {
            gkClientFrom = URLEncoder.encode("gk", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Only the parameters that are missing are appended. A URL with no query gains
        // "?version=…&os=Android&client=gk". The "?" check is redone after each append, so later
        // additions use "&". A URL that already carries os keeps its value and only gets version
        // and client.
        Uri uri = Uri.parse(url);
        // 添加缺失参数
        // 版本号
        String requestVersion = uri.getQueryParameter("version");
        String requestOperatingSystem = uri.getQueryParameter("os");
        String requestClientFrom = uri.getQueryParameter("client");

        if (TextUtils.isEmpty(requestVersion)) {
            url = url + (url.contains("?") ? "&version=" + version : "?version=" + version);
        }
        if (TextUtils.isEmpty(requestOperatingSystem)) {
            url = url + (url.contains("?") ? "&os=Android" : "?os=Android");
        }
        if (TextUtils.isEmpty(requestClientFrom)) {
            url = url + (url.contains("?") ? "&client=" + gkClientFrom : "?client=" + gkClientFrom);
        }

        // Stored after the parameters are added, so retry and re-attach reload the complete URL.
        currentUrl = url;
        setVisibility(VISIBLE);

        // When offline nothing is loaded, but currentUrl is already set, so the overlay's retry
        // can load it later.
        if (!NetworkUtils.isConnected(getContext())) {
            onNetTypeChanged("net_type_none");
        } else {
            // The loading state stays until checkProgress sees progress above 85 with no error, or
            // onReceivedError switches it to the error state.
            errorView.setVisibility(VISIBLE);
            errorView.setErrorType(BaseErrorView.ErrorState.Loading);
            webView.stopLoading();
            webView.loadUrl(currentUrl);
        }
    }

    public void onDisplay() {

    }

    /**
     * The listener gets KNOWLEDGE_MAP_BACK and KNOWLEDGE_MAP_FINISH from the page. It may be null,
     * because the bridge handler checks before each call.
     */
    public void setOnWebClickListener(KnowledgeMapListener listener) {
        this.mapListener = listener;
    }


    /**
     * 知识树关闭
     */
    public interface KnowledgeMapListener {
        /**
         * mapFinish
         */
        void onMapFinish();

        /**
         * onMapBack
         */
        void onMapBack();
    }
}
