/*
 * Grid layout from the shared base, typed to hold TXStudentView tiles; both constructors go
 * through to the base with optional attributes.
 */
package com.lorrorex.courser.threescreen.linkmic.tencent;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrorex.courser.threescreen.linkmic.base.GridLayout;

public class TencentGridLayout extends GridLayout<TXStudentView> {
    public TencentGridLayout(Context context) {
        this(context, null);
    }

    public TencentGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
