/*
 * Binds the fields of SelectCityAdapter's ViewHolder to views in an item layout, in ButterKnife's
 * style. The constructor looks up each required view by id and assigns it, and unbind sets the
 * fields back to null. unbind works once; a second call throws because target is already cleared.
 */
package com.lorrorex.courser.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class SelectCityAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SelectCityAdapter.ViewHolder target;

    @UiThread
    public SelectCityAdapter$ViewHolder_ViewBinding(SelectCityAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id makes findRequiredView throw, and the description string names the field in
        // that error.
        target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
        target.spline = Utils.findRequiredView(source, R.id.spline, "field 'spline'");
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressName = null;
        target.spline = null;
        target.next = null;
    }
}
