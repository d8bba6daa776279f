/*
 * Application entry point that does its setup only in the process whose name equals the package
 * name. It always sets up networking, image loading, the local database, debug tools, activity
 * tracking and event-bus registration. The analytics, sharing, push, IM, crash-report, WeChat and
 * RTC SDKs are set up only when the is_first_start preference reads false. In any process where
 * that block did not run, getRtcEngine, getWxApi and getAgoraHelper return null. Process-wide
 * state lives in static fields that other classes read through static accessors: login data, the
 * RTC engine, a shared thread pool, the app context and a cached screen height.
 */
package com.lorrorex.courser;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

import com.facebook.stetho.Stetho;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.analytics.StatisticsEvents;
import com.lorrorex.courser.analytics.StatisticsTracker;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.SensitiveWordHelper;
import com.lorrorex.courser.common.util.ShareHelper;
import com.lorrorex.courser.common.util.sound.HeadsetDetectReceiver;
import com.lorrorex.courser.common.util.sound.PhoneReceiver;
import com.lorrorex.courser.credit.ui.CreditTipsDialogs;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.devtools.DebugManager;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.im.ImMessageDispatcher;
import com.lorrorex.courser.livetool.RtmChatManager;
import com.lorrorex.courser.threescreen.rtc.AgoraConfig;
import com.lorrorex.courser.threescreen.rtc.RtcListenerHub;
import com.lorrorex.courser.threescreen.rtc.AgoraEventListener;
import com.lorrorex.courser.threescreen.rtc.RtcPrefs;
import com.lorrorex.courser.threescreen.rtc.RtcStatsManager;
import com.rich.oauth.core.RichAuth;
import com.sobot.chat.SobotApi;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import io.agora.rtc.RtcEngine;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.common.image.ImageHelper;
import app.im.RongCloudManager;
import app.net.HttpManager;
import lib.download.core.DownloadManager;
import image.loader.core.ImageLoader;
import image.loader.core.config.ImageLoaderConfigBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CourserApplication extends BaseApplication {

    /**
     * Set by initWechat or setWxApi. It is null in a process where neither ran.
     */
    private static IWXAPI wxApi;
    private static RtcEngine rtcEngine;
    /**
     * This is separate from ActivityTracker's weak reference. It is set only through
     * setCurrentActivity and held strongly until finishCurrentActivity clears it.
     */
    private static Activity currentActivity;
    private static RtmChatManager agoraHelper;
    private static Context appContext;
    private static String loginToken;
    private static String loginLeId;
    private static int screenHeight;
    /**
     * Becomes true only through setLoginInfo, and nothing in this class sets it back to false.
     */
    private static boolean loggedIn;
    /**
     * Unbounded cached pool shared through getExecutor: idle threads are reused, and a new thread
     * is created whenever all existing ones are busy.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Both receiver fields stay null unless registerHeadsetReceivers ran, and onTerminate relies
     * on that.
     */
    PhoneReceiver phoneReceiver;
    HeadsetDetectReceiver headsetReceiver;
    /**
     * Given to RtcEngine.create as the engine's event handler; addRtcListener and
     * removeRtcListener change the listeners it holds.
     */
    private RtcListenerHub rtcListeners = new RtcListenerHub();
    /**
     * initRtcConfig fills this field and rtcStats from the RTC preferences once initComponents has
     * returned.
     */
    private AgoraConfig rtcConfig = new AgoraConfig();
    private RtcStatsManager rtcStats = new RtcStatsManager();

    private void initNetworkManagers() {

        // Every HTTP request passes through CommonRequestInterceptor, and AppConfig.DEBUG is
        // handed over as the debug flag.
        HttpManager.getInstance().init(this, new CommonRequestInterceptor(), AppConfig.DEBUG);

        DownloadManager.getInstance().getConfig().setConcurrency(1);
    }

    private void initRichAuth() {

        final RichAuth richAuth = RichAuth.getInstance();
        richAuth.init(BaseApplication.getInstance(), "YOUR_RICHAUTH_APP_ID");

    }

    private void initRongCloud() {
        RongCloudManager.RongCloudConfigBuilder rongCloudConfigBuilder = new RongCloudManager.RongCloudConfigBuilder();
        rongCloudConfigBuilder.setAppKey(getString(R.string.rong_cloud_app_key))
                .setDebug(AppConfig.DEBUG)
                .setBusinessType("lecture")
                .setTimeoutSeconds(7.0);
        RongCloudManager.init(this, rongCloudConfigBuilder);
        // The same ImMessageDispatcher instance gets both incoming messages and connection-status
        // changes, so IM events are handled in one place.
        RongCloudManager.getInstance().setMessageReceiveListener(ImMessageDispatcher.getInstance());
        RongCloudManager.getInstance().setConnectionStatusListener(ImMessageDispatcher.getInstance());
    }

    /**
     * Creates the shared engine as a live-broadcast audience with video enabled and logs in the
     * app log directory. It then creates and initializes the chat manager. An exception is only
     * printed and skips the remaining steps, so getRtcEngine or getAgoraHelper may return null
     * afterwards.
     */
    private void initAgora() {
        try {
            Context context = getApplicationContext();
            // Creates the RtcEngine object and initializes it.
            rtcEngine = RtcEngine.create(context, getString(R.string.agora_appId), rtcListeners);
            // Sets the channel profile.
            rtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            // Sets the user role.
            rtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
            rtcEngine.enableVideo();
            rtcEngine.setLogFile(FileUtils.getLogDir(this));

            agoraHelper = new RtmChatManager(this);
            agoraHelper.initClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLogConfig() {
        // Configures every ShareHelper platform with the application context; no logging is
        // configured here.
        ShareHelper.configurePlatform(ShareHelper.SharePlatform.All, getApplicationContext());
    }

    private void initSobot() {
        SobotApi.initSobotSDK(this, AppConfig.sdkKey, "");
    }

    private void initUmengShare() {
        //初始化友盟分享
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }

    private void initWechat() {
        // Uses the general WeChat id when AppConfig.analyticsEnabled is true and the login id
        // otherwise; that same id both creates and registers the API.
        String wxAppId = AppConfig.analyticsEnabled ? AppConfig.wechatAppId : AppConfig.wechatLoginAppId;
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        wxApi.registerApp(wxAppId);
    }

    /**
     * 判断是否登陆了
     */
    public static boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Stores the values read by getLoginToken and getLoginLeId, as given, and marks the process as
     * logged in.
     */
    public static void setLoginInfo(String token, String leId) {
        loginToken = token;
        loginLeId = leId;
        loggedIn = true;
    }

    /**
     * Runs before initUmeng in initComponents, taking the key and channel from AnalyticsConfig.
     */
    private void preInitUmeng() {
        UMConfigure.preInit(this, AnalyticsConfig.getAppkey(this), AnalyticsConfig.getChannel(this));
    }

    public static void setCurrentActivity(Activity current) {
        currentActivity = current;
    }

    public static RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public static void setWxApi(IWXAPI wxApi) {
        CourserApplication.wxApi = wxApi;
    }

    private void enableWebDebugging() {
        // Needs API 19 or later, where WebView.setWebContentsDebuggingEnabled exists, and a debug
        // build config. The on/off value itself comes from AppConfig.isWebDebugEnabled.
        if (Build.VERSION.SDK_INT >= 19 && AppConfig.DEBUG) {
            WebView.setWebContentsDebuggingEnabled(AppConfig.isWebDebugEnabled());
        }
    }

    /**
     * Returns true only when a running process has this pid and a name equal to the package name.
     * It returns false when the ActivityManager or its process list is unavailable.
     */
    private boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        final List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        String pkg = getPackageName();
        int pid = android.os.Process.myPid();
        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
                if (procInfo.pid == pid && pkg.equals(procInfo.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only asks the SensitiveWordHelper singleton to update its word list; it runs just before
     * initAgora.
     */
    private void initSoundManager() {
        //预加载工作放到这里
        SensitiveWordHelper.getInstance().updateSensitiveWords();
    }

    /**
     * Finishes only an activity registered through setCurrentActivity, then drops it, so a repeat
     * call does nothing until another activity is set.
     */
    public static void finishCurrentActivity() {
        if (currentActivity != null) {
            currentActivity.finish();
            currentActivity = null;
        }
    }

    public static RtmChatManager getAgoraHelper() {
        return agoraHelper;
    }

    /**
     * On API 28 or later this asks Application directly; earlier, it scans the running processes
     * for this pid. A null list or no match returns null, so onCreate's equals check fails and all
     * setup is skipped.
     */
    private String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Measures once and caches the result: on a display 1920 pixels tall, the first call stores
     * 1920 and later calls return it unchanged. A measured 0 is not cached, so the next call
     * measures again.
     */
    public static int getScreenHeight() {
        if (screenHeight > 0) {
            return screenHeight;
        }
        loadScreenHeight();
        return screenHeight;
    }

    public static String getLoginLeId() {
        return loginLeId;
    }

    public static String getLoginToken() {
        return loginToken;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * The app's event statistics.
     */
    public static StatisticsEvents getAnalytics() {
        return MobclickStatistics.getInstance();
    }

    /**
     * Same as getAnalytics().
     */
    public static StatisticsEvents getEventTracker() {
        return getAnalytics();
    }

    /**
     * Same as getAnalytics().
     */
    public static StatisticsEvents getEventReporter() {
        return getAnalytics();
    }

    /**
     * Same as getAnalytics().
     */
    public static StatisticsEvents analytics() {
        return getAnalytics();
    }

    /**
     * Same as getAnalytics().
     */
    public static StatisticsEvents getAnalyticsAgent() {
        return getAnalytics();
    }

    /**
     * Counts one occurrence of eventId in the app's event statistics.
     */
    @Override
    public void onEvent(String eventId) {
        getAnalytics().onEvent(eventId);
    }

    /**
     * The installed version name, as sent with the pay requests.
     */
    public static String getAppVersion() {
        return AppUtils.getAppVersionName(getContext());
    }

    /**
     * The two receivers are always registered together, so onTerminate can test headsetReceiver
     * alone before unregistering both.
     */
    private void registerHeadsetReceivers() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);

        headsetReceiver = new HeadsetDetectReceiver();
        this.registerReceiver(headsetReceiver, intentFilter);

        IntentFilter intentFilter2 = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);

        phoneReceiver = new PhoneReceiver();
        this.registerReceiver(phoneReceiver, intentFilter2);
    }

    private void initBugly() {
        // Crash reporting starts with its debug flag false, and the app channel id is attached to
        // reports.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.setAppChannel(this, AppUtils.getChannelId(this));
    }

    /**
     * Reads the video profile index (default 2) and the stats switch (default false). The stats
     * flag goes to both rtcConfig and rtcStats so they agree. This runs on first start too, unlike
     * initAgora.
     */
    private void initRtcConfig() {
        SharedPreferences pref = RtcPrefs.getPreferences(getApplicationContext());
        rtcConfig.setProfileIndex(pref.getInt("pref_profile_index", 2));
        boolean showStats = pref.getBoolean("pref_enable_stats", false);
        rtcConfig.setStatsEnabled(showStats);
        rtcStats.setEnabled(showStats);
    }

    /**
     * Goes through BaseApplication.getInstance, so it does not depend on appContext, which
     * onCreate sets last.
     */
    private static void loadScreenHeight() {
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
    }

    private void initDebugTools() {
        // Stetho starts only when both the cache switch and the test-account switch are off;
        // DaoUtil is initialized in every case.
        if (!AppConfig.isCacheEnabled() && !AppConfig.isTestAccountEnabled()) {
            Stetho.initializeWithDefaults(this);
        }

        DaoUtil.init(this);
    }

    private void initImageLoader() {
        ImageLoaderConfigBuilder builder = ImageLoaderConfigBuilder.newBuilder(this)
                .setFlag(false)
                .setTag(CourserApplication.class.getName())
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setFlag(true)
                .setQuality(80)
                .build();
        ImageLoader.init(getApplicationContext(), 80, new ImageHelper(), builder);
    }

    /**
     * Initializes the tracker, then sets a provider that builds a new JSON object on each call.
     * The object holds the channel and client "gk", plus leId and token only while the session is
     * logged in. A JSONException is printed and the partly filled object is still returned.
     * trackInstallOnce is called only after the provider is set.
     */
    private void initStats() {
        StatisticsTracker.getInstance().init(this);

        StatisticsTracker.getInstance().setExtraProvider(new StatisticsTracker.ExtraDataProvider() {
            @Override
            public JSONObject get() {
                JSONObject object = new JSONObject();
                try {
                    object.put("channel", AppUtils.getChannelId(CourserApplication.this));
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
        });

        StatisticsTracker.getInstance().trackInstallOnce();
    }

    /**
     * 初始化友盟
     */
    public void initUmeng() {
        // Full setup that follows preInitUmeng. Page collection is automatic and SDK logging
        // follows AppConfig.DEBUG.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(AppConfig.DEBUG);
        UMConfigure.setProcessEvent(true);
    }

    /**
     * The hub keeps each listener until removeRtcListener is called with it, and the application
     * lives as long as the process.
     */
    public void addRtcListener(AgoraEventListener listener) {
        rtcListeners.add(listener);
    }

    public void removeRtcListener(AgoraEventListener listener) {
        rtcListeners.remove(listener);
    }

    public RtcStatsManager getRtcStats() {
        return rtcStats;
    }

    /**
     * Called from onCreate only in the main process. The steps before the preference check run on
     * every start. The SDK block runs in the order shown, with initAgora last, and only when
     * is_first_start reads false.
     */
    @Override
    public void initComponents() {
        initNetworkManagers();
        initImageLoader();
        initDebugTools();
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        // Needed for ActivityTracker.getCurrentActivity and the per-activity debug info to work.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Without this registration, the @Subscribe LoginSuccessEvent handler in this class never
        // receives events.
        EventBus.getDefault().register(this);

        // true is passed as the fallback value, so when the preference is absent the SDK block is
        // skipped.
        Object isFirstStart = SharedPrefsUtil.getDefault(this, "is_first_start", true);
        //非首次启动
        if (!(boolean) isFirstStart) {
            preInitUmeng();
            registerHeadsetReceivers();
            initWechat();
            initRichAuth();
            initUmeng();
            initUmengShare();
            initLogConfig();
            initBugly();
            initRongCloud();
            initSobot();
            initJPush();
            enableWebDebugging();
            initStats();
            initSoundManager();
            initAgora();
        }
    }

    public AgoraConfig getRtcConfig() {
        return rtcConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any other process, or a null process name, skips all setup, including appContext, so
        // getAppContext stays null there.
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {
            initComponents();
            // Runs after initComponents whether or not this is a first start, so rtcConfig and
            // rtcStats are always filled in the main process.
            initRtcConfig();
            DebugManager.getInstance().startNetLogCapture();
            // Assigned last, so any code reached from initComponents or initRtcConfig that calls
            // getAppContext gets null.
            appContext = getApplicationContext();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        Session session = Session.initInstance();
        if (!AppConfig.isPushEnabled() && session.isLogin() && !session.isTeacher()) {
            CreditTipsDialogs.showContinueLoginCredit();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoader.clearMemory();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments; on real devices the
        // process is killed without it, so this cleanup does not run there.
        super.onTerminate();
        // The receivers are registered only from the second start on (registerHeadsetReceivers).
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
            unregisterReceiver(phoneReceiver);
        }
        // Called whether or not initAgora created an engine.
        RtcEngine.destroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level is forwarded unchanged, so ImageLoader decides how much to release at
        // each level.
        ImageLoader.trimMemory(level);
    }

    /**
     * 初始化极光推送
     */
    public void initJPush() {
        // 测试环境使用debug模式
        JPushInterface.setDebugMode(AppConfig.DEBUG);
        // 禁止极光推送被唤醒
        JCoreInterface.setWakeEnable(this, false);
        // 初始化推送
        JPushInterface.init(this);
    }
}
