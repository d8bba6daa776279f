/*
 * List layout from the shared base, typed to hold TXStudentView tiles; both constructors go
 * through to the base with optional attributes.
 */
package com.lorrorex.courser.threescreen.linkmic.tencent;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrorex.courser.threescreen.linkmic.base.ListLayout;

public class TencentListLayout extends ListLayout<TXStudentView> {
    public TencentListLayout(Context context) {
        this(context, null);
    }

    public TencentListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
