/*
 * A two-button message dialog whose content is configured through setters before it is shown and
 * applied to the layout only when the dialog builds its views. Title, message, attached message,
 * button texts, button colors and hide flags are stored in fields; onCreate, which the platform
 * runs on the first show, inflates the layout and turns each empty text into a hidden view. A
 * button click dismisses the dialog and then reports which button was pressed to the registered
 * listener. Values set after the first show reach the screen only through setLeftText and
 * setMessage, which also update a live view.
 */
package com.lorrorex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorrorex.base.AppResources;
import com.lorrorex.base.util.AppRes;

public class CustomDialog extends Dialog {

    private TextView   titleView;
    private TextView   messageView;
    private View       centerLine;
    private View       bottomBar;
    private View       bottomLine;
    /**
     * Both button views are looked up in onCreate and stay null until then, so setters must check
     * for null before touching them.
     */
    private TextView   leftButton;
    private TextView   rightButton;

    private CharSequence title;
    private CharSequence message;
    private int          messageGravity;

    private TextView   attachedMessageView;
    private CharSequence attachedMessage;

    private CharSequence leftText;
    private int          leftTextColor;
    private CharSequence rightText;
    private int          rightTextColor;
    private boolean      hideButtons;
    /**
     * Optional; when null, a button click still dismisses the dialog but nothing else is notified.
     */
    private CustomDialogClickListener listener;
    /**
     * Hides the right button and its divider line, leaving the left button as the only action.
     */
    private boolean hideRightButton;


    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Returns null until onCreate has run.
     */
    public TextView getMessageView() {
        return messageView;
    }

    /**
     * When true, the whole bottom bar and the center line are hidden in onCreate, so the dialog
     * has no buttons at all.
     */
    public void setHideButtons(boolean flag) {
        this.hideButtons = flag;
    }

    public void setAttachedMessageRes(int messageResId) {
        // A zero or negative id is ignored and leaves the attached message unchanged.
        if (messageResId > 0) {
            setAttachedMessage(AppRes.getString(messageResId));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Stored only; it is read in onCreate, so it must be set before the first show to appear.
     */
    public void setAttachedMessage(CharSequence message) {
        this.attachedMessage = message;
    }

    public void setListener(CustomDialogClickListener listener) {
        this.listener = listener;
    }

    public void setLeftTextRes(int resId) {
        if (resId > 0) {
            setLeftText(AppRes.getString(resId));
        }
    }

    /**
     * Updates the live button too, so this text can be changed while the dialog is showing; before
     * onCreate only the field is kept.
     */
    public void setLeftText(CharSequence leftText) {
        this.leftText = leftText;
        if (leftButton != null) {
            leftButton.setText(leftText);
        }
    }

    /**
     * Read in onCreate as a color resource id; a value of zero or less keeps the layout's color.
     */
    public void setLeftTextColor(int textColor) {
        this.leftTextColor = textColor;
    }

    public void setMessageRes(int messageResId) {
        if (messageResId > 0) {
            setMessage(AppRes.getString(messageResId));
        }
    }

    /**
     * Like setLeftText, this writes through to the message view when it already exists.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Changes only the stored message, so a showing dialog keeps its current text until its views
     * are built again.
     */
    public void setMessageSilently(CharSequence message) {
        this.message = message;
    }

    /**
     * Zero, the default, keeps the gravity set in the layout.
     */
    public void setMessageGravity(int gravity) {
        messageGravity = gravity;
    }

    public void setHideRightButton(boolean flag) {
        hideRightButton = flag;
    }

    public void setRightTextRes(int resId) {
        if (resId > 0) {
            setRightText(AppRes.getString(resId));
        }
    }

    /**
     * Stored only; unlike setLeftText it does not touch an existing button, so it takes effect
     * only if set before the first show.
     */
    public void setRightText(CharSequence rightText) {
        this.rightText = rightText;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lookups below depend on this layout being set first; findViewById returns null
        // for ids it does not contain.
        setContentView(AppResources.Layout.view_coustom_dialog_view);

        titleView = (TextView) findViewById(AppResources.Id.custom_dialog_title);
        messageView = (TextView) findViewById(AppResources.Id.custom_dialog_message);
        attachedMessageView = (TextView) findViewById(AppResources.Id.custom_dialog_message_attached);
        centerLine = findViewById(AppResources.Id.customer_dialog_center_line);
        bottomBar = findViewById(AppResources.Id.customer_dialog_bottom);
        bottomLine = findViewById(AppResources.Id.customer_dialog_bottom_line);
        leftButton = (TextView) findViewById(AppResources.Id.customer_dialog_bottom_left);
        rightButton = (TextView) findViewById(AppResources.Id.customer_dialog_bottom_right);

        // Dismiss runs before the listener call, so a listener that opens another dialog does so
        // after this one has closed.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }

                if (listener != null) {
                    listener.onCustomDialogClick(DialogButton.LEFT);
                }
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }

                if (listener != null) {
                    listener.onCustomDialogClick(DialogButton.RIGHT);
                }

            }
        });

        // An empty or null title removes the title row instead of showing a blank line.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }

        // Gravity constants are positive, so the greater-than-zero check only skips the unset
        // default of zero.
        if (messageGravity > 0) {
            messageView.setGravity(messageGravity);
        }

        if (TextUtils.isEmpty(attachedMessage)) {
            attachedMessageView.setVisibility(View.GONE);
        } else {
            attachedMessageView.setText(attachedMessage);
            attachedMessageView.setVisibility(View.VISIBLE);
        }

        // A button without text is hidden; with neither text set, only the empty bottom bar
        // remains unless hideButtons is also set.
        if (TextUtils.isEmpty(leftText)) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setText(leftText);
        }

        if (leftTextColor > 0) {
            leftButton.setTextColor(AppRes.getColor(leftTextColor));
        }

        if (TextUtils.isEmpty(rightText)) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(rightText);
        }

        if (rightTextColor > 0) {
            rightButton.setTextColor(AppRes.getColor(rightTextColor));
        }

        // Applied after the text checks, so this hides the right button even when rightText is
        // set.
        if (hideRightButton) {
            bottomLine.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }

        if (hideButtons) {
            centerLine.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
    }

    /**
     * A resource id of zero or less is ignored; a valid id is resolved to a string and routed
     * through the CharSequence overload.
     */
    @Override
    public void setTitle(int titleResId) {
        if (titleResId > 0) {
            setTitle(AppRes.getString(titleResId));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides the platform title so the text is shown in this dialog's own title view at
        // onCreate instead of the window title.
        this.title = title;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface CustomDialogClickListener {

        void onCustomDialogClick(DialogButton which);

    }

    public enum DialogButton {
        LEFT,
        RIGHT
    }

}
