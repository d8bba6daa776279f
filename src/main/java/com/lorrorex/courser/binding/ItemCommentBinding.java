/*
 * Binds the custom_item_comment layout, a LinearLayout root, to five children: a SimpleDraweeView
 * for the user image, three TextViews and a plain View. inflate builds the tree and calls bind,
 * which resolves the IDs in order. bind either returns a binding with all fields set or throws an
 * exception naming the first missing ID.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgUser;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * This field is typed as a plain View, so any view class with this ID satisfies the lookup. Only
   * its presence is checked.
   */
  @NonNull
  public final View viewCommentTopLine;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imgUser,
      @NonNull TextView tvComment, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull View viewCommentTopLine) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.tvComment = tvComment;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewCommentTopLine = viewCommentTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates custom_item_comment, a name that differs from the class name. attachToRoot
    // stays false, and addView below attaches the view, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so a break reports the earliest missing view in
    // the order imgUser, tvComment, tvTime, tvUserName, viewCommentTopLine.
    missingId: {
      id = R.id.imgUser;
      SimpleDraweeView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewCommentTopLine;
      View viewCommentTopLine = rootView.findViewById(id);
      if (viewCommentTopLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here.
      return new ItemCommentBinding((LinearLayout) rootView, imgUser, tvComment, tvTime, tvUserName,
          viewCommentTopLine);
    }
    // The resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
