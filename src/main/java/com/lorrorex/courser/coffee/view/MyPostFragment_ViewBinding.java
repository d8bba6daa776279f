/*
 * Binds the four view fields of a MyPostFragment from its inflated layout and sends clicks on
 * return_top to onViewClicked through a debouncing listener. unbind reverses this by clearing each
 * field and the click listener.
 */
package com.lorrorex.courser.coffee.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPostFragment_ViewBinding implements Unbinder {
    private MyPostFragment target;

    private View returnTopView;

    @UiThread
    public MyPostFragment_ViewBinding(final MyPostFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.return_top, "field 'returnTop' and method 'onViewClicked'");
        target.returnTop = Utils.castView(view, R.id.return_top, "field 'returnTop'", TextView.class);
        returnTopView = view;
        // DebouncingOnClickListener ignores clicks in quick succession, so a double tap triggers
        // one scroll.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPostFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.returnTop = null;
        target.errorView = null;

        // Removing the listener drops its reference to the fragment, so the held view no longer
        // keeps it reachable.
        returnTopView.setOnClickListener(null);
        returnTopView = null;
    }
}
