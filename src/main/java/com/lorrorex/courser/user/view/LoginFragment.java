/*
 * Shows a password login form and sends valid input to LoginPresenter. Two text watchers cap the
 * phone field at 11 characters and the password at 18. After every edit, updateLoginButton enables
 * the login button only for a valid mobile number and a 6 to 18 character password. Pressing login
 * checks the protocol flag, opens a progress dialog and passes the number and password to the
 * presenter, which answers through loginCallback. On business code 206 the user is saved to
 * Session, login events are posted on EventBus, the number is stored for the next visit and the
 * host activity closes. bindViews must run before initData, because prefilling the phone field
 * fires a watcher that uses the login button.
 */
package com.lorrorex.courser.user.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.user.presenter.LoginPresenter;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.common.view.edittext.InputLimiter;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.user.view.contract2.DataView;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    private EditTextWithDel phoneEt;
    private EditTextWithDel passwordEt;
    private ImageView showPasswordIcon;
    /**
     * True while the password is shown as plain text; only the eye icon handler in bindViews
     * changes it.
     */
    public boolean passwordVisible;

    /**
     * Set by the host through setSwitchListener and possibly null, so every use checks it first;
     * both the quick-login link and the unregistered-number dialog move the pager to page 0.
     */
    private UserLoginActivity.PageSwitcher switchListener;
    private TextView loginButton;

    /**
     * Exact length the phone number must have: it is the input cap and also the equality test in
     * updateLoginButton.
     */
    private final int phoneMaxLength = 11;

    /**
     * Progress dialog shown while a login request is pending; both callback methods dismiss it
     * only if it is still showing.
     */
    private Dialog loadingDialog;

    private LoginPresenter loginPresenter;
    private boolean pendingLogin;

    /**
     * Read from the "read_status" preference in onCreateView and changeable through
     * setProtocolAccepted; login is refused with a toast while it is false.
     */
    private boolean protocolAccepted = false;

    /**
     * Creates the presenter, then prefills the phone field with the number saved under
     * "user_login_phone_num" and puts the cursor at its end; an empty saved value leaves the field
     * untouched.
     */
    private void initData() {
        loginPresenter = new LoginPresenter(loginCallback);

        String lastLoginNum = (String) SharedPrefsUtil.getDefault(getHostActivity(), "user_login_phone_num", "");
        if (!TextUtils.isEmpty(lastLoginNum)) {
            // setText fires phoneWatcher, so the button state is recomputed right here, which is
            // why loginButton must already be bound.
            phoneEt.setText(lastLoginNum);
            phoneEt.requestFocus();
            phoneEt.setSelection(lastLoginNum.length());
        }
    }

    /**
     * Sets the button's enabled state from the current fields and returns the same result, so
     * onClick can reuse it as a gate. Example: a 10-digit number fails the length test, so the
     * button is disabled and false is returned whatever the password. An 11-digit number accepted
     * by StringUtils.isMobileNum, paired with a 5-character password, still fails on the lower
     * bound of 6.
     */
    private boolean updateLoginButton(){
        if (TextUtils.isEmpty(phoneEt.getText())
                || phoneEt.getText().length() != phoneMaxLength
                || !StringUtils.isMobileNum(phoneEt.getText().toString())
                || TextUtils.isEmpty(passwordEt.getText())
                || passwordEt.getText().length() < 6
                || passwordEt.getText().length() > 18) {
            loginButton.setEnabled(false);
            return false;
        } else {
            loginButton.setEnabled(true);
            return true;
        }
    }

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes the field and its 11-character cap to InputLimiter.limitLength on every
            // change, before afterTextChanged re-evaluates the button.
            InputLimiter.limitLength(phoneEt, phoneMaxLength);
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButton();
        }
    };

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same as the phone watcher, but with a cap of 18 that matches the upper password
            // bound in updateLoginButton.
            InputLimiter.limitLength(passwordEt, 18);
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButton();
        }
    };

    /**
     * Looks up the views and attaches both watchers and the click listeners. The login button
     * starts disabled until updateLoginButton finds valid input.
     */
    private void bindViews(View view) {
        phoneEt = (EditTextWithDel) view.findViewById(R.id.login_tel);
        phoneEt.addTextChangedListener(phoneWatcher);
        passwordEt = (EditTextWithDel) view.findViewById(R.id.login_password);
        passwordEt.addTextChangedListener(passwordWatcher);
        loginButton = (TextView) view.findViewById(R.id.login_ok);
        loginButton.setOnClickListener(this);
        loginButton.setEnabled(false);
        view.findViewById(R.id.login_forget_password).setOnClickListener(this);
        view.findViewById(R.id.login_to_quick).setOnClickListener(this);
        showPasswordIcon = (ImageView) view.findViewById(R.id.imgShowPassWord);
        showPasswordIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips passwordVisible and swaps both the eye drawable and the
                // transformation: PasswordTransformationMethod masks the characters,
                // HideReturnsTransformationMethod shows them.
                if (passwordVisible) {
                    passwordVisible = false;
                    showPasswordIcon.setImageResource(R.drawable.eye_close);
                    passwordEt.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                } else {
                    passwordVisible = true;
                    showPasswordIcon.setImageResource(R.drawable.eye_open);
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                }
            }
        });
    }

    public void setSwitchListener(UserLoginActivity.PageSwitcher switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Receives the presenter's answers. onUpdate always ends in an error toast, using the response
     * msg or a fixed network message when data is null. onResult handles the normal response.
     */
    private DataView<LoginData> loginCallback = new DataView<LoginData>() {
        @Override
        public void onUpdate(LoginData data) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (data != null) {
                ToastManager.getInstance().showToastCenter(data.msg, ToastManager.TOAST_TYPE.ERROR);
            } else {
                ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
            }
        }

        @Override
        public void onResult(LoginData data) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (data != null) {
                // 保存勾选状态
                SharedPrefsUtil.putDefault(getActivity(), "read_status", true);
                // There are two levels of status. rpco must be 200 with rpbd present, otherwise
                // the outer msg is shown. Then brco chooses between success (206), an unregistered
                // number (20100) and any other business error, which is shown from bmsg.
                if (data.rpbd != null && data.rpco == 200) {
                    if (data.rpbd.brco == 206) {
                        Session.initInstance().saveUserInfo(data.rpbd);
                        EventBus.getDefault().post(LoginSuccessEvent.build());
                        // A grade of 0 is sent as 3, so subscribers never get 0 from this path;
                        // any other grade is passed unchanged.
                        EventBus.getDefault().post(UpdateUserGradeEvent.build(data.rpbd.grad == 0 ? 3 : data.rpbd.grad));
                        // The trimmed number is what initData prefills the next time this form is
                        // created.
                        SharedPrefsUtil.putDefault(getHostActivity(), "user_login_phone_num", phoneEt.getText().toString().trim());
                        getHostActivity().finish();
                    } else if (data.rpbd.brco == 20100) {
                        // 未注册用户提示
                        CustomDialogs.showSimpleDialog(getHostActivity(), "该手机号未注册知行课堂,请先注册", "确定", "去注册", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                // Only the right-hand button acts, moving the pager to page 0 when
                                // a switcher is set; any other button does nothing here.
                                if (button.equals(CustomDialog.DialogButton.RIGHT) && switchListener != null) {
                                    switchListener.setCurrentPage(0);
                                }
                            }
                        });
                    } else {
                        ToastManager.getInstance().showToastCenter(data.rpbd.bmsg, ToastManager.TOAST_TYPE.ERROR);
                    }
                } else {
                    ToastManager.getInstance().showToastCenter(data.msg, ToastManager.TOAST_TYPE.ERROR);
                }
            } else {
                ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_forget_password:
                ActivityNavigator.openVerifyPhoneNumber(getHostActivity(), false);
                MobclickStatistics.getInstance().onEvent("CommonLogin_ForgetPassword");
                break;
            case R.id.login_ok:
                hideSoftKeyboard();
                // The rest of the login handling runs only when ClickUtils.preventRepeatedClick
                // returns true for this button id.
                if (ClickUtils.preventRepeatedClick(v.getId())) {
                // The checks run in order: protocol agreement, then full field validation, then
                // password length with its own toast. The first failure returns before any dialog
                // or request is created.
                if (!protocolAccepted) {
                    ToastManager.getInstance().showToastCenter("请阅读并同意《知行用户使用协议》", ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
                if (!updateLoginButton()) {
                    return;
                }
                if (passwordEt.getText().length() < 6 ||
                        passwordEt.getText().length() > 18) {
                    ToastManager.getInstance().showToastCenter("请输入6到18位以内密码",
                            ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
                // Kept in loadingDialog so that whichever callback method receives the answer can
                // dismiss it.
                loadingDialog = CustomDialogs.showProgressDialog(getHostActivity(), "正在提交...", false, true);
                // The request is sent before the two analytics events are logged; its result
                // arrives later in loginCallback.
                loginPresenter.loginByPassword(phoneEt.getText().toString(), passwordEt.getText().toString());

                MobclickStatistics.getInstance().onEvent("CommonLoginBtn");
                StatLogger.logInfo("login_click");
                }
                break;
            case R.id.login_to_quick:
                if (switchListener != null) {
                    switchListener.setCurrentPage(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_user_login, null);
        // Read before bindViews so the saved agreement is in place before any input; the cast
        // expects SharedPrefsUtil to return a Boolean for this key.
        protocolAccepted = (Boolean) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "read_status", false);
        bindViews(mainView);
        initData();
        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lets the host change the agreement flag and recomputes the button. updateLoginButton does
     * not read the flag, which is enforced only in onClick. It touches the views, so it needs
     * onCreateView to have run.
     */
    public void setProtocolAccepted(boolean protocolAccepted) {
        this.protocolAccepted = protocolAccepted;
        updateLoginButton();
    }
}
