/*
 * Screen where the user enters a new phone number, requests a verification code for it, and
 * submits that code through ChangeNumberPresenter. Two text watchers re-check the inputs on every
 * edit: the phone watcher turns the code button on or off, and both watchers re-check the done
 * button. Tapping the code button sends the number through SliderRequest. A successful reply sets
 * codeSent, replaces smsToken and starts a countdown on the button. The shared flag codeSent gates
 * the done button, so editing the number or a failed verification callback forces a new code
 * request before the done button can submit smsToken and the code.
 */
package com.lorrorex.courser.user.view.accountsafe;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.accountsafe.verify.ChangeNumberPresenter;
import com.lorrorex.courser.user.remote.SliderRequest;
import com.lorrorex.courser.bean.user.SliderEndData;
import com.lorrorex.courser.common.view.codebutton.VerificationCodeView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.edittext.InputLimiter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.user.view.contract.PhoneChangeView;

/**
 * 绑定新手机号
 */
public class VerifyNewPhoneNumberViewActivity extends BaseActivity implements PhoneChangeView, View.OnClickListener {

    EditText phoneInput;
    EditText codeInput;
    Button doneButton;
    LinearLayout backLayout;
    VerificationCodeView codeButton;

    ChangeNumberPresenter presenter;
    private SliderEndData sliderEndData;

    /**
     * Token passed to submitNewPhone. It starts as the "TOKEN" intent extra and is replaced by
     * rpbd.smsToken after each successful code request.
     */
    String smsToken;
    Dialog loadingDialog;
    /**
     * Set to true only after a successful code request. Phone edits, onVerifyCodeFailed and
     * onPhoneCheckFailed reset it to false.
     */
    private boolean codeSent;

