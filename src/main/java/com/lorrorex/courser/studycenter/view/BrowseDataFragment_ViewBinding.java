/*
 * Binds BrowseDataFragment's RecyclerView field from an inflated view and clears it again. The
 * constructor looks up R.id.recyclerView and fails if that view is absent or is not a
 * RecyclerView. unbind nulls the field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class BrowseDataFragment_ViewBinding implements Unbinder {
    private BrowseDataFragment target;

    @UiThread
    public BrowseDataFragment_ViewBinding(BrowseDataFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowseDataFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
