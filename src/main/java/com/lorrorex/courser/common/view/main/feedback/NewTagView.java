/*
 * Each change to the tag list removes and rebuilds every child TextView from its TagItem, so child
 * i always comes from tags.get(i). onMeasure and onLayout walk the children with the same wrap
 * rule: no gap before the first tag of a line, otherwise that tag's spacing or the 8 dp default,
 * and a tag moves to a new line when it would overflow and is not first on its line. In
 * single-line mode, measuring stops at the first overflow and layout collapses that child and
 * every later one to zero size.
 */
package com.lorrorex.courser.common.view.main.feedback;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tags out left to right, wrapping to new lines (or on one line only, cutting off what does
 * not fit, with {@link #setSingleLine(boolean)}). Each tag is a rounded, bordered text drawn from
 * its {@link TagItem}; a click reports the tag's index and item to the {@link FeedbackCallback}.
 */
public class NewTagView extends ViewGroup {

    /**
     * spacingOf(i) reads this list by child index, which matches because refreshTags adds children
     * in list order.
     */
    private final List<TagItem> tags = new ArrayList<>();
    private boolean singleLine;
    /**
     * These paddings are in dp and are converted in createTagView; the setters do not rebuild the
     * views, so they take effect on the next setTags, addTags or refreshTags.
     */
    private float textPaddingLeft;
    private float textPaddingTop;
    private float textPaddingRight;
    private float textPaddingBottom;
    /**
     * 8 dp in pixels, used when a tag's own spacing is not positive.
     */
    private final int defaultSpacing;
    private FeedbackCallback listener;

    public NewTagView(Context context) {
        this(context, null);
    }

    public NewTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultSpacing = dp(8);
        textPaddingLeft = 8;
        textPaddingRight = 8;
        textPaddingTop = 4;
        textPaddingBottom = 4;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(FeedbackCallback listener) {
        this.listener = listener;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    /** Text padding in dp. */
    public void setTextPaddingLeft(float padding) {
        this.textPaddingLeft = padding;
    }

    public void setTextPaddingTop(float padding) {
        this.textPaddingTop = padding;
    }

    public void setTextPaddingRight(float padding) {
        this.textPaddingRight = padding;
    }

    public void setTextPaddingBottom(float padding) {
        this.textPaddingBottom = padding;
    }

    /** Replaces the tags. */
    public void setTags(List<TagItem> items) {
        tags.clear();
        // A null list acts like an empty one and leaves no tags.
        if (items != null) {
            tags.addAll(items);
        }
        refreshTags();
    }

    /** Appends tags. */
    public void addTags(List<TagItem> items) {
        if (items != null) {
            tags.addAll(items);
        }
        refreshTags();
    }

    public void removeAllTags() {
        tags.clear();
        refreshTags();
    }

    public void clearTags() {
        removeAllTags();
    }

    public void clear() {
        removeAllTags();
    }

    /** Rebuilds the tag views from the items, e.g. after their state or colours changed. */
    public void refreshTags() {
        // The index given to each click listener is fixed here, so it stays correct only until the
        // list changes and this method runs again.
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            addView(createTagView(i, tags.get(i)));
        }
        requestLayout();
    }

    private View createTagView(final int index, final TagItem item) {
        TextView tv = new TextView(getContext());
        tv.setText(item.text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        int pad = item.padding;
        // A positive item.padding is used directly as pixels for both horizontal sides; the top
        // and bottom padding always come from the dp fields.
        tv.setPadding(pad > 0 ? pad : dp(textPaddingLeft), dp(textPaddingTop),
                pad > 0 ? pad : dp(textPaddingRight), dp(textPaddingBottom));
        tv.setTextColor(item.textColor);

        GradientDrawable bg = new GradientDrawable();
        // Each visual property has two item fields: the first wins when it is positive or
        // non-zero, so a bgColor of 0 falls back to backgroundColor. The radius is used as pixels,
        // unlike the stroke width below.
        float radius = item.radius > 0 ? item.radius : item.cornerRadius;
        bg.setCornerRadius(radius);
        int fill = item.bgColor != 0 ? item.bgColor : item.backgroundColor;
        // When the item is selected, its selected colour replaces either fill colour.
        if (item.selected) {
            fill = item.selectedBackgroundColor;
        }
        bg.setColor(fill);
        float strokeWidth = item.borderWidth > 0 ? item.borderWidth : item.strokeWidth;
        // When the item is checked, its checked colour replaces either border colour.
        int strokeColor = item.checked ? item.checkedBorderColor
                : (item.borderColor != 0 ? item.borderColor : item.strokeColor);
        if (strokeWidth > 0 || item.checked) {
            // The stroke width is treated as dp; a checked tag with no width gets 0.5 dp, and max
            // keeps at least 1 px, e.g. 0.5 dp at density 1 rounds to 0 and becomes 1.
            bg.setStroke(Math.max(1, dp(strokeWidth > 0 ? strokeWidth : 0.5f)), strokeColor);
        }
        tv.setBackground(bg);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagClick(index, item);
                }
            }
        });
        return tv;
    }

    private int spacingOf(int index) {
        // The size check protects against a child index past the end of the list, in which case
        // the default is returned.
        if (index < tags.size() && tags.get(index).spacing > 0) {
            return tags.get(index).spacing;
        }
        return defaultSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Without a width limit nothing wraps, and every tag lands on one line.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int avail = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int usedWidth = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Each child is capped at the row's inner width, so a tag longer than a row is cut to
            // that width instead of spilling over.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, avail), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int gap = x == 0 ? 0 : spacingOf(i);
            // The x > 0 condition keeps an oversized first tag on its own line instead of opening
            // empty lines. Example: with avail 300, three 120 px tags and spacing 10, x goes 120,
            // then 250, and 250 + 10 + 120 = 380 > 300 moves the third tag to a new line.
            if (x + gap + w > avail && x > 0) {
                if (singleLine) {
                    break;
                }
                height += lineHeight + spacingOf(i);
                x = 0;
                lineHeight = 0;
                gap = 0;
            }
            x += gap + w;
            usedWidth = Math.max(usedWidth, x);
            lineHeight = Math.max(lineHeight, h);
        }
        // The last line's height is added after the loop; with no children the height is only the
        // vertical padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the given width; otherwise the widest line plus padding is used, capped at
        // the available width.
        int width = widthMode == MeasureSpec.EXACTLY ? maxWidth
                : Math.min(maxWidth, usedWidth + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Line breaks are recomputed from the final width, which can differ from the width
        // onMeasure wrapped against, for example after an UNSPECIFIED measure.
        int avail = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        // Once set, hidden stays true, so every tag after the first overflow is hidden even if a
        // later, narrower one would fit.
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int gap = x == 0 ? 0 : spacingOf(i);
            if (!hidden && x + gap + w > avail && x > 0) {
                if (singleLine) {
                    hidden = true;
                } else {
                    y += lineHeight + spacingOf(i);
                    x = 0;
                    lineHeight = 0;
                    gap = 0;
                }
            }
            if (hidden) {
                // A zero-size layout hides the child while keeping it in the view tree and its
                // index unchanged.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + x + gap;
            child.layout(left, y, left + w, y + h);
            x += gap + w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