    /**
     * Required phone length; the input is limited to it and every validity check compares against
     * it.
     */
    private final int phoneLength = 11;
    /**
     * Countdown length, in seconds, passed to startWithDuration after a code is sent.
     */
    private int countdownSeconds = 60;

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            InputLimiter.limitLength(phoneInput, phoneLength);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit invalidates an earlier code: the button is reset, codeSent is cleared and
            // smsToken goes back to the intent extra, so the done button stays off until a code
            // arrives for the new number.
            codeButton.reset();
            codeSent = false;
            smsToken = getIntent().getStringExtra("TOKEN");
            // A number counts as valid when it is exactly 11 characters and passes
            // StringUtils.isMobileNum. For example, a 10-digit entry takes the else branch and
            // disables both buttons.
            if (!TextUtils.isEmpty(phoneInput.getText()) && phoneInput.getText().length() == phoneLength && StringUtils.isMobileNum(phoneInput.getText().toString())) {
                codeButton.setText("获取验证码");
                codeButton.setEnabled(true);
                codeButton.setTextColor(getResources().getColor(R.color.cl_ff0082fe));
            } else {
                doneButton.setEnabled(false);
                codeButton.setText("获取验证码");
                codeButton.setEnabled(false);
                codeButton.setTextColor(getResources().getColor(R.color.cl_ff999999));
            }
            refreshDoneButton();
        }
    };

    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The code field is limited to 6 characters, while refreshDoneButton already accepts 4
            // or more.
            InputLimiter.limitLength(codeInput, 6);
        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshDoneButton();
        }
    };

    private void initListeners() {
        phoneInput.addTextChangedListener(phoneWatcher);
        codeInput.addTextChangedListener(codeWatcher);
        presenter = new ChangeNumberPresenter(this, this);
        doneButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        codeButton.setOnCountDownListener(countDownListener);
        codeButton.setOnClickListener(this);
        codeButton.setEnabled(false);

        smsToken = getIntent().getStringExtra("TOKEN");
        // The done button starts disabled because codeSent is still false.
        refreshDoneButton();
    }

    /**
     * Returns true and enables the done button only when the phone is valid (11 characters and
     * isMobileNum), the code has more than 3 characters and codeSent is set. For example, a valid
     * number with a 4-digit code but no sent code returns false.
     */
    private boolean refreshDoneButton() {
        if (!TextUtils.isEmpty(phoneInput.getText()) && phoneInput.getText().length() == phoneLength && StringUtils.isMobileNum(phoneInput.getText().toString())
                && !TextUtils.isEmpty(codeInput.getText()) && codeInput.getText().length() > 3 && codeSent) {
            doneButton.setEnabled(true);
            return true;
        } else {
            doneButton.setEnabled(false);
            return false;
        }
    }

    public void onVerifyCodeFailed(String phone, SliderEndData data) {
        codeSent = false;
        refreshDoneButton();
        // When rpco is 40005, the countdown is cancelled, the code button is hidden and the typed
        // code is cleared. Other failures only clear codeSent.
        if (null != data && 40005 == data.rpco) {
            codeButton.cancelCountDown();
            codeButton.setVisibility(View.GONE);
            codeInput.setText("");
        }
    }

    public void onPhoneCheckFailed(String phone, SliderEndData data) {
        codeSent = false;
        refreshDoneButton();
    }

    public void onPhoneChecked(String phone, SliderEndData data) {
        if (null != phone && !phone.equals(phoneInput.getText().toString())) {
            return;
        }
    }

    public void onPhoneCheckResult(String phone, SliderEndData data) {
        if (!phone.equals(phoneInput.getText().toString())) {
            return;
        }
        if (null != data) {
            SliderEndData.Rpbd rpbd = data.rpbd;
        }
    }

    @Override
    public void showResultToast(String message, boolean isSuccess) {
        if (isSuccess) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.DONE);
        } else {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                close();
                break;

            case R.id.getCodeVCV:
                // Only the length is checked here, not isMobileNum. An empty field shows no toast,
                // while a partial number shows the "enter a correct phone number" prompt.
                if (!TextUtils.isEmpty(phoneInput.getText()) && phoneInput.getText().length() == phoneLength) {
                    loadingDialog = CustomDialogs.showProgressDialog(VerifyNewPhoneNumberViewActivity.this, "", false, true);
                    // The button is disabled while the request runs so repeat taps are blocked.
                    // onError re-enables it; on success the countdown takes over the button.
                    codeButton.setEnabled(false);
                    new SliderRequest().loadSlider(phoneInput.getText().toString().trim(), new BaseDataCallback<SliderEndData>() {
                        @Override
                        public void onError(SliderEndData item) {
                            if (null != item && !TextUtils.isEmpty(item.msg)) {
                                ToastManager.getInstance().showToastCenter(item.msg);
                            } else {
                                ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.no_internet_available));
                            }
                            codeButton.setEnabled(true);
                            if (null != loadingDialog) loadingDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(SliderEndData data) {
                            // Success needs a non-null reply, isSuccess() and a body. Anything
                            // else goes to onError, which shows the reply's msg (or the
                            // no-internet text) and re-enables the button.
                            if (null != data && data.isSuccess() && null != data.rpbd) {
                                codeSent = true;

                                if (null != codeButton) {
                                    codeButton.cancelCountDown();
                                    // Any running countdown is cancelled first, so the new one
                                    // starts from the full countdownSeconds (60).
                                    codeButton.startWithDuration(VerifyNewPhoneNumberViewActivity.this, countdownSeconds);
                                }

                                codeInput.requestFocus();
                                sliderEndData = data;

                                if (sliderEndData != null && sliderEndData.rpbd != null) {
                                    // The token from this reply replaces the intent token, tying
                                    // the later submission to this code request.
                                    smsToken = sliderEndData.rpbd.smsToken;
                                }
                                refreshDoneButton();
                                if (!TextUtils.isEmpty(data.rpbd.bmsg)) {
                                    ToastManager.getInstance().showToastCenter(data.rpbd.bmsg);
                                }
                            } else {
                                onError(data);
                            }
                            if (null != loadingDialog) loadingDialog.dismiss();
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
                        ToastManager.getInstance().showToastCenter("请输入正确的手机号");
                    }
                }
                break;
            case R.id.doneBT:
                String code = String.valueOf(codeInput.getText());

                // Submission needs only a presenter and a non-empty code; the button itself is
                // gated by refreshDoneButton. With an empty code, the toast asks for the phone if
                // that field is empty and otherwise asks for the code.
                if (null != presenter && !TextUtils.isEmpty(code)) {
                    presenter.submitNewPhone(smsToken, code);
                } else {
                    if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                        ToastManager.getInstance().showToastCenter("请输入手机号", ToastManager.TOAST_TYPE.ERROR);
                    } else {
                        ToastManager.getInstance().showToastCenter("请输入验证码", ToastManager.TOAST_TYPE.ERROR);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_new_number);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);

        // Views must be bound before initListeners, which attaches the watchers and click
        // listeners to them.
        phoneInput = findViewById(R.id.newNumberET);
        codeInput = findViewById(R.id.msgET);
        doneButton = findViewById(R.id.doneBT);
        backLayout = findViewById(R.id.backLL);
        codeButton = findViewById(R.id.getCodeVCV);

        initListeners();
    }


    @Override
    protected void onDestroy() {
        if (null != countDownListener) {
            countDownListener.stop();
        }
        super.onDestroy();
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Drives the code button's label during a countdown. Each tick disables the button and shows
     * the seconds left, stop() re-enables it with the resend label "重新发送", and canStart always
     * allows a countdown to start.
     */
    VerificationCodeView.CountDownListener countDownListener = new VerificationCodeView.CountDownListener() {
        @Override
        public boolean canStart() {
            return true;
        }

        @Override
        public void stop() {
            if (null != codeButton) {
                codeButton.setTextColor(getResources().getColor(R.color.cl_0082fe));
                codeButton.setEnabled(true);
                codeButton.setVisibility(View.VISIBLE);
                codeButton.setText("重新发送");
            }
        }

        @Override
        public void onTick(int secondsLeft) {
            if (null != codeButton) {
                codeButton.setEnabled(false);
                codeButton.setVisibility(View.VISIBLE);
                codeButton.setTextColor(getResources().getColor(R.color.cl_999999));
                // For example, with 42 seconds left the label reads "42秒后重发".
                codeButton.setText(secondsLeft + "秒后重发");
            }
        }
    };
}
