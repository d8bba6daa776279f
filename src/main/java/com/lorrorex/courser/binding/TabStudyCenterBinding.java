/*
 * Binds the study center tab layout, a LinearLayout root with two ImageViews, a plain View and a
 * TextView, to final typed fields. Inflation hands the tree to bind, which checks the four ids in
 * order and stops at the first missing one with a NullPointerException carrying its resource name.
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

import com.lorrorex.courser.R;

public final class TabStudyCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final ImageView maker;

  /**
   * Held as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View selectedBackground;

  @NonNull
  public final TextView tvTabTitle;

  private TabStudyCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull ImageView maker, @NonNull View selectedBackground, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.maker = maker;
    this.selectedBackground = selectedBackground;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabStudyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the tab root itself; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_tab_study_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabStudyCenterBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id naming that view.
    int id;
    // If iv_tab_icon and maker are present but selected_background is not, id is left at
    // R.id.selected_background and the exception names that id; tv_tab_title is then never
    // checked.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.maker;
      ImageView maker = rootView.findViewById(id);
      if (maker == null) {
        break missingId;
      }

      id = R.id.selected_background;
      View selectedBackground = rootView.findViewById(id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new TabStudyCenterBinding((LinearLayout) rootView, ivTabIcon, maker,
          selectedBackground, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
