/*
 * Screen for choosing a new login password. A text watcher keeps the submit button enabled only
 * while the field holds 6 to 18 characters, and the click handler checks the length again before
 * passing the text to CreatePwdLoginPresenter. The presenter answers through the RetryView
 * callbacks, which show a toast and close the screen. The "TOSAFE" and "PHONE" intent extras, read
 * in initView, decide whether success also calls ActivityNavigator.openAccountSafe with that
 * phone. Static helpers install input filters that drop spaces or special characters.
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
import com.lorrorex.courser.user.presenter.CreatePwdLoginPresenter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.common.view.edittext.InputLimiter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.user.view.contract.RetryView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * des:设置新密码
 */

public class SetNewPasswordActivity extends BaseActivity implements RetryView {

    EditTextWithDel passwordEdit;

    Button submitBtn;

    ImageView showPasswordImg;

    /**
     * Tracks whether the field shows plain text; it starts false, so the first tap on the eye icon
     * switches to plain text.
     */
    public boolean passwordVisible;

    LinearLayout backLayout;

    CreatePwdLoginPresenter presenter;

    /**
     * Set from the "TOSAFE" extra, false when the extra is absent; read only in success().
     */
    boolean fromSafeCenter;

    String phone;

    public void initView() {
        fromSafeCenter = getIntent().getBooleanExtra("TOSAFE", false);
        // getStringExtra returns null when "PHONE" is absent, and that null is what success()
        // passes on.
        phone = getIntent().getStringExtra("PHONE");
        backLayout= (LinearLayout) findViewById(R.id.backLL);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        passwordEdit = (EditTextWithDel) findViewById(R.id.etPassword);
        // setFilters inside blockSpaces replaces whatever filter array the field already had, so
        // the space filter is the only one left on it.
        blockSpaces(passwordEdit);
        passwordEdit.addTextChangedListener(passwordWatcher);
        submitBtn = (Button) findViewById(R.id.btSubmit);
        // Stays disabled until the watcher sees a valid length; afterTextChanged does not run
        // until the text first changes.
        submitBtn.setEnabled(false);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMethodPanel();
                String password = passwordEdit.getText().toString();
                // Repeats the watcher's range check at click time, e.g. 6 characters goes to the
                // presenter, 19 shows the error toast instead.
                if (password.length() >= 6 && password.length() <= 18) {
                    presenter.createPasswordLogin(password);
                } else {
                    ToastManager.getInstance().showToastCenter("请输入6到18位以内密码", ToastManager.TOAST_TYPE.ERROR);
                }
            }
        });
        showPasswordImg = (ImageView) findViewById(R.id.imgShowPassWord);
        showPasswordImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PasswordTransformationMethod masks the characters and
                // HideReturnsTransformationMethod shows them as typed; the icon is swapped to
                // match each state.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or its findViewById calls would return null.
        setContentView(R.layout.activity_setnewpassword);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // The presenter is given this activity as its RetryView, so its results come back through
        // success() and onFailure().
        presenter = new CreatePwdLoginPresenter(this);
        initView();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Built as a field initializer, so it already exists when initView registers it; it reads
     * passwordEdit and submitBtn only once text changes, after both are assigned.
     */
    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }


        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            int maxLength = 18;
            // Runs on every change with a limit of 18; how the limit is applied is left to
            // InputLimiter.
            InputLimiter.limitLength(passwordEdit, maxLength);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Worked cases: 0 or 5 characters disable the button, 6 to 18 enable it, and anything
            // above 18 disables it.
            if (TextUtils.isEmpty(passwordEdit.getText()) || passwordEdit.getText().length() < 6 || passwordEdit.getText().length() > 18) {
                submitBtn.setEnabled(false);
            } else {
                submitBtn.setEnabled(true);
            }
        }
    };

    @Override
    public void success() {
        ToastManager.getInstance().showToastCenter("设置成功", ToastManager.TOAST_TYPE.DONE);
        // Another screen opens only when the activity was started with "TOSAFE" true; in either
        // case the activity then finishes.
        if (fromSafeCenter) {
            ActivityNavigator.openAccountSafe(this, phone, true);
        }
        finish();
    }

    @Override
    public void onFailure(String message) {
        // A null or empty message from the presenter falls back to a fixed error text.
        if (TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter("设置失败", ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * 设置禁止输入空格
     */
    public static void blockSpaces(EditText edittext) {
        // Returning "" from filter drops the inserted text and returning null keeps it. The test
        // compares the whole inserted chunk with a single space, so it matches when exactly one
        // space is entered at a time.
        edittext.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.equals(" ")) {// 空格时不生效
                            return "";
                        }
                        return null;
                    }
                }
        });
    }

    /**
     * 设置禁止输入特殊字符
     */
    public static void blockSpecialChars(EditText edittext) {
        edittext.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // 要过虑掉的字符
                        String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                        // find() looks for any listed character anywhere in the inserted chunk, so
                        // a single match drops the whole chunk, e.g. pasting "ab!c" inserts
                        // nothing. The pattern is compiled again on every call.
                        Matcher m = Pattern.compile(regex).matcher(source.toString());
                        if (m.find()) {
                            return "";
                        }
                        return null;
                    }
                }
        });
    }

}
