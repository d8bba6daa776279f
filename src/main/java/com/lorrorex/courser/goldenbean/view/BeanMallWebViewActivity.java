/*
 * Hosts one web page in a WebView and bridges it to native features. onCreate reads the title and
 * URL from the launching intent and adds version, os and client query parameters unless the URL is
 * a local file or an app-scheme link. It then configures the WebView in initView and loads the
 * page through onRefreshData. The WebViewClient catches custom URL prefixes to parse share data,
 * open share dialogs, hand app data to JavaScript or close the screen. The chrome client handles
 * file picking, location prompts, alerts and fullscreen video. A shared loadError flag, set and
 * cleared by page callbacks, decides when the error view may be hidden.
 */
package com.lorrorex.courser.goldenbean.view;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.scheme.WebUserProfileData;
import com.lorrorex.courser.bean.share.ShareWebBean;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.common.view.web.FullscreenWebChromeClient;
import com.lorrorex.courser.common.view.web.VideoEnabledWebView;
import com.lorrorex.courser.eventbus.share.ShareEvent;
import com.lorrorex.courser.goldenbean.contract.GoldenMallContract;
import com.lorrorex.courser.goldenbean.presenter.GoldenMallPresenterImpl;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.umeng.socialize.media.UMImage;

import image.loader.core.ImageLoader;
import image.loader.core.callback.ImageLoadCallbacks;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用web页面
 */

public class BeanMallWebViewActivity extends BaseActivity implements GoldenMallContract.MallNavigator {

    /**
     * Request code that openImageChooser passes to startActivityForResult; onActivityResult and
     * handleFileChooserResult ignore results carrying any other code.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1;

    @BindView(R.id.custom_webview_headbar)
    HeadBar headBar;
    @BindView(R.id.custom_webview)
    VideoEnabledWebView customWebview;
    /**
     * Container handed to FullscreenWebChromeClient for showing video in fullscreen.
     */
    @BindView(R.id.custom_full_video_view)
    ViewGroup fullVideoView;
    @BindView(R.id.custom_webview_error_view)
    DefaultErrorView errorView;

    private FullscreenWebChromeClient videoChromeClient;
    /**
     * Set by onReceivedError and reset by onPageStarted; while true, hideErrorViewIfLoaded leaves
     * the error view on screen.
     */
    private boolean loadError = false;
    /**
     * Last share payload parsed from a share, showshareview or showimageshareview URL; keeps its
     * previous value when parsing throws, and is read by both share dialogs.
     */
    private ShareWebBean shareData;
    /**
     * Page address from the intent, extended with query parameters in onCreate; onPageFinished
     * compares against it to recognise the starting page.
     */
    private String url;
    /**
     * Pending callback from onShowFileChooser; set to null after it receives a value, so each file
     * request is answered once.
     */
    private ValueCallback<Uri[]> filePathsCallback;
    /**
     * Pending callback from the single-Uri openFileChooser variants, answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * File target for a camera capture, replaced on each openImageChooser call and returned when a
     * successful result carries no data.
     */
    private Uri cameraImageUri;
    public String extraText;
    public String extraText2;
    //主标题 key
    public static final String webkitTitleKey = "BUNDLE_CUSTOM_WEBKIT_TITLE";
    //url地址
    public static final String webkitUrlKey = "BUNDLE_CUSTOM_WEBKIT_URL";
    //是否显示右侧按钮
    public static final String showRightBtnKey = "SHOW_RIGHT_BTN";

    /**
     * Created in onCreate with this activity passed in as the navigator.
     */
    private GoldenMallContract.Refreshable presenter;

    /**
     * Must run after ButterKnife.bind and after url holds its final value, because file access and
     * JavaScript are chosen from the url scheme.
     */
    private void initView() {
        //隐藏右侧按钮
        if (headBar.getRightBtnContainer() != null) {
            headBar.getRightBtnContainer().setVisibility(View.GONE);
        }


        /***************webview初始化开始******************/

        WebSettings settings = customWebview.getSettings();
        //启用或禁用在文档树的DOM存储API
        settings.setDomStorageEnabled(true);
        //是否启用 DB 存储 API（默认false）
        settings.setDatabaseEnabled(true);
        //存储数据库路径(只读)，默认为空
        settings.setDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //设置 Application Caches 缓存目录的最大空间,最大大小为8MB;默认容量是不受限制的。
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        //设置WebView 应用缓存 API 使用的路径。(只读)默认值空。
        //注意：提供的路径必须具有缓存APIs的写权限，否则,无法启用APIs
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());

