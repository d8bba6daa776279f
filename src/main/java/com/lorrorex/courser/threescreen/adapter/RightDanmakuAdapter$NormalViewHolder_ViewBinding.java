/*
 * Generated ButterKnife binding for NormalViewHolder, used for text, notice and praise rows. The
 * constructor resolves eight views from the item_right_danmaku layout and stores each in the
 * holder field of the matching name. unbind drops the reference to the holder and then nulls every
 * field. ButterKnife.bind reaches this class through the holder's binary name, so a holder field
 * added without a matching assignment here stays null.
 */
package com.lorrorex.courser.threescreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.RatingLabelView;

/**
 * {@link RightDanmakuAdapter.NormalViewHolder} 绑定类
 */
public class RightDanmakuAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private RightDanmakuAdapter.NormalViewHolder target;

  @UiThread
  public RightDanmakuAdapter$NormalViewHolder_ViewBinding(RightDanmakuAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both the id and the Java type. If praise_other_layout, for example, were
    // not a RelativeLayout in the layout file, binding fails when the holder is created rather
    // than later.
    target.normalTextView = Utils.findRequiredViewAsType(source, R.id.normal_text_view, "field 'normalTextView'", TextView.class);
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normalLayout'", LinearLayout.class);
    target.praiseImage = Utils.findRequiredViewAsType(source, R.id.praise_image, "field 'praiseImage'", ImageView.class);
    target.praiseMineTextView = Utils.findRequiredViewAsType(source, R.id.praise_mine_text_view, "field 'praiseMineTextView'", TextView.class);
    target.praiseMineLayout = Utils.findRequiredViewAsType(source, R.id.praise_mine_layout, "field 'praiseMineLayout'", LinearLayout.class);
    target.praiseOtherTextView = Utils.findRequiredViewAsType(source, R.id.praise_other_text_view, "field 'praiseOtherTextView'", TextView.class);
    // The declared type here must agree with the holder's field type, RelativeLayout, for the
    // assignment to compile.
    target.praiseOtherLayout = Utils.findRequiredViewAsType(source, R.id.praise_other_layout, "field 'praiseOtherLayout'", RelativeLayout.class);
    target.ratingLabelView = Utils.findRequiredViewAsType(source, R.id.rating_label_view, "field 'ratingLabelView'", RatingLabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightDanmakuAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any later call. The field
    // assignments that follow release the holder's view references.
    this.target = null;

    target.normalTextView = null;
    target.normalLayout = null;
    target.praiseImage = null;
    target.praiseMineTextView = null;
    target.praiseMineLayout = null;
    target.praiseOtherTextView = null;
    target.praiseOtherLayout = null;
    target.ratingLabelView = null;
  }
}
