/*
 * Builds its layout in code in onCreate, so texts and button visibility live in fields and bind
 * pushes them to the views. Each setter stores its value and calls bind, which does nothing until
 * onCreate has made the views. onCreate calls bind last, so values set before the dialog is first
 * shown still appear. Both button clicks call the listener, if one is set, and then dismiss.
 */
package com.lorrorex.courser.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message box: title, message and a left and a right button ("确定" and "取消" unless set).
 * With the cancel button hidden only the left button shows. A tap on either button tells the
 * listener and closes the dialog.
 */
public class MessageDialog extends Dialog {

    /**
     * Told which button was tapped.
     */
    public interface MessageDialogListener {
        void onLeftButtonClick(MessageDialog dialog);

        void onRightButtonClick(MessageDialog dialog);
    }

    private CharSequence title;
    private CharSequence message;
    private CharSequence leftButtonText = "确定";
    private CharSequence rightButtonText = "取消";
    /**
     * When false, bind hides the right button and the left one, by its weight, takes the whole
     * row.
     */
    private boolean showCancelButton = true;
    private MessageDialogListener listener;

    /**
     * Null until onCreate; bind checks only titleView as the sign that all four views exist.
     */
    private TextView titleView;
    private TextView messageView;
    private TextView leftButton;
    private TextView rightButton;

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 16 dp in pixels, e.g. 32 px at a density of 2.0.
        int padding = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The minimum width keeps the box from shrinking around a short title and message.
        root.setMinimumWidth(dp(270));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF131313);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setTextColor(0xFF666666);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding, padding, padding);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        leftButton = newButton(context);
        rightButton = newButton(context);
        // Width 0 with weight 1 splits the row's width equally between the two 48 dp buttons.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first and the dialog dismissed after, so during the
                // callback the dialog is still showing.
                if (listener != null) {
                    listener.onLeftButtonClick(MessageDialog.this);
                }
                dismiss();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightButtonClick(MessageDialog.this);
                }
                dismiss();
            }
        });
        setContentView(root);
        bind();
    }

    private TextView newButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF0082FE);
        return button;
    }

    /**
     * Converts dp to pixels by the screen density and truncates, e.g. 270 dp at density 1.5 gives
     * 405 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * Shows the current texts; a no-op before the views exist.
     */
    private void bind() {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        // An empty or null title or message hides its view, so no padded blank space is left.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        leftButton.setText(leftButtonText);
        rightButton.setText(rightButtonText);
        // Only the right button can be hidden; the left one is always visible.
        rightButton.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        bind();
    }

    @Override
    public void setTitle(int titleId) {
        // setTitle is overridden without calling super, so the text goes to this dialog's own
        // title view, not the window title.
        setTitle(getContext().getText(titleId));
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        bind();
    }

    /**
     * The resource-id versions look up the text in the context and go through the CharSequence
     * setters, which also call bind.
     */
    public void setMessage(int messageId) {
        setMessage(getContext().getText(messageId));
    }

    public void setLeftButtonText(CharSequence text) {
        this.leftButtonText = text;
        bind();
    }

    public void setLeftButtonText(int textId) {
        setLeftButtonText(getContext().getText(textId));
    }

    public void setRightButtonText(CharSequence text) {
        this.rightButtonText = text;
        bind();
    }

    public void setRightButtonText(int textId) {
        setRightButtonText(getContext().getText(textId));
    }

    /**
     * Whether the right (cancel) button shows; without it the left button is the only one.
     */
    public void setShowCancelButton(boolean show) {
        this.showCancelButton = show;
        bind();
    }

    /**
     * Same as {@link #setShowCancelButton(boolean)}.
     */
    public void setCancelShow(boolean show) {
        setShowCancelButton(show);
    }

    /**
     * No bind is needed: the listener is read at click time, so it can be set before or after the
     * dialog is shown.
     */
    public void setListener(MessageDialogListener listener) {
        this.listener = listener;
    }
}
