/*
 * RecyclerView decoration that spaces items along one axis. The first item gets startSpacing, each
 * later item gets spacing on its leading side, and the last item also gets endSpacing on its
 * trailing side. VERTICAL uses top and bottom; any other orientation value uses left and right.
 */
package com.lorrorex.base.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 间隔设置
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;
    private int orientation;
    /**
     * The edge spacings stay 0 until setEdgeSpacing is called.
     */
    private int startSpacing;
    private int endSpacing;
    private int spacing;


    public SpacingItemDecoration(int spacing) {
        this(spacing, VERTICAL);
    }

    public SpacingItemDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }


    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Checked before the last-item case, so a single-item list gets startSpacing only and
        // never endSpacing.
        if (parent.getChildLayoutPosition(view) == 0) {
            //第一项设置开始间隔
            if (orientation == VERTICAL) {
                outRect.top = startSpacing;
            } else {
                outRect.left = startSpacing;
            }
        } else if (parent.getAdapter() != null
                && parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
            //最后项设置末尾间隔
            if (orientation == VERTICAL) {
                // Example, vertical with spacing 8 and edges 16 over three items: item 0 gets top
                // 16, item 1 top 8, and item 2 top 8 plus bottom 16.
                outRect.top = spacing;
                outRect.bottom = endSpacing;
            } else {
                outRect.left = spacing;
                outRect.right = endSpacing;
            }
        } else {
            //普通项，另一侧设置间隔
            if (orientation == VERTICAL) {
                outRect.top = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }

    /**
     * 边界间隔
     */
    public void setEdgeSpacing(int startSpacing, int endSpacing) {
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
    }
}
