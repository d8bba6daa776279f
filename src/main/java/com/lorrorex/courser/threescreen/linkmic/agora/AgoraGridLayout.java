/*
 * Binds the generic GridLayout to AGStudentView tiles; the one-argument constructor passes a null
 * attribute set to the other constructor.
 */
package com.lorrorex.courser.threescreen.linkmic.agora;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrorex.courser.threescreen.linkmic.base.GridLayout;

public class AgoraGridLayout extends GridLayout<AGStudentView> {

    public AgoraGridLayout(Context context) {
        this(context, null);
    }

    public AgoraGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
