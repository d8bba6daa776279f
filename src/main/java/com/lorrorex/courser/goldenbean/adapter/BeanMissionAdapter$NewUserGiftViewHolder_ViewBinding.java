/*
 * Wires the four views of a new-user-gift mission row into a
 * BeanMissionAdapter.NewUserGiftViewHolder and later releases them. The constructor finds each
 * view by id under the given root and casts it to the field's type, throwing with the quoted field
 * name if one is absent. unbind must follow the constructor and can run only once.
 */
package com.lorrorex.courser.goldenbean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class BeanMissionAdapter$NewUserGiftViewHolder_ViewBinding implements Unbinder {
    private BeanMissionAdapter.NewUserGiftViewHolder target;

    @UiThread
    public BeanMissionAdapter$NewUserGiftViewHolder_ViewBinding(BeanMissionAdapter.NewUserGiftViewHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_mission_title, "field 'titleTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_mission_icon, "field 'iconIv'", SimpleDraweeView.class);
        target.desTv = Utils.findRequiredViewAsType(source, R.id.tv_mission_des, "field 'desTv'", TextView.class);
        target.handlerBtn = Utils.findRequiredViewAsType(source, R.id.btn_mission_handler, "field 'handlerBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeanMissionAdapter.NewUserGiftViewHolder target = this.target;
        // A second unbind fails here because the first one already set target to null, so a repeat
        // fails fast instead of touching a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.iconIv = null;
        target.desTv = null;
        target.handlerBtn = null;
    }
}
