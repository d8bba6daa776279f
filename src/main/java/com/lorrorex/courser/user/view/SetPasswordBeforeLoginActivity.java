/*
 * Screen for setting a login password on the way into login. A text watcher enables submit only
 * for 6 to 18 characters, and submit chooses between two SetLoginPwdPresenter calls based on the
 * "isWx" extra. With that extra true, the "bptk" extra token is sent along with the password to
 * setPasswordByCode; otherwise setLoginPassword gets the password alone. Results come back through
 * the SetPasswordView callbacks. onPasswordSet posts LoginSuccessEvent and moves on to personal
 * info when the result carries rpbd, while success and onFailure show toasts.
 */
package com.lorrorex.courser.user.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.user.presenter.SetLoginPwdPresenter;
import com.lorrorex.courser.bean.user.SetLoginPwdData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.common.view.edittext.InputLimiter;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.user.view.contract.SetPasswordView;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordBeforeLoginActivity extends BaseActivity implements SetPasswordView {

    Button submitBtn;

    EditTextWithDel passwordEdit;

    ImageView showPasswordImg;

    SetLoginPwdPresenter presenter;

    /**
     * Token taken from the "bptk" extra; it is null when the extra is absent and is used only on
     * the "isWx" path.
     */
    String bptkToken;

    public boolean passwordVisible;

    LinearLayout backLayout;

    /**
     * From the "isWx" extra, false by default; decides which presenter call submit makes.
     */
    private boolean fromWx;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first and the presenter and extras are set before initView, so the
        // views can be found and the click handler sees presenter, bptkToken and fromWx assigned.
        setContentView(R.layout.activity_setpasswordbeforelogin);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        presenter = new SetLoginPwdPresenter(this);
        bptkToken = getIntent().getStringExtra("bptk");
        fromWx = getIntent().getBooleanExtra("isWx", false);
        initView();
    }


    public void initView() {
        submitBtn = (Button) findViewById(R.id.btSubmit);
        backLayout = (LinearLayout) findViewById(R.id.backLL);
        passwordEdit = (EditTextWithDel) findViewById(R.id.etPassword);
        passwordEdit.addTextChangedListener(passwordWatcher);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Disabled until the watcher sees a length from 6 to 18.
        submitBtn.setEnabled(false);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when ClickUtils.preventRepeatedClick returns false for this
                // button's id.
                if (ClickUtils.preventRepeatedClick(v.getId())) {
                    String password = passwordEdit.getText().toString();
                    // Same 6 to 18 range as the watcher, e.g. 5 characters shows the error toast
                    // and sends no request.
                    if (password.length() >= 6 && password.length() <= 18) {
                        if (fromWx) {
                            presenter.setPasswordByCode(bptkToken, password);
                        } else {
                            presenter.setLoginPassword(password);
                        }

                    } else {
                        ToastManager.getInstance().showToastCenter("请输入6到18位以内密码", ToastManager.TOAST_TYPE.ERROR);
                    }
                }

            }
        });

        showPasswordImg = (ImageView) findViewById(R.id.imgShowPassWord);
        showPasswordImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between masked and plain text; the icon changes with each state.
                if (passwordVisible == true) {
                    passwordVisible = false;
                    showPasswordImg.setImageResource(R.drawable.eye_close);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    showPasswordImg.setImageResource(R.drawable.eye_open);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * A field initializer, so it exists before initView registers it; it reads the views only once
     * text changes.
     */
    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            int maxLength = 18;
            InputLimiter.limitLength(passwordEdit, maxLength);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Worked cases: 0 or 5 characters disable submit, 6 to 18 enable it, and more than 18
            // disables it.
            if (TextUtils.isEmpty(passwordEdit.getText()) || passwordEdit.getText().length() < 6 || passwordEdit.getText().length() > 18) {
                submitBtn.setEnabled(false);
            } else {
                submitBtn.setEnabled(true);
            }
        }
    };

    @Override
    public void onPasswordSet(SetLoginPwdData result) {
        // When rpbd is null nothing happens and the screen stays open. Otherwise every registered
        // EventBus subscriber gets LoginSuccessEvent, including UserLoginActivity, which finishes
        // itself on it. This screen then opens personal info and closes.
        if (result.rpbd != null) {
            EventBus.getDefault().post(LoginSuccessEvent.build());
            ActivityNavigator.openPersonalInfo(this);
            finish();
        }
    }

    @Override
    public void success() {
        // Shows a plain toast, then closes the screen.
        ToastManager.getInstance().showToast("设置成功");
        finish();
    }

    @Override
    public void onFailure(String message) {
        // A null or empty message falls back to a fixed failure text.
        if (TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToast("设置失败");
        } else {
            ToastManager.getInstance().showToast(message);
        }
    }
}
