/*
 * Hosts the app's main screen. It keeps four tab fragments and any pages opened over them in one
 * content frame, using the support FragmentManager back stack. Each fragment's simple class name
 * is both its tag and its back-stack entry name, which is how tabs are found again. The screen
 * also drives the login prompt, the version upgrade download and install, the experience-centre
 * and location-permission flow, and clipboard detection on resume. Presenters report back through
 * the implemented view callbacks, and app-wide changes arrive as EventBus events. onCreate must
 * assign the static fragmentManager before initViews selects the Home tab, because every fragment
 * switch reads it.
 */
package com.lorrorex.courser.main.view;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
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
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.callback3.BooleanCallback;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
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
import com.lorrorex.courser.common.view.main.TabBar;
import com.lorrorex.courser.community.view.CommunityCenterFragment2;
import com.lorrorex.courser.community.weight.VoicePlayer;
import com.lorrorex.courser.contract6.FeedBackTypeContract;
import com.lorrorex.courser.exchange.data.sync.UserDataSync;
import com.lorrorex.courser.exchange.presenter.FeedbackTypePresenter;
import com.lorrorex.courser.contract4.ExperienceContract;
import com.lorrorex.courser.contract4.VersionContract;
import com.lorrorex.courser.ui.dialog.NoticeDialog;
import com.lorrorex.courser.presenter2.CommunityTeacherPresenter;
import com.lorrorex.courser.presenter2.ExperienceCenterPresenter;
import com.lorrorex.courser.presenter2.MainPresenter;
import com.lorrorex.courser.main.widget.VersionUpgradeView;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.session.SessionState;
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

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for the feedback-type, version and experience presenters. Their results
 * arrive through the show and dismiss callbacks below, and tab-bar clicks arrive through
 * onTabSelected.
 */
public class MainActivity extends BaseActivity implements TabBar.OnTabSelectedListener, FeedBackTypeContract.View2, VersionContract.VersionView, ExperienceContract.ExperienceView {
    private static final String TAG = "MainActivity";
    /**
     * These simple class names are matched by isTabFragment. Back-stack entries with these names
     * count as tabs and are never popped by popBackStackTo.
     */
    public static String[] tabFragmentNames = new String[]{HomeFragment2.class.getSimpleName(), MineFragment2.class.getSimpleName(), StudyCenterContainerFragment.class.getSimpleName(), CommunityCenterFragment2.class.getSimpleName()};
    /**
     * Passed to requestPermissionsCompat from the ExperienceShowEvent dialog, and checked again in
     * onRequestPermissionsResult.
     */
    private static final int locationRequestCode = 123;
    /**
     * Static, so it is shared across instances. onCreate assigns it, and onDestroy clears it only
     * while it still belongs to the instance being destroyed.
     */
    private static FragmentManager fragmentManager;
    ValueAnimator translationAnimator;
    /**
     * Set by the first back press on the Home tab and cleared 2000 ms later. A second press inside
     * that window finishes the activity.
     */
    private boolean backPressed;
    /**
     * Set by switchFragmentWithArgs. Used to skip redundant tab switches and to send shown and
     * hidden notifications to fragments that implement BooleanCallback.
     */
    private BaseFragment currentFragment;
    public TabBar tabBar;
    public View bottomView;
    VersionContract.VersionPresenter mainPresenter;
    FrameLayout contentFrame;
    RelativeLayout drawerLayout;
    RelativeLayout signLayout;
    ImageView knowImage;
    ImageView topImage;
    Dialog loginDialog;
    int retryCount;
    /**
     * Set when an update download succeeds. It is read again in onRequestPermissionsResult after
     * the install-permission request returns.
     */
    private String updateApkPath;
    private RelativeLayout communityGuideLayout;
    protected CustomDialog clipboardDialog;
    private ExperienceCenterPresenter offlinePresenter;
    private CheckShowExperience experience;
    private CommunityTeacherPresenter communityPresenter;
    private MenuType currentMenu;
    private Dialog versionDialog;
    /**
     * Created on the first progress callback and set back to null when the download ends. While it
     * is showing, downloadAndInstallUpdate ignores further download requests.
     */
    CustomDialogBuilder.ProgressDialog2 downloadProgressDialog;
    final int fourthTabIndex = 4;
    final int fifthTabIndex = 5;
    /**
     * Request code for REQUEST_INSTALL_PACKAGES on API 26 and above, matched in
     * onRequestPermissionsResult.
     */
    public int installPermissionRequestCode = 100;
    /**
     * Results that arrive with this request code are returned from onRequestPermissionsResult
     * without any handling.
     */
    public int otherRequestCode = 1000;
    private String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * While this is false, filterDeniedPermissions leaves the background location permission out
     * of every request, even though locationPermissions lists it.
     */
    private boolean backgroundLocationAllowed = false;
    private static String backgroundLocationPermission = "android.permission.ACCESS_BACKGROUND_LOCATION";
    protected String[] locationPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", backgroundLocationPermission};
    /**
     * Starts true. It is written by the two settings dialogs and by the location permission
     * result.
     */
    private boolean locationPermissionGranted = true;

    /**
     * Tells the outgoing fragment it is being hidden by calling onResult(false).
     * switchFragmentWithArgs calls this before it changes anything.
     */
    private void onFragmentHidden() {
        BaseFragment baseFragment = this.currentFragment;
        if (baseFragment instanceof BooleanCallback) {
            ((BooleanCallback)baseFragment).onResult(false);
        }
    }

    /**
     * The study-centre container is refreshed only when it exists under its tag, is added and is
     * not detached. Before the first switch, or after onDestroy clears the manager, the call does
     * nothing.
     */
    private void refreshStudyCenter() {
        Fragment fragment;
        if (fragmentManager != null && (fragment = fragmentManager.findFragmentByTag(StudyCenterContainerFragment.class.getSimpleName())) != null && fragment.isAdded() && !fragment.isDetached() && fragment instanceof StudyCenterContainerFragment) {
            ((StudyCenterContainerFragment)fragment).refreshToggleVisibility();
        }
    }

