/*
 * Connects the activity's LiveControlView field to the view with the matching id, found in the
 * window's decor view or in a given source view. unbind sets both the field and the stored
 * activity to null, and a second call throws.
 */
package com.lorrorex.courser.threescreen.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.live.widget.LiveControlView;

public class ThreeScreenNoInteractActivity_ViewBinding implements Unbinder {
    private ThreeScreenNoInteractActivity activity;

    @UiThread
    public ThreeScreenNoInteractActivity_ViewBinding(ThreeScreenNoInteractActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ThreeScreenNoInteractActivity_ViewBinding(ThreeScreenNoInteractActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view is not a LiveControlView.
        activity.liveControlView = Utils.findRequiredViewAsType(source, R.id.no_intera_three_screen_live_control_view, "field 'liveControlView'", LiveControlView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreeScreenNoInteractActivity target = this.activity;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        target.liveControlView = null;
    }
}
