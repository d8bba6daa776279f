/*
 * Builds the upgrade panel in code and keeps the notes view and both buttons as fields, so setData
 * and onClick can reach them. setData changes the notes and the label of the cancel button, while
 * setParentDialog and setListener supply what onClick needs. A tap first dismisses the parent
 * dialog if one is set and showing. It then tells the listener which button was hit by comparing
 * the tapped view with the stored buttons.
 */
package com.lorrorex.courser.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Content of the version upgrade dialog: a title, the upgrade notes and two buttons. "Upgrade"
 * reports onEyeCareClick, the other button onCancel; both dismiss the parent dialog first.
 * With update true the second button reads "later" (the caller goes on), otherwise "quit".
 */
public class VersionUpgradeView extends LinearLayout implements View.OnClickListener {

    /** Choice made in the upgrade dialog. */
    public interface OnUpgradeListener {
        /** The user chose to download and install the new version. */
        void onEyeCareClick();

        /** The user declined the upgrade. */
        void onCancel();
    }

    private TextView infoView;
    private TextView upgradeButton;
    private TextView cancelButton;
    /**
     * May be null, in which case a tap only dismisses the dialog.
     */
    private OnUpgradeListener listener;
    /**
     * May be null, in which case a tap only reaches the listener.
     */
    private Dialog parentDialog;

    public VersionUpgradeView(Context context) {
        super(context);
        initView();
    }

    public VersionUpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VersionUpgradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        int pad = dp(20);
        setPadding(pad, pad, pad, dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        setBackground(bg);

        TextView title = new TextView(getContext());
        title.setText("发现新版本");
        title.setTextColor(Color.parseColor("#131313"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        infoView = new TextView(getContext());
        infoView.setTextColor(Color.parseColor("#666666"));
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Ten lines cap the height of the notes, and ScrollingMovementMethod lets the user scroll
        // the rest inside the text view.
        infoView.setMaxLines(10);
        infoView.setMovementMethod(new ScrollingMovementMethod());
        LayoutParams infoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        infoParams.topMargin = dp(12);
        infoParams.bottomMargin = dp(16);
        addView(infoView, infoParams);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(HORIZONTAL);
        // Starts with the skip label; setData switches it to the quit label when update is false.
        cancelButton = makeButton("以后再说", Color.parseColor("#999999"));
        upgradeButton = makeButton("立即升级", Color.parseColor("#0082FE"));
        // Cancel is on the left and upgrade on the right, each taking half the row through equal
        // weights.
        buttons.addView(cancelButton, new LayoutParams(0, dp(44), 1f));
        buttons.addView(upgradeButton, new LayoutParams(0, dp(44), 1f));
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        upgradeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private TextView makeButton(String text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setListener(OnUpgradeListener listener) {
        this.listener = listener;
    }

    /**
     * @param update true when the user may skip the upgrade and go on, false when declining quits
     * @param updateInfo the upgrade notes
     */
    public void setData(boolean update, String updateInfo) {
        infoView.setText(updateInfo);
        // Only the cancel label depends on update; what declining actually does is left to the
        // listener's onCancel.
        cancelButton.setText(update ? "以后再说" : "退出");
    }

    public void setParentDialog(Dialog dialog) {
        this.parentDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the listener runs means the dialog closes on either tap, even when no
        // listener is set.
        if (parentDialog != null && parentDialog.isShowing()) {
            parentDialog.dismiss();
        }
        if (listener == null) {
            return;
        }
        // Identity comparison against the stored buttons; a tap from any other view reaches no
        // callback.
        if (v == upgradeButton) {
            listener.onEyeCareClick();
        } else if (v == cancelButton) {
            listener.onCancel();
        }
    }
}
