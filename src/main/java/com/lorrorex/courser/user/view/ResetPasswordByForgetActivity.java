/*
 * Lets a user set a new password after forgetting the old one. onCreate sets the layout, creates a
 * ResetPwdPresenter with this activity as its FailureView, reads the reset token from the "bptk"
 * intent extra, and then calls initView to bind the widgets. The submit button is enabled only
 * while the text watcher sees 6 to 18 characters. Submitting passes the token and password to the
 * presenter, which reports back through success (toast, then close) or onFailure (error toast). An
 * eye icon switches the password between masked and plain text.
 */
package com.lorrorex.courser.user.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.common.view.edittext.InputLimiter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.user.presenter.ResetPwdPresenter;
import com.lorrorex.courser.user.view.contract.FailureView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 重置密码
 */
public class ResetPasswordByForgetActivity extends BaseActivity implements FailureView {
    /**
     * These view fields are null until initView assigns them, and the anonymous listeners read
     * them only after that.
     */
    LinearLayout backLayout;
    Button submitButton;                    //提交按钮
    EditTextWithDel passwordEdit;
    ImageView showPasswordIcon;
    /**
     * 是否显示密码
     */
    public boolean passwordVisible;
    /**
     * 重置密码token
     */
    String token;
    /**
     * This is created in onCreate before initView runs, so the submit listener can rely on it not
     * being null.
     */
    ResetPwdPresenter presenter;

    /**
     * setFilters replaces any filters already on the field with just this one. An insertion is
     * dropped only when it equals a single space exactly, so a pasted "a b" passes through
     * unchanged.
     */
    public static void blockSpaceInput(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        }});
    }

    /**
     * The pattern is compiled on every filter call. If any inserted character matches the class,
     * the whole insertion is dropped, so pasting "ab!" discards all three characters.
     */
    public static void blockSpecialCharInput(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        }});
    }

    @Override
    public void onFailure(String msg) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the fixed
        // failure text instead of the server message.
        if (TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter("设置失败", ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(msg + "", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    public void initView() {

        backLayout = (LinearLayout) ResetPasswordByForgetActivity.this.findViewById(R.id.backLL);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetPasswordByForgetActivity.this.finish();
            }
        });
        submitButton = (Button) findViewById(R.id.btSubmit);

        passwordEdit = (EditTextWithDel) findViewById(R.id.etPassword);

        //设置输入框空格不可输
        blockSpaceInput(passwordEdit);

        passwordEdit.addTextChangedListener(passwordWatcher);
        // The watcher reacts only to changes, so the button has to start disabled for an empty
        // field.
        submitButton.setEnabled(false);

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String password = passwordEdit.getText().toString();

                // The bounds include both ends, so 6 or 18 characters are submitted and 5 or 19
                // show the toast. This repeats the watcher's rule at the moment of the click.
                if (password.length() >= 6 && password.length() <= 18) {
                    // The presenter was given this activity as its FailureView, and the outcome
                    // comes back through success or onFailure.
                    presenter.resetPassword(token, password);

                } else {
                    ToastManager.getInstance().showToastCenter("请输入6到18位以内密码", ToastManager.TOAST_TYPE.ERROR);
                }

            }
        });

        showPasswordIcon = (ImageView) this.findViewById(R.id.imgShowPassWord);

        showPasswordIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // passwordVisible starts false, so the first tap shows the plain text with the
                // open eye, and the next tap masks it again.
                if (passwordVisible == true) {
                    passwordVisible = false;
                    showPasswordIcon.setImageResource(R.drawable.eye_close);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    passwordVisible = true;
                    showPasswordIcon.setImageResource(R.drawable.eye_open);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

            }
        });


    }

    /**
     * This field initializer runs before onCreate, but passwordEdit and submitButton are read only
     * inside callbacks, which run after initView has set them.
     */
    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // limitLength is passed 18 on every change, the same upper bound the submit check
            // uses.
            InputLimiter.limitLength(passwordEdit, 18);
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // For example, "abc12" (5 characters) leaves the button disabled and "abc123" enables
            // it. Going past 18 disables it again.
            if (!TextUtils.isEmpty(passwordEdit.getText()) && passwordEdit.getText().length() >= 6 && passwordEdit.getText().length() <=18) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }

        }
    };

    @Override
    public void onBackPressed() {
        // Back simply closes the screen, which matches the back layout's click handler.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_setpasswordbeforelogin);
        // Sets a white status bar with dark icons so the icons stay visible on the light
        // background.
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white),true);

        presenter = new ResetPwdPresenter(this);
        // If the extra is absent the token is null, and it is still passed to the presenter
        // unchanged when the user submits.
        token = getIntent().getStringExtra("bptk");

        // initView must follow setContentView because findViewById only sees the layout once it
        // has been inflated.
        initView();
    }

    @Override
    public void success() {
        // On success the toast is shown first and then finish closes the screen.
        ToastManager.getInstance().showToastCenter("设置成功", ToastManager.TOAST_TYPE.DONE);
        this.finish();
    }
}
