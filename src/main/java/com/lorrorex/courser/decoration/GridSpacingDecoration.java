/*
 * Lays out a horizontal row of items with fixed outer margins and an even gap between neighbours.
 * The constructor sets both margins to the same value and computes the gap once from the display
 * width, the margin and a fixed item width taken from resources. getItemOffsets then applies the
 * margin to the first and last positions and the gap to the left of every other item.
 */
package com.lorrorex.courser.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private int leftMargin;
    private int rightMargin;
    private int itemCount;
    private int itemSpacing;

    public GridSpacingDecoration(int margin, int itemCount, Context context) {
        this.context = context;
        this.itemCount = itemCount;
        leftMargin = margin;
        rightMargin = margin;
        computeSpacing();
    }

    // Spreads the width left over by 4 (or 5) items and both margins evenly between the items
    public int computeSpacing() {
        // Up to four items are spaced as four across with three gaps, and anything more as five
        // across with four gaps. With a 1080 px display, a margin of 40 and an item width of 200
        // px: (1080 − 80 − 800) / 3 = 66.
        if (itemCount <= 4) {
            // The gap is computed only while it is still zero, so later calls return the stored
            // value. Integer division drops any remainder.
            if (itemSpacing == 0) {
                itemSpacing = (DeviceUtils.getDisplayWidth(context)
                        - leftMargin * 2
                        - (int) context.getResources()
                        .getDimension(R.dimen.x112) * 4) / 3;
            }
        } else {
            if (itemSpacing == 0) {
                itemSpacing = (DeviceUtils.getDisplayWidth(context)
                        - leftMargin * 2
                        - (int) context.getResources()
                        .getDimension(R.dimen.x112) * 5) / 4;
            }
        }

        return itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Items are spaced by their left offsets only, so right is cleared and set again only for
        // the last item.
        outRect.right = 0;

        // Position 0 gets the outer margin, and every later item gets the gap between it and its
        // left neighbour.
        if (parent.getChildPosition(view) == 0) {
            outRect.left = leftMargin;
        } else {
            outRect.left = itemSpacing;
        }

        // The last position, taken from the count given to the constructor, also gets the right
        // margin.
        if (parent.getChildPosition(view) == itemCount - 1) {
            outRect.right = rightMargin;
        }
    }
}
