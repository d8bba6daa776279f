/*
 * Fills the seven view fields of UserBuyCourseActivity from a view tree and clears them again. The
 * one-argument constructor uses the activity's decor view as the source. Each lookup is required
 * and typed, and it names the field in its failure message when the view is missing or of the
 * wrong class. unbind nulls the same seven fields.
 */
package com.lorrorex.courser.studycenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserBuyCourseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private UserBuyCourseActivity target;

    @UiThread
    public UserBuyCourseActivity_ViewBinding(UserBuyCourseActivity target) {
        // Looks up views from the whole window, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserBuyCourseActivity_ViewBinding(UserBuyCourseActivity target, View source) {
        this.target = target;

        target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
        target.tvHeaderFilter = Utils.findRequiredViewAsType(source, R.id.tvHeaderFilter, "field 'tvHeaderFilter'", TextView.class);
        target.imgHeaderFilter = Utils.findRequiredViewAsType(source, R.id.imgHeaderFilter, "field 'imgHeaderFilter'", ImageView.class);
        target.llHeaderFilterBtnContainer = Utils.findRequiredViewAsType(source, R.id.llHeaderFilterBtnContainer, "field 'llHeaderFilterBtnContainer'", LinearLayout.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.errorViewRoot = Utils.findRequiredViewAsType(source, R.id.errorViewRoot, "field 'errorViewRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserBuyCourseActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops referencing the activity once unbind
        // returns.
        this.target = null;

        target.headBar = null;
        target.tvHeaderFilter = null;
        target.imgHeaderFilter = null;
        target.llHeaderFilterBtnContainer = null;
        target.recyclerViewList = null;
        target.refreshLayout = null;
        target.errorViewRoot = null;
    }
}
