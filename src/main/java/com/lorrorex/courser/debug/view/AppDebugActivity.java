/*
 * Debug screen for switching the backend environment, logging in or out with saved test accounts,
 * toggling global debug flags, and opening the network log or a web test page. initView2 looks up
 * the views, then initData fills them from the session, the resolved API URL and the static debug
 * flags. Only after that does bindListeners attach handlers, so the initial setChecked calls never
 * reach them. Applying an environment stores a URL in shared preferences and restarts the process
 * after a delay. The static isLaunched flag stops startIfNotOpen from opening a second copy, and
 * isNavigating decides whether onStop closes the screen.
 */
package com.lorrorex.courser.debug.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseVMActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.user.LogOutData;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.debug.model.DebugEntry;
import com.lorrorex.courser.debug.permission.PermissionUtil;
import com.lorrorex.courser.debug.web.DebugWebViewActivity;
import com.lorrorex.courser.devtools.DebugManager;
import com.lorrorex.courser.devtools.DebugState;
import com.lorrorex.courser.login.LoginViewModel;
import com.lorrorex.courser.debug.tools.DebugAccountStore;
import com.lorrorex.courser.debug.tools.DebugDialogs;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.im.RongCloudManager;

public class AppDebugActivity extends BaseVMActivity<LoginViewModel> {

    private CommonHeadBar headBar;
    private RelativeLayout coverLayout;
    private TextView versionText, environmentText;
    private Button changeEnvButton, errorLogButton, webTestButton;
    private SwitchCompat logPrintSwitch, netExceptionSwitch, viewNameSwitch;
    private EditText webUrlEdit;
    private PopupWindow loginPopup, envPopup;
    /**
     * Candidate environment names. matchEnvironment checks them in this order and returns the
     * first one found, and bindListeners copies the same array into the list shown by the
     * environment popup.
     */
    private String[] environments = {"dev", "kfc", "tsl", "dtd"};
    /**
     * Created at field initialisation, so it posts to the looper of the thread that builds the
     * activity. It is used only for the delayed restart, and onDestroy drops its pending
     * callbacks.
     */
    private Handler handler = new Handler();

