/*
 * Hosts the main tabbed screen and routes everything the home page reacts to. Tab selection flows
 * from the tab bar through onTabSelected into replaceFragment, which keeps tab fragments alive in
 * the back stack and shows or hides them, while other fragments are added on top and popped when a
 * tab is chosen again. MainPresenter, ExperienceCenterPresenter and FeedbackTypePresenter report
 * back through the view callbacks implemented here, for example with version dialogs,
 * experience-centre state and feedback tags. EventBus subscriptions, registered in onCreate and
 * unregistered in onDestroy, handle login, register, logout, bar colour, bottom view and splash
 * routing events. The class also runs runtime permission flows for location and APK install,
 * downloads and installs update packages, and offers clipboard tokens when the activity resumes.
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
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.FormRequest;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.event.LoginEvent;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.event.UpgradeEvent;
import com.lorrorex.base.prefs.AppPreferences;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClipBoardUtil;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.callback3.BooleanCallback;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.analytics.StatisticsTracker;
import com.lorrorex.courser.bean.MenuType;
import com.lorrorex.courser.bean.main.CheckShowExperience;
import com.lorrorex.courser.bean.main.VersionFetchBean;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.LocationHelper;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.main.HomeTabBar;
import com.lorrorex.courser.community.weight.VoicePlayer;
import com.lorrorex.courser.eventbus.base.SetSystemBarColorEvent;
import com.lorrorex.courser.eventbus.experience.ExperienceShowEvent;
import com.lorrorex.courser.eventbus.main.CurrentIsHomeFragmentEvent;
import com.lorrorex.courser.eventbus.main.GetGPSEvent;
import com.lorrorex.courser.eventbus.main.NoticeLoginEvent;
import com.lorrorex.courser.eventbus.main.ShowMainBottomViewEvent;
import com.lorrorex.courser.eventbus.main.SplashToWebViewEvent;
import com.lorrorex.courser.eventbus.main.UpdateVersionEvent;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;
import com.lorrorex.courser.eventbus.pay.OnRefreshOfflineEvent;
import com.lorrorex.courser.eventbus.player.PlayingStatusChangeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessForceEvent;
import com.lorrorex.courser.contract6.FeedBackTypeContract;
import com.lorrorex.courser.exchange.presenter.FeedbackTypePresenter;
import com.lorrorex.courser.credit.ui.CreditTipsDialogs;
import com.lorrorex.courser.contract4.ExperienceContract;
import com.lorrorex.courser.contract4.VersionContract;
import com.lorrorex.courser.ui.dialog.NoticeDialog;
import com.lorrorex.courser.presenter2.ExperienceCenterPresenter;
import com.lorrorex.courser.presenter2.MainPresenter;
import com.lorrorex.courser.main.widget.VersionUpgradeView;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.studycenter.activity.LiveCalendarFragment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.lzy.okgo.model.Progress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the tab listener and three view contracts, so the tab bar and the presenters created
 * in onCreate call straight back into this activity.
 */
