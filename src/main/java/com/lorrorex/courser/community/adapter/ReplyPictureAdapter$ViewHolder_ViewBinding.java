/*
 * Looks up the picture view and the close icon of a ReplyPictureAdapter.ViewHolder row and assigns
 * them to the holder. unbind nulls both fields and clears target, so unbinding twice throws.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class ReplyPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplyPictureAdapter.ViewHolder target;

  @UiThread
  public ReplyPictureAdapter$ViewHolder_ViewBinding(ReplyPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view has the wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", SimpleDraweeView.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.close_icon, "field 'closeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyPictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.closeIcon = null;
  }
}
