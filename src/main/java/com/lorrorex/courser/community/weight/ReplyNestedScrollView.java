/*
 * Limits the height this scroll view can be measured to, so content taller than the limit scrolls
 * inside a bounded area.
 */
package com.lorrorex.courser.community.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.lorrorex.courser.R;

public class ReplyNestedScrollView extends NestedScrollView {
    public ReplyNestedScrollView(Context context) {
        super(context);
    }

    public ReplyNestedScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyNestedScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Caps the height at the x374 dimension
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.x374);
            if (height > maxHeight) {
                // A height above the limit is replaced by AT_MOST the limit; with a 600 px limit,
                // an EXACTLY 900 spec becomes AT_MOST 600. Heights at or below the limit keep
                // their original mode.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
