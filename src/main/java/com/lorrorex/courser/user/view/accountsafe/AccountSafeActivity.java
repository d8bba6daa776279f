/*
 * Shows the account-safety settings screen, with a phone-number row, a login-password row and an
 * account-cancel row; each row either opens another screen or calls the AccountSafePresenter. The
 * shown number and the password-set flag are filled once in onCreate, from the login state when
 * logged in or from the launching intent otherwise. The presenter is given this activity as its
 * CodeCallback, so SMS-code results arrive in onCodeSent and onCodeFailed. The activity is on the
 * default EventBus from onCreate to onDestroy, and a ChangeNewNumberEvent posted in that time
 * closes it.
 */
package com.lorrorex.courser.user.view.accountsafe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.accountsafe.verify.AccountSafeActions;
import com.lorrorex.courser.accountsafe.verify.AccountSafePresenter;
import com.lorrorex.courser.bean.user.accountsafe.VerificationCode;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.my.ChangeNewNumberEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.user.view.contract.CodeCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 安全中心 设置页
 */
public class AccountSafeActivity extends BaseActivity implements CodeCallback, View.OnClickListener {
    /**
     * 此界面所需参数 手机号
     */
    public static final String KEY_PHONE_NUM = "phone_num";
    /**
     * Read only when no user is logged in. It decides whether the password row opens the
     * change-password screen or requests an SMS code.
     */
    public static final String KEY_IS_SET_PASSWORD = "is_set_password";
    RelativeLayout phoneNumberLayout;
    RelativeLayout setLoginPwdLayout;
    TextView phoneNumberText;
    TextView updatePasswordText;
    ImageView backIcon;
    TextView cancelUserText;
    private String phoneNumber;
    /**
     * Stays false for a logged-in user, because loadAccountInfo reads it only in the logged-out
     * branch. The password row then takes the SMS-code path.
     */
    private boolean isSetPassword;
    AccountSafeActions presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        phoneNumberLayout = (RelativeLayout) findViewById(R.id.phoneNumberRL);
        setLoginPwdLayout = (RelativeLayout) findViewById(R.id.setLoginPwd);
        phoneNumberText = (TextView) findViewById(R.id.phoneNumberTV);
        updatePasswordText = (TextView) findViewById(R.id.update_password);
        backIcon = (ImageView) findViewById(R.id.backIV);
        cancelUserText = (TextView)findViewById(R.id.tvCancelUser);
        cancelUserText.setOnClickListener(this);
        // Results of the presenter's requests come back through this activity's CodeCallback
        // methods below.
        presenter = new AccountSafePresenter(this, this);
        phoneNumberLayout.setOnClickListener(this);
        setLoginPwdLayout.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        // Must be paired with the unregister in onDestroy. onEvent receives ChangeNewNumberEvent
        // only while the activity is registered.
        EventBus.getDefault().register(this);
        loadAccountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载账号页面信息
     */
    private void loadAccountInfo() {
        // When logged in, the login id is shown as the number and updatePasswordText keeps its
        // layout text.
        if (CourserApplication.isLoggedIn()) {
            phoneNumber = CourserApplication.getLoginLeId();

        } else {
            phoneNumber = getIntent().getStringExtra(KEY_PHONE_NUM);
            isSetPassword = getIntent().getBooleanExtra(KEY_IS_SET_PASSWORD, false);
            // The label follows the intent flag. A missing extra defaults to false, so the row
            // shows the not-set label.
            updatePasswordText.setText(isSetPassword ? "去修改" : "未设置");
        }
        phoneNumberText.setText(phoneNumber);
    }

    @Override
    public void onCodeSent(VerificationCode verificationCode) {
        // A null result or a blank message falls back to the no-internet string. Otherwise the
        // server's message is shown as is.
        if (verificationCode == null || TextUtils.isEmpty(verificationCode.msg)) {
            ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.no_internet_available));
        } else {
            ToastManager.getInstance().showToastCenter(verificationCode.msg);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.phoneNumberRL:
                presenter.loadTokenData();
                break;
            case R.id.setLoginPwd:
                // If a password is already set, the user goes straight to the change-password
                // screen and this screen closes. Otherwise an SMS code is requested first.
                if (isSetPassword) {
                    ActivityNavigator.openChangePassword(AccountSafeActivity.this);
                    finish();
                } else {
                    presenter.requestSmsCode();
                }
                break;
            case R.id.tvCancelUser:
                // For a session that is not logged in, the cancel row does nothing.
                if(Session.initInstance().isLogin()) {
                    ActivityNavigator.openCancelUser(this);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * eventBus回调 finish当前界面
     */
    @Subscribe
    public void onEvent(ChangeNewNumberEvent changeNewNumberEvent) {
        // A non-null event of this type is enough to close the screen; its contents are not read.
        if (changeNewNumberEvent != null) {
            finish();
        }

    }

    @Override
    public void onCodeFailed(VerificationCode.RpbdBean rpbdBean) {

        // Shows the bean's bmsg if it has one, otherwise the code-sent string. In both cases the
        // flow continues to the change-phone screen.
        if (!TextUtils.isEmpty(rpbdBean.getBmsg())) {
            ToastManager.getInstance().showToastCenter(rpbdBean.getBmsg());
        } else {
            ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.verification_code_has_send_success));
        }

        // Passes an empty string, the bean's SMS token and handled mobile, and true. This screen
        // then finishes, so back navigation skips it.
        ActivityNavigator.openChangePhoneNumber(this, "", rpbdBean.getSmsToken(), rpbdBean.getHandleMobile(), true);
        finish();

    }
}
