/*
 * Binds the generic ListLayout to AGStudentView tiles; the one-argument constructor passes a null
 * attribute set to the other constructor.
 */
package com.lorrorex.courser.threescreen.linkmic.agora;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrorex.courser.threescreen.linkmic.base.ListLayout;

public class AgoraListLayout extends ListLayout<AGStudentView> {
    public AgoraListLayout(Context context) {
        this(context, null);
    }

    public AgoraListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
