/*
 * Runs the launch screen. For a logged-out user on first start it shows an agreement dialog;
 * agreeing initializes third-party SDKs and then moves on to the permission flow, and any other
 * launch goes straight to that flow. The permission flow shows a one-time permission dialog or
 * calls startSplash, which builds the splash and version presenters, loads the layout and
 * schedules navigation after a delay. Version callbacks can open an upgrade dialog that downloads
 * an APK and offers to install it only when its signatures match this app. upgradeShown,
 * upgradeDialog, downloadDialog and apkFilePath are shared between presenter callbacks, the
 * download callback and permission results.
 */
package com.lorrorex.courser.main.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.FormRequest;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceIdFactory;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.analytics.StatisticsTracker;
import com.lorrorex.courser.bean.main.VersionFetchBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.util.SensitiveWordHelper;
import com.lorrorex.courser.common.util.ShareHelper;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.main.SplashToWebViewEvent;
import com.lorrorex.courser.im.ImMessageDispatcher;
import com.lorrorex.courser.main.widget.VersionUpgradeView;
import com.lorrorex.courser.contract4.SplashContract;
import com.lorrorex.courser.contract4.VersionContract;
import com.lorrorex.courser.ui.dialog.CenterDialog;
import com.lorrorex.courser.presenter2.MainPresenter;
import com.lorrorex.courser.presenter2.SplashPresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.session.SessionState;
import com.rich.oauth.core.RichAuth;
import com.sobot.chat.SobotApi;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import image.loader.core.ImageLoader;
import com.lzy.okgo.model.Progress;
import app.im.RongCloudManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements SplashContract.SplashView, VersionContract.VersionView {
    /**
     * Milliseconds the handler in initView waits before leaving the splash screen.
     */
    private static final int SPLASH_DELAY_MS = 2000;
    private static final int NO_REQUEST = 0;

    /**
     * Splash presenter that feeds showRemind. It is created in startSplash and released in
     * onDestroy.
     */
    SplashContract.SplashPresenter presenter;
    SimpleDraweeView splashImage;

    /**
     * Shared by showVersion and showForceUpdate: whichever runs first builds the dialog with its
     * own listener, and later calls only show that same dialog again.
     */
    Dialog upgradeDialog;
    /**
     * Created on the first download progress callback and updated on later ones; dismissed on
     * success or failure.
     */
    CustomDialogBuilder.ProgressDialog2 downloadDialog;

    /**
     * Request code for REQUEST_INSTALL_PACKAGES, matched in onRequestPermissionsResult.
     */
    public int installRequestCode = 100;
    /**
     * Request code for requiredPermissions; its result always continues to startSplash, whatever
     * was granted.
     */
    public int permissionRequestCode = 1000;

    /**
     * Set only after a successful download into an existing or created update directory, so the
     * install permission result can reopen the same file.
     */
    private String apkFilePath;

    /**
     * Version presenter whose callbacks are showVersion and showForceUpdate; released in
     * onDestroy.
     */
    private VersionContract.VersionPresenter lifecycleHelper;

    /**
     * Permissions asked for from the first-run permission dialog; hasStoragePermissions checks the
     * same three.
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Set by either upgrade callback so the delayed runnable in initView does not navigate,
     * leaving the upgrade dialog to decide where to go.
     */
    private boolean upgradeShown = false;

    /**
     * Reached from several paths once permission handling is settled: the dialog was already
     * shown, all permissions were granted, the user declined, or a permission result arrived.
     */
    private void startSplash() {
        SessionState.getInstance().resetType();
        presenter = new SplashPresenter(this);
        lifecycleHelper = new MainPresenter(this);
        // The layout has to be set before initView looks up the splash image view.
        setContentView(R.layout.activity_splash);
        reportDeviceInfo();

        // Release builds only; the toast is a warning and startup carries on.
        if (!AppConfig.DEBUG && isProxyEnabled(this)) {
            ToastManager.getInstance().showToast("示例应用检测到您在使用网络代理，请确认网络环境是否安全。");
        }

        // upgradeShown is read only when the delayed runnable fires, so a version callback that
        // arrives within SPLASH_DELAY_MS still stops the automatic navigation.
        presenter.refresh();
        lifecycleHelper.onCheckVersion();
        initView();
        presenter.start();
        presenter.stop();
    }

    /**
     * Sends the device id and CPU ABI list at most once per install: the flag is written after the
     * attempt, even when building the JSON failed.
     */
    private void reportDeviceInfo() {
        boolean hasReported = (boolean) SharedPrefsUtil.getDefault(this, "key_has_report_device_info", false);
        if (hasReported) return;
        try {
            StringBuilder abiList = new StringBuilder();
            List<String> deviceCPUAbi = DeviceUtils.getDeviceCPUAbi();
            // Joins the ABIs with ", " and no trailing separator, e.g. arm64-v8a and armeabi-v7a
            // give "arm64-v8a, armeabi-v7a".
            for (Iterator<String> iterator = deviceCPUAbi.iterator(); iterator.hasNext(); ) {
                abiList.append(iterator.next());
                if (iterator.hasNext()) {
                    abiList.append(", ");
                }
            }
            JSONObject object = new JSONObject();
            object.put("lx_device_id", DeviceIdFactory.getDeviceId(this));
            object.put("lx_device_abi", abiList.toString());
            StatLogger.logJson("LorrorexDeviceInfo", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPrefsUtil.putDefault(this, "key_has_report_device_info", true);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Left empty so the back key does nothing while the splash screen is up.
     */
    @Override
    public void onBackPressed() {
    }

    @TargetApi(23)
    private void requestMissingPermissions(int requestCode, String... permissions) {
        List<String> missedPermissions;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
                return;
            }
            missedPermissions = getDeniedPermissions(permissions);
            // A null list means getDeniedPermissions caught an error; it is handled the same as
            // having nothing to request.
            if (missedPermissions == null || missedPermissions.size() <= 0) {
                startSplash();
                return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
        try {
            String[] missPermission = missedPermissions.toArray(new String[missedPermissions.size()]);
            // Requests the missing permissions through reflection
            Method method = getClass().getMethod("requestPermissions", new Class[]{String[].class, int.class});
            // The outcome arrives in onRequestPermissionsResult with this requestCode. If the
            // reflective call throws, the error is swallowed and no request is made.
            method.invoke(this, missPermission, requestCode);
        } catch (Throwable ignored) {
        }
    }

    private void initDataService() {
        SensitiveWordHelper.getInstance().updateSensitiveWords();
    }

    @TargetApi(23)
    private List<String> getDeniedPermissions(String[] permissions) {
        try {
            List<String> needRequestPermissionList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                for (String perm : permissions) {
                    if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                        needRequestPermissionList.add(perm);
                    }
                }
            }
            return needRequestPermissionList;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * Sets up crash reporting and tags reports with the channel that AppUtils reads from the
     * application context.
     */
    private void initCrashReport() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.setAppChannel(getApplicationContext(), AppUtils.getChannelId(getApplicationContext()));
    }

    /**
     * Starts the statistics tracker, attaches the common parameters provider to it, then records
     * the install once.
     */
    private void initAnalyticsSdk() {
        StatisticsTracker.getInstance().init(getApplicationContext());
        StatisticsTracker.getInstance().setExtraProvider(new CommonParamsProvider());
        StatisticsTracker.getInstance().trackInstallOnce();
    }


    /**
     * Builds the parameters on each call, so login state is read fresh every time. channel and
     * client are always set; leId and token are added only while a user is logged in. A
     * JSONException leaves whichever keys were already added.
     */
    static class CommonParamsProvider implements StatisticsTracker.ExtraDataProvider {
        @Override
        public JSONObject get() {
            JSONObject object = new JSONObject();
            try {
                object.put("channel", AppUtils.getChannelId(BaseApplication.getContext()));
                if (Session.initInstance().isLogin()) {
                    object.put("leId", Session.initInstance().getUserInfo().leid);
                    object.put("token", AppUtils.getLoginToken());
                }
                object.put("client", "gk");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }
    }

    private void initRichAuth() {
        RichAuth.getInstance().init(BaseApplication.getContext(), "YOUR_RICH_AUTH_APP_ID");
    }

    /**
     * Configures the IM client with the app key from resources and debug mode from the build, then
     * routes both messages and connection changes to the shared ImMessageDispatcher.
     */
    private void initRongCloud() {

        RongCloudManager.RongCloudConfigBuilder builder =
                new RongCloudManager.RongCloudConfigBuilder().setAppKey(getString(R.string.rong_cloud_app_key))
                        .setDebug(AppConfig.DEBUG)
                        .setAppType("lecture")
                        .setVersion(7.0);
        RongCloudManager.init(getApplicationContext(), builder);
        RongCloudManager.getInstance().setMessageListener(ImMessageDispatcher.getInstance());
        RongCloudManager.getInstance().setConnectionListener(ImMessageDispatcher.getInstance());
    }

    private void initUmengCommon() {
        ShareHelper.configurePlatform(ShareHelper.SharePlatform.All, getApplicationContext());
    }

    private void initSobotChat() {
        SobotApi.initSobotSDK(getApplicationContext(), AppConfig.sdkKey, "");
    }

    /**
     * Makes the share SDK require authorization when fetching user info.
     */
    private void initUmengShare() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }

    private void initWeChatApi() {

        // The analyticsEnabled flag picks which WeChat app id is used; that same id both creates
        // and registers the API.
        String mWeChatAppId = AppConfig.analyticsEnabled
                ? AppConfig.wechatAppId
                : AppConfig.wechatLoginAppId;
        CourserApplication.setWxApi(WXAPIFactory.createWXAPI(BaseApplication.getContext(), mWeChatAppId, true));
        CourserApplication.getWxApi().registerApp(mWeChatAppId);
    }

    /**
     * Reports a proxy when a host is set and the port is not -1. From API 14 it reads JVM system
     * properties, and a missing port property counts as -1. Example: host set and port "8888"
     * gives true; host set with no port gives false.
     */
    private boolean isProxyEnabled(Context context) {
        boolean proxyEnabled = false;
        String proxyAddress;
        int proxyPort;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        if (!TextUtils.isEmpty(proxyAddress) && proxyPort != -1) {
            proxyEnabled = true;
        }
        return proxyEnabled;
    }

    private void preInitUmeng() {
        UMConfigure.preInit(this,
                AnalyticsConfig.getAppkey(this),
                AnalyticsConfig.getChannel(this));
    }

    /**
     * Only takes effect in debug builds on API 19 and above; AppConfig then decides whether
     * WebView debugging is turned on.
     */
    private void enableWebViewDebugging() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || !AppConfig.DEBUG) {
            return;
        }
        WebView.setWebContentsDebuggingEnabled(AppConfig.isWebDebugEnabled());
    }

    /**
     * With a data URI, its "action" query parameter, if present, is routed through SchemeRouter
     * and the splash closes without opening home. Without one, home opens with a fade transition.
     */
    private void navigateToNext() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String action = uri.getQueryParameter("action");
            if (!TextUtils.isEmpty(action)) {
                SchemeRouter.openScheme(this, action);
            }
            finish();
            return;
        }
        ActivityNavigator.openHome(this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The "permisson_switch" flag limits the permission dialog to one showing per install. If all
     * three permissions are already granted, the splash starts without the dialog.
     */
    public void showPermissionDialogIfNeeded() {
        boolean hasShown = (boolean) SharedPrefsUtil.getDefault(this, "permisson_switch", false);
        if (hasShown) {
            startSplash();
            return;
        }
        if (!hasStoragePermissions()) {
            StatLogger.logInfo("permission_Shown");
            Dialog dialog = CustomDialogs.showPermissionDialog(this, getResources().getString(R.string.first_open_read_phone_state_permission),
                    new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            switch (button) {
                                // Requests the missing permissions; startSplash then runs from
                                // onRequestPermissionsResult, or right away if nothing turns out
                                // to be missing.
                                case RIGHT:
                                    StatLogger.logInfo("permission_Open");
                                    try {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestMissingPermissions(permissionRequestCode, requiredPermissions);
                                        }
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                // Declining skips the request and starts the splash without the
                                // permissions.
                                case LEFT:
                                    StatLogger.logInfo("permission_Cancel");
                                    startSplash();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
            if (dialog != null) {
                // Not cancelable, so the user has to pick one of the two buttons.
                dialog.setCancelable(false);
            }
            // The flag is written when the dialog is shown, not when a button is tapped, so a
            // later launch skips the dialog even if no choice was made.
            SharedPrefsUtil.putDefault(this, "permisson_switch", true);
        } else {
            startSplash();
        }
    }

    /**
     * Full analytics setup after the pre-init in preInitUmeng; logging is on only in debug builds,
     * and page views are collected automatically.
     */
    public void initUmengAnalytics() {
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(AppConfig.DEBUG);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void showVersion(VersionFetchBean bean) {
        upgradeShown = true;
        if (upgradeDialog == null) {
            upgradeDialog = CustomDialogs.showVersionUpgradeDialog(this, false, "" + bean.getData().upgradeInstruction, new VersionUpgradeView.OnUpgradeListener() {
                @Override
                public void onEyeCareClick() {
                    downloadApk(SplashActivity.this, bean.getData().downloadUrl, FilePathManager.getUpdatePath(), "app.apk");
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });

            upgradeDialog.setCanceledOnTouchOutside(false);
            upgradeDialog.setCancelable(false);
            upgradeDialog.show();
        } else if (!upgradeDialog.isShowing()) {
            upgradeDialog.show();
        }

    }

    @Override
    public void showForceUpdate(VersionFetchBean bean) {
        upgradeShown = true;
        if (upgradeDialog == null) {
            upgradeDialog = CustomDialogs.showVersionUpgradeDialog(this, true, "" + bean.getData().upgradeInstruction, new VersionUpgradeView.OnUpgradeListener() {
                @Override
                public void onEyeCareClick() {
                    downloadApk(SplashActivity.this, bean.getData().downloadUrl, FilePathManager.getUpdatePath(), "app.apk");
                }

                @Override
                public void onCancel() {
                    navigateToNext();
                }
            });

            upgradeDialog.setCanceledOnTouchOutside(false);
            upgradeDialog.setCancelable(false);
            upgradeDialog.show();
        } else if (!upgradeDialog.isShowing()) {
            upgradeDialog.show();
        }

    }

    @Override
    public void showUpdateProgress() {

    }

    @Override
    public void showNotice(String apkPath) {
        if (!isSignedAsThisApp(apkPath)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            File mFile = new File(apkPath);
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File apkFile = new File(apkPath);
            if (apkFile.length() <= 0 || !apkFile.exists() || !apkFile.isFile()) {
                return;
            }
            intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * True only when the archive parses, its package name equals this app's, and its set of
     * signing certificates equals the installed set. Order is ignored and duplicates collapse. An
     * empty installed set or any exception gives false.
     */
    private boolean isSignedAsThisApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] own = installed.signatures;
            return own != null && own.length > 0
                    && new HashSet<>(Arrays.asList(own)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Downloads url into path plus fileName and tags the request with this activity. Progress is
     * shown as a truncated whole percentage, so a fraction of 0.473 shows 47%.
     */
    public void downloadApk(Context context, String url, String path, final String fileName) {

        new FormRequest(url, path, fileName).setTag(this)
                .execute(new BaseDataCallback() {

                    @Override
                    public void downloadProgress(Progress downloadEntity) {
                        if (downloadDialog == null) {
                            downloadDialog = CustomDialogBuilder.create(SplashActivity.this).showProgress(true, "已下载" + ((int) (downloadEntity.fraction * 100)) + "%");
                        } else {
                            downloadDialog.updateProgress(true, "已下载" + ((int) (downloadEntity.fraction * 100)) + "%");
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // If the update directory can't be found or created, no install prompt
                        // appears, but the progress dialog is still dismissed below.
                        if (ensureDirectory(FilePathManager.getUpdatePath())) {
                            apkFilePath = FilePathManager.getUpdatePath() + fileName;
                            // From API 26, installing needs the user's install-sources permission;
                            // without it the request result resumes in onRequestPermissionsResult.
                            if (Build.VERSION.SDK_INT >= 26) {
                                boolean canInstall = getPackageManager().canRequestPackageInstalls();
                                if (canInstall) {
                                    showNotice(apkFilePath);
                                } else {
                                    ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, installRequestCode);
                                }
                            } else {
                                showNotice(apkFilePath);
                            }
                        }
                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Object o) {
                        // Chooses the toast by whether either storage permission is missing, and
                        // otherwise reports a plain download failure.
                        if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ToastManager.getInstance().showToast("请开启SD卡读写权限，否则无法升级APP。");
                        } else {
                            ToastManager.getInstance().showToast("下载失败。");
                        }
                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                        }
                        // A failed download always closes the splash activity.
                        finish();
                    }
                });
    }

    /**
     * True when the path already exists, as a file or a directory, or when mkdirs creates it.
     */
    boolean ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            if (file.mkdirs()) {
                return true;
            } else
                return false;
        } else {
            return true;
        }
    }

    /**
     * Binds the splash image view and schedules a single move to the next screen after
     * SPLASH_DELAY_MS; the move is skipped once an upgrade dialog has been shown.
     */
    public void initView() {
        splashImage = (SimpleDraweeView) findViewById(R.id.splash_imageview);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (upgradeShown) return;
                navigateToNext();
            }
        }, SPLASH_DELAY_MS);
    }


    @Override
    public void showRemind(String url, final String clickUrl) {
        ImageLoader.with(this)
                .load(url)
                .into(splashImage);

        splashImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickUrl != null && !TextUtils.isEmpty(clickUrl)) {
                    splashImage.setClickable(false);
                    EventBus.getDefault().postSticky(SplashToWebViewEvent.build(clickUrl));
                }
            }
        });
    }

    /**
     * True only when write storage, read storage and read phone state are all granted.
     */
    public boolean hasStoragePermissions() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission3 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Push debug logging follows the build type, and wake-up is turned off before the push SDK
     * starts.
     */
    public void initJPush() {
        JPushInterface.setDebugMode(AppConfig.DEBUG);
        JCoreInterface.setWakeEnable(this, false);
        JPushInterface.init(getApplicationContext());
    }

    /**
     * Runs every SDK setup in a fixed order, with the analytics pre-init before the full init.
     * Within this class it is called only from the agree path of the first-start agreement dialog.
     */
    public void initSdks() {
        preInitUmeng();
        initWeChatApi();
        initRichAuth();
        initUmengAnalytics();
        initUmengShare();
        initUmengCommon();
        initCrashReport();
        initRongCloud();
        initSobotChat();
        initJPush();
        enableWebViewDebugging();
        initAnalyticsSdk();
        initDataService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHidePassword(true);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // The agreement dialog appears only for a logged-out user whose "is_first_start" flag is
        // still true, which is its default. Its onCancel callback is the agree path: it clears the
        // flag, initializes the SDKs and continues. onConfirm and a back-press cancel both close
        // the activity.
        if (!Session.initInstance().isLogin() &&
                (boolean) SharedPrefsUtil.getDefault(this, "is_first_start", true)) {
            CustomDialogs.showUserMessageDialog(this, new CenterDialog.CenterDialogListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {
                    SharedPrefsUtil.putDefault(SplashActivity.this, "is_first_start", false);
                    initSdks();
                    showPermissionDialogIfNeeded();
                    StatLogger.logInfo("agreement_Popup_Agree");
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        } else {
            showPermissionDialogIfNeeded();
        }
    }

    @Override
    protected void onDestroy() {
        // The null checks matter because both presenters exist only after startSplash has run.
        super.onDestroy();
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
        }
        if (lifecycleHelper != null) {
            lifecycleHelper.release();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == installRequestCode) {
            if (!TextUtils.isEmpty(apkFilePath) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                showNotice(apkFilePath);
            } else {
                ToastManager.getInstance().showToast("无法安装应用程序");
            }
        } else if (requestCode == permissionRequestCode) {
            startSplash();
        }
    }
}