    /**
     * Places the community guide bubble so its right edge sits over the centre of the second tab
     * from the right. Example with a 1080 px screen and a 525 px guide: four tabs give a right
     * margin of 270 + 135 = 405 and a left margin of 1080 − 525 − 405 = 150. Five tabs give 216 +
     * 108 = 324 and 231.
     */
    private void updateCommunityGuideMargin(boolean hasFiveTabs) {
        int halfTabWidth;
        int tabWidth;
        // Once the guide has been dismissed, toggleCommunityGuide has cleared this preference, so
        // no layout work is done.
        if (!AppPreferences.getInstance(this).isCommunityGuide()) {
            return;
        }
        int guideWidth = DisplayUtils.dip2px(this, 175.0f);
        int screenWidth = DisplayUtils.getDisplayPixelWidth(this);
        if (hasFiveTabs) {
            tabWidth = screenWidth / 5;
            halfTabWidth = screenWidth / 10;
        } else {
            tabWidth = screenWidth / 4;
            halfTabWidth = screenWidth / 8;
        }
        int rightMargin = tabWidth + halfTabWidth;
        // If the guide is wider than the space left, this margin becomes negative.
        int leftMargin = screenWidth - guideWidth - rightMargin;
        ((RelativeLayout.LayoutParams)this.communityGuideLayout.getLayoutParams()).setMargins(leftMargin, 0, rightMargin, DisplayUtils.dpToPx(this, 52));
    }

    /**
     * Calls shouldShowRequestPermissionRationale by reflection. Any failure, such as the method
     * being absent on older platforms, counts as "no rationale".
     */
    private boolean shouldShowRationale(String permission) {
        try {
            return (Boolean)this.getClass().getMethod("shouldShowRequestPermissionRationale", new Class[]{String.class}).invoke(this, new Object[]{permission});
        }
        catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Cancel only clears locationPermissionGranted.
     * Settings sets it, opens the system location source settings and dismisses the dialog. Any
     * exception while building the dialog is printed.
     */
    private void showLocationSettingsDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle((CharSequence)"\u63d0\u793a");
            builder.setMessage((CharSequence)"\u5f00\u542f\u5b9a\u4f4d\u53ef\u4ee5\u67e5\u770b\u9644\u8fd1\u7684\u5b66\u4e60\u4e2d\u5fc3\u3002\u8bf7\u70b9\u51fb\"\u8bbe\u7f6e\"-\u6253\u5f00\u5b9a\u4f4d\u5f00\u5173");
            builder.setNegativeButton((CharSequence)"\u53d6\u6d88", new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        locationPermissionGranted = false;
                    }
                    catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
            builder.setPositiveButton((CharSequence)"\u8bbe\u7f6e", new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        locationPermissionGranted = true;
                        MainActivity.this.openLocationSettings();
                        dialogInterface.dismiss();
                    }
                    catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Posted 300 ms later on the decor view rather than shown at once. The left button opens the
     * set-password screen with an empty string and false. Any other button shows a toast instead.
     */
    private void showCompleteProfileDialog() {
        this.getWindow().getDecorView().postDelayed(new Runnable(){

            @Override
            public void run() {
                CustomDialogs.showSimpleDialog(MainActivity.this, "\u5b8c\u5584\u4e2a\u4eba\u4fe1\u606f\uff0c\u66f4\u4eab\u5b9a\u5236\u5316\u670d\u52a1", "\u53bb\u5b8c\u5584", "\u6682\u65f6\u5ffd\u7565", new CustomDialog.CustomDialogClickListener(){

                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                        if (dialogButton.equals(CustomDialog.DialogButton.LEFT)) {
                            ActivityNavigator.openSetPasswordBeforeLogin(MainActivity.this, "", false);
                            return;
                        }
                        ToastManager.getInstance().showToast("\u540e\u7eed\u53ef\u5728\u201c\u6211\u7684-\u8865\u5168\u4e2a\u4eba\u8d44\u6599\u201d\u8fdb\u884c\u4fe1\u606f\u5b8c\u5584");
                    }
                }).show();
            }
        }, 300L);
    }

    /**
     * Uses the same pattern as the location dialog, but the Settings button opens this app's
     * details page so permissions can be granted there.
     */
    private void showPermissionDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle((CharSequence)"\u63d0\u793a");
            builder.setMessage((CharSequence)"\u5f53\u524d\u5e94\u7528\u7f3a\u5c11\u5fc5\u8981\u6743\u9650\u3002\u8bf7\u70b9\u51fb\"\u8bbe\u7f6e\"-\"\u6743\u9650\"-\u6253\u5f00\u6240\u9700\u6743\u9650");
            builder.setNegativeButton((CharSequence)"\u53d6\u6d88", new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        locationPermissionGranted = false;
                    }
                    catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
            builder.setPositiveButton((CharSequence)"\u8bbe\u7f6e", new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        locationPermissionGranted = true;
                        MainActivity.this.openAppDetailsSettings();
                    }
                    catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void openAppDetailsSettings() {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The "package:" scheme URI points the settings screen at this app's own entry.
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            this.startActivity(intent);
            return;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
    }

