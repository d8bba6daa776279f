/*
 * Finds the group name text and the nested mission list by id under the given root and stores them
 * in a BeanMissionGroupAdapter.GroupViewHolder, throwing with the field name if either is absent.
 * unbind releases both and may run only once.
 */
package com.lorrorex.courser.goldenbean.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class BeanMissionGroupAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    private BeanMissionGroupAdapter.GroupViewHolder target;

    @UiThread
    public BeanMissionGroupAdapter$GroupViewHolder_ViewBinding(BeanMissionGroupAdapter.GroupViewHolder target, View source) {
        this.target = target;

        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_mission_group_name, "field 'groupName'", TextView.class);
        target.missionRv = Utils.findRequiredViewAsType(source, R.id.rv_mission_content, "field 'missionRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeanMissionGroupAdapter.GroupViewHolder target = this.target;
        // Nulling target before the fields makes any repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupName = null;
        target.missionRv = null;
    }
}
