/*
 * Connects the thumbnail and button fields of a LiveRoomSkinAdapter item holder to their views
 * when ButterKnife.bind runs in the holder's constructor, and clears them on unbind.
 */
package com.lorrorex.courser.threescreen.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class LiveRoomSkinAdapter$ItemHolder_ViewBinding implements Unbinder {
    private LiveRoomSkinAdapter.ItemHolder target;

    @UiThread
    public LiveRoomSkinAdapter$ItemHolder_ViewBinding(LiveRoomSkinAdapter.ItemHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not of the given type, and the
        // quoted text names the field in that error.
        target.mSkinImage = Utils.findRequiredViewAsType(source, R.id.skin_image, "field 'mSkinImage'", ImageView.class);
        target.mUserSkin = Utils.findRequiredViewAsType(source, R.id.user_skin, "field 'mUserSkin'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LiveRoomSkinAdapter.ItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw.
        this.target = null;
        target.mSkinImage = null;
        target.mUserSkin = null;
    }
}
