/*
 * Signs a user in with a phone number and a texted code. A valid 11-digit mobile number enables
 * the get-code button. Tapping it runs requestSmsCode, and a successful reply stores smsToken and
 * starts a countdown on the button. Text watchers re-check the inputs after every edit. Login
 * sends smsToken and the code through LoginPresenter, which is built with loginCallback.
 * loginCallback saves the session and the number, then finishes the host, opens the set-password
 * screen or shows an error. loadingDialog and smsToken are shared by both request paths.
 */
package com.lorrorex.courser.user.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.SoftKeyboardUtil;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.bean.user.SliderEndData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.codebutton.VerificationCodeView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.edittext.EditTextUtils;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessEvent;
import com.lorrorex.courser.user.presenter.LoginPresenter;
import com.lorrorex.courser.user.remote.SliderRequest;
import com.lorrorex.courser.user.view.contract2.DataView;

import org.greenrobot.eventbus.EventBus;

public class QuickLoginFragment extends BaseFragment {
    @BindView(R.id.quicklogin_ok)
    TextView qlogin;

    @BindView(R.id.quicklogin_vericode)
    EditText codeEdit;

    @BindView(R.id.quicklogin_vericode_tip)
    VerificationCodeView sendCode;

    @BindView(R.id.quicklogin_tel)
    EditTextWithDel phoneNumber;

    @BindView(R.id.quicklogin_vericode_lay)
    RelativeLayout quickloginRL;

    /**
     * Exact digit count a number must have before it can request a code or log in. phoneWatcher
     * also caps the field at 11.
     */
    private final int phoneNumberLength = 11;

    /**
     * Whether the user accepted the agreement. It is restored from read_status in onCreateView and
     * checked only when login is tapped, not by isLoginInputValid.
     */
    private boolean agreementChecked = false;

    /**
     * 登录presenter.
     */
    LoginPresenter loginPresenter;

    Unbinder unbinder;

    /**
     * Progress dialog shared by the code request and the login request. Each path replaces it when
     * it starts, and that path's callbacks dismiss it.
     */
    private Dialog loadingDialog;

    private UserLoginActivity.PageSwitcher switchListener;

    /**
     * Token from a successful code request. Login is sent only while it is non-null, and any edit
     * to the phone field clears it.
     */
    private String smsToken;

    /**
     * Duration passed to startWithDuration for the resend countdown.
     */
    private int countDownSeconds = 60;
    /**
     * 短信验证码request对象.
     */
    private SliderRequest smsRequest;