public class HomeActivity extends BaseActivity implements HomeTabBar.TabSelectedListener, FeedBackTypeContract.View2,
        VersionContract.VersionView, ExperienceContract.ExperienceView {
    /**
     * Simple class names that serve as fragment tags, as back-stack entry names and as the test in
     * isTabFragment. A fragment whose class name is listed here is kept in the stack and shown or
     * hidden; any other fragment is treated as a page that popNonTabFragments may remove.
     */
    public static String[] tabFragmentNames = {HomeFragment2.class.getSimpleName(), MineFragment.class.getSimpleName(),
            LiveCalendarFragment.class.getSimpleName()};

    /**
     * Request code for the location permission prompt. It is matched in onRequestPermissionsResult
     * only after installRequestCode (100) and generalRequestCode (1000) have been checked, so it
     * must differ from both.
     */
    private static final int LOCATION_REQUEST_CODE = 0x7B;
    /**
     * Listed in locationPermissions, but filterDeniedPermissions drops it from the request while
     * backgroundLocationGranted is false.
     */
    private static String backgroundLocationPermission = "android.permission.ACCESS_BACKGROUND_LOCATION";

    /**
     * Set by the first back press on the Home tab and cleared by a runnable 2000 ms later; a
     * second press while it is still true finishes the activity.
     */
    private boolean backPressedOnce;


    /**
     * Shared by every instance of this activity. onCreate assigns it and onDestroy nulls it only
     * when it still belongs to the activity being destroyed, so a newer instance keeps its own
     * manager. replaceFragment and clearAndShowFragment use it without a null check, so they need
     * onCreate to have run first.
     */
    private static FragmentManager fragmentManager;
    /**
     * The fragment that replaceFragment last made visible. It is used to detect that the current
     * tab was tapped again, and it receives BooleanCallback true or false when it is shown or
     * hidden.
     */
    private BaseFragment currentFragment;

    public HomeTabBar tabBar;
    public View bottomView;

    /**
     * MainPresenter created in onCreate with this activity as its view; its results arrive through
     * the VersionContract.VersionView methods below.
     */
    VersionContract.VersionPresenter homePresenter;

    FrameLayout contentFrame;
    RelativeLayout drawerLayout;
    RelativeLayout signLayout;
    ImageView knowImage;
    ImageView topImage;


    /**
     * Created the first time showLoading runs while the user is logged out, then reused. It is
     * dismissed in showLoading, onStart and onDestroy once it is no longer needed.
     */
    Dialog loginDialog;
    int pendingCount;
    /**
     * Set in the download success callback so the install-permission result can find the APK again
     * later.
     */
    private String downloadedApkPath;


    /**
     * The clipboard-token dialog built in onResume; onDestroy dismisses it if it is still showing.
     */
    protected CustomDialog customDialog;

    /**
     * Checks and cancels the experience-centre flow; its results come back through the
     * ExperienceContract.ExperienceView methods. onDestroy releases it.
     */
    private ExperienceCenterPresenter offlinePresenter;
    /**
     * Last experience state received; showNoExperience and the logout handler reset it to a fresh
     * object whose switch is "off".
     */
    private CheckShowExperience experience;

    /**
     * Null until the first onTabSelected runs. Both onTabSelected and switchMenuIfChanged compare
     * against it, which makes selecting the current tab a no-op.
     */
    private MenuType currentMenu;
    /**
     * 升级弹出框
     */


    private Dialog upgradeDialog;

    /**
     * Created on the first progress callback and set back to null when the download succeeds or
     * fails. While it is showing, downloadAndInstallUpdate refuses to start a second download.
     */
    CustomDialogBuilder.ProgressDialog2 progressDialog;
    /**
     * Request code used for REQUEST_INSTALL_PACKAGES when the platform reports that this app may
     * not request installs yet.
     */
    public int installRequestCode = 100;
    public int generalRequestCode = 1000;//动态申请权限时的公共code
    private String[] storagePermissions =//存储和设备号权限
            {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 用于标识后台定位权限是否获取
     *
     */
    private boolean backgroundLocationGranted = false;

    /**
     * 需要进行检测的权限数组（需要添加后台权限）
     */
    protected String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            backgroundLocationPermission
    };

    /**
     * 定位权限是否开放
     */
    private boolean locationAllowed = true;

    /**
     * Looks up the public shouldShowRequestPermissionRationale(String) method on the runtime class
     * by reflection. If the lookup or the invocation fails for any reason, the error is swallowed
     * and false is returned, so the caller falls back on the grant check alone.
     */
    private boolean shouldShowRationale(String permission) {//反射调用
        try {
            Class clazz = getClass();
            Method m = clazz.getMethod("shouldShowRequestPermissionRationale",
                    String.class);
            return (Boolean) m.invoke(this, permission);

        } catch (Throwable e) {

        }
        return false;
    }

    /**
     * Shows a non-cancellable alert. "设置" sets locationAllowed to true, opens the system location
     * settings and dismisses the alert; "取消" sets locationAllowed to false.
     */
    private void showLocationSettingDialog() {
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("开启定位可以查看附近的学习中心。请点击\"设置\"-打开定位开关");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        locationAllowed = false;


                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });

            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        locationAllowed = true;
                        openLocationSettings();
                        dialog.dismiss();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            // With cancel disabled, the back key cannot close the alert, so it closes only through
            // one of the two buttons, each of which writes locationAllowed.
            builder.setCancelable(false);
            builder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the location dialog, but the positive button opens this app's detail page in
     * system settings so the user can turn on missing permissions.
     */
    private void showPermissionSettingDialog() {
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        locationAllowed = false;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });

            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        locationAllowed = true;
                        openAppSettings();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setCancelable(false);
            builder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开应用详情设置页面
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI tells the settings screen which app's detail page to open; here
            // that is this app's own package.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开系统定位设置页面
     */
    private void openLocationSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the app-start statistic once per onCreate, with a null argument.
     */
    private void initConfig() {
        StatisticsTracker.getInstance().trackAppStart(null);
    }

    /**
     * 所有需要的权限是否已经通过
     *
     * @param grantResults
     */
    private boolean allGranted(int[] grantResults) {
        try {
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Shows the continue-login credit dialog only when three things hold: AppConfig reports push
     * disabled, the session is logged in, and the user is not a teacher. register events and
     * onCreate call it, while login success does not.
     */
    private void refreshUserState() {
        Session session = Session.initInstance();
        if (!AppConfig.isPushEnabled() && session.isLogin() && !session.isTeacher()) {
            CreditTipsDialogs.showContinueLoginCredit();
        }
    }

    /**
     * 通过反射检查权限
     *
     * @param permission
     */
    private int checkPermissionByReflect(String permission) {
        try {
            Class clazz = getClass();
            Method checkSelfPermission = clazz.getMethod("checkSelfPermission", String.class);
            return (Integer) checkSelfPermission.invoke(this, permission);

        } catch (Throwable e) {

        }
        return -1;
    }

    /**
     * 如果需要的话 请求权限
     *
     * @param requestCode 请求码
     * @param permissions 权限数组
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissionsIfNeeded(int requestCode, String... permissions) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
            } else {

                List<String> needRequestPermissionList = filterDeniedPermissions(permissions);//查找需要动态申请的权限
                // A null list, which filterDeniedPermissions returns after an exception, falls
                // into the else branch just as an empty list does.
                if (needRequestPermissionList != null && needRequestPermissionList.size() > 0) {//需要权限申请再申请权限
                    try {
                        String[] array = needRequestPermissionList.toArray//转成数组
                                (new String[needRequestPermissionList.size()]);
                        Class clazz = getClass();
                        Method requestPermissions = clazz.getMethod("requestPermissions", String[].class, int.class);
                        // The reflective requestPermissions call is asynchronous; this method
                        // continues immediately and the grant outcome comes later through
                        // onRequestPermissionsResult.
                        requestPermissions.invoke(this, array, requestCode);
                    } catch (Throwable e) {

                    }
                    MyLogger.e("Main高德返回", "111111");
                } else {//没有动态权限需要申请的情况

                    // With permissions held but the system location switch off, no location
                    // request is made and nothing is shown to the user from this path.
                    if (!isLocationEnabled()) {//定位开关未打开
                        MyLogger.e("Main高德返回", "22222");

                    } else {//否则请求定位
                        requestLocationIfEnabled();
                    }
                    MyLogger.e("Main高德返回", "333333");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 把需要动态申请的权限列表去掉不需要动态请求的权限(存在的不申请)
     *
     * @param permissions
     * @return 需要请求的权限列表
     */
    @TargetApi(Build.VERSION_CODES.M)
    private List<String> filterDeniedPermissions(String[] permissions) {

        try {
            List<String> needRequestPermissionList = new ArrayList<>();//需要请求的权限列表
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {//针对6.0之后使用需要动态申请的权限
                for (String perm : permissions) {
                    if (checkPermissionByReflect(perm) != PackageManager.PERMISSION_GRANTED //不等于授权标识说明没授权
                            || shouldShowRationale(perm)) {//或需要向用户说明申请理由
                        if (!backgroundLocationGranted && backgroundLocationPermission.equals(perm)) {//未标识时跳过后台定位权限
                            continue;
                        }
                        needRequestPermissionList.add(perm);
                    }
                }
            }

            return needRequestPermissionList;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Walks the first count back-stack entries and resolves each one through the fragment tag of
     * the same name, since replaceFragment uses the simple class name for both. Every fragment
     * that is still visible is hidden in the caller's transaction, so the hides commit together
     * with the caller's show or add. Entries with empty names are skipped.
     */
    private void hideFragments(FragmentManager fm, FragmentTransaction ft
            , int count) {
        for (int i = 0; i < count; i++) {
            String name = fm.getBackStackEntryAt(i).getName();
            if (!TextUtils.isEmpty(name)) {
                BaseFragment fragment = (BaseFragment) fm.findFragmentByTag(name);
                if (fragment != null && !fragment.isHidden()) {
                    ft.hide(fragment);
                }
            }
        }

    }

    /**
     * Registers this activity as the tab listener and then selects Home directly, which adds the
     * first fragment. fragmentManager must already be assigned at this point, and the bottom view
     * stays hidden until a ShowMainBottomViewEvent arrives.
     */
    private void initTabBar(Bundle savedInstanceState) {
        tabBar = (HomeTabBar) findViewById(R.id.mainfragment_tab_bar);
        bottomView = (View) findViewById(R.id.mainBottomView);
        tabBar.setTabSelectedListener(this);
        bottomView.setVisibility(View.GONE);
        onTabSelected(MenuType.Home);

    }

    /**
     * Null or empty names are never tab fragments; any other name must equal one entry of
     * tabFragmentNames exactly.
     */
    private boolean isTabFragment(String fragmentName) {
        if (fragmentName == null || fragmentName.length() == 0) {
            return false;
        }

        for (String itemTabName : tabFragmentNames) {
            if (fragmentName.equals(itemTabName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Scans from the top entry downward and pops each non-tab entry, stopping at the first tab
     * entry. For example, the stack [HomeFragment2, MineFragment, A, B] with count 4 pops for i=3
     * and i=2, then stops at i=1. popBackStack is asynchronous, so the entries read during the
     * loop are still the ones that were counted.
     */
    private void popNonTabFragments(int count) {
        // The field is static: null until onCreate assigns it and again after that activity's
        // onDestroy.
        if (fragmentManager == null) {
            return;
        }

        for (int i = count - 1; i >= 0; --i) {
            String name = fragmentManager.getBackStackEntryAt(i).getName();
            if (!isTabFragment(name)) {
                try {
                    fragmentManager.popBackStack();

                } catch (Exception e) {

                }
            } else {
                break;
            }
        }
    }

    /**
     * The presenter loads the feedback type tags, and the result comes back through showTypeTag
     * into SessionState.
     */
    private void loadMainData() {
        FeedbackTypePresenter feedbackTypePresenter = new FeedbackTypePresenter(this);
        feedbackTypePresenter.loadTypes();
    }

    /**
     * The class argument is not read; the notification goes to currentFragment when that fragment
     * implements BooleanCallback.
     */
    private void notifyFragmentShown(Class<? extends BaseFragment> currentFragmentClass) {
        if (currentFragment instanceof BooleanCallback) {
            ((BooleanCallback) currentFragment).onResult(true);
        }
    }

    private void notifyFragmentHidden() {
        if (currentFragment instanceof BooleanCallback) {
            ((BooleanCallback) currentFragment).onResult(false);
        }
    }


    /**
     * Shows the fragment with saveStack false, so any non-tab pages currently stacked are popped
     * first.
     */
    public void showFragment(Class<? extends BaseFragment> fragmentClass) {
        showFragmentWithFlag(fragmentClass, false);
    }

    /**
     * 替换现有的当前Fragment
     *
     * @param fragmentClass 目标
     * @param saveStack     是否保存fragment回退栈
     */
    public void replaceFragment(Class<? extends BaseFragment> fragmentClass,
                                Bundle bundle, boolean saveStack) {

        //通知当前Fragment已隐藏
        notifyFragmentHidden();
        BaseFragment fragment = null;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        int count = fragmentManager.getBackStackEntryCount();
        boolean switchTabSuccess = false;
        if (isTabFragment(fragmentClass.getSimpleName())) {
            popNonTabFragments(count);
            fragment = (BaseFragment) fragmentManager.findFragmentByTag(fragmentClass.getSimpleName());
            if (fragment != null) {
                // Selecting the fragment that is already current only notifies it as shown again.
                if (fragment == currentFragment) {
                    notifyFragmentShown(fragmentClass);
                    return;
                }

                // The hides go into the same transaction as the show, so the switch between tabs
                // commits as a single step.
                hideFragments(fragmentManager, ft, count);
                ft.show(fragment);
                ft.setTransition(0);
                ft.commitAllowingStateLoss();
                switchTabSuccess = true;
            } else {
                hideFragments(fragmentManager, ft, count);
            }
            // Set to null here when the tab fragment does not exist yet; the add branch below then
            // replaces it with the new instance.
            currentFragment = fragment;
        }

        // This is true for every non-tab class and for a tab class whose fragment has not been
        // added yet.
        if (!switchTabSuccess || !isTabFragment(fragmentClass.getSimpleName())) {
            try {
                fragment = fragmentClass.newInstance();

            } catch (InstantiationException | IllegalAccessException e) {
            }

            if (bundle != null) {
                fragment.setArguments(bundle);
            }

            // With saveStack false, non-tab pages above the tabs are popped before the new page is
            // added, so such pages do not pile up. onTabSelected passes true, while showFragment
            // and clearAndShowFragment pass false.
            if (!saveStack) {
                popNonTabFragments(count);
            }

            // The tag and the back-stack name are both the simple class name, which hideFragments,
            // popNonTabFragments and the tag lookup above depend on.
            ft.add(R.id.content_frame, fragment, fragmentClass.getSimpleName());
            ft.addToBackStack(fragmentClass.getSimpleName());

            ft.commitAllowingStateLoss();
            currentFragment = fragment;
        }

        //新fragment激活
        notifyFragmentShown(fragmentClass);
    }

    /**
     * 跳转首页面下面tab的Fragment
     *
     * @param fragmentClass
     * @param saveStack     是否保存fragment回退栈
     */
    public void showFragmentWithFlag(Class<? extends BaseFragment> fragmentClass, boolean saveStack) {
        replaceFragment(fragmentClass, null, saveStack);
    }


    @Override
    public void showVersion(VersionFetchBean data) {


        SessionState.getInstance().setEnabled(false);
        EventBus.getDefault().post(UpdateVersionEvent.build());
        if (upgradeDialog == null) {
            upgradeDialog = CustomDialogs.showVersionUpgradeDialog(HomeActivity.this, false, "" + ((VersionFetchBean.Data) data.getData()).upgradeInstruction, new VersionUpgradeView.OnUpgradeListener() {

                @Override
                public void onEyeCareClick() {
                    downloadAndInstallUpdate(HomeActivity.this, ((VersionFetchBean.Data) data.getData()).downloadUrl, FilePathManager.getUpdatePath(), "app.apk");

                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
            upgradeDialog.setCanceledOnTouchOutside(false);
            upgradeDialog.setCancelable(false);
            upgradeDialog.show();
        } else {
            if (!upgradeDialog.isShowing()) {
                upgradeDialog.show();
            }
        }

    }

    /**
     * Reads the archive's signatures and returns false in four cases: the archive cannot be
     * parsed, it has a different package name, either side has no signature array, or the archive
     * has no signatures. Otherwise the two signature sets are compared without regard to order;
     * for example, archive {A} against installed {A, B} gives false. Any exception also gives
     * false.
     */
    private boolean hasMatchingSignature(String path) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void showNotice(String path) {
        if (TextUtils.isEmpty(path) || !hasMatchingSignature(path)) {
            ToastManager.getInstance().showToast("无法安装应用程序");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(path);

            Uri apkUri = FileProvider.getUriForFile(HomeActivity.this, getPackageName() + ".fileprovider", file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(install);
        } else {
            Intent install = new Intent(Intent.ACTION_VIEW);
            File file = new File(path);
            if (file.length() > 0 && file.exists() && file.isFile()) {
                Uri uri = Uri.parse("file://" + path);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(install);
            }
        }

    }

    @Override
    public void showExperience(CheckShowExperience data) {
        if (data != null && "on".equals(data.getExperienceCenterSwitch())) {
            String scheme = "";
            if (!TextUtils.isEmpty(data.getSchoolDetailUrl())) {
                scheme = "offline://" + data.getSchoolDetailUrl();
            } else {
                scheme = data.getExperienceCenterScheme();
            }
            if (!TextUtils.isEmpty(scheme)) {
                SchemeRouter.openScheme(this, scheme);
            }
        }
    }

    @Override
    public void showExperienceDialog(CheckShowExperience data) {
        experience = data;
    }

    @Override
    public void showNoExperience() {
        // Stores a placeholder with the switch "off" instead of null, so later readers of
        // experience get a usable object.
        experience = new CheckShowExperience();
        experience.setExperienceCenterSwitch("off");
    }

    @Override
    public void showTypeTag(FeedBackTypeTagData.Rpbd data) {
        if (data == null) {
            return;
        }

        // Stores the tags in the shared SessionState so other screens can read them; a null result
        // leaves the previous value in place.
        SessionState.getInstance().setFeedbackTypeTag(data);
    }

    @Override
    public void showForceUpdate(VersionFetchBean data) {
        EventBus.getDefault().post(UpdateVersionEvent.build());
        SessionState.getInstance().setEnabled(false);
        if (upgradeDialog == null) {
            upgradeDialog = CustomDialogs.showVersionUpgradeDialog(HomeActivity.this, true, "" + ((VersionFetchBean.Data) data.getData()).upgradeInstruction, new VersionUpgradeView.OnUpgradeListener() {

                @Override
                public void onEyeCareClick() {
                    downloadAndInstallUpdate(HomeActivity.this, ((VersionFetchBean.Data) data.getData()).downloadUrl, FilePathManager.getUpdatePath(), "app.apk");

                }

                @Override
                public void onCancel() {
                    showLoading();
                    homePresenter.startUpdate();
                }
            });
            upgradeDialog.setCanceledOnTouchOutside(false);
            upgradeDialog.setCancelable(false);
            upgradeDialog.show();
        } else {
            if (!upgradeDialog.isShowing()) {
                upgradeDialog.show();
            }
        }
    }

    @Override
    public void showLoading() {
        if (!Session.initInstance().isLogin()) {
            if (loginDialog == null) {
                loginDialog = CustomDialogs.showLoginDialog(HomeActivity.this, new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                // switchMenuIfChanged adds the Me fragment; if tabBar.selectTab
                                // then calls onTabSelected again, the currentMenu check returns
                                // early.
                                switchMenuIfChanged(MenuType.Me);
                                tabBar.selectTab(MenuType.Me);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(NoticeLoginEvent.build());
                                    }
                                }, 400);

                            }
                        }
                );
            }
            loginDialog.show();
            StatLogger.logInfo("Initial_Login_Shown");
        } else {
            if (loginDialog != null && loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
        }
    }

    @Override
    public void showLoading2() {

    }

    @Override
    public void showError(BaseErrorView.ErrorState errorState, Object obj) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onTabSelected(MenuType menu) {
        if (currentMenu == menu) {
            return;
        }
        if (!menu.equals(MenuType.CommunityCenter)) {
            EventBus.getDefault().post(PlayingStatusChangeEvent.build("AnswerVideo", ""));
            VoicePlayer.getInstance().pause();
        }
        switch (menu) {
            case StudyCenter:
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("page_name", "NewStudyCenterFragment");
                    jsonObject.put("tab_name", "学习");
                    StatLogger.logJson("tab_view", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //学习中心
                showFragmentWithFlag(LiveCalendarFragment.class, true);
                break;
            case Me:
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("page_name", "MineFragment");
                    jsonObject.put("tab_name", "我的");
                    StatLogger.logJson("tab_view", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //我的
                showFragmentWithFlag(MineFragment.class, true);
                break;
            case Home:
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("page_name", "MainFragment");
                    jsonObject.put("tab_name", "首页");
                    StatLogger.logJson("tab_view", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //首页
                showFragmentWithFlag(HomeFragment2.class, true);
                break;
            default:
                break;
        }
        currentMenu = menu;
        // Only the Home tab posts true, so subscribers can tell whether the home fragment is the
        // one in front.
        if (menu == MenuType.Home) {
            EventBus.getDefault().post(CurrentIsHomeFragmentEvent.build(true));
        } else {
            EventBus.getDefault().post(CurrentIsHomeFragmentEvent.build(false));
        }
    }

    /**
     * Pops once for each entry counted at the start; each pop sits beside an empty transaction
     * that is committed. The requested fragment is then shown with saveStack false. Because
     * popBackStack is queued rather than immediate, count is read only once, before the loop.
     */
    public void clearAndShowFragment(Class<? extends BaseFragment> fragmentClass) {
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            try {
                fragmentManager.popBackStack();

            } catch (Exception e) {

            }
            ft.commitAllowingStateLoss();
        }

        showFragmentWithFlag(fragmentClass, false);
    }

    /**
     * 下载升级包
     *
     * @param context         上下文
     * @param boxUpdateUrl    包下载地址
     * @param packageStoreDir 包存放目录
     * @param fileName        包文件名
     */
    public void downloadAndInstallUpdate(final Context context, String boxUpdateUrl, String packageStoreDir, String fileName) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastManager.getInstance().showToastCenter("请开启存储权限，否则将无法升级软件");
            openAppSetting();
            finish();
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        new FormRequest(boxUpdateUrl, packageStoreDir
                , fileName).setTag(this).execute(new BaseDataCallback() {

            @Override
            public void uploadProgress(Progress donwloadEntity) {
                if (progressDialog == null) {
                    // The fraction runs from 0 to 1 and is turned into a truncated percent; for
                    // example, 0.456 becomes "已下载45%".
                    progressDialog = CustomDialogBuilder.createBuilder(HomeActivity.this).showProgress(true, "已下载"
                            + (int) (donwloadEntity.fraction * 100.0F) + "%");

                } else {
                    progressDialog.updateProgress(true, "已下载" + (int) (donwloadEntity.fraction * 100.0F) + "%");
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(Object response) {
                if (ensureDirectory(FilePathManager.getUpdatePath())) {
                    // The path is the update directory string joined directly to fileName, and it
                    // is kept in a field for the install-permission callback.
                    downloadedApkPath = FilePathManager.getUpdatePath() + fileName;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //8.0 以上增加权限申请判断
                        boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                        if (hasInstallPermission) {
                            showNotice(downloadedApkPath);
                        } else {
                            ActivityCompat.requestPermissions(HomeActivity.this,
                                    new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                                    installRequestCode);
                        }
                    } else {
                        showNotice(downloadedApkPath);
                    }

                }
                // The dialog is cleared even when the directory could not be created, so a later
                // call can start a new download.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }

            @Override
            public void onCacheSuccess(Object response) {
                //下载失败的情况
                ToastManager.getInstance().showToast("下载失败");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                // After a failure the activity finishes, because the upgrade dialog around it
                // cannot be dismissed.
                finish();
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void dismissExperience() {
        if (Session.initInstance().isLogin()) {
            ActivityNavigator.openCampusAllList(this, "");
        } else {
            ActivityNavigator.openLogin(this);
        }
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * True only when both coarse and fine location are granted; background location is not
     * checked.
     */
    public boolean hasLocationPermission() {
        boolean hasCoarsePermission = androidx.core.content.ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean hasFinePermission = androidx.core.content.ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        return hasCoarsePermission && hasFinePermission;
    }


    /**
     * True only when write storage, read storage and phone state are all granted.
     */
    public boolean hasStoragePermission() {
        boolean isPermission = androidx.core.content.ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        boolean isPermission2 = androidx.core.content.ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        boolean isPermission3 = androidx.core.content.ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
        return isPermission && isPermission2 && isPermission3;
    }


    @Override
    public void onBackPressed() {
        if (currentMenu != MenuType.Home) {
            switchMenuIfChanged(MenuType.Home);
            tabBar.selectHome();
            return;
        }

        if (backPressedOnce) {
            finish();
            return;
        }

        ToastManager.getInstance().showToast(getResources().getString(R.string.mainactivity_press_again_to_quite));
        BaseApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
        backPressedOnce = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColorWithDarkIcons(HomeActivity.this, AppRes.getColor(R.color.white), true);

        homePresenter = new MainPresenter(this);
        offlinePresenter = new ExperienceCenterPresenter(this);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_main_homeactivity);
        // This must be assigned before initTabBar, which selects Home and leads to replaceFragment
        // using this field.
        fragmentManager = getSupportFragmentManager();
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        drawerLayout = (RelativeLayout) findViewById(R.id.drawer_layout);
        knowImage = (ImageView) findViewById(R.id.iknowTV);
        topImage = (ImageView) findViewById(R.id.topIV);
        signLayout = (RelativeLayout) findViewById(R.id.signRL);


        initTabBar(savedInstanceState);

        loadMainData();
        homePresenter.onDismiss();

        // 首次启动APP设置为false
        if (AppPreferences.getInstance(HomeActivity.this).isFirst()) {
            AppPreferences.getInstance(HomeActivity.this).setFirst(false);
        }

        // 签到首次提示框
        if (AppPreferences.getInstance(this).isFirstShowSign()) {
            knowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signLayout.setVisibility(View.GONE);
                    AppPreferences.getInstance(HomeActivity.this).setFirstShowSign(false);
                }
            });
        } else {
            signLayout.setVisibility(View.GONE);
        }
        topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signLayout.setVisibility(View.GONE);
                AppPreferences.getInstance(HomeActivity.this).setFirstShowSign(false);
            }
        });


        offlinePresenter.checkExperience();

        initConfig();

        refreshUserState();

        //有了权限再去定位
        if (hasLocationPermission()) {
            requestLocationIfEnabled();
        }

        showLoading();
        homePresenter.startUpdate();

    }


    @Override
    protected void onDestroy() {

        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
        if (fragmentManager == getSupportFragmentManager()) {
            fragmentManager = null;
        }
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        offlinePresenter.release();
    }

    @Subscribe
    public void onEvent(SetSystemBarColorEvent event) {
        if (event == null ||
                !"setSystemColor".equals(event.getEventKey())) {
            return;
        }
        setSystemBarColor(event.color);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post(PlayingStatusChangeEvent.build("AnswerVideo", ""));
        VoicePlayer.getInstance().pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions
            , @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == installRequestCode) {
            //安装apk权限设置回调
            if (!TextUtils.isEmpty(downloadedApkPath) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //安装应用
                showNotice(downloadedApkPath);
            } else {
                ToastManager.getInstance().showToast("无法安装应用程序");
            }
        } else if (requestCode == generalRequestCode) {
            //公共请求码不做处理
        } else {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (requestCode == LOCATION_REQUEST_CODE) {


                        if (!allGranted(grantResults)) {//用户点击拒绝授权回调
                            locationAllowed = false;
                        } else {//用户点击同意
                            locationAllowed = true;
                        }

                        offlinePresenter.cancelExperience();

                    }

                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        String pattern = "↗.*?↖";
        final String temp = ClipBoardUtil.paste();
        Pattern p = Pattern.compile(pattern);
        final Matcher m = p.matcher(temp);
        if (!TextUtils.isEmpty(temp) && m.find()) {
            customDialog = CustomDialogs.showTitleDialog(this, "口令", m.group(0) + "", "不关心", "去看看", new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                    switch (dialogButton) {
                        case LEFT:
                            break;
                        case RIGHT:
                            EntryItem entryItem = new EntryItem();
                            entryItem.setForward(m.group(0).replace("↖", "").replace("↗", "") + "");
                            SchemeRouter.openEntry(HomeActivity.this, entryItem);

                            break;
                    }
                }
            });
            ClipBoardUtil.clear();

        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (loginDialog != null && loginDialog.isShowing() && Session.initInstance().isLogin()) {
            loginDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The "vip_switch" default preference, true when unset, has to be true for location to be
     * requested. The result is posted as a sticky GetGPSEvent, true on success and false on error,
     * so subscribers that register later still receive the last outcome.
     */
    public void requestLocationIfEnabled() {
        if (!((Boolean) SharedPrefsUtil.getDefault(BaseApplication.getContext(),
                "vip_switch", Boolean.TRUE))) {
            return;
        }

        LocationHelper.getInstance().requestLocation(
                new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocationSuccess(LocationHelper.LocationInfo locationInfo) {
                        EventBus.getDefault().postSticky(GetGPSEvent.build(true));

                    }

                    @Override
                    public void onError(int errorCode, String desc) {
                        EventBus.getDefault().postSticky(GetGPSEvent.build(false));


                    }
                });
    }

    @Override
    public void showUpdateProgress() {
        //有提示内容时弹出提示框
        if (!TextUtils.isEmpty(SessionState.getInstance().getLastKeyword())) {
            CustomDialogs.showNoticeDialog(this, SessionState.getInstance().getLastKeyword(),
                    SessionState.getInstance().isVipOnly(), new NoticeDialog.NoticeDialogListener() {
                        @Override
                        public void onConfirm() {
                            ActivityNavigator.openNoticeList(HomeActivity.this);
                        }
                    });
        }
    }

    /**
     * 目录不存在时创建
     *
     * @param path 目录路径
     * @return 目录是否可用
     */
    boolean ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            if (file.mkdirs()) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Subscribe
    public void onEvent(OnRefreshOfflineEvent onRefreshOfflineEvent) {
        if (onRefreshOfflineEvent == null) {
            return;
        }

        if (offlinePresenter != null) {
            offlinePresenter.checkExperience();
        }
    }

    public boolean isLocationEnabled() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
                return !(locationMode == Settings.Secure.LOCATION_MODE_OFF);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    @Subscribe
    public void onEvent(RegisterSuccessEvent event) {
        if (event == null) {
            return;
        }

        if (homePresenter != null) {
            homePresenter.startUpdate();
        }
        refreshUserState();

        offlinePresenter.checkExperience();

    }


    @Subscribe
    public void onEvent(RegisterSuccessForceEvent event) {
        if (event == null) {
            return;
        }

        if (homePresenter != null) {
            homePresenter.startUpdate();
        }
        refreshUserState();
        offlinePresenter.checkExperience();
    }

    @Subscribe
    public void onEvent(ExperienceShowEvent event) {
        if (event == null) {
            return;
        }

        if (!hasLocationPermission()) {
            CustomDialogs.showPermissionDialog(HomeActivity.this,
                    getResources().getString(R.string.first_open_gps_permission), new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                            switch (dialogButton) {
                                case LEFT:
                                    offlinePresenter.cancelExperience();
                                    break;
                                case RIGHT:
                                    try {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            SharedPrefsUtil.putDefault(HomeActivity.this
                                                    , "vip_switch", Boolean.TRUE);
                                            //申请定位权限
                                            requestPermissionsIfNeeded(LOCATION_REQUEST_CODE, locationPermissions);
                                        }
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).setCancelable(false);
        } else {
            offlinePresenter.cancelExperience();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }

        if (homePresenter != null) {
            homePresenter.startUpdate();
        }
        offlinePresenter.checkExperience();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        if (event == null) {
            return;
        }

        if (offlinePresenter != null) {
            offlinePresenter.checkExperience();
        }

        experience = new CheckShowExperience();
        experience.setExperienceCenterSwitch("off");

    }

    @Subscribe
    public void onEvent(MyMsgRedPointUpdateEvent event) {
        if (event == null) {
            return;
        }
        if(tabBar == null){
            return;
        }
        tabBar.setShowMsg(event.isShow);
    }

    @Subscribe
    public void onEvent(UpgradeEvent event) {
        if (event == null || homePresenter == null) {
            return;
        }
        homePresenter.onCheckVersion();
    }

    @Subscribe
    public void onEvent(ShowMainBottomViewEvent event) {
        if (event == null)
            return;
        bottomView.setVisibility(event.isEventState() ? View.VISIBLE : View.GONE);
        bottomView.setClickable(event.isEventState());

    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        if (event == null)
            return;
        // 切回首页
        switchMenuIfChanged(MenuType.Home);
        tabBar.selectTab(MenuType.Home);

    }

    /**
     * 打开启动页传来的跳转地址
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SplashToWebViewEvent event) {
        if (event == null || event.url == null)
            return;
        EventBus.getDefault().removeStickyEvent(event);
        EntryItem entryItem = new EntryItem();
        entryItem.setForward(event.url);
        SchemeRouter.openEntry(getApplicationContext(), entryItem);
    }

    /**
     * 切换到指定tab，与当前相同则忽略
     *
     * @param newMenu
     */
    public void switchMenuIfChanged(MenuType newMenu) {
        if (currentMenu == newMenu) {
            return;
        }
        onTabSelected(newMenu);
    }

}
