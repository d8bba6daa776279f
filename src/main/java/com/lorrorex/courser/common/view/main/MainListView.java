package com.lorrorex.courser.common.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MainListView extends ListView {

    public MainListView(final Context context) {
        super(context);
    }

    public MainListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor.
     *
     * @param context Context.
     * @param attrs   AttributeSet.
     * @param defStyle int.
     */
    public MainListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // measure again with a practically unbounded height so every item is laid out
        final int Mode = View.MeasureSpec.AT_MOST;
        // 0x1FFFFFFF fits within the size bits of a MeasureSpec. AT_MOST with that bound lets the
        // list report the full height of all its items, not just the space it was offered.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0x1FFFFFFF, Mode)
        );
    }

}
