/*
 * Sets only the top spacing of each RecyclerView item, choosing it from the item's adapter
 * position and view type and reading the sizes from dimension resources.
 */
package com.lorrorex.courser.studycenter.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;

/**
 * item spacing
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // The first item and every item whose view type is 1 get the larger x30 gap; all other
        // items get x10, so the type read above them does not change the result.
        if (pos == 0) {
            outRect.top = (int) AppRes.getDimension(R.dimen.x30);
        } else {
            RecyclerView.Adapter adapter = parent.getAdapter();
            int currentType = adapter.getItemViewType(pos);
            if(currentType == 1){
                outRect.top = (int) AppRes.getDimension(R.dimen.x30);
            }else{
                int aboveType = adapter.getItemViewType(pos - 1);
                if(aboveType == 1){
                    outRect.top = (int) AppRes.getDimension(R.dimen.x10);
                }else{
                    outRect.top = (int) AppRes.getDimension(R.dimen.x10);
                }
            }
        }
    }
}
