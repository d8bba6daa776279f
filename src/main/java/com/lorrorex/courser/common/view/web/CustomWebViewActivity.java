/*
 * Shows a web page from the launching intent in a WebView and bridges it to native features. In
 * onCreate it adds app query parameters to network URLs, configures the WebView, and installs a
 * WebViewClient that intercepts custom URL schemes for sharing, saving images, PDFs, audio
 * recording, photo picking and closing the page. Permission requests, activity results and
 * EventBus events resume those flows later, so shared fields such as shareBean, imageUrl, the
 * camera file and URI, the file callbacks and audioRecorder carry state between the steps. Results
 * go back to the page by loading javascript: URLs that call page functions. EventBus registration
 * in onCreate is paired with unregistration in onDestroy.
 */
package com.lorrorex.courser.common.view.web;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.scheme.WebUserProfileData;
import com.lorrorex.courser.bean.share.PrintPDFBean;
import com.lorrorex.courser.bean.share.ShareWebBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.ImageUtils;
import com.lorrorex.courser.common.util.PhotoPickerHelper;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.util.record.AudioRecorder;
import com.lorrorex.courser.common.util.record.DefaultRecordSettings;
import com.lorrorex.courser.common.util.record.RecordCallback;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.customedialog.VoiceRecordDialog;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.eventbus.share.ShareEvent;
import com.lorrorex.courser.eventbus.studycenter.SchoolListBackEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.oss.OssUploader;
import com.umeng.socialize.media.UMImage;

import common.device.util.screen.ScreenUtils;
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
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Reachable through the router path below; the page URL and title come from the EXTRA_URL_KEY and
 * EXTRA_TITLE_KEY intent extras.
 */
