/*
 * Finds a post row's header, content and action widgets and its divider view, and assigns them to
 * the NormalViewHolder. The three widgets are checked against their expected classes. unbind nulls
 * those four fields and the holder reference, and it throws if called twice.
 */
package com.lorrorex.courser.coffee.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostContentView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostHeaderView;

public class LatestNewsAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    private LatestNewsAdapter.NormalViewHolder holder;

    @UiThread
    public LatestNewsAdapter$NormalViewHolder_ViewBinding(LatestNewsAdapter.NormalViewHolder holder, View view) {
        this.holder = holder;
        holder.postHeaderView = Utils.findRequiredViewAsType(view, R.id.post_header_view, "field 'postHeaderView'", PostHeaderView.class);
        holder.postContentView = Utils.findRequiredViewAsType(view, R.id.post_content_view, "field 'postContentView'", PostContentView.class);
        holder.postActionView = Utils.findRequiredViewAsType(view, R.id.post_action_view, "field 'postActionView'", PostActionView.class);

        // Looked up as a plain View with no type check, because the adapter only changes its
        // visibility.
        holder.latestSplintLine = Utils.findRequiredView(view, R.id.latest_splint_line, "field 'latestSplintLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LatestNewsAdapter.NormalViewHolder holder = this.holder;
        // this.holder is nulled right after this check, so any later call to unbind ends up here.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.postHeaderView = null;
        holder.postContentView = null;
        holder.postActionView = null;


        holder.latestSplintLine = null;
    }
}
