/*
 * Hosts a web page in a WebView with no visible title bar, taking its address from the launching
 * intent and appending version, os, client and grade query parameters when they are missing,
 * except for file, lexuegaokao and PDF addresses. The page talks to the app mostly through URL
 * schemes caught in shouldOverrideUrlLoading, covering sharing, PDF viewing, image saving, voice
 * recording, photo picking and closing, and the app answers by loading javascript: URLs that call
 * page functions such as getAppimg, getAppaudio and onBackWebView. Photos from the chooser, camera
 * or album event and voice recordings are uploaded through OssUploader, and the resulting
 * addresses are handed back to the page. pendingImageUrl holds an image address across the storage
 * permission request, and the two file-chooser callback fields hold the page's request until
 * onActivityResult answers it. EventBus is registered in onCreate and unregistered in onDestroy.
 */
package com.lorrorex.courser.common.view.web;

import android.Manifest;
import android.annotation.TargetApi;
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
 * 无标题栏的网页容器页面
 */
@Route(path = "/app/custom_webview_activity")
public class NoHeaderWebViewActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Log tag; shouldOverrideUrlLoading logs every intercepted URL under it at error level.
     */
    private static final String TAG = NoHeaderWebViewActivity.class.getSimpleName();

    /**
     * Intent extra keys: the title goes to the head bar and the URL is the page to load.
     */
    public static final String EXTRA_TITLE = "BUNDLE_CUSTOM_WEBKIT_TITLE";
    public static final String EXTRA_URL = "BUNDLE_CUSTOM_WEBKIT_URL";
    public static final String EXTRA_SHOW_RIGHT_BTN = "SHOW_RIGHT_BTN";

    /**
     * Request code for the chooser started by openImageChooser; onActivityResult uses it to tell
     * the chooser's result apart from PhotoPickerHelper's capture result.
     */
    private final static int REQUEST_CHOOSE_FILE = 0x01;
    /**
     * Permission request codes matched in onRequestPermissionsResult: camera for the image
     * chooser, voice for the recorder, storage for saving an image.
     */
    public final static int PERMISSION_REQUEST_CAMERA = 1000;
    private static final int PERMISSION_REQUEST_VOICE = 2000;
    private static final int PERMISSION_REQUEST_STORAGE = 10000;//保存图片到本地需要的权限

    private HeadBar headBar;
    private VideoEnabledWebView webView;
    private ViewGroup fullVideoContainer;

    /**
     * Kept as a field so onBackPressed can ask whether a full-screen custom view is showing and
     * close that first.
     */
    private FullscreenWebChromeClient chromeClient;

    /**
     * Covers the page both while loading (reloadPage sets the Loading state) and after a failure;
     * onPageLoadProgress hides it once progress passes 85 without a recorded error.
     */
    private DefaultErrorView errorView;
    /**
     * Current page address; onCreate may append query parameters to it, and onNewIntent replaces
     * it.
     */
    private String url;
    private ValueCallback<Uri> filePathCallback; // 旧版本WebView的文件选择回调
    /**
     * Callback from onShowFileChooser; openImageChooser and handleFileChooserResult answer it
     * once, with Uris or null, and then clear it.
     */
    private ValueCallback<Uri[]> filePathCallbackLollipop;
    /**
     * Output target handed to camera apps in the chooser; returned to the page when the chooser
     * comes back OK without data.
     */
    private Uri cameraImageUri;
    /**
     * Photo file for PhotoPickerHelper capture flows; onActivityResult scans it into the media
     * store and uploads it after rotation.
     */
    private File cameraImageFile;

    private PhotoPickerHelper photoHelper;
    /**
     * The active recorder; startAudioRecording and the dialog's dismiss listener both change it
     * while holding the activity's monitor.
     */
    private AudioRecorder uploadTask;
    private VoiceRecordDialog audioRecordDialog;
    /**
     * Upload progress dialog, built on first use and shown again on later uploads.
     */
    private Dialog loadingDialog;
    /**
     * Permissions openImageChooser needs before it shows the camera and gallery chooser.
     */
    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Permissions checked before a page image is written to storage.
     */
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set by onReceivedError and cleared by onPageStarted; while true the error view stays up and
     * page titles are ignored.
     */
    private boolean hasLoadError = false;
    /**
     * Needed before the voice record dialog is shown.
     */
    private final String[] audioPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Rationale text EasyPermissions shows when asking for audioPermissions.
     */
    private final String recordPermissionRationale = "需要录音和SD卡读写权限";

    /**
     * Builds the page in a fixed order: views and error retry first, then the URL with its extra
     * parameters, then WebSettings and the user agent (which reads appVersion set while building
     * the URL), then the clients and listeners, and only then reloadPage, so the first load
     * already runs with every setting and client in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noheader_webviewactivity);
        // Pairs with the unregister in onDestroy; the AlbumPhotoSelectEvent, ShareEvent and
        // SchoolListBackEvent handlers depend on it.
        EventBus.getDefault().register(this);
        // White status bar with dark icons, matching the title-less layout.
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        headBar = (HeadBar) findViewById(R.id.custom_webview_headbar);
        // The head bar stays hidden; later code only sets its title and toggles its right button
        // container.
        headBar.setVisibility(View.GONE);
        WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());
        webView = (VideoEnabledWebView) findViewById(R.id.custom_webview);
        fullVideoContainer = (ViewGroup) findViewById(R.id.custom_full_video_view);
        errorView = (DefaultErrorView) findViewById(R.id.custom_webview_error_view);
        // Retry on the error view runs reloadPage, which checks connectivity again before loading.
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                reloadPage();
            }
        });
        // Extract relevant information from the intent
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        // A missing URL becomes empty so the startsWith and endsWith checks below do not meet
        // null.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // Only other addresses get parameters; for example a URL with no query gains
        // ?version=<appVersion>&os=Android&client=gk&grade=<grade level>, in that order.
        if (url.startsWith("file") || url.startsWith("lexuegaokao") || url.endsWith(".pdf") || url.endsWith(".PDF")) {
            // 本地文件、应用内跳转与PDF地址不追加参数
        } else {
            // appVersion and clientName are set only in this branch; the user agent built below
            // reads them.
            try {
                appVersion = URLEncoder.encode(AppUtils.getAppVersionName(NoHeaderWebViewActivity.this), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                clientName = URLEncoder.encode("gk", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // urlUri is parsed once from the address as given, so each check asks whether the
            // caller already supplied that parameter, while url.contains("?") is tested on the
            // growing string, so only the first appended parameter starts with ? and the rest with
            // &.
            Uri urlUri = Uri.parse(url);
            if (TextUtils.isEmpty(urlUri.getQueryParameter("version"))) {
                //拼接版本号
                url = url + (url.contains("?") ? "&version=" : "?version=") + appVersion;
            }
            if (TextUtils.isEmpty(urlUri.getQueryParameter("os"))) {
                //拼接操作系统类型
                url = url + (url.contains("?") ? "&os=Android" : "?os=Android");
            }
            if (TextUtils.isEmpty(urlUri.getQueryParameter("client"))) {
                //拼接客户端类型
                url = url + (url.contains("?") ? "&client=" : "?client=") + clientName;
            }
            if (TextUtils.isEmpty(urlUri.getQueryParameter("grade"))) {
                //拼接客户端年级
                url = url + (url.contains("?") ? "&grade=" : "?grade=") + AppUtils.getGradeLevel();
            }
        }
        // 隐藏右侧分享按钮
        if (headBar.getRightBtnContainer() != null) {
            headBar.getRightBtnContainer().setVisibility(View.GONE);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        //数据库缓存启动
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //本地缓存启动
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        if (url.startsWith("file://")) {
            // We don't want any Javascript on files from external storage
            webSettings.setAllowFileAccess(true);
            webSettings.setJavaScriptEnabled(false);
        } else {
            webSettings.setAllowFileAccess(false);
            webSettings.setJavaScriptEnabled(true);
        }

        // File URLs may not read other files or other origins, whichever branch above ran.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE sends each load to the network, even though DOM storage, the database and
        // the app cache are enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);


        // The library's base user agent plus an app token carrying the encoded version and client
        // name; devices not reported as tablets also get " Mobile" appended.
        final String userAgentString = AppUtils.getUserAgent() + " lorrorexApp/" + appVersion + " (Android;" + clientName + ")";
        if (ScreenUtils.isTablet(BaseApplication.getContext(), 7.0)) {
            webSettings.setUserAgentString(userAgentString);
        } else {
            webSettings.setUserAgentString(userAgentString + " Mobile");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        headBar.setTitle(title);
        // Both onPageFinished here and onProgressChanged in the chrome client feed
        // onPageLoadProgress, so whichever reports progress past 85 first lifts the cover.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onPageLoadProgress(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared at each new navigation so an earlier failure does not keep the error
                // view up.
                hasLoadError = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The flag is set before the error view shows, so the progress callbacks that
                // follow leave the view visible.
                hasLoadError = true;
                showLoadError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书校验失败时终止加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MyLogger.e(TAG, "OverrideUrlLoading: " + url);
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // scheme.
                try {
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
                // 微信支付页面需要在请求头中带上 Referer
                if (url.contains("https://wx.tenpay.com")) {
                    // Debug and release builds send different Referer values; the page is then
                    // loaded with that header in place of the default navigation.
                    String referer = AppConfig.DEBUG ? "https://files-dev.example" : "https://files.example";
                    Map<String, String> map = new HashMap<>();
                    map.put("Referer", referer);
                    view.loadUrl(url, map);
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("buy")) {
                    return true;
                } else if (url.startsWith("share")) {
                    Uri shareUri = Uri.parse(url);
                    String shareJson = shareUri.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    // decodeUrlParam returns null on failure and Gson returns null for null input,
                    // so shareData can become null here, which hides the button.
                    shareData = gson.fromJson(decodeUrlParam(shareJson), ShareWebBean.class);
                    if (shareData != null && shareData.isShow) {
                        headBar.getRightBtnContainer().setVisibility(View.VISIBLE);
                    } else {
                        headBar.getRightBtnContainer().setVisibility(View.GONE);
                    }
                    return true;
                } else if (url.startsWith("showshareview")) {
                    Uri shareUri = Uri.parse(url);
                    String shareJson = shareUri.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    shareData = gson.fromJson(decodeUrlParam(shareJson), ShareWebBean.class);
                    if (shareData != null) {
                        showShareDialog();
                    }
                    return true;
                } else if (url.startsWith("printpdf")) {
                    Uri scoreUri = Uri.parse(url);
                    String pdfData = scoreUri.getQueryParameter("pdfData");
                    Gson gson = new Gson();
                    PrintPDFBean printPDFBean = null;
                    try {
                        printPDFBean = gson.fromJson(URLDecoder.decode(pdfData, "utf-8"), PrintPDFBean.class);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (printPDFBean != null) {
                        // 跳转到PDF阅读界面
                        ActivityNavigator.openPdfReaderForTestPaper(NoHeaderWebViewActivity.this, printPDFBean.testPaperId, printPDFBean.pdfUrl);
                    }
                    return true;
                } else if (url.startsWith("saveimage")) {
                    Uri saveImageUri = Uri.parse(url);
                    String imageUrl = saveImageUri.getQueryParameter("imageurl");
                    if (!TextUtils.isEmpty(imageUrl)) {
                        try {
                            pendingImageUrl = URLDecoder.decode(imageUrl, "utf-8");
                            if (Build.VERSION.SDK_INT >= 23) {
                                requestStoragePermissionAndSave();
                            } else {
                                // Loading and writing the image happen off the UI thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveNetworkImage(pendingImageUrl);
                                    }
                                }).start();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else if (url.startsWith("showimageshareview")) {
                    Uri shareImageUri = Uri.parse(url);
                    String shareJson = shareImageUri.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    shareData = gson.fromJson(decodeUrlParam(shareJson), ShareWebBean.class);
                    if (shareData != null) {
                        showImageShareDialog();
                    }
                    return true;
                } else if (url.startsWith("data://userprofile")) {
                    return true;
                } else if (url.startsWith("data://appData")) {
                    Gson gson = new Gson();
                    String userData = gson.toJson(new WebUserProfileData());
                    webView.loadUrl("javascript:getAppData(" + JSONObject.quote(userData) + ")");
                    webView.removeJavascriptInterface("getAppData");
                    return true;
                    // 录音
                } else if (url.startsWith("audio://appaudio")) {
                    // The record dialog opens now if permission is held, or later from
                    // onRequestPermissionsResult.
                    requestAudioPermissionAndRecord();
                    return true;
                    // 拍照或图库
                } else if (url.startsWith("img://appimg")) {
                    // cameraImageFile is replaced before each photo request; onActivityResult
                    // reads it back after a capture.
                    cameraImageFile = FileUtils.createImageFile();
                    photoHelper.showPhotoSourceDialog(cameraImageFile);
                    return true;
                } else if (url.startsWith("webaction")) {
                    Uri webActionUri = Uri.parse(url);
                    String action = webActionUri.getQueryParameter("action");
                    if (!TextUtils.isEmpty(action)) {
                        if ("close".equals(action)) {
                            finish();
                        } else if ("clearHistory".equals(action)) {
                            view.clearHistory();
                        }
                    }
                    return true;
                } else if (url.endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                } else if (url.toLowerCase().endsWith(".pdf")) {
                    final String pdfUrl = url.startsWith("http") ? url : url.substring(14);
                    ActivityNavigator.openPdfReader(NoHeaderWebViewActivity.this, pdfUrl);
                    return true;
                } else if (url != null && url.startsWith("lexuegaokao")) {
                    EntryItem item = new EntryItem();
                    item.setForward(url);
                    SchemeRouter.openEntry(NoHeaderWebViewActivity.this, item);
                } else {
                    // Any other URL is loaded in place, so navigation stays inside this WebView.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // Extends the full-screen video client with file choosing, geolocation prompts, alerts,
        // progress and title handling.
        chromeClient = new FullscreenWebChromeClient(webView, fullVideoContainer, headBar, webView) {
            //下面三个openFileChooser 老版本的相册选择
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                filePathCallback = uploadMsg;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                filePathCallback = uploadMsg;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                filePathCallback = uploadMsg;
                openImageChooser();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                CustomDialogs.showSimpleDialog(NoHeaderWebViewActivity.this, "是否允许网页获取您的位置信息？",
                        "允许", "拒绝", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                callback.invoke(origin, dialogButton == CustomDialog.DialogButton.LEFT, false);
                            }
                        });
                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }

            @Override
            public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
                if (!TextUtils.isEmpty(message)) {
                    if (NoHeaderWebViewActivity.this.isFinishing()) {
                        return super.onJsAlert(view, url, message, result);
                    }
                    CustomDialogs.showCheckboxDialog(
                            NoHeaderWebViewActivity.this,
                            message,
                            "确定",
                            null);
                    result.cancel();
                    return true;
                } else {
                    return super.onJsAlert(view, url, message, result);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                MyLogger.d(TAG, "onProgressChanged() called with: newProgress = [" + progress + "] , url = [" + view.getUrl() + "]");
                onPageLoadProgress(view);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (headBar == null) {
                    return;
                }
                if (!hasLoadError && !TextUtils.isEmpty(title)) {
                    headBar.setTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                filePathCallbackLollipop = filePathCallback;
                openImageChooser();
                return true;
            }
        };
        // Full-screen changes switch orientation and the status bar through fullscreenListener.
        chromeClient.setFullscreenListener(fullscreenListener);
        webView.setWebChromeClient(chromeClient);
        // Long-pressing an image offers to save it; for IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE hits,
        // getExtra holds the image address. Returning true consumes every long press, image or
        // not.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = webView.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    final String picUrl = result.getExtra();
                    // Stored before the dialog so the storage permission result can save the same
                    // address later.
                    pendingImageUrl = picUrl;
                    CustomDialogs.showSimpleDialog(NoHeaderWebViewActivity.this, "保存图片",
                            "保存", "取消", new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                    if (dialogButton == CustomDialog.DialogButton.LEFT) {
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            requestStoragePermissionAndSave();
                                        } else {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    saveNetworkImage(pendingImageUrl);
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
        // The first load starts only after all clients and listeners are installed.
        reloadPage();
        headBar.getRightTextView().setVisibility(View.GONE);

        // Created after the first load starts; shouldOverrideUrlLoading and the permission results
        // use it.
        if (photoHelper == null) {
            photoHelper = new PhotoPickerHelper(this);
        }
    }

    /**
     * Lifts the error cover once progress exceeds 85: a progress of 86 or 100 hides it, 85 keeps
     * it, and a recorded load error keeps it at any progress.
     */
    private void onPageLoadProgress(WebView view) {
        if (view.getProgress() > 85) {
            hideErrorViewIfLoaded(view, url, hasLoadError);
        }
    }

    /**
     * Switches the cover to its error state; its retry button calls reloadPage.
     */
    private void showLoadError() {
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(BaseErrorView.ErrorState.Error);
    }

    /**
     * Hides the cover unless a load error was recorded.
     */
    private void hideErrorViewIfLoaded(WebView webView, String url, boolean hasLoadError) {
        if (!hasLoadError) {
            errorView.setVisibility(View.GONE);
        }
    }

    //region 图片上传处理
    private class MultiImageUploadListener implements OssUploader.UploadListener {

        /**
         * One listener per photo in a batch, all sharing counter and uploadedUrls. Each callback
         * counts one finished upload, and only the callback that brings counter to photos.size()
         * reports the batch result to the page on the UI thread.
         */
        private final String suffix;
        /**
         * A one-element array so every listener in the batch increments the same count.
         */
        private final int[] counter;
        /**
         * Collects each uploaded address; the same list is passed to notifyImagesUploaded when the
         * batch succeeds.
         */
        private final List<String> uploadedUrls;
        private final List<String> photos;

        public MultiImageUploadListener(String suffix, int[] counter, List<String> uploadedUrls, List<String> photos) {
            this.suffix = suffix;
            this.counter = counter;
            this.uploadedUrls = uploadedUrls;
            this.photos = photos;
        }

        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result, final String path) {
            // Worked case with three photos: the first fails (onError, counter 1), the second
            // succeeds (counter 2, one URL), the third succeeds (counter 3, two URLs); the last
            // success sees fewer URLs than photos and reports the batch as an error.
            counter[0]++;
            MyLogger.e("OssService", "上传成功 path == " + path + suffix);
            // The stored address is the returned path with the timestamped .jpg name appended.
            uploadedUrls.add(path + suffix);

            if (counter[0] == photos.size() && uploadedUrls.size() < photos.size()) {
                // An earlier photo failed: the batch ends as a failure (onFailure counts this one again).
                counter[0]--;
                onFailure();
            } else if (counter[0] == photos.size()) {
                // Upload callbacks may arrive off the UI thread, so dialog and WebView work is
                // posted with runOnUiThread.
                NoHeaderWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        notifyImagesUploaded(uploadedUrls);
                    }
                });
            }
        }

        @Override
        public void onProgress(long currentSize, long totalSize) {
        }

        @Override
        public void onError(final ClientException clientException, final ServiceException serviceException) {
            // An error reports only when it is the last callback of the batch; an earlier error
            // shows up later only as a missing URL.
            counter[0]++;
            if (counter[0] == photos.size()) {
                NoHeaderWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder sb = new StringBuilder();
                        if (null != clientException) {
                            sb.append(clientException.getMessage());
                            sb.append(";");
                        }
                        if (null != serviceException) {
                            sb.append(serviceException.getMessage());
                        }
                        notifyUploadError(sb.toString());
                        dismissLoadingDialog();
                        ToastManager.getInstance().showToast(getResources().getString(R.string.upload_file_false_tip));
                    }
                });
            }
        }

        @Override
        public void onFailure() {
            // Also reached from onSuccess after it undoes its own count, so the increment here
            // counts that photo once.
            counter[0]++;
            if (counter[0] == photos.size()) {
                NoHeaderWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyUploadError(AppRes.getString(R.string.upload_file_to_oss_error));
                        dismissLoadingDialog();
                        ToastManager.getInstance().showToast(getResources().getString(R.string.upload_file_false_tip));
                    }
                });
            }
        }
    }

    /**
     * Calls the page's getAppimgError with the message; audio uploads use it too. An empty message
     * is dropped, so an onError with neither exception present sends nothing to the page.
     */
    final void notifyUploadError(String err) {
        if (!TextUtils.isEmpty(err) && webView != null) {
            // 错误信息转成合法的JS字符串字面量
            webView.loadUrl("javascript:getAppimgError(" + JSONObject.quote(err) + ")");
        }
    }

    /**
     * Joins non-null paths with commas and passes them to getAppimg in single quotes; for [a,
     * null, b] it builds ",a,b" and passes a,b. With no non-null path, nothing is sent.
     */
    final void notifyImagesUploaded(List<String> uploaded) {
        StringBuilder sb = new StringBuilder();
        for (String path : uploaded) {
            if (path != null) {
                sb.append(",");
                sb.append(path);
            }
        }

        if (sb.length() > 1) {
            String jsString = String.format("javascript:getAppimg('%s')", sb.substring(1));
            webView.loadUrl(jsString);
        }
    }

    //endregion

    private void uploadImages(List<String> photos) {
        // Each photo is decoded downsampled, written to the cache and uploaded under its own
        // timestamped .jpg name; uploads are started one after another without waiting, and the
        // shared counter finds the last result. A photo that cannot be cached stops the loop and
        // shows a failure toast.
        showLoadingDialog();
        final int[] counter = {0};
        final ArrayList<String> uploadedUrls = new ArrayList<>();
        for (final String photo : photos) {
            final File targetFile = FileUtils.saveBitmapToCache(ImageUtils.decodeSampledBitmap(photo));
            if (targetFile != null) {
                String suffix = System.currentTimeMillis() + ".jpg";
                OssUploader.getInstance().uploadAudio(suffix, targetFile.getAbsolutePath(), new MultiImageUploadListener(
                        suffix, counter, uploadedUrls, photos
                ));
            } else {
                dismissLoadingDialog();
                ToastManager.getInstance().showToast(getResources().getString(R.string.upload_file_false_tip));
                break;
            }
        }
    }

    private void showLoadingDialog() {
        // Built through CustomDialogBuilder on first use; later calls reuse and show the same
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = CustomDialogBuilder.with(this).showLoadingDialog(true, "上传中...");
        } else {
            loadingDialog.show();
        }
    }

    final void dismissLoadingDialog() {
        // Does nothing when no dialog was ever built.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //region 打开相册
    // 打开拍照或相册选择器，供网页选择图片
    private void openImageChooser() {
        // Without camera and storage permission, a waiting Lollipop callback is answered with null
        // and both callbacks are dropped, closing the page's pending request; the
        // PERMISSION_REQUEST_CAMERA result does not reopen the chooser, so the page has to ask for
        // a file again.
        if (!EasyPermissions.hasPermissions(this, cameraPermissions)) {
            if (filePathCallbackLollipop != null) {
                filePathCallbackLollipop.onReceiveValue(null);
                filePathCallbackLollipop = null;
            }
            filePathCallback = null;
            EasyPermissions.requestPermissions(NoHeaderWebViewActivity.this, getResources().getString(R.string.permission_accesscamera_msg), PERMISSION_REQUEST_CAMERA, cameraPermissions);
            return;
        }
        // Camera shots go to a MyApp folder under the public Pictures directory with an
        // IMG_<millis>.jpg name; cameraImageUri remembers it for onActivityResult.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        cameraImageUri = Uri.fromFile(new File(file + File.separator + fileName));
        List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        // One explicit capture intent per installed camera activity, each writing to
        // cameraImageUri, is offered beside the gallery picker in a single chooser.
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            cameraIntents.add(intent);
        }
        // The base intent picks any openable image.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooserIntent = Intent.createChooser(intent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, REQUEST_CHOOSE_FILE);
    }

    //endregion

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each case checks the permission set again with hasPermissions rather than reading
        // grantResults; on denial it shows the settings prompt with a message for that feature,
        // otherwise it resumes the work that asked.
        switch (requestCode) {
            // Camera permission for PhotoPickerHelper: on grant a new capture file is made and the
            // camera starts.
            case PhotoPickerHelper.REQUEST_CAMERA_PERMISSION:
                if (!EasyPermissions.hasPermissions(this, PhotoPickerHelper.CAMERA_PERMISSIONS)) {
                    showSettingStoragePermission(false, NoHeaderWebViewActivity.this, getResources().getString(R.string.permission_accesstakephone_msg));
                } else {
                    cameraImageFile = FileUtils.createImageFile();
                    photoHelper.capturePhoto(cameraImageFile);
                }
                break;
            case PhotoPickerHelper.REQUEST_STORAGE_PERMISSION:
                if (!EasyPermissions.hasPermissions(this, PhotoPickerHelper.STORAGE_PERMISSIONS)) {
                    showSettingStoragePermission(false, NoHeaderWebViewActivity.this, getResources().getString(R.string.permission_accessstore_msg));
                } else {
                    photoHelper.openAlbum();
                }
                break;
            case PERMISSION_REQUEST_CAMERA:
                if (!EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    showSettingStoragePermission(false, NoHeaderWebViewActivity.this, getResources().getString(R.string.permission_accesscamera_msg));
                }
                break;
            case PERMISSION_REQUEST_VOICE:
                if (!EasyPermissions.hasPermissions(this, audioPermissions)) {
                    showSettingStoragePermission(false, NoHeaderWebViewActivity.this, getResources().getString(R.string.permission_accessvoice_msg));
                } else {
                    showAudioRecordDialog();
                }
                break;
            //保存到本地图片权限
            case PERMISSION_REQUEST_STORAGE:
                if (!EasyPermissions.hasPermissions(this, storagePermissions)) {
                    showSettingStoragePermission(false, NoHeaderWebViewActivity.this, getResources().getString(R.string.first_open_storage_permission));
                } else {
                    // pendingImageUrl, set before the request, is saved on a new thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveNetworkImage(pendingImageUrl);
                        }
                    }).start();
                }
                break;
            case REQUEST_CHOOSE_FILE:
            default:
                ToastManager.getInstance().showToastCenter("保存失败！");
        }
    }

    // 处理文件选择与拍照预览的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two flows arrive here: PhotoPickerHelper captures (REQUEST_CAPTURE), which are scanned
        // into the media store and uploaded, and the page's file chooser (REQUEST_CHOOSE_FILE),
        // whose result goes back through whichever callback is waiting.
        if (requestCode != REQUEST_CHOOSE_FILE) {
            if (requestCode == PhotoPickerHelper.REQUEST_CAPTURE) {
                if (cameraImageFile != null) {
                    // The capture file is scanned even when the result is not OK.
                    MediaScannerConnection.scanFile(BaseApplication.getContext(), new String[]{cameraImageFile.getAbsolutePath()},
                            null, null);
                    if (resultCode == RESULT_OK) {
                        // The image is rotated in place, and the upload starts from the rotation
                        // callback.
                        ImageUtils.rotateImageAsync(this, cameraImageFile, cameraImageFile, new ImageUtils.RotateCallback() {
                            @Override
                            public void finishRotate(File file) {
                                List<String> photos = new ArrayList<>();
                                photos.add(cameraImageFile.getAbsolutePath());
                                uploadImages(photos);
                            }
                        });
                    }
                }
            }
        } else if (filePathCallback != null || filePathCallbackLollipop != null) {
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The Lollipop callback is used when both are set.
            if (filePathCallbackLollipop != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (filePathCallback != null) {
                // For the legacy callback, an OK result without data means the camera was used, so
                // cameraImageUri is returned; a cancelled chooser returns null.
                if (result == null) {
                    filePathCallback.onReceiveValue(resultCode == RESULT_OK ? cameraImageUri : null);
                    filePathCallback = null;
                } else {
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }
            }
        }
    }

    //Android 5.0 API  + 文件选择回调
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Builds the Uri array for filePathCallbackLollipop and clears it after one answer. OK
        // with no data gives cameraImageUri; a single data string overrides any ClipData list; an
        // OK result that yields nothing also falls back to cameraImageUri; a cancelled chooser
        // sends null.
        if (requestCode != REQUEST_CHOOSE_FILE || filePathCallbackLollipop == null) {
            return;
        }
        Uri[] results = null;
        // Check that the response is a good one
        if (resultCode == RESULT_OK) {
            if (data == null) {
                // If there is not data, then we may have taken a photo
                results = new Uri[]{cameraImageUri};
            } else {
                String dataString = data.getDataString(); //读取图片路径
                ClipData clipData = data.getClipData(); //多张图片
                if (clipData != null) {  //判断是否为空
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();//获取图片Url  返回多张图片
                    }
                }
                // When both are present the single data string replaces the ClipData array, so the
                // page receives one Uri.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};//单张返回图片
                }
            }
        }
        if (results != null) {
            filePathCallbackLollipop.onReceiveValue(results);
            filePathCallbackLollipop = null;
        } else {
            results = resultCode == RESULT_OK ? new Uri[]{cameraImageUri} : null;
            filePathCallbackLollipop.onReceiveValue(results);
            filePathCallbackLollipop = null;
        }
        return;
    }

    /*
     * 将图片文件写入系统相册并通知媒体扫描
     */

    private void saveImageToGallery(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Registers the file path in MediaStore as a JPEG and broadcasts a scan so
                // galleries list it; the body runs on the UI thread, so callers on worker threads
                // can use it.
                String saveDir = file.getAbsolutePath();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, saveDir);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastManager.getInstance().showLongToast("保存成功");
            }
        });
    }

    /*
     * Function--保存bitmap图片到本地文件，默认保存在courser文件夹下
     * @param bitmap 需要保存到本地的图片bitmap
     * @param fileName 图片路径，取最后一段作为文件名称
     */
    private void saveBitmapToFile(Bitmap bitmap, String fileName) {
        //保存的文件夹
        File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "courser");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // Only the last path segment becomes the file name; for example "x/y/pic.jpg" is saved as
        // pic.jpg in the courser folder, replacing any file of that name.
        String[] ss = fileName.split("/");
        String saveFileName = ss[ss.length - 1];

        File saveFile = new File(dirFile, saveFileName);
        try {
            FileOutputStream outputStream = new FileOutputStream(saveFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }
            // JPEG at quality 100; the stream is closed before the gallery insert so the file is
            // complete when scanned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            saveImageToGallery(saveFile);
        } catch (final IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastManager.getInstance().showLongToast("保存失败" + e.toString());
                }
            });
            e.printStackTrace();
        }

    }

    /**
     * Shared by the saveimage scheme, the image long-press and the storage permission result; each
     * save reads it when its worker thread runs, so a newer request made before then replaces the
     * address.
     */
    String pendingImageUrl;//等待保存的图片

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestStoragePermissionAndSave() {
        // With permission already held, the save starts at once on a new thread; otherwise
        // onRequestPermissionsResult starts it after a grant.
        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    saveNetworkImage(pendingImageUrl);
                }
            }).start();

        } else {
            EasyPermissions.requestPermissions(this, "请开启存储权限，否则将不能保存图片", PERMISSION_REQUEST_STORAGE, storagePermissions);
        }
    }

    //region 音频录制
    private void showAudioRecordDialog() {
        // The dialog and its listeners are built once and reused for each recording.
        if (audioRecordDialog == null) {
            audioRecordDialog = new VoiceRecordDialog(this);
            // Start launches recording on the executor, a non-empty path from complete is
            // uploaded, and cancel detaches the recorder from the dialog.
            audioRecordDialog.setRecordListener(new VoiceRecordDialog.RecordListener() {
                @Override
                public void onRecordCancel() {
                    if (audioRecordDialog != null) {
                        audioRecordDialog.setRecorder(null);
                        uploadTask = null;
                    }
                }

                @Override
                public void onRecordStart() {
                    startAudioRecording();
                }

                @Override
                public void onRecordComplete(String path) {
                    if (!TextUtils.isEmpty(path)) {
                        uploadAudioFile(path);
                    }
                }
            });
            // Dismissing stops any running recorder while holding the same lock
            // startAudioRecording uses to set one up, so a recorder created just before dismissal
            // is still stopped.
            audioRecordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    synchronized (NoHeaderWebViewActivity.this) {
                        if (uploadTask != null) {
                            uploadTask.stop();
                            uploadTask.setCallback(null);
                            audioRecordDialog.stopTimer();
                            audioRecordDialog.setRecorder(null);
                            uploadTask = null;
                        }
                    }
                }
            });
        }
        audioRecordDialog.show();
    }

    /**
     * With no network the error view shows the network state and nothing loads. Otherwise the view
     * shows Loading, any current load stops, and the URL goes to SchemeRouter for lexuegaokao
     * addresses or to the WebView; onPageLoadProgress lifts the cover later.
     */
    private void reloadPage() {
        if (!NetworkUtils.isConnected(this)) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        } else {
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(BaseErrorView.ErrorState.Loading);
            webView.stopLoading();
            if (url != null && url.startsWith("lexuegaokao")) {
                EntryItem item = new EntryItem();
                item.setForward(url);
                SchemeRouter.openEntry(NoHeaderWebViewActivity.this, item);
            } else {
                webView.loadUrl(url);
            }
        }
    }


    /**
     * 开始录制音频
     */
    private void startAudioRecording() {
        // Executed on the application's executor, off the UI thread.
        CourserApplication.getExecutor().execute((new Runnable() {
            @Override
            public void run() {
                // Only the set-up is locked: start() records on this thread until stop(), so
                // holding the lock through it would block the dialog's dismiss listener.
                final AudioRecorder task;
                synchronized (NoHeaderWebViewActivity.this) {
                    // Returns when the dialog was dismissed before this task ran, so no recorder
                    // is created for a closed dialog.
                    if (audioRecordDialog == null || !audioRecordDialog.isShowing()) {
                        return;
                    }
                    // A recorder left from an earlier attempt is stopped, its file deleted and
                    // detached before a new one is made.
                    if (uploadTask != null) {
                        uploadTask.stop();
                        uploadTask.deleteRecording();
                        uploadTask.setCallback(null);
                        audioRecordDialog.setRecorder(null);
                        uploadTask = null;
                    }
                    uploadTask = new AudioRecorder(new DefaultRecordSettings());
                    uploadTask.setCallback(new RecordCallback() {
                        @Override
                        public void onRemainingTime(long timeInMills) {
                            // Remaining time is pushed to the dialog on the UI thread.
                            final long remainingTime = timeInMills;
                            if (audioRecordDialog != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        audioRecordDialog.showTime(remainingTime);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onLevel(double amplitude) {
                        }

                        @Override
                        public void onStopped() {
                            // When recording stops, the dialog's press state is released on the UI
                            // thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    audioRecordDialog.releaseRecordPress();
                                }
                            });
                        }
                    });
                    audioRecordDialog.setRecorder(uploadTask);
                    // The local reference lets start() run outside the lock even if the field is
                    // cleared meanwhile.
                    task = uploadTask;
                }
                task.start();
            }
        }));
    }


    /**
     * 上传语音文件
     *
     * @param audioPath 录音文件路径
     */
    private void uploadAudioFile(String audioPath) {
        // Uploads the recording under its own file name. On success the dialog closes, the local
        // recording is deleted and the page's getAppaudio receives the returned path joined with
        // the file name; errors go to getAppimgError, the same page function image uploads use.
        showLoadingDialog();
        final File audioFile = new File(audioPath);
        OssUploader.getInstance().uploadAudio(audioFile.getName(), audioPath, new OssUploader.UploadListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, final String path) {
                // All result handling is posted to the UI thread, where the dialog and WebView are
                // touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (audioRecordDialog != null) {
                            audioRecordDialog.dismiss();
                        }
                        if (uploadTask != null) {
                            uploadTask.deleteRecording();
                            uploadTask.setCallback(null);
                            audioRecordDialog.setRecorder(null);
                            uploadTask = null;
                        }
                        MyLogger.e(TAG, path + audioFile.getName());
                        // Path and file name are joined with no separator and passed in single
                        // quotes.
                        String jsString = String.format("javascript:getAppaudio('%s')", path + audioFile.getName());
                        webView.loadUrl(jsString);
                        dismissLoadingDialog();
                    }
                });
            }

            @Override
            public void onProgress(long uploadedSize, long totalSize) {
            }

            @Override
            public void onError(final ClientException clientException, final ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder sb = new StringBuilder();
                        if (null != clientException) {
                            sb.append(clientException.getMessage());
                            sb.append(";");
                        }
                        if (null != serviceException) {
                            sb.append(serviceException.getMessage());
                        }
                        notifyUploadError(sb.toString());
                        dismissLoadingDialog();
                        ToastManager.getInstance().showToast(getResources().getString(R.string.upload_file_false_tip));
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyUploadError(AppRes.getString(R.string.upload_file_to_oss_error));
                        dismissLoadingDialog();
                        ToastManager.getInstance().showToast(getResources().getString(R.string.upload_file_false_tip));
                    }
                });
            }
        });
    }
