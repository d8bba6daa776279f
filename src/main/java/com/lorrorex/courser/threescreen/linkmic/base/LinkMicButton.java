/*
 * Draws a button as an icon image with a small text label laid over its centre, plus an optional
 * drawable after the text. Its size is the icon's measured size plus fixed extra space. The icon
 * sits at the bottom-left, so the extra height lies above it and the extra width lies to its
 * right.
 */
package com.lorrorex.courser.threescreen.linkmic.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorrorex.courser.R;

/**
 * @功能:连麦按钮
 */
public class LinkMicButton extends CustomLayout {
    /**
     * Field initializers run after the superclass constructor, so getContext and dpToPx are usable
     * here.
     */
    private final AppCompatImageView iconView = new AppCompatImageView(getContext());
    private final AppCompatTextView textView = new AppCompatTextView(getContext());
    private final int verticalPadding = dpToPx(16);
    private final int horizontalPadding = dpToPx(11);
    private final int textBottomGap = dpToPx(3);
    private final int textLeftGap = dpToPx(5);

    public LinkMicButton(Context context) {
        this(context, null);
    }

    private void initViews() {
        MarginParams iconG = new MarginParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconView.setLayoutParams(iconG);
        iconView.setImageResource(R.drawable.bg_expand_collect_btn);
        addView(iconView);
        MarginParams textG = new MarginParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textG);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        textView.setTextColor(getContext().getResources().getColor(R.color.cl_ff333333));
        addView(textView);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChild(iconView, 0, getMeasuredHeight() - iconView.getMeasuredHeight());
        // Centres the text on the icon, then shifts it left by half of textLeftGap and down by
        // half of textBottomGap; this reads iconView.getTop, so the icon must be laid out first.
        int viewLeft = (iconView.getMeasuredWidth() - textView.getMeasuredWidth()) / 2 - textLeftGap / 2;
        int viewTop = iconView.getTop() + (iconView.getMeasuredHeight() - textView.getMeasuredHeight()) / 2 + textBottomGap / 2;
        layoutChild(textView, viewLeft, viewTop);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(iconView);
        measureChild(textView);
        // Adds 11dp of width and 16dp of height around the icon; the children were measured
        // against this layout's spec size, which super.onMeasure had just set.
        setMeasuredDimension(iconView.getMeasuredWidth() + horizontalPadding,
                iconView.getMeasuredHeight() + verticalPadding);
    }

    public void setDrawableEnd(Drawable drawableEnd) {
        if (textView != null) {
            textView.setCompoundDrawablePadding(dpToPx(3));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableEnd, null);
        }
    }

    public void setText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public LinkMicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

}
