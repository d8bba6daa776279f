/*
 * Layout root for one energy ball, and the object that EnergyBottleView's flight animator moves.
 */
package com.lorrorex.courser.goldenbean.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lorrorex.courser.goldenbean.view.widget.bezier.BezierPoint;

public class EnergyView extends LinearLayout {

    public EnergyView(Context context) {
        super(context);
    }

    public EnergyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EnergyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EnergyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Setter behind the animator's "fab" property. It writes translation, so the drawn position is
     * the layout position plus the point, not the point itself.
     */
    public void setFab(BezierPoint p) {
        this.setTranslationX(p.x);
        this.setTranslationY(p.y);
    }
}
