/*
 * Connects the reply row's ten view fields to views in its layout, and later releases them. The
 * constructor stores the holder and fills each field by id. unbind may be called only once, and it
 * nulls those fields.
 */
package com.lorrorex.courser.videozone.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;

public class VideoZoneCommentAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    private VideoZoneCommentAdapter.NormalViewHolder target;

    @UiThread
    public VideoZoneCommentAdapter$NormalViewHolder_ViewBinding(VideoZoneCommentAdapter.NormalViewHolder target, View source) {
        // Kept so that unbind can reach the same holder later.
        this.target = target;

        target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_image_view, "field 'userImageView'", SimpleDraweeView.class);
        target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'userNameTextView'", TextView.class);
        target.userTypeImageView = Utils.findRequiredViewAsType(source, R.id.user_type_image_view, "field 'userTypeImageView'", ImageView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
        target.reportImage = Utils.findRequiredViewAsType(source, R.id.reportImage, "field 'reportImage'", ImageView.class);
        // divideLine is a plain View, so the untyped lookup is enough; it still throws if the id
        // is absent.
        target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
        // normalView and emptyView are both required, even though the adapter shows only one of
        // them at a time.
        target.normalView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normalView'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", FrameLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
        target.nineGridLayout = Utils.findRequiredViewAsType(source, R.id.nine_picture_layout, "field 'nineGridLayout'", NineGridLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoZoneCommentAdapter.NormalViewHolder target = this.target;
        // A repeated unbind throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views from the holder; the holder must not touch them
        // after this.
        target.userImageView = null;
        target.userNameTextView = null;
        target.userTypeImageView = null;
        target.contentTextView = null;
        target.reportImage = null;
        target.divideLine = null;
        target.normalView = null;
        target.emptyView = null;
        target.timeTextView = null;
        target.nineGridLayout = null;
    }
}
