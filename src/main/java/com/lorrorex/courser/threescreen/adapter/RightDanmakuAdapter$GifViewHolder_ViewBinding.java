/*
 * Generated ButterKnife binding for GifViewHolder. The constructor looks up the nickname text,
 * rating label and image view in the inflated row by id and assigns them to the holder's fields.
 * unbind clears those fields again. ButterKnife.bind finds this class from the holder's binary
 * name plus "_ViewBinding", so the class name has to match.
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
 * {@link RightDanmakuAdapter.GifViewHolder} 绑定类
 */
public class RightDanmakuAdapter$GifViewHolder_ViewBinding implements Unbinder {
  private RightDanmakuAdapter.GifViewHolder target;

  @UiThread
  public RightDanmakuAdapter$GifViewHolder_ViewBinding(RightDanmakuAdapter.GifViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type. The quoted field text is used only in that error message.
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.normal_text_view, "field 'nicknameTv'", TextView.class);
    target.ratingLabelView = Utils.findRequiredViewAsType(source, R.id.rating_label_view, "field 'ratingLabelView'", RatingLabelView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_image_view, "field 'gifImageView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightDanmakuAdapter.GifViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameTv = null;
    target.ratingLabelView = null;
    target.gifImageView = null;
  }
}
