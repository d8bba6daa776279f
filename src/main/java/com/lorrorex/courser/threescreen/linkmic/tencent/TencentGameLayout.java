/*
 * Grid layout from the shared base, typed to hold TXStudentView tiles; both constructors go
 * through to the base with optional attributes.
 */
package com.lorrorex.courser.threescreen.linkmic.tencent;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrorex.courser.threescreen.linkmic.base.GameLayout;

public class TencentGameLayout extends GameLayout<TXStudentView> {
    public TencentGameLayout(Context context) {
        this(context, null);
    }

    public TencentGameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
