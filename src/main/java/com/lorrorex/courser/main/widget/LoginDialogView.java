/*
 * Content view for a login prompt dialog, with a close icon and a login button, each of which logs
 * a StatLogger event. Close only dismisses the owning dialog. Login first reports the LEFT button
 * to the CustomDialog listener, then dismisses. The owner must call setParentDialog for either
 * button to close the dialog, and setOnClickListener to receive the login callback.
 */
package com.lorrorex.courser.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;

public class LoginDialogView extends RelativeLayout implements View.OnClickListener {

    /**
     * Set only when the inflating context is an Activity; otherwise it stays null.
     */
    private Activity hostActivity;
    CustomDialog.CustomDialogClickListener clickListener;
    private Dialog parentDialog;

    public LoginDialogView(Context context) {
        super(context);
        initView();
    }

    public LoginDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoginDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_login_dialog, this);
        findViewById(R.id.imageClose).setOnClickListener(this);
        findViewById(R.id.tvLogin).setOnClickListener(this);

        if (getContext() instanceof Activity) {
            hostActivity = (Activity) getContext();
        }
    }

    public CustomDialog.CustomDialogClickListener getOnClickListener() {
        return clickListener;
    }

    /**
     * Overloads View.setOnClickListener with another parameter type, so it stores the dialog
     * callback and leaves the view's own click listener as is.
     */
    public void setOnClickListener(CustomDialog.CustomDialogClickListener listener) {
        clickListener = listener;
    }

    public void setParentDialog(Dialog dialog) {
        parentDialog = dialog;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageClose:
                StatLogger.logInfo("Initial_Login_Skip");
                // The isShowing check skips dismiss when the dialog is not on screen.
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;
            case R.id.tvLogin:
                StatLogger.logInfo("Initial_Login_Entry");
                if (clickListener != null) {
                    // The login button is reported as LEFT, so the listener must treat LEFT as "go
                    // to login".
                    clickListener.onCustomDialogClick(CustomDialog.DialogButton.LEFT);
                }
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;
        }
    }

}