@Route(path = "/app/custom_webview_activity")
public class CustomWebViewActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    public static final String EXTRA_TITLE_KEY = "BUNDLE_CUSTOM_WEBKIT_TITLE";
    public static final String EXTRA_URL_KEY = "BUNDLE_CUSTOM_WEBKIT_URL";

    public static final String EXTRA_SHOW_RIGHT_BTN = "SHOW_RIGHT_BTN";


    /**
     * Request code for the chooser started in openImageChooser; onActivityResult matches it to
     * complete whichever WebView file callback is pending.
     */
    private static final int REQUEST_FILE_CHOOSER = 1;

    /**
     * Permission request code used by openImageChooser when camera or storage access is missing;
     * on grant, onRequestPermissionsResult does nothing further, because the page's chooser
     * callback was already answered with null, so the page must ask again.
     */
    public static final int REQUEST_CAMERA = 1000;
    /**
     * On grant, onRequestPermissionsResult opens the recording dialog directly.
     */
    private static final int REQUEST_AUDIO_PERMISSION = 2000;

    private static final String TAG = CustomWebViewActivity.class.getSimpleName();

    private HeadBar headBar;
    private VideoEnabledWebView webView;
    private ViewGroup fullVideoView;

    /**
     * Kept as a field so onBackPressed can leave fullscreen video before navigating back.
     */
    private FullscreenWebChromeClient webChromeClient;

    private DefaultErrorView errorView;

    /**
     * Last share payload parsed from a share, showshareview or showimageshareview URL; the header
     * share button and both share dialogs read it later.
     */
    ShareWebBean shareBean;
    /**
     * Image to save, set by a saveimage URL or a long-press on an image; stored in a field because
     * the save may run only after an asynchronous permission grant.
     */
    String imageUrl;

    public String extraTextA;
    public String extraTextB;

    // 页面访问地址
    private String pageUrl;

    /**
     * Single-URI callback from the openFileChooser overloads; set to null once a value is
     * delivered or dropped.
     */
    private ValueCallback<Uri> fileUploadCallback;
    /**
     * Multi-URI callback from onShowFileChooser; it must receive exactly one onReceiveValue call
     * before the WebView will open another chooser, which is why every path below answers it and
     * then clears it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private Uri cameraImageUri;
    /**
     * Photo file for the PhotoPickerHelper capture flow; read again when the REQUEST_CAPTURE
     * result arrives.
     */
    private File cameraImageFile;

    private PhotoPickerHelper photoHelper;
    private AudioRecorder audioRecorder;
    private VoiceRecordDialog audioRecordDialog;
    private Dialog uploadDialog;

    /**
     * Checked as a whole before the system chooser opens; a single missing entry sends
     * openImageChooser down the permission request path.
     */
    private String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Request code for the storage request made before saving an image; on grant the save runs
     * with the imageUrl field.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 10000;


    /**
     * 当前页面是否发生异常
     */
    private boolean pageErrorOccurred = false;

    /**
     * Recording needs all three; checked both before opening the recording dialog and again on the
     * permission result.
     */
    private final String[] audioPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final String audioPermissionTip = "需要录音和SD卡读写权限";

    /**
     * Both stay null for file, lexuegaokao and PDF URLs because only the query-building branch
     * sets them, so the user agent then carries the text "null" in their place.
     */
    String appVersion = null;
    String clientName = null;



    /**
     * Order matters: views are bound before the URL is built, WebView settings and clients are
     * installed before loadPage, and photoHelper is created last, which still precedes any
     * intercepted URL, since those arrive after onCreate returns.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webviewactivity);

        // Needed for the AlbumPhotoSelectEvent, ShareEvent and SchoolListBackEvent handlers;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white),true);
        webView = (VideoEnabledWebView) findViewById(R.id.custom_webview);
        fullVideoView = (ViewGroup) findViewById(R.id.custom_full_video_view);
        errorView = (DefaultErrorView) findViewById(R.id.custom_webview_error_view);

        WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());

        // Retry runs loadPage again, which re-checks connectivity before loading.
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                loadPage();
            }
        });

        String pageTitle = getIntent().getStringExtra(EXTRA_TITLE_KEY);
        pageUrl = getIntent().getStringExtra(EXTRA_URL_KEY);
        // Missing or empty URLs become "" so the startsWith and endsWith calls below cannot throw.
        if(TextUtils.isEmpty(pageUrl)){
            pageUrl = "";
        }

        // Only URLs not starting with "file" or "lexuegaokao" and not ending in .pdf or .PDF get
        // app parameters. An empty URL also passes, so "" becomes
        // "?version=…&os=Android&client=…&grade=…".
        if (!pageUrl.startsWith("file") && !pageUrl.startsWith("lexuegaokao")
                && !pageUrl.endsWith(".pdf") && !pageUrl.endsWith(".PDF")) {

            try {
                appVersion = URLEncoder.encode(AppUtils.getAppVersionName(this), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                clientName = URLEncoder.encode("gk", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Parsed once from the original URL, so each check below looks only at the caller's
            // parameters. A parameter present with an empty value counts as missing, so "version="
            // gets a second version key appended.
            Uri u = Uri.parse(pageUrl);
            String qVersion = u.getQueryParameter("version");
            if(TextUtils.isEmpty(qVersion)){
                // The separator is chosen from the current string, so the first appended parameter
                // takes "?" only when the URL had no query, and every later one takes "&".
                // Example: "page" becomes "page?version=V&os=Android&client=…&grade=G".
                pageUrl += pageUrl.contains("?") ? "&version=" + appVersion : "?version=" + appVersion;
            }

            String qOS = u.getQueryParameter("os");
            if(TextUtils.isEmpty(qOS)){
                pageUrl += pageUrl.contains("?") ? "&os=Android" : "?os=Android";
            }

            String qClient = u.getQueryParameter("client");
            if(TextUtils.isEmpty(qClient)){
                pageUrl += pageUrl.contains("?") ? "&client=" + clientName : "?client=" + clientName;
            }

            String qGrade = u.getQueryParameter("grade");
            if(TextUtils.isEmpty(qGrade)){
                // The grade value from AppUtils.getGradeLevel is appended without URL encoding,
                // unlike version and client.
                pageUrl += pageUrl.contains("?") ? "&grade=" + AppUtils.getGradeLevel() : "?grade=" + AppUtils.getGradeLevel();
            }

        }

        headBar = (HeadBar) findViewById(R.id.custom_webview_headbar);
        // Hidden at start; only a share URL whose payload has isShow set makes it visible again.
        if(null != headBar.getRightBtnContainer()) {
            headBar.getRightBtnContainer().setVisibility(View.GONE);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // 8 * 1024 * 1024 = 8,388,608 bytes of application cache.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());

        if (pageUrl.startsWith("file://")) {
            webSettings.setAllowFileAccess(true);
            webSettings.setJavaScriptEnabled(false);
        } else {
            webSettings.setAllowFileAccess(false);
            webSettings.setJavaScriptEnabled(true);
        }

        // In both branches, scripts in file pages may not read other file URLs or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setAppCacheEnabled(true);
        // Page loads bypass the HTTP cache even though the application cache is enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);

        // Example with version 1.2 on a phone: base agent + " lorrorexApp/1.2 (Android;gk)
        // Mobile". Devices that ScreenUtils.isTablet counts as tablets at the 7.0 threshold get no
        // " Mobile" suffix.
        String ua = AppUtils.getUserAgent() + " lorrorexApp/" + appVersion + " (Android;" + clientName + ")";
        if (!ScreenUtils.isTablet(BaseApplication.getContext(), 7.0)) {
            ua += " Mobile";
        }
        webSettings.setUserAgentString(ua);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The intent title shows first; onReceivedTitle replaces it with the page's own title once
        // one arrives.
        headBar.setTitle(pageTitle);

        webView.setWebViewClient(new WebViewClient() {



            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared at each load start so a successful load can hide a cover left by an
                // earlier error.
                pageErrorOccurred = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Shares handlePageProgress with onProgressChanged, so the cover can hide before
                // the page fully finishes.
                handlePageProgress(view);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load; nothing lets the user continue.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The flag stops handlePageProgress from hiding the error cover and stops
                // onReceivedTitle from overwriting the header, until the next onPageStarted clears
                // it.
                pageErrorOccurred = true;
                showErrorView();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MyLogger.e(TAG, "OverrideUrlLoading: " + url);

                try {
                    // If no installed app handles these schemes, startActivity throws and the
                    // catch returns false.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }


                // 微信支付
                if (url.contains("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    String referer = AppConfig.DEBUG ? "https://files-dev.example" : "https://files.example";
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("buy")) {
                    return true;
                } else if (url.startsWith("share")) {

                    Uri uri = Uri.parse(url);
                    String shareData = uri.getQueryParameter("shareData");


                    Gson gson = new Gson();
                    // getQueryParameter has already decoded once and decodeShareData decodes
                    // again. Without a shareData parameter, decodeShareData returns null, Gson
                    // returns null, and the header button is hidden.
                    shareBean = gson.fromJson(decodeShareData(shareData), ShareWebBean.class);

                    // A non-null payload with isShow false also hides the button; the stored
                    // shareBean is kept either way for the header share click.
                    if(shareBean != null && shareBean.isShow) {
                        headBar.getRightBtnContainer().setVisibility(View.VISIBLE);
                    } else {
                        headBar.getRightBtnContainer().setVisibility(View.GONE);
                    }
                    return true;
                } else if (url.startsWith("showshareview")){

                    Uri uri = Uri.parse(url);
                    String shareData = uri.getQueryParameter("shareData");

                    Gson gson = new Gson();
                    // Same parsing as the share branch, but the dialog opens at once instead of
                    // only toggling the header button.
                    shareBean = gson.fromJson(decodeShareData(shareData), ShareWebBean.class);

                    if (shareBean != null){
                        showShareDialog();
                    }
                    return true;
                } else if (url.startsWith("printpdf")){
                    Uri uri = Uri.parse(url);
                    String printData = uri.getQueryParameter("pdfData");

                    Gson gson = new Gson();
                    PrintPDFBean pdfBean = null;
                    try {
                        // Only UnsupportedEncodingException is caught here; the reader opens only
                        // when parsing yields a bean.
                        pdfBean = gson.fromJson(URLDecoder.decode(printData,"utf-8"), PrintPDFBean.class);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (null != pdfBean )
                        ActivityNavigator.openPdfReaderForTestPaper(CustomWebViewActivity.this, pdfBean.testPaperId, pdfBean.pdfUrl);
                    return true;
                } else if (url.startsWith("saveimage")) {
                    Uri uri = Uri.parse(url);
                    String imageUrlData = uri.getQueryParameter("imageurl");
                    if (!TextUtils.isEmpty(imageUrlData)) {
                        try {
                            // Stored in the field first so the permission callback path can read
                            // the same URL later.
                            imageUrl = URLDecoder.decode(imageUrlData, "utf-8");
                            // From API 23 the save waits for runtime storage permission; below
                            // that it starts at once on a new thread.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                checkStoragePermissionAndSave();
                            } else {
                                new Thread(new Runnable() {
                                    public void run() {
                                        saveImageFromUrl(imageUrl);
                                    }
                                }).start();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else if (url.startsWith("showimageshareview")){

                    Uri uri = Uri.parse(url);
                    String shareData = uri.getQueryParameter("shareData");

                    Gson gson = new Gson();
                    // Same parsing as the share branch, but it opens the image share dialog.
                    shareBean = gson.fromJson(decodeShareData(shareData), ShareWebBean.class);

                    if (shareBean != null){
                        showImageShareDialog();
                    }
                    return true;
                } else if (url.startsWith("data://userprofile")) {

                    return true;
                } else if (url.startsWith("data://appData")) {

                    // A freshly constructed WebUserProfileData is serialized; its fields are
                    // whatever its constructor fills.
                    WebUserProfileData userProfileData = new WebUserProfileData();

                    String json = new Gson().toJson(userProfileData);

                    // JSONObject.quote turns the JSON into one quoted, escaped JavaScript string
                    // literal, so the page's getAppData receives the JSON text as its single
                    // argument.
                    webView.loadUrl("javascript:getAppData(" + JSONObject.quote(json) + ")");
                    webView.removeJavascriptInterface("getAppData");

                    return true;
                } else if (url.startsWith("audio://appaudio")) {

                    // The recorded file is later uploaded and passed to the page's getAppaudio
                    // function.
                    checkAudioPermissionAndRecord();

                    return true;
                } else if (url.startsWith("img://appimg")) {
                    //照片
                    cameraImageFile = FileUtils.createPhotoFile();
                    photoHelper.showPhotoSourceDialog(cameraImageFile);

                    return true;
                } else if (url.startsWith("webaction")) {
                    Uri uri = Uri.parse(url);
                    String actionData = uri.getQueryParameter("action");

                    // Only "close", which finishes the activity, and "clearHistory", which empties
                    // the WebView back stack, are acted on; other actions are swallowed.
                    if (!TextUtils.isEmpty(actionData)) {
                        if ("close".equals(actionData)) {
                            finish();
                        } else if ("clearHistory".equals(actionData)) {
                            view.clearHistory();
                        }
                    }

                    return true;
                } else if (url.endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    // Handed to the system ACTION_VIEW handler instead of loading in the WebView.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);


                    return true;

                } else if (url.toLowerCase().endsWith(".pdf")) {
                    String pdfUrl = url.startsWith("http") ? url : url.substring(14);
                    ActivityNavigator.openPdfReader(CustomWebViewActivity.this, pdfUrl);

                    return true;
                } else {
                    // lexuegaokao URLs are routed natively through SchemeRouter; every other URL
                    // loads in this WebView, and returning true prevents a second default load.
                    if (url != null && url.startsWith("lexuegaokao")){
                        EntryItem item = new EntryItem();
                        item.setForward(url);
                        SchemeRouter.openEntry(CustomWebViewActivity.this, item);
                    } else {
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        });

        // Anonymous subclass; the three openFileChooser overloads carry no @Override, store the
        // single-URI callback, and ignore acceptType and capture.
        webChromeClient = new FullscreenWebChromeClient(webView, fullVideoView, headBar, webView) {
            public void openFileChooser(final ValueCallback<Uri> uploadMsg) {
                fileUploadCallback = uploadMsg;
                openImageChooser();
            }

            public void openFileChooser(final ValueCallback<Uri> uploadMsg, final String acceptType) {
                fileUploadCallback = uploadMsg;
                openImageChooser();
            }

            public void openFileChooser(final ValueCallback<Uri> uploadMsg, final String acceptType, final String capture) {
                fileUploadCallback = uploadMsg;
                openImageChooser();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // LEFT grants location to the origin; the final false means the decision is not
                // retained.
                CustomDialogs.showSimpleDialog(CustomWebViewActivity.this, "是否允许网页获取您的位置信息？",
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
                // Non-empty messages while the activity is alive get a native alert, and
                // result.cancel() releases the script right away instead of waiting for the tap;
                // other cases use the default handling.
                if (!(TextUtils.isEmpty(message) || isFinishing())) {
                    CustomDialogs.showAlertDialog(CustomWebViewActivity.this, message, "确定", null);
                    result.cancel();
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbackList, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true promises the WebView a later onReceiveValue; FileChooserParams
                // such as accept types are ignored.
                filePathCallback = filePathCallbackList;
                openImageChooser();
                return true;
            }

            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                MyLogger.d(TAG, "onProgressChanged() called with: newProgress = [" + newProgress + "] , url = [" + view.getUrl() + "]");
                handlePageProgress(view);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Skipped while an error is flagged, so an error page's title never replaces the
                // header text.
                if (headBar != null && !pageErrorOccurred && !TextUtils.isEmpty(title)) {
                    headBar.setTitle(title);
                }
            }

        };
        // Assigned before the client is attached, so fullscreen changes are reported from the
        // first video onwards.
        webChromeClient.setFullscreenListener(fullscreenListener);
        webView.setWebChromeClient(webChromeClient);

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = webView.getHitTestResult();
                // Only image and image-link hit types open the dialog; getExtra holds the image
                // URL. Returning true consumes every long-press, images or not.
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    //弹出保存图片的对话框
                    String picPath = result.getExtra();
                    // Stored before the dialog so the permission grant path can still read it.
                    imageUrl = picPath;
                    CustomDialogs.createConfirmDialog(CustomWebViewActivity.this, "保存图片", "保存", "取消", new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton which) {

                            // The LEFT button starts the save; the other button does nothing.
                            if (which == CustomDialog.DialogButton.LEFT) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                    checkStoragePermissionAndSave();
                                } else {
                                    new Thread(new Runnable() {
                                        public void run() {
                                            saveImageFromUrl(imageUrl);
                                        }
                                    }).start();
                                }
                            }
                        }
                    }).show();
                }
                return true;
            }
        });

        headBar.setOnHeadBarClickListener(headBarListener);

        // Starts the first load; photoHelper below is created before any intercepted URL can need
        // it, since those arrive later on the main thread.
        loadPage();
        headBar.getRightTextView().setVisibility(View.GONE);

        if (photoHelper == null) {
            photoHelper = new PhotoPickerHelper(this);
        }

    }


    /**
     * A field initializer, so it exists before onCreate passes it to setFullscreenListener.
     * Entering fullscreen hides the status bar and header and forces landscape; leaving restores
     * both and forces portrait.
     */
    private FullscreenWebChromeClient.FullscreenListener fullscreenListener =
            new FullscreenWebChromeClient.FullscreenListener() {
                @Override
                public void onFullscreenChanged(boolean isFullScreen) {
                    if (isFullScreen) {
                        AppUtils.hideStatusBar(CustomWebViewActivity.this);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        headBar.setVisibility(View.GONE);
                    } else {
                        AppUtils.showStatusBar(CustomWebViewActivity.this);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        headBar.setVisibility(View.VISIBLE);
                    }
                }
            };


    /**
     * @param bitmap
     * @param filePath
     * 保存网络图片
     */
    private void saveBitmapToFile(Bitmap bitmap, String filePath) {

        // Files go under "courser" in external storage, named by the last path segment of
        // filePath: "a/b/c.png" becomes courser/c.png, always written as JPEG bytes.
        File defaultPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "courser");
        if (!defaultPath.exists()) {
            defaultPath.mkdirs();
        }
        String[] paths = filePath.split("/");
        File file = new File(defaultPath, paths[paths.length - 1]);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // On API 24 and above the process VM policy is replaced with one built with no checks
            // set.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            //进行压缩。
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // Closed before gallery registration so the file is complete when the media scan runs.
            fos.close();
            // 最后通知系统更新图库
            saveImageToGallery(file);
        } catch (final IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The failure toast is posted to the UI thread because this method may run on
                    // a background thread.
                    ToastManager.getInstance().showLongToast("保存失败" + e.toString());
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 保存图片到图库
     * @param file
     */
    private void saveImageToGallery(final File file) {

        // Runs on the UI thread so callers on background threads can use it; inserts a MediaStore
        // row pointing at the file path, then broadcasts a scan request and shows the success
        // toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                ToastManager.getInstance().showLongToast("保存成功");


            }
        });

    }

    /**
     * 分享
     */
    private HeadBar.HeadBarClickListener headBarListener = new HeadBar.HeadBarClickListener() {

        @Override
        public void onHeadBarClick(HeadBar.HeadBarButton whichClicked) {
            // Share and Right both open the share dialog, which does nothing while shareBean is
            // null; Back goes through onBackPressed and its history logic.
            switch (whichClicked) {
                case Share:
                case Right:
                    showShareDialog();
                    break;
                case Back:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        pageUrl = intent.getStringExtra(EXTRA_URL_KEY);
        webView.stopLoading();
        if (pageUrl != null && pageUrl.startsWith("lexuegaokao")){
            EntryItem item = new EntryItem();
            item.setForward(pageUrl);
            SchemeRouter.openEntry(this, item);
        } else {
            webView.loadUrl(pageUrl);
        }

        headBar.getRightTextView().setVisibility(View.GONE);
        super.onNewIntent(intent);
    }


    /**
     *
     * 分享信息数据
     */
    public static String decodeShareData(String shareData) {

        String str = null;
        try {
            // A "%" not followed by two hex digits becomes "%25" so decoding cannot fail on it,
            // and "+" becomes "%2B" so it survives instead of turning into a space. Example:
            // "50%+off" becomes "50%25%2Boff", which decodes back to "50%+off". Any exception,
            // including null input, yields null.
            shareData = shareData.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            shareData = shareData.replaceAll("\\+", "%2B");
            str = URLDecoder.decode(shareData, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    @RequiresApi(api = 23)
    private void checkStoragePermissionAndSave(){
        // With storage already granted, the save runs on a new thread; otherwise the request
        // result resumes it in onRequestPermissionsResult under REQUEST_STORAGE_PERMISSION.
        if (EasyPermissions.hasPermissions(this, storagePermissions)){
            new Thread(new Runnable() {
                public void run() {
                    saveImageFromUrl(imageUrl);
                }
            }).start();
        } else {
            EasyPermissions.requestPermissions(this, "请开启存储权限，否则将不能保存图片", REQUEST_STORAGE_PERMISSION, storagePermissions);
        }
    }


    /**
     *
     * 跳转至app 的分享界面
     */
    private void showShareDialog() {
        // Appending "" turns null fields into the text "null". shareBean is read again inside the
        // bitmap callback, so a share URL arriving during the image load changes what the dialog
        // shows. A failed image load shows no dialog and logs nothing.
        if (shareBean != null) {
            ImageLoader.with(this)
                    .load(shareBean.imageUrl + "")
                    .into(new ImageLoadCallbacks.BitmapLoadListener() {

                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap) {
                            final UMImage image = new UMImage(CustomWebViewActivity.this, bitmap);
                            CustomDialogs.createShareDialog(CustomWebViewActivity.this, shareBean.title + "", shareBean.description + "",
                                    shareBean.shareUrl + "", image, 3, "0", CustomSharedView.ShareType.wap).show();

                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("page_name", "CustomWebViewActivity");
                                // The "Share" statistic is logged only after the dialog has been
                                // shown.
                                StatLogger.logJson("Share", jsonObject);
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
     * Called from background threads. A non-null bitmap goes to ImageUtils.saveImageToGallery; an
     * IOException there is only printed, and a failed load is silent.
     */
    public void saveImageFromUrl(String imageUrl) {
        ImageLoader.with(this).load(imageUrl)
                .into(new ImageLoadCallbacks.BitmapLoadListener() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        if (bitmap != null) {
                            try {
                                ImageUtils.saveImageToGallery(CustomWebViewActivity.this, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                    }
                });

    }


    /**
     * Same flow as showShareDialog, but it opens the image share dialog.
     */
    public void showImageShareDialog() {
        if (shareBean != null) {
            ImageLoader.with(this)
                    .load(shareBean.imageUrl + "")
                    .into(new ImageLoadCallbacks.BitmapLoadListener() {

                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap) {
                            final UMImage image = new UMImage(CustomWebViewActivity.this, bitmap);
                            CustomDialogs.createImageShareDialog(CustomWebViewActivity.this, shareBean.title + "", shareBean.description + "",
                                    shareBean.shareUrl + "", image, 3, "0", CustomSharedView.ShareType.wap).show();

                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("page_name", "CustomWebViewActivity");
                                StatLogger.logJson("Share", jsonObject);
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


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Example: an OK result with a ClipData of 2 items and no data string gives 2 URIs. A data
        // string, when present, replaces the ClipData results with that one URI. An OK result with
        // a null intent, or with neither source, returns cameraImageUri.
        if (requestCode == REQUEST_FILE_CHOOSER && null != filePathCallback) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    results = new Uri[]{cameraImageUri};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            if (results != null) {
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            } else {
                // Reached when results stayed null: an OK result sends the camera URI, any other
                // result sends null, which tells the WebView the chooser was cancelled.
                Uri[] results_camera = new Uri[]{cameraImageUri};
                filePathCallback.onReceiveValue(resultCode == Activity.RESULT_OK ? results_camera : null);
                filePathCallback = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Either callback may be pending; the multi-URI one is answered first, and the single-URI
        // one only when there is no multi-URI callback.
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (null == fileUploadCallback && null == filePathCallback) {
                return;
            }

            // Null when the result was cancelled or carried no intent.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (fileUploadCallback != null) {
                if (result == null) {
                    // An OK result without data means the camera wrote to cameraImageUri; a cancel
                    // sends null so the page's chooser is released.
                    fileUploadCallback.onReceiveValue(resultCode == Activity.RESULT_OK ? cameraImageUri : null);
                    fileUploadCallback = null;
                } else {
                    fileUploadCallback.onReceiveValue(result);
                    fileUploadCallback = null;
                }
            }

        } else if (requestCode == PhotoPickerHelper.REQUEST_CAPTURE) {
            // 拍照返回
            if (cameraImageFile != null) {
                // The scan runs whether or not the capture succeeded.
                MediaScannerConnection.scanFile(BaseApplication.getContext(),
                        new String[]{cameraImageFile.getAbsolutePath()},
                        null,
                        null);
                if (resultCode == Activity.RESULT_OK) {
                    File finalImageFile = cameraImageFile;
                    // Source and destination are the same file, so rotation happens in place; the
                    // upload then reads cameraImageFile rather than the rotatedFile argument.
                    ImageUtils.rotateImageAsync(this, cameraImageFile, finalImageFile, new ImageUtils.RotateCallback() {
                        @Override
                        public void finishRotate(File rotatedFile) {
                            List<String> uploadImageFiles = new ArrayList<>();
                            uploadImageFiles.add(cameraImageFile.getAbsolutePath());
                            uploadPhotos(uploadImageFiles);
                        }
                    });

                }
            }
        }
    }


    /**
     * 照片/拍照选择回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {
        // Only events keyed with this class's name are handled, so picks made for other screens
        // are ignored; a null or empty photo list uploads nothing.
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(CustomWebViewActivity.class.getName())) {
            List<String> imageFiles = event.photos;
            if (imageFiles != null && imageFiles.size() > 0) {
                uploadPhotos(imageFiles);
            }
        }
    }

    /**
     * Each path is decoded, rewritten to a new file and uploaded under a timestamp name. Every
     * upload gets its own UploadCallback, but all share completedCount and uploadedPaths, which
     * lets the last one to finish decide the outcome.
     */
    private void uploadPhotos(final List<String> imagePaths) {


        showUploadDialog();

        // A one-element array so each UploadCallback can increment the same counter.
        final int[] completedCount = {0};
        final List<String> uploadedPaths = new ArrayList<>();


        int total = imagePaths.size();
        for (int i = 0; i < total; i++) {
            final Bitmap bitmap = ImageUtils.decodeSampledBitmap(imagePaths.get(i));
            File file = FileUtils.createFileFromBitmap(bitmap);
            // On a missing file the dialog closes, a toast shows, and no further uploads start;
            // uploads already started still run.
            if (file == null) {
                dismissUploadDialog();
                ToastManager.getInstance().showToast(CustomWebViewActivity.this.getResources().getString(R.string.upload_file_false_tip));
                break;
            }
            final String fileName = System.currentTimeMillis() + ".jpg";
            // Uploaded through OssUploader.uploadAudio; the name given here is what UploadCallback
            // joins to the URL prefix.
            OssUploader.getInstance().uploadAudio(fileName, file.getAbsolutePath(), new UploadCallback(this, completedCount, fileName, uploadedPaths, imagePaths));
        }
    }

    /**
     * OSS上传成功后，OSS返回上传文件的链接，存入urls集合，并回调到客户端执行JS方法
     * @param urls
     */
    final void sendImageUrlsToJs(List<String> urls) {
        // Nulls are skipped and each URL gets a leading comma that substring(1) removes. Example:
        // ["u1", null, "u2"] builds ",u1,u2" and calls getAppimg('u1,u2'); a length of 1 or less
        // sends nothing.
        StringBuilder sb = new StringBuilder();
        for (String url : urls) {
            if (url != null) {
                sb.append(",");
                sb.append(url);
            }
        }

        if (sb.length() > 1)
            webView.loadUrl("javascript:getAppimg('" + sb.substring(1) + "')");
    }

    /**
     * 上传出错时，将错误信息回调给H5
     * @param error
     */
    final void sendImageErrorToJs(String error) {
        // Empty messages are dropped: an onError with both exceptions null builds "" and nothing
        // reaches the page.
        if (!TextUtils.isEmpty(error) && webView != null) {
            // 转义后再拼入JS字符串，避免引号或换行破坏脚本
            String escaped = error.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            webView.loadUrl("javascript:getAppimgError('" + escaped + "')");
        }
    }

    /**
     * Package-private so the upload task classes can call it; a dialog that was never created is
     * ignored.
     */
    final void dismissUploadDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }


    private void showUploadDialog() {
        // The first call creates the loading dialog through CustomDialogBuilder; later calls show
        // the same instance again.
        if (uploadDialog == null) {
            uploadDialog = CustomDialogBuilder.from(this).loading(true, "上传中...");
        } else {
            uploadDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving fullscreen video comes first. Then, when the WebView has history, a current path
        // equal to pageUrl's path closes the activity instead of going back. Example: pageUrl
        // "/a/index?version=…" and current "/a/index#top" share the path "/a/index", so Back
        // leaves. If either URL is missing, the WebView goes back.
        if (webChromeClient.isCustomViewShowing()) {
            webChromeClient.onHideCustomView();
        } else if (webView != null && webView.canGoBack()) {

            Uri pageUri = null;
            Uri webUri = null;
            if (pageUrl != null && webView.getUrl() != null) {
                pageUri = Uri.parse(pageUrl);
                webUri = Uri.parse(webView.getUrl());
            }

            if (pageUri != null && webUri != null) {
                String pagePath = pageUri.getPath();
                String webPath = webUri.getPath();
                if (pagePath != null && pagePath.equals(webPath)) {
                    super.onBackPressed();
                } else {
                    webView.goBack();
                }
            } else {
                webView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    private static String buildEventScript(String function, String parametersData) {
        // parametersData is inserted as a raw JavaScript expression, not quoted, and becomes
        // e.data on a DOM event named by function, dispatched on document.
        return "javascript:{ var e = document.createEvent('Event');e.data=" + parametersData + ";e.initEvent('" + function + "',false,true);document.dispatchEvent(e);}";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Each case checks the permissions again with hasPermissions instead of reading
        // grantResults. A grant resumes the paused action, a denial shows the settings prompt with
        // a matching message, and any other request code shows the save-failed toast.
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (!EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    showSettingStoragePermission(false, this, getResources().getString(R.string.permission_accesscamera_msg));
                }
                break;
            case REQUEST_AUDIO_PERMISSION:
                if (!EasyPermissions.hasPermissions(this, audioPermissions)) {
                    showSettingStoragePermission(false, this, getResources().getString(R.string.permission_accessvoice_msg));
                } else {
                    showAudioRecordDialog();
                }

                break;
            case PhotoPickerHelper.REQUEST_STORAGE_PERMISSION:
                // 读取相册
                if (!EasyPermissions.hasPermissions(this, PhotoPickerHelper.STORAGE_PERMISSIONS)) {
                    showSettingStoragePermission(false, this, getResources().getString(R.string.permission_accessstore_msg));
                } else {
                    // Storage granted after the album option was chosen, so the album opens now.
                    photoHelper.openAlbum();
                }


                break;
            case PhotoPickerHelper.REQUEST_CAMERA_PERMISSION:
                // 拍照
                if (!EasyPermissions.hasPermissions(this, PhotoPickerHelper.CAMERA_PERMISSIONS)) {
                    showSettingStoragePermission(false, this, getResources().getString(R.string.permission_accesstakephone_msg));
                } else {
                    // A new file is created here because the capture result reads cameraImageFile.
                    cameraImageFile = FileUtils.createPhotoFile();
                    photoHelper.capturePhoto(cameraImageFile);
                }
                break;

            case REQUEST_STORAGE_PERMISSION:
                if (!EasyPermissions.hasPermissions(this, storagePermissions)) {
                    showSettingStoragePermission(false, this, getResources().getString(R.string.first_open_storage_permission));
                } else {
                    // Resumes the save with the imageUrl set before the permission request.
                    new Thread(new Runnable() {
                        public void run() {
                            saveImageFromUrl(imageUrl);
                        }
                    }).start();
                }
                break;
            default:
                ToastManager.getInstance().showToastCenter("保存失败！");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses the WebView together with the activity.
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // Resumes the WebView when the activity returns.
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // true also clears disk-cached files, not only the memory cache.
            webView.clearCache(true);
            webView.destroy();
        }
        if (audioRecordDialog != null) {
            // Dismissing fires the dialog's dismiss listener, which stops any running recorder
            // before the dialog is released.
            audioRecordDialog.dismiss();
            audioRecordDialog.release();
        }

        // Cancels any upload still in progress before the activity goes away.
        OssUploader.getInstance().cancelUpload();

        // Pairs with the registration in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (webView != null) {
            // Runs on every start, including the first one after onCreate and each return from
            // another screen, and calls the page's onBackWebView with no argument.
            webView.loadUrl("javascript:onBackWebView()");
            webView.removeJavascriptInterface("onBackWebView");
        }
    }

    /**
     * 使用系统的文件选择器打开
     */
    private void openImageChooser() {
        // Without camera and storage permission, the pending multi-URI callback is answered with
        // null so the WebView can open another chooser later, the single-URI callback is dropped,
        // and the permission request follows.
        if (!EasyPermissions.hasPermissions(this, cameraPermissions)) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (fileUploadCallback != null) {
                fileUploadCallback = null;
            }
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_accesscamera_msg), REQUEST_CAMERA, cameraPermissions);
        } else {
            // Photos go to a "MyApp" folder in the public Pictures directory, named
            // IMG_<milliseconds>.jpg.
            File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
            // Create the storage directory if it does not exist
            if (!imageStorageDir.exists()) {
                imageStorageDir.mkdirs();
            }

            // Create camera captured image file path and name
            File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
            cameraImageUri = Uri.fromFile(file);

            // Camera capture image intent
            List<Intent> cameraIntents = new ArrayList<Intent>();
            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final PackageManager packageManager = getPackageManager();
            final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
            // One explicit intent per installed camera activity, each writing to cameraImageUri.
            for (ResolveInfo res : listCam) {
                final String packageName = res.activityInfo.packageName;
                final Intent i = new Intent(captureIntent);
                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                i.setPackage(packageName);
                i.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, cameraImageUri);
                cameraIntents.add(i);
            }


            // Filesystem.
            final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
            galleryIntent.setType("image/*");


            // Chooser of filesystem options.
            final Intent chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser");

            // Add the camera options.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

            startActivityForResult(chooserIntent, REQUEST_FILE_CHOOSER);
        }

    }


    public void checkAudioPermissionAndRecord() {
        // Granted permissions open the dialog at once; otherwise the REQUEST_AUDIO_PERMISSION
        // result opens it after a grant.
        if (EasyPermissions.hasPermissions(this, audioPermissions)) {
            showAudioRecordDialog();
        } else {
            EasyPermissions.requestPermissions(this, audioPermissionTip, REQUEST_AUDIO_PERMISSION, audioPermissions);
        }

    }

    private void showAudioRecordDialog() {
        // The dialog and its listeners are built once and reused for later recordings.
        if (audioRecordDialog == null) {
            audioRecordDialog = new VoiceRecordDialog(this);
            audioRecordDialog.setRecordListener(new VoiceRecordDialog.RecordListener() {
                @Override
                public void onRecordCancel() {

                    // Cancel drops the recorder references without stopping or deleting the
                    // recording here.
                    if (audioRecordDialog != null) {
                        audioRecordDialog.setRecorder(null);

                        audioRecorder = null;
                    }
                }

                @Override
                public void onRecordStart() {
                    // 开始录音
                    startAudioRecording();
                }

                @Override
                public void onRecordComplete(String path) {
                    // Empty paths are ignored; otherwise the file is uploaded and its URL goes to
                    // the page.
                    if (!TextUtils.isEmpty(path)) {
                        uploadAudioFile(path);
                    }
                }
            });
            audioRecordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the dialog mid-recording stops the recorder, detaches its callback,
                    // stops the timer and drops every reference.
                    if (audioRecorder != null) {
                        // 取消录音
                        audioRecorder.stop();
                        audioRecorder.setCallback(null);
                        audioRecordDialog.stopTimer();

                        audioRecordDialog.setRecorder(null);

                        audioRecorder = null;
                    }
                }
            });
        }


        audioRecordDialog.show();
    }

    private void startAudioRecording() {
        // Runs on the application executor, so a new recording starts off the UI thread; callbacks
        // that touch the dialog post back with runOnUiThread.
        CourserApplication.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // A previous recorder is stopped and its file deleted before the new one replaces
                // it.
                if (audioRecorder != null) {
                    audioRecorder.stop();
                    audioRecorder.deleteRecording();
                    audioRecorder.setCallback(null);

                    audioRecordDialog.setRecorder(null);

                    audioRecorder = null;
                }

                audioRecorder = new AudioRecorder(new DefaultRecordSettings());
                audioRecorder.setCallback(new RecordCallback() {
                    @Override
                    public void onRemainingTime(final long time) {
                        if (audioRecordDialog != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    audioRecordDialog.showTime(time);
                                }
                            });
                        }
                    }

                    @Override
                    public void onStopped() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                audioRecordDialog.releaseRecordPress();
                            }
                        });
                    }

                    @Override
                    public void onLevel(double amplitude) {
                        //do Nothing
                    }
                });

                // Attached to the dialog before start so the dialog can control the recording from
                // its first moment.
                audioRecordDialog.setRecorder(audioRecorder);

                audioRecorder.start();
            }
        });
    }

    private void uploadAudioFile(final String audioPath) {
        // The audio file is uploaded under its own file name.
        showUploadDialog();

        final File audioFile = new File(audioPath);
        OssUploader.getInstance().uploadAudio(audioFile.getName(), audioPath, new OssUploader.UploadListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, final String urlPrefix) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissing here fires the dismiss listener; the block below also deletes
                        // the local file after a successful upload.
                        if (audioRecordDialog != null) {
                            audioRecordDialog.dismiss();
                        }
                        if (audioRecorder != null) {
                            audioRecorder.deleteRecording();
                            audioRecorder.setCallback(null);
                            audioRecordDialog.setRecorder(null);
                            audioRecorder = null;
                        }
                        MyLogger.e(TAG, urlPrefix + audioFile.getName());

                        // The page receives the URL prefix from the uploader joined with the file
                        // name.
                        webView.loadUrl("javascript:getAppaudio('" + urlPrefix + audioFile.getName() + "')");

                        dismissUploadDialog();
                    }
                });
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Audio failures are reported through the same page function as image
                        // errors.
                        sendImageErrorToJs(AppRes.getString(R.string.upload_file_to_oss_error));
                        dismissUploadDialog();
                        ToastManager.getInstance().showToast(CustomWebViewActivity.this.getResources().getString(R.string.upload_file_false_tip));
                    }
                });
            }

            @Override
            public void onError(final ClientException clientException, final ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: client message "timeout" with no service exception gives
                        // "timeout;".
                        StringBuilder errorsSb = new StringBuilder();
                        if (clientException != null) {
                            errorsSb.append(clientException.getMessage());
                            errorsSb.append(";");
                        }
                        if (serviceException != null) {
                            errorsSb.append(serviceException.getMessage());
                        }
                        sendImageErrorToJs(errorsSb.toString());
                        dismissUploadDialog();
                        ToastManager.getInstance().showToast(CustomWebViewActivity.this.getResources().getString(R.string.upload_file_false_tip));
                    }
                });
            }
        });
    }

    private void loadPage() {
        // Without a connection nothing loads; the error view shows the no-network state, and its
        // retry runs this again.
        if (!NetworkUtils.isConnected(this)) {
            // 显示没有网络
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        } else {
            errorView.setVisibility(View.VISIBLE);
            // The error view covers the WebView in its loading state until handlePageProgress
            // hides it. A lexuegaokao URL is routed natively with no WebView load, so nothing here
            // clears that state.
            errorView.setErrorType(BaseErrorView.ErrorState.Loading);

            webView.stopLoading();
            if (pageUrl != null && pageUrl.startsWith("lexuegaokao")){
                EntryItem item = new EntryItem();
                item.setForward(pageUrl);
                SchemeRouter.openEntry(CustomWebViewActivity.this, item);
            } else {
                webView.loadUrl(pageUrl);
            }


        }
    }


    private void showErrorView() {
        // Reached from onReceivedError; the cover stays until a later load clears the error flag
        // and passes the progress check.
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(BaseErrorView.ErrorState.Error);
    }

    private void updateErrorView(WebView view, String url, boolean hasError) {
        // Only ever hides the cover; with an error it leaves the error state showing.
        if (!hasError) {
            errorView.setVisibility(View.GONE);
        }
    }

    private void handlePageProgress(WebView view) {
        // Example: progress 90 with no error hides the cover; 85 or less leaves it as it is.
        if (view.getProgress() > 85) {
            updateErrorView(view, pageUrl, pageErrorOccurred);
        }
    }

    /**
     * 分享完成后返回至H5页面，调用H5方法onBackWebView
     * @param shareEvent
     */
    @Subscribe
    public void onEvent(ShareEvent shareEvent) {
        // No thread mode is set, so this runs on whichever thread posts the event.
        if (shareEvent == null) {
            return;
        }
        if (!TextUtils.isEmpty(shareEvent.result)) {
            if (webView != null) {
                // The share result is passed to the page's onBackWebView as one escaped string
                // literal.
                webView.loadUrl("javascript:onBackWebView('" + escapeJsString(String.valueOf(shareEvent.result)) + "')");
                webView.removeJavascriptInterface("onBackWebView");
            }
        }
    }

    /**
     * 选择结果返回至H5页面，调用H5传入的callback
     * @param schoolListBackEvent
     */
    @Subscribe
    public void onEvent(SchoolListBackEvent schoolListBackEvent) {
        if (schoolListBackEvent == null) {
            return;
        }
        // The callback name must be a plain or dotted JavaScript identifier before it is placed in
        // script: "app.onPick" passes, "alert(1)" does not and is dropped.
        if (!TextUtils.isEmpty(schoolListBackEvent.callback)
                && schoolListBackEvent.callback.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
            if (webView != null) {
                // callbackId and value are escaped and passed as two string arguments.
                webView.loadUrl("javascript:" + schoolListBackEvent.callback + "('"
                        + escapeJsString(String.valueOf(schoolListBackEvent.callbackId)) + "','"
                        + escapeJsString(String.valueOf(schoolListBackEvent.value)) + "')");
                webView.removeJavascriptInterface(schoolListBackEvent.callback);
            }
        }
    }

    private static String escapeJsString(String value) {
        // Backslashes are escaped first so the ones added for quotes are not doubled: a'b\ becomes
        // a\'b\\. Line breaks, including U+2028 and U+2029, are escaped because each would end a
        // JavaScript string literal.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }
}
