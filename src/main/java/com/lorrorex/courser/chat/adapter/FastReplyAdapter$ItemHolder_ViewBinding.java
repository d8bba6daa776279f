/*
 * Binds the two views of a FastReplyAdapter ItemHolder by resource id when it is constructed, and
 * unbind clears them again.
 */
package com.lorrorex.courser.chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class FastReplyAdapter$ItemHolder_ViewBinding implements Unbinder {
    private FastReplyAdapter.ItemHolder target;

    @UiThread
    public FastReplyAdapter$ItemHolder_ViewBinding(FastReplyAdapter.ItemHolder target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType fail, naming the quoted field, if the id is
        // missing from the inflated layout.
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FastReplyAdapter.ItemHolder target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvItem = null;
        target.viewLine = null;
    }
}
