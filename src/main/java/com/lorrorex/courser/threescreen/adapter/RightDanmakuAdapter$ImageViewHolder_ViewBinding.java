/*
 * Generated ButterKnife binding for ImageViewHolder. It resolves the same three ids as the
 * GifViewHolder binding, because the adapter inflates the same item_right_danmaku_gif layout for
 * both holder kinds. The constructor fills the holder's fields and unbind clears them.
 * ButterKnife.bind locates this class by the holder's binary name.
 */
package com.lorrorex.courser.threescreen.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.RatingLabelView;

/**
 * {@link RightDanmakuAdapter.ImageViewHolder} 绑定类
 */
public class RightDanmakuAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private RightDanmakuAdapter.ImageViewHolder target;

  @UiThread
  public RightDanmakuAdapter$ImageViewHolder_ViewBinding(RightDanmakuAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.normal_text_view, "field 'nicknameTv'", TextView.class);
    target.ratingLabelView = Utils.findRequiredViewAsType(source, R.id.rating_label_view, "field 'ratingLabelView'", RatingLabelView.class);
    // The ImageViewHolder field is named gifImageView because it binds the same gif_image_view id
    // as the GIF holder. A missing or mistyped view throws here.
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_image_view, "field 'gifImageView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightDanmakuAdapter.ImageViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind fails fast with
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameTv = null;
    target.ratingLabelView = null;
    target.gifImageView = null;
  }
}
