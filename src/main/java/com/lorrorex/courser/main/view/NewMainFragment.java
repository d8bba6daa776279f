/*
 * Hosts a web home page in a WebView and bridges it to native features. configureWebView sets
 * storage and security settings, appends version, os, client and grade query parameters to
 * currentUrl, and installs clients that track load failures in hasLoadError and turn prefixed
 * navigations into native actions such as PDF viewing, sharing, image saving and file picking.
 * Grade lists arrive from the presenter in showGrades and feed the grade-select and grade-promote
 * dialogs, whose choices update the session grade, refresh request headers and post
 * ChangeGradeEvent. onViewCreated must bind views and configure the WebView before onErrorRetry
 * performs the first load; login and registration events rebuild currentUrl and reload.
 */
package com.lorrorex.courser.main.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.GradeSelectInfo;
import com.lorrorex.courser.bean.main.GradeSelectedReasonType;
import com.lorrorex.courser.bean.main.LiveFloatBean;
import com.lorrorex.courser.bean.main.splash.LiveRemindConfigData;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.scheme.WebUserProfileData;
import com.lorrorex.courser.bean.share.PrintPDFBean;
import com.lorrorex.courser.bean.share.ShareWebBean;
import com.lorrorex.courser.bean.user.RegisterGuideNewGrades;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.common.view.web.FullscreenWebChromeClient;
import com.lorrorex.courser.common.view.web.VideoEnabledWebView;
import com.lorrorex.courser.contract4.RegisterGuideContract;
import com.lorrorex.courser.contract6.UserInfoUpdateContract;
import com.lorrorex.courser.eventbus.main.ChangeGradeEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.share.ShareEvent;
import com.lorrorex.courser.eventbus.studycenter.SchoolListBackEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessEvent;
import com.lorrorex.courser.exchange.presenter.UserInfoPresenterImpl;
import com.lorrorex.courser.main.widget.GradeSelectView;
import com.lorrorex.courser.main.widget.UpdateGradePromoteView;
import com.lorrorex.courser.presenter2.GradeSelectPresenter;
import com.lorrorex.courser.session.SessionState;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import image.loader.core.ImageLoader;
import image.loader.core.callback.ImageLoadCallbacks;

/**
 * Acts as the view for both presenters created in onViewCreated, so grade data and grade-submit
 * results come back through showGrades, showGradeDialog and showGradeSelected.
 */
public class NewMainFragment extends BaseFragment implements RegisterGuideContract.RegisterGuideView, UserInfoUpdateContract.View2 {

    private static final String TAG = NewMainFragment.class.getSimpleName();
    /**
     * Shared by openImageChooser and onActivityResult; results carrying any other request code are
     * ignored there.
     */
    private static final int REQUEST_CODE_CHOOSER = 1;

    private View rootView;
    private Unbinder unbinder;
    private ViewGroup container;
    private FullscreenWebChromeClient webViewHelper;
    /**
     * File URI handed to camera apps as EXTRA_OUTPUT; the fallback paths in onActivityResult and
     * handleFileChooserResult deliver it when the chooser returns OK without a usable URI.
     */
    private Uri cameraImageUri;
    /**
     * Single-URI upload callback recorded by the openFileChooser overloads; answered and cleared
     * in onActivityResult.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Multi-URI upload callback recorded by onShowFileChooser; when set it takes precedence over
     * filePathCallback and is answered in handleFileChooserResult.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    public String lastUrl;
    /**
     * Most recent image URL requested for saving, set by the long-press listener and the saveimage
     * URL branch; onRequestPermissionsResult saves this URL after a grant.
     */
    String pendingImageUrl;
    @BindView(R.id.wb_study_center_offline)
    VideoEnabledWebView mOfflineWb;
    /**
     * Created in onViewCreated, so grade loading, filtering and conversion are only available once
     * the view exists.
     */
    RegisterGuideContract.RegisterGuidePresenter presenter;
    UserInfoUpdateContract.Presenter gradePresenter;
    /**
     * Kept so showGradeSelected and the third grade-select case can dismiss the open picker.
     */
    private Dialog gradeDialog;
    /**
     * Kept so showGradeSelected and the promote-dialog buttons can dismiss the prompt.
     */
    private Dialog promoteDialog;
    /**
     * Server time from the last showGrades call; it stays 0 until then, which keeps
     * showGradeSelectDialog from opening.
     */
    private long systemTime;
    /**
     * True once the current page load reports an error; onPageStarted resets it, and while it is
     * true the error view is not hidden.
     */
    private boolean hasLoadError = false;

