package com.lorrorex.courser.experience.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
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
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.scheme.WebUserProfileData;
import com.lorrorex.courser.bean.share.ShareWebBean;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.common.view.web.FullscreenWebChromeClient;
import com.lorrorex.courser.common.view.web.VideoEnabledWebView;
import com.lorrorex.courser.eventbus.share.ShareEvent;
import com.lorrorex.courser.eventbus.studycenter.SchoolListBackEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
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

public class CampusWebViewActivity extends BaseActivity{
    private static final String TAG = CampusWebViewActivity.class.getSimpleName();

    /**
     * Request code passed to startActivityForResult in openImageChooser and checked again in
     * onActivityResult and deliverFileChooserResult, so all three must agree.
     */
    private final static int FILE_CHOOSER_REQUEST_CODE = 1;
    /**
     * Intent extra keys: the title is read in onCreate, and the URL is read in both onCreate and
     * onNewIntent.
     */
    public static final String EXTRA_TITLE = "BUNDLE_CUSTOM_WEBKIT_TITLE";
    public static final String EXTRA_URL = "BUNDLE_CUSTOM_WEBKIT_URL";
    public static final String EXTRA_SHOW_RIGHT_BTN = "SHOW_RIGHT_BTN";

    private HeadBar headBar;
    /**
     * Package-private so ImageLongClickListener can run a hit test on it.
     */
    VideoEnabledWebView webView;
    private ViewGroup fullVideoContainer;
    /**
     * Current target URL. onCreate appends query parameters to it, and onLoadProgress compares it
     * with the WebView's own URL to decide whether to ask the page for share data.
     */
    private String url;

    private DefaultErrorView errorView;
    private FullscreenWebChromeClient videoChromeClient;

    /**
     * Single-URI callback set by the legacy openFileChooser overloads; it is set to null once a
     * value has been delivered.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Array callback set by onShowFileChooser; deliverFileChooserResult sets it to null after it
     * answers.
     */
    private ValueCallback<Uri[]> fileCallbackArray;
    /**
     * File URI that every camera intent is told to write to. It is returned as the picked file
     * when the chooser comes back OK without usable data.
     */
    private Uri cameraImageUri;

    /**
     * Set by the share, showshareview and showimageshareview URL schemes; read by showShareDialog
     * and showImageShareDialog.
     */
    ShareWebBean shareData;

    /**
     * Written by the saveimage scheme and by the long-press listener, and read again when
     * permission request 111 is granted.
     */
    String pendingImageUrl;
    
    public String pageUrl;
    public String pageTitle;
    /**
     * Both stay null for file and lexuegaokao URLs. String concatenation in the user agent then
     * writes the text null in their place.
     */
    String encodedVersion = null;
    String clientName = null;

    /**
     * Set by onReceivedError and cleared in onPageStarted. While true, it keeps the error overlay
     * visible and blocks title updates.
     */
    private boolean loadError = false;

    private static String buildEventScript(String eventName, String eventData) {
        return "javascript:"
                + "{ var e = document.createEvent('Event');"
                + "e.data="
                +  eventData
                + ";"
                + "e.initEvent('"
                + eventName
                + "',false,true);"
                + "document.dispatchEvent(e);}";
    }

    /**
     * JSONObject.quote wraps the text in double quotes and escapes it, so the page gets one JS
     * string argument. For example, a"b becomes "a\"b". String.valueOf turns a null value into the
     * quoted text "null".
     */
    private static String toJsStringLiteral(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }

    /**
     * Called from both onPageFinished and onProgressChanged, so it can run several times for a
     * single load.
     */
    private void onLoadProgress(WebView view) {
        // Past 85% progress the Loading overlay is hidden, unless this load reported an error.
        if (view.getProgress() > 85) {
            updateErrorView(view, url, loadError);
        }
        // getShareData() is called only at full progress and only when the WebView is on exactly
        // the stored url. A redirect to a different URL skips it.
        if (view.getProgress() >= 100
                && view.getUrl().equals(url)) {
                view.loadUrl("javascript:getShareData()");
                view.removeJavascriptInterface("getShareData");
        }
    }

