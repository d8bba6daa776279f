package com.lorrorex.courser.common.view.main;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of quick-entry icons on the home page. It sits inside a {@link FastHorizontalScrollView},
 * which does the horizontal scrolling, so the list itself takes no part in nested scrolling.
 */
public class FastRecyclerView extends RecyclerView {

    public FastRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FastRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }
}