    /**
     * The URL argument is not used; every caller gets the same generic error state.
     */
    private void showErrorView(String url) {
        showErrorType(BaseErrorView.ErrorState.Error);
    }

    /**
     * 判断是否有错误页面显示，判断UI展示
     */
    private void clearErrorIfLoaded() {
        // Called on page finish and from 70% progress, so a successful load hides the error view
        // early while a failed load leaves it showing.
        if (!hasLoadError) {
            hideErrorView();
        }
    }

    /*<========================================================  =======================================================>*/
    /*<                                                 年级信息                                                         >*/
    /*<========================================================  =======================================================>*/
    private List<GradeSelectInfo> gradeList = new ArrayList<>();
    /**
     * Built once when the fragment is created; currentUrl starts as this value and is reset to it
     * on login and registration before the query parameters are added again.
     */
    private String homeUrl = AppConfig.getCurrentHost() + ".qingbeikeji.com/appHome/index";
    private String currentUrl = homeUrl;

    /**
     * Fetches grades from the presenter only when push is enabled and no grades are held yet, so a
     * list already filled by showGrades is kept.
     */
    private void loadGradeList() {
        // 加载年级信息
        if (AppConfig.isPushEnabled() && (gradeList == null || gradeList.isEmpty())) {
            gradeList = presenter.getGrades();
        }
        AppUtils.getRequestHeaders();
    }

