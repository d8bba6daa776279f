/*
 * Builds a scrollable row of text tabs. setData copies the items, rebuilds one TextView per item
 * inside an inner horizontal LinearLayout, then highlights the selected tab. A tab's label comes
 * from the bind listener when one is set, and otherwise from the item's String.valueOf. The bind
 * listener is only consulted during setData, but the click listener is read at tap time. A tap
 * first updates the highlight and then reports the item and its position.
 */
package com.lorrorex.base.lexuetablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of text tabs, one per data item; one tab is selected at a time.
 */
public class LeXuTablayout<T> extends HorizontalScrollView {

    /**
     * These are the text colours of unselected and selected tabs, and select() switches each tab
     * between them.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#FF646464");
    private static final int COLOR_SELECTED = Color.parseColor("#FF0082FE");

    private final LinearLayout container;
    private final List<T> data = new ArrayList<>();
    /**
     * The index is never range-checked, so a value outside the data leaves no tab highlighted and
     * throws nothing.
     */
    private int selectedIndex;
    private OnItemClickListener<T> itemClickListener;
    private OnBindItemListener<T> bindItemListener;

    public LeXuTablayout(Context context) {
        this(context, null);
    }

    public LeXuTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The inner row is wrap_content wide, so it can grow past the screen and be scrolled.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void setBindItemClickListener(OnBindItemListener<T> listener) {
        this.bindItemListener = listener;
    }

    /**
     * Shows one tab per item with selected chosen; the layout is shown only when show is true.
     */
    public void setData(List<T> items, int selected, boolean show) {
        // Items are copied into this view's own list, so later changes to the caller's list don't
        // reach the tabs until setData runs again; a null list gives no tabs.
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        selectedIndex = selected;
        setVisibility(show ? VISIBLE : GONE);
        container.removeAllViews();
        // 12dp is converted to pixels for the current density. Tabs get that amount horizontally
        // and half of it vertically, for example 36px and 18px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < data.size(); i++) {
            // The index is copied into a final local so each click handler keeps its own tab's
            // index.
            final int position = i;
            final TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (bindItemListener != null) {
                bindItemListener.onBindItem(tab, data.get(i), i);
            } else {
                tab.setText(String.valueOf(data.get(i)));
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight moves before the listener runs, so the listener already sees
                    // the tapped tab as selected.
                    select(position);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, data.get(position), position);
                    }
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Highlighting happens only after every tab has been added, because select() walks the
        // container's current children.
        select(selectedIndex);
    }

    private void select(int position) {
        // Every child gets setSelected, which also drives any state-list backgrounds, and only
        // TextViews have their colour changed.
        selectedIndex = position;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setSelected(i == position);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }
}