        // Local file pages get file access but no JavaScript; every other URL, including a null
        // one, gets JavaScript and no file access.
        if (url != null && url.startsWith("file://")) {
            settings.setAllowFileAccess(true);
            settings.setJavaScriptEnabled(false);
        } else {
            settings.setAllowFileAccess(false);
            settings.setJavaScriptEnabled(true);
        }

        // Keeps scripts in file pages from reading other files or other origins, whichever branch
        // above was taken.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // 启用应用缓存，不使用网页缓存
        settings.setAppCacheEnabled(true);
        // Pages are always fetched from the network rather than from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Location requests still pass through the user prompt in
        // onGeolocationPermissionsShowPrompt.
        settings.setGeolocationEnabled(true);

        //支持https与http混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        customWebview.setWebViewClient(new WebViewClient() {

            // Hides the error view unless this load recorded an error, and only for the starting
            // URL calls the page's getShareData function; inner pages with a different URL skip
            // that call.
            @Override
            public void onPageFinished(WebView view, String url) {

                //判断页面的加载状态
                hideErrorViewIfLoaded(view, url, loadError);
                //首页加载完成后获取分享数据
                if (url.equals(BeanMallWebViewActivity.this.url)) {
                    view.loadUrl("javascript:getShareData()");
                }
            }

