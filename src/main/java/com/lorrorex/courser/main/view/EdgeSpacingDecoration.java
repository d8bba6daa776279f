/*
 * Adds spacing before each RecyclerView item along one axis: top in VERTICAL mode, left in
 * HORIZONTAL. The first item gets firstOffset in place of middleOffset, and the last item also
 * gets lastOffset after it. Both edge values stay 0 until setEdgeOffsets is called.
 */
package com.lorrorex.courser.main.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    private int middleOffset;
    private int firstOffset;
    private int lastOffset;
    private int orientation;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public EdgeSpacingDecoration(int middleOffset) {
        this(middleOffset, EdgeSpacingDecoration.VERTICAL);
    }

    public EdgeSpacingDecoration(int middleOffset, int orientation) {
        this.middleOffset = middleOffset;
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
        int childPosition = parent.getChildLayoutPosition(view);
        // Position 0 is tested first, so a one-item list gets firstOffset and never lastOffset.
        // With middle 10, first 20, last 30 and three vertical items, the tops are 20, 10 and 10,
        // and the last item also gets bottom 30.
        if (childPosition == 0) {
            if (orientation == VERTICAL) {
                outRect.top = firstOffset;
            } else {
                outRect.left = firstOffset;
            }
        } else if (parent.getAdapter() != null && childPosition == parent.getAdapter().getItemCount() - 1) {
            if (orientation == VERTICAL) {
                outRect.top = middleOffset;
                outRect.bottom = lastOffset;
            } else {
                outRect.left = middleOffset;
                outRect.right = lastOffset;
            }
        } else {
            if (orientation == VERTICAL) {
                outRect.top = middleOffset;
            } else {
                outRect.left = middleOffset;
            }
        }
    }

    public void setEdgeOffsets(int firstItemOffset, int lastItemOffset) {
        this.firstOffset = firstItemOffset;
        this.lastOffset = lastItemOffset;
    }
}
