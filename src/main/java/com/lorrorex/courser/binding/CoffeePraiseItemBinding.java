/*
 * Gives typed access to the coffee_info_praise_item layout: its LinearLayout root and seven views
 * found inside it by id. inflate builds the tree and hands it to bind, which resolves each id in
 * order and passes the views to the private constructor. If an id is absent, bind throws a
 * NullPointerException naming the first one. The root appears twice in the result, as rootView
 * behind getRoot and as the public rootLayout field.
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

public final class CoffeePraiseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View praiseMainDivider;

  /**
   * Holds the same object as rootView; bind assigns it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView praiseMainOwnerContent;

  @NonNull
  public final SimpleDraweeView praiseMainOwnerDecoration;

  @NonNull
  public final SimpleDraweeView praiseMainOwnerIcon;

  @NonNull
  public final TextView praiseMainOwnerName;

  @NonNull
  public final TextView praiseMainTime;

  @NonNull
  public final PrivilegeView privilegeView;

  private CoffeePraiseItemBinding(@NonNull LinearLayout rootView,
      @NonNull View praiseMainDivider, @NonNull LinearLayout rootLayout,
      @NonNull TextView praiseMainOwnerContent,
      @NonNull SimpleDraweeView praiseMainOwnerDecoration,
      @NonNull SimpleDraweeView praiseMainOwnerIcon, @NonNull TextView praiseMainOwnerName,
      @NonNull TextView praiseMainTime, @NonNull PrivilegeView privilegeView) {
    this.rootView = rootView;
    this.praiseMainDivider = praiseMainDivider;
    this.rootLayout = rootLayout;
    this.praiseMainOwnerContent = praiseMainOwnerContent;
    this.praiseMainOwnerDecoration = praiseMainOwnerDecoration;
    this.praiseMainOwnerIcon = praiseMainOwnerIcon;
    this.praiseMainOwnerName = praiseMainOwnerName;
    this.praiseMainTime = praiseMainTime;
    this.privilegeView = privilegeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoffeePraiseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoffeePraiseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root even when a parent is
    // given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.coffee_info_praise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoffeePraiseItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.praiseMain_divider;
      // Declared as plain View, so whatever class sits at this id is accepted; only its presence
      // is checked.
      View praiseMainDivider = rootView.findViewById(id);
      if (praiseMainDivider == null) {
        break missingId;
      }

      // The root's own id needs no search; casting here means a root that is not a LinearLayout
      // throws ClassCastException before the later lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.praiseMain_owner_content;
      TextView praiseMainOwnerContent = rootView.findViewById(id);
      if (praiseMainOwnerContent == null) {
        break missingId;
      }

      id = R.id.praiseMain_owner_decoration;
      SimpleDraweeView praiseMainOwnerDecoration = rootView.findViewById(id);
      if (praiseMainOwnerDecoration == null) {
        break missingId;
      }

      id = R.id.praiseMain_owner_icon;
      SimpleDraweeView praiseMainOwnerIcon = rootView.findViewById(id);
      if (praiseMainOwnerIcon == null) {
        break missingId;
      }

      id = R.id.praiseMain_owner_name;
      TextView praiseMainOwnerName = rootView.findViewById(id);
      if (praiseMainOwnerName == null) {
        break missingId;
      }

      id = R.id.praiseMain_time;
      TextView praiseMainTime = rootView.findViewById(id);
      if (praiseMainTime == null) {
        break missingId;
      }

      id = R.id.privilegeView;
      // The assignment casts the match to PrivilegeView, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      PrivilegeView privilegeView = rootView.findViewById(id);
      if (privilegeView == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object, so getRoot() == rootLayout on every
      // binding.
      return new CoffeePraiseItemBinding((LinearLayout) rootView, praiseMainDivider, rootLayout,
          praiseMainOwnerContent, praiseMainOwnerDecoration, praiseMainOwnerIcon,
          praiseMainOwnerName, praiseMainTime, privilegeView);
    }
    // Only a break reaches this point, with id still naming the failed lookup, e.g.
    // package:id/praiseMain_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