            //页面开始加载时重置错误状态
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // Clearing the flag here keeps an error from an earlier load from holding the
                // error view up.
                loadError = false;
            }

            /**
             * 加载错误的时候会回调，
             * 显示错误页面
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The flag is set before the view is shown, so later progress and finish callbacks
                // leave the error view visible.
                loadError = true;
                //加载错误页面
                showErrorView();
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error, with no way for the user to
                // continue.
                handler.cancel(); // 证书错误时不继续加载
            }

            /**
             * 拦截页面请求
             * 返回参数：true--不由该webView来处理，false--需要当前webview来加载页面
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拨打电话
                if (url.startsWith("tel:")) {
                    // Phone links open the system dialer through ACTION_VIEW and are not loaded in
                    // the page.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                //html购买
                if (url.startsWith("buy")) {
                    return true;
                }

                //数据分享
                if (url.startsWith("share")) {
                    // getQueryParameter already decodes the value once and URLDecoder decodes it a
                    // second time before Gson parses it; a missing shareData parameter makes
                    // decode throw, which is caught and leaves shareData unchanged.
                    Uri uri = Uri.parse(url);
                    String json = uri.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    try {
                        shareData = gson.fromJson(URLDecoder.decode(json, "utf-8"), ShareWebBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //是否打开网页自定义分享模块
                    if (shareData != null && shareData.isShow) {
                        // The header's right button appears only when the page sets isShow;
                        // tapping it opens showShareDialog through headBarListener.
                        headBar.getRightBtnContainer().setVisibility(View.VISIBLE);
                    } else {
                        headBar.getRightBtnContainer().setVisibility(View.GONE);
                    }
                    return true;
                }

                //分享标识符,通过接口传递数值，来打开分享界面
                if (url.startsWith("showshareview")) {
                    // Parsed the same way as the share prefix, but opens the standard share dialog
                    // at once instead of toggling the header button.
                    Uri uri = Uri.parse(url);
                    String json = uri.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    try {
                        shareData = gson.fromJson(URLDecoder.decode(json, "utf-8"), ShareWebBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //显示分享界面
                    if (shareData != null) {
                        showShareDialog();
                    }
                    return true;
                }

                //分享标识符,通过接口传递数值，来打开分享界面(无默认分享按钮)
                if (url.startsWith("showimageshareview")) {
                    // Parsed the same way and passed to showImageShareDialog, which uses the
                    // forced variant of the share dialog.
                    Uri uri = Uri.parse(url);
                    String json = uri.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    try {
                        shareData = gson.fromJson(URLDecoder.decode(json, "utf-8"), ShareWebBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //显示分享界面
                    if (shareData != null) {
                        showImageShareDialog();
                    }
                    return true;
                }

                //用户数据获取
                if (url.startsWith("data://userprofile")) {
                    return true;
                }
                //app数据传递
                if (url.startsWith("data://appData")) {

                    // Serialises a new WebUserProfileData with Gson and hands it to the page's
                    // getAppData function; JSONObject.quote wraps the JSON as a string literal
                    // with quotes and backslashes escaped, so the page receives a string to parse,
                    // not an object.
                    WebUserProfileData userProfileData = new WebUserProfileData();
                    Gson gson = new Gson();
                    String json = gson.toJson(userProfileData);
                    customWebview.loadUrl("javascript:getAppData(" + JSONObject.quote(json) + ")");
                    return true;
                }

                //app关闭界面
                if (url.startsWith("webaction")) {
                    // Only action=close finishes the activity; any other or missing action is
                    // consumed with no effect.
                    Uri uri = Uri.parse(url);
                    String userAction = uri.getQueryParameter("action");
                    if (!TextUtils.isEmpty(userAction)) {
                        if (userAction.equals("close")) {
                            finish();
                        }
                    }
                    return true;
                }

                //apk下载交给系统处理
                if (url.endsWith(".apk")) {
                    // Links ending in .apk go to the system through ACTION_VIEW instead of loading
                    // in the WebView.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    BeanMallWebViewActivity.this.startActivity(intent);
                    return true;
                }
                // App-scheme links are routed natively through SchemeRouter, and all other URLs
                // are loaded into this WebView by hand; returning true in both cases stops the
                // WebView from loading the URL a second time.
                if (url != null && url.startsWith("lexuegaokao")) {
                    EntryItem entryItem = new EntryItem();
                    entryItem.setForward(url);
                    SchemeRouter.openEntry(BeanMallWebViewActivity.this, entryItem);
                } else {
                    //让webview载入即可
                    view.loadUrl(url);
                }
                return true;
            }
        });


        (videoChromeClient = new FullscreenWebChromeClient(customWebview, fullVideoView, headBar, customWebview) {
            // 旧版WebView文件选择
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                // The three openFileChooser variants serve WebViews that pass a single-Uri
                // callback; each stores it and opens the same picker, ignoring accept type and
                // capture hints.
                filePathCallback = valueCallback;
                openImageChooser();
            }

            // 旧版WebView文件选择（带类型）
            public void openFileChooserWithType(ValueCallback<Uri> valueCallback, String acceptType) {
                filePathCallback = valueCallback;
                openImageChooser();
            }

            // 旧版WebView文件选择（带类型和拍摄参数）
            public void openFileChooserWithTypes(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                filePathCallback = valueCallback;
                openImageChooser();
            }

            //For Android 5.0+
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // The parameter shadows the field, so the activity field is named explicitly;
                // returning true tells WebView the answer will come later from onActivityResult.
                BeanMallWebViewActivity.this.filePathsCallback = filePathCallback;
                openImageChooser();
                return true;
            }

            /**
             * 授权WebView访问定位
             *
             * @param origin   当前访问gps的域名
             * @param callback 授权回调
             */
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {

                // Asks on every request in a dialog that cannot be dismissed without choosing; the
                // answer goes to the callback with retain set to false, so it is not remembered.
                new AlertDialog.Builder(BeanMallWebViewActivity.this)
                        .setMessage("是否允许 " + origin + " 获取您的位置？")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setCancelable(false)
                        .show();

                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // 加载进度超过80时按加载状态隐藏错误视图
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Above 80 percent the error view is hidden unless this load failed, so a working
                // page can clear it before onPageFinished fires.
                if (newProgress > 80) {
                    hideErrorViewIfLoaded(view, url, loadError);
                }
            }

            //获取Web资源标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (headBar != null && !loadError) {
                    TextUtils.isEmpty(title);
                }
            }

            //处理alert弹出框
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Empty messages, or an activity that is finishing, fall back to default handling;
                // otherwise the message goes to the app's own dialog and result.cancel releases
                // the page's script without waiting for the dialog.
                if (TextUtils.isEmpty(message) || isFinishing()) {
                    return super.onJsAlert(view, url, message, result);
                } else {
                    CustomDialogs.showCheckboxDialog(BeanMallWebViewActivity.this, message, "确定", null);
                    result.cancel();
                    return true;
                }
            }

        }).setFullscreenListener(videoFullscreenListener);


        customWebview.setWebChromeClient(videoChromeClient);

        // Back, Share and Right header taps are handled by headBarListener.
        headBar.setOnHeadBarClickListener(headBarListener);

        //隐藏右侧文字按钮
        headBar.getRightTextView().setVisibility(View.GONE);

        /***************webview初始化结束******************/
    }


    private static String buildJsDispatchScript(String command, String argsJson) {
        String format = "javascript:"
                + "{ "
                + "var e = document.createEvent('Event');"
                + "e.data=" + argsJson + ";"
                + "e.initEvent('" + command + "',false,true);"
                + "document.dispatchEvent(e);"
                + "}";
        String result = "向H5传递参数=======" + format;
        return format;
    }

    @Override
    public void openPage(final String url) {
        hideErrorView();
    }

    @Override
    public void openLink(String uri) {
        errorView.setVisibility(View.VISIBLE);
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    //错误视图
    private void showErrorView() {
        // Called from onReceivedError; stays visible until a later load finishes or passes 80
        // percent progress with loadError false.
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(BaseErrorView.ErrorState.Error);
    }

    //错误视图加载成功后隐藏
    private void hideErrorViewIfLoaded(WebView view, String url, boolean loadError) {
        // Only the loadError argument decides here; on failure the view is left as it is, and this
        // method never makes it visible.
        if (!loadError) {
            errorView.setVisibility(View.GONE);
        }
    }


    /**
     * Share and Right both open the standard share dialog, which does nothing while shareData is
     * null.
     */
    private HeadBar.HeadBarClickListener headBarListener = new HeadBar.HeadBarClickListener() {
        @Override
        public void onHeadBarClick(HeadBar.HeadBarButton button) {
            switch (button) {
                case Back:
                    onBackPressed();
                    break;
                case Share:
                    showShareDialog();
                    break;
                case Right:
                    showShareDialog();
                    break;
            }
        }
    };


    /**
     * Entering fullscreen video hides the status bar and header and forces landscape; leaving
     * shows both again and forces portrait.
     */
    private FullscreenWebChromeClient.FullscreenListener videoFullscreenListener = new FullscreenWebChromeClient.FullscreenListener() {
        @Override
        public void onFullscreenChanged(boolean isFullscreen) {
            if (isFullscreen) {
                AppUtils.hideStatusBar(BeanMallWebViewActivity.this);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                headBar.setVisibility(View.GONE);
            } else {
                AppUtils.showStatusBar(BeanMallWebViewActivity.this);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                headBar.setVisibility(View.VISIBLE);
            }
        }
    };

    //处理5.0以上的文件选择结果
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Acts only on the picker's request code and only while a multi-Uri callback is pending.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathsCallback == null)
            return;

        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            // A successful result with no intent is taken as a camera capture written to
            // cameraImageUri.
            if (intent == null) {
                // camera image
                results = new Uri[]{cameraImageUri};
            } else {
                //multiple image selection
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-selection fills one entry per clip item, but a non-null data string then
                // replaces the whole array; for example, two clip items plus a data string yield a
                // single Uri.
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
            filePathsCallback.onReceiveValue(results);
            filePathsCallback = null;
        } else {
            // With RESULT_OK and no Uri found the camera Uri is sent, while a cancelled picker
            // sends null so the page's file input is released either way.
            results = resultCode == RESULT_OK ? new Uri[]{cameraImageUri} : null;
            filePathsCallback.onReceiveValue(results);
            filePathsCallback = null;
        }
    }

    //分享提示框
    private void showShareDialog() {

        // Nothing happens before share data arrives; otherwise the image is loaded first and the
        // dialog appears only once the bitmap is loaded, so a failed image load shows no dialog.
        if (shareData != null) {
            ImageLoader.with(this).load(shareData.imageUrl + "").into(new ImageLoadCallbacks.BitmapLoadListener() {
                @Override
                public void onLoadFailed() {

                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    UMImage image = new UMImage(BeanMallWebViewActivity.this, bitmap);
                    CustomDialogs.showShareDialog(BeanMallWebViewActivity.this, shareData.title + "", shareData.description + "", shareData.shareUrl + "", image, 3, "0", CustomSharedView.ShareType.wap).show();
                    //点击分享
                    try {
                        // A Share event tagged with this page name is logged after the dialog is
                        // shown.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("page_name", "BeanMallWebViewActivity");
                        StatLogger.logJson("Share", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    //打开系统文件
    private void openImageChooser() {
        // The camera file goes in a MyApp folder under the public Pictures directory, named IMG_
        // plus the current time in milliseconds and .jpg.
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES)
                , "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(imageStorageDir + File.separator + "IMG_"
                + String.valueOf(System.currentTimeMillis())
                + ".jpg");

        // This file Uri is passed to every camera intent as EXTRA_OUTPUT and returned to the page
        // when the result has no data.
        cameraImageUri = Uri.fromFile(file); // 保存相机拍照图片的uri
        List<Intent> cameraIntentList = new ArrayList<Intent>();
        // 拍照
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> camList = packageManager.queryIntentActivities(captureIntent, 0);
        // Builds one explicit intent per camera activity found, each aimed at that activity and
        // carrying the output Uri, so each shows as its own chooser entry.
        for (ResolveInfo res : camList) {
            final String packageName = res.activityInfo.packageName;
            Intent cameraIntent = new Intent(captureIntent);
            cameraIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            cameraIntent.setPackage(packageName);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            cameraIntentList.add(cameraIntent);
        }

        // 相册选图
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // 创建选择
        Intent chooserIntent = Intent.createChooser(intent, "Image Chooser");
        // EXTRA_INITIAL_INTENTS adds the camera intents to the chooser alongside the apps that
        // answer the image GET_CONTENT request.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                cameraIntentList.toArray(new Parcelable[]{}));
        // 打开
        startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE);
    }

    //从系统文件回来
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results with another request code, or with no callback pending, are ignored.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE ||
                (filePathCallback == null && filePathsCallback == null)) {
            return;
        }

        Uri result = null;
        if (intent != null && resultCode == RESULT_OK) {
            result = intent.getData();
        }

        // The multi-Uri callback is served first; for a single-Uri callback, a successful result
        // without data is answered with cameraImageUri, and any other result with the returned Uri
        // or null.
        if (filePathsCallback != null) {
            handleFileChooserResult(requestCode, resultCode, intent);
        } else if (filePathCallback != null) {
            String textr = "";
            if (result == null && resultCode == RESULT_OK) {
                textr = textr + cameraImageUri;
                filePathCallback.onReceiveValue(cameraImageUri);
                filePathCallback = null;
                textr = textr + cameraImageUri;
            } else {
                textr = textr + result;
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        }
    }

    /**
     * 支持视频播放，改写物理返回键
     */
    @Override
    public void onBackPressed() {
        // 通知video enabled webview
        if (videoChromeClient != null && videoChromeClient.isVideoFullscreen()) {
            // Back first leaves fullscreen video, then steps back through WebView history, and
            // only when neither applies closes the activity.
            videoChromeClient.onHideCustomView();
        } else if (customWebview != null && customWebview.canGoBack()) {
            customWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same flow as showShareDialog but opens the forced variant of the share dialog; called from
     * the showimageshareview URL.
     */
    public void showImageShareDialog() {

        if (shareData != null) {
            ImageLoader.with(this).load(shareData.imageUrl + "").into(new ImageLoadCallbacks.BitmapLoadListener() {
                @Override
                public void onLoadFailed() {

                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    UMImage image = new UMImage(BeanMallWebViewActivity.this, bitmap);
                    CustomDialogs.showShareDialogForced(BeanMallWebViewActivity.this, shareData.title + "", shareData.description + "", shareData.shareUrl + "", image, 3, "0", CustomSharedView.ShareType.wap).show();
                    //点击分享
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("page_name", "BeanMallWebViewActivity");
                        StatLogger.logJson("Share", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webviewactivity);
        // Views must be bound before anything below, since every later step reads the bound
        // fields.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so ShareEvent posts reach onEvent while
        // the activity exists.
        EventBus.getDefault().register(this);

        setupErrorView(errorView);
        // Starts in the Loading state; it is hidden once progress passes 80 or the page finishes
        // without error.
        setupErrorView(BaseErrorView.ErrorState.Loading);
        // 设置状态栏颜色
        StatusBarUtils.setStatusBarColor(BeanMallWebViewActivity.this, AppRes.getColor(R.color.white), true);


        //打开页面
        String title = getIntent().getStringExtra(webkitTitleKey);
        // Read before initView, which picks file access and JavaScript from this value.
        url = getIntent().getStringExtra(webkitUrlKey);

        String version = null, user = null;
        if (!TextUtils.isEmpty(url)) {
            boolean needEncode = !url.startsWith("file") && !url.startsWith("lexuegaokao://");
            if (needEncode) {
                try {
                    version = URLEncoder.encode(AppUtils.getAppVersionName(this), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                try {
                    user = URLEncoder.encode("gk" + "", "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


                //携带参数
                Uri uri = Uri.parse(url);
                String versionParam = uri.getQueryParameter("version");
                if (TextUtils.isEmpty(versionParam)) {
                    //没有携带参数的情况下才拼接上自己的参数
                    url += url.contains("?") ? "&version=" + version : "?version=" + version;
                }
                String osParam = uri.getQueryParameter("os");
                if (TextUtils.isEmpty(osParam)) {
                    url += url.contains("?") ? "&os=Android" : "?os=Android";
                }
                String clientParam = uri.getQueryParameter("client");
                if (TextUtils.isEmpty(clientParam)) {
                    url += url.contains("?") ? "&client=" + user : "?client=" + user;
                }
            }
        }


        headBar.setTitle(title);
        presenter = new GoldenMallPresenterImpl(this);
        initView();
        // The presenter exists before initView, and onRefreshData then does the first load.
        onRefreshData();
    }

    //onResume生命周期
    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the WebView resume page work with the activity.
        if (customWebview != null) {
            customWebview.onResume();
        }
    }

    //onPause生命周期
    @Override
    protected void onPause() {
        super.onPause();
        if (customWebview != null) {
            // Pausing the WebView with the activity suspends its page work while the screen is
            // hidden.
            customWebview.onPause();
        }
    }


    @Override
    protected void onRefreshData() {
        // Also the reload entry point; an empty url shows the Error state instead of loading.
        if (!TextUtils.isEmpty(url)) {
            customWebview.loadUrl(url);
        } else {
            setupErrorView(BaseErrorView.ErrorState.Error);
        }
    }

    @Override
    protected void onDestroy() {
        if (customWebview != null) {
            // clearCache(true) removes the disk cache as well before the WebView is destroyed.
            customWebview.clearCache(true);
            customWebview.destroy();
        }

        // Unregisters before super.onDestroy, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (customWebview != null) {
            // Each time the activity becomes visible, including the first start, the page's
            // onBackWebView function is called with no argument.
            customWebview.loadUrl("javascript:onBackWebView()");
        }

    }

    /**
     * EventBus delivers this on the posting thread, since no thread mode is given.
     */
    @Subscribe
    public void onEvent(ShareEvent shareEvent) {
        if (shareEvent == null) return;
        // Non-empty share results reach the page's onBackWebView as a quoted JavaScript string;
        // empty results are dropped.
        if (!TextUtils.isEmpty(shareEvent.result)) {
            if (customWebview != null) {
                customWebview.loadUrl("javascript:onBackWebView(" + JSONObject.quote(shareEvent.result) + ")");
            }

        }


    }


}
