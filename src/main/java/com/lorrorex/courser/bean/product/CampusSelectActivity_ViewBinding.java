/*
 * Binds the activity's RecyclerView field and clears it again. The constructors look up rv_campus
 * in the given view (the window's decor view by default) and store it in mCampusRv, and unbind
 * sets that field back to null. unbind works only once, because it clears its target reference and
 * throws IllegalStateException on a second call.
 */
package com.lorrorex.courser.bean.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class CampusSelectActivity_ViewBinding implements  Unbinder {
    private CampusSelectActivity target;

    @UiThread
    public CampusSelectActivity_ViewBinding(CampusSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CampusSelectActivity_ViewBinding(CampusSelectActivity target, View source) {
        this.target = target;
        target.mCampusRv = Utils.findRequiredViewAsType(source, R.id.rv_campus,
                "field 'mCampusRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CampusSelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mCampusRv = null;
    }
}
