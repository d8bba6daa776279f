/*
 * Holds typed references to the item_topteacher_one_layout layout: a RelativeLayout root with a
 * SimpleDraweeView avatar, a HalfTextView description and a LorrorexTitle name. inflate creates
 * the tree, optionally attaches it, then calls bind. bind fetches the three children by id in that
 * order and throws a NullPointerException naming the first missing one. The root is held twice, as
 * the private root and the public rootLayout field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.view.title.LorrorexTitle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.main.widget.HalfTextView;

public final class ItemTopTeacherOneLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final SimpleDraweeView avatarImage;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final HalfTextView descriptionText;

  @NonNull
  public final LorrorexTitle nameTitle;

  /**
   * Private; bind passes rootView for both root and rootLayout.
   */
  private ItemTopTeacherOneLayoutBinding(@NonNull RelativeLayout root,
      @NonNull SimpleDraweeView avatarImage, @NonNull RelativeLayout rootLayout,
      @NonNull HalfTextView descriptionText, @NonNull LorrorexTitle nameTitle) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.descriptionText = descriptionText;
    this.nameTitle = nameTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopTeacherOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTeacherOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps bind working on this layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_topteacher_one_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTeacherOneLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.iv_teacher_avatar;
      SimpleDraweeView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // Cast from rootView rather than looked up, so it cannot be missing and id is not changed. A
      // root that is not a RelativeLayout throws ClassCastException here, before tv_teacher_desc
      // is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_teacher_desc;
      HalfTextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      // tv_teacher_name must be a LorrorexTitle, or this assignment throws ClassCastException.
      LorrorexTitle nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      return new ItemTopTeacherOneLayoutBinding((RelativeLayout) rootView, avatarImage, rootLayout,
          descriptionText, nameTitle);
    }
    // id names the first lookup that returned null, for example tv_teacher_desc when the avatar
    // exists but the description does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
