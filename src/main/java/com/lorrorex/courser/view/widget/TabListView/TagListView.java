/*
 * Builds one TextView per TagItem, coloured by its checked state, and keeps the item on the view
 * as its tag. onMeasure and onLayout walk the visible children by the same rule: each tag goes
 * after the previous one plus spacing, and a new row starts when it would pass the right padding
 * edge, unless it is the first in its row. Measuring adds up the row heights for the height and
 * takes the widest row for the width.
 */
package com.lorrorex.courser.view.widget.TabListView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The tags of a course card: one small bordered label per {@link TagItem}, laid out left to right
 * and wrapped onto new lines when a row is full. Checked tags are drawn in the accent colour,
 * the others in grey.
 */
public class TagListView extends ViewGroup {

    private static final int CHECKED_COLOR = 0xFF0082FE;
    private static final int NORMAL_COLOR = 0xFF999999;

    /**
     * Gap in pixels both between tags in a row and between rows.
     */
    private final int spacing;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(6);
    }

    /** Replaces the shown tags with the given ones. */
    public void setTags(List<TagItem> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (TagItem tag : tags) {
            addView(createTagView(tag));
        }
    }

    private View createTagView(TagItem tag) {
        TextView view = new TextView(getContext());
        int color = tag.isChecked() ? CHECKED_COLOR : NORMAL_COLOR;
        view.setText(tag.getTitle());
        // The TagItem is kept on the view and can be read back with getTag.
        view.setTag(tag);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        view.setTextColor(color);
        view.setPadding(dp(6), dp(1), dp(6), dp(1));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(2));
        // Half a dp, at least 1 px: at density 3, dp(1) is 3 and the stroke is 3 / 2 = 1 px.
        bg.setStroke(Math.max(1, dp(1) / 2), color);
        view.setBackground(bg);
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        // With no width limit the tags never wrap and all sit in one row.
        int maxRight = bounded ? widthSize - getPaddingRight() : Integer.MAX_VALUE;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > left-padding check lets a tag wider than the row still take a row of its own
            // rather than wrapping again and again.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w;
            // usedWidth is taken before the trailing spacing, so the last tag of a row adds no gap
            // to the measured width.
            usedWidth = Math.max(usedWidth, x);
            x += spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        int height = y + rowHeight + getPaddingBottom();
        int width = usedWidth + getPaddingRight();
        // resolveSize keeps the wanted size within an AT_MOST limit and takes an EXACTLY size as
        // given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: width 100, no padding, spacing 6, three tags 40 px wide: the first two start at
        // 0 and 46; the third would end at 132, past 100, so it starts the next row at y = row
        // height + 6.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
