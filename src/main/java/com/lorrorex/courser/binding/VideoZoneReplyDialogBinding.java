/*
 * Binds view_video_zone_detail_reply_dialog_custom_view: a RelativeLayout root with reply, copy,
 * report and cancel texts, a replyViewRoot LinearLayout, and a reportListRoot with a RecyclerView
 * and a close image. bind looks up eight children by ID in a fixed order. It then uses the root
 * itself as rootContainer, so rootContainer and getRoot() are the same object. Only references are
 * kept; the RecyclerView gets no adapter or layout manager, and switching between the reply and
 * report areas is not done here.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class VideoZoneReplyDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView imgReportClose;

  @androidx.annotation.NonNull
  public final LinearLayout replyViewRoot;

  @androidx.annotation.NonNull
  public final RelativeLayout reportListRoot;

  @androidx.annotation.NonNull
  public final RecyclerView reportRecycler;

  @androidx.annotation.NonNull
  public final TextView tvCancel;

  @androidx.annotation.NonNull
  public final TextView tvCopy;

  @androidx.annotation.NonNull
  public final TextView tvReply;

  @androidx.annotation.NonNull
  public final TextView tvReport;

  @androidx.annotation.NonNull
  public final RelativeLayout rootContainer;

  private VideoZoneReplyDialogBinding(@androidx.annotation.NonNull RelativeLayout rootLayout,
      @androidx.annotation.NonNull ImageView imgReportClose,
      @androidx.annotation.NonNull LinearLayout replyViewRoot,
      @androidx.annotation.NonNull RelativeLayout reportListRoot,
      @androidx.annotation.NonNull RecyclerView reportRecycler, @androidx.annotation.NonNull TextView tvCancel,
      @androidx.annotation.NonNull TextView tvCopy, @androidx.annotation.NonNull TextView tvReply,
      @androidx.annotation.NonNull TextView tvReport,
      @androidx.annotation.NonNull RelativeLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.imgReportClose = imgReportClose;
    this.replyViewRoot = replyViewRoot;
    this.reportListRoot = reportListRoot;
    this.reportRecycler = reportRecycler;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvReply = tvReply;
    this.tvReport = tvReport;
    this.rootContainer = rootContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static VideoZoneReplyDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VideoZoneReplyDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_video_zone_detail_reply_dialog_custom_view, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VideoZoneReplyDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With tvCopy absent, the first five lookups succeed and id is left as R.id.tvCopy. tvReply
    // and tvReport are never looked up.
    missingId: {
      id = R.id.imgReportClose;
      ImageView imgReportClose = rootView.findViewById(id);
      if (imgReportClose == null) {
        break missingId;
      }

      id = R.id.replyViewRoot;
      LinearLayout replyViewRoot = rootView.findViewById(id);
      if (replyViewRoot == null) {
        break missingId;
      }

      id = R.id.reportListRoot;
      RelativeLayout reportListRoot = rootView.findViewById(id);
      if (reportListRoot == null) {
        break missingId;
      }

      id = R.id.reportRecycler;
      RecyclerView reportRecycler = rootView.findViewById(id);
      if (reportRecycler == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // The root is cast without an ID check; a root of another type throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // The same root object is passed twice, as rootLayout and as rootContainer.
      return new VideoZoneReplyDialogBinding((RelativeLayout) rootView, imgReportClose,
          replyViewRoot, reportListRoot, reportRecycler, tvCancel, tvCopy, tvReply, tvReport,
          rootContainer);
    }
    // Turns the failing ID into its full resource name, for example one ending in id/tvCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
