/*
 * Base activity that layers shared behaviour onto its subclasses: an eye-care tint re-applied on
 * every resume from a stored preference, an error or empty view that subclasses insert into their
 * layout and then switch between states, keyboard hiding on pause, toast helpers, and permission
 * results routed through EasyPermissions with a dialog leading to the app's system settings page.
 * On destroy it unregisters from EventBus and clears four source values in DataStore. The RTC
 * accessors read the engine, config and stats objects held by the application instance.
 */
package com.lorrorex.courser.common.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.storage.DataStore;
import com.lorrorex.courser.cache.PreferenceHelper;
import com.lorrorex.courser.threescreen.rtc.AgoraConfig;
import com.lorrorex.courser.threescreen.rtc.RtcEventHandler;
import com.lorrorex.courser.threescreen.rtc.RtcStatsManager;
import com.lzy.imagepicker.view.SystemBarTintManager;
import com.umeng.socialize.UMShareAPI;

import io.agora.rtc.RtcEngine;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class BaseActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks {


    /**
     * The activity's android.R.id.content frame, looked up only below API 23 when the overlay view
     * is first needed.
     */
    private FrameLayout mAndroidContentFrameLayout;
    private View mEyesCareView;
    /**
     * Guards against adding a second overlay view to the content frame.
     */
    private boolean isEyesCareAdded;
    /**
     * Last storage permission dialog shown, kept so a new one is not stacked while it is still
     * visible.
     */
    protected CustomDialog customStorageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Adds a full-size tinted FrameLayout over the content as the eye-care overlay, once, and only
     * if the subclass does not exclude it and the stored switch is on. Needs
     * mAndroidContentFrameLayout set first, which openEyesCare does just before calling this.
     */
    private void addEyesHealthyView() {
        if (!isEyesCareAdded && !isExcludeEyesCareView() && isShowGlobalEyesCareView()) {
            mEyesCareView = new FrameLayout(this);
            FrameLayout.LayoutParams eyesHealthlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mEyesCareView.setBackgroundResource(R.color.cl_29E7A713);
            mEyesCareView.setLayoutParams(eyesHealthlayoutParams);
            mAndroidContentFrameLayout.addView(mEyesCareView);
            isEyesCareAdded = true;
        }
    }

    /**
     * 是否全局开启了护眼功能(也可用于本次是否开启了护眼功能)
     */
    protected boolean isShowGlobalEyesCareView() {
        // Reads the eye_care_switch preference, defaulting to off when it was never stored; the
        // cast expects the stored value to be a boolean.
        return (boolean) PreferenceHelper.get(this, "eye_care_switch", false);
    }

    /**
     * 全局开启护眼
     */
    protected void openGlobalEyesCare(boolean open) {
        // Applies the tint to this screen only and writes no preference, so onResume later
        // reapplies whatever value is stored.
        openEyesCare(open);
    }

    protected void openEyesCare(boolean openEyesCare) {
        // On API 23 and up the tint is set as the decor view's foreground, so no extra view is
        // needed; older versions use an overlay child view instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (openEyesCare && !isExcludeEyesCareView()){
                getWindow().getDecorView().setForeground(AppRes.getDrawable(R.color.cl_29E7A713));
            } else {
                getWindow().getDecorView().setForeground(null);
            }
        } else {
            if (mEyesCareView != null) {
                if (openEyesCare && !isExcludeEyesCareView()) {
                    mEyesCareView.setVisibility(View.VISIBLE);
                } else {
                    mEyesCareView.setVisibility(View.GONE);
                }
            } else {
                // Below API 23 the overlay is created on the first call; whether it is added
                // depends on the stored preference checked in addEyesHealthyView, not on the
                // argument passed here.
                mAndroidContentFrameLayout = (FrameLayout) findViewById(android.R.id.content);
                addEyesHealthyView();
            }
        }
    }

    /**
     * 是否排除护眼遮罩的View
     */
    protected boolean isExcludeEyesCareView() {
        // Subclasses return true to keep the tint off their screen regardless of the switch.
        return false;
    }

    /**
     * 设置系统栏背景颜色
     *
     * @param color 颜色值
     */
    public void setSystemBarColor(int color) {
        // Only on API 19 and up: the status bar is made translucent first, then tinted with the
        // given colour; on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears just the translucent-status bit, leaving the other window flags as
            // they were, and writes the attributes back so the window picks up the change.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    //error类
    protected BaseErrorView errorView;
    /**
     * Last state shown, so subclasses can tell which state the error view is in.
     */
    protected BaseErrorView.ErrorState errorType;

    /**
     * 用子View设置ErrorView
     * 要注意交互操作给errorView有个顶部边距 顶部有可能会挡住title
     */
    protected void setupErrorView(ViewGroup subView) {
        Context context = subView.getContext();
        // Delegates with the x0 dimension as the default top margin.
        int topMargin = context.getResources().getDimensionPixelSize(R.dimen.x0);
        setupErrorView(subView, topMargin);
    }

    /**
     * 用子View设置ErrorView
     * 要注意交互操作给errorView有个顶部边距 顶部有可能会挡住title
     */
    protected void setupErrorView(ViewGroup subView, int topMargin) {
        errorView = new DefaultErrorView(subView.getContext());
        // Retry first switches the view to Loading, then asks the subclass to reload through
        // onRefreshData.
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                setupErrorView(BaseErrorView.ErrorState.Loading);
                onRefreshData();
            }
        });
        // Layout params must match the parent type. In a LinearLayout the view is inserted at
        // index 1, after the first child, so the parent needs at least one child already; a parent
        // of any other type gets no error view attached.
        if (subView instanceof LinearLayout) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            params.topMargin = topMargin;
            subView.addView(errorView, 1, params);
        } else if (subView instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = topMargin;
            subView.addView(errorView, params);
        } else if (subView instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = topMargin;
            subView.addView(errorView, params);
        }
    }

    /**
     * 设置状态
     */
    protected void setupErrorView(BaseErrorView.ErrorState type) {
        errorType = type;
        // Requires setupErrorView(ViewGroup) to have run first, since errorView is null until
        // then.
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(errorType);
    }

    protected void hideErrorView() {
        // Same precondition: errorView must already have been created.
        errorView.setVisibility(View.GONE);
    }

    /**
     * Hook called after a retry switches the view to Loading; empty by default for subclasses to
     * override.
     */
    protected void onRefreshData() {
    }

    public void setupErrorView(BaseErrorView.ErrorState type, int emptyResId, int errorMsgResId) {
        // Unlike setupErrorView(ErrorState), this does nothing when errorView is null, and sets
        // the empty-state image and text before showing the state.
        setEmptyErrorView(emptyResId, errorMsgResId);
        if (errorView != null) {
            errorType = type;
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(errorType);
        }
    }

    /**
     * 设置空数据页
     */
    protected void setEmptyErrorView(int emptyResId, int errorMsgResId) {
        if (errorView != null) {
            errorView.setEmptyDataImageResId(emptyResId);
            errorView.setEmptyDataResId(errorMsgResId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume so a switch changed on another screen takes effect when
        // returning here.
        openEyesCare(isShowGlobalEyesCareView());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        hideMethodPanel();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs for every subclass on destroy; the four source values are then reset to empty
        // strings.
        EventBus.getDefault().unregister(this);
        DataStore.getInstance(this).setPageSource("");
        DataStore.getInstance(this).setModuleSource("");
        DataStore.getInstance(this).setTabSource("");
        DataStore.getInstance(this).setEntrySource("");
    }

    protected void hideMethodPanel() {
        // peekDecorView returns null if the window has no decor yet, in which case there is no
        // keyboard to hide.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK as well, after the normal handling.
        UMShareAPI.get(BaseActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    public void showToast(String msg, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(this, msg, type);
    }

    public void showToast(int resId, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(this, resId, type);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results on to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied, both left empty here for subclasses to override.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    public void showSettingStoragePermission(final boolean isFinish, final Activity activity, String content) {
        // Does not stack a second dialog while one is already showing.
        if (customStorageDialog != null && customStorageDialog.isShowing()) {
            return;
        }
        customStorageDialog = CustomDialogs.showDialog(this, getResources().getString(R.string.permission_request_title), content, getResources().getString(R.string.cancel_text), getResources().getString(R.string.permission_setting), new CustomDialog.DialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                // Left (cancel) finishes the given activity only when isFinish is true; right
                // opens this app's system settings page.
                switch (button) {
                    case LEFT:
                        if (isFinish) {
                            activity.finish();
                        }
                        break;
                    case RIGHT:
                        openAppSetting();
                        break;
                    default:
                        break;
                }
            }
        });
        // Not cancellable by back press or outside touch, so one of the two buttons must be
        // chosen.
        customStorageDialog.setCancelable(false);
    }

    private void openAppSetting() {
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and up open the app details page for this package; the older branch targets the
        // legacy settings activity by class name.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    protected CourserApplication application() {
        // The RTC helpers below read shared objects from the application instance; the cast
        // expects the app's Application class to be CourserApplication.
        return (CourserApplication) getApplication();
    }

    protected RtcEngine rtcEngine() {
        return application().getRtcEngine();
    }

    protected AgoraConfig config() {
        return application().getRtcConfig();
    }

    protected void removeRtcEventHandler(RtcEventHandler handler) {
        application().removeRtcListener(handler);
    }

    protected RtcStatsManager statsManager() {
        return application().getRtcStats();
    }
}
