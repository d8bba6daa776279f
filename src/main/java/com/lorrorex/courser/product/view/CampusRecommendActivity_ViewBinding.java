/*
 * Binds CampusRecommendActivity's title text and list fields from a source view, and clears them
 * again on unbind, which may run only once.
 */
package com.lorrorex.courser.product.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class CampusRecommendActivity_ViewBinding implements Unbinder {
    private CampusRecommendActivity target;

    @UiThread
    public CampusRecommendActivity_ViewBinding(CampusRecommendActivity campusRecommendActivity) {
        // Searches the activity's decor view, so both ids must be in its content layout.
        this(campusRecommendActivity, campusRecommendActivity.getWindow().getDecorView());
    }

    @UiThread
    public CampusRecommendActivity_ViewBinding(CampusRecommendActivity target, View source) {
        this.target = target;
        // Throws if the view is missing or is not of the given class; the quoted text names the
        // field in that error.
        target.campusNameTV = Utils.findRequiredViewAsType(source, R.id.campusNameTV, "field 'campusNameTV'", TextView.class);
        target.campusRV = Utils.findRequiredViewAsType(source, R.id.campusRV, "field 'campusRV'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CampusRecommendActivity target = this.target;
        // A repeated unbind throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.campusNameTV = null;
        target.campusRV = null;
    }
}
