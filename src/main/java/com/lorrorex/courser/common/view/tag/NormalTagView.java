/*
 * Sets up a compact text label once in its constructor: one centred line of 11sp text with small
 * padding. Both constructors end in the two-argument one, so views inflated from XML and views
 * built in code look the same.
 */
package com.lorrorex.courser.common.view.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small single-line capsule label; callers set its text, colours and background.
 */
public class NormalTagView extends AppCompatTextView {

    public NormalTagView(Context context) {
        this(context, null);
    }

    public NormalTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Padding is given in dp and converted to pixels for this screen, e.g. 6dp becomes 18px at
        // density 3; the int cast drops any fraction.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        setPadding(h, v, h, v);
    }
}
