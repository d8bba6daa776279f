/*
 * Looks up the four view fields of TodaySelectionFragment from the inflated view passed in by
 * ButterKnife.bind(this, view) in onCreateView. unbind nulls them again, and the fragment calls it
 * in onDestroyView. There is only a source-view constructor, since the lookup root is the
 * fragment's own layout.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodaySelectionFragment_ViewBinding implements Unbinder {
    private TodaySelectionFragment target;

    @UiThread
    public TodaySelectionFragment_ViewBinding(TodaySelectionFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.normalView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normalView'", LinearLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodaySelectionFragment target = this.target;
        // target is nulled before the fields are cleared, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.normalView = null;
        target.errorLayout = null;
    }
}