    private void showLoadingView() {
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    /**
     * Attaches the layout's error container and starts it in the loading state; rootView must
     * already be inflated.
     */
    private void initErrorView() {
        RelativeLayout errorView = (RelativeLayout) rootView.findViewById(R.id.homeerrorView);
        attachErrorView(errorView);
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    /**
     * Switches to the UI thread because it is reached from a background save, registers the JPEG
     * path with MediaStore and asks the media scanner to index the file before confirming with a
     * toast.
     */
    private void insertImageToGallery(File file) {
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
     * Escapes stray percent signs and plus signs before decoding, so URLDecoder neither rejects a
     * bare % nor turns + into a space. For example "a%zz+b" becomes "a%25zz%2Bb" and decodes back
     * to "a%zz+b", while "%41" is a valid escape and decodes to "A". Any exception yields null.
     */
    public static String decodeUrlSafely(String url) {
        try {
            String escapedUrl = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            escapedUrl = escapedUrl.replaceAll("\\+", "%2B");
            return URLDecoder.decode(escapedUrl, "utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Filled by the showshareview and showimageshareview URLs and read later inside the share
     * dialogs' image-load callbacks; a failed parse leaves the previous value in place.
     */
    ShareWebBean shareBean;

    /**
     * 页面初始化
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Settings and clients go in before the error view is attached and set to loading, and
        // both happen before the first loadUrl in onErrorRetry.
        configureWebView();
        initErrorView();
    }

    private void saveBitmapToFile(Bitmap bitmap, String url) {
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "courser");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String[] urlParts = url.split("/");
        String fileName = urlParts[(-1 + urlParts.length)];
        File jpgFile = new File(directory, fileName);
        try {
            FileOutputStream jpg = new FileOutputStream(jpgFile);
            if (Build.VERSION.SDK_INT >= 24) {
                StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(policyBuilder.build());
            }
            // Quality 100 is the highest JPEG setting, keeping the saved file as close to the
            // bitmap as JPEG allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpg);
            jpg.flush();
            jpg.close();
            insertImageToGallery(jpgFile);
        } catch (IOException e) {
            // The failure toast is posted to the UI thread with the exception text, the same way
            // the success toast is.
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
     * Opens the grade picker only when the trigger allows it: reason 1 needs a user whose grad is
     * 0, reason 2 needs a positive suggested grade, and reason 3 always passes. Nothing opens
     * without grades or a server time. Reasons 1 and 2 submit the choice through gradePresenter
     * and leave dismissal to showGradeSelected; reason 3 applies the grade locally without a
     * request.
     */
    private void showGradeSelectDialog(@GradeSelectedReasonType final int reasonType, final int grade) {
        // 显示年级选择dialog
        if (gradeList == null || gradeList.isEmpty() || systemTime <= 0) {
            return;
        }
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        // A missing user counts as not allowed to switch.
        final boolean userCanSwitchGrade = userInfo != null && userInfo.grad == 0;
        if (reasonType == 1 && userCanSwitchGrade
                || reasonType == 2 && grade > 0
                || reasonType == 3) {
            // This local list shadows the field and holds the grades filtered for the given grade.
            List<GradeSelectInfo> gradeList = presenter.filterGrades(this.gradeList, grade);
            gradeDialog = CustomDialogs.showGradeSelectDialog(getActivity(), systemTime, gradeList, new GradeSelectView
                    .OnGradeSelectListener() {

                @Override
                public void onGradeSelected(final GradeSelectInfo gradeSelectInfo) {
                    // 确定选择，添加切换年级逻辑
                    SettingUserInfo settingUserInfo = new SettingUserInfo();
                    // The submitted user info carries only the chosen grade and the mdmk value set
                    // below.
                    UserInfoDetail userInfo = new UserInfoDetail();
                    userInfo.grad = gradeSelectInfo.gradeId;
                    userInfo.mdmk = 16;
                    settingUserInfo.rqbd = userInfo;
                    switch (reasonType) {
                        case 1:
                            gradePresenter.submitGradeSelect(settingUserInfo, gradeSelectInfo);
                            break;
                        case 2:
                            gradePresenter.submitGradeSelect(settingUserInfo, gradeSelectInfo);
                            break;
                        case 3:
                            // Dismissed before the comparison so the picker closes even when the
                            // current grade is picked again.
                            gradeDialog.dismiss();
                            // 只要学年一致就直接返回，不发接口更新本地数据
                            int grade1 = Integer.valueOf(SessionState.getInstance().getType());

                            if (gradeSelectInfo.gradeId == grade1) {
                                return;
                            }
                            // Mirrors showGradeSelected but leaves the saved user info untouched.
                            SessionState.getInstance().setType(String.valueOf(gradeSelectInfo.gradeId));
                            AppUtils.getRequestHeaders();
                            NewMainFragment.this.gradeList = presenter.filterGrades(NewMainFragment.this.gradeList, gradeSelectInfo
                                    .gradeId);
                            EventBus.getDefault().post(ChangeGradeEvent.build(gradeSelectInfo.gradeId));
                            break;
                        default:
                            break;
                    }

                }
            });
        }
    }

    /**
     * Sets a plain WebChromeClient and WebViewClient first, then replaces both with the customised
     * clients at the end. File access and JavaScript are decided from the scheme of currentUrl at
     * call time, and currentUrl itself is extended with missing query parameters, so this must run
     * before onErrorRetry loads it.
     */
    private void configureWebView() {
        WebChromeClient webchromeClient = new WebChromeClient();
        mOfflineWb.setWebChromeClient(webchromeClient);
        mOfflineWb.setWebViewClient(new WebViewClient());
        WebSettings webSettings = mOfflineWb.getSettings();
        webSettings.setDomStorageEnabled(true);
        //数据库存储  
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(getActivity().getApplicationContext().getDir("database", 0).getPath());
        // 8 × 1024 × 1024 = 8,388,608 bytes.
        final long APP_CACHE_MAX_SIZE = 8 * 1024 * 1024;
        webSettings.setAppCacheMaxSize(APP_CACHE_MAX_SIZE);
        if (getContext() != null) {
            webSettings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
            webSettings.setAppCacheEnabled(true);
        }
        // The default home URL takes the else branch: file access off, JavaScript on.
        if (currentUrl != null && currentUrl.startsWith("file://")) {
            webSettings.setAllowFileAccess(true);
            webSettings.setJavaScriptEnabled(false);
        } else {
            webSettings.setAllowFileAccess(false);
            webSettings.setJavaScriptEnabled(true);
        }
        // In both branches, pages loaded from file URLs may not read other files or cross-origin
        // content.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);
        String version = "";
        try {
            version = URLEncoder.encode(AppUtils.getAppVersionName(getActivity()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String client="";
        try {
            client = URLEncoder.encode("gk", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Turns a null URL into an empty one so the startsWith checks below cannot throw.
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = "";
        }
        if (!currentUrl.startsWith("file")&&!currentUrl.startsWith("lexuegaokao")) {
            try {
                version = URLEncoder.encode(AppUtils.getAppVersionName(getActivity()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                client= URLEncoder.encode("gk", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Uri parsedUri = Uri.parse(currentUrl);
            if (TextUtils.isEmpty(parsedUri.getQueryParameter("version"))) {
                currentUrl += (currentUrl.contains("?") ? "&version=" : "?version=") + version;
            }
            if (TextUtils.isEmpty(parsedUri.getQueryParameter("os"))) {
                currentUrl += (currentUrl.contains("?") ? "&os=Android" : "?os=Android");
            }
            if (TextUtils.isEmpty(parsedUri.getQueryParameter("client"))) {
                currentUrl += (currentUrl.contains("?") ? "&client=" : "?client=") + client;
            }
            if (TextUtils.isEmpty(parsedUri.getQueryParameter("grade"))) {
                currentUrl += (currentUrl.contains("?") ? "&grade=" : "?grade=") + AppUtils.getGradeLevel();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load HTTP subresources on API 21 and above.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Replaces the plain WebViewClient set at the top of this method.
        mOfflineWb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                clearErrorIfLoaded();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new load starts without an error, so a finished page can clear the error
                // view again.
                hasLoadError = false;

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Setting the flag first keeps the progress and page-finished callbacks from
                // hiding the error view shown next.
                hasLoadError = true;
                MyLogger.e(NewMainFragment.class.getSimpleName(), String.format("code:%s, msg:%s", errorCode, description));
                showErrorView(failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load rather than proceeding past the certificate error, and
                // the page area shows the error view.
                handler.cancel();
                MyLogger.e(NewMainFragment.class.getSimpleName(), "SSL Error");
                showErrorView(view.getUrl());
            }

            // Checks prefixes in order and the first match wins; every branch ends in true, so the
            // WebView never navigates on its own and ordinary URLs are loaded explicitly in the
            // last branch. URLs ending in .apk or .pdf are caught by the suffix checks before the
            // scheme and fallback branches.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MyLogger.e(TAG, "OverrideUrlLoading: " + url);
                if (url.startsWith("offline")) {
                    Uri parsedUri = Uri.parse(url);
                    String parameter = parsedUri.getQueryParameter("url");
                    try {
                        // Opens the decoded url parameter in a separate campus WebView screen
                        // instead of navigating here.
                        ActivityNavigator.openCampusWebView(getActivity(), URLDecoder.decode(parameter, "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("share")) {
                    // Any URL starting with share is consumed without action; showshareview and
                    // showimageshareview do not match this prefix.
                    return true;
                } else if (url.startsWith("showshareview")) {
                    // The shareData parameter holds URL-encoded JSON for ShareWebBean; this branch
                    // opens its shareUrl in the PDF reader rather than showing a share dialog.
                    Uri parsedUri = Uri.parse(url);
                    String shareData = parsedUri.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    try {
                        shareBean = gson.fromJson(URLDecoder.decode(shareData, "utf-8"), ShareWebBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (shareBean != null) {
                        ActivityNavigator.openPdfReader(getActivity(), shareBean.shareUrl);
                    }
                    return true;
                } else if (url.startsWith("printpdf")) {
                    Uri parsedUri = Uri.parse(url);
                    // Parses URL-encoded JSON into PrintPDFBean and opens the test-paper PDF
                    // reader with its id and URL.
                    String pdfData = parsedUri.getQueryParameter("pdfData");
                    Gson gson = new Gson();
                    PrintPDFBean pdfBean = null;
                    try {
                        pdfBean = gson.fromJson(URLDecoder.decode(pdfData, "utf-8"), PrintPDFBean.class);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (pdfBean != null) {
                        ActivityNavigator.openPdfReaderForTestPaper(getActivity(), pdfBean.testPaperId, pdfBean.pdfUrl);
                    }
                    return true;
                } else if (url.startsWith("saveimage")) {
                    Uri parsedUri = Uri.parse(url);
                    // The URL is decoded once here for pendingImageUrl and again inside the new
                    // thread for the actual load; empty or missing values are ignored.
                    final String imageUrl = parsedUri.getQueryParameter("imageurl");
                    if (!TextUtils.isEmpty(imageUrl)) {
                        try {
                            pendingImageUrl = URLDecoder.decode(imageUrl, "utf-8");
                            final Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        saveImageFromUrl(URLDecoder.decode(imageUrl, "utf-8"));
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            t.start();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else if (url.startsWith("showimageshareview")) {
                    Uri parsedUri = Uri.parse(url);
                    String shareData = parsedUri.getQueryParameter("shareData");
                    Gson gson = new Gson();
                    try {
                        shareBean = gson.fromJson(URLDecoder.decode(shareData, "utf-8"), ShareWebBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (shareBean != null) {
                        showImageShareDialog();
                    }
                    return true;
                } else if (url.startsWith("data://userprofile")) {
                    return true;
                } else if (url.startsWith("data://appData")) {
                    // Serialises a fresh WebUserProfileData and passes it to the page's getAppData
                    // function; JSONObject.quote turns the JSON into one escaped JavaScript string
                    // literal so its quotes cannot break the call.
                    Gson gson = new Gson();
                    WebUserProfileData appData = new WebUserProfileData();
                    String appDataJson = gson.toJson(appData);
                    mOfflineWb.loadUrl("javascript:getAppData(" + JSONObject.quote(appDataJson) + ")");
                    mOfflineWb.removeJavascriptInterface("getAppData");
                    return true;
                } else if (url.startsWith("webaction")) {
                    Uri parsedUri = Uri.parse(url);
                    String action = parsedUri.getQueryParameter("action");
                    // Only clearHistory has an effect; close and every other action are consumed
                    // without change.
                    if (!TextUtils.isEmpty(action) && !"close".equals(action) && "clearHistory".equals(action)) {
                        view.clearHistory();
                    }
                    return true;
                } else if (url.endsWith(".apk")) {
                    // Hands package downloads to whatever app handles ACTION_VIEW for the URL.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent);
                    return true;
                } else if (url.toLowerCase().endsWith(".pdf")) {
                    // Matches .pdf in any letter case. http and https URLs are passed unchanged;
                    // any other URL has its first 14 characters removed before opening.
                    ActivityNavigator.openPdfReader(getActivity(),url.startsWith("http") ? url : url.substring(14));
                    return true;
                } else if (url != null && url.startsWith("lexuegaokao")) {
                    // URLs with this prefix are routed through SchemeRouter, after which the
                    // branch falls through to the final return true.
                    EntryItem item = new EntryItem();
                    item.setForward(url);
                    SchemeRouter.openScheme(getActivity(), url);

                } else {
                    // Everything else loads in this same WebView.
                    view.loadUrl(url);
                }

                return true;
            }
        });
        webViewHelper = new FullscreenWebChromeClient(mOfflineWb, container, null, mOfflineWb) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                MyLogger.d(TAG, "onProgressChanged() called with: newProgress = [" + newProgress + "] , url = [" + view.getUrl() + "]");
                // From 70% progress the error view can already be hidden, before onPageFinished
                // arrives, provided no error was seen.
                if (newProgress >= 70) {
                    clearErrorIfLoaded();
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Non-empty alerts show in the app's dialog and the JsResult is cancelled at once,
                // so the script continues without waiting for the user; empty messages or a
                // finishing activity fall back to the default handling.
                if (!TextUtils.isEmpty(message) && !getActivity().isFinishing()) {
                    CustomDialogs.showCheckboxDialog(getActivity(), message, "确定", null);
                    result.cancel();
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            //Geolocation
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                CustomDialogs.showSimpleDialog(getActivity(), "是否允许网页获取您的位置信息？",
                        "允许", "拒绝", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                // The left button (允许) grants and any other button denies; the
                                // final false means the answer is not retained for the origin.
                                callback.invoke(origin, dialogButton == CustomDialog.DialogButton.LEFT, false);
                            }
                        });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Each openFileChooser overload records the single-URI callback and opens the image
            // chooser; accept type and capture are ignored.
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
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // The parameter shadows the field of the same name, so it is stored in
                // filePathCallbacks. Returning true tells WebView the app will answer the
                // callback, which handleFileChooserResult does; the chooser params are ignored.
                filePathCallbacks = filePathCallback;
                openImageChooser();
                return true;
            }
        };
        mOfflineWb.setWebChromeClient(webViewHelper);
        // Long presses on images start the save-image flow.
        mOfflineWb.setOnLongClickListener(new ImageLongClickListener(this));
    }

    /**
     * Loads shareBean's image first and shows the share dialog only once the bitmap arrives; a
     * failed load shows nothing. The "" + prefixes turn null fields into the text null instead of
     * passing null.
     */
    private void showShareDialog() {
        if (shareBean == null) {
            return;
        }
        ImageLoader.with(getActivity()).
                load("" + shareBean.imageUrl).
                into(new ImageLoadCallbacks.BitmapLoadListener() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        UMImage image = new UMImage(getActivity(), bitmap);
                        CustomDialogs.showShareDialog
                                (NewMainFragment.this.getActivity(), "" + shareBean.title,
                                        "" + shareBean.description, "" + shareBean.shareUrl, image, 3, "0",
                                        CustomSharedView.ShareType.wap).show();
                        try {
                            // The share is logged after the dialog is shown, under a fixed page
                            // name.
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

    /**
     * Public because SaveImageRunnable calls it from its thread. A null bitmap or a failed load
     * produces no file and no message.
     */
    public void saveImageFromUrl(final String url) {
        ImageLoader.with(getActivity()).
                load(url).
                into(new ImageLoadCallbacks.BitmapLoadListener() {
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
     * Applies a submitted grade to the session type, request headers, stored user info and the
     * filtered grade list, then announces it with ChangeGradeEvent and closes whichever of the
     * grade and promote dialogs exist.
     */
    @Override
    public void showGradeSelected(GradeSelectInfo gradeSelectInfo) {
        SessionState.getInstance().setType(String.valueOf(gradeSelectInfo.gradeId));
        AppUtils.getRequestHeaders();
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        userInfo.grad = gradeSelectInfo.gradeId;
        Session.initInstance().saveUserInfo(userInfo);
        gradeList = presenter.filterGrades(gradeList, gradeSelectInfo.gradeId);
        EventBus.getDefault().post(ChangeGradeEvent.build(gradeSelectInfo.gradeId));
        if (gradeDialog != null) {
            gradeDialog.dismiss();
        }
        if (promoteDialog != null) {
            promoteDialog.dismiss();
        }
    }

    @Override
    public void showGrades(RegisterGuideNewGrades result, boolean showDialog) {
        // Server time is stored before the dialog check, since showGradeSelectDialog refuses to
        // open while it is not positive.
        systemTime = result.getSystemTime();
        List<RegisterGuideNewGrades.RegisterGuideGradeList> gradeList = result.getData();
        this.gradeList = presenter.convertGrades(gradeList);
        if (showDialog) {
            showGradeSelectDialog(1, 0);
        }
        // Runs after the list is replaced, so the following loadGradeList refetches only if the
        // converted list came back empty.
        checkUpdateGradePromote();
        loadGradeList();
    }

    /**
     * Same flow as showShareDialog but opens the image-share dialog variant.
     */
    public void showImageShareDialog() {
        if (shareBean == null) {
            return;
        }
        ImageLoader.with(getActivity()).
                load("" + shareBean.imageUrl).
                into(new ImageLoadCallbacks.BitmapLoadListener() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        UMImage image = new UMImage(getActivity(), bitmap);
                        CustomDialogs.showImageShareDialog
                                (NewMainFragment.this.getActivity(), "" + shareBean.title,
                                        "" + shareBean.description, "" + shareBean.shareUrl, image, 3, "0",
                                        CustomSharedView.ShareType.wap).show();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the chooser request is handled, and only while a callback waits; the array callback
        // wins when set. For the single callback a cancelled or data-less result gives a null
        // result, after which OK delivers cameraImageUri and a cancel delivers null, so a camera
        // capture returning OK with no intent gives cameraImageUri. Each path clears the callback
        // after answering.
        if (requestCode == REQUEST_CODE_CHOOSER) {
            if (filePathCallback == null && filePathCallbacks == null) return;
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();

            if (filePathCallbacks != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (filePathCallback != null) {
                if (result == null) {
                    filePathCallback.onReceiveValue(resultCode == Activity.RESULT_OK ? cameraImageUri : null);
                    filePathCallback = null;
                } else {
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        Uri[] uris = null;
        if (requestCode == REQUEST_CODE_CHOOSER && filePathCallbacks != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    uris = new Uri[]{cameraImageUri};
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

                    if (clipData != null) {
                        uris = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            uris[i] = item.getUri();
                        }
                    }

                    if (dataString != null) uris = new Uri[]{Uri.parse(dataString)};
                }
            }

            if (uris != null) {
                filePathCallbacks.onReceiveValue(uris);
                filePathCallbacks = null;
            } else {
                uris = resultCode == Activity.RESULT_OK ? new Uri[]{cameraImageUri} : null;
                filePathCallbacks.onReceiveValue(uris);
                filePathCallbacks = null;
            }
        }
    }

    //Grade Updpromote
    private void checkUpdateGradePromote() {

        // Shows the grade-correction prompt only while the is_need_update_grade_promote flag is
        // set and a stored config with a gradeReviseDTO exists. Dismissing the prompt clears the
        // flag and submits through the presenter, so it does not come back on the next grade load.
        if (getActivity() == null) {
            return;
        }
        boolean show = (boolean) SharedPrefsUtil.getDefault(getActivity(), "is_need_update_grade_promote", false);
        if (!show) {
            return;
        }
        LiveRemindConfigData data = (LiveRemindConfigData) SharedPrefsUtil.getDefault(getActivity(), "update_grade_config_data", LiveRemindConfigData
                .class);

        if (data == null || data.rpbd == null) {
            return;
        }
        final LiveRemindConfigData.GradeReviseDTO gradeRevise = data.rpbd.gradeReviseDTO;
        if (gradeRevise == null) {
            return;
        }
        promoteDialog = CustomDialogs.showUpdateGradeDialog(getActivity(), gradeRevise.gradeName, new
                UpdateGradePromoteView.OnPromoteClickListener() {
                    @Override
                    public void onOptionClick(View view) {
                        switch (view.getId()) {
                            case R.id.guess_error:
                                // Reason 2 opens the picker filtered around the suggested grade,
                                // which must be positive for it to open.
                                showGradeSelectDialog(2, gradeRevise
                                        .gradeId);
                                break;
                            case R.id.close:
                            // Closing the prompt is treated the same as confirming the suggested
                            // grade.
                            case R.id.guess_right:
                                SessionState.getInstance().setType(String.valueOf(gradeRevise.gradeId));
                                AppUtils.getRequestHeaders();
                                UserInfoDetail userInfo = Session.initInstance().getUserInfo();
                                userInfo.grad = gradeRevise.gradeId;
                                Session.initInstance().saveUserInfo(userInfo);
                                gradeList = presenter.filterGrades(gradeList, gradeRevise.gradeId);
                                EventBus.getDefault().post(ChangeGradeEvent.build(gradeRevise.gradeId));
                                promoteDialog.dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onDismiss() {
                        SharedPrefsUtil.putDefault(BaseApplication.getAppContext(), "is_need_update_grade_promote", false);
                        presenter.submitSelection();
                    }
                });
    }

    private void openImageChooser() {
        File imageStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES)
                , "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(imageStorageDir + File.separator + "IMG_"
                + String.valueOf(System.currentTimeMillis())
                + ".jpg");
        cameraImageUri = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getActivity().getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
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
        // The camera intents appear as extra choices next to the gallery target.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, REQUEST_CODE_CHOOSER);
    }
    /**
     * Puts the URL on the clipboard as plain text and tells the user to open it in a browser.
     */
    private void copyDownloadLink(String url) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("Label", url);
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
        ToastManager.getInstance().showToastCenter("下载链接已复制成功，请在浏览器打开下载", ToastManager.TOAST_TYPE.DONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The inflated rootView is kept across view recreation and reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_webhome, container, false);
        } else {
            //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * 点击错误界面的 重试按钮，重新加载.
     */
    @Override
    protected void onErrorRetry() {
        // Shows loading and reloads currentUrl; it serves as the first load from onViewCreated and
        // the reload after login or registration. An empty currentUrl leaves the loading state in
        // place, and a missing WebView shows the error state.
        super.onErrorRetry();
        showLoadingView();
        if (mOfflineWb != null) {
            if (!TextUtils.isEmpty(currentUrl)) {
                mOfflineWb.loadUrl(currentUrl);
            }
        } else {
            showErrorType(BaseErrorView.ErrorState.Error);
        }
    }

    /**
     * Clears the WebView cache and deletes WebStorage data, which covers every origin rather than
     * only this page, before destroying the WebView. EventBus is unregistered here to pair with
     * the registration in onViewCreated, and views are unbound last.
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

    @Subscribe
    public void onEvent(ShareEvent shareEvent) {
        // Passes the share result to the page's onBackWebView as a single-quoted string argument;
        // null events and empty results are skipped.
        if (shareEvent == null) {
            return;
        }
        if (!TextUtils.isEmpty(shareEvent.result)) {
            if (mOfflineWb != null) {
                mOfflineWb.loadUrl("javascript:onBackWebView('" + shareEvent.result + "')");
                mOfflineWb.removeJavascriptInterface("onBackWebView");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mOfflineWb != null) {
            mOfflineWb.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only request code 111 is handled, and any other code shows a save-failure toast; below
        // API 23 the 111 case does nothing.
        switch (requestCode) {
            case 111: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //如果 request 被取消的话，返回的 array 为空
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // A granted permission saves pendingImageUrl on a new thread, as the
                        // saveimage URL branch does.
                        final Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                saveImageFromUrl(pendingImageUrl);
                            }
                        });
                        t.start();
                    } else {
                        ToastManager.getInstance().showToastCenter("用户拒绝！");
                    }
                }
                break;
            }
            default:
                ToastManager.getInstance().showToastCenter("保存失败！");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mOfflineWb != null) {
            mOfflineWb.onResume();
        }

    }

    @Override
    public void onStart() {
        // Each start calls the page's onBackWebView with no arguments, including returns from
        // screens the page opened.
        super.onStart();
        if (mOfflineWb != null) {
            mOfflineWb.loadUrl("javascript:onBackWebView()");
            mOfflineWb.removeJavascriptInterface("onBackWebView");
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: EventBus registration and view binding come first so mOfflineWb exists
        // for setupWebView, the presenters are created, and onErrorRetry then loads the URL that
        // configureWebView has extended.
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, rootView);
        // Opens the favicon database in a private app directory.
        WebIconDatabase.getInstance().open(getActivity().getDir("icons", Context.MODE_PRIVATE).getPath());
        presenter = new GradeSelectPresenter(this);
        setupWebView();
        presenter.setSubmitEnabled(true);
        gradePresenter = new UserInfoPresenterImpl(this);
        showLoadingView();
        onErrorRetry();

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showGradeDialog(RegisterGuideNewGrades result) {
        // The passed result is not used; only loadGradeList runs.
        loadGradeList();
    }

    @Override
    public void showLiveFloat(LiveFloatBean.DataBean dataBean) {
    }

    @Subscribe
    public void onEvent(SchoolListBackEvent schoolListBackEvent) {
        if (schoolListBackEvent == null) {
            return;
        }
        if (!TextUtils.isEmpty(schoolListBackEvent.callback)) {
            if (mOfflineWb != null) {
                // Builds a call of the form callback('id','value') from the event fields, so the
                // page chooses which function receives the school selection.
                mOfflineWb.loadUrl("javascript:" + schoolListBackEvent.callback + "('" + schoolListBackEvent.callbackId +
                        "','" + schoolListBackEvent.value + "')");
                mOfflineWb.removeJavascriptInterface(schoolListBackEvent.callback);
            }
        }
    }

    @Subscribe
    public void onEvent(UpdateUserGradeEvent changeGradeEvent) {
        // Turns presenter submission off after a grade update event; a RegisterSuccessEvent turns
        // it back on.
        presenter.setSubmitEnabled(false);
    }


    @Subscribe
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        if (loginSuccessEvent == null) {
            return;
        }
        // Resets currentUrl to homeUrl and appends the same parameters as configureWebView, so the
        // grade reflects the session after login, then reloads; the WebView settings chosen in
        // configureWebView are not revisited.
        currentUrl = homeUrl;
        String version = "";
        try {
            version = URLEncoder.encode(AppUtils.getAppVersionName(getActivity()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String client="";
        try {
            client = URLEncoder.encode("gk", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = "";
        }
        if (!currentUrl.startsWith("file")&&!currentUrl.startsWith("lexuegaokao")) {
            try {
                version = URLEncoder.encode(AppUtils.getAppVersionName(getActivity()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                client= URLEncoder.encode("gk", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Uri parsedUri = Uri.parse(currentUrl);
            if (TextUtils.isEmpty(parsedUri.getQueryParameter("version"))) {
                currentUrl += (currentUrl.contains("?") ? "&version=" : "?version=") + version;
            }
            if (TextUtils.isEmpty(parsedUri.getQueryParameter("os"))) {
                currentUrl += (currentUrl.contains("?") ? "&os=Android" : "?os=Android");
            }
            if (TextUtils.isEmpty(parsedUri.getQueryParameter("client"))) {
                currentUrl += (currentUrl.contains("?") ? "&client=" : "?client=") + client;
            }
            if (TextUtils.isEmpty(parsedUri.getQueryParameter("grade"))) {
                currentUrl += (currentUrl.contains("?") ? "&grade=" : "?grade=") + AppUtils.getGradeLevel();
            }
        }

        onErrorRetry();
    }

    @Subscribe
    public void onEvent(RegisterSuccessEvent registerSuccess) {
        if (registerSuccess == null) {
            return;
        }
        // Re-enables presenter submission, then rebuilds the URL and reloads the same way as after
        // login.
        presenter.setSubmitEnabled(true);
        currentUrl = homeUrl;
        String version = "";
        try {
            version = URLEncoder.encode(AppUtils.getAppVersionName(getActivity()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String client="";
        try {
            client = URLEncoder.encode("gk", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = "";
        }
        if (!currentUrl.startsWith("file")&&!currentUrl.startsWith("lexuegaokao")) {
            try {
                version = URLEncoder.encode(AppUtils.getAppVersionName(getActivity()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                client= URLEncoder.encode("gk", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Uri parsedUri = Uri.parse(currentUrl);
            if (TextUtils.isEmpty(parsedUri.getQueryParameter("version"))) {
                currentUrl += (currentUrl.contains("?") ? "&version=" : "?version=") + version;
            }
            if (TextUtils.isEmpty(parsedUri.getQueryParameter("os"))) {
                currentUrl += (currentUrl.contains("?") ? "&os=Android" : "?os=Android");
            }
            if (TextUtils.isEmpty(parsedUri.getQueryParameter("client"))) {
                currentUrl += (currentUrl.contains("?") ? "&client=" : "?client=") + client;
            }
            if (TextUtils.isEmpty(parsedUri.getQueryParameter("grade"))) {
                currentUrl += (currentUrl.contains("?") ? "&grade=" : "?grade=") + AppUtils.getGradeLevel();
            }
        }
        onErrorRetry();
    }
}
