/*
 * Binds view_custom_selectview_land, a LinearLayout root with a cancel layout, three buttons and
 * two image views, all found by id in bind. Both inflate overloads end in bind, which checks the
 * children in a fixed order and throws NullPointerException naming the first absent id. A binding
 * therefore exists only when every child is present. selectorContainer is never looked up: it is
 * the root itself, so the field and getRoot return the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CustomSelectViewLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  /**
   * This is the same object as rootView, so any change made through this field applies to the
   * whole inflated view.
   */
  @NonNull
  public final LinearLayout selectorContainer;

  @NonNull
  public final Button vcsSelectFirst;

  @NonNull
  public final Button vcsSelectSecond;

  @NonNull
  public final Button vcsSelectShare;

  @NonNull
  public final ImageView vcsShareLine;

  @NonNull
  public final ImageView vcsSpace;

  private CustomSelectViewLandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelLayout, @NonNull LinearLayout selectorContainer,
      @NonNull Button vcsSelectFirst, @NonNull Button vcsSelectSecond, @NonNull Button vcsSelectShare,
      @NonNull ImageView vcsShareLine, @NonNull ImageView vcsSpace) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.selectorContainer = selectorContainer;
    this.vcsSelectFirst = vcsSelectFirst;
    this.vcsSelectSecond = vcsSelectSecond;
    this.vcsSelectShare = vcsSelectShare;
    this.vcsShareLine = vcsShareLine;
    this.vcsSpace = vcsSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectViewLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectViewLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root and not the parent. The
    // parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.view_custom_selectview_land, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectViewLandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      LinearLayout cancelLayout = rootView.findViewById(R.id.view_custom_selector_cancle);
      if (cancelLayout == null) {
        id = R.id.view_custom_selector_cancle;
        break missingId;
      }

      // There is no lookup or null check here: the root itself is reused and cast. A root that is
      // not a LinearLayout therefore throws ClassCastException at this point, before the remaining
      // buttons are searched.
      LinearLayout selectorContainer = (LinearLayout) rootView;

      Button vcsSelectFirst = rootView.findViewById(R.id.view_custom_selector_first);
      if (vcsSelectFirst == null) {
        id = R.id.view_custom_selector_first;
        break missingId;
      }

      Button vcsSelectSecond = rootView.findViewById(R.id.view_custom_selector_second);
      if (vcsSelectSecond == null) {
        id = R.id.view_custom_selector_second;
        break missingId;
      }

      Button vcsSelectShare = rootView.findViewById(R.id.view_custom_selector_share);
      if (vcsSelectShare == null) {
        id = R.id.view_custom_selector_share;
        break missingId;
      }

      ImageView vcsShareLine = rootView.findViewById(R.id.view_custom_selector_share_line);
      if (vcsShareLine == null) {
        id = R.id.view_custom_selector_share_line;
        break missingId;
      }

      ImageView vcsSpace = rootView.findViewById(R.id.view_custom_selector_space);
      if (vcsSpace == null) {
        id = R.id.view_custom_selector_space;
        break missingId;
      }

      return new CustomSelectViewLandBinding((LinearLayout) rootView, cancelLayout,
          selectorContainer, vcsSelectFirst, vcsSelectSecond, vcsSelectShare, vcsShareLine,
          vcsSpace);
    }
    // Only reachable through a break, so id is always assigned. When several children are missing,
    // only the first in lookup order is named. For example, if both the second and the share
    // buttons are absent, the message names the second button's id, because that button is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