    /**
     * Reached from onReceivedError; it switches the overlay to the Error state.
     */
    private void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(BaseErrorView.ErrorState.Error);
    }

    /**
     * Only ever hides the overlay; showErrorView and loadPage are what show it.
     */
    private void updateErrorView(WebView view, String url, boolean loadError) {
        if (!loadError) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Answers the array callback from onShowFileChooser. A result with no intent counts as a
     * camera capture, and a cancelled result delivers null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void deliverFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // Nothing to deliver to, so the picker result is dropped.
            if (fileCallbackArray == null) return;

            Uri[] results = null;

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    results = new Uri[]{cameraImageUri};
                } else {
                    // If the intent has both ClipData and a data string, the ClipData array built
                    // first is replaced by the single data URI below.
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    } else {
                        results = null;
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            // When OK came back with neither ClipData nor a data string, the else branch falls
            // back to the camera URI. A cancel passes null, which tells the WebView no file was
            // chosen.
            if (results != null) {
                fileCallbackArray.onReceiveValue(results);
                fileCallbackArray = null;
            } else {
                Uri[] uris = new Uri[1];
                uris[0] = cameraImageUri;
                fileCallbackArray.onReceiveValue(resultCode == Activity.RESULT_OK ? uris : null);
                fileCallbackArray = null;
            }
        }
    }

    private void addImageToGallery(final File file) {
        // Posted to the UI thread because callers can run on worker threads. It registers the JPEG
        // path with MediaStore and broadcasts a scan for the file.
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
     * Escapes stray '%' and '+' characters before URL-decoding; returns null on failure.
     */
    public static String decodeUrlParam(String url) {
        String result = null;
        try {
            // A '%' not followed by two hex digits becomes %25 and every '+' becomes %2B before
            // decoding. For example, 50%+off becomes 50%25%2Boff and decodes back to 50%+off
            // instead of failing or turning '+' into a space. A null url throws inside the try and
            // also yields null.
            result = URLDecoder.decode(url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B"), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 保存方法
     */
    private void saveBitmapToFile(Bitmap bitmap, String fileName) {

        // Saves into a courser folder at the root of external storage, creating it if needed.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "courser");
        if (!file.exists()) {
            file.mkdirs();
        }
        String[] strings = fileName.split("/");
        File saveFile = new File(file, strings[strings.length-1]);
        try (FileOutputStream saveImgOut = new FileOutputStream(saveFile)) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above, this replaces the process VM policy with an empty one, so
                // no VM-level StrictMode checks stay active.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, saveImgOut);
            saveImgOut.flush();
            saveImgOut.close();
            addImageToGallery(saveFile);
        } catch (final IOException e) {
            // The toast is posted to the UI thread because this method is reached from
            // image-loader callbacks whose thread is not fixed here.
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
     * Back goes through the activity's page-aware back handling. Right and Share both open the
     * share dialog, which does nothing until a page has supplied shareData.
     */
    private HeadBar.HeadBarClickListener headBarListener = new HeadBar.HeadBarClickListener() {
        @Override
        public void onHeadBarClick(HeadBar.HeadBarButton button) {
            switch (button) {
                case Back:
                    onBackPressed();
                    break;
                case Right:
                case Share:
                    showShareDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Entering fullscreen video hides the status bar and leaving it brings the bar back.
     * Orientation is unlocked and the head bar stays hidden in both states.
     */
    private FullscreenWebChromeClient.FullscreenListener fullscreenListener = new FullscreenWebChromeClient.FullscreenListener() {
        @Override
        public void onFullscreenChanged(boolean isFullScreen) {
            if (isFullScreen) {
                AppUtils.hideStatusBar(CampusWebViewActivity.this);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                headBar.setVisibility(View.GONE);
            } else {
                AppUtils.showStatusBar(CampusWebViewActivity.this);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                headBar.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Does nothing until shareData is set. The dialog opens and the Share stat is logged only
     * after the share image has loaded as a bitmap, and a failed image load shows nothing.
     */
    private void showShareDialog() {
            if(shareData != null) {
                ImageLoader.with(this).load("" + CampusWebViewActivity.this.shareData.imageUrl).into(new ImageLoadCallbacks.BitmapLoadListener() {

                    @Override
                    public void onBitmapLoaded(Bitmap resource) {
                        UMImage thumb = new UMImage(CampusWebViewActivity.this, resource);

                        // The "" + prefix turns any null field into the text "null" instead of
                        // passing null to the dialog.
                        CustomDialogs.createShareDialog(CampusWebViewActivity.this, "" + shareData.title,
                                "" + shareData.description,
                                "" + shareData.shareUrl,
                                thumb, 3, "0", CustomSharedView.ShareType.wap).show();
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

    /**
     * Used by onCreate and by the error view's retry. The Loading overlay shown here stays until
     * onLoadProgress sees more than 85% progress.
     */
    private void loadPage() {
        if (!NetworkUtils.isConnected(CampusWebViewActivity.this)) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        } else {
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(BaseErrorView.ErrorState.Loading);
            // Stops any load still running before the new request starts.
            webView.stopLoading();
            // URLs with the lexuegaokao prefix go to SchemeRouter instead of the WebView.
            if (url != null && url.startsWith("lexuegaokao")) {
                EntryItem entryItem = new EntryItem();
                entryItem.setForward(url);
                SchemeRouter.openEntry(CampusWebViewActivity.this, entryItem);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    private void openImageChooser() {
        // Determine Uri of camera image to  save.
        File path = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "MyApp");

        if (!path.exists()) {
            path.mkdirs();
        }
        // A millisecond timestamp gives each capture its own file name under Pictures/MyApp.
        cameraImageUri = Uri.fromFile(new File(path + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
        List<Intent> cameraIntents = new ArrayList<Intent>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            cameraIntents.add(intent);
        }

        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * Delivers the chooser result to whichever file callback is pending. The array callback is
     * checked first, and the legacy one then gets the intent data, the camera URI on OK without
     * data, or null on cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // Neither callback is pending, so there is nowhere to deliver the result.
            if (null == fileCallback && null == fileCallbackArray) return;
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();

            if (fileCallbackArray != null) {
                deliverFileChooserResult(requestCode, resultCode, intent);
            } else if (fileCallback != null) {
                if (result == null) {
                    fileCallback.onReceiveValue(resultCode == RESULT_OK ? cameraImageUri : null);
                    fileCallback = null;
                } else {
                    fileCallback.onReceiveValue(result);
                    fileCallback = null;
                }
            }
        }
    }

    /**
     * Steps are tried in order: leave fullscreen video, let the page handle back, go back in the
     * WebView history, then finish. Any step that applies ends the chain.
     */
    @Override
    public void onBackPressed() {
        if (videoChromeClient.isInFullscreen()) {
            videoChromeClient.onHideCustomView();
        } else {
            if (webView != null) {
                if (errorView.getVisibility() != View.VISIBLE) {
                    // evaluateJavascript returns the result as JSON text asynchronously, so a page
                    // function named onBackPressed arrives as the string "true". The other choices
                    // are made inside the callback.
                    webView.evaluateJavascript("typeof onBackPressed === 'function'", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            if ("true".equals(value)) {
                                webView.loadUrl("javascript:onBackPressed()");
                                webView.removeJavascriptInterface("onBackPressed");
                            } else if (webView.canGoBack()) {
                                webView.goBack();
                            } else {
                                // Uses the outer class's super because a plain super here would
                                // refer to the anonymous callback.
                                CampusWebViewActivity.super.onBackPressed();
                            }
                        }
                    });
                } else {
                    // With the error overlay showing, the page is not asked, and back closes the
                    // activity.
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webviewactivity);
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);

        WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());

        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white),true);

        headBar = findViewById(R.id.custom_webview_headbar);
        headBar.setVisibility(View.GONE);
        webView = findViewById(R.id.custom_webview);
        fullVideoContainer = findViewById(R.id.custom_full_video_view);
        errorView = findViewById(R.id.custom_webview_error_view);
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                loadPage();
            }
        });

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);

        // A missing URL becomes "" so the startsWith checks below cannot throw.
        if (url == null) {
            url = "";
        }

        if (!url.startsWith("file") && !url.startsWith("lexuegaokao")) {
            //URL Version
            try {
                encodedVersion = URLEncoder.encode(AppUtils.getAppVersionName(this), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                clientName = URLEncoder.encode("gk", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Parsed once before any appends, so the checks below look only at the original query.
            // Meanwhile url.contains("?") is re-checked after each append, so the first added
            // parameter uses ? and later ones use &.
            Uri uri = Uri.parse(url);
            if (TextUtils.isEmpty(uri.getQueryParameter("version"))) {
                url += (url.contains("?") ? "&version=" : "?version=") + encodedVersion;
            }
            if (TextUtils.isEmpty(uri.getQueryParameter("os"))) {
                url += (url.contains("?") ? "&os=Android" : "?os=Android");
            }
            if (TextUtils.isEmpty(uri.getQueryParameter("client"))) {
                url += (url.contains("?") ? "&client=" : "?client=") + clientName;
            }
        }

        if(headBar.getRightBtnContainer() != null) {
            headBar.getRightBtnContainer().setVisibility(View.GONE);
        }

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        if(url.startsWith("file://")) {
            settings.setAllowFileAccess(true);
            settings.setJavaScriptEnabled(false);
        } else {
            settings.setAllowFileAccess(false);
            settings.setJavaScriptEnabled(true);
        }
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);
        // Every load goes to the network even though an app cache path and size are set above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setGeolocationEnabled(true);
        // Appends the app marker, the encoded version and the client name to the default agent
        // string.
        settings.setUserAgentString(AppUtils.getUserAgent() +" lorrorexApp/" + encodedVersion + " (Android;"+clientName+")");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }
        headBar.setTitle(title);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onLoadProgress(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page start clears the error flag, so a successful reload can hide the
                // overlay again.
                loadError = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only this callback sets the flag; it also shows the Error overlay right away.
                loadError = true;
                showErrorView();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MyLogger.e(TAG, "OverrideUrlLoading: " + url);
                try {
                    // These two external app schemes go to the system. If no app can open them,
                    // startActivity throws and returning false lets the WebView handle the URL.
                    if (url.startsWith("weixin://")
                                || url.startsWith("alipays://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // URLs containing this host are reloaded with a Referer header. Its value depends
                // on AppConfig.DEBUG.
                if (url.contains("https://wx.tenpay.com")) {

                    String urlRef = "";
                    if (AppConfig.DEBUG) {
                        urlRef = "http://files-dev.example";
                    } else {
                        urlRef = "http://files.example";
                    }
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", urlRef);
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
                if (url.startsWith("tel:")) {
                    Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(callIntent);
                    return true;
                }
                else if(url.startsWith("buy")) {
                    return true;
                }
                else if(url.startsWith("share")) {
                    // getQueryParameter already decodes once, and decodeUrlParam decodes a second
                    // time. A missing parameter makes decodeUrlParam return null, Gson then
                    // returns null, and shareData is cleared.
                    Uri uri = Uri.parse(url);
                    String shareDataStr = uri.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    shareData = gson.fromJson(decodeUrlParam(shareDataStr), ShareWebBean.class);
                    if(shareData != null && shareData.isShow) {
                        headBar.getRightBtnContainer().setVisibility(View.GONE);
                    } else {
                        headBar.getRightBtnContainer().setVisibility(View.GONE);
                    }
                    return true;
                }
                else if(url.startsWith("showshareview")) {

                    Uri uri = Uri.parse(url);
                    String shareDataStr = uri.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    try {
                        // A missing parameter is turned into "", which Gson parses to null, so no
                        // dialog opens.
                        shareData = gson.fromJson(URLDecoder.decode(shareDataStr == null ? "" : shareDataStr, "utf-8"), ShareWebBean.class);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if(shareData != null) {
                        showShareDialog();
                    }
                    return true;
                }
                else if(url.startsWith("saveimage")) {
                    // The decoded image URL is kept in pendingImageUrl so the permission result
                    // can retry it. The download and save run on a new thread.
                    Uri uri = Uri.parse(url);
                    final String imageUrl = uri.getQueryParameter("imageurl");
                    if(!TextUtils.isEmpty(imageUrl)) {
                        try {
                            pendingImageUrl = URLDecoder.decode(imageUrl, "utf-8");
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        saveImageFromUrl(URLDecoder.decode(imageUrl, "utf-8"));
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
                else if(url.startsWith("showimageshareview")) {

                    Uri uri = Uri.parse(url);
                    String shareDataStr = uri.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    try {
                        // Same parsing as showshareview, but it opens the image share dialog
                        // instead.
                        shareData = gson.fromJson(URLDecoder.decode(shareDataStr == null ? "" : shareDataStr, "utf-8"), ShareWebBean.class);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if(shareData != null) {
                        showImageShareDialog();
                    }
                    return true;
                }
                else if(url.startsWith("data://userprofile")) {
                    return true;
                }
                else if(url.startsWith("data://appData")) {
                        Gson gson = new Gson();
                        String appDataJson = gson.toJson(new WebUserProfileData());
                        webView.loadUrl("javascript:getAppData(" + toJsStringLiteral(appDataJson) + ")");
                        webView.removeJavascriptInterface("getAppData");
                    return true;
                }
                else if(url.startsWith("webaction")){
                    // Only the close and clearHistory actions are handled; any other or missing
                    // action is consumed and ignored.
                    Uri uri = Uri.parse(url);
                    String actionStr = uri.getQueryParameter("action");
                    if (!TextUtils.isEmpty(actionStr)) {
                        if ("close".equals(actionStr)) {
                            finish();
                        } else if ("clearHistory".equals(actionStr)) {
                            view.clearHistory();
                        }
                    }

                    return true;
                }
                else if(url.endsWith(".apk")) {
                    // Links ending in .apk are handed to the system viewer instead of being loaded
                    // in the page.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                else {
                    // Same routing as loadPage: lexuegaokao URLs go to SchemeRouter, and
                    // everything else loads in this WebView.
                    if (url != null && url.startsWith("lexuegaokao")) {
                        EntryItem entryItem = new EntryItem();
                        entryItem.setForward(url);
                        SchemeRouter.openEntry(CampusWebViewActivity.this, entryItem);
                    } else {
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        });

        // Full-screen video is shown in fullVideoContainer. This subclass also adds file choosing,
        // titles, progress, alerts and location prompts.
        videoChromeClient = new FullscreenWebChromeClient(webView, fullVideoContainer, headBar, webView) {

            // Legacy file chooser callbacks
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                fileCallback = uploadMsg;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                fileCallback = uploadMsg;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                fileCallback = uploadMsg;
                openImageChooser();
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> fp, FileChooserParams fileChooserParams) {
                // Returning true claims the request, so fileCallbackArray must later be answered,
                // which onActivityResult does.
                fileCallbackArray = fp;
                openImageChooser();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Page titles replace the head bar title only while no error is flagged and the
                // title is non-empty.
                if (headBar != null && !loadError && !TextUtils.isEmpty(title)) {
                    headBar.setTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                MyLogger.d(TAG, "onProgressChanged() called with: newProgress = [" + newProgress + "] , url = [" + view.getUrl() + "]");
                // Progress events also drive onLoadProgress, so the overlay can be hidden before
                // onPageFinished fires.
                onLoadProgress(view);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Empty messages, or an activity that is finishing, fall back to the default alert
                // handling.
                if (TextUtils.isEmpty(message) || isFinishing()) {
                    return super.onJsAlert(view, url, message, result);
                }
                CustomDialogs.showMessageDialog(CampusWebViewActivity.this, message, "确定", null);
                // The result is cancelled as soon as the native dialog is shown, so page script
                // continues without waiting for the user.
                result.cancel();
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                CustomDialogs.showSimpleDialog(CampusWebViewActivity.this, "是否允许网页获取您的位置信息？",
                        "允许", "拒绝", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                // The LEFT button grants access. The false flag means the choice
                                // is not remembered, so the prompt returns on the next request.
                                callback.invoke(origin, dialogButton == CustomDialog.DialogButton.LEFT, false);
                            }
                        });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };

        // Set before the client is attached, so fullscreen changes always reach
        // fullscreenListener.
        videoChromeClient.setFullscreenListener(fullscreenListener);
        webView.setWebChromeClient(videoChromeClient);

        webView.setOnLongClickListener(new ImageLongClickListener(this));

        headBar.setOnHeadBarClickListener(headBarListener);
        // Runs after both clients are attached, so the first load's callbacks are handled.
        loadPage();
        headBar.getRightTextView().setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Clears the WebView cache, including disk files, and deletes web storage for all
            // origins before destroying the view.
            webView.clearCache(true);
            WebStorage.getInstance().deleteAllData();
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ShareEvent shareEvent) {
        if (shareEvent == null) {
            return;
        }
        if (!TextUtils.isEmpty(shareEvent.result)) {
            if (webView != null) {
                    webView.loadUrl("javascript:onBackWebView(" + toJsStringLiteral(shareEvent.result) + ")");
                    webView.removeJavascriptInterface("onBackWebView");
            }
        }
    }

    /**
     * Loads the new URL with the settings chosen for the first one. Unlike onCreate, it adds no
     * version, os or client parameters.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        setIntent(intent);
        url = intent.getStringExtra(EXTRA_URL);
        webView.stopLoading();
        if (url != null && url.startsWith("lexuegaokao")) {
            EntryItem entryItem = new EntryItem();
            entryItem.setForward(url);
            SchemeRouter.openEntry(CampusWebViewActivity.this, entryItem);
        } else {
            webView.loadUrl(url);
        }
        headBar.getRightTextView().setVisibility(View.GONE);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // onPause and onResume are passed on to the WebView so its timers and media follow the
        // activity's lifecycle.
        super.onPause();
        if(webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 111:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        new Thread(new Runnable() {
                            public void run() {
                                saveImageFromUrl(pendingImageUrl);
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

    @Override
    protected void onResume() {
        super.onResume();
        if(webView != null) {
            webView.onResume();
        }
    }

    /**
     * Calls the page's onBackWebView with no argument on every start, including the first, which
     * can run before the page has loaded.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(webView != null) {
                webView.loadUrl("javascript:onBackWebView()");
                webView.removeJavascriptInterface("onBackWebView");
        }
    }

    /**
     * Loads the image as a bitmap and saves it with the URL as the name source. A null bitmap or a
     * failed load does nothing.
     */
    public void saveImageFromUrl(final String imageUrl) {

        ImageLoader.with(CampusWebViewActivity.this)
                .load(imageUrl)
                .into(new ImageLoadCallbacks.BitmapLoadListener() {

                    @Override
                    public void onBitmapLoaded(Bitmap resource) {
                        if (resource != null) {
                            saveBitmapToFile(resource, imageUrl);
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
        if(shareData != null) {
            ImageLoader.with(this).load("" + CampusWebViewActivity.this.shareData.imageUrl).into(new ImageLoadCallbacks.BitmapLoadListener() {

                @Override
                public void onBitmapLoaded(Bitmap resource) {
                    UMImage thumb = new UMImage(CampusWebViewActivity.this, resource);

                    CustomDialogs.createImageShareDialog(CampusWebViewActivity.this, "" + shareData.title,
                            "" + shareData.description,
                            "" + shareData.shareUrl,
                            thumb, 3, "0", CustomSharedView.ShareType.wap).show();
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

    @Subscribe
    public void onEvent(SchoolListBackEvent schoolListBackEvent) {
        if (schoolListBackEvent == null) {
            return;
        }
        if (!TextUtils.isEmpty(schoolListBackEvent.callback)) {
            if (webView != null) {
                // The callback name is inserted without quotes as the function to call, and
                // callbackId and value are passed quoted. For example, callback cb, id 3 and value
                // x give javascript:cb("3","x").
                webView.loadUrl("javascript:" + schoolListBackEvent.callback + "(" + toJsStringLiteral(schoolListBackEvent.callbackId)
                        + "," + toJsStringLiteral(schoolListBackEvent.value) + ")");
                webView.removeJavascriptInterface(schoolListBackEvent.callback);
            }
        }
    }
}
