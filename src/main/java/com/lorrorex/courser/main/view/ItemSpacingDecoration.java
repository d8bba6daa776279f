/*
 * Adds spacing after each RecyclerView item along one axis: bottom in VERTICAL mode, right in
 * HORIZONTAL. The first item also gets firstOffset before it, and the last item ends with
 * lastOffset in place of middleOffset. Both edge values are 0 until setEdgeOffsets is called.
 */
package com.lorrorex.courser.main.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int middleOffset;
    private int firstOffset;
    private int lastOffset;
    private int orientation;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public ItemSpacingDecoration(int middleOffset) {
        this(middleOffset, VERTICAL);
    }

    public ItemSpacingDecoration(int middleOffset, int orientation) {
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
        // With middle 10, first 20, last 30 and three vertical items, the first gets top 20 and
        // bottom 10, the second bottom 10, and the third bottom 30. A one-item list takes this
        // branch, so it gets middleOffset after it and no lastOffset.
        if (childPosition == 0) {
            if (orientation == VERTICAL) {
                outRect.top = firstOffset;
                outRect.bottom = middleOffset;
            } else {
                outRect.left = firstOffset;
                outRect.right = middleOffset;
            }
        } else if (parent.getAdapter() != null && childPosition == parent.getAdapter().getItemCount() - 1) {
            if (orientation == VERTICAL) {
                outRect.bottom = lastOffset;
            } else {
                outRect.right = lastOffset;
            }
        } else {
            if (orientation == VERTICAL) {
                outRect.bottom = middleOffset;
            } else {
                outRect.right = middleOffset;
            }
        }
    }

    public void setEdgeOffsets(int firstItemOffset, int lastItemOffset) {
        this.firstOffset = firstItemOffset;
        this.lastOffset = lastItemOffset;
    }
}
