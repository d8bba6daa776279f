/*
 * Spaces items of a three-column RecyclerView grid. getItemOffsets gives every item the same top
 * gap and picks left and right insets from its position modulo 3, so the first and third columns
 * get the wide x22 outer edge. Insets are read from dimension resources through the stored Context
 * on each call, so they follow the device's resource values.
 */
package com.lorrorex.courser.errorbook.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;

/**
 * @Description 网格间距
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{

    private Context context;

    /**
     * item horizontal spacing
     */
    private int spacingX;
    /**
     * item vertical spacing
     */
    private int spacingY;


    private int spacing;

    private int columnWidth;

    private int columnCount;

    private int childWidth;


    public GridSpacingItemDecoration(Context context) {
        this.context = context;
    }

    /**
     * Constructor
     * @param context   app上下文
     * @param columnCount   列数
     * @param spacingX  X轴上item的间距
     * @param spacingY  Y轴上item的间距
     */
    public GridSpacingItemDecoration(Context context, int columnCount, float spacingX, float spacingY) {
        this.context = context;
        // The casts truncate toward zero, e.g. 12.7f becomes 12.
        this.spacingX = (int) spacingX;
        this.spacingY = (int) spacingY;
        // spacing mirrors the horizontal value after truncation.
        this.spacing = this.spacingX;
        this.columnCount = columnCount;
        this.columnWidth = computeColumnWidth();
    }

    private int computeColumnWidth() {
        // A third of the display width, computed without reference to columnCount.
        return DeviceUtils.getDisplayWidth(context) / 3;
    }

    /**
     * With a GridLayoutManager, returns true when position + 1 is a multiple of columnCount, e.g.
     * columnCount 3 gives true for position 5 (6 % 3 == 0) and false for 4; any other layout
     * manager gives false, and columnCount 0 would throw ArithmeticException.
     */
    private boolean isLastInRow(RecyclerView parent, int itemPosition, int columnCount, int childCount) {
        RecyclerView.LayoutManager lp = parent.getLayoutManager();
        if (lp instanceof GridLayoutManager) {
            if ((itemPosition + 1) % columnCount == 0) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        MyLogger.e("===","parent.getChildPosition(view)" + parent.getChildLayoutPosition(view));
        // Every item, including those in the first row, gets the same x15 top gap.
        outRect.top = (int) (context.getResources().getDimension(R.dimen.x15));
        // Trace: position 0 gets left x22 and right x7, position 1 left x14 and right x7, position
        // 2 left x7 and right x22, and position 3 starts the cycle again; a position of -1 matches
        // no branch because Java's % keeps the sign, leaving left and right as super set them.
        if (parent.getChildPosition(view) % 3 == 0) {
            outRect.left = (int) (context.getResources().getDimension(R.dimen.x22));
            outRect.right = (int) (context.getResources().getDimension(R.dimen.x7));
        } else if (parent.getChildPosition(view) % 3 == 1) {
            outRect.left = (int) (context.getResources().getDimension(R.dimen.x14));
            outRect.right = (int) (context.getResources().getDimension(R.dimen.x7));
        }else if (parent.getChildPosition(view) % 3 == 2){
            outRect.left = (int) (context.getResources().getDimension(R.dimen.x7));
            outRect.right = (int) (context.getResources().getDimension(R.dimen.x22));
        }
    }
}
