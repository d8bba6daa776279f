/*
 * A NestedScrollView whose height is capped by a maxHeight attribute read from XML. Below the cap
 * the view wraps its content. Views built in code have no attributes, so they keep a cap of 0,
 * which means no cap.
 */
package com.lorrorex.courser.errorbook.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.lorrorex.courser.R;

/**
 * 有最高可定义高度的ScrollView，内容不超过此高度的时候会自适应高度
 */
public class MaxHeightScrollView extends NestedScrollView {
    private int maxHeight;

    public MaxHeightScrollView(@NonNull Context context) {
        super(context);
        applyAttributes(null);
    }

    public MaxHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // Index 0 is the first attribute in the MaxHeightScrollView styleable. A missing attribute
        // gives 0, which turns the cap off.
        maxHeight = (int) typedArray.getDimension(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a cap above 0, the parent's height spec is replaced by AT_MOST the cap. For
        // example, with a 600 px cap, 400 px of content measures 400 px, while 900 px of content
        // measures 600 px and scrolls.
        int height = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, height);
    }
}
