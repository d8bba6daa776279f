/*
 * Fills the ten view fields of AnswerDetailAdapter.NormalViewHolder, the reply row, from its
 * inflated layout and clears them on unbind. The constructor throws as soon as any id is missing
 * or has the wrong type. unbind may run only once and throws on a second call.
 */
package com.lorrorex.courser.community.adapter;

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

public class AnswerDetailAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; becomes null after unbind.
   */
  private AnswerDetailAdapter.NormalViewHolder target;

  @UiThread
  public AnswerDetailAdapter$NormalViewHolder_ViewBinding(AnswerDetailAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_image_view, "field 'userImageView'", SimpleDraweeView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'userNameTextView'", TextView.class);
    target.userTypeImageView = Utils.findRequiredViewAsType(source, R.id.user_type_image_view, "field 'userTypeImageView'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.reportImage = Utils.findRequiredViewAsType(source, R.id.reportImage, "field 'reportImage'", ImageView.class);
    // divideLine is a plain View, so it uses findRequiredView, which needs no type cast.
    target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    target.normalView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normalView'", LinearLayout.class);
    // normal_view and empty_view both live in every reply row; the adapter shows one and hides the
    // other depending on whether replies exist.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", FrameLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.nineGridLayout = Utils.findRequiredViewAsType(source, R.id.nine_picture_layout, "field 'nineGridLayout'", NineGridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailAdapter.NormalViewHolder target = this.target;
    // Throws if bindings were already cleared, so each binding object is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
