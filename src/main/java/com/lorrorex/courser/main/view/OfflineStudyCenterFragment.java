/*
 * Shows a learning-center web page and bridges it to native screens, dialogs and storage.
 * onCreateView inflates the layout; onViewCreated binds the views, configures the WebView and
 * calls onErrorRetry, which loads the session's learning-center URL or reloads it when unchanged.
 * The WebViewClient routes custom URL prefixes to sharing, image saving, other activities or
 * JavaScript callbacks. The chrome client reports progress, shows alerts and starts an image
 * chooser whose result returns through onActivityResult. loadFailed, the pending upload callbacks
 * and imageUrl are shared between these callbacks, and page success or failure goes to the
 * WeekCalendarController listeners.
 */
package com.lorrorex.courser.main.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.CheckShowExperience;
import com.lorrorex.courser.bean.scheme.WebUserProfileData;
import com.lorrorex.courser.bean.share.ShareWebBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.common.view.web.FullscreenWebChromeClient;
import com.lorrorex.courser.common.view.web.VideoEnabledWebView;
import com.lorrorex.courser.eventbus.share.ShareEvent;
import com.lorrorex.courser.eventbus.studycenter.SchoolListBackEvent;
import com.lorrorex.courser.eventbus.studycenter.ShowVIPFragmentEvent;
import com.lorrorex.courser.main.widget.OnDateChangeListener;
import com.lorrorex.courser.main.widget.OnPageChangeListener;
import com.lorrorex.courser.main.widget.WeekCalendarController;
import com.lorrorex.courser.session.SessionState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.media.UMImage;

