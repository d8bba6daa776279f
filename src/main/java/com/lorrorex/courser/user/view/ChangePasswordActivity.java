/*
 * Lets the user change their password by typing the old and the new one, each 6 to 18 characters
 * with typed spaces blocked. Two TextWatchers recompute a validity flag for their field on every
 * edit and call updateSubmitState, which enables submit only when both flags are true. Eye icons
 * switch each field between masked and plain text. Submit hides the keyboard and passes both
 * strings to PasswordPresenter. The presenter reports back through showResult, through
 * hideLoading, which shows a failure toast, or through success, which closes the page.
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
import com.lorrorex.courser.user.presenter.PasswordPresenter;
import com.lorrorex.courser.user.view.contract.SmsVerifyView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements SmsVerifyView,View.OnClickListener{

    EditTextWithDel oldPasswordEdit;
    EditTextWithDel newPasswordEdit;
    LinearLayout backLayout;

    Button submitButton;
    ImageView oldEyeView, newEyeView;
    /**
     * True means the field is masked; initView sets the masking transformation and the closed-eye
     * icon to match this starting value.
     */
    boolean oldPasswordHidden = true, newPasswordHidden = true;

    /**
     * Both start false, so submit stays disabled until each field holds 6 to 18 characters.
     */
    private boolean oldPasswordValid, newPasswordValid;

    PasswordPresenter presenter;

    /**
     * Enables the submit button and makes it focusable only when both flags are true; every other
     * combination disables it. initView calls it once before the watchers are attached, so the
     * button starts disabled.
     */
    private void updateSubmitState() {
        if (oldPasswordValid && newPasswordValid) {
            submitButton.setFocusable(true);
            submitButton.setEnabled(true);
        } else {
            submitButton.setFocusable(false);
            submitButton.setEnabled(false);
        }
    }

    TextWatcher oldPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit before afterTextChanged checks the length, passing InputLimiter a
            // cap of 18.
            InputLimiter.limitLength(oldPasswordEdit,18);
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Valid means 6 to 18 characters inclusive. For example, 5 characters gives false, 6
            // and 18 give true, and 19 gives false.
            if (TextUtils.isEmpty(oldPasswordEdit.getText())
                    || oldPasswordEdit.getText().length() < 6
                    || oldPasswordEdit.getText().length()>18) {
                oldPasswordValid = false;
            } else {
                oldPasswordValid = true;
            }

            updateSubmitState();
        }

    };

    TextWatcher newPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            InputLimiter.limitLength(newPasswordEdit,18);
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Same 6 to 18 rule as the old password, applied to the new one; both watchers feed
            // the same updateSubmitState.
            if (TextUtils.isEmpty(newPasswordEdit.getText())
                    || newPasswordEdit.getText().length() < 6
                    || newPasswordEdit.getText().length()>18) {
                newPasswordValid = false;
            } else {
                newPasswordValid = true;
            }

            updateSubmitState();
        }

    };

    // 过滤空格
    public static void addNoSpaceFilter(EditText editText) {
        // The filter returns an empty string to drop the inserted text and null to keep it as
        // typed. It compares the whole inserted chunk with a single space, so one typed space is
        // dropped while a pasted "a b" is kept whole.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {// 不允许有空格，返回空字符串，实现输入空格不上屏。
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces any filters already on the field, so calling this helper and
        // addSpecialCharFilter on the same field leaves only the filter set last.
        editText.setFilters(new InputFilter[] { filter });
    }

    // 过滤特殊字符
    public static void addSpecialCharFilter(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Matches any one character from the bracketed set, which includes ASCII symbols
                // such as ! and @. If the inserted text contains even one match, the whole chunk
                // is dropped, so pasting "ab!" inserts nothing.
                Pattern pater = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]");
                Matcher match = pater.matcher(source.toString());
                if (match.find()) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[] { filter });
    }

    @Override
    public void hideLoading() {
        // Shows a fixed error toast and keeps the page open, unlike success, which finishes it.
        ToastManager.getInstance().showToastCenter("\u4fee\u6539\u5931\u8d25", ToastManager.TOAST_TYPE.ERROR);
    }

    @Override
    public void showResult(String msg, boolean status) {

        // The status flag only picks the toast style; the message text is shown exactly as the
        // presenter passed it.
        if (!status) {
            ToastManager.getInstance().showToastCenter(msg, ToastManager.TOAST_TYPE.ERROR);
        }else{
            ToastManager.getInstance().showToastCenter(msg, ToastManager.TOAST_TYPE.DONE);
        }
    }

    public void initView() {
        backLayout = (LinearLayout) findViewById(R.id.backLL);

        oldPasswordEdit = (EditTextWithDel) findViewById(R.id.etOldPassword);
        newPasswordEdit = (EditTextWithDel) findViewById(R.id.etNewPassword);
        
        // Each field gets only the no-space filter, added before the watchers are attached.
        addNoSpaceFilter(oldPasswordEdit);
        addNoSpaceFilter(newPasswordEdit);

        //规则开关，打开看新密码 默认隐藏
        oldEyeView = (ImageView) findViewById(R.id.seeItOldIV);
        newEyeView = (ImageView) findViewById(R.id.seeItNewIV);

        //提交
        submitButton=(Button)findViewById(R.id.tbSubmit);

        //绑定事件
        backLayout.setOnClickListener(this);

        oldEyeView.setOnClickListener(this);
        newEyeView.setOnClickListener(this);

        submitButton.setOnClickListener(this);

        // Runs before any text is typed, so the button starts disabled while both flags are still
        // false.
        updateSubmitState();

        oldPasswordEdit.addTextChangedListener(oldPasswordWatcher);
        newPasswordEdit.addTextChangedListener(newPasswordWatcher);

        // Starts both fields masked with the closed-eye icon, matching both hidden flags being
        // true.
        oldEyeView.setBackgroundResource(R.drawable.eye_close);
        newEyeView.setBackgroundResource(R.drawable.eye_close);
        oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            //返回
            case R.id.backLL:
                finish();
                break;

            //给密码定眼睛样式
            case R.id.seeItOldIV:
                // Each tap switches between plain text through HideReturnsTransformationMethod
                // with the open eye and masked text with the closed eye. oldPasswordHidden is kept
                // in step so the next tap goes the other way.
                if (oldPasswordHidden){
                    oldEyeView.setBackgroundResource(R.drawable.eye_open);
                    oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    oldPasswordHidden=false;
                }else{
                    oldEyeView.setBackgroundResource(R.drawable.eye_close);
                    oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    oldPasswordHidden=true;
                }
                break;


            // Same toggle as the old-password eye, applied to the new-password field and its own
            // flag.
            case R.id.seeItNewIV:
                if (newPasswordHidden){
                    newEyeView.setBackgroundResource(R.drawable.eye_open);
                    newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPasswordHidden=false;
                }else{
                    newEyeView.setBackgroundResource(R.drawable.eye_close);
                    newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPasswordHidden=true;
                }
                break;

            case R.id.tbSubmit:
                //隐藏键盘
                hideMethodPanel();
                // Sends the raw field text. The button is only enabled when both lengths are
                // within 6 to 18, and the presenter was built in onCreate before initView.
                presenter.changePassword(oldPasswordEdit.getText().toString(), newPasswordEdit.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        //设置状态栏颜色
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // Built before initView so the submit handler always finds a presenter.
        presenter = new PasswordPresenter(this,getApplicationContext());
        initView();
    }

    @Override
    public void success() {
        // Shows the fixed success toast and then closes the page.
        ToastManager.getInstance().showToastCenter("\u767b\u5f55\u5bc6\u7801\u4fee\u6539\u6210\u529f,\u53ef\u4f7f\u7528\u65b0\u5bc6\u7801\u767b\u5f55",ToastManager.TOAST_TYPE.DONE);
        finish();
    }
}
