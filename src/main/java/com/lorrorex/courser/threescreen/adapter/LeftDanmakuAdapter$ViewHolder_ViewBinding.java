/*
 * Connects each view field of a LeftDanmakuAdapter row holder to its view in the row layout, and
 * clears those fields again on unbind. ButterKnife.bind in the holder's constructor creates this
 * binding, and the holder reads the fields while rows are bound.
 */
package com.lorrorex.courser.threescreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.RatingLabelView;

public class LeftDanmakuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LeftDanmakuAdapter.ViewHolder target;

    @UiThread
    public LeftDanmakuAdapter$ViewHolder_ViewBinding(LeftDanmakuAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the quoted text names the field in that error. topicView is fetched as a plain View,
        // so no type check applies to it.
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
        target.praiseImage = Utils.findRequiredViewAsType(source, R.id.praise_image, "field 'praiseImage'", ImageView.class);
        target.topicView = Utils.findRequiredView(source, R.id.topic_view, "field 'topicView'");
        target.ratingLabelView = Utils.findRequiredViewAsType(source, R.id.rating_label_view, "field 'ratingLabelView'", RatingLabelView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LeftDanmakuAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw.
        this.target = null;
        target.textView = null;
        target.praiseImage = null;
        target.topicView = null;
        target.ratingLabelView = null;
    }
}
