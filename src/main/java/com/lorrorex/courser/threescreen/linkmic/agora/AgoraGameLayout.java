/*
 * Binds the generic GameLayout to AGStudentView tiles; the one-argument constructor passes a null
 * attribute set to the other constructor.
 */
package com.lorrorex.courser.threescreen.linkmic.agora;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrorex.courser.threescreen.linkmic.base.GameLayout;

public class AgoraGameLayout extends GameLayout<AGStudentView> {
    public AgoraGameLayout(Context context) {
        this(context, null);
    }

    public AgoraGameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
