/*
 * Binds the nine view fields of CampusListAdapter.CampusViewHolder to views in an item layout by
 * id, in the way ButterKnife does, and clears them again. The constructor looks up every view
 * once. unbind drops the holder and nulls each field so the views can be released.
 */
package com.lorrorex.courser.product.adapter.campus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class CampusListAdapter$CampusViewHolder_ViewBinding implements Unbinder {
    private CampusListAdapter.CampusViewHolder target;

    @UiThread
    public CampusListAdapter$CampusViewHolder_ViewBinding(CampusListAdapter.CampusViewHolder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing from the layout,
        // and the typed variants also check the view's class.
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_campus_avatar, "field 'avatarIv'", SimpleDraweeView.class);
        target.openingStatus = Utils.findRequiredView(source, R.id.tv_campus_opening_status, "field 'openingStatus'");
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_campus_name, "field 'nameTv'", TextView.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.tv_campus_distance, "field 'distanceTv'", TextView.class);
        target.addressIcon = Utils.findRequiredView(source, R.id.iv_campus_address_icon, "field 'addressIcon'");
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_campus_address, "field 'addressTv'", TextView.class);
        target.contactIcon = Utils.findRequiredView(source, R.id.iv_campus_contact_icon, "field 'contactIcon'");
        target.contactTv = Utils.findRequiredViewAsType(source, R.id.tv_campus_contact, "field 'contactTv'", TextView.class);
        target.toDetailView = Utils.findRequiredView(source, R.id.tv_campus_to_detail, "field 'toDetailView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        CampusListAdapter.CampusViewHolder target = this.target;
        // A second unbind is refused rather than ignored, because target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.avatarIv = null;
        target.openingStatus = null;
        target.nameTv = null;
        target.distanceTv = null;
        target.addressIcon = null;
        target.addressTv = null;
        target.contactIcon = null;
        target.contactTv = null;
        target.toDetailView = null;
    }
}
