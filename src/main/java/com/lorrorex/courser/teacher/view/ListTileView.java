/*
 * Vertical container that builds its rows in code instead of from a layout. setData optionally
 * adds a bold title TextView, then one horizontal row per string: a small filled oval dot followed
 * by grey text. Each dot's top margin comes from the measured height of a throwaway one-line
 * TextView at the item text size, so the dot sits level with the middle of the first line of text.
 * setData only appends children, so calling it twice stacks a second title and set of rows below
 * the first.
 */
package com.lorrorex.courser.teacher.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class ListTileView extends LinearLayout {

    public ListTileView(Context context) {
        this(context, null);
    }

    public ListTileView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListTileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children stack top to bottom, so rows added by setData appear below any title added
        // before them.
        this.setOrientation(VERTICAL);
    }

    private void addTitle(String title) {
        TextView tvMyInterview = new TextView(getContext());
        tvMyInterview.setText(title);
        tvMyInterview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The title size comes from a pixel dimension resource, while item text uses 13dp
        // converted to pixels.
        tvMyInterview.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x32));
        tvMyInterview.setTextColor(this.getResources().getColor(R.color.cl_ff131313));
        tvMyInterview.setCompoundDrawablePadding(DensityUtil.dp2px(7f));
        addView(tvMyInterview);
    }

    private void addItem(String item) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(HORIZONTAL);
        LayoutParams p = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every row, including the first one under the title, gets a 15dp gap above it.
        p.topMargin = DensityUtil.dp2px(15);
        addView(layout, p);

        AppCompatImageView tag = new AppCompatImageView(getContext());
        GradientDrawable tagDrawable = new GradientDrawable();
        tagDrawable.setShape(GradientDrawable.OVAL);
        tagDrawable.setColor(getContext().getResources().getColor(R.color.cl_ff0082fe));
        tagDrawable.setSize(DensityUtil.dp2px(3), DensityUtil.dp2px(3));
        tag.setImageDrawable(tagDrawable);
        LayoutParams tagLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centres the 3dp dot on the first text line: half the line height minus half the dot
        // size. For example, a 40px line with a 6px dot gives 20 - 3 = 17px. Integer division
        // rounds both halves down.
        tagLayoutParams.topMargin = (this.getTextViewHeight() / 2) - DensityUtil.dp2px(3) / 2;
        layout.addView(tag, tagLayoutParams);

        TextView textView = new TextView(getContext());
        textView.setText(item);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(13));
        textView.setTextColor(getResources().getColor(R.color.cl_ff646464));

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 10dp gap separates the dot from the text, and the text fills the rest of the row
        // width, so long items wrap under themselves and not under the dot.
        lp.leftMargin = DensityUtil.dp2px(10);
        layout.addView(textView, lp);
    }

    /**
     * Measures a single character at the same 13dp size with an UNSPECIFIED spec, so the result is
     * the natural height of one line, font padding included. A new TextView is built and measured
     * for every item.
     */
    private int getTextViewHeight() {
        TextView textView = new TextView(getContext());
        textView.setText("语");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(13));
        int size = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(size, size);
        return textView.getMeasuredHeight();
    }

    public void setData(String title, List<String> listItems) {
        if (!TextUtils.isEmpty(title)) {
            this.addTitle(title);
        }
        // With a null or empty list, only the title (if any) is added.
        if (listItems == null || listItems.isEmpty()) {
            return;
        }
        for (int i = 0; i < listItems.size(); i++) {
            this.addItem(listItems.get(i));
        }
    }
}
