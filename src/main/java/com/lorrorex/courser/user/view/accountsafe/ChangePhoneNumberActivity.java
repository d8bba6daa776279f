/*
 * Verifies a phone number by SMS code. The number, cstk and token arrive as intent extras and go
 * into a PhoneVerifyPresenter built in initData. The code button restarts the countdown, releases
 * the presenter and asks it for a fresh cstk. The done button submits the typed code with the
 * WeChat-login flag. The AccountSafeView callbacks then update the screen: onLoading starts the
 * countdown, onRetry re-enables the code button, onPhoneError and onCodeError show messages, and
 * close finishes. The activity also finishes on ChangeNewNumberEvent. onDestroy stops the
 * countdown listener, detaches the presenter and unregisters from EventBus.
 */
package com.lorrorex.courser.user.view.accountsafe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.accountsafe.verify.PhoneVerifyPresenter;
import com.lorrorex.courser.common.view.codebutton.VerificationCodeView;
import com.lorrorex.courser.eventbus.my.ChangeNewNumberEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.user.view.contract.AccountSafeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 重置手机号码-发送验证码界面
 */
public class ChangePhoneNumberActivity extends BaseActivity implements AccountSafeView, View.OnClickListener  {
    TextView titleText;
    TextView pageTitleText;
    LinearLayout backLayout;
    EditText codeEditText;
    VerificationCodeView codeView;
    Button doneButton;
    PhoneVerifyPresenter presenter;
    /**
     * Read from the CSTK extra and used only as a presenter constructor argument.
     */
    private String  cstk;
    private String token;
    private String number;
    /**
     * Changes the page title and is sent with the code to verifyNewPhone.
     */
    private boolean isWeChatLogin;
    private int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_number);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);

        titleText =(TextView)findViewById(R.id.titleTV);
        pageTitleText = (TextView)findViewById(R.id.pageTitleTV);
        backLayout = (LinearLayout)findViewById(R.id.backLL);
        codeEditText =(EditText)findViewById(R.id.msgET);
        codeView = (VerificationCodeView)findViewById(R.id.getCodeVCV);
        doneButton =(Button)findViewById(R.id.doneBT);
        // The done button starts unfocusable and disabled. The code watcher switches both
        // properties together once any text is entered.
        doneButton.setFocusable(false);
        doneButton.setEnabled(false);
        // Paired with the unregister in onDestroy, so onEvent can close this screen while it is
        // alive.
        EventBus.getDefault().register(this);
        initData();


    }

    /**
     * Only sets the code button's colour and label, never its enabled state or visibility.
     */
    VerificationCodeView.CountDownListener countDownListener = new VerificationCodeView.CountDownListener() {
        @Override
        public void onTick(int duration) {
            if (codeView != null) {
                codeView.setTextColor(getResources().getColor(R.color.cl_999999));
                codeView.setText(duration + "s后重发");
            }
        }

        @Override
        public void stop() {
            if (codeView != null) {
                codeView.setTextColor(getResources().getColor(R.color.cl_0082fe));
                codeView.setText("重新发送");
            }

        }

        @Override
        public boolean canStart() {
            return true;
        }
    };

    private void initData() {
        codeView.setOnCountDownListener(countDownListener);
        codeView.setOnClickListener(this);
        // Starts disabled; onRetry is where this class enables it.
        codeView.setEnabled(false);
        doneButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        // A missing extra comes through as null and reaches the presenter as null.
        cstk = getIntent().getStringExtra("CSTK");
        token = getIntent().getStringExtra("TOKEN");
        number = getIntent().getStringExtra("NUMBER");
        isWeChatLogin = getIntent().getBooleanExtra("isWeChatLogin",false);
        if (isWeChatLogin) {
            pageTitleText.setText("验证手机号");
        }

        // Built after the extras are read, because the presenter takes number, cstk and token when
        // it is constructed.
        presenter = new PhoneVerifyPresenter(this,this,number,cstk,token);
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String codeString = editable.toString();
                // Any non-empty text enables done. There is no length check here, unlike
                // BindPhoneNumberActivity's minimum of 4 characters.
                if (StringUtils.isEmpty(codeString)) {
                    doneButton.setFocusable(false);
                    doneButton.setEnabled(false);
                } else {
                    doneButton.setFocusable(true);
                    doneButton.setEnabled(true);
                }
            }
        });

    }




    @Override
    public void onLoading() {
        if(codeView != null) {
            codeView.cancelCountDown();
            // Cancelling first makes the countdown start again from countdownSeconds (60) each
            // time the presenter reports loading.
            codeView.startWithDuration(this, countdownSeconds);
        }

    }

    @Override
    public void onRetry() {
        codeView.cancelCountDown();
        codeView.setText(getString(R.string.register_get_verify));
        codeView.setEnabled(true);

    }

    @Override
    public void onPhoneError(String msg) {
        // Phone errors replace the title text rather than showing a toast.
        titleText.setText(msg);

    }

    @Override
    public void onCodeError(String msg) {
        ToastManager.getInstance().showToastCenter(msg);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                presenter.refreshView();
                break;
            case R.id.doneBT:
                final String code = String.valueOf(codeEditText.getText());
                if(!TextUtils.isEmpty(code)) {
                    presenter.verifyNewPhone(code, isWeChatLogin);
                } else {
                    // Reached only if done is pressed with empty text. The watcher normally keeps
                    // the button disabled in that case.
                    ToastManager.getInstance().showToastCenter("请输入验证码", ToastManager.TOAST_TYPE.ERROR);
                }
                break;
            case R.id.getCodeVCV:
                // The countdown starts at once, before release and fetchCstk, so it runs whatever
                // the outcome of the request. onRetry may later cancel it.
                codeView.startWithDuration(this,countdownSeconds);
                presenter.release();
                presenter.fetchCstk();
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
            countDownListener.stop();
        }
        super.onDestroy();
        // The presenter is null if the activity is destroyed before initData has run, so it is
        // checked before detach.
        if (presenter != null) {
            presenter.detach();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * eventbus回调，finish当前界面
     */
    @Subscribe
    public void onEvent(ChangeNewNumberEvent changeNewNumberEvent) {
        if (changeNewNumberEvent != null) {
            finish();
        }
    }

}
