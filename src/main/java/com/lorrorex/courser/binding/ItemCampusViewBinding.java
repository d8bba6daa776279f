/*
 * Binds the campus item layout, item_campus_view, to its RelativeLayout root and ten child views:
 * three image views including a SimpleDraweeView, a LinearLayout and six TextViews. Callers get a
 * holder by inflating the layout, optionally into a parent, or by binding an existing root. Both
 * routes end in bind, which resolves every child by id in a fixed order and throws at the first
 * one absent. The private constructor only stores what bind found, so each public field refers to
 * a view found under the bound root.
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

public final class ItemCampusViewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCampusAddressIcon;

  @NonNull
  public final SimpleDraweeView ivCampusAvatar;

  @NonNull
  public final ImageView ivCampusContactIcon;

  @NonNull
  public final LinearLayout llCampusName;

  @NonNull
  public final TextView tvCampusAddress;

  @NonNull
  public final TextView tvCampusContact;

  @NonNull
  public final TextView tvCampusDistance;

  @NonNull
  public final TextView tvCampusName;

  @NonNull
  public final TextView tvCampusOpeningStatus;

  @NonNull
  public final TextView tvCampusToDetail;

  private ItemCampusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCampusAddressIcon, @NonNull SimpleDraweeView ivCampusAvatar,
      @NonNull ImageView ivCampusContactIcon, @NonNull LinearLayout llCampusName,
      @NonNull TextView tvCampusAddress, @NonNull TextView tvCampusContact,
      @NonNull TextView tvCampusDistance, @NonNull TextView tvCampusName,
      @NonNull TextView tvCampusOpeningStatus, @NonNull TextView tvCampusToDetail) {
    this.rootView = rootView;
    this.ivCampusAddressIcon = ivCampusAddressIcon;
    this.ivCampusAvatar = ivCampusAvatar;
    this.ivCampusContactIcon = ivCampusContactIcon;
    this.llCampusName = llCampusName;
    this.tvCampusAddress = tvCampusAddress;
    this.tvCampusContact = tvCampusContact;
    this.tvCampusDistance = tvCampusDistance;
    this.tvCampusName = tvCampusName;
    this.tvCampusOpeningStatus = tvCampusOpeningStatus;
    this.tvCampusToDetail = tvCampusToDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached, and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lets the inflater build layout params for the root. Attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.item_campus_view, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView, before
    // any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampusViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // All ten lookups share one id variable. If tv_campus_distance is the first missing view, id
    // equals R.id.tv_campus_distance at the break, and the last three views are never searched.
    missingId: {
      id = R.id.iv_campus_address_icon;
      ImageView ivCampusAddressIcon = rootView.findViewById(id);
      if (ivCampusAddressIcon == null) {
        break missingId;
      }

      // The avatar is looked up as a SimpleDraweeView. findViewById's result is cast to the
      // declared type, so a plain ImageView under this id would throw ClassCastException.
      id = R.id.iv_campus_avatar;
      SimpleDraweeView ivCampusAvatar = rootView.findViewById(id);
      if (ivCampusAvatar == null) {
        break missingId;
      }

      id = R.id.iv_campus_contact_icon;
      ImageView ivCampusContactIcon = rootView.findViewById(id);
      if (ivCampusContactIcon == null) {
        break missingId;
      }

      id = R.id.ll_campus_name;
      LinearLayout llCampusName = rootView.findViewById(id);
      if (llCampusName == null) {
        break missingId;
      }

      id = R.id.tv_campus_address;
      TextView tvCampusAddress = rootView.findViewById(id);
      if (tvCampusAddress == null) {
        break missingId;
      }

      id = R.id.tv_campus_contact;
      TextView tvCampusContact = rootView.findViewById(id);
      if (tvCampusContact == null) {
        break missingId;
      }

      id = R.id.tv_campus_distance;
      TextView tvCampusDistance = rootView.findViewById(id);
      if (tvCampusDistance == null) {
        break missingId;
      }

      id = R.id.tv_campus_name;
      TextView tvCampusName = rootView.findViewById(id);
      if (tvCampusName == null) {
        break missingId;
      }

      id = R.id.tv_campus_opening_status;
      TextView tvCampusOpeningStatus = rootView.findViewById(id);
      if (tvCampusOpeningStatus == null) {
        break missingId;
      }

      id = R.id.tv_campus_to_detail;
      TextView tvCampusToDetail = rootView.findViewById(id);
      if (tvCampusToDetail == null) {
        break missingId;
      }

      // All ten children exist at this point. The root cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ItemCampusViewBinding((RelativeLayout) rootView, ivCampusAddressIcon,
          ivCampusAvatar, ivCampusContactIcon, llCampusName, tvCampusAddress, tvCampusContact,
          tvCampusDistance, tvCampusName, tvCampusOpeningStatus, tvCampusToDetail);
    }
    // The message carries the full resource name, such as "com.lorrorex.courser:id/tv_campus_name",
    // to pinpoint which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a holder with a null field, which matches the
    // @NonNull annotations on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