    /**
     * Shared by all instances. startIfNotOpen sets it and onDestroy clears it, so that method can
     * open a new debug screen only after the previous one is destroyed.
     */
    private static boolean isLaunched;
    /**
     * Environment name matched once in initData. The change button refuses a selection equal to
     * it. It stays empty when the API URL is empty or contains none of the names.
     */
    private String currentEnv = "";
    /**
     * True while a screen opened from here is in front. onStop finishes this activity only when it
     * is false, and onResume resets it to false.
     */
    private boolean isNavigating;
    /**
     * Saved test accounts passed to the account dialog. refreshAccounts clears and refills this
     * same list rather than replacing it.
     */
    private List<DebugEntry> accountList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.debug_activity;
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        headBar = findViewById(R.id.head_bar);
        versionText = findViewById(R.id.tv_app_version_name);
        environmentText = findViewById(R.id.tv_select_environment);
        changeEnvButton = findViewById(R.id.bt_change_environment);
        errorLogButton = findViewById(R.id.bt_error_log);
        logPrintSwitch = findViewById(R.id.switch_log_print);
        netExceptionSwitch = findViewById(R.id.switch_net_exception_show);
        viewNameSwitch = findViewById(R.id.switch_view_name_show);
        webTestButton = findViewById(R.id.bt_web_test);
        webUrlEdit = findViewById(R.id.et_web_url);
        coverLayout = findViewById(R.id.rl_debug_cover);
        // initData must run before bindListeners. Its setChecked calls would otherwise fire the
        // switch listeners and rewrite the global flags or request the overlay permission at
        // start-up.
        initData();
        bindListeners();
        refreshAccounts();
    }

    /**
     * Returns the first name from environments that occurs anywhere in the input, or "" for null,
     * empty or unmatched input. For example, a URL containing "tsl" returns "tsl", and one
     * containing both "dev" and "kfc" returns "dev" because "dev" is checked first.
     */
    private String matchEnvironment(String input) {
        if (!TextUtils.isEmpty(input)) {
            for (String env : environments) {
                if (input.contains(env)) {
                    return env;
                }
            }
        }
        return "";
    }

    private void bindListeners() {
        // Session state picks the menu: when logged in, a small popup offers switching account or
        // logging out; otherwise the saved-account dialog opens directly.
        headBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Session.initInstance().isLogin()) {
                    showLoginPopup();
                } else {
                    showAccountPopup();
                }
            }
        });
        // 切换环境
        final List<String> environmentList = new ArrayList<>(Arrays.asList(environments));
        // Picking an entry only changes the text of environmentText. Nothing is stored until the
        // change button is pressed.
        environmentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEnvPopup(environmentText, environmentList);
            }
        });
        // 修改环境
        changeEnvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is either the name picked in the popup or the one set by initData. An
                // empty text, or one equal to currentEnv, shows a toast and stops before anything
                // is saved.
                String selectedEnv = environmentText.getText().toString().trim();
                if (TextUtils.isEmpty(selectedEnv)) {
                    ToastManager.getInstance().showToastCenter("地址不能为空");
                    return;
                }
                if (selectedEnv.equals(currentEnv)) {
                    ToastManager.getInstance().showToastCenter("地址没有改变");
                    return;
                }
                // Saves a base URL built by inserting the chosen name into a fixed template under
                // the switchENVIRONMENT key, then restarts so the app comes up again in a new
                // process.
                SharedPrefsUtil.putDefault(getThisActivity(), "switchENVIRONMENT", "https://gkapis" + selectedEnv + ".eduapp.example/");
                restartApp();
            }
        });
        // 错误日志
        errorLogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before startActivity so the onStop caused by the log screen does not finish
                // this activity.
                isNavigating = true;
                Intent intent = new Intent(getThisActivity(), NetLogActivity.class);
                startActivity(intent);
            }
        });
        // log打印
        logPrintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Writes the global log flag directly. initData set the switch from this same
                // flag, so the two start in step.
                AppConfig.DEBUG = isChecked;
            }
        });
        // 网络异常展示
        netExceptionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Stores the flag first, because checkDebugEnabled is called right after it and
                // runs with the new value already in place.
                DebugState.logEnabled = isChecked;
                DebugManager.getInstance().checkDebugEnabled();
            }
        });
        // 界面名称展示
        viewNameSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking enables the overlay flag and asks DebugManager to show the current
                // class name, requesting permission if needed. Unchecking clears the flag and
                // calls showFloatView.
                if (isChecked) {
                    DebugState.overlayEnabled = true;
                    // Set so that if the permission request brings another screen forward, the
                    // resulting onStop does not finish this activity.
                    isNavigating = true;
                    DebugManager.getInstance().showWithPermission(getThisActivity().getLocalClassName(), true, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied() {
                            // Unchecking here re-enters this listener with false, which clears
                            // overlayEnabled again and calls showFloatView.
                            viewNameSwitch.setChecked(false);
                        }
                    });
                } else {
                    DebugState.overlayEnabled = false;
                    DebugManager.getInstance().showFloatView();
                }
            }
        });

        // h5调试
        webTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw field text is passed unchanged and may be empty. isNavigating is set
                // first so this screen survives the switch.
                isNavigating = true;
                Intent intent = new Intent(getThisActivity(), DebugWebViewActivity.class);
                intent.putExtra(DebugWebViewActivity.EXTRA_WEB_URL, webUrlEdit.getText().toString());
                startActivity(intent);
            }
        });
    }

    /**
     * Synchronising on the class makes the check-and-set of isLaunched atomic, so two
     * near-simultaneous calls start one activity. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context, such as an application context, start it.
     */
    public static void startIfNotOpen(Context context) {
        synchronized (AppDebugActivity.class) {
            if (!isLaunched) {
                isLaunched = true;
                Intent intent = new Intent(context, AppDebugActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Rebuilds accountList from the stored name-to-password map, in the map's iteration order.
     * Only the entry whose name equals the stored login phone gets enabled set to true.
     */
    private void refreshAccounts() {
        Map<String, String> accountMap = DebugAccountStore.getInstance().loadAccounts();
        String currentPhone = (String) SharedPrefsUtil.getDefault(getThisActivity(), "user_login_phone_num", "");
        accountList.clear();
        for (Map.Entry<String, String> entry : accountMap.entrySet()) {
            DebugEntry account = new DebugEntry();
            account.name = entry.getKey();
            account.value = entry.getValue();
            // Example: if the stored phone equals an entry's key, that entry is enabled. If no
            // phone is stored (""), every entry is disabled, even a key that is itself empty.
            boolean isCurrentAccount = !TextUtils.isEmpty(currentPhone) && currentPhone.equals(account.name);
            account.enabled = isCurrentAccount;
            accountList.add(account);
        }
    }

    /**
     * Shows a toast, then after 2000 ms starts the app's launch intent and kills the current
     * process. Because onDestroy removes the handler's callbacks, leaving this screen within those
     * two seconds cancels the restart.
     */
    private void restartApp() {
        ToastManager.getInstance().showToastCenter("即将重启...");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
                if (intent != null) {
                    // CLEAR_TOP clears activities above the launch activity if it is already in
                    // the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(intent);
                // Killing the process right after starting the launch intent drops every in-memory
                // singleton and static flag, so the app starts fresh.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 2000);
    }

    /**
     * Opens the saved-account dialog. Choosing an account logs in with it, adding one stores it
     * and refreshes the list, and any other change to the stored accounts only refreshes the list.
     */
    private void showAccountPopup() {
        DebugDialogs.showAccountListDialog(getThisActivity(), accountList, new DebugDialogs.DialogCallback() {
            @Override
            public void onAccountSelected(String name, String pwd) {
                String currentPhone = (String) SharedPrefsUtil.getDefault(getThisActivity(), "user_login_phone_num", "");
                // Choosing the account that is already logged in shows a toast and sends no
                // request. Any other choice, or any choice while logged out, starts a login.
                if (Session.initInstance().isLogin() && !TextUtils.isEmpty(currentPhone) && currentPhone.equals(name)) {
                    // 选择了当前账号
                    ToastManager.getInstance().showToastCenter("该账号已登录");
                } else {
                    // 登录
                    viewModel.login(name, pwd).observe(AppDebugActivity.this, new Observer<DataResource<LoginData>>() {
                        // Each selection registers its own observer on the LiveData returned by
                        // login. The observer is tied to this activity's lifecycle, so it stops
                        // receiving updates once the activity is destroyed.
                        @Override
                        public void onChanged(@Nullable final DataResource<LoginData> loginDataResource) {
                            if (loginDataResource == null) {
                                return;
                            }
                            // Status 0 shows the cover layout, and statuses 1 and 2 hide it before
                            // reporting a result. Any other status is ignored.
                            switch (loginDataResource.status) {
                                case 0: {
                                    coverLayout.setVisibility(View.VISIBLE);
                                    break;
                                }
                                case 1: {
                                    coverLayout.setVisibility(View.GONE);
                                    if (loginDataResource.data != null) {
                                        // The login counts only when data, its rpbd body, rpco ==
                                        // 200 and brco == 206 all hold. A different brco shows a
                                        // fixed toast for 20100 and the server's bmsg for anything
                                        // else. A missing rpbd or a different rpco shows data.msg
                                        // instead.
                                        if (loginDataResource.data.rpbd != null && loginDataResource.data.rpco == 200) {
                                            if (loginDataResource.data.rpbd.brco == 206) {
                                                Session.initInstance().saveUserInfo(loginDataResource.data.rpbd);
                                                EventBus.getDefault().post(LoginSuccessEvent.build());

                                                // A grade of 0 is posted as 3; any other value is
                                                // posted unchanged, so a grade of 5 posts 5.
                                                EventBus.getDefault().post(UpdateUserGradeEvent.build(loginDataResource.data.rpbd.grad == 0 ? 3 : loginDataResource.data.rpbd.grad));
                                                // The stored phone is what the same-account check
                                                // above and refreshAccounts compare against. After
                                                // storing it, the screen closes.
                                                SharedPrefsUtil.putDefault(getThisActivity(), "user_login_phone_num", name);
                                                finish();
                                            } else if (loginDataResource.data.rpbd.brco == 20100) {
                                                ToastManager.getInstance().showToastCenter("手机号未注册", ToastManager.TOAST_TYPE.ERROR);
                                            } else {
                                                ToastManager.getInstance().showToastCenter(loginDataResource.data.rpbd.bmsg, ToastManager.TOAST_TYPE.ERROR);
                                            }
                                        } else {
                                            ToastManager.getInstance().showToastCenter(loginDataResource.data.msg, ToastManager.TOAST_TYPE.ERROR);
                                        }
                                    } else {
                                        ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                                    }
                                    break;
                                }
                                case 2: {
                                    coverLayout.setVisibility(View.GONE);
                                    if (loginDataResource.data != null) {
                                        ToastManager.getInstance().showToastCenter(loginDataResource.data.msg, ToastManager.TOAST_TYPE.ERROR);
                                    } else {
                                        ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                                    }
                                    break;
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onAccountAdded(String name, String pwd) {
                // The account is written to the store first, so the refresh that follows reads it
                // back into accountList.
                DebugAccountStore.getInstance().addAccount(name, pwd);
                refreshAccounts();
            }

            @Override
            public void onAccountsChanged() {
                refreshAccounts();
            }
        });
    }

    /**
     * The popup is inflated and wired once on first use and then reused. Later calls only show it
     * again if it is not already visible.
     */
    private void showLoginPopup() {
        if (loginPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.debug_login_pop, null);
            // The width is 120 dp converted to pixels by dp2px, and the height wraps the content.
            // The final true makes the popup focusable.
            loginPopup = new PopupWindow(view, dp2px(this, 120), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.rectangle_corner_5_f5f5f5);
            loginPopup.setBackgroundDrawable(drawable);
            loginPopup.setFocusable(true);
            loginPopup.setOutsideTouchable(true);
            TextView changeAccountText = view.findViewById(R.id.tv_account_change);
            TextView logoutText = view.findViewById(R.id.tv_account_logout);

            changeAccountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginPopup.dismiss();
                    // The popup is dismissed first, then the account dialog opens so a different
                    // account can be chosen.
                    showAccountPopup();
                }
            });
            logoutText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginPopup.dismiss();
                    // Only status 1 is handled; other statuses leave the session and this screen
                    // as they are.
                    viewModel.logout().observe(AppDebugActivity.this, new Observer<DataResource<LogOutData>>() {
                        @Override
                        public void onChanged(@Nullable DataResource<LogOutData> tDataResource) {
                            if (tDataResource == null) {
                                return;
                            }
                            switch (tDataResource.status) {
                                case 1:
                                    // Clears the session and saved login token, logs out of
                                    // RongCloud when its instance is non-null, and resets four
                                    // message red-point flags to false. It then announces the
                                    // change over EventBus.
                                    Session.initInstance().clearUserInfo();
                                    SharedPrefsUtil.removeDefault(getThisActivity(), "user_login_lgtk_data");
                                    if (null != RongCloudManager.getInstance()) {
                                        RongCloudManager.getInstance().logout();
                                    }
                                    SharedPrefsUtil.putDefault(getThisActivity(), "my_box_system_info", false);
                                    SharedPrefsUtil.putDefault(getThisActivity(), "coffee_news_praise", false);
                                    SharedPrefsUtil.putDefault(getThisActivity(), "coffee_news_comment", false);
                                    SharedPrefsUtil.putDefault(getThisActivity(), "my_box_product_evaluation", false);
                                    // Posted sticky, so subscribers that register later still
                                    // receive the cleared red-point state.
                                    EventBus.getDefault().postSticky(MyMsgRedPointUpdateEvent.build(false));
                                    EventBus.getDefault().post(LogoutEvent.create());
                                    // The stored phone is removed before refreshAccounts, so no
                                    // saved account is marked as the current one.
                                    SharedPrefsUtil.removeDefault(getThisActivity(), "user_login_phone_num");
                                    refreshAccounts();
                                    finish();
                                    break;
                            }
                        }
                    });
                    // Logged as soon as the logout request is started, whatever its outcome.
                    StatLogger.logInfo("Exit");
                }
            });
        }
        if (loginPopup != null && !loginPopup.isShowing()) {
            // The offsets are raw pixels, not dp: 220 px to the left of the anchor and 20 px below
            // it.
            loginPopup.showAsDropDown(headBar.getRightTextView(), -220, 20);
        }
    }

    /**
     * Fills the views from current state. The head bar shows the user's nickname when logged in
     * (left unchanged if no user info is stored), or a login label otherwise. The three switches
     * mirror the static debug flags.
     */
    private void initData() {
        if (Session.initInstance().isLogin()) {
            UserInfoDetail detail = Session.initInstance().getUserInfo();
            if (detail != null) {
                headBar.getRightTextView().setText(detail.nick);
            }
        } else {
            headBar.getRightTextView().setText("登录");
        }
        // When the resolved URL is empty, currentEnv stays "" and the environment text keeps its
        // layout default.
        String switchEnvironment = AppConfig.resolveApiUrl();
        if (!TextUtils.isEmpty(switchEnvironment)) {
            currentEnv = matchEnvironment(switchEnvironment);
            environmentText.setText(currentEnv);
        }
        logPrintSwitch.setChecked(AppConfig.DEBUG);
        netExceptionSwitch.setChecked(DebugState.logEnabled);
        viewNameSwitch.setChecked(DebugState.overlayEnabled);
        versionText.setText(String.format("当前版本号： v%s", AppUtils.getAppVersionName(this)));
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * results to the nearest pixel. Example: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
     * 120 dp at density 2.75 gives 330.5, so 330 px.
     */
    public static int dp2px(Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Does nothing for a null or empty list. The popup is built once on the first call, so later
     * calls show the rows and width from that first build even if a different list or anchor is
     * passed.
     */
    public void showEnvPopup(final TextView anchor, List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (envPopup == null) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.debug_layout_env_pop, null);
            // The width copies the anchor's current pixel width, so the first call must come after
            // the anchor has been laid out.
            envPopup = new PopupWindow(layout, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.rectangle_corner_9_f5f5f5);
            envPopup.setBackgroundDrawable(drawable);
            envPopup.setFocusable(true);
            envPopup.setOutsideTouchable(true);
            envPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    envPopup.dismiss();
                }
            });
            // One row per entry, added only while the popup is being created.
            for (final String env : list) {
                View view = LayoutInflater.from(this).inflate(R.layout.debug_env_item, null);
                TextView name = view.findViewById(R.id.tv_environment);
                name.setText(env);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting a row only puts the name in the anchor's text. The change
                        // button is what applies it.
                        envPopup.dismiss();
                        anchor.setText(env);
                    }
                });
                // Add view
                layout.addView(view);
            }
        }
        if (!envPopup.isShowing()) {
            envPopup.showAsDropDown(anchor, 0, 10);
        }
    }

    @Override
    protected void onDestroy() {
        // Open popups are dismissed while the activity is being destroyed.
        super.onDestroy();
        if (loginPopup != null && loginPopup.isShowing()) {
            loginPopup.dismiss();
        }
        if (envPopup != null && envPopup.isShowing()) {
            envPopup.dismiss();
        }
        // Drops any restart still waiting in the handler.
        handler.removeCallbacksAndMessages(null);
        // Reset so startIfNotOpen can open the debug screen again.
        isLaunched = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the front means any screen opened from here has closed, so the flag is
        // cleared.
        isNavigating = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unless navigation was started from here, going to the background, for example by
        // pressing home, finishes this screen.
        if (!isNavigating) {
            finish();
        }
    }

}