import image.loader.core.ImageLoader;
import image.loader.core.callback.ImageLoadCallbacks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineStudyCenterFragment extends BaseFragment implements WeekCalendarController {

    public static final String EXTRA_KEY_OFFLINE_SCHOOL_ID = "extra_key_offline_school_id";

    private final static String TAG = OfflineStudyCenterFragment.class.getSimpleName();

    /**
     * Request code shared by openImageChooser and both result handlers; onActivityResult ignores
     * results that carry any other code.
     */
    private final static int REQUEST_FILE_CHOOSER = 1;

    @BindView(R.id.srl_offline_refresh_container)
    SmartRefreshLayout mOfflineRefreshContainer;

    @BindView(R.id.wb_study_center_offline)
    VideoEnabledWebView mOfflineWb;

    @BindView(R.id.nsv_offline_content_container)
    NestedScrollView mContentSVContainer;

    @BindView(R.id.imgLeftBack)
    ImageView imgLeftBack;

    @BindView(R.id.llStudyCenter)
    LinearLayout llStudyCenter;

    public final static String WEBKIT_TITLE_KEY = "BUNDLE_CUSTOM_WEBKIT_TITLE";
    public final static String WEBKIT_URL_KEY = "BUNDLE_CUSTOM_WEBKIT_URL";
    public final static String RIGHT_BTN_KEY = "SHOW_RIGHT_BTN";
    /**
     * Share payload decoded from the page's shareData query parameter. The two share dialogs read
     * it only after the bitmap loads, so a later share URL replaces it.
     */
    ShareWebBean shareBean;
    /**
     * Address of the image to save. The long-press listener and the saveimage URL branch write it,
     * and it is read again when the permission result with code 111 arrives.
     */
    String imageUrl;
    public String text;
    /**
     * Single-Uri callback set by the openFileChooser overloads. onActivityResult answers it only
     * while uploadMessageArray is null, then clears it.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Multi-Uri callback set by onShowFileChooser; handleLegacyChooserResult hands it a value and
     * clears it.
     */
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Output location given to camera apps through EXTRA_OUTPUT. A new file name is made on every
     * openImageChooser call, and this Uri is returned when the chooser reports success without
     * data.
     */
    private Uri cameraImageUri;
    private OnDateChangeListener scrollListener;
    private OnPageChangeListener stateListener;

    /**
     * URL last requested by onErrorRetry. It decides between loadUrl and reload there, and
     * configureWebView reads it to choose the file-access and JavaScript settings.
     */
    private String lastUrl;
    private long schoolId;
    private View rootView;
    private Unbinder unbinder;
    private ViewGroup container;
    /**
     * 是否加载页面失败
     */
    private boolean loadFailed = false;
    /**
     * 视频全屏参数
     */
    private FullscreenWebChromeClient videoHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept because ButterKnife binds to it and bindListeners attaches the
        // error view to it, both later in onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_study_center_offline, container, false);
        return rootView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        configureWebView();
        bindListeners();
    }

    /**
     * Sets up storage, caching, the user agent and both WebView clients. It reads bound views and
     * lastUrl, so it must run after ButterKnife.bind.
     */
    private void configureWebView() {
        WebChromeClient webChromeClient = new WebChromeClient();
        mOfflineWb.setWebChromeClient(webChromeClient);
        WebViewClient webViewClient = new WebViewClient();
        mOfflineWb.setWebViewClient(webViewClient);
        WebSettings webSettings = mOfflineWb.getSettings();
        webSettings.setDomStorageEnabled(true);

        webSettings.setDatabaseEnabled(true);
        // Database data goes to a private app directory named database. The app cache is capped at
        // 8 * 1024 * 1024 = 8,388,608 bytes and is only enabled when a Context is available for
        // its path.
        webSettings.setDatabasePath(getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        if (getContext() != null) {
            webSettings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
            webSettings.setAppCacheEnabled(true);
        }

        //默认加载本地资源的需要打开asset file flag
        if (lastUrl != null && lastUrl.startsWith("file://")) {
            webSettings.setAllowFileAccess(true);
            webSettings.setJavaScriptEnabled(false);
        } else {
            webSettings.setAllowFileAccess(false);
            webSettings.setJavaScriptEnabled(true);
        }
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Pages always come from the network rather than the HTTP cache, so reload and
        // pull-to-refresh fetch them again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);

        String version = "";
        try {
            // If encoding fails, the version stays empty and the user agent carries an empty
            // version segment.
            version = URLEncoder.encode(AppUtils.getAppVersionName(getActivity()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String device = "";
        try {
            device = URLEncoder.encode("gk", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // With version name 1.2.3 the agent becomes the base agent followed by " lorrorexApp/1.2.3
        // (Android;gk)".
        webSettings.setUserAgentString(AppUtils.getUserAgent() + " lorrorexApp/" + version + " (Android;" + device + ")");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Replaces the plain WebViewClient set above, so only these overrides take effect once a
        // page loads.
        mOfflineWb.setWebViewClient(new WebViewClient() {
            // Each new page clears the failure flag, so an earlier error no longer blocks
            // onContentLoaded.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Set before the error view is shown, so progress callbacks that still reach 70 or
                // more do not hide the error view again.
                loadFailed = true;
                MyLogger.e(OfflineStudyCenterFragment.class.getSimpleName(), String.format("code:%s, msg:%s", errorCode, description));
                showLoadError(failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel(); // 证书校验失败时终止加载
                MyLogger.e(OfflineStudyCenterFragment.class.getSimpleName(), "SSL Error");
                // The load is cancelled on any certificate error, and the error view is shown for
                // the current URL.
                showLoadError(webView.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MyLogger.e(TAG, "OverrideUrlLoading: " + url);
                try {
                    // These app-scheme URLs go to whichever activity handles ACTION_VIEW for them.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri parse = Uri.parse(url);
                        intent.setData(parse);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                if (url.contains("https://wx.tenpay.com")) {
                    // Payment pages are reloaded through loadUrl with a Referer header, and
                    // AppConfig.DEBUG picks which of the two referer values is sent.
                    final String weixinPayUrl = AppConfig.DEBUG ? "http://dev.pay-referer.example" : "http://pay-referer.example";

                    Map<String, String> extraHeaders = new HashMap<>();
                    //微信支付页面需要携带Referer
                    extraHeaders.put("Referer", weixinPayUrl);
                    view.loadUrl(url, extraHeaders);
                    return true;
                }

                // The url query parameter is URL-decoded and opened in a separate campus web view
                // activity instead of this WebView.
                if (url.startsWith("offline")) {
                    Uri parse = Uri.parse(url);
                    String value = parse.getQueryParameter("url");
                    try {
                        ActivityNavigator.openCampusWebView(getActivity(), URLDecoder.decode(value, "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // URLs starting with buy are consumed and nothing happens.
                if (url.startsWith("buy")) {
                    return true;
                }

                // shareData holds URL-encoded JSON for ShareWebBean. If parsing throws, shareBean
                // keeps its previous value, and that value is still shown if it is non-null.
                if (url.startsWith("showshareview")) {
                    Uri parse = Uri.parse(url);
                    String value = parse.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    try {
                        shareBean = gson.fromJson(URLDecoder.decode(value, "utf-8"), ShareWebBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (shareBean != null) {
                        showShareDialog();
                    }
                    return true;
                }

                // The decoded address is kept in imageUrl for a later permission retry. A new
                // thread decodes the parameter again and passes it to downloadImage. A missing or
                // empty imageurl parameter does nothing.
                if (url.startsWith("saveimage")) {
                    Uri parse = Uri.parse(url);
                    final String imageurl = parse.getQueryParameter("imageurl");
                    if (!TextUtils.isEmpty(imageurl)) {
                        try {
                            imageUrl = URLDecoder.decode(imageurl, "utf-8");
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        downloadImage(URLDecoder.decode(imageurl, "utf-8"));
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                // Same decoding as the showshareview branch, but the result goes to
                // showImageShareDialog.
                if (url.startsWith("showimageshareview")) {
                    Uri parse = Uri.parse(url);
                    String value = parse.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    try {
                        shareBean = gson.fromJson(URLDecoder.decode(value, "utf-8"), ShareWebBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (shareBean != null) {
                        showImageShareDialog();
                    }
                    return true;
                }

                if (url.startsWith("data://userprofile")) {
                    //todo 此方法暂未实现
                    return true;
                }

                if (url.startsWith("data://appData")) {
                    // A new WebUserProfileData is serialized with Gson, and JSONObject.quote turns
                    // the JSON into a JavaScript string literal, so the page's getAppData receives
                    // it as one string argument.
                    WebUserProfileData appData = new WebUserProfileData();
                    Gson gson = new Gson();
                    String appDataJsonString = gson.toJson(appData);
                    mOfflineWb.loadUrl("javascript:getAppData(" + JSONObject.quote(appDataJsonString) + ")");
                    mOfflineWb.removeJavascriptInterface("getAppData");

                    return true;
                }

                if (url.startsWith("webaction")) {
                    // Only action=clearHistory has an effect; any other or missing action is
                    // consumed silently.
                    Uri uri = Uri.parse(url);
                    String action = uri.getQueryParameter("action");
                    if (!TextUtils.isEmpty(action)) {
                        if ("clearHistory".equals(action)) {
                            view.clearHistory();
                        }
                    }
                    return true;
                }

                /**
                 * apk链接交给系统处理
                 */
                if (url.endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent);
                    return true;
                }


                // All remaining URLs either go to SchemeRouter, when they start with lexuegaokao,
                // or load in this same WebView.
                if (null != url && url.startsWith("lexuegaokao")) {
                    EntryItem item = new EntryItem();
                    item.setForward(url);
                    SchemeRouter.openScheme(getActivity(), url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        // The overrides below add file choosing, location prompts, native alerts and progress
        // tracking on top of FullscreenWebChromeClient.
        FullscreenWebChromeClient chromeClient = new FullscreenWebChromeClient(mOfflineWb , container , null ,mOfflineWb ) {
            @Override
            public void onReceivedTitle(WebView webView, String s) {

            }

            // These openFileChooser overloads carry no @Override and use the single-Uri callback
            // form. Each one stores the callback and opens the same chooser, and acceptType and
            // capture are ignored.
            public void openFileChooser(ValueCallback<Uri> filePathCallback) {

                uploadMessage = filePathCallback;
                openImageChooser();

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

                uploadMessage = uploadMsg;
                openImageChooser();

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                uploadMessage = uploadMsg;
                openImageChooser();

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The left button (允许) grants the origin and any other button denies it. The third
                // argument false means the decision is not retained.
                CustomDialogs.showSimpleDialog(getActivity(), "是否允许网页获取您的位置信息？",
                        "允许", "拒绝", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                callback.invoke(origin, dialogButton == CustomDialog.DialogButton.LEFT, false);
                            }
                        });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                // The message is shown natively only when it is non-empty and the activity is not
                // finishing; otherwise the default alert handling runs.
                if (!TextUtils.isEmpty(message) && !getActivity().isFinishing()) {
                    //以原生对话框显示JS的alert
                    CustomDialogs.showCheckboxDialog(getActivity(), message, "确定", null);

                    // Cancelling the JsResult releases the page's alert call at once, and
                    // returning true stops the WebView from drawing its own alert.
                    result.cancel();
                    return true;
                }

                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                MyLogger.d(TAG, "onProgressChanged() called with: newProgress = [" + newProgress + "] , url = [" + view.getUrl() + "]");

                /**
                 * 当页面加载百分比达到70%时，认为页面已完全加载完成
                 */
                if (newProgress >= 70) {
                    // Fires on each progress step from 70 up to 100, so onContentLoaded can run
                    // several times for one page; it does nothing while loadFailed is set.
                    onContentLoaded();
                }
            }

            // The chooser result for this callback comes back through onActivityResult to
            // handleLegacyChooserResult. Returning true tells the WebView the request is being
            // handled.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageArray = filePathCallback;
                openImageChooser();
                return true;
            }
        };

        mOfflineWb.setWebChromeClient(chromeClient);

        mOfflineWb.setOnLongClickListener(new HitLongClickListener(this));
    }

    /**
     * Each percent sign not followed by two hex digits becomes %25 and each plus becomes %2B, so
     * both survive decoding literally: "50%+off" becomes "50%25%2Boff" and decodes back to
     * "50%+off". Any exception, including a null argument, yields null.
     */
    public static String decodeUrlSafely(String encodedUrl) {
        try {
            String replaceStr = encodedUrl.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B");
            return URLDecoder.decode(replaceStr, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Answers the multi-Uri callback. On success, missing intent data means a camera photo, so
     * cameraImageUri is returned; otherwise the intent's data string, or else its clip items,
     * become the results. On cancel the callback gets null. The method returns early for another
     * request code or when no callback is pending.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleLegacyChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || null == uploadMessageArray) {
            return;
        }
        Uri[] results = null;
        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                // If there is not data, then we may have taken a photo
                results = new Uri[]{cameraImageUri};
            } else {
                // When both are present the single data string wins, because it overwrites the
                // array built from clipData. With three clip items and no data string, three Uris
                // are returned.
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        if (null != results) {
            uploadMessageArray.onReceiveValue(results);
            uploadMessageArray = null;
        } else {
            // Reached when the result was OK but neither clip data nor a data string was found, in
            // which case the camera Uri is sent, or when the chooser was cancelled, in which case
            // null is sent.
            results = resultCode == Activity.RESULT_OK ? new Uri[]{cameraImageUri} : null;
            uploadMessageArray.onReceiveValue(results);
            uploadMessageArray = null;
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a courser folder at the external storage root,
     * named after the last path segment of the source address, then registers the file with the
     * gallery.
     */
    private void saveBitmapToFile(Bitmap bitmap, String path) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "courser");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // For an address ending in /img/photo.png the file is named photo.png, even though the
        // bytes are JPEG. Any query string after the last slash stays in the name.
        String[] s = path.split("/");
        String name = s[s.length - 1];
        File file = new File(dir, name);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            if (Build.VERSION.SDK_INT >= 24) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            addImageToGallery(file);
        } catch (final IOException e) {
            // The failure toast is posted to the UI thread because this code runs on whatever
            // thread the image loader delivers the bitmap.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastManager.getInstance().showLongToast("保存失败" + e.toString());
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Shows the base error view, stops the refresh spinner and reports 8 to the page listener, the
     * same value showLoading sends.
     */
    private void showLoadError(String failingUrl) {
        showErrorType(BaseErrorView.ErrorState.Error);
        mOfflineRefreshContainer.finishRefresh();
        if (stateListener != null) {
            //页面加载出错
            stateListener.onPageChanged(8);
        }
    }

    private void showShareDialog() {
        if (shareBean != null) {
            // String concatenation turns a null field into the text "null" instead of throwing.
            // The dialog appears only after the bitmap loads; nothing happens if the load fails.
            ImageLoader.with(getActivity())
                    .url("" + shareBean.imageUrl)
                    .into(new ImageLoadCallbacks.BitmapLoadListener() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            UMImage umImage = new UMImage(getActivity(), bitmap);

                            CustomDialogs.showShareDialog(getActivity(), "" + shareBean.title, "" + shareBean.description, "" + shareBean.shareUrl, umImage,
                                    3, "0", CustomSharedView.ShareType.wap).show();

                            try {
                                JSONObject o = new JSONObject();
                                o.put("page_name", "CustomWebViewActivity");
                                StatLogger.logJson("Share", o);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadFailed() {

                        }
                    });
        }
    }

    /**
     * Offers camera apps and an image picker in one chooser; the result comes back to
     * onActivityResult under REQUEST_FILE_CHOOSER.
     */
    private void openImageChooser() {
        String imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File file = new File(imageDir, "MyApp");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is IMG_ followed by the current millisecond clock value, so each call targets a
        // new file under Pictures/MyApp.
        cameraImageUri = Uri.fromFile(new File(file + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getActivity().getPackageManager();
        // Each camera activity gets its own explicit intent with the output Uri, so the chooser
        // lists every installed camera app next to the picker.
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            Intent cameraIntent = new Intent(captureIntent);
            cameraIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            cameraIntent.setPackage(packageName);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            cameraIntents.add(cameraIntent);
        }

        Intent requestIntent = new Intent(Intent.ACTION_GET_CONTENT);
        requestIntent.addCategory(Intent.CATEGORY_OPENABLE);
        requestIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(requestIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));

        startActivityForResult(chooserIntent, REQUEST_FILE_CHOOSER);
    }

    /**
     * 页面内容加载完成，移除错误提示并显示数据
     */
    private void onContentLoaded() {
        // Skipped after an error, so a failed page keeps its error view even when progress passes
        // 70.
        if (!loadFailed) {
            mOfflineRefreshContainer.finishRefresh();
            hideErrorView();

            if (stateListener != null) {
                //页面加载成功
                stateListener.onPageChanged(0);
            }
        }

    }

    /**
     * Loading and error both report 8 to the page listener; only onContentLoaded reports 0.
     */
    public void showLoading() {
        showErrorType(BaseErrorView.ErrorState.Loading);
        //加载中同样通知为隐藏状态
        if (stateListener != null) {
            stateListener.onPageChanged(8);
        }
    }


    /**
     * Inserts a MediaStore row that points at the saved file and broadcasts a media scan. This
     * runs on the UI thread because saving can happen on another thread.
     */
    private void addImageToGallery(final File file) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();

                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastManager.getInstance().showLongToast("保存成功");
            }
        });
    }

    /**
     * Wires the header buttons, pull-to-refresh and scroll forwarding, then attaches the base
     * error view. It needs rootView and the ButterKnife-bound views.
     */
    private void bindListeners() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHostActivity().finish();
            }
        });

        llStudyCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(ShowVIPFragmentEvent.build());
            }
        });

        mOfflineRefreshContainer.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh reloads the current page; the spinner stops in onContentLoaded or in
                // showLoadError.
                mOfflineWb.reload();
            }
        });

        mContentSVContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll offsets of the outer NestedScrollView are forwarded to the registered
                // listener.
                if (scrollListener != null) {
                    scrollListener.onDateChanged(scrollX, scrollY);
                }
            }
        });

        // The error view fills the root view except for a top margin taken from R.dimen.x160.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = (int) AppRes.getDimension(R.dimen.x160);
        attachErrorViewWithParams((ViewGroup) rootView, layoutParams);
    }

    /**
     * Reports the WebView's own vertical scroll offset, while scrollTo below moves the outer
     * NestedScrollView.
     */
    @Override
    public int getCurrentPosition() {
        return mOfflineWb.getScrollY();
    }

    /**
     * Loads the bitmap through ImageLoader and saves it only when a non-null bitmap arrives; a
     * failed load does nothing.
     */
    public void downloadImage(String url) {
        ImageLoader.with(getActivity()).url(url).into(new ImageLoadCallbacks.BitmapLoadListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    saveBitmapToFile(bitmap, url);
                }
            }

            @Override
            public void onLoadFailed() {

            }
        });
    }

    /**
     * Decides what to load from SessionState; with no CheckShowExperience or no WebView, only the
     * error view is shown. A new or changed learning-center URL is loaded and an unchanged one is
     * reloaded. For example, the first call has lastUrl null and loads; a second call with the
     * same URL reloads.
     */
    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        showLoading();
        CheckShowExperience offlineSchool = SessionState.getInstance().getShowExperience();
        if (offlineSchool != null && mOfflineWb != null) {
            if (TextUtils.isEmpty(lastUrl) || !lastUrl.equals(offlineSchool.getLearningCenterUrl())) {
                /**
                 * 加载自定义URL
                 */
                mOfflineWb.loadUrl(offlineSchool.getLearningCenterUrl());
            } else {
                /**
                 * 地址未变化时重新加载当前页面
                 */
                mOfflineWb.reload();
            }

            // Stored after loading, so the next retry compares against it.
            lastUrl = offlineSchool.getLearningCenterUrl();
            schoolId = offlineSchool.getSchoolId();
        } else {
            //错误提示
            showErrorType(BaseErrorView.ErrorState.Error);
        }
    }

    @Override
    public void scrollTo(int curScrollX, int curScrollY) {
        if (mContentSVContainer != null) {
            mContentSVContainer.scrollTo(curScrollX, curScrollY);
        }
    }

    /**
     * Same flow as showShareDialog, but opens CustomDialogs.showShareDialogForced.
     */
    public void showImageShareDialog() {
        if (shareBean != null) {
            ImageLoader.with(getActivity())
                    .url("" + shareBean.imageUrl)
                    .into(new ImageLoadCallbacks.BitmapLoadListener() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            UMImage umImage = new UMImage(getActivity(), bitmap);

                            CustomDialogs.showShareDialogForced(getActivity(), "" + shareBean.title, "" + shareBean.description, "" + shareBean.shareUrl, umImage,
                                    3, "0", CustomSharedView.ShareType.wap).show();

                            try {
                                JSONObject o = new JSONObject();
                                o.put("page_name", "CustomWebViewActivity");
                                StatLogger.logJson("Share", o);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadFailed() {

                        }
                    });
        }
    }

    /**
     * Public entry point that re-runs onErrorRetry's load-or-reload logic.
     */
    public void refreshPage() {
        onErrorRetry();
    }

    @Override
    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * Handles only REQUEST_FILE_CHOOSER results. The multi-Uri callback takes priority. Otherwise
     * the single callback gets the intent's data, or cameraImageUri when the result was OK without
     * data, or null on cancel. Every path clears the callback it answered.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (uploadMessage == null && uploadMessageArray == null)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            if (uploadMessageArray != null) {
                handleLegacyChooserResult(requestCode, resultCode, intent);
            } else if (null != uploadMessage) {
                if (result == null) {
                    uploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK ? cameraImageUri : null);
                    uploadMessage = null;
                } else {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        }
    }

    /**
     * Clears the WebView cache and all WebStorage data, which covers every WebView in the process,
     * then destroys the WebView. It also unregisters from EventBus to balance onViewCreated, and
     * unbinds the views last.
     */
    @Override
    public void onDestroyView() {
        if (mOfflineWb != null) {
            mOfflineWb.clearCache(true);
            WebStorage.getInstance().deleteAllData();
            mOfflineWb.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Passes a non-empty share result to the page's onBackWebView as one single-quoted string
     * argument; the result is inserted as is.
     */
    @Subscribe
    public void onEvent(ShareEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.result)) {
            if (mOfflineWb != null) {
                mOfflineWb.loadUrl("javascript:onBackWebView('" + event.result + "')");
                mOfflineWb.removeJavascriptInterface("onBackWebView");
            }
        }
    }

    /**
     * Pauses the WebView together with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mOfflineWb != null) {
            mOfflineWb.onPause();
        }
    }

    /**
     * Only code 111 is handled. On API 23 and above, a granted first permission downloads imageUrl
     * on a new thread and a denial shows a toast; below API 23 nothing happens. Any other code
     * shows the save-failed toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 111:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                downloadImage(imageUrl);
                            }
                        }).start();
                    } else {
                        ToastManager.getInstance().showToastCenter("用户拒绝！");
                    }
                }

                break;
            default:
                ToastManager.getInstance().showToastCenter("保存失败！");
                break;
        }

    }

    /**
     * Resumes the WebView together with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mOfflineWb != null) {
            mOfflineWb.onResume();
        }
    }

    /**
     * Each time the fragment starts, the page's onBackWebView is called with no argument.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mOfflineWb != null) {
            mOfflineWb.loadUrl("javascript:onBackWebView()");
            mOfflineWb.removeJavascriptInterface("onBackWebView");
        }
    }

    /**
     * The order matters: views are bound to rootView before initViews uses them, and onErrorRetry
     * issues the first load only after the WebView is configured. The EventBus registration here
     * is undone in onDestroyView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        WebIconDatabase.getInstance().open(getActivity().getDir("icons", Context.MODE_PRIVATE).getPath());
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        showLoading();
        onErrorRetry();
    }

    /**
     * Calls the JavaScript function named by event.callback with callbackId and value as two
     * single-quoted strings; an empty callback name is ignored.
     */
    @Subscribe
    public void onEvent(SchoolListBackEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.callback)) {
            if (mOfflineWb != null) {
                mOfflineWb.loadUrl("javascript:" + event.callback + "('" + event.callbackId + "','" + event.value + "')");
                mOfflineWb.removeJavascriptInterface(event.callback);
            }
        }
    }
}
