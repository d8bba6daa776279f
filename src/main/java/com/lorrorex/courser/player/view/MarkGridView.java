/*
 * Shows a grid of coloured text cells over other content: the grid is drawn at 70% opacity and
 * lets every touch pass through to what lies beneath. The caller sizes the grid with setMarkCount,
 * supplies a list of Mark or MarkSign items with setMarks, and calls refresh to redraw. The inner
 * adapter shows at most columns × rows cells and splits the view's current width and height evenly
 * among them. setLargeLayout changes the margins and text size together and then redraws.
 */
package com.lorrorex.courser.player.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.bean.live.MarkSign;

import java.util.LinkedList;
import java.util.List;

public class MarkGridView extends GridView {

    private BaseAdapter adapter;
    /**
     * Text size in sp for every cell, since TextView.setTextSize(float) takes sp; setLargeLayout
     * replaces it with 17 or 9.
     */
    private float textSize = DEFAULT_TEXT_SIZE;
    /**
     * Capacity of the grid, columns × rows; until setMarkCount runs it is 9, while the column
     * count is whatever the GridView already has.
     */
    private int markCount = DEFAULT_COLUMNS;
    /**
     * Each element must be a Mark or a MarkSign, because getView casts anything that is not a Mark
     * to MarkSign.
     */
    private List<?> marks = new LinkedList<>();

    /**
     * Pixels added to the measured text width in calculateTextSize, so text never fills a cell
     * edge to edge.
     */
    private static final int TEXT_PADDING = 30;
    private static final float DEFAULT_TEXT_SIZE = 22.0F;
    private static final float ALPHA_VALUE = 0.7F;
    private static final int DEFAULT_COLUMNS = 9;

    public MarkGridView(Context context) {
        super(context);
        setAlpha(ALPHA_VALUE);
        adapter = new MarkAdapter();
        setAdapter(adapter);
    }

    public MarkGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAlpha(ALPHA_VALUE);
        adapter = new MarkAdapter();
        setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false means the grid never handles a touch, so it cannot scroll or select, and
        // the gesture goes to the views below.
        return false;
    }

    /**
     * Starts at 80 and steps down by 5 until the size is below height and the scaled text width
     * plus 30 px fits in width; for height 60, the sizes 80 to 60 fail the height test, so 55 is
     * the first candidate.
     */
    private float calculateTextSize(int height, int width, String content) {
        float textSize = 80;
        for (; ; ) {
            TextPaint paint = new TextPaint();
            paint.setTextSize(textSize
                    * getContext().getResources().getDisplayMetrics().scaledDensity);
            float textWidth = paint.measureText(content);
            if (textSize < height && textWidth + TEXT_PADDING <= width) {
                break;
            } else {
                textSize -= 5;
            }
        }
        return textSize;
    }

    public void setLargeLayout(boolean largeLayout) {
        // The cast requires the grid to sit in a RelativeLayout that has already given it layout
        // params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        if (largeLayout) {
            params.leftMargin = DisplayUtils.dip2px(getContext(), 100);
            params.rightMargin = DisplayUtils.dip2px(getContext(), 100);
            params.topMargin = DisplayUtils.dip2px(getContext(), 90);
            params.bottomMargin = DisplayUtils.dip2px(getContext(), 90);
            textSize = 17;
        } else {
            params.leftMargin = DisplayUtils.dip2px(getContext(), 60);
            params.rightMargin = DisplayUtils.dip2px(getContext(), 60);
            params.topMargin = DisplayUtils.dip2px(getContext(), 50);
            params.bottomMargin = DisplayUtils.dip2px(getContext(), 50);
            textSize = 9;
        }
        setLayoutParams(params);
        // Rebinding the cells is what applies the new textSize to views already on screen.
        refresh();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void setMarkCount(int columns, int rows) {
        // Non-positive sizes are ignored and the previous grid shape is kept.
        if (columns <= 0 || rows <= 0) {
            return;
        }
        markCount = columns * rows;
        // The adapter is not notified here, so cells already shown keep their old sizes until
        // refresh is called.
        setNumColumns(columns);

    }

    public void setMarks(List<?> marks) {
        // Stores the caller's list itself and does not notify the adapter, so the new marks appear
        // only after refresh.
        this.marks = marks;
    }

    /** The same as setMarkCount. */
    public void setGridSize(int columns, int rows) {
        setMarkCount(columns, rows);
    }

    /** A cell given by its text and colours, the form the video player builds. */
    public static class Mark {
        public String text;
        public String backgroundColor;
        public String textColor;
    }

    private class MarkAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // Shows the smaller of capacity and data; a 3 × 3 grid given 12 marks shows 9 cells.
            return Math.min(markCount, marks.size());
        }

        @Override
        public Integer getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // A recycled cell is always a TextView, because this method creates only TextViews.
            if (convertView == null) {
                textView = new TextView(getContext());
                convertView = textView;
            } else {
                textView = (TextView) convertView;
            }
            Object item = marks.get(position);
            if (item instanceof Mark) {
                Mark mark = (Mark) item;
                textView.setText(mark.text);
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException on anything it cannot parse.
                textView.setTextColor(Color.parseColor(mark.textColor));
                textView.setBackgroundColor(Color.parseColor(mark.backgroundColor));
            } else {
                MarkSign mark = (MarkSign) item;
                textView.setText(mark.sign);
                textView.setTextColor(Color.parseColor(mark.txtColor));
                textView.setBackgroundColor(Color.parseColor(mark.backgroundColor));
            }
            textView.setGravity(Gravity.CENTER);
            // Row height is the view height divided by the row count, using integer division; a
            // 300 px view with 12 marks in 4 columns has 3 rows of 100 px each.
            int height = getHeight() / (markCount / getNumColumns());
            int width = getWidth() / getNumColumns();
            textView.setLayoutParams(new AbsListView.LayoutParams(width, height));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(textSize);
            return convertView;
        }
    }

}