//endregion

    public void requestAudioPermissionAndRecord() {
        // Shows the dialog at once when permissions are held; otherwise the
        // PERMISSION_REQUEST_VOICE result opens it after a grant.
        if (EasyPermissions.hasPermissions(this, audioPermissions)) {
            showAudioRecordDialog();
        } else {
            EasyPermissions.requestPermissions(this, recordPermissionRationale, PERMISSION_REQUEST_VOICE, audioPermissions);
        }
    }

    /**
     * Last share payload parsed from a share, showshareview or showimageshareview URL; the head
     * bar's Right and Share buttons reuse it.
     */
    ShareWebBean shareData;

    /**
     * A % not followed by two hex digits becomes %25 and each + becomes %2B, so both survive
     * URLDecoder literally: "50%+off" becomes "50%25%2Boff" and decodes back to "50%+off". A null
     * input or any other failure returns null.
     */
    public static String decodeUrlParam(String src) {
        try {
            // 先转义不合法的%和+，再按UTF-8解码
            src = src.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            src = src.replaceAll("\\+", "%2B");
            return URLDecoder.decode(src, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nothing appears until the share image has loaded: the dialog opens from the bitmap callback
     * and a share statistic is logged with this page's name. A failed image load shows nothing.
     */
    private void showShareDialog() {
        if (shareData != null) {
            ImageLoader.with(this).load(shareData.imageUrl + "")
                    .loadBitmap(new ImageLoadCallbacks.BitmapLoadListener() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            UMImage umImage = new UMImage(NoHeaderWebViewActivity.this, bitmap);
                            CustomDialogs.showShareDialog(NoHeaderWebViewActivity.this,
                                    shareData.title + "", shareData.description + "",
                                    shareData.shareUrl + "", umImage, 3, "0", CustomSharedView.ShareType.wap).show();
                            try {
                                JSONObject obj = new JSONObject();
                                obj.put("page_name", "CustomWebViewActivity");
                                StatLogger.logJson("Share", obj);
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
     * Loads the address as a bitmap and writes it through ImageUtils.saveImageToGallery; a null
     * bitmap, a failed load or an IOException ends with no message to the user.
     */
    public void saveNetworkImage(final String url) {
        ImageLoader.with(this).load(url).loadBitmap(new ImageLoadCallbacks.BitmapLoadListener() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap) {
                if (bitmap != null) {
                    try {
                        ImageUtils.saveImageToGallery(NoHeaderWebViewActivity.this, bitmap);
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
     * Same flow as showShareDialog, opening the image-share dialog instead.
     */
    public void showImageShareDialog() {
        if (shareData != null) {
            ImageLoader.with(this).load(shareData.imageUrl + "").loadBitmap(new ImageLoadCallbacks.BitmapLoadListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    UMImage umImage = new UMImage(NoHeaderWebViewActivity.this, bitmap);
                    CustomDialogs.showImageShareDialog(NoHeaderWebViewActivity.this, shareData.title + "", shareData.description + "",
                            shareData.shareUrl + "", umImage, 3, "0", CustomSharedView.ShareType.wap).show();
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("page_name", "CustomWebViewActivity");
                        StatLogger.logJson("Share", obj);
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

    @Override
    protected void onDestroy() {
        // Tears down in this order: the WebView's cache and instance, the record dialog and its
        // resources, pending OssUploader uploads, then the EventBus registration made in onCreate.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
        }
        if (audioRecordDialog != null) {
            audioRecordDialog.dismiss();
            audioRecordDialog.release();
        }
        OssUploader.getInstance().cancelUpload();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video. If the page is showing, it asks whether the page
        // defines a global onBackPressed; evaluateJavascript reports the typeof test as the string
        // true or false. true hands back handling to the page, otherwise WebView history is walked
        // and finally the activity closes. With the error view visible, back closes the activity
        // directly.
        if (chromeClient.isCustomViewShowing()) {
            chromeClient.onHideCustomView();
        } else if (webView != null && errorView.getVisibility() != View.VISIBLE) {
            webView.evaluateJavascript("typeof onBackPressed === 'function'", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if ("true".equals(value)) {
                        webView.loadUrl("javascript:onBackPressed()");
                        webView.removeJavascriptInterface("onBackPressed");
                    } else if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        NoHeaderWebViewActivity.super.onBackPressed();
                    }
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused and resumed along with the activity.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the activity becomes visible, including after another screen returns, the
        // page's onBackWebView is called with no argument.
        if (webView != null) {
            webView.loadUrl("javascript:onBackWebView()");
            webView.removeJavascriptInterface("onBackWebView");
        }
    }

    /**
     * 全屏
     */
    private FullscreenWebChromeClient.FullscreenListener fullscreenListener = new FullscreenWebChromeClient.FullscreenListener() {
        @Override
        public void onFullscreenChanged(boolean isFullscreen) {

            // Entering full screen hides the status bar and locks landscape; leaving restores the
            // status bar and locks portrait. The head bar stays hidden in both cases.
            if (isFullscreen) {
                AppUtils.hideStatusBar(NoHeaderWebViewActivity.this);
                NoHeaderWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                headBar.setVisibility(View.GONE);
            } else {
                AppUtils.showStatusBar(NoHeaderWebViewActivity.this);
                NoHeaderWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                headBar.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 点击回调
     */
    private HeadBar.HeadBarClickListener headBarListener = new HeadBar.HeadBarClickListener() {
        @Override
        public void onHeadBarClick(HeadBar.HeadBarButton buttonType) {
            // Back follows the same path as the system back key; Right and Share open the share
            // dialog from the last shareData.
            switch (buttonType) {
                case Back:
                    NoHeaderWebViewActivity.this.onBackPressed();
                    break;
                case Right:
                case Share:
                    showShareDialog();
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {
        // Runs on the main thread; only events whose key equals this class name are taken, so
        // album selections for other screens are ignored, and an empty selection uploads nothing.
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(NoHeaderWebViewActivity.class.getName())) {
            if (event.photos != null && event.photos.size() > 0) {
                uploadImages(event.photos);
            }
        }
    }

    /**
     * Both are set only in onCreate when query parameters are appended; the user agent reads them.
     */
    String appVersion = null;
    String clientName = null;

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses this instance for a new address: the URL from the new intent is loaded as given,
        // without the version, os, client and grade parameters onCreate adds and without
        // reloadPage's connectivity check and loading cover.
        setIntent(intent);
        url = intent.getStringExtra(EXTRA_URL);
        webView.stopLoading();
        if (url != null && url.startsWith("lexuegaokao")) {
            EntryItem item = new EntryItem();
            item.setForward(url);
            SchemeRouter.openEntry(NoHeaderWebViewActivity.this, item);
        } else {
            webView.loadUrl(url);
        }
        headBar.getRightTextView().setVisibility(View.GONE);
        super.onNewIntent(intent);
    }

    // 将回传结果交给网页
    @Subscribe
    public void onEvent(ShareEvent event) {
        // No threadMode is given, so EventBus delivers on the posting thread. A non-empty result
        // is placed between single quotes and passed to the page's onBackWebView.
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.result)) {
            if (webView != null) {
                webView.loadUrl("javascript:onBackWebView('" + event.result + "')");
                webView.removeJavascriptInterface("onBackWebView");
            }
        }
    }

    @Subscribe
    public void onEvent(SchoolListBackEvent event) {
        if (event == null) {
            return;
        }
        // Calls the page function named by event.callback with callbackId and value as two
        // single-quoted string arguments; for callback cb, id 7 and value x the URL is
        // javascript:cb('7','x').
        if (!TextUtils.isEmpty(event.callback)) {
            if (webView != null) {
                webView.loadUrl("javascript:" + event.callback + "('" + event.callbackId + "','" + event.value + "')");
                webView.removeJavascriptInterface(event.callback);
            }
        }
    }
}
