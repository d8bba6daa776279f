package com.lorrorex.courser.errorbook.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;

import java.util.List;

/**
 * The tag sheet shown when a video frame is marked for the error book: one button per error
 * tag and a cancel button. Picking a tag (or cancelling) tells the listener and closes the
 * dialog the sheet sits in.
 */
public class DialogSignView extends LinearLayout {

    /** Told which tag was picked, or that the sheet was cancelled. */
    public interface SignListener {
        void onSignSelected(int position, String tagName);

        void onCancel();
    }

    /** The same listener under the name the live room uses. */
    public interface SignSelectListener extends SignListener {
    }

    /** The same listener under the name the replay screen uses. */
    public interface SignCallback extends SignListener {
    }

    private Dialog parentDialog;
    private SignListener listener;

    public DialogSignView(Context context) {
        this(context, null);
    }

    public DialogSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.parseColor("#E6000000"));
    }

    /** Sets the dialog to close once a choice is made. */
    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }

    /** Shows one button per tag of the given tags. */
    public void setData(WrongTopicTagsBean tagsBean, SignListener listener) {
        this.listener = listener;
        removeAllViews();
        List<WrongTopicTagsBean.Types> types = tagsBean != null && tagsBean.rpbd != null ? tagsBean.rpbd.types : null;
        if (types != null) {
            for (int i = 0; i < types.size(); i++) {
                final int position = i;
                final String name = types.get(i).getTagName();
                addButton(name, Color.parseColor("#FF32C671"), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissParent();
                        if (DialogSignView.this.listener != null) {
                            DialogSignView.this.listener.onSignSelected(position, name);
                        }
                    }
                });
            }
        }
        addButton("取消", Color.parseColor("#FF666666"), new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissParent();
                if (DialogSignView.this.listener != null) {
                    DialogSignView.this.listener.onCancel();
                }
            }
        });
    }

    private void addButton(String text, int color, OnClickListener clickListener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(14);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(14), dp(6), dp(14), dp(6));
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(dp(16));
        button.setBackground(background);
        button.setOnClickListener(clickListener);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = dp(10);
        addView(button, params);
    }

    private void dismissParent() {
        if (parentDialog != null && parentDialog.isShowing()) {
            parentDialog.dismiss();
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
