/*
 * Binds a phone number to a WeChat login. The user enters a number, requests an SMS code through
 * SliderRequest and types the code. The done button then sends the intent's token, the SMS token
 * and the code to WeChatBindHelper. The phone watcher resets the code button and clears smsToken
 * on every edit, so a new code must be fetched after the number changes. codeWatcher and
 * updateDoneButton control the done button. Results come back through the WeChatBindView methods,
 * which save the user, post EventBus events and finish. The activity stays registered on EventBus
 * from onCreate to onDestroy and closes itself on a LoginSuccessEvent.
 */
package com.lorrorex.courser.user.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.user.presenter.WeChatBindHelper;
import com.lorrorex.courser.user.remote.SliderRequest;
import com.lorrorex.courser.bean.user.AppcrtwxuData;
import com.lorrorex.courser.bean.user.BindWeChatData;
import com.lorrorex.courser.bean.user.SliderEndData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.codebutton.VerificationCodeView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.common.view.edittext.InputLimiter;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.user.view.contract.WeChatBindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeChatBindPhoneNumberActivity extends BaseActivity implements WeChatBindView, View.OnClickListener {

    EditTextWithDel newNumberEt;
    EditText codeEt;
    WeChatBindHelper bindPresenter;
    /**
     * Read from the "token" intent extra in onCreate and passed unchanged to bindWeChat.
     */
    String token;
    /**
     * Empty until a code request succeeds, then holds rpbd.smsToken; every phone edit empties it
     * again.
     */
    String smsToken;

    Dialog loadingDialog;
    /**
     * Last successful code response; only its smsToken is read.
     */
    private SliderEndData sliderData;

    VerificationCodeView getCodeView;
    Button doneButton;

    private final int phoneMaxLength = 11;
    /**
     * Length in seconds of the resend countdown that starts after a code is sent.
     */
    private int countdownSeconds = 60;

    /**
     * Needs all four views to be found first. Leaves the code button disabled until the phone
     * watcher sees a valid number, and evaluates the done button once for the empty starting
     * fields.
     */
    private void initListeners() {
        newNumberEt.addTextChangedListener(phoneWatcher);
        doneButton.setOnClickListener(this);
        getCodeView.setOnCountDownListener(countDownListener);
        getCodeView.setOnClickListener(this);
        getCodeView.setEnabled(false);
        codeEt.addTextChangedListener(codeWatcher);
        updateDoneButton();
    }

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            InputLimiter.limitLength(newNumberEt, phoneMaxLength);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whether the number is valid or not, any running countdown is cancelled and the label
            // reset. Editing the number during a countdown therefore makes the code button usable
            // again at once when the new number is valid. An invalid number also disables done and
            // greys the code button.
            if (TextUtils.isEmpty(newNumberEt.getText())
                    || newNumberEt.getText().length() != phoneMaxLength
                    || !StringUtils.isMobileNum(newNumberEt.getText().toString())) {
                doneButton.setEnabled(false);
                getCodeView.cancelCountDown();
                getCodeView.setText("获取验证码");
                getCodeView.setEnabled(false);
                getCodeView.setTextColor(getResources().getColor(R.color.cl_ff999999));
            } else {
                getCodeView.cancelCountDown();
                getCodeView.setText("获取验证码");
                getCodeView.setEnabled(true);
                getCodeView.setTextColor(getResources().getColor(R.color.cl_ff0082fe));
            }
            // After this, bindWeChat would send an empty SMS token unless a fresh code is
            // requested for the number now typed.
            smsToken = "";
            updateDoneButton();
        }
    };

    // 验证码输入监听
    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Caps the verification code at 6 characters.
            InputLimiter.limitLength(codeEt, 6);
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateDoneButton();
        }
    };

    /**
     * Enables done for a valid 11-digit mobile number and a code of at least 4 characters.
     * Example: code "123" has length 3, which meets the <= 3 test, so done stays disabled; "1234"
     * enables it. smsToken is not checked here.
     */
    private boolean updateDoneButton() {
        if (TextUtils.isEmpty(newNumberEt.getText())
                || newNumberEt.getText().length() != phoneMaxLength
                || !StringUtils.isMobileNum(newNumberEt.getText().toString())
                || TextUtils.isEmpty(codeEt.getText())
                || codeEt.getText().length() <= 3) {
            doneButton.setEnabled(false);
            return false;
        } else {
            doneButton.setEnabled(true);
            return true;
        }
    }

    /**
     * Shows the server message when there is one, otherwise a generic bind-failure text.
     */
    @Override
    public void showBindError(String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastManager.getInstance().showToastCenter("" + errMsg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter("绑定失败", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * canStart always allows a countdown. onTick disables and greys the button and puts the
     * remaining seconds in its label. stop re-enables it with a resend label and blue text.
     */
    VerificationCodeView.CountDownListener countDownListener = new VerificationCodeView.CountDownListener() {
        @Override
        public boolean canStart() {
            return true;
        }

        @Override
        public void onTick(int remainingSeconds) {
            if (getCodeView != null) {
                getCodeView.setEnabled(false);
                getCodeView.setVisibility(View.VISIBLE);
                getCodeView.setTextColor(getResources().getColor(R.color.cl_999999));
                getCodeView.setText(remainingSeconds + "秒后重发");
            }
        }

        @Override
        public void stop() {
            if (getCodeView != null) {
                getCodeView.setTextColor(getResources().getColor(R.color.cl_0082fe));
                getCodeView.setEnabled(true);
                getCodeView.setVisibility(View.VISIBLE);
                getCodeView.setText("重新发送");
            }
        }
    };

    /**
     * Cancels any running countdown before starting a new one of countdownSeconds, so another
     * successful request restarts from the full duration.
     */
    public void startCountDown() {
        if (getCodeView != null) {
            this.getCodeView.cancelCountDown();
            this.getCodeView.startWithDuration(this, countdownSeconds);
        }
    }

    /**
     * Stops the countdown and re-enables the code button without changing its label.
     */
    public void resetCodeButton() {
        getCodeView.cancelCountDown();
        getCodeView.setEnabled(true);
    }

    @Override
    public void onAppcrtwxu(AppcrtwxuData updateUserInfoData, int action) {
        if (updateUserInfoData == null
                || updateUserInfoData.rpbd == null) {
            return;
        }

        if (!TextUtils.isEmpty(updateUserInfoData.rpbd.bmsg)) {
            ToastManager.getInstance().showToastCenter(updateUserInfoData.rpbd.bmsg, ToastManager.TOAST_TYPE.DONE);
        }
        UserInfoDetail userInfo = new UserInfoDetail();
        userInfo.bitd = updateUserInfoData.rpbd.bitd;
        userInfo.scid = updateUserInfoData.rpbd.scid;
        userInfo.subj = updateUserInfoData.rpbd.subj;
        userInfo.region = updateUserInfoData.rpbd.region;
        userInfo.grad = updateUserInfoData.rpbd.grad;
        userInfo.leid = updateUserInfoData.rpbd.leid + "";
        userInfo.nick = updateUserInfoData.rpbd.nick;
        userInfo.sex = updateUserInfoData.rpbd.sex;
        userInfo.utp = updateUserInfoData.rpbd.utp;
        userInfo.himg = updateUserInfoData.rpbd.himg;
        userInfo.tcId = updateUserInfoData.rpbd.tid;
        userInfo.brco = updateUserInfoData.rpbd.brco;
        userInfo.bmsg = updateUserInfoData.rpbd.bmsg;
        Session.initInstance().saveUserInfo(userInfo);
        if (action == 203) {
            ActivityNavigator.openPersonalInfo(this);
        }
    }

    @Override
    public void onBindSuccess(BindWeChatData.Rpbd bodyData) {
        EventBus.getDefault().post(LoginSuccessEvent.build());
        EventBus.getDefault().post(UpdateUserGradeEvent.build(bodyData.grad));
        finish();
    }

    @Override
    public void onUnbind(String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastManager.getInstance().showToastCenter("" + errMsg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter("跳过绑定失败", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void onRefresh(boolean success, BindWeChatData.Rpbd data, String msg) {
        SharedPrefsUtil.putDefault(this, "user_login_phone_num", newNumberEt.getText().toString());
        EventBus.getDefault().post(RegisterSuccessEvent.build());
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backLL:
                finish();
                break;
            case R.id.doneBT:
                // Only an empty code is rejected here; the stricter number and length checks are
                // in updateDoneButton, which decides whether this button is enabled.
                String code = String.valueOf(codeEt.getText());
                if (!TextUtils.isEmpty(code)) {
                    bindPresenter.bindWeChat(token, smsToken, code);
                }
                break;
            case R.id.getCodeVCV: {
                // Needs only a non-empty field of 11 characters here, with no isMobileNum check.
                // An empty field does nothing, and any other length shows a toast.
                if (!TextUtils.isEmpty(newNumberEt.getText()) &&
                        newNumberEt.getText().length() == phoneMaxLength) {
                    loadingDialog = CustomDialogs.showProgressDialog(this, "", false, true);
                    // 获取验证码按钮不可点击
                    getCodeView.setEnabled(false);
                    new SliderRequest().loadSlider(newNumberEt.getText().toString().trim(), new BaseDataCallback<SliderEndData>() {
                        @Override
                        public void onError(SliderEndData sliderEndData) {
                            if (sliderEndData != null && !TextUtils.isEmpty(sliderEndData.msg)) {
                                ToastManager.getInstance().showToastCenter(sliderEndData.msg);
                            } else {
                                ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.no_internet_available));
                            }
                            getCodeView.setEnabled(true);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSuccess(SliderEndData sliderEndData) {
                            // Success needs a non-null response, isSuccess() and an rpbd. The
                            // countdown starts, focus moves to the code field and the SMS token is
                            // stored before the done button is re-evaluated. Any other outcome
                            // goes through onError.
                            if (sliderEndData != null && sliderEndData.isSuccess() && sliderEndData.rpbd != null) {
                                startCountDown();
                                codeEt.requestFocus();
                                sliderData = sliderEndData;
                                if (sliderEndData != null && sliderEndData.rpbd != null) {
                                    smsToken = sliderData.rpbd.smsToken;
                                }
                                updateDoneButton();
                                if (!TextUtils.isEmpty(sliderEndData.rpbd.bmsg)) {
                                    ToastManager.getInstance().showToastCenter(sliderEndData.rpbd.bmsg);
                                }
                            } else {
                                onError(sliderEndData);
                            }
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                } else if (!TextUtils.isEmpty(newNumberEt.getText().toString())) {
                    ToastManager.getInstance().showToastCenter("请输入正确的手机号");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wechat_phone_number);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);

        // getExtras() must not be null, so the activity has to be started with a bundle carrying
        // "token".
        token = getIntent().getExtras().getString("token");

        // Bind Presenter
        bindPresenter = new WeChatBindHelper(this, this);

        newNumberEt = (EditTextWithDel) findViewById(R.id.newNumberET);
        codeEt = (EditText) findViewById(R.id.msgET);
        doneButton = (Button) findViewById(R.id.doneBT);
        getCodeView = (VerificationCodeView) findViewById(R.id.getCodeVCV);

        // Runs after the findViewById calls because it dereferences every one of these views.
        initListeners();

        // Paired with unregister in onDestroy, so onEvent receives login events only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Puts the code button back into its resend state and stops its countdown before the activity goes away.
        if (countDownListener != null) {
            countDownListener.stop();
        }
        getCodeView.cancelCountDown();
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent e) {
        finish();
    }
}
