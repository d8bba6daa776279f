/*
 * Connects the activity's fields to the views in its layout and later clears them again. The
 * one-argument constructor passes the window's decor view as the root to the two-argument
 * constructor. That constructor looks up each id under the root, checks the view's type, and
 * assigns it to the matching field on the activity. unbind may run only once: it clears the stored
 * activity first and then nulls every field, and a second call throws.
 */
package com.lorrorex.courser.videozone.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.videozone.widget.VideoZoneDetailReplyDialogView;

public class VideoZoneDetailFullScreenActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private VideoZoneDetailFullScreenActivity target;

  @UiThread
  public VideoZoneDetailFullScreenActivity_ViewBinding(VideoZoneDetailFullScreenActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoZoneDetailFullScreenActivity_ViewBinding(VideoZoneDetailFullScreenActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has a different type; hideDialogView below is only checked for presence and stays a
    // plain View.
    target.videoZoneDetailPlayLay = Utils.findRequiredViewAsType(source, R.id.videoZoneDetailPlayLay, "field 'videoZoneDetailPlayLay'", VideoZoneContainView.class);
    target.videoZoneDetailReplyDialogView = Utils.findRequiredViewAsType(source, R.id.videoZoneDetailReplyDialogView, "field 'videoZoneDetailReplyDialogView'", VideoZoneDetailReplyDialogView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
    target.hideDialogView = Utils.findRequiredView(source, R.id.hideDialogView, "field 'hideDialogView'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.imgCommentCount = Utils.findRequiredViewAsType(source, R.id.imgCommentCount, "field 'imgCommentCount'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoZoneDetailFullScreenActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to this layout's views.
    target.videoZoneDetailPlayLay = null;
    target.videoZoneDetailReplyDialogView = null;
    target.llComment = null;
    target.rlComment = null;
    target.hideDialogView = null;
    target.llBottom = null;
    target.etInput = null;
    target.imgCommentCount = null;
    target.tvCommentCount = null;
    target.tvSend = null;
    target.defaultErrorView = null;
  }
}
