/*
 * Shows a full-screen dialog that reports credit earned, with a tip name and a "学分+N" count.
 * Callers use showCreditTips or showCreditTipsWithListener. Each checks its input and calls
 * show(). The first show runs onCreate, which inflates the layout and looks up the two text views,
 * and only then is the text filled in. The cancel button routes through onClick to dismiss the
 * dialog.
 */
package com.lorrorex.courser.my.credit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;

import java.util.Locale;

/**
 * 登录获得学分弹窗
 */

public class GetCreditDialog extends Dialog implements View.OnClickListener {

    /**
     * Assigned only in onCreate, so both stay null until the dialog has been shown once.
     */
    private TextView tipsNameView;
    private TextView creditPointView;

    public GetCreditDialog(@NonNull Context context) {
        super(context);

    }

    //     显示获得学分的界面
    public void showCreditTips(String tipsName, int creditPoint) {
        // An empty name, or a credit count of zero or less, returns without showing anything.
        if (TextUtils.isEmpty(tipsName)) {
            return;
        }
        if (creditPoint <= 0) {
            return;
        }

        // show() must come before any text is set, because the first show runs onCreate, which
        // looks up the two views; otherwise the null check below would return early.
        show();

        if (tipsNameView == null || creditPointView == null) {
            return;
        }


        if (tipsName == null) {
            return;

        }

        tipsNameView.setText(tipsName);
        // Example: creditPoint 5 gives "学分+5", of length 4, so the span from index 2 to 4 colors
        // "+5" and leaves the two leading characters in the default color.
        String creditPointStr = String.format(Locale.getDefault(), "学分+%d", creditPoint);
        SpannableString spannableString = new SpannableString(creditPointStr);
        spannableString.setSpan(new ForegroundColorSpan(AppRes.getColor(R.color.cl_ffff3433)), 2, creditPointStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        creditPointView.setText(spannableString);


    }


    //     显示获得学分的界面,关闭时回调
    public void showCreditTipsWithListener(String tipsName, int creditPoint, DialogInterface.OnDismissListener dismissListener) {
        if (TextUtils.isEmpty(tipsName)) {
            return;
        }
        if (creditPoint <= 0) {
            return;
        }

        // A null listener leaves in place any dismiss listener set earlier. Unlike showCreditTips,
        // this method sets the count below as plain text, with no colored span.
        if (dismissListener != null) {
            setOnDismissListener(dismissListener);
        }

        show();

        if (tipsNameView == null || creditPointView == null) {
            return;
        }


        if (tipsName == null) {
            return;

        }

        tipsNameView.setText(tipsName);
        String creditPointStr = String.format(Locale.getDefault(), "学分+%d", creditPoint);
        creditPointView.setText(creditPointStr);


    }


    @Override
    public void onClick(View v) {
        // Every click sent here closes the dialog; in this class only the cancel button is
        // registered, in onCreate.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Giving the window a transparent background and sizing it to the display width and height
        // makes the dialog cover the whole screen.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = DeviceUtils.getDisplayWidth(getContext());
            attributes.height = DeviceUtils.getDisplayHeight(getContext());
            window.setAttributes(attributes);
        }
        setContentView(R.layout.dialog_login_get_credit);
        tipsNameView = findViewById(R.id.tv_tipsName);
        creditPointView = findViewById(R.id.tv_creditPoint);
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
    }
}