    private void openLocationSettings() {
        try {
            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            this.startActivity(intent);
            return;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
    }

    private void initAnalytics() {
        StatisticsTracker.getInstance().trackAppStart(null);
    }

    /**
     * Returns false on the first result that is not PERMISSION_GRANTED. For example, {0, -1} gives
     * false. An empty array gives true, and so does any throwable, such as a null array.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        try {
            int length = grantResults.length;
            for (int index = 0; index < length; ++index) {
                int result = grantResults[index];
                if (result == PackageManager.PERMISSION_GRANTED) continue;
                return false;
            }
            return true;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return true;
        }
    }

    /**
     * Starts user data sync only when push is disabled in AppConfig and the session is a logged-in
     * non-teacher. Every other case does nothing.
     */
    private void syncUserData() {
        Session session = Session.initInstance();
        if (!AppConfig.isPushEnabled() && session.isLogin() && !session.isTeacher()) {
            UserDataSync.start();
        }
    }

    /**
     * Calls checkSelfPermission by reflection. On failure it returns -1, the same value as
     * PERMISSION_DENIED, so filterDeniedPermissions treats the permission as not granted.
     */
    private int checkPermissionState(String permission) {
        try {
            return (Integer)this.getClass().getMethod("checkSelfPermission", new Class[]{String.class}).invoke(this, new Object[]{permission});
        }
        catch (Throwable throwable) {
            return -1;
        }
    }

    /**
     * Acts only on API 23 or above with a target SDK of 23 or above. It requests just the
     * permissions that still need asking. When none remain, it asks for a GPS fix, but only if
     * system location is switched on. The log calls mark which branch ran.
     */
    @TargetApi(value=23)
    private void requestPermissionsCompat(int requestCode, String ... permissions) {
        try {
            if (Build.VERSION.SDK_INT >= 23 && this.getApplicationInfo().targetSdkVersion >= 23) {
                List<String> list = this.filterDeniedPermissions(permissions);
                // A null list, from an exception in filterDeniedPermissions, falls into the else
                // branch just as an empty list does.
                if (list != null && list.size() > 0) {
                    try {
                        String[] deniedPermissions = list.toArray(new String[list.size()]);
                        // Calls requestPermissions(String[], int) by reflection and ignores
                        // failures. The answer comes back to onRequestPermissionsResult with this
                        // requestCode.
                        this.getClass().getMethod("requestPermissions", new Class[]{String[].class, Integer.TYPE}).invoke(this, new Object[]{deniedPermissions, requestCode});
                    }
                    catch (Throwable ignored) {
                    }
                    MyLogger.e("Main\u9ad8\u5fb7\u8fd4\u56de", "111111");
                } else {
                    if (!this.isLocationEnabled()) {
                        MyLogger.e("Main\u9ad8\u5fb7\u8fd4\u56de", "22222");
                    } else {
                        this.requestGpsLocation();
                    }
                    MyLogger.e("Main\u9ad8\u5fb7\u8fd4\u56de", "333333");
                }
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @TargetApi(value=23)
    private List<String> filterDeniedPermissions(String[] permissions) {
        try {
            List<String> list = new ArrayList<String>();
            if (Build.VERSION.SDK_INT >= 23 && this.getApplicationInfo().targetSdkVersion >= 23) {
                for (String permission : permissions) {
                    // the background location permission is skipped unless it is allowed
                    if ((this.checkPermissionState(permission) != 0 || this.shouldShowRationale(permission)) && (this.backgroundLocationAllowed || !backgroundLocationPermission.equals(permission))) {
                        list.add(permission);
                    }
                }
            }
            return list;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * Looks at the first count back-stack entries, resolves each one by its name as a fragment
     * tag, and adds hide operations to the caller's transaction for visible ones. It never
     * commits, so the caller's commit applies them together with the show or add.
     */
    private void hideAllFragments(FragmentManager manager, FragmentTransaction transaction, int count) {
        for (int index = 0; index < count; ++index) {
            // Entries without a name cannot be looked up by tag, so they are skipped.
            String name = manager.getBackStackEntryAt(index).getName();
            if (TextUtils.isEmpty(name)) continue;
            BaseFragment baseFragment = (BaseFragment)manager.findFragmentByTag(name);
            if (baseFragment == null || baseFragment.isHidden()) continue;
            transaction.hide(baseFragment);
        }
    }

    /**
     * The saved bundle is not read. Selecting Home here builds the first fragment, so
     * fragmentManager must already be set.
     */
    private void initViews(Bundle bundle) {
        this.tabBar = (TabBar)this.findViewById(R.id.mainfragment_tab_bar);
        this.bottomView = this.findViewById(R.id.mainBottomView);
        this.tabBar.setTabSelectedListener(this);
        this.bottomView.setVisibility(View.GONE);
        this.onTabSelected(MenuType.Home);
    }

    /**
     * Null and empty names are never tabs. Otherwise the name must exactly equal one of
     * tabFragmentNames.
     */
    private boolean isTabFragment(String name) {
        if (name != null) {
            if (name.length() == 0) {
                return false;
            }
            String[] names = tabFragmentNames;
            int length = names.length;
            for (int index = 0; index < length; ++index) {
                if (!name.equals(names[index])) continue;
                return true;
            }
        }
        return false;
    }

    /**
     * Queues pops from the top of the stack down until a tab entry is reached. popBackStack is
     * asynchronous, so getBackStackEntryAt still reads the unchanged stack while index walks down.
     * Example: with [Home, A, B] and count 3, pops are queued for B and A, and the loop stops at
     * Home.
     */
    private void popBackStackTo(int count) {
        if (fragmentManager == null) return;
        int index = count - 1;
        while (index >= 0 && !this.isTabFragment(MainActivity.fragmentManager.getBackStackEntryAt(index).getName())) {
            try {
                fragmentManager.popBackStack();
            }
            catch (Exception exception) {}
            --index;
        }
    }

    /**
     * Asks the feedback-type presenter for its tags. The answer arrives in showTypeTag.
     */
    private void initVersionCheck() {
        new FeedbackTypePresenter(this).loadTypes();
    }

    /**
     * The class argument is not read. Only the current fragment is told, through onResult(true),
     * that it is shown.
     */
    private void onFragmentShown(Class<? extends BaseFragment> fragmentClass) {
        BaseFragment baseFragment = this.currentFragment;
        if (baseFragment instanceof BooleanCallback) {
            ((BooleanCallback)baseFragment).onResult(true);
        }
    }

    /**
     * Uses keepBackStack false, so any non-tab pages above the top tab are popped before the new
     * page is added.
     */
    public void openFragment(Class<? extends BaseFragment> fragmentClass) {
        this.switchFragment(fragmentClass, false);
    }

    /**
     * For a tab, it pops the pages above it, then either shows the existing instance with all
     * others hidden or creates it. A non-tab page is always created fresh and added to the back
     * stack. Either way currentFragment becomes the target, and the hidden and shown notifications
     * bracket the switch.
     */
    public void switchFragmentWithArgs(Class<? extends BaseFragment> fragmentClass, Bundle bundle, boolean keepBackStack) {
        this.onFragmentHidden();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int count = fragmentManager.getBackStackEntryCount();
        boolean isTab = this.isTabFragment(fragmentClass.getSimpleName());
        boolean shown = false;
        BaseFragment baseFragment = null;
        if (isTab) {
            this.popBackStackTo(count);
            BaseFragment existingFragment = (BaseFragment)fragmentManager.findFragmentByTag(fragmentClass.getSimpleName());
            if (existingFragment != null) {
                // Reselecting the fragment already on screen commits nothing. It receives
                // onResult(false) from onFragmentHidden and then onResult(true).
                if (existingFragment == this.currentFragment) {
                    this.onFragmentShown(fragmentClass);
                    return;
                }
                this.hideAllFragments(fragmentManager, transaction, count);
                transaction.show(existingFragment);
                // Transition 0 means the show runs with no animation.
                transaction.setTransition(0);
                transaction.commitAllowingStateLoss();
                shown = true;
            } else {
                // The tab has never been created, so the others are hidden in this transaction and
                // the creation branch below adds it.
                this.hideAllFragments(fragmentManager, transaction, count);
            }
            baseFragment = existingFragment;
        }
        if (!isTab || !shown) {
            try {
                // The fragment class needs an accessible no-argument constructor for newInstance
                // to succeed.
                BaseFragment newFragment = fragmentClass.newInstance();
                baseFragment = newFragment;
            }
            catch (InstantiationException instantiationException) {}
            catch (IllegalAccessException illegalAccessException) {}
            if (bundle != null) {
                baseFragment.setArguments(bundle);
            }
            // Tab switches from onTabSelected pass true here, because their popping was already
            // done in the tab branch above.
            if (!keepBackStack) {
                this.popBackStackTo(count);
            }
            // The tag and the back-stack name are both the simple class name. hideAllFragments and
            // isTabFragment depend on that match.
            transaction.add(R.id.content_frame, baseFragment, fragmentClass.getSimpleName());
            transaction.addToBackStack(fragmentClass.getSimpleName());
            transaction.commitAllowingStateLoss();
        }
        this.currentFragment = baseFragment;
        this.onFragmentShown(fragmentClass);
    }

    public void switchFragment(Class<? extends BaseFragment> fragmentClass, boolean keepBackStack) {
        this.switchFragmentWithArgs(fragmentClass, null, keepBackStack);
    }

    /**
     * When shown, the guide bobs vertically between 0 and 6 px over 800 ms, reversing without end.
     * Hiding cancels the animation, removes the guide and clears the preference, so later show
     * calls and updateCommunityGuideMargin do nothing.
     */
    public void toggleCommunityGuide(final boolean show) {
        if (show && AppPreferences.getInstance(this).isCommunityGuide()) {
            // Cancels any earlier animator so that two animators never drive the same translation.
            if (this.translationAnimator != null) {
                this.translationAnimator.cancel();
            }
            this.translationAnimator = ValueAnimator.ofFloat((float[])new float[]{0.0f, 6.0f});
            this.translationAnimator.setDuration(800L);
            // Mode 2 is ValueAnimator.REVERSE and a repeat count of -1 is INFINITE, so the guide
            // moves down and back repeatedly.
            this.translationAnimator.setRepeatMode(2);
            this.translationAnimator.setRepeatCount(-1);
            this.translationAnimator.start();
            this.translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Object animatedValue = valueAnimator.getAnimatedValue();
                    MainActivity.this.communityGuideLayout.setTranslationY(((Float)animatedValue).floatValue());
                }
            });
            this.communityGuideLayout.setVisibility(View.VISIBLE);
            return;
        }
        ValueAnimator valueAnimator = this.translationAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.communityGuideLayout.setVisibility(View.GONE);
        AppPreferences.getInstance(this).setCommunityGuide(false);
    }

    @Override
    public void showVersion(final VersionFetchBean versionFetchBean) {
        SessionState.getInstance().setEnabled(false);
        EventBus.getDefault().post(UpdateVersionEvent.build());
        // versionDialog is shared with showForceUpdate. Whichever call creates it first fixes the
        // button behaviour, and later calls only show it again.
        if (this.versionDialog == null) {
            this.versionDialog = CustomDialogs.showVersionUpgradeDialog(this, false, new StringBuilder().append("").append(versionFetchBean.getData().upgradeInstruction).toString(), new VersionUpgradeView.OnUpgradeListener(){

                @Override
                public void onEyeCareClick() {
                    // The file is always saved as "app.apk" in the update directory, so each
                    // download overwrites the previous one.
                    MainActivity.this.downloadAndInstallUpdate(MainActivity.this, versionFetchBean.getData().downloadUrl, FilePathManager.getUpdatePath(), "app.apk");
                }

                @Override
                public void onCancel() {
                    MainActivity.this.finish();
                }
            });
            this.versionDialog.setCanceledOnTouchOutside(false);
            this.versionDialog.setCancelable(false);
            this.versionDialog.show();
        } else if (!this.versionDialog.isShowing()) {
            this.versionDialog.show();
        }
    }

    @Override
    public void showNotice(String apkPath) {
        if (Build.VERSION.SDK_INT >= 24) {
            File file = new File(apkPath);
            Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            this.startActivity(intent);
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(apkPath);
        if (file.length() > 0L && file.exists() && file.isFile()) {
            intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
            return;
        }
    }

    @Override
    public void showExperience(CheckShowExperience checkShowExperience) {
        if (checkShowExperience == null || !"on".equals(checkShowExperience.getExperienceCenterSwitch())) {
            return;
        }
        String scheme = !TextUtils.isEmpty(checkShowExperience.getSchoolDetailUrl()) ? "offline://" + checkShowExperience.getSchoolDetailUrl() : checkShowExperience.getExperienceCenterScheme();
        if (TextUtils.isEmpty(scheme)) {
            return;
        }
        SchemeRouter.openScheme(this, scheme);
    }

    @Override
    public void showExperienceDialog(CheckShowExperience checkShowExperience) {
        this.experience = checkShowExperience;
        this.refreshStudyCenter();
    }

    @Override
    public void showNoExperience() {
        // Stores an "off" placeholder instead of null, so later reads see the experience as
        // switched off.
        this.experience = new CheckShowExperience();
        this.experience.setExperienceCenterSwitch("off");
        this.refreshStudyCenter();
    }

    @Override
    public void showTypeTag(FeedBackTypeTagData.Rpbd rpbd) {
        if (rpbd == null) {
            return;
        }
        SessionState.getInstance().setFeedbackTypeTag(rpbd);
    }

    @Override
    public void showError(BaseErrorView.ErrorState errorState, Object object) {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showLoading() {
        if (!Session.initInstance().isLogin()) {
            if (this.loginDialog == null) {
                this.loginDialog = CustomDialogs.showLoginDialog(this, new CustomDialog.CustomDialogClickListener(){

                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                        // This switches the fragment, and selectTab updates the bar. If the bar
                        // reports the selection back through onTabSelected, the currentMenu check
                        // makes that a no-op.
                        MainActivity.this.selectMenuIfChanged(MenuType.Me);
                        MainActivity.this.tabBar.selectTab(MenuType.Me);
                        // The Handler is created on the main thread. NoticeLoginEvent is posted
                        // 400 ms after the tab switch rather than at once.
                        new Handler().postDelayed(new Runnable(){

                            @Override
                            public void run() {
                                EventBus.getDefault().post(NoticeLoginEvent.build());
                            }
                        }, 400L);
                    }
                });
            }
            this.loginDialog.show();
            StatLogger.logInfo("Initial_Login_Shown");
        } else if (this.loginDialog != null && this.loginDialog.isShowing()) {
            this.loginDialog.dismiss();
        }
    }

    @Override
    public void showLoading2() {
    }

    @Override
    public void onTabSelected(MenuType menuType) {
        if (this.currentMenu == menuType) {
            return;
        }
        if (!menuType.equals(MenuType.CommunityCenter)) {
            EventBus.getDefault().post(PlayingStatusChangeEvent.build("AnswerVideo", ""));
            VoicePlayer.getInstance().pause();
        }
        switch (menuType) {
            // MenuType values without a case switch no fragment, but currentMenu is still updated
            // below.
            default: {
                break;
            }
            case Home: {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("page_name", (Object)"MainFragment");
                    jsonObject.put("tab_name", (Object)"\u9996\u9875");
                    StatLogger.logJson("tab_view", jsonObject);
                }
                catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                this.switchFragment(HomeFragment2.class, true);
                break;
            }
            case Me: {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("page_name", (Object)"MineFragment");
                    jsonObject.put("tab_name", (Object)"\u6211\u7684");
                    StatLogger.logJson("tab_view", jsonObject);
                }
                catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                this.switchFragment(MineFragment2.class, true);
                break;
            }
            case StudyCenter: {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("page_name", (Object)"NewStudyCenterFragment");
                    jsonObject.put("tab_name", (Object)"\u5b66\u4e60");
                    StatLogger.logJson("tab_view", jsonObject);
                }
                catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                this.switchFragment(StudyCenterContainerFragment.class, true);
                break;
            }
            case CommunityCenter: {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("page_name", (Object)"NewCommunityCenterFragment");
                    jsonObject.put("tab_name", (Object)"\u95ee\u7b54");
                    StatLogger.logJson("tab_view", jsonObject);
                }
                catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                // As the last case, the community centre needs no break.
                MobclickStatistics.getInstance().onEvent("Questions");
                this.switchFragment(CommunityCenterFragment2.class, true);
            }
        }
        this.currentMenu = menuType;
        if (menuType == MenuType.Home) {
            EventBus.getDefault().post(CurrentIsHomeFragmentEvent.build(true));
            return;
        }
        EventBus.getDefault().post(CurrentIsHomeFragmentEvent.build(false));
    }

