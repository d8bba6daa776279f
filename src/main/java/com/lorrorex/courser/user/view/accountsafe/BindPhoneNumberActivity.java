/*
 * Binds a new phone number. The user types an 11-digit number, fetches an SMS code for it through
 * SliderRequest, and submits the number and code to SmsCodePresenter.verifyPhoneCode. Two
 * TextWatchers keep the code button and the done button in step with the input. The phone watcher
 * resets the countdown and the codeSent flag on every edit, and both watchers end in
 * checkInputValid. A successful slider response sets codeSent, starts the countdown and hands the
 * returned smsToken to the presenter. Only after that can the done button become enabled. close
 * and dismissLoading are the DialogView callbacks, and close finishes the screen.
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

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.accountsafe.verify.SmsCodePresenter;
import com.lorrorex.courser.user.remote.SliderRequest;
import com.lorrorex.courser.bean.user.SliderEndData;
import com.lorrorex.courser.common.view.codebutton.VerificationCodeView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.edittext.InputLimiter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.user.view.contract.DialogView;

/**
 * 重置手机号
 */
public class BindPhoneNumberActivity extends BaseActivity implements DialogView, View.OnClickListener {
    EditText phoneEditText;
    EditText codeEditText;
    Button doneButton;
    VerificationCodeView codeView;
    /**
     * Drives the code button's label. Each tick disables the button and shows the seconds left,
     * and stop re-enables it with a resend label. canStart returns true unconditionally.
     */
    VerificationCodeView.CountDownListener countDownListener = new VerificationCodeView.CountDownListener() {
        @Override
        public void onTick(int duration) {
            if (codeView != null) {
                codeView.setEnabled(false);
                codeView.setVisibility(View.VISIBLE);
                codeView.setTextColor(getResources().getColor(R.color.cl_999999));
                codeView.setText(duration + "秒后重发");
            }
        }

        @Override
        public void stop() {
            if (codeView != null) {
                codeView.setTextColor(getResources().getColor(R.color.cl_0082fe));
                codeView.setEnabled(true);
                codeView.setVisibility(View.VISIBLE);
                codeView.setText("重新发送");
            }

        }

        @Override
        public boolean canStart() {
            return true;
        }
    };
    /**
     * Set only from a successful slider response, then forwarded to the presenter with
     * setSmsToken.
     */
    String smsToken;
    SmsCodePresenter presenter;
    /**
     * True only after a successful slider response for the current number. Any phone edit clears
     * it, and while it is false checkInputValid keeps the done button disabled.
     */
    private boolean codeSent;
    /**
     * Used both to limit input length and to require an exact length. A number must be exactly 11
     * characters to be accepted.
     */
    private final int phoneLength = 11;
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //限制输入11位
            InputLimiter.limitLength(phoneEditText, phoneLength);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Rejects an empty field, any length other than 11, or a number that isMobileNum
            // refuses. For example, a 7-character entry fails the length check: the code button is
            // hidden and codeSent is cleared.
            if (TextUtils.isEmpty(phoneEditText.getText()) || phoneEditText.getText().length() != phoneLength || !StringUtils.isMobileNum(phoneEditText.getText().toString())) {
                doneButton.setEnabled(false);
                codeView.cancelCountDown();
                codeView.setText("获取验证码");
                codeView.setEnabled(false);
                codeView.setTextColor(getResources().getColor(R.color.cl_ff999999));
                codeView.cancelCountDown();
                codeSent = false;
                // The button stays hidden while the number is invalid. onTick and stop make it
                // visible again.
                codeView.setVisibility(View.GONE);

            } else {
                // A valid number cancels any running countdown and re-enables the button. Every
                // edit that ends on a valid number allows a fresh code request, and a code fetched
                // for an earlier number can't be submitted.
                codeView.cancelCountDown();
                codeSent = false;
                codeView.setText("获取验证码");
                codeView.setEnabled(true);
                codeView.setTextColor(getResources().getColor(R.color.cl_ff0082fe));
            }
            // Runs after both branches, so the done button reflects the codeSent value just
            // cleared.
            checkInputValid();
        }
    };
    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //限制输入6位
            InputLimiter.limitLength(codeEditText, 6);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each edit of the code rechecks whether the done button may be enabled.
            checkInputValid();
        }
    };
    Dialog loadingDialog;
    /**
     * 获取短信验证码需要的滑块验证数据
     */
    private SliderEndData sliderData;
    /**
     * 验证码倒计时秒数
     */
    private int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_number);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        phoneEditText = (EditText) findViewById(R.id.newNumberET);
        codeEditText = (EditText) findViewById(R.id.msgET);
        doneButton = (Button) findViewById(R.id.doneBT);
        codeView = (VerificationCodeView) findViewById(R.id.getCodeVCV);
        initListeners();
    }

    private void initListeners() {
        phoneEditText.addTextChangedListener(phoneWatcher);
        codeEditText.addTextChangedListener(codeWatcher);
        presenter = new SmsCodePresenter(this, this);
        doneButton.setOnClickListener(this);

        codeView.setOnCountDownListener(countDownListener);
        codeView.setOnClickListener(this);
        // Stays disabled until the phone watcher sees a valid number.
        codeView.setEnabled(false);
    }

    /**
     * 主要用于控制button的状态 输入的有效性
     */
    private boolean checkInputValid() {
        // The done button needs a valid 11-digit mobile number, a code longer than 3 characters
        // (so 4 to 6, given the 6-character limit), and codeSent. For example, a valid number with
        // code 1234 stays disabled if no code was fetched.
        if (!TextUtils.isEmpty(phoneEditText.getText()) && phoneEditText.getText().length() == phoneLength && StringUtils.isMobileNum(phoneEditText.getText().toString())
                && !TextUtils.isEmpty(codeEditText.getText()) && codeEditText.getText().length() > 3 && codeSent) {
            doneButton.setEnabled(true);
            return true;
        } else {
            doneButton.setEnabled(false);
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:

                presenter.refreshView();
                break;
            case R.id.doneBT:
                // Only an empty code is filtered here. The button's enabled state already required
                // codeSent and a code of at least 4 characters.
                final String code = String.valueOf(codeEditText.getText());
                if (!TextUtils.isEmpty(code)) {
                    final String phoneString = phoneEditText.getText().toString();
                    presenter.verifyPhoneCode(phoneString, code);
                }
                break;
            case R.id.getCodeVCV:
                // Only emptiness and length are checked here, not isMobileNum. A short non-empty
                // entry gets a format toast, and an empty field gets nothing.
                if (!TextUtils.isEmpty(phoneEditText.getText()) && phoneEditText.getText().length() == phoneLength) {
                    // The progress dialog covers the slider request, and each callback path
                    // dismisses it.
                    loadingDialog = CustomDialogs.showProgressDialog(BindPhoneNumberActivity.this, "", false, true);
                    // Disabled to block repeat requests while the call is in flight. onFailure
                    // re-enables it, and on success the countdown takes over the button.
                    codeView.setEnabled(false);
                    SliderRequest request = new SliderRequest();
                    request.loadSlider(phoneEditText.getText().toString().trim(), new BaseDataCallback<SliderEndData>() {
                        @Override
                        public void onFailure(SliderEndData data) {
                            if (data != null && !TextUtils.isEmpty(data.msg)) {
                                ToastManager.getInstance().showToastCenter(data.msg);
                            } else {
                                ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.no_internet_available));
                            }
                            codeView.setEnabled(true);

                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSuccess(SliderEndData data) {


                            // A response counts as success only when isSuccess is true and rpbd is
                            // non-null. Anything else goes to onFailure, which shows data.msg or
                            // the no-internet string.
                            if (data != null && data.isSuccess() && data.rpbd != null) {
                                codeSent = true;
                                codeEditText.requestFocus();
                                if (codeView != null) {
                                    // Cancelling first means the countdown starts again from
                                    // countdownSeconds (60) on every successful request.
                                    codeView.cancelCountDown();
                                    codeView.startWithDuration(BindPhoneNumberActivity.this, countdownSeconds);
                                }
                                sliderData = data;
                                if (data != null && data.rpbd != null) {
                                    // The token is stored and passed to the presenter before the
                                    // done button can be enabled, so a later verifyPhoneCode call
                                    // has it.
                                    smsToken = sliderData.rpbd.smsToken;
                                    presenter.setSmsToken(smsToken);
                                }
                                // Rechecked because codeSent just became true, and the code field
                                // may already hold a valid code.
                                checkInputValid();
                                // The server's bmsg is shown only when it is non-empty; otherwise
                                // success is silent apart from the countdown.
                                if (!TextUtils.isEmpty(data.rpbd.bmsg)) {
                                    ToastManager.getInstance().showToastCenter(data.rpbd.bmsg);
                                }
                            } else {
                                onFailure(data);
                            }
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                } else if (!TextUtils.isEmpty(phoneEditText.getText().toString())) {
                    ToastManager.getInstance().showToastCenter("请输入正确的手机号");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void close() {
        finish();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void onDestroy() {
        if (countDownListener != null) {
            // stop only resets the code button's colour, state, visibility and label.
            countDownListener.stop();
        }
        super.onDestroy();
    }
}
