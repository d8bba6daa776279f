/*
 * Base activity that adds shared behavior to each screen: a clipboard check for shared text on
 * resume, an eye-care tint, an error view, permission forwarding and cleanup of its own dialogs.
 * On resume, text on the clipboard holding one of several marker phrases is sent through a Handler
 * to the password presenter; the presenter answers through showCommand or showCommandError, and
 * every path ends in the getAdvertiseDialog hook. The eye-care tint follows a stored preference,
 * using the decor view foreground on API 23 and up and an overlay view in the content frame below
 * that. Subclasses override the empty hooks for refreshing data and showing ads.
 */
package com.lorrorex.base.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.ColorRes;
import androidx.fragment.app.FragmentActivity;

import com.lorrorex.base.AppResources;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.bean.CommandData;
import com.lorrorex.base.bean.PasswordData;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.presenter.PasswordCommandPresenter;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.AudioCheckUtils;
import com.lorrorex.base.util.ClipBoardUtil;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.dialog.DialogHelper;
import com.lzy.imagepicker.view.SystemBarTintManager;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class BaseActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks,
        com.lorrorex.base.contract.PasswordContract.View2 {

    /**
     * Both dialogs are dismissed in onDestroy when still showing, so subclasses that assign them
     * get that cleanup.
     */
    protected CustomDialog passWordDialog;
    protected CustomDialog customStorageDialog;
    /**
     * Created in onCreate with this activity as its view and detached in onDestroy.
     */
    com.lorrorex.base.contract.PasswordContract.Model commandPresenter;

    private Activity               mThisActivity;
    private View                   mEyesCareView;
    private FrameLayout            mAndroidContentFrameLayout;

    protected boolean      isMainPage;
    private boolean      isEyesCareAdded;
    protected BaseErrorView        errorView;
    protected BaseErrorView.ErrorState errorType;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * The isEyesCareAdded flag keeps repeat calls from stacking overlays;
     * mAndroidContentFrameLayout must already be set, which openEyesCare does first.
     */
    private void addEyesHealthyView() {
        if (!isEyesCareAdded && !isExcludeEyesCareView() && isShowGlobalEyesCareView()) {
            mEyesCareView = new FrameLayout(this);
            FrameLayout.LayoutParams filterParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mEyesCareView.setBackgroundResource(AppResources.Color.cl_29E7A713);
            mEyesCareView.setLayoutParams(filterParams);
            mAndroidContentFrameLayout.addView(mEyesCareView);
            isEyesCareAdded = true;
        }
    }

    /**
     * Sets or clears only the translucent status bit, leaving the other window flags as they were.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    protected BaseApplication application() {
        return (BaseApplication) getApplication();
    }

    protected void checkMinVolume() {
        new AudioCheckUtils().checkMinVolume(this);
    }

    /**
     * The main page skips the clipboard check; every other screen runs it on each resume.
     */
    protected void checkShowCommend() {
        if (!isMainPage) {
            showCommend();
        }
    }

    protected Activity getThisActivity() {
        return mThisActivity;
    }

    /**
     * Requires errorView to have been created by setupErrorView with a parent.
     */
    protected void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    protected void hideMethodPanel() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected boolean isExcludeEyesCareView() {
        return false;
    }

    /**
     * Reads the stored eye-care switch, which defaults to off when never saved.
     */
    protected boolean isShowGlobalEyesCareView() {
        return (boolean) SharedPrefsUtil.getDefault(this, "eye_care_switch", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives results of screens it started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mThisActivity = this;
        commandPresenter = new PasswordCommandPresenter(this);
    }

    @Override
    protected void onDestroy() {
        if (commandPresenter != null) {
            commandPresenter.detach();
        }
        // Dialogs are dismissed before super.onDestroy so no dialog window outlives the activity.
        if (passWordDialog != null && passWordDialog.isShowing()) {
            passWordDialog.dismiss();
        }

        if (customStorageDialog != null && customStorageDialog.isShowing()) {
            customStorageDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen leaves the foreground; peekDecorView returns
        // null before a window exists, which skips the call.
        hideMethodPanel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reports the outcome back through onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, BaseActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks run on every resume, so a changed preference or new clipboard text is picked
        // up on return to the screen.
        checkShowCommend();
        openEyesCare(isShowGlobalEyesCareView());


    }

    /**
     * 数据刷新
     */
    protected void onRefreshData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Opens this app's system details page in a new task, where the user can grant permissions.
     */
    public void openAppSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    /**
     * On API 23 and later the tint is a foreground drawable on the decor view. Below that, the
     * first call only finds the content frame and adds the overlay if the stored preference is on;
     * later calls switch that overlay's visibility.
     */
    protected void openEyesCare(boolean isEnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isEnable && !isExcludeEyesCareView()) {
                getWindow().getDecorView().setForeground(AppRes.getDrawable(AppResources.Color.cl_29E7A713));
            } else {
                getWindow().getDecorView().setForeground(null);
            }
        } else {
            if (mEyesCareView != null) {
                if (isEnable && !isExcludeEyesCareView()) {
                    mEyesCareView.setVisibility(View.VISIBLE);
                } else {
                    mEyesCareView.setVisibility(View.GONE);
                }
            } else {
                mAndroidContentFrameLayout = (FrameLayout) findViewById(android.R.id.content);
                addEyesHealthyView();
            }
        }
    }

    protected void openGlobalEyesCare(boolean isEnable) {
        openEyesCare(isEnable);
    }

    protected void setEmptyErrorView(int image, int emptyTextId) {
        if (errorView != null) {
            errorView.setEmptyDataImageResId(image);
            errorView.setEmptyDataResId(emptyTextId);
        }
    }

    protected void setErrorViewBackgroundColor(@ColorRes int color) {
        if (errorView != null && errorView instanceof DefaultErrorView) {
            ((DefaultErrorView) errorView).setContentContainerBackgroundColor(color);
        }
    }

    /**
     * When true, showCommend does nothing, so this screen never reads the clipboard.
     */
    public void setHidePassword(boolean hidePassword) {
        this.hidePassword = hidePassword;
    }

    private boolean hidePassword;

    /**
     * On KitKat and later the status bar is made translucent and a tint view of the given color is
     * drawn behind it; older versions are left unchanged.
     */
    public void setSystemBarColor(int color) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
        }
    }

    /**
     * Uses the x0 dimension as the top margin.
     */
    protected void setupErrorView(ViewGroup parent) {
        setupErrorView(parent, parent.getContext().getResources().getDimensionPixelSize(AppResources.Dimen.x0));
    }

    /**
     * Creates a new error view each time and attaches it according to the parent type; a parent of
     * any other type gets no view added, but errorView still points to the new instance.
     */
    protected void setupErrorView(ViewGroup parent, int topmagin) {
        errorView = new DefaultErrorView(parent.getContext());
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                // Retry switches to the loading state first, then asks the subclass to reload
                // through onRefreshData.
                setupErrorView(BaseErrorView.ErrorState.Loading);
                onRefreshData();

            }
        });
        if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.topMargin = topmagin;
            // Inserted at index 1, just after the first child, so the parent must already have at
            // least one child.
            parent.addView(errorView, 1, layoutParams);
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relative = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            relative.topMargin = topmagin;
            parent.addView(errorView, relative);
        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            frameLayout.topMargin = topmagin;
            parent.addView(errorView, frameLayout);
        }
    }

    /**
     * Unlike the three-argument overload this one has no null check, so setupErrorView with a
     * parent must run first.
     */
    protected void setupErrorView(BaseErrorView.ErrorState errorType) {
        this.errorType = errorType;
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(this.errorType);
    }

    public void setupErrorView(BaseErrorView.ErrorState errorType, int image, int emptyTextId) {
        setEmptyErrorView(image, emptyTextId);
        if (errorView != null) {
            this.errorType = errorType;
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(this.errorType);
        }
    }

    @Override
    public void showCommand(CommandData data) {
        if (data != null && data.isSuccess() && data.rpbd != null) {
            // The title is openView turned into a string by concatenation. Both the cancel and
            // confirm results lead to getAdvertiseDialog.
            DialogHelper.showPasswordDialog(this, "" + data.rpbd.openView, data.rpbd.schema, new com.lorrorex.base.callback.TickListener() {
                @Override
                public void onFinish() {
                    getAdvertiseDialog();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    getAdvertiseDialog();
                }
            });
        }
        // Cleared whether or not a dialog was shown, so the same text is not matched again on the
        // next resume.
        ClipBoardUtil.clear();
    }

    @Override
    public void showPassword(PasswordData data) {

    }

    @Override
    public void showCommandError(String msg) {
        // The clipboard is cleared only when an error message is given; an empty message leaves it
        // in place.
        if (!TextUtils.isEmpty(msg)) {
            ClipBoardUtil.clear();
        }
        getAdvertiseDialog();
    }

    @Override
    public void showPasswordError(PasswordData msg) {

    }

    /**
     * Messages with arg1 equal to 1 and a non-null obj carry clipboard text for the presenter; any
     * other message falls through to the default ad dialog.
     */
    Handler    handler    = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null && msg.arg1 == 1) {
                //口令处理
                if (msg.obj != null) {
                    commandPresenter.queryPassword((String) msg.obj);
                    return;
                }
            }
            //默认弹窗处理
            getAdvertiseDialog();
        }
    };

    protected void showCommend() {
        if (!hidePassword) {
            // Posted to the decor view so the clipboard is read after the view has processed its
            // pending work, not in the middle of onResume.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    String content = ClipBoardUtil.paste();
                    // Text matching any of the four marker phrases is handed to the handler;
                    // anything else, including an empty clipboard, goes straight to the ad hook.
                    if (!TextUtils.isEmpty(content) && (content.contains("复制这段文字~!") || content.contains("複*制*這*段*文*字~!") || content.contains("复制这段文字#*") || content.contains("複*制*這*段*文*字#*"))) {
                        Message message = new Message();
                        message.arg1 = 1;
                        message.obj = content;
                        handler.sendMessage(message);
                    } else {
                        getAdvertiseDialog();
                    }
                }
            });
        }
    }

    protected void getAdvertiseDialog() {
        //弹广告
    }

    /**
     * Returns early while a permission dialog is already showing, so repeated requests never stack
     * dialogs.
     */
    public void showSettingStoragePermission(boolean isSettingRequired, final Activity activity, String permissionTips) {
        if (customStorageDialog != null && customStorageDialog.isShowing()) {
            return;
        }
        customStorageDialog = DialogHelper.showCustomDialogWithTitle(this,
                getResources().getString(AppResources.String.permission_request_title),
                permissionTips,
                getResources().getString(AppResources.String.cancel_text),
                getResources().getString(AppResources.String.permission_setting),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton which) {
                        switch (which) {
                            case LEFT:
                            default:
                                break;
                            // Only the right button opens the settings page; the left button just
                            // lets the dialog close.
                            case RIGHT:
                                openAppSetting();
                                break;
                        }
                    }
                });
        // Null when the activity is finishing. Otherwise the dialog cannot be cancelled with the
        // back key, so one of its buttons must close it.
        if (customStorageDialog != null) {
            customStorageDialog.setCancelable(false);
        }
    }

    /**
     * Shows the message centered on screen through the shared ToastManager instance.
     */
    public void showToast(String message, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(message, type);
    }

    public void showToast(int message, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(message, type);
    }
}
