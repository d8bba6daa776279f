/*
 * Supplies a fragment base that keeps its host activity, shows a shared error/loading overlay and
 * routes runtime permission results to EasyPermissions. The host activity is stored in onAttach
 * and cleared in onDetach, and the overlay helpers depend on it, so they only work while the
 * fragment is attached. A subclass calls attachErrorView with its root layout, which builds a
 * DefaultErrorView and inserts it. After that, showLoading, showEmpty and showErrorType make the
 * overlay visible in a given state, and hideLoadingState and hideEmptyState hide it. A retry tap
 * on the overlay switches it back to Loading and then calls onErrorRetry so the subclass can
 * reload.
 */
package com.lorrorex.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorrorex.base.BaseView;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.dialog.DialogHelper;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.AppResources;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BaseFragment<IBasePresenter> extends Fragment implements BaseView<IBasePresenter>, EasyPermissions.PermissionCallbacks {

    /**
     * Last permission dialog shown, kept so showPermissionDialog can skip opening a second one
     * while this one is still visible.
     */
    protected CustomDialog dialog;

    /**
     * Set in onAttach and set to null in onDetach, so anything that reads it outside that window
     * sees null.
     */
    protected Activity activity;

    /**
     * 错误的提示布局
     */
    protected BaseErrorView errorView;

    /**
     * 错误状态类型
     */
    protected ErrorState errorType;

    protected Activity getHostActivity() {
        return activity;
    }

    /**
     * Top margin, in pixels, applied to the overlay when attachErrorViewWithParams builds default
     * layout params.
     */
    protected int getErrorViewTopMargin() {
        return getResources().getDimensionPixelSize(AppResources.Dimen.errorTopMargin);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard() {
        // peekDecorView returns null when the window has no decor view yet; then there is no
        // window token to hide the keyboard from, so the call is skipped. getHostActivity must be
        // non-null, so the fragment must be attached.
        final View v = getHostActivity().getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void showLoading(boolean showFullScreenProgress) {
        // The full-screen flag is not used here; every loading request shows the overlay in its
        // Loading state.
        showErrorType(ErrorState.Loading);
    }

    /**
     * Sets the image and message used for the empty-data state, and does nothing before
     * attachErrorView has created the overlay.
     */
    protected void setEmptyResources(int drawableId, int messageId) {
        if (errorView != null) {
            errorView.setEmptyDataImageResId(drawableId);
            errorView.setEmptyDataResId(messageId);
        }
    }

    @Override
    public void showEmpty(int messageId, int drawableId, int titleId, int actionTextId) {
        // Only the message and drawable are applied; titleId and actionTextId have no effect in
        // this implementation.
        setEmptyResources(drawableId, messageId);
        showErrorType(ErrorState.NoData);

    }

    public void setErrorLayoutParams(ViewGroup.LayoutParams params) {
        if (errorView != null) {
            errorView.setLayoutParams(params);
        }
    }

    @Override
    public void hideLoadingState() {
        hideErrorView();
    }

    /**
     * 默认是关闭ErrorView，如果有具体功能的，可以重写
     */
    public boolean isErrorEnabled() {
        return false;
    }

    /**
     * 隐藏异常提示
     */
    public void hideErrorView() {
        // Only changes visibility: the overlay stays in the view tree and errorType keeps its last
        // value.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加异常提示布局
     *
     * @param rootView 加载的view
     */
    public void attachErrorView(ViewGroup rootView) {
        // Passing null params makes attachErrorViewWithParams choose default params from the
        // root's layout type.
        attachErrorViewWithParams(rootView, null);
    }

    /**
     * 添加异常提示布局,并且用默认的LayoutParams
     *
     * @param rootView 加载的view
     * @param params   自定义的布局格式
     */
    protected void attachErrorViewWithParams(ViewGroup rootView, ViewGroup.LayoutParams params) {
        // A fresh DefaultErrorView replaces any earlier one on each call; if the fragment is
        // detached, errorView keeps its previous value, which may be null.
        initErrorView(activity);
        if (errorView != null) {
            errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {

                @Override
                public void onRetry() {
                    // The overlay goes back into Loading first so the user sees progress, and only
                    // then does onErrorRetry start the subclass's reload.
                    showErrorType(ErrorState.Loading);
                    onErrorRetry();
                }
            });
        }
        if (params == null) {
            // Without explicit params, the params type must match the parent layout, so one is
            // built for each supported root type, each filling the parent with the top margin from
            // getErrorViewTopMargin. A root of any other ViewGroup type gets no overlay added.
            if (rootView instanceof LinearLayout) {
                LinearLayout.LayoutParams defaultParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                defaultParams.gravity = Gravity.CENTER;
                defaultParams.topMargin = getErrorViewTopMargin();
                // Inserted at child index 1, after the first child, so the LinearLayout's first
                // child stays above the overlay; the root must already have at least one child or
                // addView throws.
                rootView.addView(errorView, 1, defaultParams);
            } else if (rootView instanceof RelativeLayout) {
                RelativeLayout.LayoutParams defaultParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                defaultParams.topMargin = getErrorViewTopMargin();
                rootView.addView(errorView, defaultParams);
            } else if (rootView instanceof FrameLayout) {
                FrameLayout.LayoutParams defaultParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                defaultParams.topMargin = getErrorViewTopMargin();
                rootView.addView(errorView, defaultParams);
            }
        } else {
            // Caller-supplied params are used as given, whatever the root type.
            rootView.addView(errorView, params);
        }
    }

    /**
     * 切换显示错误状态和类型
     *
     * @param errorType 错误类型, 默认Normal为隐藏状态
     */
    public void showErrorType(ErrorState errorType) {
        // Does nothing until attachErrorView has created the overlay, and in that case errorType
        // is not updated either.
        if (errorView != null) {
            this.errorType = errorType;
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(this.errorType);
        }
    }

    /**
     * 切换显示错误状态和类型
     *
     * @param errorType 错误类型, 默认Normal为隐藏状态
     */
    public void showErrorTypeWithResources(ErrorState errorType, int drawableId, int messageId) {
        // Sets the empty-data image and message first, then shows the given state exactly as
        // showErrorType does.
        setEmptyResources(drawableId, messageId);
        if (errorView != null) {
            this.errorType = errorType;
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(this.errorType);
        }
    }

    /**
     * 初始化错误显示布局
     *
     * @param context 上下文对象
     */
    protected void initErrorView(Context context) {
        // The context argument is not read; the overlay is built from the stored host activity, so
        // before onAttach or after onDetach no view is created.
        if (activity != null) {
            errorView = new DefaultErrorView(activity);
        }
    }


    /**
     * Hook called after a retry tap, once the overlay is already in Loading; the default does
     * nothing.
     */
    protected void onErrorRetry() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Empty by default; subclasses override these to react to the results EasyPermissions reports.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the host for getHostActivity and the overlay helpers.
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity once detached.
        this.activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 隐藏错误提示布局
     */
    @Override
    public void hideEmptyState() {
        hideErrorView();
    }

    /**
     * Uses the activity argument, not the stored host, for the strings, the dialog and both
     * buttons. It returns early while a previous dialog is still showing, so repeated denials
     * produce a single dialog.
     */
    public void showPermissionDialog(boolean finishActivity, Activity activity, String content) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = DialogHelper.showCustomDialogWithTitle(activity, activity.getResources().getString(AppResources.String.permission_request_title),
                content, activity.getResources().getString(AppResources.String.cancel_text), activity.getResources().getString(
                        AppResources.String.permission_setting), new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton whichButton) {
                        switch (whichButton) {
                            case LEFT:
                                // The left (cancel) button closes the given activity only when
                                // finishActivity is true; otherwise nothing else happens here.
                                if (finishActivity)
                                    activity.finish();
                                break;
                            case RIGHT:
                                // The right button opens this app's page in the system settings.
                                openAppSettings(activity);
                                break;
                            default:
                                break;
                        }
                    }
                });
        // Not cancelable, so the user has to choose one of the two buttons.
        dialog.setCancelable(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Any RuntimeException thrown by the framework here is printed and swallowed, so setting
        // the hint never propagates it to the caller.
        try {
            super.setUserVisibleHint(isVisibleToUser);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void openAppSettings(Activity activity) {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start in its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later open the app details screen with a package: URI, while API 8 and earlier
        // name the settings component directly and pass the package as an extra. Together the two
        // branches cover every SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        // Launched through the fragment, which must therefore be attached.
        startActivity(localIntent);
    }
}
