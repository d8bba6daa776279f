/*
 * Runs a phone-number and SMS-code check in Android. A valid 11-digit mobile number enables the
 * send label. Tapping it calls SliderRequest.loadSlider, and a good reply is kept in sliderData
 * and starts a one-second countdown that blocks resending. The Next button sends sliderData's
 * smsToken and the typed code to ForgetPwdVerifyPresenter, and the outcome comes back through the
 * SliderVerifyView callbacks. sliderData, countdown and countDownTimer are shared by the watchers,
 * the handler and the callbacks, and any edit to the phone number clears them.
 */
package com.lorrorex.courser.user.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.user.presenter.ForgetPwdVerifyPresenter;
import com.lorrorex.courser.user.remote.SliderRequest;
import com.lorrorex.courser.bean.user.SliderEndData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.common.view.edittext.InputLimiter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.user.view.contract.SliderVerifyView;

public class VerifyPhoneNumberActivity extends BaseActivity implements SliderVerifyView, View.OnClickListener {

    @BindView(R.id.btNext)
    Button btNext;
    @BindView(R.id.backLL)
    LinearLayout backLL;
    @BindView(R.id.etPhoneNum)
    EditTextWithDel etPhoneNum;
    @BindView(R.id.etPhoneNumCode)
    EditText etPhoneNumCode;
    @BindView(R.id.f_user_qlogin_rl_vericode_tip)
    TextView sendCode;

    /**
     * Read from the "TOSAFE" intent extra; when true, a verified code also opens the account-safety
     * screen.
     */
    boolean toSafe;

    /**
     * Progress dialog shown while a send request is in flight; both request callbacks dismiss it.
     */
    Dialog loadingDialog;

    /**
     * Reply from the last successful send request; its rpbd.smsToken is needed to submit, and any
     * edit to the phone field sets this back to null, so a new number needs a new code.
     */
    private SliderEndData sliderData;
    /**
     * At most one timer runs at a time: startCountDown cancels any earlier one before creating the
     * next.
     */
    private CountDownTimer countDownTimer;

    ForgetPwdVerifyPresenter presenter;
    private Handler handler;

    /**
     * Cap passed to InputLimiter; the validity checks below use the literal 11, so both must
     * change together.
     */
    private final int phoneLength = 11;

