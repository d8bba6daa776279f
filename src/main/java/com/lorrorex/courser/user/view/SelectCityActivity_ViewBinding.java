/*
 * Binds SelectCityActivity's view fields for ButterKnife. The constructors look up each view by
 * its id under the activity's decor view, cast it to the field's type and store it in the
 * package-visible field. unbind nulls those fields and forgets the target, so a second unbind
 * throws.
 */
package com.lorrorex.courser.user.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        // The single-argument form searches the activity's own window, so it needs setContentView
        // to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing from the layout or has the wrong
        // type. The quoted field name is used in that failure message.
        target.headBar = Utils.findRequiredViewAsType(source, R.id.selectschoolfragment_headbar, "field 'headBar'", HeadBar.class);
        target.recySchoolView = Utils.findRequiredViewAsType(source, R.id.recySchoolView, "field 'recySchoolView'", RecyclerView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'errorView'", RelativeLayout.class);
        target.currentCityTV = Utils.findRequiredViewAsType(source, R.id.currentCityTV, "field 'currentCityTV'", TextView.class);
        target.locationControlTV = Utils.findRequiredViewAsType(source, R.id.locationControlTV, "field 'locationControlTV'", TextView.class);

        target.city=Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
        target.locationRL=Utils.findRequiredViewAsType(source, R.id.locationRL, "field 'locationRL'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityActivity target = this.target;
        // The null target marks bindings that are already cleared, which makes unbind usable only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;
        target.recySchoolView = null;
        target.errorView = null;
        target.currentCityTV = null;
        target.locationControlTV = null;
        target.city = null;
        target.locationRL = null;

    }
}
