/*
 * Looks up the topic row's icon, name, introduction text and two divider views inside the given
 * item view and assigns them to the holder's fields. Utils.findRequiredView fails if an id is
 * absent, and the AsType variant also fails if the view has the wrong type. unbind clears the same
 * five fields and drops the holder reference.
 */
package com.lorrorex.courser.coffee.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class ChooseTopicListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseTopicListAdapter.ViewHolder holder;

    @UiThread
    public ChooseTopicListAdapter$ViewHolder_ViewBinding(ChooseTopicListAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.topicIcon = Utils.findRequiredViewAsType(view, R.id.topicIcon, "field 'topicIcon'", SimpleDraweeView.class);
        holder.topicName = Utils.findRequiredViewAsType(view, R.id.topicName, "field 'topicName'", TextView.class);
        holder.topicIntroduce = Utils.findRequiredViewAsType(view, R.id.topicIntroduce, "field 'topicIntroduce'", TextView.class);
        holder.splitLine = Utils.findRequiredView(view, R.id.splitLine, "field 'splitLine'");
        holder.splitLineHead = Utils.findRequiredView(view, R.id.splitLineHead, "field 'splitLineHead'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseTopicListAdapter.ViewHolder holder = this.holder;
        // A null holder means unbind already ran, so unbind may be called at most once per binding
        // instance.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.topicIcon = null;
        holder.topicName = null;
        holder.topicIntroduce = null;
        holder.splitLine = null;
        holder.splitLineHead = null;
    }
}
