/*
 * Binds the views of a FocusOnFragment layout into the fragment's fields and sends clicks on the
 * post-message and return-to-top views to its onViewClicked. The constructor looks up each
 * required id under the given root view. It also keeps the two clickable views in fields of its
 * own, so unbind can still detach their listeners after the fragment's fields are nulled. unbind
 * may run once; a second call throws because target is already null.
 */
package com.lorrorex.courser.coffee.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FocusOnFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as cleared.
     */
    private FocusOnFragment target;

    /**
     * Kept apart from target.postMessage so its click listener can still be removed after that
     * field is nulled.
     */
    private View postMessageView;

    private View returnTopView;

    @UiThread
    public FocusOnFragment_ViewBinding(final FocusOnFragment target, View source) {
        this.target = target;

        View view;
        target.unFocusRecycleView = Utils.findRequiredViewAsType(source, R.id.unFocusRecycleView, "field 'unFocusRecycleView'", RecyclerView.class);
        target.focusRefreshLayout = Utils.findRequiredViewAsType(source, R.id.focusRefreshLayout, "field 'focusRefreshLayout'", SmartRefreshLayout.class);
        target.focusLayout = Utils.findRequiredViewAsType(source, R.id.focusLayout, "field 'focusLayout'", FrameLayout.class);
        target.focusRecycleView = Utils.findRequiredViewAsType(source, R.id.focusRecycleView, "field 'focusRecycleView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.unFocusRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.unFocusLayout = Utils.findRequiredViewAsType(source, R.id.unFocusLayout, "field 'unFocusLayout'", LinearLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", RelativeLayout.class);
        // The description string is only used in the failure message when the id is missing under
        // source.
        view = Utils.findRequiredView(source, R.id.post_message, "field 'postMessage' and method 'onViewClicked'");
        target.postMessage = view;
        postMessageView = view;
        // The debouncing listener ignores a rapid second tap; both clickable views call the same
        // onViewClicked, which has only the clicked view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_top, "field 'returnTop' and method 'onViewClicked'");
        target.returnTop = view;
        returnTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FocusOnFragment target = this.target;
        // The first unbind nulls target, so any later call fails here instead of touching views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.unFocusRecycleView = null;
        target.focusRefreshLayout = null;
        target.focusLayout = null;
        target.focusRecycleView = null;
        target.refreshLayout = null;
        target.unFocusLayout = null;
        target.errorView = null;
        target.postMessage = null;
        target.returnTop = null;

        // Removing the listeners drops the anonymous classes' captured references to the fragment.
        postMessageView.setOnClickListener(null);
        postMessageView = null;
        returnTopView.setOnClickListener(null);
        returnTopView = null;
    }
}
