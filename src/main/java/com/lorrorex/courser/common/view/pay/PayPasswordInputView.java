/*
 * Shows a payment password entry inside a caller-supplied Dialog and hands the typed text to a
 * PayResultListener. initViews inflates the layout, looks up the child views and routes all four
 * clickable views to the one onClick switch, which dispatches by view id. The dialog and listener
 * are set from outside. While either is null, the matching close or report step is skipped.
 * Password visibility is kept in passwordVisible and mirrored in both the toggle icon and the
 * field's transformation method.
 */
package com.lorrorex.courser.common.view.pay;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.pay.factory.PayResultListener;

/**
 * 密码输入控件
 *
 */
public class PayPasswordInputView extends RelativeLayout implements
        View.OnClickListener {


    ImageView cancelIcon;    // 关闭图标
    ImageView showPasswordIcon;  // 显示密码图标
    EditTextWithDel passwordEdit; //密码框
    TextView forgetPasswordText;// 忘记密码文字
    Button submitButton; // 提交密码

    /**
     * Only ever dismissed here, never shown; it must already be showing for any close action to
     * take effect.
     */
    private Dialog parentDialog;  // 父级Dialog

    /**
     * Starts false, which matches the masked state set at the end of initViews; onClick flips it
     * together with the icon and the transformation.
     */
    public boolean passwordVisible; // 密码是否可见
    /**
     * Receives the entered password on submit; stays null until setInputPasswordListener is
     * called.
     */
    PayResultListener inputPasswordListener;


    public PayPasswordInputView(Context context) {
        super(context);
        initViews();
    }

    public PayPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PayPasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Shared by all three constructors. The inflate call attaches the layout to this view, so the
     * findViewById lookups that follow resolve against it and must run after it.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_pay_paytokenview, this);
        passwordEdit = (EditTextWithDel) findViewById(R.id.etPassword);
        showPasswordIcon = (ImageView) findViewById(R.id.imgShowPassWord);
        forgetPasswordText = (TextView) findViewById(R.id.tvforgetPassword);
        submitButton = (Button) findViewById(R.id.btSubmit);
        cancelIcon = (ImageView) findViewById(R.id.imgCancel);
        showPasswordIcon.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());// 初始化隐藏密码
    }


    // ======================================== 生命周期 ==========================================
    public PayResultListener getInputPasswordListener() {
        return inputPasswordListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgCancel:
                //关闭
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;
            case R.id.imgShowPassWord:
                // 显示密码
                if (passwordVisible) {
                    passwordVisible = false;
                    showPasswordIcon.setImageResource(R.drawable.register_password_invisible_icon);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    showPasswordIcon.setImageResource(R.drawable.register_password_visible_icon);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tvforgetPassword:
                //忘记密码
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                ActivityNavigator.openVerifyPhoneNumber(getContext(), false);
                break;

            case R.id.btSubmit:
                //提交密码
                if (inputPasswordListener != null && !TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    inputPasswordListener.onResult(passwordEdit.getText().toString());
                }

                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setInputPasswordListener(PayResultListener inputPasswordListener) {
        this.inputPasswordListener = inputPasswordListener;
    }

    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }
}
