package com.lorrorex.courser.common.view.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows its first {@link #MAX_COLLAPSED_LINES} lines and a toggle under it; a tap on
 * the toggle shows the whole text or folds it again, and the listener set with
 * {@link #setViewClick} is told the new state. The toggle is only shown when the text is longer
 * than the folded lines.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /** Lines shown while folded. */
    private static final int MAX_COLLAPSED_LINES = 3;

    private final TextView textView;
    private final TextView toggleView;
    private OnExpandStateListener viewClick;
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setMaxLines(MAX_COLLAPSED_LINES);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setText("展开");
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(this);
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setViewClick(OnExpandStateListener viewClick) {
        this.viewClick = viewClick;
    }

    /** Shows the text folded. */
    public void setText(String text) {
        collapsed = true;
        textView.setMaxLines(MAX_COLLAPSED_LINES);
        textView.setText(text);
        toggleView.setVisibility(GONE);
        textView.post(new Runnable() {
            @Override
            public void run() {
                updateToggle();
            }
        });
    }

    public CharSequence getText() {
        return textView.getText();
    }

    private void updateToggle() {
        boolean longer = textView.getLayout() != null
                && (textView.getLineCount() > MAX_COLLAPSED_LINES
                || textView.getLayout().getEllipsisCount(textView.getLineCount() - 1) > 0);
        toggleView.setVisibility(longer || !collapsed ? VISIBLE : GONE);
        toggleView.setText(collapsed ? "展开" : "收起");
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        textView.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        toggleView.setText(collapsed ? "展开" : "收起");
        if (viewClick != null) {
            viewClick.onExpandStateChanged(!collapsed);
        }
    }

    /** Told when the text is expanded or folded by a tap. */
    public interface OnExpandStateListener {
        void onExpandStateChanged(boolean expanded);
    }
}
