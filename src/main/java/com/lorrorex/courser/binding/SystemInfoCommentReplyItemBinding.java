/*
 * Holds references to the views of the system_info_comment_reply_item layout, which shows a
 * product name, a teacher icon and name, comment content and a time. The inflate methods inflate
 * the layout and pass it to bind; a caller can also pass in an existing view. bind checks six ids
 * in order and throws a NullPointerException naming the first one it cannot find; otherwise it
 * returns a binding that holds them.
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

public final class SystemInfoCommentReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so layout and getRoot give the same view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView praiseContent;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView replyCommentContent;

  @NonNull
  public final SimpleDraweeView teacherIcon;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private SystemInfoCommentReplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView praiseContent,
      @NonNull TextView productName, @NonNull TextView replyCommentContent,
      @NonNull SimpleDraweeView teacherIcon, @NonNull TextView teacherName,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.layout = layout;
    this.praiseContent = praiseContent;
    this.productName = productName;
    this.replyCommentContent = replyCommentContent;
    this.teacherIcon = teacherIcon;
    this.teacherName = teacherName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemInfoCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemInfoCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.system_info_comment_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemInfoCommentReplyItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.pro_comment_praise_content;
      TextView praiseContent = rootView.findViewById(id);
      if (praiseContent == null) {
        break missingId;
      }

      id = R.id.pro_comment_productName;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.pro_comment_reply_comment_content;
      TextView replyCommentContent = rootView.findViewById(id);
      if (replyCommentContent == null) {
        break missingId;
      }

      id = R.id.pro_comment_teacher_icon;
      // findViewById's generic result is cast to SimpleDraweeView here, so a view with this id but
      // another type throws ClassCastException instead of being reported as missing.
      SimpleDraweeView teacherIcon = rootView.findViewById(id);
      if (teacherIcon == null) {
        break missingId;
      }

      id = R.id.pro_comment_teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.pro_comment_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as layout.
      return new SystemInfoCommentReplyItemBinding((LinearLayout) rootView, layout, praiseContent,
          productName, replyCommentContent, teacherIcon, teacherName, time);
    }
    // The name has the form package:type/entry, e.g. com.lorrorex.courser:id/pro_comment_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the first id in lookup order that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
