/*
 * Holds typed references to the views of the coffee_info_comment_item layout, so callers need no
 * repeated lookups. Both inflate methods build the view tree and pass its root to bind. bind finds
 * each required child by id and only then calls the private constructor, and getRoot hands back
 * the top LinearLayout. Because bind throws on the first absent id, any instance that exists has
 * every field non-null, and the final fields keep those references fixed for the object's life.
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
import com.lorrorex.courser.common.view.privilege.PrivilegeView;

public final class CoffeeInfoCommentItemBinding implements ViewBinding {
  /**
   * The top of the tree; contentLayout refers to this same LinearLayout, because bind passes the
   * root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final View commentDivider;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView ownerComment;

  @NonNull
  public final SimpleDraweeView ownerDecoration;

  @NonNull
  public final SimpleDraweeView ownerIcon;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final PrivilegeView viewPrivilege;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private CoffeeInfoCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentContent, @NonNull View commentDivider,
      @NonNull LinearLayout contentLayout, @NonNull TextView ownerComment,
      @NonNull SimpleDraweeView ownerDecoration, @NonNull SimpleDraweeView ownerIcon,
      @NonNull TextView ownerName, @NonNull TextView tvTime,
      @NonNull PrivilegeView viewPrivilege) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentDivider = commentDivider;
    this.contentLayout = contentLayout;
    this.ownerComment = ownerComment;
    this.ownerDecoration = ownerDecoration;
    this.ownerIcon = ownerIcon;
    this.ownerName = ownerName;
    this.tvTime = tvTime;
    this.viewPrivilege = viewPrivilege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoffeeInfoCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout
    // attributes on the root that need a parent are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoffeeInfoCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent, while
    // parent still supplies layout params. The root is then added by hand, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.coffee_info_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoffeeInfoCommentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was not found;
      // because the order is fixed, only the first missing view is reported.
      id = R.id.commentMain_content;
      TextView commentContent = rootView.findViewById(R.id.commentMain_content);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentMain_divider;
      View commentDivider = rootView.findViewById(R.id.commentMain_divider);
      if (commentDivider == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so no lookup or null check is done here; a root
      // that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.commentMain_owner_comment;
      TextView ownerComment = rootView.findViewById(R.id.commentMain_owner_comment);
      if (ownerComment == null) {
        break missingId;
      }

      id = R.id.commentMain_owner_decoration;
      SimpleDraweeView ownerDecoration = rootView.findViewById(R.id.commentMain_owner_decoration);
      if (ownerDecoration == null) {
        break missingId;
      }

      id = R.id.commentMain_owner_icon;
      SimpleDraweeView ownerIcon = rootView.findViewById(R.id.commentMain_owner_icon);
      if (ownerIcon == null) {
        break missingId;
      }

      id = R.id.commentMain_owner_name;
      TextView ownerName = rootView.findViewById(R.id.commentMain_owner_name);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.commentMain_time;
      TextView tvTime = rootView.findViewById(R.id.commentMain_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.privilegeView;
      PrivilegeView viewPrivilege = rootView.findViewById(R.id.privilegeView);
      if (viewPrivilege == null) {
        break missingId;
      }

      return new CoffeeInfoCommentItemBinding((LinearLayout) rootView, commentContent,
          commentDivider, contentLayout, ownerComment, ownerDecoration, ownerIcon, ownerName,
          tvTime, viewPrivilege);
    }
    // getResourceName gives the full package:type/entry name, so a missing commentMain_time view
    // is reported with a name ending in id/commentMain_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
