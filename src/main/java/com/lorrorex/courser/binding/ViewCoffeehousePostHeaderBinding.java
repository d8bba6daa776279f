/*
 * Gives typed access to the sixteen child views of the coffeehouse post header layout, whose root
 * is a LinearLayout. These include Fresco SimpleDraweeView images and the project's PrivilegeView
 * and SubjectsView widgets. inflate inflates the layout against an optional parent and passes the
 * result to bind. bind finds each child by ID in the order the fields are declared and stops at
 * the first one that is absent, throwing a NullPointerException whose message carries that ID's
 * resource name. As a result, any instance that exists has all sixteen fields set, and callers can
 * use them without null checks.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.SubjectsView;
import com.lorrorex.courser.common.view.privilege.PrivilegeView;

import androidx.viewbinding.ViewBinding;

public final class ViewCoffeehousePostHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox focusOnView;

  @NonNull
  public final ImageView itemTypeImage;

  @NonNull
  public final ImageView ownerContainerView;

  @NonNull
  public final TextView postFloorView;

  @NonNull
  public final TextView postHeaderRepliedType;

  @NonNull
  public final FrameLayout postHeaderAvatarContent;

  @NonNull
  public final ImageView postMoreView;

  @NonNull
  public final TextView postTimeView;

  @NonNull
  public final SimpleDraweeView postUserDecoration;

  @NonNull
  public final SimpleDraweeView postUserIcon;

  @NonNull
  public final ImageView postUserIdentityView;

  @NonNull
  public final TextView postUserNameView;

  @NonNull
  public final ImageView postUserSexIcon;

  @NonNull
  public final PrivilegeView privilegeView;

  @NonNull
  public final View splitRight;

  @NonNull
  public final SubjectsView subjectView;

  /**
   * Private because bind is the only caller, and it passes each view only after confirming it is
   * non-null.
   */
  private ViewCoffeehousePostHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox focusOnView, @NonNull ImageView itemTypeImage, @NonNull ImageView ownerContainerView,
      @NonNull TextView postFloorView, @NonNull TextView postHeaderRepliedType,
      @NonNull FrameLayout postHeaderAvatarContent, @NonNull ImageView postMoreView,
      @NonNull TextView postTimeView, @NonNull SimpleDraweeView postUserDecoration,
      @NonNull SimpleDraweeView postUserIcon, @NonNull ImageView postUserIdentityView,
      @NonNull TextView postUserNameView, @NonNull ImageView postUserSexIcon,
      @NonNull PrivilegeView privilegeView, @NonNull View splitRight, @NonNull SubjectsView subjectView) {
    this.rootView = rootView;
    this.focusOnView = focusOnView;
    this.itemTypeImage = itemTypeImage;
    this.ownerContainerView = ownerContainerView;
    this.postFloorView = postFloorView;
    this.postHeaderRepliedType = postHeaderRepliedType;
    this.postHeaderAvatarContent = postHeaderAvatarContent;
    this.postMoreView = postMoreView;
    this.postTimeView = postTimeView;
    this.postUserDecoration = postUserDecoration;
    this.postUserIcon = postUserIcon;
    this.postUserIdentityView = postUserIdentityView;
    this.postUserNameView = postUserNameView;
    this.postUserSexIcon = postUserSexIcon;
    this.privilegeView = privilegeView;
    this.splitRight = splitRight;
    this.subjectView = subjectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoffeehousePostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment, so the root
    // receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoffeehousePostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than the
    // parent. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_coffeehouse_postheaderview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoffeehousePostHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is set before each findViewById, so a break
    // leaves it pointing at the missing view.
    int id;
    // Labeled block: any break jumps past the return straight to the error code after the block,
    // skipping all later lookups.
    missingId: {
      id = R.id.focus_on_view;
      // The assignment casts the found view to CheckBox, so a view of another class with this ID
      // throws ClassCastException instead of reaching the null check; the same holds for each
      // typed lookup below.
      CheckBox focusOnView = rootView.findViewById(R.id.focus_on_view);
      if (focusOnView == null) {
        break missingId;
      }

      id = R.id.item_type_image;
      ImageView itemTypeImage = rootView.findViewById(R.id.item_type_image);
      if (itemTypeImage == null) {
        break missingId;
      }

      id = R.id.owner_container_view;
      ImageView ownerContainerView = rootView.findViewById(R.id.owner_container_view);
      if (ownerContainerView == null) {
        break missingId;
      }

      id = R.id.post_floor_view;
      TextView postFloorView = rootView.findViewById(R.id.post_floor_view);
      if (postFloorView == null) {
        break missingId;
      }

      id = R.id.post_header_post_replied_type;
      TextView postHeaderRepliedType = rootView.findViewById(R.id.post_header_post_replied_type);
      if (postHeaderRepliedType == null) {
        break missingId;
      }

      id = R.id.post_header_user_avatar_content;
      FrameLayout postHeaderAvatarContent = rootView.findViewById(R.id.post_header_user_avatar_content);
      if (postHeaderAvatarContent == null) {
        break missingId;
      }

      id = R.id.postMoreView;
      ImageView postMoreView = rootView.findViewById(R.id.postMoreView);
      if (postMoreView == null) {
        break missingId;
      }

      id = R.id.post_time_view;
      TextView postTimeView = rootView.findViewById(R.id.post_time_view);
      if (postTimeView == null) {
        break missingId;
      }

      id = R.id.post_user_decoration;
      SimpleDraweeView postUserDecoration = rootView.findViewById(R.id.post_user_decoration);
      if (postUserDecoration == null) {
        break missingId;
      }

      id = R.id.post_user_icon;
      SimpleDraweeView postUserIcon = rootView.findViewById(R.id.post_user_icon);
      if (postUserIcon == null) {
        break missingId;
      }

      id = R.id.post_user_identity_view;
      ImageView postUserIdentityView = rootView.findViewById(R.id.post_user_identity_view);
      if (postUserIdentityView == null) {
        break missingId;
      }

      id = R.id.post_user_name_view;
      TextView postUserNameView = rootView.findViewById(R.id.post_user_name_view);
      if (postUserNameView == null) {
        break missingId;
      }

      id = R.id.post_user_sex_icon;
      ImageView postUserSexIcon = rootView.findViewById(R.id.post_user_sex_icon);
      if (postUserSexIcon == null) {
        break missingId;
      }

      id = R.id.privilegeView;
      PrivilegeView privilegeView = rootView.findViewById(R.id.privilegeView);
      if (privilegeView == null) {
        break missingId;
      }

      id = R.id.split_right;
      View splitRight = rootView.findViewById(R.id.split_right);
      if (splitRight == null) {
        break missingId;
      }

      id = R.id.subject_view;
      SubjectsView subjectView = rootView.findViewById(R.id.subject_view);
      if (subjectView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The LinearLayout cast of the root comes
      // last, so a wrong root type throws ClassCastException only for an otherwise complete tree.
      return new ViewCoffeehousePostHeaderBinding((LinearLayout) rootView, focusOnView, itemTypeImage,
          ownerContainerView, postFloorView, postHeaderRepliedType, postHeaderAvatarContent,
          postMoreView, postTimeView, postUserDecoration, postUserIcon, postUserIdentityView,
          postUserNameView, postUserSexIcon, privilegeView, splitRight, subjectView);
    }
    // Example: if post_user_icon is absent, the nine earlier lookups have passed, id equals
    // R.id.post_user_icon, and the message ends with that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
