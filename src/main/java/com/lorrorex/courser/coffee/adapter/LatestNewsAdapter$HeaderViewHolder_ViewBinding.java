/*
 * Finds the latest-feed header's pinned-post container, topic heading row, horizontal topic list
 * and topic section inside the header view, and stores them on the HeaderViewHolder. The lookup
 * fails on a missing or mistyped id. unbind clears the same four fields and the holder reference.
 * A second call to unbind throws IllegalStateException.
 */
package com.lorrorex.courser.coffee.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class LatestNewsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private LatestNewsAdapter.HeaderViewHolder holder;

    @UiThread
    public LatestNewsAdapter$HeaderViewHolder_ViewBinding(LatestNewsAdapter.HeaderViewHolder holder, View view) {
        this.holder = holder;
        holder.postLayout = Utils.findRequiredViewAsType(view, R.id.postLayout, "field 'postLayout'", LinearLayout.class);

        holder.topicHeadLine = Utils.findRequiredViewAsType(view, R.id.topicHeadLine, "field 'topicHeadLine'", LinearLayout.class);
        // topicRecycleView is typed as RecyclerView, so a layout that uses a different view class
        // for this id fails here and not later at bind time.
        holder.topicRecycleView = Utils.findRequiredViewAsType(view, R.id.topicRecycleView, "field 'topicRecycleView'", RecyclerView.class);
        holder.topicLayout = Utils.findRequiredViewAsType(view, R.id.topicLayout, "field 'topicLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LatestNewsAdapter.HeaderViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.postLayout = null;
        holder.topicHeadLine = null;
        holder.topicRecycleView = null;
        holder.topicLayout = null;
    }
}