    /**
     * Drives the get-code button during a countdown. onTick keeps it disabled and grey and shows
     * the remaining value followed by the resend suffix. stop re-enables it in blue with a resend
     * label. Both do nothing while sendCode is null.
     */
    VerificationCodeView.CountDownListener countDownListener = new VerificationCodeView.CountDownListener() {
        @Override
        public void onTick(int msRemains) {
            if (sendCode != null) {
                sendCode.setEnabled(false);
                sendCode.setVisibility(View.VISIBLE);
                // The colour comes from the first source with non-null resources, in this order:
                // host activity, attached activity, context, application context. If none has
                // resources, the colour stays unchanged.
                if(getHostActivity() != null && getHostActivity().getResources() != null){
                    sendCode.setTextColor(getHostActivity().getResources().getColor(R.color.cl_999999));
                }else if(getActivity() != null && getActivity().getResources() != null){
                    sendCode.setTextColor(getActivity().getResources().getColor(R.color.cl_999999));
                }else if(getContext() != null && getContext().getResources() != null){
                    sendCode.setTextColor(getContext().getResources().getColor(R.color.cl_999999));
                }else if (BaseApplication.getAppContext() != null && BaseApplication.getAppContext().getResources() != null){
                    sendCode.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.cl_999999));
                }
                // msRemains is appended as given, so 42 produces the label 42 followed by the
                // suffix.
                sendCode.setText(msRemains + "秒后重发");
            }
        }

        @Override
        public void stop() {

            if (sendCode != null) {
                sendCode.setEnabled(true);
                sendCode.setVisibility(View.VISIBLE);
                if(getHostActivity() != null && getHostActivity().getResources() != null){
                    sendCode.setTextColor(getHostActivity().getResources().getColor(R.color.cl_0082fe));
                }else if(getActivity() != null && getActivity().getResources() != null){
                    sendCode.setTextColor(getActivity().getResources().getColor(R.color.cl_0082fe));
                }else if(getContext() != null && getContext().getResources() != null){
                    sendCode.setTextColor(getContext().getResources().getColor(R.color.cl_0082fe));
                }else if (BaseApplication.getAppContext() != null && BaseApplication.getAppContext().getResources() != null){
                    sendCode.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.cl_0082fe));
                }
                sendCode.setText("重新发送");
            }
        }

        @Override
        public boolean canStart() {
            // Always lets the countdown begin.
            return true;
        }
    };

    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Caps the code field at 6 characters on every change.
            EditTextUtils.limitLength(codeEdit, 6);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Re-evaluates the login button after each code edit. With a valid number, typing a
            // fourth character, as in 1234, enables it, and deleting back to 123 disables it.
            isLoginInputValid();
        }
    };

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            phoneNumber.getText().length();
            // Caps the phone field at 11 characters, the same value as phoneNumberLength.
            EditTextUtils.limitLength(phoneNumber, 11);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A token fetched for an earlier number is dropped, so a new code must be requested.
            smsToken = null;
            //根据手机号码长度判断是否可以发送短信验证码
            if (!TextUtils.isEmpty(phoneNumber.getText())
                    && phoneNumber.getText().length() == phoneNumberLength
                    && StringUtils.isMobileNum(phoneNumber.getText().toString())) {

                // A valid number cancels any running countdown and re-enables the button at once,
                // so changing the number mid-countdown allows an immediate request for the new
                // one.
                sendCode.cancelCountDown();
                sendCode.setText("获取验证码");
                sendCode.setEnabled(true);
                sendCode.setTextColor(getContext().getResources().getColor(R.color.cl_ff0082fe));
                ((ViewGroup.MarginLayoutParams) quickloginRL.getLayoutParams()).topMargin = (int) getActivity().getResources().getDimension(R.dimen.x60);
                isLoginInputValid();

            } else {
                // For an invalid or partial number, both buttons stay disabled until the number
                // becomes valid again.
                qlogin.setEnabled(false);
                sendCode.cancelCountDown();
                sendCode.setText("获取验证码");
                sendCode.setEnabled(false);
                sendCode.setTextColor(getContext().getResources().getColor(R.color.cl_ff999999));
                ((ViewGroup.MarginLayoutParams) quickloginRL.getLayoutParams()).topMargin = (int) getActivity().getResources().getDimension(R.dimen.x60);
            }
        }
    };

    /**
     * Requests a code for the given number. An empty number returns at once without sending a
     * request.
     */
    private void requestSmsCode(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        // Created once and reused for later requests, so onDestroyView has a single object to
        // cancel.
        if (smsRequest == null) {
            smsRequest = new SliderRequest();
        }
        smsRequest.loadSlider(phoneNumber, new BaseDataCallback<SliderEndData>() {
            @Override
            public void onFail(SliderEndData data) {
                // Shows the server message when there is one, otherwise a generic no-connection
                // string. The button is then re-enabled so the user can retry.
                if (data == null || TextUtils.isEmpty(data.msg)) {
                    ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.no_internet_available));
                } else {
                    ToastManager.getInstance().showToastCenter(data.msg);
                }
                sendCode.setEnabled(true);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(SliderEndData data) {
                // A reply counts as success only when it is non-null, reports success and carries
                // a body. Any other reply goes through onFail, so the same toast and re-enable
                // apply.
                if (data == null || !data.isSuccess() || data.rpbd == null) {
                    this.onFail(data);
                } else {
                    isLoginInputValid();
                    // Stored before the countdown starts, because the login tap requires this
                    // value.
                    smsToken = data.rpbd.smsToken;
                    if (sendCode != null) {
                        // Any earlier countdown is cancelled first, so the new 60-second run
                        // starts from the full length.
                        sendCode.cancelCountDown();
                        sendCode.startWithDuration(getHostActivity(), countDownSeconds);
                    }
                    // Moves focus and the keyboard to the code field so the texted code can be
                    // typed straight away.
                    codeEdit.requestFocus();
                    SoftKeyboardUtil.showSoftKeyboard(getHostActivity(), codeEdit);
                    if (!TextUtils.isEmpty(data.rpbd.bmsg)) {
                        ToastManager.getInstance().showToastCenter(data.rpbd.bmsg);
                    }
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * Must run before initData. initData restores a saved number, and only an already registered
     * phoneWatcher reacts to it by enabling the get-code button.
     */
    private void bindListeners() {
        phoneNumber.addTextChangedListener(phoneWatcher);
        codeEdit.addTextChangedListener(codeWatcher);
        qlogin.setEnabled(false);
        sendCode.setOnCountDownListener(countDownListener);
    }

    private void initData() {

        loginPresenter = new LoginPresenter(loginCallback);

        // Number saved by an earlier successful login. Setting it fires phoneWatcher, and the
        // cursor is placed after its last character.
        String tel = (String) SharedPrefsUtil.getDefault(getHostActivity(), "user_login_phone_num", "");
        if (!TextUtils.isEmpty(tel)) {
            phoneNumber.setText(tel);
            phoneNumber.requestFocus();
            phoneNumber.setSelection(tel.length());
        }
    }

    /**
     * Returns true and enables login only when the number has exactly 11 characters, passes
     * StringUtils.isMobileNum, and the code has more than 3 characters. Any other input disables
     * login.
     */
    private boolean isLoginInputValid() {

        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber.getText())
                && phoneNumber.getText().length() == phoneNumberLength
                && StringUtils.isMobileNum(phoneNumber.getText().toString())
                && (!TextUtils.isEmpty(codeEdit.getText()) && codeEdit.getText().length() > 3)) {
            qlogin.setEnabled(true);
            return true;
        } else {
            qlogin.setEnabled(false);
            return false;
        }
    }

    /**
     * Called by the host when the agreement choice changes. The new value is read at the next
     * login tap.
     */
    public void setAgreementChecked(boolean agreementChecked) {
        this.agreementChecked = agreementChecked;
        isLoginInputValid();
    }

    public void setSwitchListener(UserLoginActivity.PageSwitcher switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Handles three ids: switching to the other login page, submitting the code, and requesting a
     * code.
     */
    @OnClick({R.id.quicklogin_ok, R.id.quicklogin_vericode_tip, R.id.quick_to_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quick_to_login:
                if (switchListener != null) {
                    // Asks the host's switcher for page 1, and does nothing if no switcher was
                    // set.
                    switchListener.setCurrentPage(1);
                }
                break;
            case R.id.quicklogin_ok: //使用验证码登陆
                hideSoftKeyboard();
                // The login branch runs only when ClickUtils.preventRepeatedClick returns true for
                // this id.
                if (ClickUtils.preventRepeatedClick(view.getId())) {
                    if (!agreementChecked) {
                        ToastManager.getInstance().showToastCenter("请阅读并同意《云启用户使用协议》", ToastManager.TOAST_TYPE.ERROR);
                        return;
                    }
                    // A missing token shows the wrong-code toast. The request below is then
                    // skipped, because it also needs a non-null token.
                    if (smsToken == null || TextUtils.isEmpty(smsToken)) {
                        ToastManager.getInstance().showToastCenter("验证码错误，请输入正确的验证码");
                    }

                    // Login is sent only with valid input and a token. loginCallback dismisses the
                    // dialog opened here.
                    if (isLoginInputValid() && smsToken != null) {
                        loadingDialog = CustomDialogs.showProgressDialog(getHostActivity(), "正在提交...", false, true);
                        loginPresenter.loginByCode(smsToken, codeEdit.getText().toString());
                        StatLogger.logInfo("login_click");
                    }
                }
                break;
            case R.id.quicklogin_vericode_tip: //获取验证码

                // Only the length is checked here, not isMobileNum. The button is disabled before
                // the request so a second tap cannot send another, and onFail or the countdown's
                // stop re-enables it. A non-empty number of the wrong length gets a toast, and an
                // empty field does nothing.
                if (!TextUtils.isEmpty(phoneNumber.getText())
                        && phoneNumber.getText().length() == phoneNumberLength) {
                    loadingDialog = CustomDialogs.showProgressDialog(getHostActivity(), "", false, true);
                    sendCode.setEnabled(false);
                    requestSmsCode(phoneNumber.getText().toString().trim());
                } else if (!TextUtils.isEmpty(phoneNumber.getText().toString())) {
                    ToastManager.getInstance().showToastCenter("请输入正确的手机号");
                }
                break;
        }
    }

    /**
     * Receives the outcome of loginByCode. onUpdate shows the server message or a fallback.
     * onResult acts on the reply's codes.
     */
    private DataView<LoginData> loginCallback = new DataView<LoginData>() {
        @Override
        public void onUpdate(LoginData data) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            if (data != null) {
                ToastManager.getInstance().showToastCenter(data.msg, ToastManager.TOAST_TYPE.ERROR);
            } else {
                ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
            }
        }

        @Override
        public void onResult(LoginData data) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            if (data != null) {
                // Any non-null reply marks the agreement as read, so the next onCreateView starts
                // with agreementChecked true.
                SharedPrefsUtil.putDefault(QuickLoginFragment.this.getActivity(), "read_status", true);
                UserInfoDetail detail = data.rpbd;
                // Body codes are read only when the envelope code is 200 and a body exists.
                // Otherwise the envelope message is shown as an error.
                if (null != detail && data.rpco == 200) {
                    switch (detail.brco) {
                        // Code 206 saves the session and shows the server's message or a default
                        // one. It then posts the login and grade events, remembers the number and
                        // finishes the host.
                        case 206://登录成功
                            // 保存用户信息
                            Session.initInstance().saveUserInfo(data.rpbd);
                            if (!TextUtils.isEmpty(data.rpbd.bmsg)) {
                                ToastManager.getInstance().showToastCenter(data.rpbd.bmsg, ToastManager.TOAST_TYPE.DONE);
                            }else{
                                ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.login_success_msg), ToastManager.TOAST_TYPE.DONE);
                            }

                            EventBus.getDefault().post(LoginSuccessEvent.build());

                            EventBus.getDefault().post(UpdateUserGradeEvent.build(data.rpbd.grad));

                            //存储手机号,下次自动填写用户名
                            if (phoneNumber != null) {
                                SharedPrefsUtil.putDefault(getHostActivity(), "user_login_phone_num", phoneNumber.getText().toString().trim());
                            }
                            getHostActivity().finish();
                            break;
                        // Codes 20100 and 20115 save the session and the number, then open the
                        // set-password screen with bptk. The host is not finished here.
                        case 20100:
                        case 20115:
                            // 保存用户信息
                            Session.initInstance().saveUserInfo(data.rpbd);

                            if (phoneNumber != null) {
                                SharedPrefsUtil.putDefault(getHostActivity(), "user_login_phone_num", phoneNumber.getText().toString().trim());
                            }

                            ActivityNavigator.openSetPasswordBeforeLogin(getHostActivity(), data.rpbd.bptk, false);
                            break;
                        // Code 20201 saves the session and the number, posts the registration
                        // event and finishes the host.
                        case 20201:
                            // 保存用户信息
                            Session.initInstance().saveUserInfo(data.rpbd);

                            if (phoneNumber != null) {
                                SharedPrefsUtil.putDefault(getHostActivity(), "user_login_phone_num", phoneNumber.getText().toString().trim());
                            }

                            EventBus.getDefault().post(RegisterSuccessEvent.build());
                            getHostActivity().finish();
                            break;
                        // Any other body code shows the body's message as an error.
                        default:
                            ToastManager.getInstance().showToastCenter(data.rpbd.bmsg, ToastManager.TOAST_TYPE.ERROR);
                            break;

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container is not used while inflating.
        View view = inflater.inflate(R.layout.fragment_user_quicklogin, null);
        // Binding must come before bindListeners and initData, because both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Restores the agreement flag saved by an earlier login reply, defaulting to false.
        agreementChecked = (boolean) SharedPrefsUtil.getDefault(BaseApplication.getAppContext(), "read_status", false);
        bindListeners();
        initData();
        showErrorType(BaseErrorView.ErrorState.Loading);
        return view;
    }


    @Override
    public void onDestroy() {
        // stop resets the button's label and colour, and it touches sendCode only while sendCode
        // is non-null.
        if (countDownListener != null) {
            countDownListener.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The SMS request and the countdown are stopped while sendCode is still bound. The views
        // are released only after that.
        if (smsRequest != null) {
            smsRequest.cancel();
        }
        if (sendCode != null) {
            sendCode.cancelCountDown();
        }
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
