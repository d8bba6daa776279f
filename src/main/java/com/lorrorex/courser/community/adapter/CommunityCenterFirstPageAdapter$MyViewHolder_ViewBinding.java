/*
 * Finds the subject card's root layout, image and two text views by id and stores them in a
 * MyViewHolder, and unbind clears them again. Each lookup throws, naming the field, if its view is
 * missing or has another type. unbind throws on any call after the first.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class CommunityCenterFirstPageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CommunityCenterFirstPageAdapter.MyViewHolder target;

    @UiThread
    public CommunityCenterFirstPageAdapter$MyViewHolder_ViewBinding(CommunityCenterFirstPageAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
        target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
        target.tvDiscussCount = Utils.findRequiredViewAsType(source, R.id.tv_discuss_count, "field 'tvDiscussCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityCenterFirstPageAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields is what makes a repeated unbind throw.
        this.target = null;

        target.relRoot = null;
        target.img = null;
        target.tvSubjectName = null;
        target.tvDiscussCount = null;
    }
}
