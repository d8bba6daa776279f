/*
 * Holds a list of MarkItem cells and draws them through an inner adapter as coloured TextViews in
 * a columns-by-rows grid. Callers set the grid size and the marks, then call refresh to notify the
 * adapter; setFullScreen refreshes by itself. Each cell takes an equal share of the view's height.
 */
package com.lorrorex.courser.view.videolive;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The dot-matrix watermark over the video: a grid of cells, each with its own background and
 * text colour, that spells the student's id. It lets every touch through.
 */
public class MarkGridView extends GridView {

    /** One cell of the grid. */
    public static class MarkItem {
        public String text;
        public String bgColor;
        public String textColor;
    }

    private final List<MarkItem> marks = new ArrayList<>();
    private final MarkAdapter adapter = new MarkAdapter();
    /**
     * A 1 x 1 grid shows at most one cell until setGridSize is called.
     */
    private int columns = 1;
    private int rows = 1;
    private boolean fullScreen;

    public MarkGridView(Context context) {
        this(context, null);
    }

    public MarkGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /**
     * Returning false without calling super means neither the grid nor its cells handle any touch,
     * so the parent can offer it to the views below.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /** Sets the number of columns and rows of the grid; non-positive sizes are ignored. */
    public void setGridSize(int columns, int rows) {
        if (columns <= 0 || rows <= 0) {
            return;
        }
        this.columns = columns;
        this.rows = rows;
        // GridView has no row setter; rows only caps the item count and sets the cell height in
        // the adapter.
        setNumColumns(columns);
    }

    /** Full screen shows larger cells' text. */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        refresh();
    }

    /** Sets the cells, row by row; call refresh to draw them. */
    public void setMarks(List<MarkItem> items) {
        // The items are copied into this list, so later changes to the caller's list do not reach
        // the grid; null just clears it.
        marks.clear();
        if (items != null) {
            marks.addAll(items);
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty or unparsable colour string gives the fallback instead of throwing; "#FF0000" and
     * "red" parse, "abc" does not.
     */
    private static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private class MarkAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Marks beyond columns * rows are not shown: with a 10 x 4 grid and 50 marks, only the
            // first 40 are drawn.
            return Math.min(marks.size(), columns * rows);
        }

        @Override
        public MarkItem getItem(int position) {
            return marks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            MarkItem item = getItem(position);
            // Each cell gets an equal share of the view height, e.g. 200 px over 4 rows gives 50
            // px; before the first layout the height is 0 and cells wrap their text.
            int cellHeight = rows > 0 && getHeight() > 0 ? getHeight() / rows : ViewGroup.LayoutParams.WRAP_CONTENT;
            cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(fullScreen ? 14 : 8);
            cell.setText(item.text);
            cell.setTextColor(parseColor(item.textColor, Color.BLACK));
            cell.setBackgroundColor(parseColor(item.bgColor, Color.TRANSPARENT));
            return cell;
        }
    }
}
