package com.lorrorex.courser.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.lorrorex.courser.photoalbum.PhotoAlbumAdapter;

/**
 * A grid of picked photos followed by an "add" cell, up to {@link #MAX_PHOTOS} photos. The photo
 * cells come from a {@link PhotoAlbumAdapter}; a tap on the add cell is reported to the
 * {@link OnItemActionListener}.
 */
public class AddPhotoAlbumView extends GridLayout {

    /** Photos shown at most; the add cell disappears when the grid is full. */
    public static final int MAX_PHOTOS = 9;
    private static final int COLUMNS = 4;

    /** Told when the add cell is tapped. */
    public interface OnItemActionListener {
        void onAddClicked();
    }

    private PhotoAlbumAdapter adapter;
    private OnItemActionListener listener;

    public AddPhotoAlbumView(Context context) {
        this(context, null);
    }

    public AddPhotoAlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
    }

    public void setAdapter(PhotoAlbumAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the cells from the adapter. */
    public void refresh() {
        removeAllViews();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int cell = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, null, this);
            addView(child, cellParams(cell));
        }
        if (count < MAX_PHOTOS) {
            addView(createAddCell(), cellParams(cell));
        }
    }

    public void notifyDataChanged() {
        refresh();
    }

    private LayoutParams cellParams(int size) {
        LayoutParams lp = new LayoutParams();
        lp.width = size;
        lp.height = size;
        return lp;
    }

    private View createAddCell() {
        TextView add = new TextView(getContext());
        add.setText("+");
        add.setGravity(Gravity.CENTER);
        add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        add.setTextColor(0xFF999999);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setStroke(2, 0xFFDDDDDD);
        add.setBackground(bg);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClicked();
                }
            }
        });
        return add;
    }
}
