/*
 * Connects the label and marker fields of a SpeedAdapter row holder to their views when
 * ButterKnife.bind runs, and clears them again on unbind.
 */
package com.lorrorex.courser.threescreen.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class SpeedAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpeedAdapter.ViewHolder target;

    @UiThread
    public SpeedAdapter$ViewHolder_ViewBinding(SpeedAdapter.ViewHolder target, View source) {
        this.target = target;
        target.speedText = Utils.findRequiredViewAsType(source, R.id.speed_text, "field 'speedText'", TextView.class);
        // speedBall is fetched as a plain View with no type check. A missing id still throws, with
        // the quoted field name in the message.
        target.speedBall = Utils.findRequiredView(source, R.id.speed_ball, "field 'speedBall'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SpeedAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw.
        this.target = null;
        target.speedText = null;
        target.speedBall = null;
    }
}
