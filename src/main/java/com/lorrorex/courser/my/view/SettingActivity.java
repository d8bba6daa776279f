/*
 * Builds the settings screen and routes taps on its rows and switches through onClick. Local
 * switches flip their selected state and write it straight to the default preferences. The push
 * switch also flips at once, but its result comes back from PushLogoutPresenter through
 * setSoundEnabled, which restores pushEnabledBefore on failure. Logout is confirmed in a dialog
 * and sent through the same presenter; it is completed locally only when showMessage receives code
 * 208. Version checks go through VersionPresenterImpl, and its replies open an upgrade dialog.
 */
package com.lorrorex.courser.my.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.VersionFetchBean;
import com.lorrorex.courser.binding.SettingBinding;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.StorageUtil;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.contract6.VersionContract;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;
import com.lorrorex.courser.exchange.presenter.VersionPresenterImpl;
import com.lorrorex.courser.main.widget.VersionUpgradeView;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.register.contract.PushContract;
import com.lorrorex.courser.user.presenter.PushLogoutPresenter;

import org.greenrobot.eventbus.EventBus;

import app.im.RongCloudManager;
import cn.jpush.android.api.JPushInterface;

/**
 * 设置界面: account safety, address management, cache, the push, eye-care, mobile-network and
 * recommendation switches, version check, rating, about, privacy policy and logout. The switches
 * are kept in the default preferences the other screens read; the push switch and logout go to
 * the server through {@link PushLogoutPresenter}.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener,
        PushContract.PushView, VersionContract.View2 {

    /** The server answers a successful logout with this business code. */
    private static final int LOGOUT_SUCCESS_CODE = 208;

    /**
     * Opened in the in-app web page when the policy row is tapped.
     */
    private static final String PRIVACY_POLICY_URL = "https://files.example/share/20181017/create_privacy.html";

    private SettingBinding binding;
    private PushContract.PushPresenter pushPresenter;
    private VersionContract.Presenter versionPresenter;
    /**
     * Kept so repeated showLoading calls reuse a dialog that is already showing, and so
     * hideLoading can close it.
     */
    private Dialog loadingDialog;
    /**
     * Kept so a new version reply replaces the previous dialog and onDestroy can close it.
     */
    private Dialog upgradeDialog;

    /** Push state before the last tap on the switch, restored when saving it fails. */
    private boolean pushEnabledBefore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // White status bar with dark icons; the content stays below the bar.
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        pushPresenter = new PushLogoutPresenter(this);
        versionPresenter = new VersionPresenterImpl(this);
        initView();
        // Push info is fetched only for a logged-in user; otherwise the switch keeps the on state
        // initView gave it.
        if (Session.initInstance().isLogin()) {
            pushPresenter.loadPushInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logging in or out elsewhere shows or hides the logout button on return.
        binding.logoutCopyRight.setVisibility(Session.initInstance().isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before super.onDestroy, since a dialog still showing when its
        // activity is destroyed leaks its window.
        dismissDialog(loadingDialog);
        dismissDialog(upgradeDialog);
        super.onDestroy();
    }

    private void initView() {
        binding.safeView.setOnClickListener(this);
        binding.addressManager.setOnClickListener(this);
        binding.clearCache.setOnClickListener(this);
        binding.cancelUser.setOnClickListener(this);
        binding.aboutCourse.setOnClickListener(this);
        binding.rateMe.setOnClickListener(this);
        binding.versionUpdate.setOnClickListener(this);
        binding.policy.setOnClickListener(this);
        binding.logOut.setOnClickListener(this);
        binding.notificationSwitch.setOnClickListener(this);
        binding.eyecareSwitch.setOnClickListener(this);
        binding.settingSwitch.setOnClickListener(this);
        binding.vipSwitch.setOnClickListener(this);

        // Right-hand texts: the cache folder under external storage and the installed version
        // name.
        binding.cachePath.setRightText(StorageUtil.getExternalStoragePath() + "/courser");
        binding.versionUpdate.setRightText(AppUtils.getAppVersionName(this));

        // Until loadPushInfo answers through setPushEnabled, the push switch shows
        // pushEnabledBefore, which starts as true.
        binding.notificationSwitch.setSelected(pushEnabledBefore);
        // Each default is what the switch shows if it was never toggled: eye_care_switch and
        // wifi_switch start off, and vip_switch starts on.
        binding.eyecareSwitch.setSelected(readSwitch("eye_care_switch", false));
        binding.settingSwitch.setSelected(readSwitch("wifi_switch", false));
        binding.vipSwitch.setSelected(readSwitch("vip_switch", true));
    }

    private boolean readSwitch(String key, boolean defaultValue) {
        // The cast unboxes the stored value, so the key must hold a boolean; any other type throws
        // ClassCastException.
        return (boolean) SharedPrefsUtil.getDefault(this, key, defaultValue);
    }

    /**
     * Flips a switch kept in the default preferences and returns its new state.
     */
    private boolean toggleSwitch(View switchView, String key) {
        // The selected state is the switch's record of on or off; it is flipped and saved at once,
        // with no server call.
        boolean on = !switchView.isSelected();
        switchView.setSelected(on);
        SharedPrefsUtil.putDefault(this, key, on);
        return on;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.safeView) {
            // The stored login phone, or an empty string when none was saved, is passed to the
            // account safety screen.
            String phone = (String) SharedPrefsUtil.getDefault(this, "user_login_phone_num", "");
            ActivityNavigator.openAccountSafe(this, phone, false);
        } else if (id == R.id.setting_address_manager) {
            ActivityNavigator.openAddressManage(this);
        } else if (id == R.id.setting_clear_cache) {
            ActivityNavigator.openClearCache(this);
        } else if (id == R.id.setting_cancel_user) {
            ActivityNavigator.openCancelUser(this);
        } else if (id == R.id.setting_about_course) {
            ActivityNavigator.openAboutCourse(this);
        } else if (id == R.id.setting_rate_me) {
            openMarket();
        } else if (id == R.id.setting_version_update) {
            versionPresenter.checkVersion();
        } else if (id == R.id.tvPolicy) {
            ActivityNavigator.openWebPage(this, "隐私政策", PRIVACY_POLICY_URL);
        } else if (id == R.id.setting_logOut) {
            confirmLogout();
        } else if (id == R.id.notification_switch) {
            // The state before the tap is stored first, so that setSoundEnabled can put the switch
            // back if the save fails.
            pushEnabledBefore = binding.notificationSwitch.isSelected();
            boolean on = !pushEnabledBefore;
            // The switch flips before the server answers. savePushInfo receives the package name,
            // device id, push registration id and the new state.
            binding.notificationSwitch.setSelected(on);
            pushPresenter.savePushInfo(getPackageName(), DeviceUtils.getDeviceId(BaseApplication.getContext()),
                    JPushInterface.getRegistrationID(this), on);
        } else if (id == R.id.eyecare_switch) {
            // The new eye-care state is saved and then handed to openEyesCare.
            openEyesCare(toggleSwitch(v, "eye_care_switch"));
        } else if (id == R.id.setting_switch) {
            toggleSwitch(v, "wifi_switch");
        } else if (id == R.id.vip_switch) {
            toggleSwitch(v, "vip_switch");
        }
    }

    /**
     * Opens this app's page in the app market; without a market app a toast says so.
     */
    private void openMarket() {
        // The market scheme is handled by an installed store app; if none is installed,
        // startActivity throws ActivityNotFoundException and the toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastManager.getInstance().showToastCenter("未找到应用市场");
        }
    }

    private void confirmLogout() {
        CustomDialogs.showTitleDialog(this, "确定退出登录吗？", "",
                getResources().getString(R.string.feedback_cancel),
                getResources().getString(R.string.feedback_sure),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        // Only the right button sends the logout request; the local cleanup waits
                        // for the server's reply in showMessage.
                        if (button == CustomDialog.DialogButton.RIGHT) {
                            pushPresenter.onLogoutRequested();
                        }
                    }
                });
    }

    /**
     * Clears the session and the token as the other logout paths do, tells the open screens, and
     * returns.
     */
    private void onLoggedOut() {
        // Order of steps: session, stored token, IM connection, message red-point flags reset to
        // false, then the events and finish.
        Session.initInstance().clearUserInfo();
        SharedPrefsUtil.removeDefault(this, "user_login_lgtk_data");
        RongCloudManager.getInstance().logout();
        SharedPrefsUtil.putDefault(this, "my_box_system_info", false);
        SharedPrefsUtil.putDefault(this, "coffee_news_praise", false);
        SharedPrefsUtil.putDefault(this, "coffee_news_comment", false);
        SharedPrefsUtil.putDefault(this, "my_box_product_evaluation", false);
        // Posted sticky so screens created afterwards still receive the cleared red point; the
        // logout event is a plain post for the screens already open.
        EventBus.getDefault().postSticky(MyMsgRedPointUpdateEvent.build(false));
        EventBus.getDefault().post(LogoutEvent.create());
        finish();
    }

    private void showUpgrade(VersionFetchBean versionData) {
        final VersionFetchBean.Data data = versionData.getData();
        // Any previous upgrade dialog is closed first, so repeated checks don't stack dialogs.
        dismissDialog(upgradeDialog);
        upgradeDialog = CustomDialogs.showVersionUpgradeDialog(this, true, "" + data.upgradeInstruction,
                new VersionUpgradeView.OnUpgradeListener() {
                    @Override
                    public void onEyeCareClick() {
                        // With no download URL the button does nothing; if no app can open the
                        // URL, the URL itself is shown in a toast.
                        if (TextUtils.isEmpty(data.downloadUrl)) {
                            return;
                        }
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.downloadUrl)));
                        } catch (ActivityNotFoundException e) {
                            ToastManager.getInstance().showToastCenter(data.downloadUrl);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        upgradeDialog.show();
    }

    private static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // ---- PushContract.PushView and VersionContract.View2 ----

    @Override
    public void setPushEnabled(boolean enabled) {
        // The server value becomes both the shown state and the baseline that a failed save
        // restores.
        pushEnabledBefore = enabled;
        binding.notificationSwitch.setSelected(enabled);
    }

    /**
     * Called with whether saving the push switch succeeded; on failure the switch goes back.
     */
    @Override
    public void setSoundEnabled(boolean enabled) {
        if (!enabled) {
            // Example: the switch is on, a tap turns it off and stores true as the previous state,
            // and a failed save selects it again.
            binding.notificationSwitch.setSelected(pushEnabledBefore);
            ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.no_internet_available));
        }
    }

    @Override
    public void showLoading() {
        // A new loading dialog is made only when none is showing, so overlapping loads share one
        // dialog.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = CustomDialogBuilder.getInstance(this).createLoadingDialog(true,
                    getResources().getString(R.string.api_common_appointment_request_tip));
        }
    }

    @Override
    public void hideLoading() {
        dismissDialog(loadingDialog);
        // Cleared so the next showLoading builds a fresh dialog.
        loadingDialog = null;
    }

    @Override
    public void showMessage(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg);
        }
        // Only the logout success code completes the logout locally; other codes only show their
        // message.
        if (code == LOGOUT_SUCCESS_CODE) {
            onLoggedOut();
        }
    }

    @Override
    public void showErrorDialog(BaseErrorView.ErrorState status, Object o) {
        // Every error state shows the same no-connection toast; status and o are not read.
        ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.no_internet_available));
    }

    /**
     * Forced, optional and no-update replies all open the same dialog through showUpgrade.
     */
    @Override
    public void showForceUpdate(VersionFetchBean versionData) {
        showUpgrade(versionData);
    }

    @Override
    public void showUpdateDialog(VersionFetchBean versionData) {
        showUpgrade(versionData);
    }

    @Override
    public void showNoUpdate(VersionFetchBean versionData) {
        showUpgrade(versionData);
    }

    @Override
    public void showError(String errorMessage) {
        ToastManager.getInstance().showToastCenter(errorMessage);
    }
}