    /**
     * Seconds left before resending is allowed; the handler takes one off per tick, and every
     * reset puts it back to 60.
     */
    public int countdown = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifyphonenumber);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // Binding must happen before initView, which reads and wires the bound views.
        ButterKnife.bind(this);
        presenter = new ForgetPwdVerifyPresenter(this);
        initView();
        initHandler();
    }

    private void initHandler() {
        // The no-argument Handler uses the looper of the creating thread, here the main thread, so
        // handleMessage may touch views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Each message is one timer tick, so starting from 60 the label reads "59秒后重发"
                    // first and reaches zero after 60 ticks.
                    countdown--;
                    if (countdown <= 0) {// 可以继续获取验证码了
                        // The timer is stopped before the reset so no further ticks arrive; the
                        // count goes back to 60 for the next send.
                        cancelCountDown();
                        countdown = 60;
                        sendCode.setEnabled(true);
                        sendCode.setTextColor(getResources().getColor(R.color.cl_0082fe));
                        sendCode.setText("重新发送");
                        sendCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A resend only makes sense after an earlier successful send;
                                // without one the screen shows a toast and closes.
                                if (sliderData == null || sliderData.rpbd == null) {
                                    ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                                    finish();
                                    return;
                                }
                                // The listener is cleared before re-entering onClick, so a second
                                // tap cannot start another request before the label is disabled.
                                sendCode.setOnClickListener(null);
                                VerifyPhoneNumberActivity.this.onClick(sendCode);
                            }
                        });
                    } else {
                        // Removing the listener on every tick keeps the label from resending while
                        // the count runs.
                        sendCode.setOnClickListener(null);
                        sendCode.setTextColor(getResources().getColor(R.color.cl_ff999999));
                        sendCode.setText(countdown + "秒后重发");
                    }
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * 设置监听
     */
    public void initView() {
        toSafe = getIntent().getBooleanExtra("TOSAFE", false);
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checks run in order (code, then phone, then token), and only the first one
                // that fails shows a toast.
                if (TextUtils.isEmpty(etPhoneNumCode.getText().toString())) {
                    ToastManager.getInstance().showToastCenter("请输入验证码", ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
                if (TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                    ToastManager.getInstance().showToastCenter("请输入手机号", ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
                if (sliderData == null || sliderData.rpbd == null) {
                    ToastManager.getInstance().showToastCenter("请获取短信验证码", ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
                // 提交验证码
                presenter.verifyMobileCode(sliderData.rpbd.smsToken, etPhoneNumCode.getText().toString());
            }
        });

        etPhoneNum.addTextChangedListener(phoneWatcher);

        etPhoneNumCode.addTextChangedListener(codeWatcher);

        // Setting the stored number fires phoneWatcher, which validates it and may enable the send
        // label.
        String telNum = (String) SharedPrefsUtil.getDefault(this, "user_login_phone_num", "");
        if (!TextUtils.isEmpty(telNum)) {
            etPhoneNum.setText(telNum);
            etPhoneNum.requestFocus();
            etPhoneNum.setSelection(telNum.length());
        }
        // Next starts disabled because the code field is still empty.
        btNext.setEnabled(false);
        sendCode.setText("获取验证码");
        sendCode.setOnClickListener(this);
    }

    private TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Applied on every change so the field never holds more than 11 characters.
            InputLimiter.limitLength(etPhoneNum, phoneLength);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any phone edit stops the countdown and drops the previous send reply, so an old
            // token can't be submitted for a new number.
            cancelCountDown();
            countdown = 60;
            sliderData = null;
            // The number counts as valid only when it has exactly 11 characters and
            // StringUtils.isMobileNum accepts it.
            if (!TextUtils.isEmpty(etPhoneNum.getText()) && etPhoneNum.getText().length() == 11 && StringUtils.isMobileNum(etPhoneNum.getText().toString())) {
                sendCode.setText("获取验证码");
                sendCode.setEnabled(true);
                sendCode.setOnClickListener(VerifyPhoneNumberActivity.this);
                sendCode.setTextColor(getResources().getColor(R.color.cl_ff0082fe));
            } else {
                btNext.setEnabled(false);
                sendCode.setText("获取验证码");
                sendCode.setEnabled(false);
                sendCode.setTextColor(getResources().getColor(R.color.cl_ff999999));
            }
            updateNextButton();
        }
    };

    private TextWatcher codeWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Caps the code at 6 characters.
            InputLimiter.limitLength(etPhoneNumCode, 6);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButton();
        }
    };

    /**
     * Enables Next only for a valid 11-digit mobile number and a code of 4 to 6 characters; for
     * example "123" keeps it disabled and "1234" enables it. Returns the new enabled state.
     */
    private boolean updateNextButton() {
        if (TextUtils.isEmpty(etPhoneNum.getText()) || etPhoneNum.getText().length() != 11 || !StringUtils.isMobileNum(etPhoneNum.getText().toString())
                || TextUtils.isEmpty(etPhoneNumCode.getText()) || etPhoneNumCode.getText().length() <= 3) {

            btNext.setEnabled(false);
            return false;
        } else {
            btNext.setEnabled(true);
            return true;
        }
    }

    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks once per second; the handler counts down and stops the timer
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer only posts to the handler, so the countdown and label updates run in
                // handleMessage.
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onSliderPassed(SliderEndData sliderData) {
        this.sliderData = sliderData;
        startCountDown();
    }

    @Override
    public void onSliderReset() {
        // Tapping the dialog button clears both fields; emptying the phone field fires
        // phoneWatcher, which also clears sliderData and disables the send label and Next.
        CustomDialogs.showCheckboxDialog(this,
                "该手机号未注册过示例课堂，请输入正确的手机号",
                "知道了",
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        cancelCountDown();
                        countdown = 60;
                        etPhoneNum.setText("");
                        etPhoneNumCode.setText("");
                        sendCode.setText("获取验证码");
                    }
                });
    }

    @Override
    public void onTokenError(String errorMessage) {
        // An empty message shows nothing.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastManager.getInstance().showToastCenter(errorMessage, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    // 验证后接口反应
    @Override
    public void onNetworkError(String msg) {
        // The code is verified: opens the account-safety screen when asked to, passes msg to the
        // reset-password screen and closes this one.
        if (toSafe) {
            ActivityNavigator.openAccountSafe(VerifyPhoneNumberActivity.this, etPhoneNum.getText().toString(), false);
        }
        ActivityNavigator.openResetPasswordByForget(this, msg);
        finish();
    }

    //重新发送验证码失败
    @Override
    public void onCodeSent(SliderEndData sliderEndData){
        ToastManager.getInstance().showToastCenter("重新发送验证码失败",ToastManager.TOAST_TYPE.ERROR);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen, as the backLL button does.
        finish();
    }

    @Override
    public void onSubmitError(String errorMessage) {
        // Falls back to a fixed message when the server sends none.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastManager.getInstance().showToastCenter(errorMessage, ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter("验证失败", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void onValidationError(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastManager.getInstance().showToastCenter(errorMessage, ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter("验证码错误", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == sendCode) {
            // Only the length is checked here; the label is enabled by phoneWatcher only for
            // numbers that also pass isMobileNum. An empty field does nothing, and a wrong length
            // shows a toast.
            if (!TextUtils.isEmpty(etPhoneNum.getText()) && etPhoneNum.getText().length() == 11) {
                loadingDialog = CustomDialogs.showProgressDialog(VerifyPhoneNumberActivity.this, "", false, true);
                // The label stays disabled after a success; from then on the countdown handler
                // controls it, and it is re-enabled right away only on failure.
                sendCode.setEnabled(false);
                SliderRequest sliderRequest = new SliderRequest();
                sliderRequest.loadSlider(etPhoneNum.getText().toString().trim(), new BaseDataCallback<SliderEndData>() {
                    @Override
                    public void onFailure(SliderEndData data) {
                        if (data != null && !TextUtils.isEmpty(data.msg)) {
                            ToastManager.getInstance().showToastCenter(data.msg);
                        } else {
                            ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.no_internet_available));
                        }
                        sendCode.setEnabled(true);
                        // Listener is set again because the resend path and the countdown ticks
                        // remove it.
                        sendCode.setOnClickListener(VerifyPhoneNumberActivity.this);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(SliderEndData data) {
                        // A null reply, a failed status or a missing rpbd are all handled as
                        // failures by onFailure.
                        if (data == null || !data.isSuccess() || data.rpbd == null) {
                            onFailure(data);
                        } else {
                            // Shows the server's optional message from the reply body.
                            if (!TextUtils.isEmpty(data.rpbd.bmsg)) {
                                ToastManager.getInstance().showToastCenter(data.rpbd.bmsg);
                            }
                            VerifyPhoneNumberActivity.this.sliderData = data;
                            startCountDown();
                            // Rechecks Next now that a token is available.
                            updateNextButton();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });

            } else if (!TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                ToastManager.getInstance().showToastCenter("请输入正确的手机号");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the timer from posting ticks to a destroyed screen.
        cancelCountDown();
        super.onDestroy();
    }
}
