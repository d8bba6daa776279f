/*
 * Lets the user enter a new login password of 6 to 18 characters and submit it through
 * SetLoginPwdPresenter, which reports back through the SetPasswordView callbacks success and
 * onFailure. As the user types, a text watcher caps the length and enables the submit button only
 * for a valid length. The submit handler checks the length again before calling the presenter. An
 * eye button toggles between masked and plain text, and an input filter rejects single typed
 * spaces.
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

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.base.BaseActivity;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.view.edittext.EditTextUtils;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.user.presenter.SetLoginPwdPresenter;
import com.lorrorex.courser.user.view.contract.SetPasswordView;
import com.lorrorex.courser.bean.user.SetLoginPwdData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetPasswordActivity extends BaseActivity implements SetPasswordView {

    ImageView backButton;
    EditTextWithDel passwordEditText;
    ImageView showPasswordButton;
    Button submitButton;
    /**
     * Starts false, so the first tap on the eye button switches the field to plain text.
     */
    public boolean passwordVisible;
    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit with 18, the same upper bound that afterTextChanged and the
            // submit handler check.
            EditTextUtils.limitLength(passwordEditText, 18);
        }

        @Override
        public void afterTextChanged(Editable s) {

            // The button is enabled only for lengths 6 to 18: five characters leave it disabled,
            // six enable it.
            if(TextUtils.isEmpty(passwordEditText.getText()) ||
                    passwordEditText.getText().length()<6 || passwordEditText.getText().length()>18)
                submitButton.setEnabled(false);
            else
                submitButton.setEnabled(true);
        }
    };

    SetLoginPwdPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setpassword);

        // The presenter is created before initViews, so it already exists when the submit handler
        // calls it.
        presenter = new SetLoginPwdPresenter(this);

        initViews();

        CourserApplication.getEventTracker().onEvent("QuackLogin_SetPassword");
    }

    public void initViews() {

        backButton = findViewById(R.id.headbar_left_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        passwordEditText = findViewById(R.id.etPassword);
        // setFilters replaces the whole filter array, so any filters set on the field before this
        // call are dropped.
        disableSpaces(passwordEditText);

        submitButton = findViewById(R.id.btSubmit);

        passwordEditText.addTextChangedListener(passwordWatcher);
        // The watcher only fires on text changes, so the button starts disabled until valid text
        // arrives.
        submitButton.setEnabled(false);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hideMethodPanel();

                String strPW = passwordEditText.getText().toString();

                // This check repeats the watcher's rule, so an out-of-range length shows an error
                // toast instead of reaching the presenter.
                if(strPW.length()<6 || strPW.length()>18) {
                    ToastManager.getInstance().showToastCenter(SetPasswordActivity.this,
                            "请输入6到18位以内密码", ToastManager.TOAST_TYPE.ERROR);
                }
                else {
                    presenter.setLoginPassword(strPW);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        showPasswordButton = findViewById(R.id.imgShowPassWord);
        showPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (passwordVisible) {
                    passwordVisible = false;
                    showPasswordButton.setImageResource(R.drawable.eye_close);
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                else {
                    passwordVisible = true;
                    showPasswordButton.setImageResource(R.drawable.eye_open);
                    // HideReturnsTransformationMethod shows the characters in plain text, and
                    // PasswordTransformationMethod above masks them again.
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static void disableSpaces(EditText editText) {
        editText.setFilters(new InputFilter[]{ new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted text is compared with a single space: a typed space is
                // dropped, but a pasted "a b" passes. Returning "" discards the input and null
                // keeps it.
                if (source.equals(" "))
                    return "";
                return null;
            }
        }});
    }

    public static void disableSpecialCharacters(EditText editText) {
        editText.setFilters(new InputFilter[]{ new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The pattern is compiled on each call, and a match anywhere rejects the whole
                // insertion; for example, pasting "ab!" inserts nothing. Like disableSpaces, this
                // replaces the field's filters, so only the later of the two calls stays in
                // effect.
                Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                Matcher m = p.matcher(source.toString());
                if(m.find())
                    return "";
                return null;
            }
        }});
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen.
        finish();
    }

    @Override
    public void success() {
        // After a successful set, a confirmation toast is shown and the screen closes.
        ToastManager.getInstance().showToastCenter(SetPasswordActivity.this,
                "设置成功", ToastManager.TOAST_TYPE.DONE);
        finish();
    }

    /**
     * The result itself needs nothing here: success() closes the screen.
     */
    @Override
    public void onPasswordSet(SetLoginPwdData data) {
    }

    @Override
    public void onFailure(String message) {
        // A fixed failure text is shown; the message parameter is not displayed, and the screen
        // stays open so the user can retry.
        ToastManager.getInstance().showToastCenter(SetPasswordActivity.this,
                "设置失败", ToastManager.TOAST_TYPE.ERROR);
    }
}