    /**
     * Queues one pop for every current entry, each beside an empty committed transaction, then
     * opens the fragment with keepBackStack false. Because the pops are asynchronous,
     * switchFragment still sees the old entry count.
     */
    public void clearAndOpenFragment(Class<? extends BaseFragment> fragmentClass) {
        int count = fragmentManager.getBackStackEntryCount();
        int index = 0;
        while (index < count) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            try {
                fragmentManager.popBackStack();
            }
            catch (Exception exception) {}
            transaction.commitAllowingStateLoss();
            ++index;
        }
        this.switchFragment(fragmentClass, false);
    }

    /**
     * Refuses to run without both storage permissions: it shows a toast, opens the app settings
     * and finishes. It also returns at once if a download dialog is already showing. Otherwise it
     * downloads to directory/fileName with a request tagged by this activity, showing progress,
     * and installs the file when it succeeds.
     */
    public void downloadAndInstallUpdate(Context context, String url, String directory, final String fileName) {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            ToastManager.getInstance().showToastCenter("\u8bf7\u5f00\u542f\u5b58\u50a8\u6743\u9650\uff0c\u5426\u5219\u5c06\u65e0\u6cd5\u5347\u7ea7\u8f6f\u4ef6");
            this.openAppSetting();
            this.finish();
            return;
        }
        if (this.downloadProgressDialog != null && this.downloadProgressDialog.isShowing()) {
            return;
        }
        new FormRequest(url, directory, fileName).setTag(this).execute(new BaseDataCallback(){

            @Override
            public void downloadProgress(Progress downloadEntity) {
                if (MainActivity.this.downloadProgressDialog == null) {
                    // The fraction is converted to a truncated percentage, so 0.437 shows as 43.
                    // The first callback creates the dialog, and later ones update its text.
                    MainActivity.this.downloadProgressDialog = CustomDialogBuilder.builder(MainActivity.this).progress(true, "\u5df2\u4e0b\u8f7d" + (int)(100.0f * downloadEntity.fraction) + "%");
                    return;
                }
                MainActivity.this.downloadProgressDialog.updateProgress(true, "\u5df2\u4e0b\u8f7d" + (int)(100.0f * downloadEntity.fraction) + "%");
            }

            @Override
            public void onError(Object object) {
                ToastManager.getInstance().showToast("\u4e0b\u8f7d\u5931\u8d25");
                if (MainActivity.this.downloadProgressDialog != null) {
                    MainActivity.this.downloadProgressDialog.dismiss();
                    MainActivity.this.downloadProgressDialog = null;
                }
                // A failed download closes the main screen as well as the dialog.
                MainActivity.this.finish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(Object object) {
                // If the update directory cannot be created, no install is attempted, but the
                // progress dialog is still dismissed below.
                if (MainActivity.this.ensureDirectoryExists(FilePathManager.getUpdatePath())) {
                    // This joins the directory and the file name with no separator in between, so
                    // getUpdatePath has to supply the trailing one.
                    MainActivity.this.updateApkPath = FilePathManager.getUpdatePath() + fileName;
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (MainActivity.this.getPackageManager().canRequestPackageInstalls()) {
                            MainActivity.this.showNotice(MainActivity.this.updateApkPath);
                        } else {
                            MainActivity mainActivity = MainActivity.this;
                            // The answer to this request is handled in onRequestPermissionsResult
                            // under installPermissionRequestCode, which reuses updateApkPath.
                            ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"}, mainActivity.installPermissionRequestCode);
                        }
                    } else {
                        MainActivity mainActivity = MainActivity.this;
                        mainActivity.showNotice(mainActivity.updateApkPath);
                    }
                }
                if (MainActivity.this.downloadProgressDialog != null) {
                    MainActivity.this.downloadProgressDialog.dismiss();
                    MainActivity.this.downloadProgressDialog = null;
                }
            }
        });
    }

    @Override
    public void dismissExperience() {
        if (Session.initInstance().isLogin()) {
            ActivityNavigator.openCampusAllList(this, "");
            return;
        }
        ActivityNavigator.openLogin(this);
    }

    public BaseFragment getCurrentFragment() {
        return this.currentFragment;
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
    }

    @Override
    public void showForceUpdate(final VersionFetchBean versionFetchBean) {
        EventBus.getDefault().post(UpdateVersionEvent.build());
        SessionState.getInstance().setEnabled(false);
        if (this.versionDialog == null) {
            this.versionDialog = CustomDialogs.showVersionUpgradeDialog(this, true, new StringBuilder().append("").append(versionFetchBean.getData().upgradeInstruction).toString(), new VersionUpgradeView.OnUpgradeListener(){

                @Override
                public void onEyeCareClick() {
                    MainActivity.this.downloadAndInstallUpdate(MainActivity.this, versionFetchBean.getData().downloadUrl, FilePathManager.getUpdatePath(), "app.apk");
                }

                @Override
                public void onCancel() {
                    MainActivity.this.showLoading();
                    MainActivity.this.mainPresenter.startUpdate();
                }
            });
            this.versionDialog.setCanceledOnTouchOutside(false);
            this.versionDialog.setCancelable(false);
            this.versionDialog.show();
        } else if (!this.versionDialog.isShowing()) {
            this.versionDialog.show();
        }
    }

    /**
     * Needs both coarse and fine location. Background location is not checked.
     */
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onBackPressed() {
        MenuType menuType = this.currentMenu;
        if (menuType != MenuType.Home) {
            this.selectMenuIfChanged(MenuType.Home);
            this.tabBar.selectHome();
            return;
        }
        if (this.backPressed) {
            this.finish();
            return;
        }
        ToastManager.getInstance().showToast(this.getResources().getString(R.string.mainactivity_press_again_to_quite));
        // The reset is posted before the flag is set. Both run on the main thread, so the reset
        // cannot run first.
        BaseApplication.getHandler().postDelayed(new Runnable(){

            @Override
            public void run() {
                backPressed = false;
            }
        }, 2000L);
        this.backPressed = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        this.mainPresenter = new MainPresenter(this);
        this.offlinePresenter = new ExperienceCenterPresenter(this);
        this.communityPresenter = new CommunityTeacherPresenter();
        // Registering delivers any pending sticky SplashToWebViewEvent immediately, so presenters
        // and the application context must be ready by this point.
        EventBus.getDefault().register(this);
        this.setContentView(R.layout.activity_main_mainactivity);
        fragmentManager = this.getSupportFragmentManager();
        this.contentFrame = (FrameLayout)this.findViewById(R.id.content_frame);
        this.drawerLayout = (RelativeLayout)this.findViewById(R.id.drawer_layout);
        this.communityGuideLayout = (RelativeLayout)this.findViewById(R.id.relCommunityGuide);
        this.knowImage = (ImageView)this.findViewById(R.id.iknowTV);
        this.topImage = (ImageView)this.findViewById(R.id.topIV);
        this.signLayout = (RelativeLayout)this.findViewById(R.id.signRL);
        this.initViews(bundle);
        this.initVersionCheck();
        this.mainPresenter.onDismiss();
        // The first-launch flag is cleared on the first creation of this screen.
        if (AppPreferences.getInstance(this).isFirst()) {
            AppPreferences.getInstance(this).setFirst(false);
        }
        // The sign overlay stays visible only while firstShowSign is set. Tapping either image
        // hides it and clears the flag, and after that it is hidden as soon as the screen is
        // created.
        if (AppPreferences.getInstance(this).isFirstShowSign()) {
            this.knowImage.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    MainActivity.this.signLayout.setVisibility(View.GONE);
                    AppPreferences.getInstance(MainActivity.this).setFirstShowSign(false);
                }
            });
        } else {
            this.signLayout.setVisibility(View.GONE);
        }
        this.topImage.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                MainActivity.this.signLayout.setVisibility(View.GONE);
                AppPreferences.getInstance(MainActivity.this).setFirstShowSign(false);
            }
        });
        this.offlinePresenter.checkExperience();
        this.communityPresenter.checkTeacherIdentity();
        this.initAnalytics();
        this.syncUserData();
        // No permission prompt happens here. Without location permission the GPS request is simply
        // skipped.
        if (this.hasLocationPermission()) {
            this.requestGpsLocation();
        }
        // Shows the login prompt for users who are not logged in, then asks the presenter to check
        // for updates.
        this.showLoading();
        this.mainPresenter.startUpdate();
    }

    @Override
    protected void onDestroy() {
        if (this.clipboardDialog != null && this.clipboardDialog.isShowing()) {
            this.clipboardDialog.dismiss();
        }
        if (this.loginDialog != null && this.loginDialog.isShowing()) {
            this.loginDialog.dismiss();
        }
        if (this.translationAnimator != null) {
            this.translationAnimator.cancel();
        }
        // A newer MainActivity may already have replaced the static manager. Clearing it only on a
        // match keeps that instance's fragment switching working.
        if (fragmentManager == this.getSupportFragmentManager()) {
            fragmentManager = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.offlinePresenter.release();
        this.communityPresenter.release();
    }

    @Subscribe
    public void onEvent(SetSystemBarColorEvent setSystemBarColorEvent) {
        if (setSystemBarColorEvent != null && "setSystemColor".equals(setSystemBarColorEvent.getEventKey())) {
            this.setSystemBarColor(setSystemBarColorEvent.color);
        }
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.installPermissionRequestCode) {
            if (!TextUtils.isEmpty(this.updateApkPath) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                this.showNotice(this.updateApkPath);
                return;
            }
            ToastManager.getInstance().showToast("\u65e0\u6cd5\u5b89\u88c5\u5e94\u7528\u7a0b\u5e8f");
            return;
        }
        if (requestCode == this.otherRequestCode) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 23 && requestCode == locationRequestCode) {
                if (!this.allPermissionsGranted(grantResults)) {
                    this.locationPermissionGranted = false;
                } else {
                    this.locationPermissionGranted = true;
                }
                this.offlinePresenter.cancelExperience();
                return;
            }
            return;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String clipboardText = ClipBoardUtil.paste();
        final Matcher matcher = Pattern.compile("\u2197.*?\u2196").matcher(clipboardText);
        if (!TextUtils.isEmpty(clipboardText) && matcher.find()) {
            this.clipboardDialog = CustomDialogs.showTitleDialog(this, "\u53e3\u4ee4", "" + matcher.group(0), "\u4e0d\u5173\u5fc3", "\u53bb\u770b\u770b", new CustomDialog.CustomDialogClickListener(){

                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                    if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                        EntryItem entryItem = new EntryItem();
                        // The markers are removed from the matched text. For example, a match of
                        // start-marker, "code", end-marker is routed as the entry "code".
                        entryItem.setForward("" + matcher.group(0).replace((CharSequence)"\u2196", (CharSequence)"").replace((CharSequence)"\u2197", (CharSequence)""));
                        SchemeRouter.openEntry(MainActivity.this, entryItem);
                    }
                }
            });
            ClipBoardUtil.clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Closes the login prompt if the session has become logged in while the screen was
        // stopped.
        if (this.loginDialog != null && this.loginDialog.isShowing() && Session.initInstance().isLogin()) {
            this.loginDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Requires all three: write storage, read storage and read phone state.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests a location only while the "vip_switch" preference is true, and it defaults to true
     * when unset. Both outcomes are posted as sticky GetGPSEvent, so subscribers that register
     * later still receive the last result.
     */
    public void requestGpsLocation() {
        if ((Boolean)SharedPrefsUtil.getDefault(BaseApplication.getContext(), "vip_switch", Boolean.TRUE)) {
            LocationHelper.getInstance().requestLocation(new LocationHelper.LocationCallback(){

                @Override
                public void onLocationSuccess(LocationHelper.LocationInfo locationInfo) {
                    EventBus.getDefault().postSticky(GetGPSEvent.build(true));
                }

                @Override
                public void onError(int code, String message) {
                    EventBus.getDefault().postSticky(GetGPSEvent.build(false));
                }
            });
            return;
        }
    }

    @Override
    public void showUpdateProgress() {
        if (!TextUtils.isEmpty(SessionState.getInstance().getLastKeyword())) {
            CustomDialogs.showNoticeDialog(this, SessionState.getInstance().getLastKeyword(), SessionState.getInstance().isVipOnly(), new NoticeDialog.NoticeDialogListener(){

                @Override
                public void onConfirm() {
                    ActivityNavigator.openNoticeList(MainActivity.this);
                }
            });
            return;
        }
    }

    /**
     * Returns true for any existing path, even a regular file. Otherwise it returns whether mkdirs
     * created the directory and its parents.
     */
    boolean ensureDirectoryExists(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    /**
     * On API 19 and above, it reads the location_mode secure setting, where 0 means off and a
     * missing setting counts as off. Older platforms count location as on when the
     * allowed-providers string is non-empty.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= 19) {
            int locationMode;
            try {
                locationMode = Settings.Secure.getInt(this.getContentResolver(), "location_mode");
            }
            catch (Settings.SettingNotFoundException settingNotFoundException) {
                settingNotFoundException.printStackTrace();
                return false;
            }
            if (locationMode == 0) {
                return false;
            }
            return true;
        }
        String providers = Settings.Secure.getString(this.getContentResolver(), "location_providers_allowed");
        return !TextUtils.isEmpty(providers);
    }

    /**
     * Skips the tab switch when the menu is already current. onTabSelected performs the same
     * check.
     */
    public void selectMenuIfChanged(MenuType menuType) {
        if (this.currentMenu == menuType) {
            return;
        }
        this.onTabSelected(menuType);
    }

    @Subscribe
    public void onEvent(OnRefreshOfflineEvent onRefreshOfflineEvent) {
        if (onRefreshOfflineEvent == null) {
            return;
        }
        if (this.offlinePresenter != null) {
            this.offlinePresenter.checkExperience();
        }
    }

    @Subscribe
    public void onEvent(RegisterSuccessEvent registerSuccessEvent) {
        if (registerSuccessEvent == null) {
            return;
        }
        if (this.mainPresenter != null) {
            this.mainPresenter.startUpdate();
        }
        this.syncUserData();
        this.offlinePresenter.checkExperience();
        this.communityPresenter.checkTeacherIdentity();
    }

    @Subscribe
    public void onEvent(RegisterSuccessForceEvent registerSuccessForceEvent) {
        if (registerSuccessForceEvent == null) {
            return;
        }
        if (this.mainPresenter != null) {
            this.mainPresenter.startUpdate();
        }
        this.syncUserData();
        this.offlinePresenter.checkExperience();
        this.communityPresenter.checkTeacherIdentity();
    }

    @Subscribe
    public void onEvent(ExperienceShowEvent experienceShowEvent) {
        if (experienceShowEvent == null) {
            return;
        }
        if (!this.hasLocationPermission()) {
            CustomDialogs.showPermissionDialog(this, this.getResources().getString(R.string.first_open_gps_permission), new CustomDialog.CustomDialogClickListener(){

                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                    switch (dialogButton) {
                        case RIGHT:
                            try {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    SharedPrefsUtil.putDefault(MainActivity.this, "vip_switch", Boolean.TRUE);
                                    MainActivity.this.requestPermissionsCompat(locationRequestCode, MainActivity.this.locationPermissions);
                                }
                            }
                            catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                            break;
                        case LEFT:
                            MainActivity.this.offlinePresenter.cancelExperience();
                            break;
                        default:
                            break;
                    }
                }
            }).setCancelable(false);
            return;
        }
        this.offlinePresenter.cancelExperience();
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        if (loginSuccessEvent == null) {
            return;
        }
        if (this.mainPresenter != null) {
            this.mainPresenter.startUpdate();
        }
        this.offlinePresenter.checkExperience();
        this.communityPresenter.checkTeacherIdentity();
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEvent(LogoutEvent logoutEvent) {
        if (logoutEvent == null) {
            return;
        }
        if (this.offlinePresenter != null) {
            this.offlinePresenter.checkExperience();
        }
        this.experience = new CheckShowExperience();
        this.experience.setExperienceCenterSwitch("off");
    }

    @Subscribe
    public void onEvent(MyMsgRedPointUpdateEvent myMsgRedPointUpdateEvent) {
        if (myMsgRedPointUpdateEvent == null) {
            return;
        }
        if (this.tabBar == null) {
            return;
        }
        this.tabBar.setShowMsg(myMsgRedPointUpdateEvent.isShow);
    }

    @Subscribe
    public void onEvent(UpgradeEvent upgradeEvent) {
        if (upgradeEvent != null) {
            if (this.mainPresenter != null) {
                this.mainPresenter.onCheckVersion();
            }
            return;
        }
    }

    @Subscribe
    public void onEvent(ShowMainBottomViewEvent showMainBottomViewEvent) {
        if (showMainBottomViewEvent != null) {
            this.bottomView.setVisibility(showMainBottomViewEvent.isEventState() ? 0 : 8);
            this.bottomView.setClickable(showMainBottomViewEvent.isEventState());
            return;
        }
    }

    @Subscribe
    public void onEvent(LoginEvent loginEvent) {
        if (loginEvent == null) {
            return;
        }
        this.selectMenuIfChanged(MenuType.Home);
        this.tabBar.selectTab(MenuType.Home);
    }

    @Subscribe(sticky=true, threadMode=ThreadMode.MAIN)
    public void onEvent(SplashToWebViewEvent splashToWebViewEvent) {
        EventBus.getDefault().removeStickyEvent(splashToWebViewEvent);
        if (splashToWebViewEvent != null && splashToWebViewEvent.url != null) {
            EntryItem entryItem = new EntryItem();
            entryItem.setForward(splashToWebViewEvent.url);
            SchemeRouter.openEntry(this.getApplicationContext(), entryItem);
            return;
        }
    }

}
