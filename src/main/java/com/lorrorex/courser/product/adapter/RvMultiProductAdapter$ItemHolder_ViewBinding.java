/*
 * Attaches the five views of a course outline row to RvMultiProductAdapter.ItemHolder: the season
 * label, the date and session chip containers and the two index labels. Each lookup through
 * findRequiredViewAsType fails at bind time when the id is missing or the view has another type,
 * and unbind throws if it is called after the holder was already released.
 */
package com.lorrorex.courser.product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrorex.courser.R;

public class RvMultiProductAdapter$ItemHolder_ViewBinding implements Unbinder {
    private RvMultiProductAdapter.ItemHolder holder;

    @UiThread
    public RvMultiProductAdapter$ItemHolder_ViewBinding(RvMultiProductAdapter.ItemHolder target, View source) {
        this.holder = target;
        target.tvCourseseason = Utils.findRequiredViewAsType(source, R.id.tv_courseseason, "field 'tvCourseseason'", TextView.class);
        target.fleClassDate = Utils.findRequiredViewAsType(source, R.id.fle_class_date, "field 'fleClassDate'", FlexboxLayout.class);
        target.fleClassTime = Utils.findRequiredViewAsType(source, R.id.fle_class_time, "field 'fleClassTime'", FlexboxLayout.class);
        target.tvIndexone = Utils.findRequiredViewAsType(source, R.id.tv_indexone, "field 'tvIndexone'", TextView.class);
        target.tvIndextwo = Utils.findRequiredViewAsType(source, R.id.tv_indextwo, "field 'tvIndextwo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvMultiProductAdapter.ItemHolder target = holder;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Dropping the holder first marks the binding as released for any later unbind call.
        holder = null;

        target.tvCourseseason = null;
        target.fleClassDate = null;
        target.fleClassTime = null;
        target.tvIndexone = null;
        target.tvIndextwo = null;
    }
}
