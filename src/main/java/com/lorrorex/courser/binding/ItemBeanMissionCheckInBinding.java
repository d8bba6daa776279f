/*
 * Binds the item_bean_mission_check_in layout, a RelativeLayout root, to five children: a plain
 * ImageView icon, a Fresco SimpleDraweeView, a LinearLayout container and two TextViews. inflate
 * creates the tree and hands it to bind, which looks the IDs up in order. bind returns a binding
 * only when every child exists, and otherwise throws an exception naming the first ID it missed.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class ItemBeanMissionCheckInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a plain ImageView, while ivCheckInBeanMultiple below is a SimpleDraweeView. The
   * iv prefix does not imply a shared type, so image-loading code must treat the two differently.
   */
  @NonNull
  public final ImageView ivCheckInBeanIcon;

  @NonNull
  public final SimpleDraweeView ivCheckInBeanMultiple;

  @NonNull
  public final LinearLayout llCheckInDayContainer;

  @NonNull
  public final TextView tvCheckInBeanCount;

  @NonNull
  public final TextView tvCheckInCurrentDay;

  private ItemBeanMissionCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckInBeanIcon, @NonNull SimpleDraweeView ivCheckInBeanMultiple,
      @NonNull LinearLayout llCheckInDayContainer, @NonNull TextView tvCheckInBeanCount,
      @NonNull TextView tvCheckInCurrentDay) {
    this.rootView = rootView;
    this.ivCheckInBeanIcon = ivCheckInBeanIcon;
    this.ivCheckInBeanMultiple = ivCheckInBeanMultiple;
    this.llCheckInDayContainer = llCheckInDayContainer;
    this.tvCheckInBeanCount = tvCheckInBeanCount;
    this.tvCheckInCurrentDay = tvCheckInCurrentDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeanMissionCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeanMissionCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the addView below attaches the view when asked. attachToParent
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bean_mission_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeanMissionCheckInBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. After a break it holds the first ID whose findViewById
    // returned null, and later IDs are never checked.
    missingId: {
      id = R.id.iv_check_in_bean_icon;
      ImageView ivCheckInBeanIcon = rootView.findViewById(id);
      if (ivCheckInBeanIcon == null) {
        break missingId;
      }

      id = R.id.iv_check_in_bean_multiple;
      // findViewById is generic and infers SimpleDraweeView from the variable type. If the view
      // with this ID has a different class, the assignment throws ClassCastException instead of
      // taking the null branch.
      SimpleDraweeView ivCheckInBeanMultiple = rootView.findViewById(id);
      if (ivCheckInBeanMultiple == null) {
        break missingId;
      }

      id = R.id.ll_check_in_day_container;
      LinearLayout llCheckInDayContainer = rootView.findViewById(id);
      if (llCheckInDayContainer == null) {
        break missingId;
      }

      id = R.id.tv_check_in_bean_count;
      TextView tvCheckInBeanCount = rootView.findViewById(id);
      if (tvCheckInBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_check_in_current_day;
      TextView tvCheckInCurrentDay = rootView.findViewById(id);
      if (tvCheckInCurrentDay == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The arguments follow the constructor order.
      return new ItemBeanMissionCheckInBinding((RelativeLayout) rootView, ivCheckInBeanIcon,
          ivCheckInBeanMultiple, llCheckInDayContainer, tvCheckInBeanCount, tvCheckInCurrentDay);
    }
    // The ID is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
