/*
 * Binds view_live_fansitemview, a LinearLayout root with three text views, an avatar
 * SimpleDraweeView, a divider view and an image view. Both inflate overloads create the root
 * detached, optionally add it to a parent, and pass it to bind. bind looks the children up in
 * alphabetical order of id and stops at the first absent one, throwing NullPointerException with
 * that resource name. Otherwise it builds the holder, in which every field is non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class LiveFansItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fansitemviewAddress;

  /**
   * The lookup assigns this field through an implicit cast. A different view class under this id
   * therefore throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SimpleDraweeView fansitemviewAvatar;

  @NonNull
  public final TextView fansitemviewCity;

  /**
   * Typed as a plain View, so any view class placed under this id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View fansitemviewLineDividerFull;

  @NonNull
  public final ImageView fansitemviewSexIcon;

  @NonNull
  public final TextView fansitemviewTitle;

  private LiveFansItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fansitemviewAddress, @NonNull SimpleDraweeView fansitemviewAvatar,
      @NonNull TextView fansitemviewCity, @NonNull View fansitemviewLineDividerFull,
      @NonNull ImageView fansitemviewSexIcon, @NonNull TextView fansitemviewTitle) {
    this.rootView = rootView;
    this.fansitemviewAddress = fansitemviewAddress;
    this.fansitemviewAvatar = fansitemviewAvatar;
    this.fansitemviewCity = fansitemviewCity;
    this.fansitemviewLineDividerFull = fansitemviewLineDividerFull;
    this.fansitemviewSexIcon = fansitemviewSexIcon;
    this.fansitemviewTitle = fansitemviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFansItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFansItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the inflated root itself for bind to search. The
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_live_fansitemview, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFansItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      TextView fansitemviewAddress = rootView.findViewById(R.id.fansitemview_address);
      if (fansitemviewAddress == null) {
        id = R.id.fansitemview_address;
        break missingId;
      }

      SimpleDraweeView fansitemviewAvatar = rootView.findViewById(R.id.fansitemview_avatar);
      if (fansitemviewAvatar == null) {
        id = R.id.fansitemview_avatar;
        break missingId;
      }

      TextView fansitemviewCity = rootView.findViewById(R.id.fansitemview_city);
      if (fansitemviewCity == null) {
        id = R.id.fansitemview_city;
        break missingId;
      }

      View fansitemviewLineDividerFull = rootView.findViewById(R.id.fansitemview_line_divider_full);
      if (fansitemviewLineDividerFull == null) {
        id = R.id.fansitemview_line_divider_full;
        break missingId;
      }

      ImageView fansitemviewSexIcon = rootView.findViewById(R.id.fansitemview_sex_icon);
      if (fansitemviewSexIcon == null) {
        id = R.id.fansitemview_sex_icon;
        break missingId;
      }

      TextView fansitemviewTitle = rootView.findViewById(R.id.fansitemview_title);
      if (fansitemviewTitle == null) {
        id = R.id.fansitemview_title;
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // six children have been found.
      return new LiveFansItemViewBinding((LinearLayout) rootView, fansitemviewAddress,
          fansitemviewAvatar, fansitemviewCity, fansitemviewLineDividerFull, fansitemviewSexIcon,
          fansitemviewTitle);
    }
    // Only the first missing child in lookup order is reported. For example, if both the avatar
    // and the title are missing, the message names fansitemview_avatar, because it is checked
    // before the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
